/*
 * Maps the custom backoff settings: an optional Class value and an optional Boolean enabled flag.
 * The context constructor reads value, then enabled. Each time it adds a dot only when the shared
 * name builder already holds a prefix, appends the member's mapped name, converts the value found,
 * and resets the builder to the saved length.
 */
package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class SmallRyeFaultToleranceConfig$StrategiesConfig$CustomBackoffConfig$$CMImpl
        implements SmallRyeFaultToleranceConfig.StrategiesConfig.CustomBackoffConfig {

    private Optional value;

    private Optional enabled;

    /**
     * Two keys, value and enabled, each mapped to null; getProperties hands out this same map
     * instance.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(3);

    static {

        PROPERTIES.put("value", null);

        PROPERTIES.put("enabled", null);

    }

    public SmallRyeFaultToleranceConfig$StrategiesConfig$CustomBackoffConfig$$CMImpl() {

    }

    public SmallRyeFaultToleranceConfig$StrategiesConfig$CustomBackoffConfig$$CMImpl(final ConfigMappingContext mc) {

        StringBuilder sb;
        final int len = (sb = mc.getNameBuilder()).length();
        final Function nf = mc.propertyName();

        try {
            if (sb.length() != 0) sb.append('.');
            sb.append((String)nf.apply("value"));
            this.value = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), Class.class, null);
        } catch (RuntimeException e) {
            // Reporting instead of throwing lets the enabled block below still run after a bad
            // value.
            mc.reportProblem(e);
        };
        sb.setLength(len);

        try {
            if (sb.length() != 0) sb.append('.');
            sb.append((String)nf.apply("enabled"));
            this.enabled = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        };
        sb.setLength(len);

    }

    @Override
    public Optional value() {
        return value;
    }

    @Override
    public Optional enabled() {
        return enabled;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final SmallRyeFaultToleranceConfig$StrategiesConfig$CustomBackoffConfig$$CMImpl other = (SmallRyeFaultToleranceConfig$StrategiesConfig$CustomBackoffConfig$$CMImpl)o;
        return Objects.equals(value(), other.value())
            && Objects.equals(enabled(), other.enabled());
    }

    @Override
    public int hashCode() {
        // The hash covers the same two fields that equals compares.
        return Objects.hash(value, enabled);
    }

}

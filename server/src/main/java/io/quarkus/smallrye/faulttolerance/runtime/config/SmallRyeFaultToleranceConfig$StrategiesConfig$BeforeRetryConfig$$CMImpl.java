/*
 * Maps two optional settings, a Class value and a Boolean enabled flag, from configuration. The
 * context constructor reads them in order, each time extending the shared name builder with a dot
 * and the member's mapped name, converting the value, and trimming the builder back to the saved
 * length len. Each read has its own try, so a failure on value is reported to the context and the
 * enabled read still runs.
 */
package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class SmallRyeFaultToleranceConfig$StrategiesConfig$BeforeRetryConfig$$CMImpl
        implements SmallRyeFaultToleranceConfig.StrategiesConfig.BeforeRetryConfig {

    private Optional value;

    private Optional enabled;

    private static final Map<String, String> PROPERTIES = new HashMap<>(3);

    static {

        PROPERTIES.put("value", null);

        PROPERTIES.put("enabled", null);

    }

    public SmallRyeFaultToleranceConfig$StrategiesConfig$BeforeRetryConfig$$CMImpl() {

    }

    public SmallRyeFaultToleranceConfig$StrategiesConfig$BeforeRetryConfig$$CMImpl(final ConfigMappingContext mc) {

        StringBuilder sb;
        // len is the prefix length saved before any append, e.g. 7 for a seven-character prefix;
        // each block ends by resetting the builder to it.
        final int len = (sb = mc.getNameBuilder()).length();
        final Function nf = mc.propertyName();

        try {
            if (sb.length() != 0) sb.append('.');
            sb.append((String)nf.apply("value"));
            // The element type passed is the raw Class, so the Optional holds a Class object when
            // the property is set.
            this.value = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), Class.class, null);
        } catch (RuntimeException e) {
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
        final SmallRyeFaultToleranceConfig$StrategiesConfig$BeforeRetryConfig$$CMImpl other = (SmallRyeFaultToleranceConfig$StrategiesConfig$BeforeRetryConfig$$CMImpl)o;
        // Fields left null by a failed read compare equal to each other through Objects.equals.
        return Objects.equals(value(), other.value())
            && Objects.equals(enabled(), other.enabled());
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, enabled);
    }

}

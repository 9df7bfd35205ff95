/*
 * Holds one optional enabled flag read from configuration through a ConfigMappingContext. The
 * context constructor builds the full property path on the context's shared name builder, reads it
 * as an Optional of Boolean, then cuts the builder back to its earlier length so the caller's
 * prefix is unchanged.
 */
package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class SmallRyeFaultToleranceConfig$StrategiesConfig$AsynchronousConfig$$CMImpl
        implements SmallRyeFaultToleranceConfig.StrategiesConfig.AsynchronousConfig {

    private Optional enabled;

    private static final Map<String, String> PROPERTIES = new HashMap<>(2);

    static {

        PROPERTIES.put("enabled", null);

    }

    /**
     * Leaves enabled null; only the context constructor fills it.
     */
    public SmallRyeFaultToleranceConfig$StrategiesConfig$AsynchronousConfig$$CMImpl() {

    }

    public SmallRyeFaultToleranceConfig$StrategiesConfig$AsynchronousConfig$$CMImpl(final ConfigMappingContext mc) {

        StringBuilder sb;
        final int len = (sb = mc.getNameBuilder()).length();
        final Function nf = mc.propertyName();

        try {
            if (sb.length() != 0) sb.append('.');
            sb.append((String)nf.apply("enabled"));
            this.enabled = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            // A bad value is passed to the context instead of being thrown, so enabled stays null.
            mc.reportProblem(e);
        };
        sb.setLength(len);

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
        // Requires the exact same class, so an instance never equals a subclass or another
        // implementation of the interface.
        if (o == null || getClass() != o.getClass()) return false;
        final SmallRyeFaultToleranceConfig$StrategiesConfig$AsynchronousConfig$$CMImpl other = (SmallRyeFaultToleranceConfig$StrategiesConfig$AsynchronousConfig$$CMImpl)o;
        return Objects.equals(enabled(), other.enabled());
    }

    @Override
    public int hashCode() {
        return Objects.hash(enabled);
    }

}

/*
 * Reads a single optional enabled flag from configuration into this instance. Given a
 * ConfigMappingContext, the constructor appends a dot (only when a prefix exists) and the mapped
 * name of enabled to the shared name builder. It looks that path up as an Optional of Boolean and
 * restores the builder length afterwards.
 */
package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class SmallRyeFaultToleranceConfig$StrategiesConfig$AsynchronousNonBlockingConfig$$CMImpl
        implements SmallRyeFaultToleranceConfig.StrategiesConfig.AsynchronousNonBlockingConfig {

    private Optional enabled;

    private static final Map<String, String> PROPERTIES = new HashMap<>(2);

    static {

        // The key is the property name; every value in the map is null.
        PROPERTIES.put("enabled", null);

    }

    public SmallRyeFaultToleranceConfig$StrategiesConfig$AsynchronousNonBlockingConfig$$CMImpl() {

    }

    public SmallRyeFaultToleranceConfig$StrategiesConfig$AsynchronousNonBlockingConfig$$CMImpl(final ConfigMappingContext mc) {

        StringBuilder sb;
        final int len = (sb = mc.getNameBuilder()).length();
        final Function nf = mc.propertyName();

        try {
            // Skipping the dot on an empty builder keeps a top-level path from starting with a
            // separator.
            if (sb.length() != 0) sb.append('.');
            sb.append((String)nf.apply("enabled"));
            this.enabled = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        };
        // Runs after the try, so the builder is cut back even when the read failed, and the next
        // lookup on the context starts from the same prefix the caller had.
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
        if (o == null || getClass() != o.getClass()) return false;
        final SmallRyeFaultToleranceConfig$StrategiesConfig$AsynchronousNonBlockingConfig$$CMImpl other = (SmallRyeFaultToleranceConfig$StrategiesConfig$AsynchronousNonBlockingConfig$$CMImpl)o;
        return Objects.equals(enabled(), other.enabled());
    }

    @Override
    public int hashCode() {
        return Objects.hash(enabled);
    }

}

/*
 * Holds the Fibonacci backoff settings read from configuration: a maximum delay, its unit and an
 * enabled flag. The context constructor reads the three properties in turn, building each full
 * name on the context's shared StringBuilder from the current prefix and cutting it back
 * afterwards. A lookup that throws is reported to the context and leaves its field null. The
 * accessors return the stored values, and equals and hashCode combine all three.
 */
package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalLong;
import java.util.function.Function;

public class SmallRyeFaultToleranceConfig$StrategiesConfig$FibonacciBackoffConfig$$CMImpl implements SmallRyeFaultToleranceConfig.StrategiesConfig.FibonacciBackoffConfig {

    /**
     * The number and its unit are read as separate properties; nothing here combines them or
     * requires a unit when a delay is given.
     */
    private OptionalLong maxDelay;
    private Optional<ChronoUnit> maxDelayUnit;
    private Optional<Boolean> enabled;

    public SmallRyeFaultToleranceConfig$StrategiesConfig$FibonacciBackoffConfig$$CMImpl() {
    }

    public SmallRyeFaultToleranceConfig$StrategiesConfig$FibonacciBackoffConfig$$CMImpl(final ConfigMappingContext context) {
        // This is the context's builder holding the enclosing path; length0 records the prefix
        // length to restore after each property.
        final StringBuilder nameBuilder = context.getNameBuilder();
        final int length0 = nameBuilder.length();
        final Function<String, String> pn = context.propertyName();
        try {
            final int length = nameBuilder.length();
            // A dot is added only when a prefix exists: prefix "p" gives "p." plus the mapped
            // name, while an empty prefix gives the mapped name alone.
            if (length != 0)
                nameBuilder.append('.');
            nameBuilder.append(pn.apply("maxDelay"));
            // The delay is requested directly as OptionalLong through value, while the unit and
            // the flag use optionalValue.
            maxDelay = ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), OptionalLong.class, null);
        } catch (RuntimeException e0) {
            // Reporting the problem lets maxDelayUnit and enabled still be read; maxDelay stays
            // null.
            context.reportProblem(e0);
        }
        // This runs whether or not the lookup threw, so the next name starts from the bare prefix.
        nameBuilder.setLength(length0);
        try {
            final int length = nameBuilder.length();
            if (length != 0)
                nameBuilder.append('.');
            nameBuilder.append(pn.apply("maxDelayUnit"));
            maxDelayUnit = ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), ChronoUnit.class, null);
        } catch (RuntimeException e0) {
            context.reportProblem(e0);
        }
        nameBuilder.setLength(length0);
        try {
            final int length = nameBuilder.length();
            if (length != 0)
                nameBuilder.append('.');
            nameBuilder.append(pn.apply("enabled"));
            enabled = ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException e0) {
            context.reportProblem(e0);
        }
        // On return the shared builder again holds only the caller's prefix.
        nameBuilder.setLength(length0);
    }

    @Override
    public OptionalLong maxDelay() {
        return maxDelay;
    }

    @Override
    public Optional<ChronoUnit> maxDelayUnit() {
        return maxDelayUnit;
    }

    @Override
    public Optional<Boolean> enabled() {
        return enabled;
    }

    private static final Map<String, String> PROPERTIES;
    static {
        // HashMap rounds the capacity of 5 up to 8, giving a resize threshold of 6, so the three
        // names fit without a resize; every value is null.
        Map<String, String> properties = new HashMap<>(5);
        properties.put("max-delay", null);
        properties.put("max-delay-unit", null);
        properties.put("enabled", null);
        PROPERTIES = properties;
    }

    public static Map<String, String> getProperties() {
        // Returns the same map instance on every call, not a copy.
        return PROPERTIES;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Because classes are compared with getClass, a subclass instance never equals one of this
        // class.
        if (o == null || getClass() != o.getClass()) return false;
        SmallRyeFaultToleranceConfig$StrategiesConfig$FibonacciBackoffConfig$$CMImpl other = (SmallRyeFaultToleranceConfig$StrategiesConfig$FibonacciBackoffConfig$$CMImpl) o;
        return Objects.equals(maxDelay(), other.maxDelay()) && Objects.equals(maxDelayUnit(), other.maxDelayUnit()) && Objects.equals(enabled(), other.enabled());
    }

    public int hashCode() {
        // These are the same three values compared in equals, read from the fields rather than the
        // accessors.
        return Objects.hash(this.maxDelay, this.maxDelayUnit, this.enabled);
    }
}

/*
 * Holds the exponential backoff settings read from configuration: the maximum delay, its unit, the
 * factor and an enabled flag. The context constructor reads the four properties one after another
 * under a shared name prefix, and the accessors return what was read. Each lookup builds its full
 * property name in the context's StringBuilder and then trims it back, so the builder holds only
 * the prefix once construction ends. A lookup that throws is reported to the context, leaves its
 * field null, and does not stop the remaining reads.
 */
package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.function.Function;

public class SmallRyeFaultToleranceConfig$StrategiesConfig$ExponentialBackoffConfig$$CMImpl implements SmallRyeFaultToleranceConfig.StrategiesConfig.ExponentialBackoffConfig {

    /**
     * Set only by the context constructor. It is null after the no-argument constructor or a
     * failed lookup, so maxDelay() can return null rather than an empty OptionalLong.
     */
    private OptionalLong maxDelay;
    private Optional<ChronoUnit> maxDelayUnit;
    private OptionalInt factor;
    private Optional<Boolean> enabled;

    /**
     * Leaves every field null, so each accessor returns null rather than an empty optional.
     */
    public SmallRyeFaultToleranceConfig$StrategiesConfig$ExponentialBackoffConfig$$CMImpl() {
    }

    public SmallRyeFaultToleranceConfig$StrategiesConfig$ExponentialBackoffConfig$$CMImpl(final ConfigMappingContext context) {
        // The builder is owned by the context and holds the enclosing configuration path; length0
        // marks where that prefix ends so each property name can be cut back to it.
        final StringBuilder nameBuilder = context.getNameBuilder();
        final int length0 = nameBuilder.length();
        final Function<String, String> pn = context.propertyName();
        try {
            final int length = nameBuilder.length();
            // A separator is added only after a non-empty prefix. With prefix "p" the name becomes
            // "p." plus the mapped name; with an empty prefix it is the mapped name alone, with no
            // leading dot.
            if (length != 0)
                nameBuilder.append('.');
            nameBuilder.append(pn.apply("maxDelay"));
            // maxDelay and factor are requested as OptionalLong and OptionalInt through value,
            // while the unit and the flag go through optionalValue, which yields a plain Optional.
            maxDelay = ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), OptionalLong.class, null);
        } catch (RuntimeException e0) {
            // Reporting instead of rethrowing means a bad maximum delay does not stop the unit,
            // factor and flag from being read.
            context.reportProblem(e0);
        }
        // This runs outside the try so the name is cut back even after a failure; otherwise the
        // next name would be appended to the maxDelay name instead of to the prefix.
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
            nameBuilder.append(pn.apply("factor"));
            factor = ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), OptionalInt.class, null);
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
        // Leaves the shared builder as it was found, holding only the prefix.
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
    public OptionalInt factor() {
        return factor;
    }

    @Override
    public Optional<Boolean> enabled() {
        return enabled;
    }

    private static final Map<String, String> PROPERTIES;
    static {
        // Keys are the kebab-case property names, and every value is null. HashMap rounds the
        // capacity of 6 up to 8, giving a resize threshold of 6, so four entries fit without a
        // resize.
        Map<String, String> properties = new HashMap<>(6);
        properties.put("max-delay", null);
        properties.put("max-delay-unit", null);
        properties.put("factor", null);
        properties.put("enabled", null);
        PROPERTIES = properties;
    }

    /**
     * Returns the same map instance on every call, not a copy.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Because classes are compared with getClass, an instance of a subclass never equals an
        // instance of this class.
        if (o == null || getClass() != o.getClass()) return false;
        SmallRyeFaultToleranceConfig$StrategiesConfig$ExponentialBackoffConfig$$CMImpl other = (SmallRyeFaultToleranceConfig$StrategiesConfig$ExponentialBackoffConfig$$CMImpl) o;
        return Objects.equals(maxDelay(), other.maxDelay()) && Objects.equals(maxDelayUnit(), other.maxDelayUnit()) && Objects.equals(factor(), other.factor()) && Objects.equals(enabled(), other.enabled());
    }

    public int hashCode() {
        // This reads the fields directly while equals uses the accessors; both see the same
        // values, so equal objects give equal hashes.
        return Objects.hash(this.maxDelay, this.maxDelayUnit, this.factor, this.enabled);
    }
}

/*
 * Holds the rate limit settings read from configuration: a value, a window and its unit, a minimum
 * spacing and its unit, a limit type and an enabled flag. The context constructor reads the seven
 * properties one after another on the context's shared StringBuilder. For each it appends the
 * mapped name to the current prefix and then cuts back to that prefix, so every name is built from
 * the same starting point. A lookup that throws is reported to the context, that field stays null,
 * and the remaining properties are still read. The accessors return the stored values, and equals
 * and hashCode combine all seven.
 */
package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.faulttolerance.api.RateLimitType;

import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.function.Function;

public class SmallRyeFaultToleranceConfig$StrategiesConfig$RateLimitConfig$$CMImpl implements SmallRyeFaultToleranceConfig.StrategiesConfig.RateLimitConfig {

    /**
     * Each number and its unit sit in separate fields: minSpacing pairs with minSpacingUnit, and
     * window with windowUnit. Nothing here combines them or checks that a unit is set when a
     * number is.
     */
    private OptionalLong minSpacing;
    private Optional<ChronoUnit> windowUnit;
    private Optional<ChronoUnit> minSpacingUnit;
    private OptionalLong window;
    /**
     * Converted by the context from the property text into a RateLimitType constant; a failed
     * conversion is reported and leaves this null.
     */
    private Optional<RateLimitType> type;
    /**
     * Like window and minSpacing, this primitive optional is requested through value, whereas the
     * units, type and flag use optionalValue.
     */
    private OptionalInt value;
    private Optional<Boolean> enabled;

    public SmallRyeFaultToleranceConfig$StrategiesConfig$RateLimitConfig$$CMImpl() {
    }

    public SmallRyeFaultToleranceConfig$StrategiesConfig$RateLimitConfig$$CMImpl(final ConfigMappingContext context) {
        // The builder belongs to the context and holds the enclosing path; length0 is the prefix
        // length that every property name is trimmed back to.
        final StringBuilder nameBuilder = context.getNameBuilder();
        final int length0 = nameBuilder.length();
        final Function<String, String> pn = context.propertyName();
        try {
            final int length = nameBuilder.length();
            // A dot is added only after a non-empty prefix: prefix "p" gives "p." plus the mapped
            // name, and an empty prefix gives the mapped name alone.
            if (length != 0)
                nameBuilder.append('.');
            nameBuilder.append(pn.apply("minSpacing"));
            minSpacing = ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), OptionalLong.class, null);
        } catch (RuntimeException e0) {
            // Reporting rather than rethrowing lets the other six properties still be read after a
            // failure here; minSpacing stays null.
            context.reportProblem(e0);
        }
        // This sits outside the try so the prefix is restored even when the lookup threw;
        // otherwise windowUnit would be named under the minSpacing name.
        nameBuilder.setLength(length0);
        try {
            final int length = nameBuilder.length();
            if (length != 0)
                nameBuilder.append('.');
            nameBuilder.append(pn.apply("windowUnit"));
            // The unit is read independently of window, so either can be present without the
            // other.
            windowUnit = ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), ChronoUnit.class, null);
        } catch (RuntimeException e0) {
            context.reportProblem(e0);
        }
        nameBuilder.setLength(length0);
        try {
            final int length = nameBuilder.length();
            if (length != 0)
                nameBuilder.append('.');
            nameBuilder.append(pn.apply("minSpacingUnit"));
            minSpacingUnit = ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), ChronoUnit.class, null);
        } catch (RuntimeException e0) {
            context.reportProblem(e0);
        }
        nameBuilder.setLength(length0);
        try {
            final int length = nameBuilder.length();
            if (length != 0)
                nameBuilder.append('.');
            nameBuilder.append(pn.apply("window"));
            // The window length is stored as given, without any unit conversion.
            window = ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), OptionalLong.class, null);
        } catch (RuntimeException e0) {
            context.reportProblem(e0);
        }
        nameBuilder.setLength(length0);
        try {
            final int length = nameBuilder.length();
            if (length != 0)
                nameBuilder.append('.');
            nameBuilder.append(pn.apply("type"));
            // The limit type is read as an optional enum; when absent, the Optional is what type()
            // returns.
            type = ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), RateLimitType.class, null);
        } catch (RuntimeException e0) {
            context.reportProblem(e0);
        }
        nameBuilder.setLength(length0);
        try {
            final int length = nameBuilder.length();
            if (length != 0)
                nameBuilder.append('.');
            nameBuilder.append(pn.apply("value"));
            // OptionalInt keeps an absent value distinct from zero.
            value = ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), OptionalInt.class, null);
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
        // The final reset leaves the shared builder holding only the prefix it had on entry.
        nameBuilder.setLength(length0);
    }

    @Override
    public OptionalLong minSpacing() {
        return minSpacing;
    }

    @Override
    public Optional<ChronoUnit> windowUnit() {
        return windowUnit;
    }

    @Override
    public Optional<ChronoUnit> minSpacingUnit() {
        return minSpacingUnit;
    }

    @Override
    public OptionalLong window() {
        return window;
    }

    @Override
    public Optional<RateLimitType> type() {
        return type;
    }

    @Override
    public OptionalInt value() {
        return value;
    }

    @Override
    public Optional<Boolean> enabled() {
        return enabled;
    }

    private static final Map<String, String> PROPERTIES;
    static {
        // HashMap rounds the capacity of 10 up to 16, giving a resize threshold of 12, so the
        // seven kebab-case names fit without a resize; every value is null.
        Map<String, String> properties = new HashMap<>(10);
        properties.put("window-unit", null);
        properties.put("min-spacing", null);
        properties.put("min-spacing-unit", null);
        properties.put("window", null);
        properties.put("type", null);
        properties.put("value", null);
        properties.put("enabled", null);
        PROPERTIES = properties;
    }

    public static Map<String, String> getProperties() {
        // Returns the same map instance on every call, not a copy.
        return PROPERTIES;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a subclass instance never equals one of this class.
        if (o == null || getClass() != o.getClass()) return false;
        SmallRyeFaultToleranceConfig$StrategiesConfig$RateLimitConfig$$CMImpl other = (SmallRyeFaultToleranceConfig$StrategiesConfig$RateLimitConfig$$CMImpl) o;
        // Each pair is compared with Objects.equals, so two null fields count as equal, while a
        // null field against an empty Optional does not.
        return Objects.equals(minSpacing(), other.minSpacing()) && Objects.equals(windowUnit(), other.windowUnit()) && Objects.equals(minSpacingUnit(), other.minSpacingUnit()) && Objects.equals(window(), other.window()) && Objects.equals(type(), other.type()) && Objects.equals(value(), other.value()) && Objects.equals(enabled(), other.enabled());
    }

    public int hashCode() {
        // The hash uses the same seven values as equals, read from the fields, so equal instances
        // hash alike.
        return Objects.hash(this.minSpacing, this.windowUnit, this.minSpacingUnit, this.window, this.type, this.value, this.enabled);
    }
}

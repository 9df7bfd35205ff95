/*
 * Holds the fallback settings read from configuration: the exception classes to apply on and to
 * skip on, the fallback handler class and an enabled flag. The context constructor reads each
 * property under the shared prefix in the context's StringBuilder, then trims the builder back to
 * that prefix. A lookup that throws is handed to the context, leaves its field null, and the
 * reading goes on. The accessors return the stored Optionals, and equals and hashCode combine all
 * four values.
 */
package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

import org.eclipse.microprofile.faulttolerance.FallbackHandler;

public class SmallRyeFaultToleranceConfig$StrategiesConfig$FallbackConfig$$CMImpl implements SmallRyeFaultToleranceConfig.StrategiesConfig.FallbackConfig {

    /**
     * applyOn and skipOn each hold an array of exception classes. applyOn is read first even
     * though PROPERTIES lists skip-on first; the HashMap does not keep insertion order, so that
     * ordering has no effect.
     */
    private Optional<Class<? extends Throwable>[]> applyOn;
    private Optional<Class<? extends Throwable>[]> skipOn;
    private Optional<Class<? extends FallbackHandler<?>>> value;
    private Optional<Boolean> enabled;

    public SmallRyeFaultToleranceConfig$StrategiesConfig$FallbackConfig$$CMImpl() {
    }

    public SmallRyeFaultToleranceConfig$StrategiesConfig$FallbackConfig$$CMImpl(final ConfigMappingContext context) {
        final StringBuilder nameBuilder = context.getNameBuilder();
        // Marks the end of the prefix; each property name is appended after this point and cut
        // back to it.
        final int length0 = nameBuilder.length();
        final Function<String, String> pn = context.propertyName();
        try {
            final int length = nameBuilder.length();
            if (length != 0)
                nameBuilder.append('.');
            nameBuilder.append(pn.apply("applyOn"));
            // The lookup can only name the raw Class[] type, so the result is cast through a raw
            // Optional to fit the field's bounded generic type. The Throwable bound is therefore
            // not checked when the value is read here.
            applyOn = (Optional) ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), Class[].class, null);
        } catch (RuntimeException e0) {
            // Any RuntimeException from naming or converting is handed to the context, which
            // leaves applyOn null; reading continues with skipOn.
            context.reportProblem(e0);
        }
        // This sits outside the try so the prefix is restored even when the lookup threw.
        nameBuilder.setLength(length0);
        try {
            final int length = nameBuilder.length();
            if (length != 0)
                nameBuilder.append('.');
            nameBuilder.append(pn.apply("skipOn"));
            skipOn = (Optional) ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), Class[].class, null);
        } catch (RuntimeException e0) {
            context.reportProblem(e0);
        }
        nameBuilder.setLength(length0);
        try {
            final int length = nameBuilder.length();
            if (length != 0)
                nameBuilder.append('.');
            nameBuilder.append(pn.apply("value"));
            // This reads a single Class rather than an array. The same raw cast narrows it to a
            // FallbackHandler subtype at compile time only.
            value = (Optional) ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), Class.class, null);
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
        // Leaves the builder holding only the prefix it had on entry.
        nameBuilder.setLength(length0);
    }

    @Override
    public Optional<Class<? extends Throwable>[]> applyOn() {
        return applyOn;
    }

    @Override
    public Optional<Class<? extends Throwable>[]> skipOn() {
        return skipOn;
    }

    @Override
    public Optional<Class<? extends FallbackHandler<?>>> value() {
        return value;
    }

    @Override
    public Optional<Boolean> enabled() {
        return enabled;
    }

    private static final Map<String, String> PROPERTIES;
    static {
        // HashMap rounds the capacity of 6 up to 8, giving a resize threshold of 6, so the four
        // names fit without a resize.
        Map<String, String> properties = new HashMap<>(6);
        properties.put("skip-on", null);
        properties.put("apply-on", null);
        properties.put("value", null);
        properties.put("enabled", null);
        PROPERTIES = properties;
    }

    public static Map<String, String> getProperties() {
        // Returns the same map instance each time, not a copy.
        return PROPERTIES;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SmallRyeFaultToleranceConfig$StrategiesConfig$FallbackConfig$$CMImpl other = (SmallRyeFaultToleranceConfig$StrategiesConfig$FallbackConfig$$CMImpl) o;
        // Fields are compared through the accessors with Objects.equals. Two instances made by the
        // no-argument constructor are equal, since every pair is null.
        return Objects.equals(applyOn(), other.applyOn()) && Objects.equals(skipOn(), other.skipOn()) && Objects.equals(value(), other.value()) && Objects.equals(enabled(), other.enabled());
    }

    public int hashCode() {
        // This uses the same four values as equals, so equal instances hash alike.
        return Objects.hash(this.applyOn, this.skipOn, this.value, this.enabled);
    }
}

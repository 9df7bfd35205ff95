/*
 * Holds circuit-breaker settings read from configuration: a delay as OptionalLong, a failure ratio
 * as OptionalDouble, two OptionalInt thresholds, optional fail-on and skip-on class arrays, an
 * optional ChronoUnit delay unit and an optional enabled flag. The context constructor reads all
 * eight members one after another against the context's shared name builder, saving its length
 * once and resetting to it after each member so every path starts from the same prefix. Each read
 * sits in its own try, so one bad value is reported to the context, leaves only that field null,
 * and does not stop the later reads.
 */
package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.function.Function;

public class SmallRyeFaultToleranceConfig$StrategiesConfig$CircuitBreakerConfig$$CMImpl
        implements SmallRyeFaultToleranceConfig.StrategiesConfig.CircuitBreakerConfig {

    /**
     * Read as a plain number with no unit attached; the unit lives in the separate delayUnit
     * field.
     */
    private OptionalLong delay;

    private OptionalDouble failureRatio;

    private OptionalInt successThreshold;

    private Optional failOn;

    private OptionalInt requestVolumeThreshold;

    private Optional skipOn;

    private Optional delayUnit;

    private Optional enabled;

    /**
     * Insertion order here differs from the constructor's read order, which has no effect since a
     * HashMap keeps no order.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(11);

    static {

        PROPERTIES.put("request-volume-threshold", null);

        PROPERTIES.put("delay", null);

        PROPERTIES.put("skip-on", null);

        PROPERTIES.put("failure-ratio", null);

        PROPERTIES.put("fail-on", null);

        PROPERTIES.put("delay-unit", null);

        PROPERTIES.put("enabled", null);

        PROPERTIES.put("success-threshold", null);

    }

    public SmallRyeFaultToleranceConfig$StrategiesConfig$CircuitBreakerConfig$$CMImpl() {

    }

    public SmallRyeFaultToleranceConfig$StrategiesConfig$CircuitBreakerConfig$$CMImpl(final ConfigMappingContext mc) {

        StringBuilder sb;
        // Saved once and reused by all eight blocks; each reset to it lets the next member build
        // its path from the caller's prefix alone.
        final int len = (sb = mc.getNameBuilder()).length();
        // nf turns each member name, e.g. failureRatio, into the path segment appended below.
        final Function nf = mc.propertyName();

        try {
            if (sb.length() != 0) sb.append('.');
            sb.append((String)nf.apply("delay"));
            // delay is read before delayUnit, so the context receives any problem with delay
            // first.
            this.delay = ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), OptionalLong.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        };
        sb.setLength(len);

        try {
            if (sb.length() != 0) sb.append('.');
            sb.append((String)nf.apply("failureRatio"));
            // Requested as OptionalDouble directly through value, unlike the Optional members,
            // which use optionalValue with their element type.
            this.failureRatio = ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), OptionalDouble.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        };
        sb.setLength(len);

        try {
            if (sb.length() != 0) sb.append('.');
            sb.append((String)nf.apply("successThreshold"));
            this.successThreshold = ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), OptionalInt.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        };
        sb.setLength(len);

        try {
            if (sb.length() != 0) sb.append('.');
            sb.append((String)nf.apply("failOn"));
            // The element type is Class[], so a set property yields an Optional holding an array
            // of classes.
            this.failOn = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), Class[].class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        };
        sb.setLength(len);

        try {
            if (sb.length() != 0) sb.append('.');
            sb.append((String)nf.apply("requestVolumeThreshold"));
            this.requestVolumeThreshold = ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), OptionalInt.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        };
        sb.setLength(len);

        try {
            if (sb.length() != 0) sb.append('.');
            sb.append((String)nf.apply("skipOn"));
            this.skipOn = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), Class[].class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        };
        sb.setLength(len);

        try {
            if (sb.length() != 0) sb.append('.');
            sb.append((String)nf.apply("delayUnit"));
            // Converted to a ChronoUnit, the enum from java.time.temporal, and wrapped in an
            // Optional.
            this.delayUnit = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), ChronoUnit.class, null);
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
        // The last reset leaves the builder at the length the caller handed over, whatever
        // happened in the blocks above.
        sb.setLength(len);

    }

    @Override
    public OptionalLong delay() {
        return delay;
    }

    @Override
    public OptionalDouble failureRatio() {
        return failureRatio;
    }

    @Override
    public OptionalInt successThreshold() {
        return successThreshold;
    }

    @Override
    public Optional failOn() {
        return failOn;
    }

    @Override
    public OptionalInt requestVolumeThreshold() {
        return requestVolumeThreshold;
    }

    @Override
    public Optional skipOn() {
        return skipOn;
    }

    @Override
    public Optional delayUnit() {
        return delayUnit;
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
        final SmallRyeFaultToleranceConfig$StrategiesConfig$CircuitBreakerConfig$$CMImpl other = (SmallRyeFaultToleranceConfig$StrategiesConfig$CircuitBreakerConfig$$CMImpl)o;
        // Checks all eight members in declaration order and stops at the first mismatch.
        return Objects.equals(delay(), other.delay())
            && Objects.equals(failureRatio(), other.failureRatio())
            && Objects.equals(successThreshold(), other.successThreshold())
            && Objects.equals(failOn(), other.failOn())
            && Objects.equals(requestVolumeThreshold(), other.requestVolumeThreshold())
            && Objects.equals(skipOn(), other.skipOn())
            && Objects.equals(delayUnit(), other.delayUnit())
            && Objects.equals(enabled(), other.enabled());
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal instances give equal hash
        // codes.
        return Objects.hash(delay, failureRatio, successThreshold, failOn, requestVolumeThreshold, skipOn, delayUnit, enabled);
    }

}

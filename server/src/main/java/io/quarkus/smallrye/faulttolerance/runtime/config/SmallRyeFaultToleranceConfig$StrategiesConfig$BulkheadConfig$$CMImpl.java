/*
 * Holds bulkhead settings read from configuration: two OptionalInt numbers and an optional Boolean
 * enabled flag. The context constructor reads waitingTaskQueue, value and enabled in that order,
 * each under the prefix held in the context's name builder, and resets the builder after each one.
 * The two numbers are requested with OptionalInt.class through ObjectCreator.value, while enabled
 * goes through optionalValue with Boolean.class.
 */
package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.function.Function;

public class SmallRyeFaultToleranceConfig$StrategiesConfig$BulkheadConfig$$CMImpl
        implements SmallRyeFaultToleranceConfig.StrategiesConfig.BulkheadConfig {

    private OptionalInt waitingTaskQueue;

    private OptionalInt value;

    private Optional enabled;

    private static final Map<String, String> PROPERTIES = new HashMap<>(5);

    static {

        // Keys use the dashed form, e.g. waiting-task-queue for the member waitingTaskQueue, while
        // the constructor passes the member name itself to the context's naming function.
        PROPERTIES.put("waiting-task-queue", null);

        PROPERTIES.put("value", null);

        PROPERTIES.put("enabled", null);

    }

    public SmallRyeFaultToleranceConfig$StrategiesConfig$BulkheadConfig$$CMImpl() {

    }

    public SmallRyeFaultToleranceConfig$StrategiesConfig$BulkheadConfig$$CMImpl(final ConfigMappingContext mc) {

        StringBuilder sb;
        final int len = (sb = mc.getNameBuilder()).length();
        final Function nf = mc.propertyName();

        try {
            if (sb.length() != 0) sb.append('.');
            sb.append((String)nf.apply("waitingTaskQueue"));
            // A conversion failure leaves this field null, so waitingTaskQueue() can then return
            // null rather than an OptionalInt.
            this.waitingTaskQueue = ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), OptionalInt.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        };
        sb.setLength(len);

        try {
            if (sb.length() != 0) sb.append('.');
            sb.append((String)nf.apply("value"));
            this.value = ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), OptionalInt.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        };
        // With a 10-character prefix the builder grows to 11 plus the segment length for the
        // lookup, then returns to 10 here before value is read.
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
    public OptionalInt waitingTaskQueue() {
        return waitingTaskQueue;
    }

    @Override
    public OptionalInt value() {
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
        final SmallRyeFaultToleranceConfig$StrategiesConfig$BulkheadConfig$$CMImpl other = (SmallRyeFaultToleranceConfig$StrategiesConfig$BulkheadConfig$$CMImpl)o;
        return Objects.equals(waitingTaskQueue(), other.waitingTaskQueue())
            && Objects.equals(value(), other.value())
            && Objects.equals(enabled(), other.enabled());
    }

    @Override
    public int hashCode() {
        // Uses the fields directly; since the accessors return them unchanged, this stays
        // consistent with equals.
        return Objects.hash(waitingTaskQueue, value, enabled);
    }

}

/*
 * Holds two token-bucket settings, a request count per second and a window Duration, read once
 * from configuration when built with a mapping context. The constructor reads each property under
 * the context's current name prefix. It reports any failure instead of throwing, so both
 * properties are always attempted. The no-argument constructor leaves requestsPerSecond at 0 and
 * window null.
 */
package org.apache.polaris.service.ratelimiter;

import io.smallrye.config.ConfigMappingContext;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class TokenBucketConfiguration$$CMImpl implements TokenBucketConfiguration {

    private long requestsPerSecond;

    private Duration window;

    @Override
    public long requestsPerSecond() {
        return this.requestsPerSecond;
    }

    @Override
    public Duration window() {
        return this.window;
    }

    public TokenBucketConfiguration$$CMImpl() {
        
    }

    public TokenBucketConfiguration$$CMImpl(final ConfigMappingContext mappingContext) {
        StringBuilder nameBuilder;
        // each property name is appended to the shared prefix, read, then trimmed back
        int nameLength = (nameBuilder = mappingContext.getNameBuilder()).length();
        Function<String, String> propertyNameFunction = mappingContext.propertyName();
        try {
            // With an empty prefix no dot is added, so the name is just the mapped property name.
            // With prefix "a.b" the name becomes "a.b." plus that name, and setLength(3) later
            // restores "a.b".
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("requestsPerSecond"));
            // The Long result is unboxed into a long, so a null value throws a
            // NullPointerException. The catch below reports it like any other failure, and the
            // field stays 0.
            this.requestsPerSecond = ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), Long.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(nameLength);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("window"));
            this.window = ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), Duration.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(nameLength);
    }

    /**
     * Keys are the dashed names of the two mapped properties; every value is null.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(3);

    static {
        PROPERTIES.put("window", null);
        PROPERTIES.put("requests-per-second", null);
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) { return true; }
        // Comparing getClass means an instance of a subclass is never equal to this one.
        if (other == null || this.getClass() != other.getClass()) { return false; }
        final TokenBucketConfiguration$$CMImpl object = (TokenBucketConfiguration$$CMImpl) other;
        return this.requestsPerSecond() == object.requestsPerSecond() && Objects.equals(this.window(), object.window());
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.requestsPerSecond, this.window);
    }
}

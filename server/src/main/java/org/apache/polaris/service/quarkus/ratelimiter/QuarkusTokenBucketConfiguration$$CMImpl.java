/*
 * Reads the token bucket settings, a request rate, a window Duration and a type string, from
 * config into a value object. Each property is read in turn from the shared name builder with no
 * default. A failure is reported to the mapping context and the next property is still tried,
 * which leaves that field at 0 or null.
 */
package org.apache.polaris.service.quarkus.ratelimiter;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class QuarkusTokenBucketConfiguration$$CMImpl implements QuarkusTokenBucketConfiguration {
    public QuarkusTokenBucketConfiguration$$CMImpl() {
    }

    public QuarkusTokenBucketConfiguration$$CMImpl(final ConfigMappingContext mappingContext) {
        final StringBuilder nameBuilder = mappingContext.getNameBuilder();
        final int length = nameBuilder.length();
        mappingContext.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        mappingContext.applyBeanStyleGetters(false);
        final Function<String, String> propertyName = mappingContext.propertyName();
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            // The kebab-case strategy turns "requestsPerSecond" into "requests-per-second",
            // matching the PROPERTIES entry; with a builder holding "a.b" the lookup key becomes
            // "a.b.requests-per-second".
            nameBuilder.append(propertyName.apply("requestsPerSecond"));
            // The Long result is unboxed into a primitive field, so requestsPerSecond stays 0 if
            // the read fails.
            requestsPerSecond = ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), Long.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        // Truncating to the saved length stops names from stacking, so the next key is
        // "a.b.window" rather than "a.b.requests-per-second.window".
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyName.apply("window"));
            // Read as a Duration, so the config library must convert the raw string into one.
            window = ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), Duration.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyName.apply("type"));
            type = ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(length);
    }

    private long requestsPerSecond;

    public long requestsPerSecond() {
        return requestsPerSecond;
    }

    private Duration window;

    public Duration window() {
        return window;
    }

    private String type;

    public String type() {
        return type;
    }

    /**
     * Kebab-case keys, each mapped to null; HashMap keeps no insertion order, so the order of
     * these puts has no effect.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<String, String>(5);

    static {
        PROPERTIES.put("window", null);
        PROPERTIES.put("type", null);
        PROPERTIES.put("requests-per-second", null);
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(final Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        final QuarkusTokenBucketConfiguration$$CMImpl castOther = (QuarkusTokenBucketConfiguration$$CMImpl) other;
        // Compares the rate by value and the window and type null-safely; hashCode uses the same
        // three fields, so equal objects hash equally.
        return requestsPerSecond() == castOther.requestsPerSecond() && Objects.equals(window(), castOther.window()) && Objects.equals(type(), castOther.type());
    }

    public int hashCode() {
        return Objects.hash(requestsPerSecond, window, type);
    }
}

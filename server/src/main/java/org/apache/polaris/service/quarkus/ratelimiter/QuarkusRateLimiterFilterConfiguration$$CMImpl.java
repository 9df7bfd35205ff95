/*
 * Maps the single type property of the rate limiter filter configuration from config into a value
 * object. The mapping-context constructor builds the property name in the shared name builder and
 * reads it as a String with no default. A failure is reported to the context instead of being
 * thrown, which leaves type null.
 */
package org.apache.polaris.service.quarkus.ratelimiter;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class QuarkusRateLimiterFilterConfiguration$$CMImpl implements QuarkusRateLimiterFilterConfiguration {
    public QuarkusRateLimiterFilterConfiguration$$CMImpl() {
    }

    public QuarkusRateLimiterFilterConfiguration$$CMImpl(final ConfigMappingContext mappingContext) {
        final StringBuilder nameBuilder = mappingContext.getNameBuilder();
        final int length = nameBuilder.length();
        mappingContext.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        mappingContext.applyBeanStyleGetters(false);
        final Function<String, String> propertyName = mappingContext.propertyName();
        try {
            // Adds a separator only when a prefix exists, so an empty builder yields just "type".
            if (nameBuilder.length() != 0) nameBuilder.append('.');
            nameBuilder.append(propertyName.apply("type"));
            type = ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        // Restores the builder to its saved prefix length, so the caller's builder is left as it
        // was.
        nameBuilder.setLength(length);
    }

    private String type;

    public String type() {
        return type;
    }

    /**
     * Known property names in kebab case, each mapped to null; getProperties returns this map
     * itself, not a copy.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<String, String>(2);

    static {
        PROPERTIES.put("type", null);
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(final Object other) {
        if (this == other) return true;
        // The getClass comparison makes a subclass instance unequal even when its type matches.
        if (other == null || getClass() != other.getClass()) return false;
        final QuarkusRateLimiterFilterConfiguration$$CMImpl castOther = (QuarkusRateLimiterFilterConfiguration$$CMImpl) other;
        return Objects.equals(type(), castOther.type());
    }

    public int hashCode() {
        return Objects.hash(type);
    }
}

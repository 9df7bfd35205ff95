/*
 * Builds a read-only view of five backchannel settings from a ConfigMappingContext and returns
 * them through the Backchannel interface accessors. The context constructor reads the properties
 * one after another. Each read uses the context's shared name builder, which is trimmed back after
 * every property. Any failure goes to the context instead of being thrown, so one bad value does
 * not stop the remaining reads. PROPERTIES pairs each key with its default text, or with null
 * where there is none, and equals and hashCode cover all five values.
 */
package io.quarkus.oidc.runtime;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext.ObjectCreator;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class OidcTenantConfig$Backchannel$$CMImpl
        implements OidcTenantConfig.Backchannel {
    /**
     * Stays null after the no-argument constructor, or when reading it failed and the failure was
     * reported.
     */
    private Optional<String> path;
    private int tokenCacheSize;
    private Duration tokenCacheTimeToLive;
    private String logoutTokenKey;
    private Optional<Duration> cleanUpTimerInterval;
    /**
     * Maps each property key, in dashed form, to its default value as text, or to null when the
     * property has no default.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(7);

    static {
        PROPERTIES.put("token-cache-time-to-live", "10M");
        PROPERTIES.put("path", null);
        PROPERTIES.put("clean-up-timer-interval", null);
        PROPERTIES.put("token-cache-size", "10");
        PROPERTIES.put("logout-token-key", "sub");
    }

    /**
     * Leaves every field at its Java default: null for the references and 0 for tokenCacheSize.
     */
    public OidcTenantConfig$Backchannel$$CMImpl() {
    }

    public OidcTenantConfig$Backchannel$$CMImpl(
            final ConfigMappingContext ____context) {
        // The builder belongs to the context and holds this group's dotted prefix. ____length
        // records its size so each property can append its own segment and then cut back to
        // exactly that prefix.
        final StringBuilder ____nameBuilder;
        final int ____length;
        ____nameBuilder = ____context.getNameBuilder();
        ____length = ____nameBuilder.length();
        final Function<String, String> ____propertyName = ____context.propertyName();
        try {
            // A dot is added only when a prefix exists. For a prefix a.b the builder reads a.b.
            // followed by the mapped name of path, and setLength then restores a.b.
            if (____nameBuilder.length() != 0) {
                ____nameBuilder.append('.');
            }
            ____nameBuilder.append(____propertyName.apply("path"));
            path = (Optional<String>) (ObjectCreator.optionalValue(____context,
                    ____nameBuilder.toString(), String.class, null));

        } catch (final RuntimeException ____re) {
            ____context.reportProblem(____re);
        }
        // Must run before the next property; without it the next key would be appended after this
        // one.
        ____nameBuilder.setLength(____length);
        try {
            if (____nameBuilder.length() != 0) {
                ____nameBuilder.append('.');
            }
            ____nameBuilder.append(____propertyName.apply("tokenCacheSize"));
            // The (int) cast unboxes the returned Integer; a null there would throw
            // NullPointerException, which the catch then reports.
            tokenCacheSize = (int) (ObjectCreator.value(____context,
                    ____nameBuilder.toString(), Integer.class, null));

        } catch (final RuntimeException ____re) {
            ____context.reportProblem(____re);
        }
        ____nameBuilder.setLength(____length);
        try {
            if (____nameBuilder.length() != 0) {
                ____nameBuilder.append('.');
            }
            ____nameBuilder.append(
                    ____propertyName.apply("tokenCacheTimeToLive"));
            tokenCacheTimeToLive = (Duration) (ObjectCreator.value(____context,
                    ____nameBuilder.toString(), Duration.class, null));

        } catch (final RuntimeException ____re) {
            ____context.reportProblem(____re);
        }
        ____nameBuilder.setLength(____length);
        try {
            if (____nameBuilder.length() != 0) {
                ____nameBuilder.append('.');
            }
            ____nameBuilder.append(____propertyName.apply("logoutTokenKey"));
            logoutTokenKey = (String) (ObjectCreator.value(____context,
                    ____nameBuilder.toString(), String.class, null));

        } catch (final RuntimeException ____re) {
            ____context.reportProblem(____re);
        }
        ____nameBuilder.setLength(____length);
        try {
            if (____nameBuilder.length() != 0) {
                ____nameBuilder.append('.');
            }
            ____nameBuilder.append(
                    ____propertyName.apply("cleanUpTimerInterval"));
            cleanUpTimerInterval = (Optional<Duration>) (ObjectCreator.optionalValue(
                    ____context, ____nameBuilder.toString(), Duration.class,
                    null));

        } catch (final RuntimeException ____re) {
            ____context.reportProblem(____re);
        }
        ____nameBuilder.setLength(____length);
    }

    public Optional<String> path() {
        return path;
    }

    public int tokenCacheSize() {
        return tokenCacheSize;
    }

    public Duration tokenCacheTimeToLive() {
        return tokenCacheTimeToLive;
    }

    public String logoutTokenKey() {
        return logoutTokenKey;
    }

    public Optional<Duration> cleanUpTimerInterval() {
        return cleanUpTimerInterval;
    }

    /**
     * Returns the static map itself rather than a copy, so every caller gets the same instance.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OidcTenantConfig$Backchannel$$CMImpl other = (OidcTenantConfig$Backchannel$$CMImpl) o;

        // Requires the exact same class, so a subclass instance is never equal. The int is
        // compared with == and the rest with Objects.equals, which treats two nulls as equal.
        return Objects.equals(path(), other.path()) &&
                tokenCacheSize() == other.tokenCacheSize() &&
                Objects.equals(tokenCacheTimeToLive(),
                        other.tokenCacheTimeToLive()) &&
                Objects.equals(logoutTokenKey(), other.logoutTokenKey()) &&
                Objects.equals(cleanUpTimerInterval(),
                        other.cleanUpTimerInterval());
    }

    @Override
    public int hashCode() {
        // Reads the fields directly, while equals goes through the accessors; each accessor only
        // returns its field, so equal objects get equal hashes.
        return Objects.hash(path, tokenCacheSize, tokenCacheTimeToLive,
                logoutTokenKey, cleanUpTimerInterval);
    }
}

/*
 * Reads five JWKS cache and key-resolution settings from a ConfigMappingContext and returns them
 * through the Jwks interface. The constructor reads them one after another. Each time it appends
 * the mapped property name to the context's shared name builder and then restores the builder's
 * length, so every key starts from the same prefix. Failed reads, including unboxing a null into
 * one of the primitive fields, are reported to the context instead of thrown. PROPERTIES records
 * default text for four of the properties, and equals and hashCode cover all five fields.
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

public class OidcTenantConfig$Jwks$$CMImpl
        implements OidcTenantConfig.Jwks {
    /**
     * The three primitives stay 0 or false when a read fails, whatever defaults PROPERTIES lists.
     */
    private int cacheSize;
    private boolean resolveEarly;
    private boolean tryAll;
    private Duration cacheTimeToLive;
    private Optional<Duration> cleanUpTimerInterval;
    /**
     * Maps each dashed key to its default text; clean-up-timer-interval has none and maps to null.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(7);

    static {
        PROPERTIES.put("clean-up-timer-interval", null);
        PROPERTIES.put("cache-time-to-live", "10M");
        PROPERTIES.put("try-all", "false");
        PROPERTIES.put("cache-size", "10");
        PROPERTIES.put("resolve-early", "true");
    }

    public OidcTenantConfig$Jwks$$CMImpl() {
    }

    public OidcTenantConfig$Jwks$$CMImpl(
            final ConfigMappingContext ____context) {
        final StringBuilder ____nameBuilder;
        final int ____length;
        ____nameBuilder = ____context.getNameBuilder();
        ____length = ____nameBuilder.length();
        // Turns method-style names such as cacheSize into the key segment the context expects; the
        // context supplies this mapping.
        final Function<String, String> ____propertyName = ____context.propertyName();
        try {
            if (____nameBuilder.length() != 0) {
                ____nameBuilder.append('.');
            }
            // For a prefix p, the key read here is p. followed by the mapped cacheSize name; an
            // empty builder gives just the mapped name.
            ____nameBuilder.append(____propertyName.apply("cacheSize"));
            cacheSize = (int) (ObjectCreator.value(____context,
                    ____nameBuilder.toString(), Integer.class, null));

        } catch (final RuntimeException ____re) {
            ____context.reportProblem(____re);
        }
        ____nameBuilder.setLength(____length);
        try {
            if (____nameBuilder.length() != 0) {
                ____nameBuilder.append('.');
            }
            ____nameBuilder.append(____propertyName.apply("resolveEarly"));
            // Unboxed like cacheSize; a null Boolean ends in the catch below and leaves
            // resolveEarly false.
            resolveEarly = (boolean) (ObjectCreator.value(____context,
                    ____nameBuilder.toString(), Boolean.class, null));

        } catch (final RuntimeException ____re) {
            ____context.reportProblem(____re);
        }
        ____nameBuilder.setLength(____length);
        try {
            if (____nameBuilder.length() != 0) {
                ____nameBuilder.append('.');
            }
            ____nameBuilder.append(____propertyName.apply("tryAll"));
            tryAll = (boolean) (ObjectCreator.value(____context,
                    ____nameBuilder.toString(), Boolean.class, null));

        } catch (final RuntimeException ____re) {
            ____context.reportProblem(____re);
        }
        ____nameBuilder.setLength(____length);
        try {
            if (____nameBuilder.length() != 0) {
                ____nameBuilder.append('.');
            }
            ____nameBuilder.append(____propertyName.apply("cacheTimeToLive"));
            cacheTimeToLive = (Duration) (ObjectCreator.value(____context,
                    ____nameBuilder.toString(), Duration.class, null));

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
        // Must be the last step so the builder is left holding the prefix it had on entry.
        ____nameBuilder.setLength(____length);
    }

    public int cacheSize() {
        return cacheSize;
    }

    public boolean resolveEarly() {
        return resolveEarly;
    }

    public boolean tryAll() {
        return tryAll;
    }

    public Duration cacheTimeToLive() {
        return cacheTimeToLive;
    }

    public Optional<Duration> cleanUpTimerInterval() {
        return cleanUpTimerInterval;
    }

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
        OidcTenantConfig$Jwks$$CMImpl other = (OidcTenantConfig$Jwks$$CMImpl) o;

        // Primitives are compared with ==, and the Duration and the Optional with Objects.equals,
        // which treats two nulls as equal.
        return cacheSize() == other.cacheSize() &&
                resolveEarly() == other.resolveEarly() &&
                tryAll() == other.tryAll() &&
                Objects.equals(cacheTimeToLive(), other.cacheTimeToLive()) &&
                Objects.equals(cleanUpTimerInterval(),
                        other.cleanUpTimerInterval());
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, so equal instances get equal hashes.
        return Objects.hash(cacheSize, resolveEarly, tryAll, cacheTimeToLive,
                cleanUpTimerInterval);
    }
}

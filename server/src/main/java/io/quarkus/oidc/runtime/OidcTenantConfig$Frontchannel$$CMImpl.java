/*
 * Reads one optional string property, path, from a ConfigMappingContext under the context's
 * current prefix and returns it through the Frontchannel interface. A failed read is reported to
 * the context and leaves the field null.
 */
package io.quarkus.oidc.runtime;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext.ObjectCreator;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class OidcTenantConfig$Frontchannel$$CMImpl
        implements OidcTenantConfig.Frontchannel {
    /**
     * Null after the no-argument constructor; otherwise it holds the Optional the context
     * returned.
     */
    private Optional<String> path;
    private static final Map<String, String> PROPERTIES = new HashMap<>(2);

    static {
        // Maps to null because path has no default.
        PROPERTIES.put("path", null);
    }

    public OidcTenantConfig$Frontchannel$$CMImpl() {
    }

    public OidcTenantConfig$Frontchannel$$CMImpl(
            final ConfigMappingContext ____context) {
        final StringBuilder ____nameBuilder;
        final int ____length;
        ____nameBuilder = ____context.getNameBuilder();
        ____length = ____nameBuilder.length();
        final Function<String, String> ____propertyName = ____context.propertyName();
        try {
            if (____nameBuilder.length() != 0) {
                ____nameBuilder.append('.');
            }
            ____nameBuilder.append(____propertyName.apply("path"));
            path = (Optional<String>) (ObjectCreator.optionalValue(____context,
                    ____nameBuilder.toString(), String.class, null));

        } catch (final RuntimeException ____re) {
            ____context.reportProblem(____re);
        }
        // Restores the shared builder to its entry length so the caller's prefix is unchanged.
        ____nameBuilder.setLength(____length);
    }

    public Optional<String> path() {
        return path;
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
        OidcTenantConfig$Frontchannel$$CMImpl other = (OidcTenantConfig$Frontchannel$$CMImpl) o;

        // Equality and hashCode both rest on path alone, through Objects.equals and Objects.hash.
        return Objects.equals(path(), other.path());
    }

    @Override
    public int hashCode() {
        return Objects.hash(path);
    }
}

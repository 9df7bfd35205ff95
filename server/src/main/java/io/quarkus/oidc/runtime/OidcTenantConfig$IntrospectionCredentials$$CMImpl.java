/*
 * Reads three introspection credential settings, a flag and two optional strings, from a
 * ConfigMappingContext and returns them through the IntrospectionCredentials interface. Each read
 * appends the mapped property name to the context's shared name builder and trims it back
 * afterwards, so all three keys use the same prefix. A RuntimeException from any read goes to
 * reportProblem, and the constructor carries on with the next property.
 */
package io.quarkus.oidc.runtime;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext.ObjectCreator;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class OidcTenantConfig$IntrospectionCredentials$$CMImpl
        implements OidcTenantConfig.IntrospectionCredentials {
    /**
     * Primitive. It stays false if the read fails or the no-argument constructor is used, even
     * though PROPERTIES lists true as its default.
     */
    private boolean includeClientId;
    private Optional<String> name;
    private Optional<String> secret;
    private static final Map<String, String> PROPERTIES = new HashMap<>(5);

    static {
        // Only include-client-id has a default; name and secret map to null.
        PROPERTIES.put("include-client-id", "true");
        PROPERTIES.put("name", null);
        PROPERTIES.put("secret", null);
    }

    public OidcTenantConfig$IntrospectionCredentials$$CMImpl() {
    }

    public OidcTenantConfig$IntrospectionCredentials$$CMImpl(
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
            ____nameBuilder.append(____propertyName.apply("includeClientId"));
            // The (boolean) cast unboxes the returned Boolean; a null result raises
            // NullPointerException, which the catch reports.
            includeClientId = (boolean) (ObjectCreator.value(____context,
                    ____nameBuilder.toString(), Boolean.class, null));

        } catch (final RuntimeException ____re) {
            ____context.reportProblem(____re);
        }
        ____nameBuilder.setLength(____length);
        try {
            if (____nameBuilder.length() != 0) {
                ____nameBuilder.append('.');
            }
            ____nameBuilder.append(____propertyName.apply("name"));
            name = (Optional<String>) (ObjectCreator.optionalValue(____context,
                    ____nameBuilder.toString(), String.class, null));

        } catch (final RuntimeException ____re) {
            ____context.reportProblem(____re);
        }
        // Trimmed back so secret is read under the same prefix as name.
        ____nameBuilder.setLength(____length);
        try {
            if (____nameBuilder.length() != 0) {
                ____nameBuilder.append('.');
            }
            ____nameBuilder.append(____propertyName.apply("secret"));
            secret = (Optional<String>) (ObjectCreator.optionalValue(____context,
                    ____nameBuilder.toString(), String.class, null));

        } catch (final RuntimeException ____re) {
            ____context.reportProblem(____re);
        }
        // Returns the builder to its entry length.
        ____nameBuilder.setLength(____length);
    }

    public boolean includeClientId() {
        return includeClientId;
    }

    public Optional<String> name() {
        return name;
    }

    public Optional<String> secret() {
        return secret;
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
        OidcTenantConfig$IntrospectionCredentials$$CMImpl other = (OidcTenantConfig$IntrospectionCredentials$$CMImpl) o;

        // The flag is compared with ==, the two Optionals with Objects.equals; hashCode combines
        // the same three fields.
        return includeClientId() == other.includeClientId() &&
                Objects.equals(name(), other.name()) &&
                Objects.equals(secret(), other.secret());
    }

    @Override
    public int hashCode() {
        return Objects.hash(includeClientId, name, secret);
    }
}

/*
 * Reads one boolean, certificate, from a ConfigMappingContext under the context's current prefix
 * and returns it through the Binding interface; PROPERTIES records false as its default.
 */
package io.quarkus.oidc.runtime;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext.ObjectCreator;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class OidcTenantConfig$Binding$$CMImpl
        implements OidcTenantConfig.Binding {
    /**
     * Stays false after the no-argument constructor or when the read fails.
     */
    private boolean certificate;
    private static final Map<String, String> PROPERTIES = new HashMap<>(2);

    static {
        PROPERTIES.put("certificate", "false");
    }

    public OidcTenantConfig$Binding$$CMImpl() {
    }

    public OidcTenantConfig$Binding$$CMImpl(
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
            ____nameBuilder.append(____propertyName.apply("certificate"));
            // The (boolean) cast unboxes the returned Boolean; a null would throw
            // NullPointerException, which the catch below reports to the context.
            certificate = (boolean) (ObjectCreator.value(____context,
                    ____nameBuilder.toString(), Boolean.class, null));

        } catch (final RuntimeException ____re) {
            ____context.reportProblem(____re);
        }
        // Cuts the shared builder back to the prefix it held on entry, so the caller sees it
        // unchanged.
        ____nameBuilder.setLength(____length);
    }

    public boolean certificate() {
        return certificate;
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
        OidcTenantConfig$Binding$$CMImpl other = (OidcTenantConfig$Binding$$CMImpl) o;

        // Only the one flag decides equality, and hashCode hashes the same flag.
        return certificate() == other.certificate();
    }

    @Override
    public int hashCode() {
        return Objects.hash(certificate);
    }
}

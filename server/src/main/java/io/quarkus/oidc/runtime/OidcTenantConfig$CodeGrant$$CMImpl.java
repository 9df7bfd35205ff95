/*
 * Reads two maps of string keys to string values, headers and extraParams, from a
 * ConfigMappingContext and returns them through the CodeGrant interface. Each map is read with
 * ObjectCreator.values under the mapped name appended to the context's shared builder, and the
 * builder is trimmed back afterwards. Failures are reported to the context and leave the field
 * null.
 */
package io.quarkus.oidc.runtime;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext.ObjectCreator;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class OidcTenantConfig$CodeGrant$$CMImpl implements OidcTenantConfig.CodeGrant {
    /**
     * Declared as a raw Map; its entries come from a read that requests String keys and String
     * values.
     */
    private Map headers;
    private Map extraParams;
    private static final Map<String, String> PROPERTIES = new HashMap<>(3);

    static {
        // The trailing .* in each key marks a map property whose entries sit under that prefix;
        // neither map has a default.
        PROPERTIES.put("headers.*", null);
        PROPERTIES.put("extra-params.*", null);
    }

    public OidcTenantConfig$CodeGrant$$CMImpl() {
    }

    public OidcTenantConfig$CodeGrant$$CMImpl(final ConfigMappingContext ____context) {
        final StringBuilder ____nameBuilder;
        final int ____length;
        ____nameBuilder = ____context.getNameBuilder();
        ____length = ____nameBuilder.length();
        final Function<String, String> ____propertyName = ____context.propertyName();
        try {
            if (____nameBuilder.length() != 0) {
                ____nameBuilder.append('.');
            }
            ____nameBuilder.append(____propertyName.apply("headers"));
            // Passes String.class as both the key type and the value type.
            headers = (Map) (ObjectCreator.values(____context, ____nameBuilder.toString(), String.class, null, String.class, null, null, null));

        } catch (final RuntimeException ____re) {
            ____context.reportProblem(____re);
        }
        // Restores the builder so extraParams is appended to the same prefix as headers, not after
        // it.
        ____nameBuilder.setLength(____length);
        try {
            if (____nameBuilder.length() != 0) {
                ____nameBuilder.append('.');
            }
            ____nameBuilder.append(____propertyName.apply("extraParams"));
            extraParams = (Map) (ObjectCreator.values(____context, ____nameBuilder.toString(), String.class, null, String.class, null, null, null));

        } catch (final RuntimeException ____re) {
            ____context.reportProblem(____re);
        }
        ____nameBuilder.setLength(____length);
    }

    public Map headers() {
        return headers;
    }

    public Map extraParams() {
        return extraParams;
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
        OidcTenantConfig$CodeGrant$$CMImpl other = (OidcTenantConfig$CodeGrant$$CMImpl) o;

        // Delegates to each map's own equals through Objects.equals; two null maps count as equal.
        return Objects.equals(headers(), other.headers()) &&
                Objects.equals(extraParams(), other.extraParams());
    }

    @Override
    public int hashCode() {
        // Hashes the same two maps that equals compares.
        return Objects.hash(headers, extraParams);
    }
}

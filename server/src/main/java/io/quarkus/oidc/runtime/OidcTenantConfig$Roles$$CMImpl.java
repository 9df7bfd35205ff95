/*
 * Builds a tenant's role-mapping settings from configuration using the same pattern as the logout
 * mapping. The constructor reads three optional properties, each resolved by appending the mapped
 * name to the shared name builder and then restoring the builder's length. Any conversion failure
 * goes to the context, and the affected field stays null. A static table lists the accepted names,
 * none with a default, and equals and hashCode compare all three values.
 */
package io.quarkus.oidc.runtime;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class OidcTenantConfig$Roles$$CMImpl implements OidcTenantConfig.Roles {

    private Optional roleClaimPath;
    private Optional roleClaimSeparator;
    private Optional source;

    public OidcTenantConfig$Roles$$CMImpl() {}

    /**
     * The caller must have set the context's name builder to this mapping's prefix; after each
     * property the builder is cut back to that length.
     */
    public OidcTenantConfig$Roles$$CMImpl(final ConfigMappingContext context) {
        final StringBuilder nb = context.getNameBuilder();
        final int rootLen = nb.length();
        final Function propName = context.propertyName();
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append((String) propName.apply("roleClaimPath"));
            // Read as an Optional holding a List of strings; the table accepts both the plain name
            // and the indexed "[*]" form.
            this.roleClaimPath =
                    ConfigMappingContext.ObjectCreator.optionalValues(context, nb.toString(), String.class, null, List.class);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append((String) propName.apply("roleClaimSeparator"));
            this.roleClaimSeparator =
                    ConfigMappingContext.ObjectCreator.optionalValue(context, nb.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append((String) propName.apply("source"));
            // The raw string is converted to the Roles.Source enum, and a value that fails
            // conversion is reported below, not thrown.
            this.source =
                    ConfigMappingContext.ObjectCreator.optionalValue(context, nb.toString(),
                            OidcTenantConfig.Roles.Source.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
    }

    public Optional roleClaimPath() {
        return this.roleClaimPath;
    }

    public Optional roleClaimSeparator() {
        return this.roleClaimSeparator;
    }

    public Optional source() {
        return this.source;
    }

    /**
     * Every entry has a null default, so an absent property leaves its Optional empty.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(6);

    static {
        PROPERTIES.put("role-claim-path[*]", null);
        PROPERTIES.put("role-claim-separator", null);
        PROPERTIES.put("role-claim-path", null);
        PROPERTIES.put("source", null);
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OidcTenantConfig$Roles$$CMImpl other =
                (OidcTenantConfig$Roles$$CMImpl) obj;
        return Objects.equals(this.roleClaimPath(), other.roleClaimPath())
                && Objects.equals(this.roleClaimSeparator(), other.roleClaimSeparator())
                && Objects.equals(this.source(), other.source());
    }

    public int hashCode() {
        // Hashes the same three values that equals compares.
        return Objects.hash(roleClaimPath, roleClaimSeparator, source);
    }
}

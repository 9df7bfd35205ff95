/*
 * Both lookups read the PrincipalMapper settings from the tenant settings attribute and resolve
 * claim paths through claim().
 */
package org.apache.polaris.service.quarkus.auth.external.mapping;

import io.quarkus.security.identity.SecurityIdentity;
import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.json.JsonObject;
import jakarta.json.JsonString;
import java.util.Optional;
import java.util.OptionalLong;
import org.apache.polaris.service.quarkus.auth.external.OidcTenantConfiguration;
import org.apache.polaris.service.quarkus.auth.external.OidcTenantResolvingAugmentor;
import org.eclipse.microprofile.jwt.JsonWebToken;

/**
 * Reads the principal's id and name from the token's claims at the paths that the tenant's settings
 * give; the name is the caller's own when no path is given.
 */
@ApplicationScoped
@Identifier("default")
public class DefaultPrincipalMapper implements PrincipalMapper {

    @Override
    public OptionalLong mapPrincipalId(SecurityIdentity identity) {
        // With no id path the id is empty. A claim such as "42" becomes 42, while a claim that is
        // not a decimal long makes Long.parseLong throw NumberFormatException.
        return config(identity).idClaimPath()
                .flatMap(path -> claim(identity, path))
                .map(id -> OptionalLong.of(Long.parseLong(id)))
                .orElse(OptionalLong.empty());
    }

    @Override
    public Optional<String> mapPrincipalName(SecurityIdentity identity) {
        Optional<String> path = config(identity).nameClaimPath();
        // With a name path set, the name comes only from that claim and is empty when the claim is
        // missing. The caller's principal name is used only when no path is set.
        return path.isPresent()
                ? claim(identity, path.get())
                : Optional.ofNullable(identity.getPrincipal().getName());
    }

    /**
     * Assumes the tenant settings attribute is present; PrincipalAuthInfoAugmentor calls the
     * mappers only when it is.
     */
    private static OidcTenantConfiguration.PrincipalMapper config(SecurityIdentity identity) {
        OidcTenantConfiguration config = identity.getAttribute(OidcTenantResolvingAugmentor.TENANT_CONFIG_ATTRIBUTE);
        return config.principalMapper();
    }

    /** The claim at the path, whose segments separated by {@code /} lead through nested objects. */
    private static Optional<String> claim(SecurityIdentity identity, String path) {
        // Only JWT principals have claims; any other principal yields empty.
        if (!(identity.getPrincipal() instanceof JsonWebToken token)) {
            return Optional.empty();
        }
        // For example, "realm_access/id" reads the top-level claim realm_access, then the key id
        // inside it. A missing key, or a value that is not an object partway along, ends the walk
        // with empty.
        String[] segments = path.split("/");
        Object value = token.getClaim(segments[0]);
        for (int i = 1; i < segments.length && value != null; i++) {
            value = value instanceof JsonObject object ? object.get(segments[i]) : null;
        }
        // JSON strings are unwrapped so the result carries no quotes; any other value uses its
        // toString.
        return Optional.ofNullable(value).map(v -> v instanceof JsonString string ? string.getString() : v.toString());
    }
}

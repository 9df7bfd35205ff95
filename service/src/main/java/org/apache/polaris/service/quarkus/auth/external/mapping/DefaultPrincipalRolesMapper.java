/*
 * Turns the identity's roles into a scope-style string and lets PrincipalRoleScopes pick the role
 * names from it.
 */
package org.apache.polaris.service.quarkus.auth.external.mapping;

import io.quarkus.security.identity.SecurityIdentity;
import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.ApplicationScoped;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import org.apache.polaris.service.auth.PrincipalRoleScopes;
import org.apache.polaris.service.quarkus.auth.external.OidcTenantConfiguration;
import org.apache.polaris.service.quarkus.auth.external.OidcTenantConfiguration.PrincipalRolesMapper.RegexMapping;
import org.apache.polaris.service.quarkus.auth.external.OidcTenantResolvingAugmentor;

/**
 * Rewrites each of the caller's roles by the first of the tenant's mappings whose regex matches it
 * whole; the roles that then read {@code PRINCIPAL_ROLE:<name>} are asked for, as in the scope of
 * an internal token, and {@code PRINCIPAL_ROLE:ALL} or none of them asks for all.
 */
@ApplicationScoped
@Identifier("default")
public class DefaultPrincipalRolesMapper implements PrincipalRolesMapper {

    @Override
    public Set<String> mapPrincipalRoles(SecurityIdentity identity) {
        // Reads the tenant settings attribute, so this must run only after
        // OidcTenantResolvingAugmentor has set it.
        OidcTenantConfiguration config = identity.getAttribute(OidcTenantResolvingAugmentor.TENANT_CONFIG_ATTRIBUTE);
        List<RegexMapping> mappings = config.principalRolesMapper().mappings();
        // The mapped roles are joined with spaces and parsed as one scope. For example, roles
        // admin and PRINCIPAL_ROLE:reader with no mappings give "admin PRINCIPAL_ROLE:reader", of
        // which only reader is asked for.
        return PrincipalRoleScopes.parse(identity.getRoles().stream()
                .map(role -> map(role, mappings))
                .collect(Collectors.joining(" ")));
    }

    private static String map(String role, List<RegexMapping> mappings) {
        for (RegexMapping mapping : mappings) {
            Matcher matcher = Pattern.compile(mapping.regex()).matcher(role);
            // matches() requires the whole role to match, so appendReplacement adds nothing before
            // the match and no appendTail is needed. For example, role polaris-admin with regex
            // polaris-(.*) and replacement PRINCIPAL_ROLE:$1 gives PRINCIPAL_ROLE:admin.
            if (matcher.matches()) {
                StringBuilder mapped = new StringBuilder();
                matcher.appendReplacement(mapped, mapping.replacement());
                return mapped.toString();
            }
        }
        // Kept as it is; it only counts as a role name if it already reads PRINCIPAL_ROLE:<name>.
        return role;
    }
}

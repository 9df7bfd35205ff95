/*
 * Per-tenant settings that decide which mapper finds the principal and which finds its roles,
 * together with the claim paths and regex mappings that the default mappers use.
 */
package org.apache.polaris.service.quarkus.auth.external;

import io.smallrye.config.WithDefault;
import java.util.List;
import java.util.Optional;

/** How the callers of one OIDC tenant's tokens become principals with principal roles. */
public interface OidcTenantConfiguration {

    PrincipalMapper principalMapper();

    PrincipalRolesMapper principalRolesMapper();

    /** Finds the principal that a token names. */
    interface PrincipalMapper {

        @WithDefault("default")
        String type();

        /** The path of the claim that holds the principal's id, its segments separated by {@code /}. */
        Optional<String> idClaimPath();

        /**
         * The path of the claim that holds the principal's name; without it, the name of the token's
         * caller ({@code quarkus.oidc.token.principal-claim}).
         */
        Optional<String> nameClaimPath();
    }

    /**
     * Finds the principal roles a token asks to act with, from the caller's roles
     * ({@code quarkus.oidc.roles.*}): each is rewritten by the first mapping whose regex matches it
     * whole, and those that then read {@code PRINCIPAL_ROLE:<name>} name the roles.
     */
    interface PrincipalRolesMapper {

        @WithDefault("default")
        String type();

        /**
         * Tried in list order. A role that no regex matches is kept unchanged, so an empty list
         * leaves all roles as they are.
         */
        List<RegexMapping> mappings();

        interface RegexMapping {

            String regex();

            /** The role it becomes; {@code $1} and so on stand for the regex's groups. */
            String replacement();
        }
    }
}

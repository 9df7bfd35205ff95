/*
 * Second OIDC step, at priority 300. Using the tenant settings stored at priority 400, it picks
 * the principal mapper and roles mapper beans named by their type settings, and stores an
 * ExternalPrincipalAuthInfo under PrincipalAuthInfo.ATTRIBUTE. AuthenticatingAugmentor, at
 * priority 200, reads that attribute exactly as it reads the info of an internal token, so the
 * OIDC and internal paths meet there.
 */
package org.apache.polaris.service.quarkus.auth.external;

import io.quarkus.security.identity.AuthenticationRequestContext;
import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.identity.SecurityIdentityAugmentor;
import io.quarkus.security.runtime.QuarkusSecurityIdentity;
import io.smallrye.common.annotation.Identifier;
import io.smallrye.mutiny.Uni;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.Instance;
import jakarta.inject.Inject;
import java.util.OptionalLong;
import java.util.Set;
import org.apache.polaris.service.auth.PrincipalAuthInfo;
import org.apache.polaris.service.quarkus.auth.AuthenticatingAugmentor;
import org.apache.polaris.service.quarkus.auth.external.mapping.PrincipalMapper;
import org.apache.polaris.service.quarkus.auth.external.mapping.PrincipalRolesMapper;

/**
 * Tells what the caller's OIDC token says of it, its principal and principal roles, by the mappers
 * that the settings of its OIDC tenant name.
 */
@ApplicationScoped
public class PrincipalAuthInfoAugmentor implements SecurityIdentityAugmentor {

    /** Ahead of {@link AuthenticatingAugmentor}, which reads what this one tells. */
    public static final int PRIORITY = AuthenticatingAugmentor.PRIORITY + 100;

    private final Instance<PrincipalMapper> principalMappers;
    private final Instance<PrincipalRolesMapper> principalRolesMappers;

    @Inject
    public PrincipalAuthInfoAugmentor(
            @Any Instance<PrincipalMapper> principalMappers,
            @Any Instance<PrincipalRolesMapper> principalRolesMappers) {
        this.principalMappers = principalMappers;
        this.principalRolesMappers = principalRolesMappers;
    }

    @Override
    public int priority() {
        return PRIORITY;
    }

    @Override
    public Uni<SecurityIdentity> augment(SecurityIdentity identity, AuthenticationRequestContext context) {
        // No tenant settings means the identity is anonymous or did not come from OIDC; it passes
        // through unchanged.
        OidcTenantConfiguration config = identity.isAnonymous()
                ? null
                : identity.getAttribute(OidcTenantResolvingAugmentor.TENANT_CONFIG_ATTRIBUTE);
        if (config == null) {
            return Uni.createFrom().item(identity);
        }
        // The supplier form defers the bean lookup and the mapping until the Uni is subscribed. A
        // type with no matching @Identifier bean makes Instance.get() throw, which fails the
        // authentication.
        return Uni.createFrom().item(() -> setPrincipalAuthInfo(
                identity,
                principalMappers.select(Identifier.Literal.of(config.principalMapper().type())).get(),
                principalRolesMappers.select(Identifier.Literal.of(config.principalRolesMapper().type())).get()));
    }

    /**
     * Builds the auth info from the two given mappers and returns a copy of the identity with it
     * added.
     */
    public SecurityIdentity setPrincipalAuthInfo(
            SecurityIdentity identity, PrincipalMapper principalMapper, PrincipalRolesMapper rolesMapper) {
        OptionalLong principalId = principalMapper.mapPrincipalId(identity);
        // An empty id or name becomes null in the auth info. For example, a token that yields only
        // a name gives an id of null and that name.
        PrincipalAuthInfo authInfo = new ExternalPrincipalAuthInfo(
                principalId.isPresent() ? principalId.getAsLong() : null,
                principalMapper.mapPrincipalName(identity).orElse(null),
                rolesMapper.mapPrincipalRoles(identity));
        return QuarkusSecurityIdentity.builder(identity).addAttribute(PrincipalAuthInfo.ATTRIBUTE, authInfo).build();
    }

    private record ExternalPrincipalAuthInfo(Long principalId, String principalName, Set<String> principalRoles)
            implements PrincipalAuthInfo {

        @Override
        public Long getPrincipalId() {
            return principalId;
        }

        @Override
        public String getPrincipalName() {
            return principalName;
        }

        @Override
        public Set<String> getPrincipalRoles() {
            return principalRoles;
        }
    }
}

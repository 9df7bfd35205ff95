/*
 * First augmentor of the OIDC chain, at priority 400. For identities that Quarkus OIDC verified,
 * it looks up the tenant settings through the injected OidcTenantResolver and stores them under
 * TENANT_CONFIG_ATTRIBUTE. PrincipalAuthInfoAugmentor, DefaultPrincipalMapper and
 * DefaultPrincipalRolesMapper all read that attribute and rely on it being set.
 */
package org.apache.polaris.service.quarkus.auth.external;

import io.quarkus.oidc.runtime.OidcUtils;
import io.quarkus.security.identity.AuthenticationRequestContext;
import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.identity.SecurityIdentityAugmentor;
import io.quarkus.security.runtime.QuarkusSecurityIdentity;
import io.smallrye.mutiny.Uni;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import org.apache.polaris.service.quarkus.auth.external.tenant.OidcTenantResolver;

/** Gives the caller of an OIDC token the settings of the OIDC tenant that verified it. */
@ApplicationScoped
public class OidcTenantResolvingAugmentor implements SecurityIdentityAugmentor {

    /** Ahead of {@link PrincipalAuthInfoAugmentor}, whose mappers read these settings. */
    public static final int PRIORITY = PrincipalAuthInfoAugmentor.PRIORITY + 100;

    /** The identity attribute that holds the {@link OidcTenantConfiguration} of the caller's tenant. */
    public static final String TENANT_CONFIG_ATTRIBUTE = "oidc-tenant-configuration";

    private final OidcTenantResolver resolver;

    @Inject
    public OidcTenantResolvingAugmentor(OidcTenantResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public int priority() {
        return PRIORITY;
    }

    @Override
    public Uni<SecurityIdentity> augment(SecurityIdentity identity, AuthenticationRequestContext context) {
        // Only identities carrying the OIDC tenant id attribute are handled. Internal-token and
        // anonymous identities pass through without the settings attribute, so the later OIDC
        // steps skip them.
        if (identity.isAnonymous() || identity.getAttribute(OidcUtils.TENANT_ID_ATTRIBUTE) == null) {
            return Uni.createFrom().item(identity);
        }
        return Uni.createFrom().item(QuarkusSecurityIdentity.builder(identity)
                .addAttribute(TENANT_CONFIG_ATTRIBUTE, resolver.resolveConfig(identity))
                .build());
    }
}

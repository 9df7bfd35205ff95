/*
 * Picks the tenant entry from OidcConfiguration using the tenant id attribute that Quarkus OIDC
 * puts on the identity.
 */
package org.apache.polaris.service.quarkus.auth.external.tenant;

import io.quarkus.oidc.runtime.OidcUtils;
import io.quarkus.security.identity.SecurityIdentity;
import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import org.apache.polaris.service.quarkus.auth.external.OidcConfiguration;
import org.apache.polaris.service.quarkus.auth.external.OidcTenantConfiguration;

/**
 * The settings of the OIDC tenant that verified the caller's token, or of the default tenant when
 * that tenant has none of its own.
 */
@ApplicationScoped
@Identifier("default")
public class DefaultOidcTenantResolver implements OidcTenantResolver {

    private final OidcConfiguration config;

    @Inject
    public DefaultOidcTenantResolver(OidcConfiguration config) {
        this.config = config;
    }

    @Override
    public OidcTenantConfiguration resolveConfig(SecurityIdentity identity) {
        String tenantId = identity.getAttribute(OidcUtils.TENANT_ID_ATTRIBUTE);
        // A null id, or an id with no entry of its own, falls back to the entry under
        // DEFAULT_TENANT_KEY. For example, a token from tenant "other" with no
        // polaris.oidc.other.* settings gets the polaris.oidc.* settings.
        return tenantId != null && config.tenants().containsKey(tenantId)
                ? config.tenants().get(tenantId)
                : config.tenants().get(OidcConfiguration.DEFAULT_TENANT_KEY);
    }
}

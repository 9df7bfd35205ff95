/*
 * Called by OidcTenantResolvingAugmentor only for identities that have an OIDC tenant id; the
 * result is stored as an identity attribute.
 */
package org.apache.polaris.service.quarkus.auth.external.tenant;

import io.quarkus.security.identity.SecurityIdentity;
import org.apache.polaris.service.quarkus.auth.external.OidcTenantConfiguration;

/** Finds the settings of the OIDC tenant whose token authenticated a caller. */
public interface OidcTenantResolver {
    OidcTenantConfiguration resolveConfig(SecurityIdentity identity);
}

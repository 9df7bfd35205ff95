/*
 * Maps the OIDC-related settings: the per-tenant mappers and the type of the tenant resolver.
 */
package org.apache.polaris.service.quarkus.auth.external;

import io.quarkus.oidc.runtime.OidcUtils;
import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;
import io.smallrye.config.WithDefaults;
import io.smallrye.config.WithParentName;
import io.smallrye.config.WithUnnamedKey;
import java.util.Map;

/**
 * How the callers of OIDC tokens become principals: {@code polaris.oidc.*} for the default OIDC
 * tenant, {@code polaris.oidc.<tenant>.*} for the OIDC tenant of that id ({@code quarkus.oidc.<tenant>.*}).
 */
@ConfigMapping(prefix = "polaris.oidc")
public interface OidcConfiguration {

    /** The id of the default OIDC tenant. */
    String DEFAULT_TENANT_KEY = OidcUtils.DEFAULT_TENANT_ID;

    /**
     * Keyed by OIDC tenant id. Unprefixed settings land under DEFAULT_TENANT_KEY, which is
     * Quarkus's own default tenant id, and WithDefaults gives default values to tenants with no
     * settings. DefaultOidcTenantResolver falls back to the entry under that key.
     */
    @WithParentName
    @WithUnnamedKey(DEFAULT_TENANT_KEY)
    @WithDefaults
    Map<String, OidcTenantConfiguration> tenants();

    /** The type of the tenant resolver, which finds the settings of a caller's OIDC tenant. */
    @WithDefault("default")
    String tenantResolver();
}

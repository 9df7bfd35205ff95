/*
 * Maps the per-realm authentication settings found under polaris.authentication.
 */
package org.apache.polaris.service.quarkus.auth;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefaults;
import io.smallrye.config.WithParentName;
import io.smallrye.config.WithUnnamedKey;
import java.util.Map;
import org.apache.polaris.service.auth.AuthenticationConfiguration;

/**
 * {@code polaris.authentication.*} sets the default settings, and
 * {@code polaris.authentication.<realm>.*} those of one realm.
 */
@ConfigMapping(prefix = "polaris.authentication")
public interface QuarkusAuthenticationConfiguration
        extends AuthenticationConfiguration<QuarkusAuthenticationRealmConfiguration> {

    /**
     * WithParentName puts realm keys right under the prefix. WithUnnamedKey files settings that
     * have no realm segment under DEFAULT_REALM_KEY. WithDefaults gives default values to a realm
     * that has no settings.
     */
    @WithParentName
    @WithUnnamedKey(DEFAULT_REALM_KEY)
    @WithDefaults
    @Override
    Map<String, QuarkusAuthenticationRealmConfiguration> realms();
}

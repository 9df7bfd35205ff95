/*
 * Binds the polaris.behavior-changes keys into a map of default values and a map of per-realm
 * overrides, laid out like the features mapping. Each realm entry reuses the shared RealmOverrides
 * contract, so code that reads overrides can treat both kinds alike.
 */
package org.apache.polaris.service.quarkus.config;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithParentName;
import java.util.Map;
import org.apache.polaris.service.config.FeaturesConfiguration;

/**
 * Switches for changes of behaviour, set like features: {@code polaris.behavior-changes."KEY"} and
 * {@code polaris.behavior-changes.realm-overrides.<realm>."KEY"}.
 */
@ConfigMapping(prefix = "polaris.behavior-changes")
public interface QuarkusBehaviorChangesConfiguration {

    /**
     * WithParentName binds the keys written directly under the prefix, so
     * polaris.behavior-changes."KEY"=v lands here as KEY mapped to v.
     */
    @WithParentName
    Map<String, String> defaults();

    Map<String, QuarkusRealmOverrides> realmOverrides();

    /**
     * Its overrides map also uses WithParentName, so the keys directly under
     * realm-overrides.<realm> become that realm's entries.
     */
    interface QuarkusRealmOverrides extends FeaturesConfiguration.RealmOverrides {
        @WithParentName
        @Override
        Map<String, String> overrides();
    }
}

/*
 * Maps the polaris.features keys onto the FeaturesConfiguration contract. Top-level quoted keys
 * become defaults, and the realm-overrides section becomes a map from realm name to that realm's
 * own key-value map.
 */
package org.apache.polaris.service.quarkus.config;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithParentName;
import java.util.Map;
import org.apache.polaris.service.config.FeaturesConfiguration;

/**
 * {@code polaris.features."KEY"=value} sets a feature's default and
 * {@code polaris.features.realm-overrides.<realm>."KEY"=value} its value in one realm.
 */
@ConfigMapping(prefix = "polaris.features")
public interface QuarkusFeaturesConfiguration extends FeaturesConfiguration {

    /**
     * WithParentName binds the keys written straight under polaris.features, so
     * polaris.features."KEY"=true gives KEY mapped to the string "true".
     */
    @WithParentName
    @Override
    Map<String, String> defaults();

    @Override
    Map<String, QuarkusRealmOverrides> realmOverrides();

    /**
     * A realm's keys sit straight under its name, so realm-overrides.r1."KEY"=v puts KEY mapped to
     * v in realm r1's map.
     */
    interface QuarkusRealmOverrides extends FeaturesConfiguration.RealmOverrides {
        @WithParentName
        @Override
        Map<String, String> overrides();
    }
}

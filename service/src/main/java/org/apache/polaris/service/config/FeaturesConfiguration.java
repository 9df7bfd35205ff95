/*
 * Supplies raw feature settings as strings, which DefaultConfigurationStore parses, with overrides
 * keyed by realm identifier.
 */
package org.apache.polaris.service.config;

import java.util.Map;

/**
 * Feature settings: default values by configuration key, and per realm the values that override
 * them. Values are JSON.
 */
public interface FeaturesConfiguration {

    Map<String, String> defaults();

    Map<String, ? extends RealmOverrides> realmOverrides();

    interface RealmOverrides {
        Map<String, String> overrides();
    }
}

/*
 * Resolves setting values. An implementation supplies only the raw lookup by name; the default
 * methods add default values, type conversion and per-catalog overrides on top, each one calling
 * the one below it.
 */
package org.apache.polaris.core.config;

import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.entity.CatalogEntity;

/** The values of configuration settings, per realm and per catalog. */
public interface PolarisConfigurationStore {

    /** The setting's value in the realm, or null when it has none. */
    <T> T getConfiguration(RealmContext realmContext, String configName);

    /** The setting's value in the realm, or the default value. */
    default <T> T getConfiguration(RealmContext realmContext, String configName, T defaultValue) {
        T value = getConfiguration(realmContext, configName);
        return value != null ? value : defaultValue;
    }

    /** The setting's value in the realm, as the setting's type. */
    default <T> T getConfiguration(RealmContext realmContext, PolarisConfiguration<T> config) {
        // Because the default is passed down, cast sees null only when both the realm's value and
        // the default are null.
        return config.cast(getConfiguration(realmContext, config.key(), config.defaultValue()));
    }

    /**
     * The setting's value for a catalog: a catalog property with the setting's catalog key wins
     * over the realm's value.
     */
    default <T> T getConfiguration(
            RealmContext realmContext, CatalogEntity catalogEntity, PolarisConfiguration<T> config) {
        if (config.catalogConfig() != null && catalogEntity != null) {
            // Catalog properties are text, so the override goes through cast's parsing. An absent
            // property falls back to the realm's value.
            String catalogValue = catalogEntity.getPropertiesAsMap().get(config.catalogConfig());
            if (catalogValue != null) {
                return config.cast(catalogValue);
            }
        }
        return getConfiguration(realmContext, config);
    }
}

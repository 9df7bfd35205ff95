/*
 * Checks how DefaultConfigurationStore resolves a feature value: JSON defaults from the anonymous
 * FeaturesConfiguration, replaced per realm by realm overrides, and replaced in turn by a property
 * on a catalog entity.
 */
package org.apache.polaris.service.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.List;
import java.util.Map;
import org.apache.polaris.core.config.FeatureConfiguration;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.entity.CatalogEntity;
import org.junit.jupiter.api.Test;

class DefaultConfigurationStoreTest {

    private static final String KEY = FeatureConfiguration.SUPPORTED_CATALOG_STORAGE_TYPES.key();

    private final DefaultConfigurationStore store = new DefaultConfigurationStore(
            new ObjectMapper(),
            new FeaturesConfiguration() {
                @Override
                public Map<String, String> defaults() {
                    // The storage-types default is a JSON array that parses into a list, while the
                    // PLAIN value is not JSON and comes back as the raw string.
                    return Map.of(KEY, "[\"S3\"]", "PLAIN", "not json");
                }

                @Override
                public Map<String, RealmOverrides> realmOverrides() {
                    // Only realm r2 has an override, so r1 falls through to the defaults.
                    return Map.of("r2", () -> Map.of(KEY, "[\"FILE\"]"));
                }
            });

    @Test
    void aRealmOverrideWinsOverTheDefaultAndACatalogPropertyOverBoth() {
        RealmContext r1 = () -> "r1";
        RealmContext r2 = () -> "r2";
        assertEquals(List.of("S3"), store.getConfiguration(r1, FeatureConfiguration.SUPPORTED_CATALOG_STORAGE_TYPES));
        assertEquals(List.of("FILE"), store.getConfiguration(r2, FeatureConfiguration.SUPPORTED_CATALOG_STORAGE_TYPES));
        assertEquals("not json", store.getConfiguration(r1, "PLAIN"));
        // A key absent from both maps yields the feature's own default, here false.
        assertEquals(
                Boolean.FALSE,
                store.getConfiguration(r1, FeatureConfiguration.ENFORCE_PRINCIPAL_CREDENTIAL_ROTATION_REQUIRED_CHECKING));

        // The catalog property is a comma-separated string, not JSON, yet it resolves to a list
        // and beats r2's override.
        CatalogEntity catalog = new CatalogEntity.Builder()
                .setName("c")
                .addProperty(FeatureConfiguration.SUPPORTED_CATALOG_STORAGE_TYPES.catalogConfig(), "GCS,AZURE")
                .build();
        assertEquals(
                List.of("GCS", "AZURE"),
                store.getConfiguration(r2, catalog, FeatureConfiguration.SUPPORTED_CATALOG_STORAGE_TYPES));
    }
}

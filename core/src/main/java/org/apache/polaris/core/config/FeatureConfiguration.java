/*
 * Holds the server's named feature settings as constants, each with a key, a description and a
 * default. The configuration store resolves their values per realm, and also per catalog for a
 * setting that has a catalog property.
 */
package org.apache.polaris.core.config;

import java.util.List;

/** The feature settings, set with {@code polaris.features."KEY"}. */
public final class FeatureConfiguration {

    /**
     * Holds only constants and is never instantiated.
     */
    private FeatureConfiguration() {}

    public static final PolarisConfiguration<Boolean> ENFORCE_PRINCIPAL_CREDENTIAL_ROTATION_REQUIRED_CHECKING =
            PolarisConfiguration.of(
                    "ENFORCE_PRINCIPAL_CREDENTIAL_ROTATION_REQUIRED_CHECKING",
                    "Whether a principal created with credential rotation required may do nothing but rotate its"
                            + " credentials until it has done so.",
                    false);

    /**
     * The only setting here with a catalog property, so a single catalog can override it. A text
     * value such as "S3,FILE" becomes a two-element list.
     */
    public static final PolarisConfiguration<List<String>> SUPPORTED_CATALOG_STORAGE_TYPES = PolarisConfiguration.of(
            "SUPPORTED_CATALOG_STORAGE_TYPES",
            "The storage types a catalog may use. FILE stores tables in the server's file system and is meant"
                    + " for local trials and tests only.",
            List.of("S3", "GCS", "AZURE"),
            "polaris.config.supported.storage.types");

    public static final PolarisConfiguration<List<String>> SUPPORTED_CATALOG_CONNECTION_TYPES = PolarisConfiguration.of(
            "SUPPORTED_CATALOG_CONNECTION_TYPES",
            "The connection types an external catalog may use.",
            List.of("ICEBERG_REST"));
}

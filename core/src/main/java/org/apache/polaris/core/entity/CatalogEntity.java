package org.apache.polaris.core.entity;

import org.apache.polaris.core.storage.PolarisStorageConfigurationInfo;

/**
 * A catalog: its properties, the default base location of its tables and its storage settings.
 */
public class CatalogEntity extends PolarisEntity {

    public static final String DEFAULT_BASE_LOCATION_KEY = "default-base-location";
    public static final String CATALOG_TYPE_PROPERTY = "catalog_type";
    public static final String STORAGE_CONFIGURATION_INFO_PROPERTY = "storage_configuration_info";

    public CatalogEntity(PolarisBaseEntity source) {
        super(source);
    }

    public static CatalogEntity of(PolarisBaseEntity source) {
        return source == null ? null : new CatalogEntity(source);
    }

    public String getDefaultBaseLocation() {
        return getPropertiesAsMap().get(DEFAULT_BASE_LOCATION_KEY);
    }

    /** INTERNAL for a catalog this server manages, EXTERNAL for one whose tables live elsewhere. */
    public String getCatalogType() {
        return getInternalPropertiesAsMap().getOrDefault(CATALOG_TYPE_PROPERTY, "INTERNAL");
    }

    public PolarisStorageConfigurationInfo getStorageConfigurationInfo() {
        return PolarisStorageConfigurationInfo.deserialize(
                getInternalPropertiesAsMap().get(STORAGE_CONFIGURATION_INFO_PROPERTY));
    }

    public static class Builder extends BaseBuilder<CatalogEntity, Builder> {
        public Builder() {
            setType(PolarisEntityType.CATALOG);
        }

        public Builder(CatalogEntity original) {
            super(original);
        }

        public Builder setDefaultBaseLocation(String location) {
            return addProperty(DEFAULT_BASE_LOCATION_KEY, location);
        }

        public Builder setCatalogType(String catalogType) {
            return addInternalProperty(CATALOG_TYPE_PROPERTY, catalogType);
        }

        public Builder setStorageConfigurationInfo(PolarisStorageConfigurationInfo storageConfig) {
            return addInternalProperty(STORAGE_CONFIGURATION_INFO_PROPERTY, storageConfig.serialize());
        }

        @Override
        public CatalogEntity build() {
            return new CatalogEntity(buildBase());
        }
    }
}

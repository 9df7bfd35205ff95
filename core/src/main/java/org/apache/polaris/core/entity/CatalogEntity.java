/*
 * Wraps a base entity as a catalog and converts between the management API's catalog and storage
 * models and the forms kept in the entity. The default base location lives in the visible
 * properties. The catalog type, storage settings and connection are serialized into internal
 * properties. The Builder writes these values and the getters read them back. asCatalog assembles
 * the API view from the getters, while fromStorageConfigInfo and toStorageConfigInfo convert
 * storage settings in each direction.
 */
package org.apache.polaris.core.entity;

import com.fasterxml.jackson.core.JsonProcessingException;
import java.util.ArrayList;
import java.util.List;
import org.apache.polaris.core.admin.model.AwsStorageConfigInfo;
import org.apache.polaris.core.admin.model.AzureStorageConfigInfo;
import org.apache.polaris.core.admin.model.Catalog;
import org.apache.polaris.core.admin.model.ConnectionConfigInfo;
import org.apache.polaris.core.admin.model.GcpStorageConfigInfo;
import org.apache.polaris.core.admin.model.StorageConfigInfo;
import org.apache.polaris.core.storage.AwsStorageConfigurationInfo;
import org.apache.polaris.core.storage.AzureStorageConfigurationInfo;
import org.apache.polaris.core.storage.FileStorageConfigurationInfo;
import org.apache.polaris.core.storage.GcpStorageConfigurationInfo;
import org.apache.polaris.core.storage.PolarisStorageConfigurationInfo;

/**
 * A catalog: its properties, the default base location of its tables and its storage settings.
 */
public class CatalogEntity extends PolarisEntity {

    /**
     * The one key here kept in the visible properties, so it appears among the catalog's API
     * properties.
     */
    public static final String DEFAULT_BASE_LOCATION_KEY = "default-base-location";
    /**
     * This key and the next two are read from the internal properties.
     */
    public static final String CATALOG_TYPE_PROPERTY = "catalog_type";
    public static final String STORAGE_CONFIGURATION_INFO_PROPERTY = "storage_configuration_info";
    public static final String CONNECTION_CONFIG_PROPERTY = "connection_config";

    public CatalogEntity(PolarisBaseEntity source) {
        super(source);
    }

    public static CatalogEntity of(PolarisBaseEntity source) {
        // Null in gives null out, so a lookup that found nothing can be passed straight through.
        return source == null ? null : new CatalogEntity(source);
    }

    public String getDefaultBaseLocation() {
        return getPropertiesAsMap().get(DEFAULT_BASE_LOCATION_KEY);
    }

    /** INTERNAL for a catalog this server manages, EXTERNAL for one whose tables live elsewhere. */
    public String getCatalogType() {
        // A catalog with no stored type counts as INTERNAL.
        return getInternalPropertiesAsMap().getOrDefault(CATALOG_TYPE_PROPERTY, "INTERNAL");
    }

    public PolarisStorageConfigurationInfo getStorageConfigurationInfo() {
        return PolarisStorageConfigurationInfo.deserialize(
                getInternalPropertiesAsMap().get(STORAGE_CONFIGURATION_INFO_PROPERTY));
    }

    /**
     * The connection of an external catalog, as stored: its secrets replaced by references to the
     * user secrets manager.
     */
    public ConnectionConfigInfo getConnectionConfigInfo() {
        String json = getInternalPropertiesAsMap().get(CONNECTION_CONFIG_PROPERTY);
        try {
            // Returns null when no connection is stored. Malformed stored JSON is reported as an
            // unchecked IllegalStateException.
            return json == null ? null : MAPPER.readValue(json, ConnectionConfigInfo.class);
        } catch (JsonProcessingException e) {
            throw new IllegalStateException("Malformed connection configuration", e);
        }
    }

    /** The catalog as the management API shows it, without secrets. */
    public Catalog asCatalog() {
        ConnectionConfigInfo connection = getConnectionConfigInfo();
        if (connection != null && connection.authenticationParameters() != null) {
            var auth = connection.authenticationParameters();
            // Rebuilds the authentication parameters with the fourth and sixth fields set to null
            // and the rest copied, so the API view never carries those two fields.
            connection = new ConnectionConfigInfo(
                    connection.connectionType(),
                    connection.uri(),
                    connection.remoteCatalogName(),
                    new ConnectionConfigInfo.AuthenticationParameters(
                            auth.authenticationType(), auth.tokenUri(), auth.clientId(), null, auth.scopes(), null));
        }
        PolarisStorageConfigurationInfo storage = getStorageConfigurationInfo();
        // Catalog.Type.valueOf throws IllegalArgumentException when the stored type is not a
        // constant of that enum.
        return new Catalog(
                Catalog.Type.valueOf(getCatalogType()),
                getName(),
                getPropertiesAsMap(),
                storage == null ? null : toStorageConfigInfo(storage),
                connection,
                getCreateTimestamp(),
                getLastUpdateTimestamp(),
                getEntityVersion());
    }

    /** The storage settings of the management API as the catalog keeps them. */
    public static PolarisStorageConfigurationInfo fromStorageConfigInfo(StorageConfigInfo info, String defaultBaseLocation) {
        // Copied into a mutable list because the default base location may be added. A missing
        // list counts as empty.
        List<String> allowed = new ArrayList<>(info.getAllowedLocations() == null ? List.of() : info.getAllowedLocations());
        // The default base location is always allowed and never duplicated. With allowed locations
        // [A] and default B the result is [A, B]; with default A it stays [A].
        if (defaultBaseLocation != null && !allowed.contains(defaultBaseLocation)) {
            allowed.add(defaultBaseLocation);
        }
        if (info.getStorageType() == null) {
            throw new IllegalArgumentException("A storage type is required");
        }
        // Each case casts to the API subclass for its type, so a StorageConfigInfo whose class
        // does not match its type throws ClassCastException.
        return switch (info.getStorageType()) {
            case FILE -> new FileStorageConfigurationInfo(allowed);
            case S3 -> {
                AwsStorageConfigInfo aws = (AwsStorageConfigInfo) info;
                yield new AwsStorageConfigurationInfo(
                        allowed, aws.getRoleArn(), aws.getExternalId(), aws.getUserArn(), aws.getRegion());
            }
            case GCS -> new GcpStorageConfigurationInfo(allowed, ((GcpStorageConfigInfo) info).getGcsServiceAccount());
            case AZURE -> {
                AzureStorageConfigInfo azure = (AzureStorageConfigInfo) info;
                yield new AzureStorageConfigurationInfo(
                        allowed, azure.getTenantId(), azure.getMultiTenantAppName(), azure.getConsentUrl());
            }
        };
    }

    /**
     * The reverse of fromStorageConfigInfo. Any storage kind other than AWS, GCP or Azure comes
     * back as FILE, carrying only its allowed locations.
     */
    static StorageConfigInfo toStorageConfigInfo(PolarisStorageConfigurationInfo storage) {
        List<String> allowed = storage.getAllowedLocations();
        if (storage instanceof AwsStorageConfigurationInfo aws) {
            return new AwsStorageConfigInfo(allowed, aws.getRoleArn(), aws.getExternalId(), aws.getUserArn(), aws.getRegion());
        }
        if (storage instanceof GcpStorageConfigurationInfo gcp) {
            return new GcpStorageConfigInfo(allowed, gcp.getGcsServiceAccount());
        }
        if (storage instanceof AzureStorageConfigurationInfo azure) {
            return new AzureStorageConfigInfo(allowed, azure.getTenantId(), azure.getMultiTenantAppName(), azure.getConsentUrl());
        }
        return new StorageConfigInfo(StorageConfigInfo.StorageType.FILE, allowed);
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
            // Kept in serialized form; getStorageConfigurationInfo deserializes it again on each
            // read.
            return addInternalProperty(STORAGE_CONFIGURATION_INFO_PROPERTY, storageConfig.serialize());
        }

        public Builder setConnectionConfigInfo(ConnectionConfigInfo connection) {
            try {
                // Kept as JSON text, which getConnectionConfigInfo parses back.
                return addInternalProperty(CONNECTION_CONFIG_PROPERTY, MAPPER.writeValueAsString(connection));
            } catch (JsonProcessingException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public CatalogEntity build() {
            return new CatalogEntity(buildBase());
        }
    }
}

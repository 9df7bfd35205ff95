/*
 * Holds a catalog's Azure settings, bound to and from its stored JSON by Jackson: the tenant id,
 * the multi-tenant app name and the consent URL, next to the allowed locations the base class
 * keeps. The class only carries these values; nothing in it checks them.
 */
package org.apache.polaris.core.storage;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;

/** Storage in Azure Data Lake or Blob Storage, reached through the catalog's Entra tenant. */
public class AzureStorageConfigurationInfo extends PolarisStorageConfigurationInfo {

    private final String tenantId;
    private final String multiTenantAppName;
    private final String consentUrl;

    @JsonCreator
    public AzureStorageConfigurationInfo(
            @JsonProperty("allowedLocations") List<String> allowedLocations,
            @JsonProperty("tenantId") String tenantId,
            @JsonProperty("multiTenantAppName") String multiTenantAppName,
            @JsonProperty("consentUrl") String consentUrl) {
        super(allowedLocations);
        this.tenantId = tenantId;
        this.multiTenantAppName = multiTenantAppName;
        this.consentUrl = consentUrl;
    }

    @Override
    public StorageType getStorageType() {
        // AZURE covers the abfs, abfss, wasb and wasbs location prefixes.
        return StorageType.AZURE;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getMultiTenantAppName() {
        return multiTenantAppName;
    }

    public String getConsentUrl() {
        return consentUrl;
    }
}

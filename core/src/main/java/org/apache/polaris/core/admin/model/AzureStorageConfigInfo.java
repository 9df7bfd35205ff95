/*
 * Azure storage config, with tenantId, multiTenantAppName and consentUrl as bean properties.
 * Jackson picks this class for storageType "AZURE" and fills it through the no-argument
 * constructor and setters. Unset properties are left out of the output.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;

/** Azure storage, reached through an Entra tenant. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AzureStorageConfigInfo extends StorageConfigInfo {
    private String tenantId;
    private String multiTenantAppName;
    private String consentUrl;

    public AzureStorageConfigInfo() {}

    public AzureStorageConfigInfo(List<String> allowedLocations, String tenantId, String multiTenantAppName, String consentUrl) {
        // Fixes the type to AZURE, so the JSON written for this object reads back as this class.
        super(StorageType.AZURE, allowedLocations);
        this.tenantId = tenantId;
        this.multiTenantAppName = multiTenantAppName;
        this.consentUrl = consentUrl;
    }

    @JsonProperty("tenantId")
    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    @JsonProperty("multiTenantAppName")
    public String getMultiTenantAppName() {
        return multiTenantAppName;
    }

    public void setMultiTenantAppName(String multiTenantAppName) {
        this.multiTenantAppName = multiTenantAppName;
    }

    @JsonProperty("consentUrl")
    public String getConsentUrl() {
        return consentUrl;
    }

    public void setConsentUrl(String consentUrl) {
        this.consentUrl = consentUrl;
    }
}

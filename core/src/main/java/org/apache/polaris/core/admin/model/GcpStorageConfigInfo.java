/*
 * Google Cloud Storage config whose only extra property is gcsServiceAccount. Jackson builds it
 * for storageType "GCS" through the no-argument constructor and setter. A null account is left out
 * of the output.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;

/** Google Cloud Storage. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GcpStorageConfigInfo extends StorageConfigInfo {
    private String gcsServiceAccount;

    public GcpStorageConfigInfo() {}

    public GcpStorageConfigInfo(List<String> allowedLocations, String gcsServiceAccount) {
        // Fixes the type to GCS, so the written JSON reads back as this class.
        super(StorageType.GCS, allowedLocations);
        this.gcsServiceAccount = gcsServiceAccount;
    }

    @JsonProperty("gcsServiceAccount")
    public String getGcsServiceAccount() {
        return gcsServiceAccount;
    }

    public void setGcsServiceAccount(String gcsServiceAccount) {
        this.gcsServiceAccount = gcsServiceAccount;
    }
}

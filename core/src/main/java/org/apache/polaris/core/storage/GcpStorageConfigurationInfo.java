/*
 * Holds a catalog's Google Cloud Storage settings: the allowed locations, which the base class
 * keeps, and a service account, stored as given.
 */
package org.apache.polaris.core.storage;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;

/** Storage in Google Cloud Storage. */
public class GcpStorageConfigurationInfo extends PolarisStorageConfigurationInfo {

    private final String gcsServiceAccount;

    /**
     * Jackson builds instances through this constructor from the JSON fields allowedLocations and
     * gcsServiceAccount.
     */
    @JsonCreator
    public GcpStorageConfigurationInfo(
            @JsonProperty("allowedLocations") List<String> allowedLocations,
            @JsonProperty("gcsServiceAccount") String gcsServiceAccount) {
        super(allowedLocations);
        this.gcsServiceAccount = gcsServiceAccount;
    }

    @Override
    public StorageType getStorageType() {
        // Fixed, so every instance reports GCS whatever its locations.
        return StorageType.GCS;
    }

    public String getGcsServiceAccount() {
        return gcsServiceAccount;
    }
}

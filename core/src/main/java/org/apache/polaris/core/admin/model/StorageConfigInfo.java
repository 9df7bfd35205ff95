/*
 * Base storage config, and also the concrete class for FILE storage. Jackson reads the existing
 * storageType property to choose the class. Because the property is visible, its value is also
 * passed to setStorageType, so the field matches the chosen subtype. On output, the getter writes
 * it back as an ordinary property. Subclasses add their provider's fields and set the type in
 * their constructors.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import java.util.List;

/** Where a catalog's tables are stored, by storage type, and the locations they may use. */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "storageType", visible = true)
@JsonSubTypes({
    // FILE maps to this class itself, so a FILE config holds only storageType and
    // allowedLocations. For example, {"storageType": "GCS", "allowedLocations": [...],
    // "gcsServiceAccount": ...} reads as a GcpStorageConfigInfo instead.
    @JsonSubTypes.Type(value = StorageConfigInfo.class, name = "FILE"),
    @JsonSubTypes.Type(value = AwsStorageConfigInfo.class, name = "S3"),
    @JsonSubTypes.Type(value = GcpStorageConfigInfo.class, name = "GCS"),
    @JsonSubTypes.Type(value = AzureStorageConfigInfo.class, name = "AZURE")
})
public class StorageConfigInfo {

    public enum StorageType {
        S3,
        GCS,
        AZURE,
        FILE
    }

    private StorageType storageType;
    private List<String> allowedLocations;

    public StorageConfigInfo() {}

    // Subclass constructors pass their own constant here. A plain instance built in code should
    // use FILE, the only name that reads back as this class.
    public StorageConfigInfo(StorageType storageType, List<String> allowedLocations) {
        this.storageType = storageType;
        this.allowedLocations = allowedLocations;
    }

    @JsonProperty("storageType")
    public StorageType getStorageType() {
        return storageType;
    }

    public void setStorageType(StorageType storageType) {
        this.storageType = storageType;
    }

    @JsonProperty("allowedLocations")
    public List<String> getAllowedLocations() {
        return allowedLocations;
    }

    public void setAllowedLocations(List<String> allowedLocations) {
        this.allowedLocations = allowedLocations;
    }
}

/*
 * Base of a catalog's per-storage settings, turned to and from JSON by one shared ObjectMapper.
 * The storageType property that Jackson writes picks the subclass when reading, so serialize and
 * deserialize round-trip the concrete type. isLocationAllowed normalizes both sides through
 * StorageLocation before comparing, and StorageType lists the location prefixes each kind of
 * storage takes.
 */
package org.apache.polaris.core.storage;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.List;

/**
 * The storage settings of a catalog: its storage type and the locations its tables may use. They
 * are kept with the catalog as JSON.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "storageType")
@JsonSubTypes({
    // These names are the storageType values found in stored JSON; renaming one makes
    // configurations already stored under the old name fail to deserialize.
    @JsonSubTypes.Type(value = FileStorageConfigurationInfo.class, name = "FILE"),
    @JsonSubTypes.Type(value = AwsStorageConfigurationInfo.class, name = "S3"),
    @JsonSubTypes.Type(value = GcpStorageConfigurationInfo.class, name = "GCS"),
    @JsonSubTypes.Type(value = AzureStorageConfigurationInfo.class, name = "AZURE")
})
public abstract class PolarisStorageConfigurationInfo {

    // Unknown properties are ignored, so JSON carrying fields that no subclass declares still
    // loads.
    private static final ObjectMapper MAPPER =
            new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private final List<String> allowedLocations;

    protected PolarisStorageConfigurationInfo(List<String> allowedLocations) {
        // An immutable copy, or an empty list for null, so the allowed locations cannot change
        // after construction and isLocationAllowed never sees null.
        this.allowedLocations = allowedLocations == null ? List.of() : List.copyOf(allowedLocations);
    }

    // Not written as a property: the type id written under storageType already carries it.
    @JsonIgnore
    public abstract StorageType getStorageType();

    public List<String> getAllowedLocations() {
        return allowedLocations;
    }

    /**
     * Whether the location lies in one of the allowed locations. Locations are compared as paths:
     * {@code s3://bucket/a} allows {@code s3://bucket/a/b} but not {@code s3://bucket/ab}.
     */
    public boolean isLocationAllowed(String location) {
        String normalized = StorageLocation.normalize(location);
        return allowedLocations.stream()
                .map(StorageLocation::normalize)
                .anyMatch(allowed -> normalized.equals(allowed) || normalized.startsWith(allowed + "/"));
    }

    public String serialize() {
        try {
            return MAPPER.writeValueAsString(this);
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static PolarisStorageConfigurationInfo deserialize(String json) {
        try {
            // A null JSON string gives null rather than an error.
            return json == null ? null : MAPPER.readValue(json, PolarisStorageConfigurationInfo.class);
        } catch (JsonProcessingException e) {
            throw new IllegalStateException("Malformed storage configuration: " + e.getMessage(), e);
        }
    }

    /** The storage types a catalog can use. */
    public enum StorageType {
        S3("s3://", "s3a://", "s3n://"),
        GCS("gs://"),
        AZURE("abfs://", "abfss://", "wasb://", "wasbs://"),
        /**
         * FILE also takes a bare leading slash, so plain absolute paths count as local files.
         */
        FILE("file:/", "/");

        private final List<String> prefixes;

        StorageType(String... prefixes) {
            this.prefixes = List.of(prefixes);
        }

        /** The location prefixes of this storage type. */
        public List<String> getPrefixes() {
            return prefixes;
        }
    }
}

/*
 * Local file storage has no settings beyond the allowed locations, so the class only fixes its
 * type as FILE, whose prefixes are file:/ and a bare slash.
 */
package org.apache.polaris.core.storage;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;

/** Storage in the server's local file system. */
public class FileStorageConfigurationInfo extends PolarisStorageConfigurationInfo {

    @JsonCreator
    public FileStorageConfigurationInfo(@JsonProperty("allowedLocations") List<String> allowedLocations) {
        super(allowedLocations);
    }

    @Override
    public StorageType getStorageType() {
        return StorageType.FILE;
    }
}

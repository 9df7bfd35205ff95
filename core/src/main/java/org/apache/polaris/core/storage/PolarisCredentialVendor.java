package org.apache.polaris.core.storage;

import java.util.Map;
import java.util.Set;
import org.apache.polaris.core.entity.PolarisBaseEntity;

/** Storage credentials scoped to the locations of one table. */
public interface PolarisCredentialVendor {

    /**
     * Credentials for the storage of the entity's catalog that allow reading the read locations
     * and writing the write locations, as the properties a FileIO takes.
     */
    Map<String, String> getSubscopedCredsForEntity(
            PolarisBaseEntity catalog,
            boolean allowListOperation,
            Set<String> allowedReadLocations,
            Set<String> allowedWriteLocations);
}

package org.apache.polaris.core.storage;

import java.util.Map;
import java.util.Set;

/** Access to one kind of storage for the catalogs configured with it. */
public abstract class PolarisStorageIntegration<T extends PolarisStorageConfigurationInfo> {

    /**
     * Credentials that allow reading the read locations and writing the write locations, and
     * listing them when asked, as the properties a FileIO takes; none for storage that needs none.
     */
    public abstract Map<String, String> getSubscopedCreds(
            T storageConfig, boolean allowListOperation, Set<String> allowedReadLocations, Set<String> allowedWriteLocations);
}

package org.apache.polaris.service.storage;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import java.util.Map;
import java.util.Set;
import org.apache.polaris.core.storage.PolarisStorageConfigurationInfo;
import org.apache.polaris.core.storage.PolarisStorageIntegration;
import org.apache.polaris.core.storage.PolarisStorageIntegrationProvider;

/** Gives the storage integration of each storage type. */
@ApplicationScoped
public class PolarisStorageIntegrationProviderImpl implements PolarisStorageIntegrationProvider {

    private final StorageConfiguration storageConfiguration;

    @Inject
    public PolarisStorageIntegrationProviderImpl(StorageConfiguration storageConfiguration) {
        this.storageConfiguration = storageConfiguration;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends PolarisStorageConfigurationInfo> PolarisStorageIntegration<T> getStorageIntegrationForConfig(
            PolarisStorageConfigurationInfo polarisStorageConfigurationInfo) {
        PolarisStorageIntegration<?> integration = switch (polarisStorageConfigurationInfo.getStorageType()) {
            case FILE -> new PolarisStorageIntegration<PolarisStorageConfigurationInfo>() {
                @Override
                public Map<String, String> getSubscopedCreds(
                        PolarisStorageConfigurationInfo storageConfig,
                        boolean allowListOperation,
                        Set<String> allowedReadLocations,
                        Set<String> allowedWriteLocations) {
                    // The server's file system needs no credentials.
                    return Map.of();
                }
            };
            default -> throw new IllegalArgumentException(
                    "Unsupported storage type: " + polarisStorageConfigurationInfo.getStorageType());
        };
        return (PolarisStorageIntegration<T>) integration;
    }
}

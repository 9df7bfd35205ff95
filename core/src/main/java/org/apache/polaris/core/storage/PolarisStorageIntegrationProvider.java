package org.apache.polaris.core.storage;

/** Gives the storage integration that serves a catalog's storage configuration. */
public interface PolarisStorageIntegrationProvider {
    <T extends PolarisStorageConfigurationInfo> PolarisStorageIntegration<T> getStorageIntegrationForConfig(
            PolarisStorageConfigurationInfo polarisStorageConfigurationInfo);
}

/*
 * Returns the storage integration for a configuration's storage type, building it on the first
 * request with the server's own credentials and endpoints. The result is cached per type, so every
 * catalog of that type shares one instance and the credentials are resolved only once.
 */
package org.apache.polaris.service.storage;

import com.google.auth.oauth2.AccessToken;
import com.google.auth.oauth2.GoogleCredentials;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.apache.polaris.core.storage.PolarisStorageConfigurationInfo;
import org.apache.polaris.core.storage.PolarisStorageConfigurationInfo.StorageType;
import org.apache.polaris.core.storage.PolarisStorageIntegration;
import org.apache.polaris.core.storage.PolarisStorageIntegrationProvider;
import org.apache.polaris.core.storage.aws.AwsCredentialsStorageIntegration;
import org.apache.polaris.core.storage.azure.AzureCredentialsStorageIntegration;
import org.apache.polaris.core.storage.gcp.GcpCredentialsStorageIntegration;
import software.amazon.awssdk.auth.credentials.AwsBasicCredentials;
import software.amazon.awssdk.auth.credentials.AwsCredentialsProvider;
import software.amazon.awssdk.auth.credentials.DefaultCredentialsProvider;
import software.amazon.awssdk.auth.credentials.StaticCredentialsProvider;

/**
 * Gives the storage integration of each storage type, made at its first use with the server's
 * storage settings.
 */
@ApplicationScoped
public class PolarisStorageIntegrationProviderImpl implements PolarisStorageIntegrationProvider {

    private final StorageConfiguration storageConfiguration;
    /**
     * Holds one integration per storage type; the map is filled only through computeIfAbsent.
     */
    private final Map<StorageType, PolarisStorageIntegration<?>> integrations = new ConcurrentHashMap<>();

    @Inject
    public PolarisStorageIntegrationProviderImpl(StorageConfiguration storageConfiguration) {
        this.storageConfiguration = storageConfiguration;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends PolarisStorageConfigurationInfo> PolarisStorageIntegration<T> getStorageIntegrationForConfig(
            PolarisStorageConfigurationInfo polarisStorageConfigurationInfo) {
        // The cast is unchecked, so the caller's T must match the configuration class of that
        // storage type. If newIntegration throws, nothing is cached and the next request tries
        // again.
        return (PolarisStorageIntegration<T>)
                integrations.computeIfAbsent(polarisStorageConfigurationInfo.getStorageType(), this::newIntegration);
    }

    private PolarisStorageIntegration<?> newIntegration(StorageType storageType) {
        return switch (storageType) {
            // Ignores the list flag and location sets: every call returns an empty map, whatever
            // locations are asked for.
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
            // The AWS credentials provider is built once here and kept inside the cached
            // integration.
            case S3 -> new AwsCredentialsStorageIntegration(awsCredentials(), storageConfiguration.awsEndpoint());
            // This throws UncheckedIOException when no Google credentials can be found, and that
            // exception reaches the caller of getStorageIntegrationForConfig.
            case GCS -> new GcpCredentialsStorageIntegration(gcpCredentials(), storageConfiguration.gcpEndpoint());
            // Azure gets the account-key map exactly as configured; the map is empty by default.
            case AZURE -> new AzureCredentialsStorageIntegration(
                    storageConfiguration.azureAccountKeys(), storageConfiguration.azureEndpoint());
        };
    }

    /** The configured access key, else the AWS SDK's default credentials. */
    private AwsCredentialsProvider awsCredentials() {
        // Both halves are needed: an access key without its secret key, or a secret key without
        // its access key, falls back to the default provider.
        if (storageConfiguration.awsAccessKey().isPresent() && storageConfiguration.awsSecretKey().isPresent()) {
            return StaticCredentialsProvider.create(AwsBasicCredentials.create(
                    storageConfiguration.awsAccessKey().get(), storageConfiguration.awsSecretKey().get()));
        }
        return DefaultCredentialsProvider.builder().build();
    }

    /** The configured access token for its lifespan (an hour unless set), else Google's application default. */
    private GoogleCredentials gcpCredentials() {
        if (storageConfiguration.gcpAccessToken().isPresent()) {
            // The expiry is fixed once, at the first GCS request; with the default hour, a token
            // first used at noon is stamped to expire at one.
            Duration lifespan = storageConfiguration.gcpAccessTokenLifespan().orElse(Duration.ofHours(1));
            return GoogleCredentials.create(new AccessToken(
                    storageConfiguration.gcpAccessToken().get(), new Date(System.currentTimeMillis() + lifespan.toMillis())));
        }
        try {
            // Application default credentials come from the environment, such as
            // GOOGLE_APPLICATION_CREDENTIALS or the metadata server.
            return GoogleCredentials.getApplicationDefault();
        } catch (IOException e) {
            // The exception is wrapped as unchecked so it can leave the computeIfAbsent mapping
            // function, which cannot throw a checked exception.
            throw new UncheckedIOException("No Google credentials: " + e.getMessage(), e);
        }
    }
}

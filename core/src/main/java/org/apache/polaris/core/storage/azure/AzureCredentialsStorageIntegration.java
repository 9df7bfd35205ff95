/*
 * Turns the read and write locations of a request into Azure FileIO properties. For each storage
 * account host it finds the one container the locations name, signs a container SAS with that
 * account's shared key from the constructor's map, and returns the token with its expiry. When an
 * emulator endpoint is set, it also returns a connection string. The map of keys and the optional
 * endpoint are fixed at construction and shared by all calls, and the method keeps no other state.
 */
package org.apache.polaris.core.storage.azure;

import com.azure.storage.blob.BlobContainerClientBuilder;
import com.azure.storage.blob.sas.BlobContainerSasPermission;
import com.azure.storage.blob.sas.BlobServiceSasSignatureValues;
import com.azure.storage.common.StorageSharedKeyCredential;
import java.net.URI;
import java.time.Duration;
import java.time.OffsetDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import org.apache.polaris.core.storage.AzureStorageConfigurationInfo;
import org.apache.polaris.core.storage.PolarisStorageIntegration;

/**
 * Azure storage: a SAS token for the container of the given locations, signed with the shared key
 * of its storage account, that allows reading and listing, and writing where asked.
 */
public class AzureCredentialsStorageIntegration extends PolarisStorageIntegration<AzureStorageConfigurationInfo> {

    /**
     * Every token, and the expiry reported with it, lasts this long from the moment of the call.
     */
    private static final Duration SAS_LIFESPAN = Duration.ofHours(1);

    private final Map<String, String> accountKeys;
    private final Optional<URI> endpoint;

    /**
     * @param accountKeys the shared keys of the storage accounts, by account name
     * @param endpoint the Blob endpoint of an emulator that serves its accounts under their name
     */
    public AzureCredentialsStorageIntegration(Map<String, String> accountKeys, Optional<URI> endpoint) {
        this.accountKeys = accountKeys;
        this.endpoint = endpoint;
    }

    @Override
    public Map<String, String> getSubscopedCreds(
            AzureStorageConfigurationInfo storageConfig,
            boolean allowListOperation,
            Set<String> allowedReadLocations,
            Set<String> allowedWriteLocations) {
        // one SAS per account host (the key of Azure FileIO settings), for the one container there
        Map<String, String> containerByHost = new HashMap<>();
        // Read and write locations go through the same parse, so a write location also adds its
        // container; two empty sets yield an empty result.
        for (Set<String> locations : List.of(allowedReadLocations, allowedWriteLocations)) {
            for (String location : locations) {
                String authority = location.substring(location.indexOf("://") + 3).split("/", 2)[0];
                String[] containerAndHost = authority.split("@", 2);
                if (containerAndHost.length < 2) {
                    throw new IllegalArgumentException("No container in Azure location " + location);
                }
                // A SAS covers one container, so a second, different container on the same host is
                // rejected, while the same container named again is accepted.
                String other = containerByHost.putIfAbsent(containerAndHost[1], containerAndHost[0]);
                if (other != null && !other.equals(containerAndHost[0])) {
                    throw new IllegalArgumentException(
                            "Locations in more than one container of " + containerAndHost[1] + ": " + locations);
                }
            }
        }
        // These are the letters of a SAS permission string: reads alone give r, and any write
        // location widens it to racwd (read, add, create, write, delete); listing appends l, so
        // reads with listing give rl.
        String permissions = (allowedWriteLocations.isEmpty() ? "r" : "racwd") + (allowListOperation ? "l" : "");
        // Computed once, so every host's token and its expires-at value agree.
        OffsetDateTime expiry = OffsetDateTime.now().plus(SAS_LIFESPAN);
        Map<String, String> properties = new HashMap<>();
        containerByHost.forEach((host, container) -> {
            // The account is the host's first label: acct for acct.dfs.core.windows.net.
            String account = host.split("\\.", 2)[0];
            String key = accountKeys.get(account);
            if (key == null) {
                throw new IllegalArgumentException("No shared key of the Azure storage account " + account);
            }
            String accountEndpoint = endpoint.map(uri -> uri.toString().replaceAll("/+$", "") + "/" + account)
                    .orElse("https://" + host);
            String sas = new BlobContainerClientBuilder()
                    .endpoint(accountEndpoint)
                    .containerName(container)
                    .credential(new StorageSharedKeyCredential(account, key))
                    .buildClient()
                    .generateSas(new BlobServiceSasSignatureValues(expiry, BlobContainerSasPermission.parse(permissions)));
            properties.put("adls.sas-token." + host, sas);
            // Milliseconds since the epoch, from the same expiry the token was signed with.
            properties.put("adls.sas-token-expires-at-ms." + host, Long.toString(expiry.toInstant().toEpochMilli()));
            // Only with an emulator, which is reached through this URL rather than through the
            // host in the location.
            endpoint.ifPresent(uri -> properties.put("adls.connection-string." + host, accountEndpoint));
        });
        return properties;
    }
}

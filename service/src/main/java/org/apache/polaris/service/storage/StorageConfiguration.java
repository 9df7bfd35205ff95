/*
 * Holds the server's own cloud credentials and endpoint overrides. Every setting is optional; when
 * credentials are missing, the storage integration provider falls back to each cloud's default
 * credentials.
 */
package org.apache.polaris.service.storage;

import java.net.URI;
import java.time.Duration;
import java.util.Map;
import java.util.Optional;

/** The server's own cloud credentials, used to make the scoped credentials it vends. */
public interface StorageConfiguration {

    /**
     * Used only together with gcpAccessToken; the lifespan is one hour when absent.
     */
    Optional<Duration> gcpAccessTokenLifespan();

    Optional<String> gcpAccessToken();

    /**
     * Used only when awsSecretKey is also present.
     */
    Optional<String> awsAccessKey();

    Optional<String> awsSecretKey();

    /** The endpoint of S3 and STS for a store other than AWS; AWS's own endpoints when empty. */
    default Optional<URI> awsEndpoint() {
        return Optional.empty();
    }

    /** The endpoint of the GCS JSON API and of the token exchange; Google's own when empty. */
    default Optional<URI> gcpEndpoint() {
        return Optional.empty();
    }

    /**
     * The Blob endpoint of an Azure Storage emulator that serves its accounts under their name as
     * path ({@code <endpoint>/<account>}); each account's own host when empty.
     */
    default Optional<URI> azureEndpoint() {
        return Optional.empty();
    }

    /** The shared keys of the Azure storage accounts, by account name; they sign the SAS tokens. */
    default Map<String, String> azureAccountKeys() {
        return Map.of();
    }
}

/*
 * Binds polaris.storage to StorageConfiguration. It holds optional endpoint URIs for AWS, GCP and
 * Azure, each empty when unset, and a string map for Azure account keys.
 */
package org.apache.polaris.service.quarkus.storage;

import io.smallrye.config.ConfigMapping;
import java.net.URI;
import java.util.Map;
import java.util.Optional;
import org.apache.polaris.service.storage.StorageConfiguration;

@ConfigMapping(prefix = "polaris.storage")
public interface QuarkusStorageConfiguration extends StorageConfiguration {

    @Override
    Optional<URI> awsEndpoint();

    @Override
    Optional<URI> gcpEndpoint();

    @Override
    Optional<URI> azureEndpoint();

    @Override
    Map<String, String> azureAccountKeys();
}

package org.apache.polaris.service.storage;

import java.time.Duration;
import java.util.Optional;

/** The server's own cloud credentials, used to make the scoped credentials it vends. */
public interface StorageConfiguration {

    Optional<Duration> gcpAccessTokenLifespan();

    Optional<String> gcpAccessToken();

    Optional<String> awsAccessKey();

    Optional<String> awsSecretKey();
}

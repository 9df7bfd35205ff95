package org.apache.polaris.service.quarkus.storage;

import io.smallrye.config.ConfigMapping;
import org.apache.polaris.service.storage.StorageConfiguration;

@ConfigMapping(prefix = "polaris.storage")
public interface QuarkusStorageConfiguration extends StorageConfiguration {}

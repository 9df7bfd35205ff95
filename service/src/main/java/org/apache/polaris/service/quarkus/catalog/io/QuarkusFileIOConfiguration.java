/*
 * Maps polaris.file-io.type; it has no default, so it must be set for startup to succeed.
 */
package org.apache.polaris.service.quarkus.catalog.io;

import io.smallrye.config.ConfigMapping;

@ConfigMapping(prefix = "polaris.file-io")
public interface QuarkusFileIOConfiguration {

    /** The FileIO factory to use. */
    String type();
}

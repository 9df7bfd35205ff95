package org.apache.polaris.extension.persistence.impl.eclipselink;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;
import java.nio.file.Path;
import java.util.Optional;

/** Settings of the eclipse-link persistence. */
@ConfigMapping(prefix = "polaris.persistence.eclipselink")
public interface EclipseLinkConfiguration {

    /** A persistence.xml file to read instead of the one the program ships. */
    Optional<Path> configurationFile();

    /** The persistence unit of that file to use. */
    @WithDefault("catalog")
    String persistenceUnit();
}

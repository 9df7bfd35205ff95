/*
 * Binds polaris.reserved-properties into the ReservedProperties contract. Property keys that begin
 * with one of the listed prefixes are treated as reserved; the list defaults to the single prefix
 * "polaris.", and the allowlist always returns an empty immutable set.
 */
package org.apache.polaris.service.quarkus.config;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;
import java.util.List;
import java.util.Set;
import org.apache.polaris.service.config.ReservedProperties;

@ConfigMapping(prefix = "polaris.reserved-properties")
public interface QuarkusReservedProperties extends ReservedProperties {

    /** No reserved key is allowed unless configured. */
    @Override
    default Set<String> allowlist() {
        return Set.of();
    }

    @WithDefault("polaris.")
    @Override
    List<String> prefixes();
}

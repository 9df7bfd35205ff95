/*
 * Binds polaris.metrics: the common tags that QuarkusProducers applies to every meter, and the
 * realm-tag switch read by RealmIdTagContributor and QuarkusValueExpressionResolver.
 */
package org.apache.polaris.service.quarkus.metrics;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;
import java.util.Map;

@ConfigMapping(prefix = "polaris.metrics")
public interface QuarkusMetricsConfiguration {

    /** Tags added to every metric. */
    Map<String, String> tags();

    /** The tag of a request's realm. */
    RealmIdTag realmIdTag();

    interface RealmIdTag {

        /** Whether HTTP server metrics are tagged by realm. */
        @WithDefault("false")
        boolean enabled();
    }
}

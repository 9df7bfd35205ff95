/*
 * Binds polaris.persistence: the back-end type that selects the MetaStoreManagerFactory bean,
 * optional root credentials per realm, and whether realms are bootstrapped at start.
 */
package org.apache.polaris.service.quarkus.persistence;

import io.smallrye.config.ConfigMapping;
import java.util.Map;

@ConfigMapping(prefix = "polaris.persistence")
public interface QuarkusPersistenceConfiguration {

    /** The persistence back end: in-memory, relational-jdbc or eclipse-link. */
    String type();

    /**
     * Root credentials for realms bootstrapped at start, by realm, as {@code clientId,clientSecret}.
     * A realm without an entry gets generated credentials.
     */
    Map<String, String> bootstrapCredentials();

    /** Whether the configured realms are bootstrapped at start: data kept in memory is not kept. */
    default boolean isAutoBootstrap() {
        // The match is exact and case-sensitive: only "in-memory" returns true, and any other
        // type, such as "relational-jdbc", turns bootstrap off.
        return "in-memory".equals(type());
    }
}

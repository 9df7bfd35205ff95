/*
 * Binds polaris.realm-context: type names the resolver bean that QuarkusProducers selects, and the
 * rest, such as the realm list, comes from RealmContextConfiguration.
 */
package org.apache.polaris.service.quarkus.context;

import io.smallrye.config.ConfigMapping;
import org.apache.polaris.service.context.RealmContextConfiguration;

@ConfigMapping(prefix = "polaris.realm-context")
public interface QuarkusRealmContextConfiguration extends RealmContextConfiguration {

    /** The realm context resolver to use. */
    String type();
}

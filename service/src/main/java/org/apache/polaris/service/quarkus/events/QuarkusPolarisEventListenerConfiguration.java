/*
 * Binds polaris.event-listener.type, naming the listener bean QuarkusProducers selects; it is
 * readable during static initialisation.
 */
package org.apache.polaris.service.quarkus.events;

import io.quarkus.runtime.annotations.StaticInitSafe;
import io.smallrye.config.ConfigMapping;

@StaticInitSafe
@ConfigMapping(prefix = "polaris.event-listener")
public interface QuarkusPolarisEventListenerConfiguration {

    /** The event listener to use. */
    String type();
}

package org.apache.polaris.service.events;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.ApplicationScoped;

/** Ignores all events. */
@ApplicationScoped
@Identifier("no-op")
public class NoOpPolarisEventListener extends PolarisEventListener {}

/*
 * Binds polaris.readiness; its single switch decides whether a severe readiness finding stops
 * startup.
 */
package org.apache.polaris.service.quarkus.config;

import io.quarkus.runtime.annotations.StaticInitSafe;
import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;

/**
 * StaticInitSafe lets Quarkus read this mapping during static initialisation.
 */
@StaticInitSafe
@ConfigMapping(prefix = "polaris.readiness")
public interface QuarkusReadinessConfiguration {

    /** Whether the server starts although a production readiness check found a severe issue. */
    @WithDefault("false")
    boolean ignoreSevereIssues();
}

/*
 * When the management interface starts, adds GET routes for /healthcheck and /metrics to its
 * router. Each route reroutes to the health or metrics path under the configured management root.
 */
package org.apache.polaris.service.quarkus.legacy;

import io.quarkus.vertx.http.ManagementInterface;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.event.Observes;
import org.eclipse.microprofile.config.inject.ConfigProperty;

/**
 * Serves the older management paths {@code /healthcheck} and {@code /metrics} on the management
 * interface as the current health and metrics routes under its root path.
 */
@ApplicationScoped
public class LegacyManagementEndpoints {

    public void registerLegacyManagementRoutes(
            @Observes ManagementInterface managementInterface,
            @ConfigProperty(name = "quarkus.management.root-path") String rootPath) {
        // Runs of slashes collapse, so the root has exactly one leading and one trailing slash.
        // Both "q" and "/q/" give "/q/", which sends /healthcheck to /q/health.
        String root = ("/" + rootPath + "/").replaceAll("/+", "/");
        managementInterface.router().get("/healthcheck").handler(rc -> rc.reroute(root + "health"));
        managementInterface.router().get("/metrics").handler(rc -> rc.reroute(root + "metrics"));
    }
}

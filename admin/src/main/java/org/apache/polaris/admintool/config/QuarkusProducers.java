/*
 * CDI producers for the beans the commands depend on. They supply the metastore factory chosen by
 * configuration, a single shared diagnostics instance, and a storage integration provider that
 * refuses every request. The MetaStoreManagerFactory injected into BaseCommand comes from here.
 */
package org.apache.polaris.admintool.config;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.Produces;
import org.apache.polaris.core.PolarisDiagnostics;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.core.storage.PolarisStorageConfigurationInfo;
import org.apache.polaris.core.storage.PolarisStorageIntegration;
import org.apache.polaris.core.storage.PolarisStorageIntegrationProvider;
import org.eclipse.microprofile.config.inject.ConfigProperty;

public class QuarkusProducers {

    /** The persistence named by {@code polaris.persistence.type}. */
    @Produces
    MetaStoreManagerFactory metaStoreManagerFactory(
            @ConfigProperty(name = "polaris.persistence.type") String persistenceType,
            @Any Instance<MetaStoreManagerFactory> metaStoreManagerFactories) {
        // Selects, among all factory beans, the one whose @Identifier equals
        // polaris.persistence.type, for example "eclipse-link" as EclipseLinkIT sets it. If no
        // bean matches, or more than one does, Instance.get throws.
        return metaStoreManagerFactories.select(Identifier.Literal.of(persistenceType)).get();
    }

    @Produces
    @ApplicationScoped
    PolarisDiagnostics polarisDiagnostics() {
        // Application scope gives every injection point the same instance. The other producers
        // here have no scope, so each injection point gets a new object.
        return new PolarisDiagnostics();
    }

    /** The admin tool reaches no storage: any request for a storage integration is refused. */
    @Produces
    PolarisStorageIntegrationProvider storageIntegrationProvider() {
        return new PolarisStorageIntegrationProvider() {
            @Override
            public <T extends PolarisStorageConfigurationInfo> PolarisStorageIntegration<T> getStorageIntegrationForConfig(
                    PolarisStorageConfigurationInfo config) {
                // Throws on every call. A bootstrap or purge path that asked for storage access
                // would fail with this message instead of reaching a store.
                throw new UnsupportedOperationException("The admin tool does not access storage");
            }
        };
    }
}

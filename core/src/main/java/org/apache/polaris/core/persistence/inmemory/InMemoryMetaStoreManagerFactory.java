/*
 * Hands out one metastore manager per realm identifier, each backed by its own fresh in-memory
 * persistence, so realms never share data and all of it is lost when the process ends. The
 * injected diagnostics and storage integration provider are shared by every realm's manager.
 */
package org.apache.polaris.core.persistence.inmemory;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import java.time.Clock;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.apache.polaris.core.PolarisDiagnostics;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.TransactionalMetaStoreManager;
import org.apache.polaris.core.storage.PolarisStorageIntegrationProvider;

/** Keeps each realm's metastore in memory: nothing outlives the process. */
@ApplicationScoped
@Identifier("in-memory")
public class InMemoryMetaStoreManagerFactory implements MetaStoreManagerFactory {

    @Inject PolarisDiagnostics diagnostics;
    @Inject PolarisStorageIntegrationProvider storageIntegrationProvider;

    /**
     * Keyed by realm identifier; a concurrent map, so requests for different realms can create
     * managers at the same time.
     */
    private final Map<String, PolarisMetaStoreManager> metaStoreManagers = new ConcurrentHashMap<>();

    @Override
    public PolarisMetaStoreManager getOrCreateMetaStoreManager(RealmContext realmContext) {
        // computeIfAbsent on the concurrent map creates the manager at most once per realm even
        // when two requests race, so both get the same in-memory store.
        return metaStoreManagers.computeIfAbsent(
                realmContext.getRealmIdentifier(),
                realm -> new TransactionalMetaStoreManager(
                        new InMemoryPersistence(), diagnostics, storageIntegrationProvider, Clock.systemUTC()));
    }
}

/*
 * Caches one entity manager per realm identifier, each built over the metastore manager the
 * factory gives that realm, for the life of this application-scoped bean.
 */
package org.apache.polaris.service.config;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.core.persistence.PolarisEntityManager;

/** Gives each realm its entity manager, made once per realm. */
@ApplicationScoped
public class RealmEntityManagerFactory {

    private final MetaStoreManagerFactory metaStoreManagerFactory;
    private final Map<String, PolarisEntityManager> entityManagers = new ConcurrentHashMap<>();

    @Inject
    public RealmEntityManagerFactory(MetaStoreManagerFactory metaStoreManagerFactory) {
        this.metaStoreManagerFactory = metaStoreManagerFactory;
    }

    public PolarisEntityManager getOrCreateEntityManager(RealmContext realmContext) {
        // computeIfAbsent on the concurrent map builds a manager at most once per identifier, even
        // when first requests race, and later calls get the cached one. The full realm context is
        // passed to the metastore factory.
        return entityManagers.computeIfAbsent(
                realmContext.getRealmIdentifier(),
                realm -> new PolarisEntityManager(metaStoreManagerFactory.getOrCreateMetaStoreManager(realmContext)));
    }
}

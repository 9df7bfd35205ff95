/*
 * Hands each realm a metastore manager backed by JPA. The first request for a realm builds a
 * TransactionalMetaStoreManager over an EclipseLinkPersistence for that realm and caches it. All
 * realms share one entity manager factory, created on first need from the injected datasource and
 * configuration, and closed when the bean is destroyed. Realms are kept apart by the realm column
 * each persistence writes, not by separate factories.
 */
package org.apache.polaris.extension.persistence.impl.eclipselink;

import io.smallrye.common.annotation.Identifier;
import jakarta.annotation.PreDestroy;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.inject.Instance;
import jakarta.inject.Inject;
import jakarta.persistence.EntityManagerFactory;
import jakarta.persistence.Persistence;
import java.io.UncheckedIOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.time.Clock;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.sql.DataSource;
import org.apache.polaris.core.PolarisDiagnostics;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.TransactionalMetaStoreManager;
import org.apache.polaris.core.storage.PolarisStorageIntegrationProvider;
import org.eclipse.persistence.config.PersistenceUnitProperties;

/**
 * Keeps each realm's metastore in a database through JPA, on the persistence unit of the
 * persistence.xml that the program ships (or {@code polaris.persistence.eclipselink.configuration-file}),
 * with the connections of the program's datasource ({@code quarkus.datasource.*}).
 */
@ApplicationScoped
@Identifier("eclipse-link")
public class EclipseLinkMetaStoreManagerFactory implements MetaStoreManagerFactory {

    @Inject PolarisDiagnostics diagnostics;
    @Inject PolarisStorageIntegrationProvider storageIntegrationProvider;
    @Inject EclipseLinkConfiguration configuration;
    /** Looked up when first used: a datasource without a URL is inactive, and fine while unused. */
    @Inject Instance<DataSource> dataSource;

    /**
     * Keyed by realm identifier; computeIfAbsent makes each realm's manager only once, even when
     * requests race.
     */
    private final Map<String, PolarisMetaStoreManager> metaStoreManagers = new ConcurrentHashMap<>();
    private EntityManagerFactory entityManagerFactory;

    @Override
    public PolarisMetaStoreManager getOrCreateMetaStoreManager(RealmContext realmContext) {
        return metaStoreManagers.computeIfAbsent(
                realmContext.getRealmIdentifier(),
                realm -> new TransactionalMetaStoreManager(
                        new EclipseLinkPersistence(entityManagerFactory(), realm),
                        diagnostics,
                        storageIntegrationProvider,
                        Clock.systemUTC()));
    }

    /**
     * Synchronized so that concurrent first callers create only one factory; close takes the same
     * lock.
     */
    private synchronized EntityManagerFactory entityManagerFactory() {
        if (entityManagerFactory == null) {
            Map<String, Object> properties = new HashMap<>();
            // The datasource is resolved here, on first use, not at injection.
            properties.put(PersistenceUnitProperties.NON_JTA_DATASOURCE, dataSource.get());
            // The path is made absolute first so that its parent folders exist to walk up.
            configuration.configurationFile().map(Path::toAbsolutePath).ifPresent(file -> {
                // found through a class loader, by its path from the root of a persistence archive: the
                // folder above the file's own
                Path folder = file.getParent();
                properties.put(
                        PersistenceUnitProperties.ECLIPSELINK_PERSISTENCE_XML,
                        folder.getFileName() + "/" + file.getFileName());
                properties.put(PersistenceUnitProperties.CLASSLOADER, classLoaderOf(folder.getParent()));
            });
            // The unit named in the configuration, catalog by default, is looked up in the shipped
            // file or in the one named above.
            entityManagerFactory = Persistence.createEntityManagerFactory(configuration.persistenceUnit(), properties);
        }
        return entityManagerFactory;
    }

    /** A class loader that finds the files below the folder besides the program's classes. */
    private static ClassLoader classLoaderOf(Path folder) {
        try {
            // The parent is the context class loader, so the program's classes and shipped
            // resources stay reachable alongside the folder's files.
            return new URLClassLoader(
                    new URL[] {folder.toUri().toURL()}, Thread.currentThread().getContextClassLoader());
        } catch (MalformedURLException e) {
            throw new UncheckedIOException(e);
        }
    }

    @PreDestroy
    synchronized void close() {
        // There is nothing to close if no realm ever used the database.
        if (entityManagerFactory != null) {
            entityManagerFactory.close();
        }
    }
}

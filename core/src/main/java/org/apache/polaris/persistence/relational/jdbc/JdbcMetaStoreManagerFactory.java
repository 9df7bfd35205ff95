/*
 * Hands out one metastore manager per realm: a TransactionalMetaStoreManager over a
 * JdbcBasePersistence bound to that realm, the shared datasource and the configured retry count.
 * Each manager is cached for the life of the bean. Bootstrapping applies the bundled schema before
 * the inherited bootstrap runs, so the tables exist before any realm data is written.
 */
package org.apache.polaris.persistence.relational.jdbc;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.inject.Instance;
import jakarta.inject.Inject;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.Clock;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.sql.DataSource;
import org.apache.polaris.core.PolarisDiagnostics;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.entity.PolarisPrincipalSecrets;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.TransactionalMetaStoreManager;
import org.apache.polaris.core.persistence.bootstrap.RootCredentials;
import org.apache.polaris.core.storage.PolarisStorageIntegrationProvider;

/**
 * Keeps the metastores of all realms in the database of the Quarkus datasource
 * ({@code quarkus.datasource.*}). Bootstrapping a realm first creates the tables that are missing.
 */
@ApplicationScoped
@Identifier("relational-jdbc")
public class JdbcMetaStoreManagerFactory implements MetaStoreManagerFactory {

    @Inject PolarisDiagnostics diagnostics;
    @Inject PolarisStorageIntegrationProvider storageIntegrationProvider;
    /** Looked up only when used: the datasource is inactive while no JDBC URL is configured. */
    @Inject Instance<DataSource> dataSource;
    @Inject RelationalJdbcConfiguration configuration;

    /**
     * Keyed by realm identifier; computeIfAbsent builds at most one manager per realm even when
     * requests race.
     */
    private final Map<String, PolarisMetaStoreManager> metaStoreManagers = new ConcurrentHashMap<>();

    @Override
    public PolarisMetaStoreManager getOrCreateMetaStoreManager(RealmContext realmContext) {
        return metaStoreManagers.computeIfAbsent(
                realmContext.getRealmIdentifier(),
                realm -> new TransactionalMetaStoreManager(
                        new JdbcBasePersistence(dataSource.get(), realm, configuration.maxRetries()),
                        diagnostics,
                        storageIntegrationProvider,
                        Clock.systemUTC()));
    }

    @Override
    public PolarisPrincipalSecrets bootstrapRealm(String realm, RootCredentials rootCredentials) {
        // Runs on every bootstrap, so schema.sql must succeed against a database that already has
        // the tables.
        applySchema(dataSource.get());
        return MetaStoreManagerFactory.super.bootstrapRealm(realm, rootCredentials);
    }

    static void applySchema(DataSource dataSource) {
        // schema.sql is resolved relative to this class's package on the classpath and is sent as
        // one string in a single execute call.
        try (InputStream in = JdbcMetaStoreManagerFactory.class.getResourceAsStream("schema.sql");
                Connection connection = dataSource.getConnection();
                Statement statement = connection.createStatement()) {
            statement.execute(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | SQLException e) {
            // A failed read and a failed statement surface as the same unchecked exception, thrown
            // before super.bootstrapRealm runs.
            throw new IllegalStateException("The schema could not be applied: " + e.getMessage(), e);
        }
    }
}

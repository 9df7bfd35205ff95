/*
 * Tests the transactional manager over JDBC persistence against a live PostgreSQL database,
 * checking optimistic versioning and nested transactions where the SQL runs. Each test instance
 * works in a realm of its own: setUp applies the schema, then bootstraps root, and the after-each
 * purge removes that realm again. The persistence object is kept next to the manager so that tests
 * can call writeEntity and runInTransaction directly, below the manager's own checks.
 */
package org.apache.polaris.persistence.relational.jdbc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.time.Clock;
import java.util.List;
import java.util.Map;
import org.apache.polaris.core.PolarisDiagnostics;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisEntity;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.persistence.ConcurrentEntityUpdateException;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.TransactionalMetaStoreManager;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.postgresql.ds.PGSimpleDataSource;

/**
 * Runs against the PostgreSQL database named by the system properties {@code test.jdbc.url},
 * {@code test.jdbc.username} and {@code test.jdbc.password} (by default the local one that
 * {@code .ci/run} prepares), in a realm of its own that it purges at the end.
 */
class JdbcBasePersistenceTest {

    /**
     * Named from the nanosecond clock, so each test instance gets a distinct realm and runs
     * sharing one database do not see each other's rows.
     */
    private final String realm = "test-" + System.nanoTime();
    private PolarisMetaStoreManager manager;
    private JdbcBasePersistence persistence;

    @BeforeEach
    void setUp() {
        PGSimpleDataSource dataSource = new PGSimpleDataSource();
        dataSource.setURL(System.getProperty("test.jdbc.url", "jdbc:postgresql://localhost:5432/catalog"));
        dataSource.setUser(System.getProperty("test.jdbc.username", "catalog"));
        dataSource.setPassword(System.getProperty("test.jdbc.password", "catalog"));
        // Runs before every test against the same database, so it has to succeed when the schema
        // is already there.
        JdbcMetaStoreManagerFactory.applySchema(dataSource);
        persistence = new JdbcBasePersistence(dataSource, realm, 0);
        manager = new TransactionalMetaStoreManager(persistence, new PolarisDiagnostics(), null, Clock.systemUTC());
        manager.bootstrap("root", "s3cr3t");
    }

    @AfterEach
    void purge() {
        manager.purge();
    }

    /**
     * Sets no catalog or parent id; the lookups below use catalog id 0.
     */
    private PolarisBaseEntity namespace(String name) {
        return new PolarisEntity.Builder()
                .setType(PolarisEntityType.NAMESPACE)
                .setId(manager.generateNewEntityId())
                .setName(name)
                .build();
    }

    @Test
    void aStaleUpdateLoses() {
        PolarisBaseEntity read = manager.createEntities(List.of(namespace("ns"))).get(0);
        // The read is taken at version 1; this update stores version 2 with owner "first".
        manager.updateEntityIfNotChanged(
                new PolarisEntity.Builder(read).setProperties(Map.of("owner", "first")).build());
        // The manager refuses a second update built from the version-1 read.
        assertThrows(
                ConcurrentEntityUpdateException.class,
                () -> manager.updateEntityIfNotChanged(
                        new PolarisEntity.Builder(read).setProperties(Map.of("owner", "second")).build()));
        // A writer that read version 1 before the first update committed: the UPDATE itself refuses.
        PolarisBaseEntity stale = new PolarisEntity.Builder(read)
                .setEntityVersion(2)
                .setProperties(Map.of("owner", "third"))
                .build();
        // The last argument is the entity as this writer last saw it, at version 1. The stored row
        // is already at version 2, so the write goes through no manager check and still fails.
        assertThrows(ConcurrentEntityUpdateException.class, () -> persistence.writeEntity(stale, false, read));
        PolarisBaseEntity stored = manager.loadEntity(read.getCatalogId(), read.getId());
        // Neither refused write changed the row: it still holds the first update's version and
        // owner.
        assertEquals(2, stored.getEntityVersion());
        assertEquals("first", PolarisEntity.of(stored).getPropertiesAsMap().get("owner"));
    }

    @Test
    void aFailedTransactionLeavesNothingAndNestedOnesJoinIt() {
        PolarisBaseEntity outer = namespace("outer");
        PolarisBaseEntity inner = namespace("inner");
        // The inner runInTransaction joins the outer transaction instead of committing on its own.
        // Its write is visible inside the outer block and is rolled back with it when the lambda
        // throws.
        assertThrows(IllegalStateException.class, () -> persistence.runInTransaction(() -> {
            persistence.writeEntity(outer, false, null);
            persistence.runInTransaction(() -> {
                persistence.writeEntity(inner, false, null);
                return null;
            });
            assertNotNull(persistence.lookupEntity(0, inner.getId()));
            throw new IllegalStateException("abort");
        }));
        // The abort removed both writes, including the inner one that was already visible.
        assertNull(persistence.lookupEntity(0, outer.getId()));
        assertNull(persistence.lookupEntity(0, inner.getId()));
    }
}

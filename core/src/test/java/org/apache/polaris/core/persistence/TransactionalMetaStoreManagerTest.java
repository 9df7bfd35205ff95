/*
 * Tests the transactional metastore manager over in-memory persistence, with a fresh manager for
 * each test. The tests cover bootstrap and purge, batch creation, versioned updates, drops that
 * leave cleanup tasks, secret rotation and root credential parsing. The namespace helper draws
 * entity ids from that same manager, so it only works after setUp has run. Tests that read
 * principals or grants bootstrap first. The update test works on a realm that was never
 * bootstrapped.
 */
package org.apache.polaris.core.persistence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Clock;
import java.util.List;
import java.util.Map;
import org.apache.polaris.core.PolarisDiagnostics;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisEntity;
import org.apache.polaris.core.entity.PolarisEntitySubType;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.entity.PolarisPrincipalSecrets;
import org.apache.polaris.core.entity.PolarisPrivilege;
import org.apache.polaris.core.entity.PrincipalEntity;
import org.apache.polaris.core.persistence.bootstrap.RootCredentials;
import org.apache.polaris.core.persistence.inmemory.InMemoryPersistence;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TransactionalMetaStoreManagerTest {

    /**
     * Replaced before every test, so no entity, grant or task carries over from one test to the
     * next.
     */
    private PolarisMetaStoreManager manager;

    @BeforeEach
    void setUp() {
        manager = new TransactionalMetaStoreManager(
                new InMemoryPersistence(), new PolarisDiagnostics(), null, Clock.systemUTC());
    }

    /**
     * Builds a namespace entity without storing it. Catalog and parent ids are separate arguments
     * so that a test can nest one namespace under another by passing the first one's id as parent.
     */
    private PolarisBaseEntity namespace(long catalogId, long parentId, String name) {
        return new PolarisEntity.Builder()
                .setType(PolarisEntityType.NAMESPACE)
                .setCatalogId(catalogId)
                .setParentId(parentId)
                .setId(manager.generateNewEntityId())
                .setName(name)
                .build();
    }

    @Test
    void bootstrapGivesTheRootPrincipalTheServiceAdminRoleOnce() {
        // Bootstrapping with explicit credentials makes the given text the root principal's client
        // id, and stores a secret that matches only the given secret.
        PolarisPrincipalSecrets secrets = manager.bootstrap("root", "s3cr3t");
        assertEquals("root", secrets.getPrincipalClientId());
        assertTrue(manager.loadPrincipalSecrets("root").matchesSecret("s3cr3t"));
        assertFalse(manager.loadPrincipalSecrets("root").matchesSecret("other"));

        PolarisBaseEntity root = manager.lookupEntityByName(0, 0, PolarisEntityType.PRINCIPAL, "root");
        PolarisBaseEntity serviceAdmin = manager.lookupEntityByName(0, 0, PolarisEntityType.PRINCIPAL_ROLE, "service_admin");
        // Root reaches service administration in two hops: a usage grant on the service_admin
        // principal role, and that role's own service-manage grant.
        assertTrue(manager.loadGrantsToGrantee(0, root.getId()).stream()
                .anyMatch(g -> g.securableId() == serviceAdmin.getId()
                        && g.getPrivilege() == PolarisPrivilege.PRINCIPAL_ROLE_USAGE));
        assertTrue(manager.loadGrantsToGrantee(0, serviceAdmin.getId()).stream()
                .anyMatch(g -> g.getPrivilege() == PolarisPrivilege.SERVICE_MANAGE_ACCESS));

        // A realm is bootstrapped only once; a second call throws even when it passes no
        // credentials.
        assertThrows(IllegalStateException.class, () -> manager.bootstrap(null, null));
    }

    @Test
    void purgeRemovesTheRealmSoThatItCanBeBootstrappedAgain() {
        manager.bootstrap(null, null);
        // After a purge the realm reports itself unbootstrapped and root is gone, so the next
        // bootstrap succeeds and returns secrets again.
        manager.purge();
        assertFalse(manager.isBootstrapped());
        assertNull(manager.lookupEntityByName(0, 0, PolarisEntityType.PRINCIPAL, "root"));
        assertNotNull(manager.bootstrap(null, null));
    }

    @Test
    void aFailedCreationLeavesNothingBehind() {
        manager.bootstrap(null, null);
        manager.createEntity(namespace(7, 7, "taken"));
        PolarisBaseEntity first = namespace(7, 7, "new");
        // The batch's second entity reuses the name "taken" under the same catalog and parent as
        // the entity created just above.
        assertThrows(
                EntityAlreadyExistsException.class,
                () -> manager.createEntities(List.of(first, namespace(7, 7, "taken"))));
        // The batch's valid first entity is absent too, so createEntities stores all of a batch or
        // none of it.
        assertNull(manager.lookupEntityByName(7, 7, PolarisEntityType.NAMESPACE, "new"));
    }

    @Test
    void anUpdateOfAStaleVersionIsRefused() {
        PolarisBaseEntity created = manager.createEntity(namespace(7, 7, "ns"));
        // A successful update raises the version by one; for example, a created version of 1
        // becomes 2.
        PolarisBaseEntity updated = manager.updateEntityIfNotChanged(
                new PolarisEntity.Builder(created).addProperty("a", "1").build());
        assertEquals(created.getEntityVersion() + 1, updated.getEntityVersion());
        // The builder copies the old version (1 in that example), which no longer matches the
        // stored 2, so this update is refused.
        assertThrows(
                ConcurrentEntityUpdateException.class,
                () -> manager.updateEntityIfNotChanged(new PolarisEntity.Builder(created).addProperty("a", "2").build()));
    }

    @Test
    void aNamespaceIsDroppedOnlyWhenEmptyAndACleanupMakesATaskLeasedOnce() {
        manager.bootstrap(null, null);
        PolarisBaseEntity parent = manager.createEntity(namespace(7, 7, "parent"));
        PolarisBaseEntity child = manager.createEntity(namespace(7, parent.getId(), "child"));
        // A namespace that still has a child cannot be dropped.
        assertThrows(EntityNotEmptyException.class, () -> manager.dropEntity(parent, Map.of(), false));

        // A drop with cleanup requested returns the cleanup task entity it created. A drop without
        // cleanup, like the parent's below, returns null.
        PolarisBaseEntity task = manager.dropEntity(child, Map.of("location", "/tmp/x"), true);
        assertEquals(PolarisEntityType.TASK, task.getType());
        assertNull(manager.dropEntity(parent, Map.of(), false));
        // Both namespaces are gone, so listing the children of parent 7 in catalog 7 comes back
        // empty.
        assertEquals(List.of(), manager.listEntities(7, 7, PolarisEntityType.NAMESPACE, PolarisEntitySubType.ANY_SUBTYPE));

        // The first executor leases the single task. The second asks while that lease holds and
        // gets nothing.
        assertEquals(1, manager.loadTasks("executor-1", 10).size());
        assertEquals(0, manager.loadTasks("executor-2", 10).size());
    }

    @Test
    void rotationKeepsTheOldSecretAsSecondaryUnlessReset() {
        manager.bootstrap(null, null);
        PrincipalEntity principal = new PrincipalEntity.Builder()
                .setId(manager.generateNewEntityId())
                .setName("alice")
                .build();
        PolarisPrincipalSecrets original = manager.createPrincipal(principal).secrets();
        String clientId = original.getPrincipalClientId();

        // Rotation without reset keeps the previous main secret valid next to the new one.
        PolarisPrincipalSecrets rotated = manager.rotatePrincipalSecrets(clientId, principal.getId(), false);
        assertTrue(manager.loadPrincipalSecrets(clientId).matchesSecret(original.getMainSecret()));
        assertTrue(manager.loadPrincipalSecrets(clientId).matchesSecret(rotated.getMainSecret()));

        // A reset rotation drops the secret that was main before it, so only the newest one
        // matches.
        PolarisPrincipalSecrets reset = manager.rotatePrincipalSecrets(clientId, principal.getId(), true);
        assertFalse(manager.loadPrincipalSecrets(clientId).matchesSecret(rotated.getMainSecret()));
        assertTrue(manager.loadPrincipalSecrets(clientId).matchesSecret(reset.getMainSecret()));
    }

    @Test
    void rootCredentialsAreParsedOnePerRealm() {
        // Each entry holds a realm, a client id and a secret, separated by commas. An entry with a
        // missing field is refused, and so is a realm named twice.
        assertEquals(
                Map.of("r1", new RootCredentials("id", "secret")), RootCredentials.parse(List.of("r1,id,secret")));
        assertThrows(IllegalArgumentException.class, () -> RootCredentials.parse(List.of("r1,id")));
        assertThrows(IllegalArgumentException.class, () -> RootCredentials.parse(List.of("r1,a,b", "r1,c,d")));
    }
}

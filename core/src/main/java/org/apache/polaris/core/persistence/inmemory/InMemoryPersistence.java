/*
 * Stores one realm's entities, name index, grant records, principal secrets and policy mappings in
 * plain collections held by a single State object, all guarded by one reentrant lock. Each read or
 * write takes the lock through locked, and runInTransaction takes it around a whole unit of work,
 * snapshotting State first and swapping the snapshot back in if the work throws. Because the lock
 * is reentrant, the per-operation calls made inside a transaction simply nest. Entities are found
 * either by catalog and id or by catalog, parent, type and name, and writeEntity keeps the two
 * maps in step.
 */
package org.apache.polaris.core.persistence.inmemory;

import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Supplier;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.entity.PolarisGrantRecord;
import org.apache.polaris.core.entity.PolarisPrincipalSecrets;
import org.apache.polaris.core.persistence.BasePersistence;
import org.apache.polaris.core.persistence.ConcurrentEntityUpdateException;
import org.apache.polaris.core.persistence.EntityAlreadyExistsException;
import org.apache.polaris.core.policy.PolarisPolicyMappingRecord;

/**
 * One realm's metastore in memory. Every operation holds the realm's lock, so a transaction is
 * simply the work run under that lock; a failed transaction restores the state it started from.
 */
public class InMemoryPersistence implements BasePersistence {

    /**
     * Identifies an entity by catalog id and entity id; it is the key of entities and the value of
     * names.
     */
    private record EntityKey(long catalogId, long id) {}

    /**
     * Identifies an entity by where it sits and what it is called; since names maps each such key
     * to one EntityKey, two entities of one type under one parent in one catalog cannot share a
     * name.
     */
    private record NameKey(long catalogId, long parentId, int typeCode, String name) {}

    private final ReentrantLock lock = new ReentrantLock();
    /**
     * Ids come from incrementAndGet, so the first id handed out is 100001; the counter lives
     * outside State, so a rolled-back transaction or deleteAll never hands out an id again.
     */
    private final AtomicLong ids = new AtomicLong(100_000L);

    /**
     * Replaced as a whole on rollback and by deleteAll, which is why it is not final; read and
     * written only while the lock is held.
     */
    private State state = new State();

    /** All data of the realm; copied when a transaction starts, so that it can be rolled back. */
    private static final class State {
        final Map<EntityKey, PolarisBaseEntity> entities = new HashMap<>();
        /**
         * Secondary index from name to entity key; writeEntity and deleteEntity keep it in step
         * with entities.
         */
        final Map<NameKey, EntityKey> names = new HashMap<>();
        final Set<PolarisGrantRecord> grants = new LinkedHashSet<>();
        final Map<String, PolarisPrincipalSecrets> secrets = new HashMap<>();
        /**
         * writePolicyMappingRecord removes any mapping with the same target and policy before
         * adding, so this set holds at most one record per target and policy pair.
         */
        final Set<PolarisPolicyMappingRecord> policyMappings = new LinkedHashSet<>();

        /**
         * A shallow copy: the collections are new but the stored objects are shared, so rollback
         * relies on writes replacing stored objects rather than changing them in place.
         */
        State copy() {
            State copy = new State();
            copy.entities.putAll(entities);
            copy.names.putAll(names);
            copy.grants.addAll(grants);
            copy.secrets.putAll(secrets);
            copy.policyMappings.addAll(policyMappings);
            return copy;
        }
    }

    @Override
    public long generateNewId() {
        return ids.incrementAndGet();
    }

    @Override
    public <T> T runInTransaction(Supplier<T> work) {
        lock.lock();
        try {
            // A call from inside a running transaction joins it: no new snapshot is taken, and a
            // failure propagates to the outermost call, which restores the snapshot it took.
            if (lock.getHoldCount() > 1) {
                return work.get();
            }
            // The snapshot is taken before any work, so the rollback covers every change the work
            // makes through this store.
            State before = state.copy();
            try {
                return work.get();
            } catch (RuntimeException | Error e) {
                state = before;
                throw e;
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Runs one operation under the lock; inside runInTransaction the lock is already held, and
     * this call just nests on the reentrant lock.
     */
    private <T> T locked(Supplier<T> work) {
        lock.lock();
        try {
            return work.get();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Adapter so that void operations take the same locking path.
     */
    private void locked(Runnable work) {
        locked(() -> {
            work.run();
            return null;
        });
    }

    /**
     * The name-index key of an entity as it is now; applied to the stored copy, it finds the entry
     * of the old name.
     */
    private static NameKey nameKey(PolarisBaseEntity entity) {
        return new NameKey(entity.getCatalogId(), entity.getParentId(), entity.getTypeCode(), entity.getName());
    }

    @Override
    public void writeEntity(PolarisBaseEntity entity, boolean nameOrParentChanged, PolarisBaseEntity originalEntity) {
        locked(() -> {
            EntityKey key = new EntityKey(entity.getCatalogId(), entity.getId());
            // A null original means a create: the name must be free and the id unused, e.g.
            // creating table t under a parent that already holds a table t fails with the existing
            // entity.
            if (originalEntity == null) {
                EntityKey existing = state.names.get(nameKey(entity));
                if (existing != null) {
                    throw new EntityAlreadyExistsException(state.entities.get(existing));
                }
                if (state.entities.containsKey(key)) {
                    throw new EntityAlreadyExistsException(state.entities.get(key));
                }
            } else {
                PolarisBaseEntity stored = state.entities.get(key);
                // An update is an optimistic compare: it fails if the entity was deleted or its
                // stored version differs from the version the caller started from, meaning another
                // write came in between.
                if (stored == null || stored.getEntityVersion() != originalEntity.getEntityVersion()) {
                    throw new ConcurrentEntityUpdateException(
                            "The " + originalEntity.getType() + " '" + originalEntity.getName() + "' changed concurrently");
                }
                if (nameOrParentChanged) {
                    EntityKey existing = state.names.get(nameKey(entity));
                    // The new name may already point at this same entity; only a different entity
                    // holding it is a conflict.
                    if (existing != null && !existing.equals(key)) {
                        throw new EntityAlreadyExistsException(state.entities.get(existing));
                    }
                    // The old name entry is removed only after every check has passed, so a failed
                    // rename leaves the index untouched.
                    state.names.remove(nameKey(stored));
                }
            }
            // put overwrites the previous version; without a rename, the names entry is rewritten
            // with the same key.
            state.entities.put(key, entity);
            state.names.put(nameKey(entity), key);
        });
    }

    @Override
    public void deleteEntity(PolarisBaseEntity entity) {
        locked(() -> {
            // Deletes by key whatever the version; the name entry is removed using the stored
            // copy, since the caller's copy may carry a different name.
            PolarisBaseEntity stored = state.entities.remove(new EntityKey(entity.getCatalogId(), entity.getId()));
            if (stored != null) {
                state.names.remove(nameKey(stored));
            }
        });
    }

    @Override
    public PolarisBaseEntity lookupEntity(long catalogId, long entityId) {
        return locked(() -> state.entities.get(new EntityKey(catalogId, entityId)));
    }

    @Override
    public PolarisBaseEntity lookupEntityByName(long catalogId, long parentId, int typeCode, String name) {
        return locked(() -> {
            EntityKey key = state.names.get(new NameKey(catalogId, parentId, typeCode, name));
            return key == null ? null : state.entities.get(key);
        });
    }

    @Override
    public List<PolarisBaseEntity> listEntities(long catalogId, long parentId, int typeCode) {
        // A full scan of the realm's entities, sorted by name so that listings come back in a
        // stable order.
        return locked(() -> state.entities.values().stream()
                .filter(e -> e.getCatalogId() == catalogId && e.getParentId() == parentId && e.getTypeCode() == typeCode)
                .sorted(Comparator.comparing(PolarisBaseEntity::getName))
                .toList());
    }

    @Override
    public boolean hasChildren(long catalogId, long parentId) {
        // An entity whose id equals the parent id is not counted as its own child, and catalog
        // roles do not count, so a catalog holding only catalog roles reports no children.
        return locked(() -> state.entities.values().stream()
                .anyMatch(e -> e.getCatalogId() == catalogId
                        && e.getParentId() == parentId
                        && e.getId() != parentId
                        && e.getTypeCode() != PolarisEntityType.CATALOG_ROLE.getCode()));
    }

    @Override
    public void writeGrantRecord(PolarisGrantRecord grantRecord) {
        locked(() -> {
            state.grants.add(grantRecord);
        });
    }

    @Override
    public void deleteGrantRecord(PolarisGrantRecord grantRecord) {
        locked(() -> {
            state.grants.remove(grantRecord);
        });
    }

    @Override
    public List<PolarisGrantRecord> loadGrantRecordsOnSecurable(long securableCatalogId, long securableId) {
        return locked(() -> state.grants.stream()
                .filter(g -> g.securableCatalogId() == securableCatalogId && g.securableId() == securableId)
                .toList());
    }

    @Override
    public List<PolarisGrantRecord> loadGrantRecordsOnGrantee(long granteeCatalogId, long granteeId) {
        return locked(() -> state.grants.stream()
                .filter(g -> g.granteeCatalogId() == granteeCatalogId && g.granteeId() == granteeId)
                .toList());
    }

    @Override
    public PolarisPrincipalSecrets loadPrincipalSecrets(String clientId) {
        return locked(() -> state.secrets.get(clientId));
    }

    @Override
    public void writePrincipalSecrets(PolarisPrincipalSecrets secrets) {
        locked(() -> {
            // Keyed by client id, so a later write for the same client replaces the earlier one;
            // what is kept is the result of withoutPlainSecrets.
            state.secrets.put(secrets.getPrincipalClientId(), secrets.withoutPlainSecrets());
        });
    }

    @Override
    public void deletePrincipalSecrets(String clientId) {
        locked(() -> {
            state.secrets.remove(clientId);
        });
    }

    @Override
    public void writePolicyMappingRecord(PolarisPolicyMappingRecord record) {
        locked(() -> {
            // Replaces rather than adds: an earlier mapping of the same policy to the same target
            // is removed first, so new parameters or a new type code overwrite the attachment
            // instead of creating a second record.
            state.policyMappings.removeIf(r -> sameMapping(r, record));
            state.policyMappings.add(record);
        });
    }

    @Override
    public void deletePolicyMappingRecord(PolarisPolicyMappingRecord record) {
        locked(() -> {
            state.policyMappings.removeIf(r -> sameMapping(r, record));
        });
    }

    /**
     * Identity of an attachment: target and policy ids only, ignoring the type code and parameters
     * that the record's own equals would also compare.
     */
    private static boolean sameMapping(PolarisPolicyMappingRecord a, PolarisPolicyMappingRecord b) {
        return a.targetCatalogId() == b.targetCatalogId()
                && a.targetId() == b.targetId()
                && a.policyCatalogId() == b.policyCatalogId()
                && a.policyId() == b.policyId();
    }

    @Override
    public List<PolarisPolicyMappingRecord> loadPolicyMappingsOnTarget(long targetCatalogId, long targetId) {
        return locked(() -> state.policyMappings.stream()
                .filter(r -> r.targetCatalogId() == targetCatalogId && r.targetId() == targetId)
                .toList());
    }

    @Override
    public List<PolarisPolicyMappingRecord> loadPolicyMappingsOnPolicy(long policyCatalogId, long policyId) {
        return locked(() -> state.policyMappings.stream()
                .filter(r -> r.policyCatalogId() == policyCatalogId && r.policyId() == policyId)
                .toList());
    }

    @Override
    public void deleteAll() {
        locked(() -> {
            // A fresh State drops every entity, index entry, grant, secret and mapping; the id
            // counter keeps counting.
            state = new State();
        });
    }
}

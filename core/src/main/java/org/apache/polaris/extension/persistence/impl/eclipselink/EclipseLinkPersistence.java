/*
 * Stores one realm's entities, grant records, principal secrets, policy mappings and id counter as
 * JPA rows, each filtered and written by the realm id given at construction. Writes go through
 * runInTransaction, which binds one entity manager to the calling thread so that nested calls, and
 * the reads they make, share that transaction. Reads outside a transaction use a short-lived
 * entity manager. Queries are built from the model class's simple name and a condition whose
 * parameters start at ?2, with ?1 always the realm. Entity updates lock the stored row and compare
 * versions, and creations check for a name or id already in use.
 */
package org.apache.polaris.extension.persistence.impl.eclipselink;

import jakarta.persistence.EntityManager;
import jakarta.persistence.EntityManagerFactory;
import jakarta.persistence.LockModeType;
import jakarta.persistence.TypedQuery;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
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
 * One realm's metastore in the tables of the persistence unit, through JPA; every row carries the
 * realm. A transaction is an entity manager's resource-local transaction, held by the thread that
 * runs it; a call outside a transaction runs alone. An update locks the stored entity and compares
 * its version with the one read before, so that of two concurrent updates of an entity one fails.
 */
public class EclipseLinkPersistence implements BasePersistence {

    /** The last id given out in a new realm. */
    private static final long FIRST_ID = 100_000L;

    /**
     * The primary lookup of an entity: catalog id as ?2 and entity id as ?3.
     */
    private static final String ENTITY_KEY = "m.catalogId = ?2 AND m.id = ?3";

    private final EntityManagerFactory entityManagerFactory;
    private final String realmId;
    /**
     * The entity manager of the transaction this thread is running, or null outside one; only
     * runInTransaction sets and removes it.
     */
    private final ThreadLocal<EntityManager> transaction = new ThreadLocal<>();

    public EclipseLinkPersistence(EntityManagerFactory entityManagerFactory, String realmId) {
        this.entityManagerFactory = entityManagerFactory;
        this.realmId = realmId;
    }

    /** Ids are counted in a transaction of their own, so that a longer one does not hold the counter. */
    @Override
    public long generateNewId() {
        // Runs apart from any transaction of the caller, so an id stays taken even if that
        // transaction later rolls back.
        return inNewTransaction(em -> {
            // The write lock makes concurrent callers in the realm wait for each other's commit,
            // so they read successive counter values.
            ModelIdCounter counter = em.find(ModelIdCounter.class, realmId, LockModeType.PESSIMISTIC_WRITE);
            // A realm's first id request creates its counter, starting from FIRST_ID.
            if (counter == null) {
                counter = new ModelIdCounter(realmId, FIRST_ID);
                em.persist(counter);
            }
            return counter.next();
        });
    }

    @Override
    public <T> T runInTransaction(Supplier<T> work) {
        // When this thread is already in a transaction, the work joins it and commits or rolls
        // back with it.
        if (transaction.get() != null) {
            return work.get();
        }
        return inNewTransaction(em -> {
            transaction.set(em);
            try {
                return work.get();
            } finally {
                // Cleared before the commit in inNewTransaction, so the thread is free of the
                // transaction whether the work returns or throws.
                transaction.remove();
            }
        });
    }

    private <T> T inNewTransaction(Function<EntityManager, T> work) {
        EntityManager em = entityManagerFactory.createEntityManager();
        try {
            em.getTransaction().begin();
            // If the work throws, the commit is skipped and the finally block rolls back.
            T result = work.apply(em);
            em.getTransaction().commit();
            return result;
        } finally {
            // Still active only when the work or the commit failed; the manager is closed in every
            // case.
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            em.close();
        }
    }

    private <T> T read(Function<EntityManager, T> query) {
        EntityManager em = transaction.get();
        // Inside this thread's transaction, the query sees that transaction's own uncommitted
        // writes.
        if (em != null) {
            return query.apply(em);
        }
        // Outside a transaction, a temporary manager serves the query and is closed afterwards.
        em = entityManagerFactory.createEntityManager();
        try {
            return query.apply(em);
        } finally {
            em.close();
        }
    }

    private void write(Consumer<EntityManager> change) {
        // Joins the thread's transaction or opens one, so transaction.get() below is never null.
        runInTransaction(() -> {
            EntityManager em = transaction.get();
            change.accept(em);
            // Flushing sends the change to the database now, so a failing statement throws from
            // this call rather than at a later commit.
            em.flush();
            return null;
        });
    }

    /** The realm's rows of the model that meet the condition on {@code m}, with parameters from ?2 on. */
    private <M> TypedQuery<M> query(EntityManager em, Class<M> model, String condition, Object... parameters) {
        // The model's simple class name serves as the JPQL entity name.
        TypedQuery<M> query = em.createQuery(
                "SELECT m FROM " + model.getSimpleName() + " m WHERE m.realmId = ?1 AND " + condition, model);
        query.setParameter(1, realmId);
        for (int i = 0; i < parameters.length; i++) {
            // Caller parameters bind from ?2: for ENTITY_KEY with catalog 1 and id 7, ?2 is 1 and
            // ?3 is 7.
            query.setParameter(i + 2, parameters[i]);
        }
        return query;
    }

    /** The realm's rows of the model that meet the condition, converted. */
    private <M, R> List<R> load(Class<M> model, Function<M, R> conversion, String condition, Object... parameters) {
        return read(em -> query(em, model, condition, parameters).getResultStream().map(conversion).toList());
    }

    private static <R> R first(List<R> rows) {
        // Null when no row matches; lookups by key or by name expect at most one row.
        return rows.isEmpty() ? null : rows.get(0);
    }

    private <M> void delete(Class<M> model, String condition, Object... parameters) {
        // Each matching row is loaded and removed through the entity manager; when nothing
        // matches, nothing is deleted and nothing is raised.
        write(em -> query(em, model, condition, parameters).getResultList().forEach(em::remove));
    }

    @Override
    public void writeEntity(PolarisBaseEntity entity, boolean nameOrParentChanged, PolarisBaseEntity originalEntity) {
        write(em -> {
            // A null original means a create: both the name under its parent and type, and the id,
            // must be free.
            if (originalEntity == null) {
                // These lookups go through read inside the write's transaction, so they see rows
                // written earlier in it.
                PolarisBaseEntity existing = lookupEntityByName(
                        entity.getCatalogId(), entity.getParentId(), entity.getTypeCode(), entity.getName());
                if (existing == null) {
                    existing = lookupEntity(entity.getCatalogId(), entity.getId());
                }
                if (existing != null) {
                    throw new EntityAlreadyExistsException(existing);
                }
                em.persist(ModelEntity.fromEntity(realmId, entity));
                return;
            }
            // The stored row stays locked until commit, so a concurrent update of the same entity
            // waits here and then sees the new version.
            List<ModelEntity> stored = query(em, ModelEntity.class, ENTITY_KEY, entity.getCatalogId(), entity.getId())
                    .setLockMode(LockModeType.PESSIMISTIC_WRITE)
                    .getResultList();
            // A missing row also counts as a concurrent change, since the entity was deleted after
            // it was read.
            if (stored.isEmpty() || stored.get(0).getEntityVersion() != originalEntity.getEntityVersion()) {
                throw new ConcurrentEntityUpdateException(
                        "The " + originalEntity.getType() + " '" + originalEntity.getName() + "' changed concurrently");
            }
            // The name is checked again only when it or the parent changed; the entity's own row
            // is not counted as a clash.
            if (nameOrParentChanged) {
                PolarisBaseEntity existing = lookupEntityByName(
                        entity.getCatalogId(), entity.getParentId(), entity.getTypeCode(), entity.getName());
                if (existing != null && existing.getId() != entity.getId()) {
                    throw new EntityAlreadyExistsException(existing);
                }
            }
            // Changes the managed row in place; the flush in write sends the change.
            stored.get(0).update(entity);
        });
    }

    @Override
    public void deleteEntity(PolarisBaseEntity entity) {
        // Deletes by catalog and id; an entity that is already gone deletes nothing.
        delete(ModelEntity.class, ENTITY_KEY, entity.getCatalogId(), entity.getId());
    }

    @Override
    public PolarisBaseEntity lookupEntity(long catalogId, long entityId) {
        return first(load(ModelEntity.class, ModelEntity::toEntity, ENTITY_KEY, catalogId, entityId));
    }

    @Override
    public PolarisBaseEntity lookupEntityByName(long catalogId, long parentId, int typeCode, String name) {
        return first(load(
                ModelEntity.class,
                ModelEntity::toEntity,
                "m.catalogId = ?2 AND m.parentId = ?3 AND m.typeCode = ?4 AND m.name = ?5",
                catalogId,
                parentId,
                typeCode,
                name));
    }

    @Override
    public List<PolarisBaseEntity> listEntities(long catalogId, long parentId, int typeCode) {
        return load(
                        ModelEntity.class,
                        ModelEntity::toEntity,
                        "m.catalogId = ?2 AND m.parentId = ?3 AND m.typeCode = ?4",
                        catalogId,
                        parentId,
                        typeCode)
                .stream()
                .sorted(Comparator.comparing(PolarisBaseEntity::getName))
                .toList();
    }

    @Override
    public boolean hasChildren(long catalogId, long parentId) {
        // Catalog roles and any row whose id equals the parent id (?3 serves both tests) are not
        // counted, so a catalog holding only catalog roles has no children; setMaxResults(1) stops
        // at the first row found.
        return read(em -> !query(
                        em,
                        ModelEntity.class,
                        "m.catalogId = ?2 AND m.parentId = ?3 AND m.id <> ?3 AND m.typeCode <> ?4",
                        catalogId,
                        parentId,
                        PolarisEntityType.CATALOG_ROLE.getCode())
                .setMaxResults(1)
                .getResultList()
                .isEmpty());
    }

    @Override
    public void writeGrantRecord(PolarisGrantRecord grantRecord) {
        // Merge inserts the record, or overwrites the stored one with the same identity.
        write(em -> em.merge(ModelGrantRecord.fromGrantRecord(realmId, grantRecord)));
    }

    @Override
    public void deleteGrantRecord(PolarisGrantRecord grantRecord) {
        delete(
                ModelGrantRecord.class,
                "m.securableCatalogId = ?2 AND m.securableId = ?3 AND m.granteeCatalogId = ?4 AND m.granteeId = ?5"
                        + " AND m.privilegeCode = ?6",
                grantRecord.securableCatalogId(),
                grantRecord.securableId(),
                grantRecord.granteeCatalogId(),
                grantRecord.granteeId(),
                grantRecord.privilegeCode());
    }

    @Override
    public List<PolarisGrantRecord> loadGrantRecordsOnSecurable(long securableCatalogId, long securableId) {
        return load(
                ModelGrantRecord.class,
                ModelGrantRecord::toGrantRecord,
                "m.securableCatalogId = ?2 AND m.securableId = ?3",
                securableCatalogId,
                securableId);
    }

    @Override
    public List<PolarisGrantRecord> loadGrantRecordsOnGrantee(long granteeCatalogId, long granteeId) {
        return load(
                ModelGrantRecord.class,
                ModelGrantRecord::toGrantRecord,
                "m.granteeCatalogId = ?2 AND m.granteeId = ?3",
                granteeCatalogId,
                granteeId);
    }

    @Override
    public PolarisPrincipalSecrets loadPrincipalSecrets(String clientId) {
        return first(load(
                ModelPrincipalSecrets.class, ModelPrincipalSecrets::toPrincipalSecrets, "m.principalClientId = ?2", clientId));
    }

    @Override
    public void writePrincipalSecrets(PolarisPrincipalSecrets secrets) {
        write(em -> em.merge(ModelPrincipalSecrets.fromPrincipalSecrets(realmId, secrets)));
    }

    @Override
    public void deletePrincipalSecrets(String clientId) {
        delete(ModelPrincipalSecrets.class, "m.principalClientId = ?2", clientId);
    }

    @Override
    public void writePolicyMappingRecord(PolarisPolicyMappingRecord record) {
        write(em -> em.merge(ModelPolicyMappingRecord.fromPolicyMappingRecord(realmId, record)));
    }

    @Override
    public void deletePolicyMappingRecord(PolarisPolicyMappingRecord record) {
        delete(
                ModelPolicyMappingRecord.class,
                "m.targetCatalogId = ?2 AND m.targetId = ?3 AND m.policyCatalogId = ?4 AND m.policyId = ?5",
                record.targetCatalogId(),
                record.targetId(),
                record.policyCatalogId(),
                record.policyId());
    }

    @Override
    public List<PolarisPolicyMappingRecord> loadPolicyMappingsOnTarget(long targetCatalogId, long targetId) {
        return load(
                ModelPolicyMappingRecord.class,
                ModelPolicyMappingRecord::toPolicyMappingRecord,
                "m.targetCatalogId = ?2 AND m.targetId = ?3",
                targetCatalogId,
                targetId);
    }

    @Override
    public List<PolarisPolicyMappingRecord> loadPolicyMappingsOnPolicy(long policyCatalogId, long policyId) {
        return load(
                ModelPolicyMappingRecord.class,
                ModelPolicyMappingRecord::toPolicyMappingRecord,
                "m.policyCatalogId = ?2 AND m.policyId = ?3",
                policyCatalogId,
                policyId);
    }

    @Override
    public void deleteAll() {
        // Bulk JPQL deletes remove every model's rows in this realm, the id counter included, so
        // the next id starts over from FIRST_ID; rows of other realms are left untouched.
        write(em -> List.of(
                        ModelEntity.class,
                        ModelGrantRecord.class,
                        ModelPrincipalSecrets.class,
                        ModelPolicyMappingRecord.class,
                        ModelIdCounter.class)
                .forEach(model -> em.createQuery("DELETE FROM " + model.getSimpleName() + " m WHERE m.realmId = ?1")
                        .setParameter(1, realmId)
                        .executeUpdate()));
    }
}

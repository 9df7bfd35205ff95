/*
 * Defines the storage calls a back end provides: new ids, entities found by id or by parent, type
 * and name, grant records read from either side, principal secrets found by client id, and policy
 * mappings read from either side. Entity writes are checked against the original's version, and
 * runInTransaction groups several calls so their writes take effect together.
 */
package org.apache.polaris.core.persistence;

import java.util.List;
import java.util.function.Supplier;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisGrantRecord;
import org.apache.polaris.core.entity.PolarisPrincipalSecrets;
import org.apache.polaris.core.policy.PolarisPolicyMappingRecord;

/**
 * The storage of one realm's metastore: entities, grant records, principal secrets and policy
 * mappings. Each back end implements it; {@link TransactionalMetaStoreManager} builds the
 * metastore's rules on top of it.
 */
public interface BasePersistence {

    /** A new id, unique within the realm. */
    long generateNewId();

    /** Runs the work atomically: all its writes take effect, or none does. */
    <T> T runInTransaction(Supplier<T> work);

    /**
     * Creates the entity when {@code originalEntity} is null, else replaces the stored entity,
     * which must still have the original's version.
     *
     * @throws EntityAlreadyExistsException when another entity of that type has the name there
     * @throws ConcurrentEntityUpdateException when the stored entity changed or is gone
     */
    void writeEntity(PolarisBaseEntity entity, boolean nameOrParentChanged, PolarisBaseEntity originalEntity);

    void deleteEntity(PolarisBaseEntity entity);

    /**
     * Lookups by id take the catalog id as well, since an entity is identified by the pair.
     */
    PolarisBaseEntity lookupEntity(long catalogId, long entityId);

    /**
     * Finds by the key that is unique among entities of one type under one parent.
     */
    PolarisBaseEntity lookupEntityByName(long catalogId, long parentId, int typeCode, String name);

    /** The entities of the type directly under the parent, ordered by name. */
    List<PolarisBaseEntity> listEntities(long catalogId, long parentId, int typeCode);

    /** Whether any entity, of any type but a catalog role, sits under the parent. */
    boolean hasChildren(long catalogId, long parentId);

    void writeGrantRecord(PolarisGrantRecord grantRecord);

    void deleteGrantRecord(PolarisGrantRecord grantRecord);

    /**
     * Grant records are read from both ends: by securable, for what is held on it, and by grantee,
     * for what it holds.
     */
    List<PolarisGrantRecord> loadGrantRecordsOnSecurable(long securableCatalogId, long securableId);

    List<PolarisGrantRecord> loadGrantRecordsOnGrantee(long granteeCatalogId, long granteeId);

    /**
     * Secrets are found by client id, not by principal id.
     */
    PolarisPrincipalSecrets loadPrincipalSecrets(String clientId);

    void writePrincipalSecrets(PolarisPrincipalSecrets secrets);

    void deletePrincipalSecrets(String clientId);

    void writePolicyMappingRecord(PolarisPolicyMappingRecord record);

    void deletePolicyMappingRecord(PolarisPolicyMappingRecord record);

    /** The policies attached to the target. */
    List<PolarisPolicyMappingRecord> loadPolicyMappingsOnTarget(long targetCatalogId, long targetId);

    /** The targets the policy is attached to. */
    List<PolarisPolicyMappingRecord> loadPolicyMappingsOnPolicy(long policyCatalogId, long policyId);

    /** Removes everything the realm holds. */
    void deleteAll();
}

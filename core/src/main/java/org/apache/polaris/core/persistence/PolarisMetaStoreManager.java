/*
 * Joins entity storage with the inherited secrets, grant, credential and policy-mapping contracts
 * into one interface per realm. Entities are addressed by catalog id and entity id, or by catalog,
 * parent, type and name. Updates are optimistic: each write is checked against the version the
 * caller read. Callers must therefore change a copy they loaded rather than build one afresh.
 */
package org.apache.polaris.core.persistence;

import java.util.List;
import java.util.Map;
import org.apache.polaris.core.auth.PolarisGrantManager;
import org.apache.polaris.core.auth.PolarisSecretsManager;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisEntitySubType;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.entity.PolarisPrincipalSecrets;
import org.apache.polaris.core.entity.PrincipalEntity;
import org.apache.polaris.core.policy.PolarisPolicyMappingManager;
import org.apache.polaris.core.storage.PolarisCredentialVendor;

/** The metastore of one realm: its entities, grants, principal secrets and policy attachments. */
public interface PolarisMetaStoreManager
        extends PolarisSecretsManager, PolarisGrantManager, PolarisCredentialVendor, PolarisPolicyMappingManager {

    /**
     * Name of the principal that bootstrap creates.
     */
    String ROOT_PRINCIPAL_NAME = "root";
    /**
     * Name of the principal role that bootstrap creates; each new catalog's admin role is granted
     * to it.
     */
    String SERVICE_ADMIN_ROLE_NAME = "service_admin";
    /**
     * Name of the role created in each new catalog, which holds manage-access and manage-content
     * on that catalog.
     */
    String CATALOG_ADMIN_ROLE_NAME = "catalog_admin";

    /**
     * Creates the realm's root container, the root principal with the given or generated
     * credentials, and the service-admin principal role, which holds every service privilege and
     * is granted to the root principal.
     *
     * @return the root principal's credentials, with the plain secret
     * @throws IllegalStateException when the realm is already bootstrapped
     */
    PolarisPrincipalSecrets bootstrap(String rootClientId, String rootClientSecret);

    /** Whether the realm has been bootstrapped. */
    boolean isBootstrapped();

    /** Removes all data of the realm. */
    void purge();

    /**
     * Returns a fresh id for a new entity. createEntities requires every entity to carry an id
     * other than the root's 0.
     */
    long generateNewEntityId();

    /** The realm's root container. */
    PolarisBaseEntity getRootEntity();

    /**
     * Returns the entity with this id in the catalog, or null. Top-level entities are looked up
     * with catalog id 0.
     */
    PolarisBaseEntity loadEntity(long catalogId, long entityId);

    /**
     * Finds the one entity of this type and name directly under the parent, or returns null. Names
     * are unique per parent and type.
     */
    PolarisBaseEntity lookupEntityByName(long catalogId, long parentId, PolarisEntityType type, String name);

    /** The entities of the type directly under the parent, optionally of one sub-type only. */
    List<PolarisBaseEntity> listEntities(
            long catalogId, long parentId, PolarisEntityType type, PolarisEntitySubType subType);

    /**
     * Creates the entities in one transaction, in order, with timestamps set; each must have its id.
     *
     * @throws EntityAlreadyExistsException when one's name is taken
     */
    List<PolarisBaseEntity> createEntities(List<? extends PolarisBaseEntity> entities);

    /**
     * Shortcut for one entity through createEntities, so it gets the same versions, timestamps and
     * name check.
     */
    default PolarisBaseEntity createEntity(PolarisBaseEntity entity) {
        return createEntities(List.of(entity)).get(0);
    }

    /** Creates a principal with new credentials. */
    CreatePrincipalResult createPrincipal(PrincipalEntity principal);

    /**
     * Pairs the stored principal, which already carries its client id, with the newly generated
     * secrets.
     */
    record CreatePrincipalResult(PrincipalEntity principal, PolarisPrincipalSecrets secrets) {}

    /**
     * Creates a catalog, its catalog-admin role with the right to manage the catalog's access and
     * content, and grants that role to the service-admin principal role.
     */
    PolarisBaseEntity createCatalog(PolarisBaseEntity catalog);

    /**
     * Writes a changed entity whose version is still the stored one; the stored entity gets the
     * next version.
     *
     * @throws ConcurrentEntityUpdateException when the stored entity changed or was dropped
     */
    PolarisBaseEntity updateEntityIfNotChanged(PolarisBaseEntity entity);

    /**
     * Writes changed entities in one transaction: all of them, or none when one changed meanwhile.
     *
     * @throws ConcurrentEntityUpdateException when a stored entity changed or was dropped
     */
    List<PolarisBaseEntity> updateEntitiesIfNotChanged(List<PolarisBaseEntity> entities);

    /**
     * Moves an entity to a new parent and name within its catalog.
     *
     * @throws EntityAlreadyExistsException when the new name is taken
     */
    PolarisBaseEntity renameEntity(PolarisBaseEntity entity, long newParentId, String newName);

    /**
     * Drops the entity with its grants. A namespace or catalog must be empty. With cleanup, a task
     * that deletes the entity's files is created from the given properties, and returned.
     *
     * @throws EntityNotEmptyException when entities sit under it
     */
    PolarisBaseEntity dropEntity(PolarisBaseEntity entity, Map<String, String> cleanupProperties, boolean cleanup);

    /**
     * Leases up to {@code limit} tasks that are due, for the executor: a leased task is not leased
     * again before its lease runs out.
     */
    List<PolarisBaseEntity> loadTasks(String executorId, int limit);
}

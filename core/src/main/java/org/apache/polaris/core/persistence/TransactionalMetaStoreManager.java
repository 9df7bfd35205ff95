/*
 * Implements the metastore on a BasePersistence. Each public write runs its steps inside
 * persistence.runInTransaction, and compound operations such as bootstrap, catalog creation and
 * drop call the simpler ones inside that transaction. New entities get version 1 and timestamps
 * from the clock; updates check the caller's version against the stored one and then raise it.
 * Grants and policy attachments are stored as records keyed by the catalog id and id of both ends,
 * and a drop removes an entity's records along with it. Tasks sit under the root container and are
 * leased to executors by stamping their last attempt.
 */
package org.apache.polaris.core.persistence;

import java.time.Clock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.iceberg.exceptions.ForbiddenException;
import org.apache.polaris.core.PolarisDiagnostics;
import org.apache.polaris.core.entity.CatalogEntity;
import org.apache.polaris.core.entity.CatalogRoleEntity;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisEntity;
import org.apache.polaris.core.entity.PolarisEntitySubType;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.entity.PolarisGrantRecord;
import org.apache.polaris.core.entity.PolarisPrincipalSecrets;
import org.apache.polaris.core.entity.PolarisPrivilege;
import org.apache.polaris.core.entity.PrincipalEntity;
import org.apache.polaris.core.entity.PrincipalRoleEntity;
import org.apache.polaris.core.entity.TaskEntity;
import org.apache.polaris.core.policy.PolarisPolicyMappingRecord;
import org.apache.polaris.core.storage.PolarisStorageConfigurationInfo;
import org.apache.polaris.core.storage.PolarisStorageIntegration;
import org.apache.polaris.core.storage.PolarisStorageIntegrationProvider;

/** The metastore's rules, built on a realm's {@link BasePersistence}; each operation is atomic. */
public class TransactionalMetaStoreManager implements PolarisMetaStoreManager {

    /** The id of a realm's root container; its catalog id is 0 as well. */
    public static final long ROOT_ENTITY_ID = 0L;

    /** How long a leased task stays with its executor before another may take it. */
    static final long TASK_LEASE_MILLIS = 5 * 60 * 1000L;

    private final BasePersistence persistence;
    private final PolarisDiagnostics diagnostics;
    private final PolarisStorageIntegrationProvider storageIntegrationProvider;
    /**
     * Every timestamp, and the lease check, reads this clock.
     */
    private final Clock clock;

    public TransactionalMetaStoreManager(
            BasePersistence persistence,
            PolarisDiagnostics diagnostics,
            PolarisStorageIntegrationProvider storageIntegrationProvider,
            Clock clock) {
        this.persistence = persistence;
        this.diagnostics = diagnostics;
        this.storageIntegrationProvider = storageIntegrationProvider;
        this.clock = clock;
    }

    @Override
    public PolarisPrincipalSecrets bootstrap(String rootClientId, String rootClientSecret) {
        // The bootstrap check and all the writes share one transaction. A second bootstrap
        // therefore finds the root container and throws before writing anything.
        return persistence.runInTransaction(() -> {
            if (isBootstrapped()) {
                throw new IllegalStateException("The realm is already bootstrapped");
            }
            long now = clock.millis();
            // The root container is written directly, not through createEntities, because
            // createEntities rejects id 0, which is the root's id.
            PolarisEntity root = new PolarisEntity.Builder()
                    .setType(PolarisEntityType.ROOT)
                    .setId(ROOT_ENTITY_ID)
                    .setName("root")
                    .setCreateTimestamp(now)
                    .setLastUpdateTimestamp(now)
                    .build();
            persistence.writeEntity(root, false, null);

            long principalId = generateNewEntityId();
            // The given client id and secret are used as passed; nulls ask for generated ones.
            PolarisPrincipalSecrets secrets = PolarisPrincipalSecrets.generate(principalId, rootClientId, rootClientSecret);
            // The principal records its client id, which links it to the secrets stored next.
            PrincipalEntity rootPrincipal = new PrincipalEntity.Builder()
                    .setId(principalId)
                    .setName(ROOT_PRINCIPAL_NAME)
                    .setClientId(secrets.getPrincipalClientId())
                    .build();
            createEntities(List.of(rootPrincipal));
            persistence.writePrincipalSecrets(secrets);

            PrincipalRoleEntity serviceAdmin = new PrincipalRoleEntity.Builder()
                    .setId(generateNewEntityId())
                    .setName(SERVICE_ADMIN_ROLE_NAME)
                    .build();
            createEntities(List.of(serviceAdmin));
            // The service-admin role gets SERVICE_MANAGE_ACCESS on the root container. That role
            // is then granted to the root principal as PRINCIPAL_ROLE_USAGE.
            grantPrivilegeOnSecurableToRole(serviceAdmin, root, PolarisPrivilege.SERVICE_MANAGE_ACCESS);
            grantUsageOnRoleToGrantee(serviceAdmin, rootPrincipal);
            return secrets;
        });
    }

    @Override
    public boolean isBootstrapped() {
        // A realm counts as bootstrapped when the root container exists, and bootstrap writes that
        // container first.
        return getRootEntity() != null;
    }

    @Override
    public void purge() {
        persistence.deleteAll();
    }

    @Override
    public long generateNewEntityId() {
        return persistence.generateNewId();
    }

    @Override
    public PolarisBaseEntity getRootEntity() {
        return persistence.lookupEntity(ROOT_ENTITY_ID, ROOT_ENTITY_ID);
    }

    @Override
    public PolarisBaseEntity loadEntity(long catalogId, long entityId) {
        return persistence.lookupEntity(catalogId, entityId);
    }

    @Override
    public PolarisBaseEntity lookupEntityByName(long catalogId, long parentId, PolarisEntityType type, String name) {
        return persistence.lookupEntityByName(catalogId, parentId, type.getCode(), name);
    }

    @Override
    public List<PolarisBaseEntity> listEntities(
            long catalogId, long parentId, PolarisEntityType type, PolarisEntitySubType subType) {
        // Sub-type filtering happens here, in memory, after persistence returns every entity of
        // the type under the parent.
        return persistence.listEntities(catalogId, parentId, type.getCode()).stream()
                .filter(e -> subType == PolarisEntitySubType.ANY_SUBTYPE || e.getSubTypeCode() == subType.getCode())
                .toList();
    }

    @Override
    public List<PolarisBaseEntity> createEntities(List<? extends PolarisBaseEntity> entities) {
        return persistence.runInTransaction(() -> {
            // All entities created in one call share a single timestamp.
            long now = clock.millis();
            List<PolarisBaseEntity> created = new ArrayList<>();
            for (PolarisBaseEntity entity : entities) {
                // Id 0 is the root container's id and marks an entity whose id was never set, so
                // the diagnostics check rejects it.
                diagnostics.check(entity.getId() != ROOT_ENTITY_ID, "entity_without_id", "%s", entity);
                // Versions start at 1 whatever the caller set. An update built from the returned
                // entity therefore passes the version check.
                PolarisEntity toCreate = new PolarisEntity.Builder(entity)
                        .setEntityVersion(1)
                        .setGrantRecordsVersion(1)
                        .setCreateTimestamp(now)
                        .setLastUpdateTimestamp(now)
                        .build();
                // Written as a new entity, with no move flag and no prior copy.
                persistence.writeEntity(toCreate, false, null);
                // The returned entities are the stamped copies, not the inputs.
                created.add(toCreate);
            }
            return created;
        });
    }

    @Override
    public CreatePrincipalResult createPrincipal(PrincipalEntity principal) {
        return persistence.runInTransaction(() -> {
            PolarisPrincipalSecrets secrets;
            // Regenerates until no stored secrets already use the new client id.
            do {
                secrets = PolarisPrincipalSecrets.generate(principal.getId(), null, null);
            } while (persistence.loadPrincipalSecrets(secrets.getPrincipalClientId()) != null);
            PrincipalEntity withClientId = new PrincipalEntity.Builder(principal)
                    .setClientId(secrets.getPrincipalClientId())
                    .build();
            // Created through createEntities, so it gets version 1 and timestamps inside the same
            // transaction.
            PrincipalEntity created = PrincipalEntity.of(createEntities(List.of(withClientId)).get(0));
            persistence.writePrincipalSecrets(secrets);
            return new CreatePrincipalResult(created, secrets);
        });
    }

    @Override
    public PolarisBaseEntity createCatalog(PolarisBaseEntity catalog) {
        return persistence.runInTransaction(() -> {
            // The catalog must already carry its id. Its admin role then lives under it, with both
            // catalog id and parent id set to that id.
            PolarisBaseEntity created = createEntities(List.of(catalog)).get(0);
            CatalogRoleEntity catalogAdmin = new CatalogRoleEntity.Builder()
                    .setCatalogId(created.getId())
                    .setParentId(created.getId())
                    .setId(generateNewEntityId())
                    .setName(CATALOG_ADMIN_ROLE_NAME)
                    .build();
            createEntities(List.of(catalogAdmin));
            // These two grants make the role the catalog's admin for both access and content.
            grantPrivilegeOnSecurableToRole(catalogAdmin, created, PolarisPrivilege.CATALOG_MANAGE_ACCESS);
            grantPrivilegeOnSecurableToRole(catalogAdmin, created, PolarisPrivilege.CATALOG_MANAGE_CONTENT);
            PolarisBaseEntity serviceAdmin = lookupEntityByName(
                    ROOT_ENTITY_ID, ROOT_ENTITY_ID, PolarisEntityType.PRINCIPAL_ROLE, SERVICE_ADMIN_ROLE_NAME);
            // Before bootstrap there is no service-admin role, so the catalog-admin role is left
            // ungranted.
            if (serviceAdmin != null) {
                grantUsageOnRoleToGrantee(catalogAdmin, serviceAdmin);
            }
            return created;
        });
    }

    @Override
    public PolarisBaseEntity updateEntityIfNotChanged(PolarisBaseEntity entity) {
        return persistence.runInTransaction(() -> {
            // Throws unless the stored version equals the caller's, so a write based on a stale
            // read fails.
            PolarisBaseEntity stored = checkUnchanged(entity);
            // The version becomes the stored one plus 1. For example, stored version 3 becomes 4,
            // and the caller's copy must also have carried 3 to get this far.
            PolarisEntity updated = new PolarisEntity.Builder(entity)
                    .setEntityVersion(stored.getEntityVersion() + 1)
                    .setLastUpdateTimestamp(clock.millis())
                    .build();
            // A change of parent or name counts as a move; persistence receives this flag and the
            // stored copy along with the write.
            boolean moved = stored.getParentId() != updated.getParentId() || !stored.getName().equals(updated.getName());
            persistence.writeEntity(updated, moved, stored);
            return updated;
        });
    }

    @Override
    public List<PolarisBaseEntity> updateEntitiesIfNotChanged(List<PolarisBaseEntity> entities) {
        // All updates run inside one outer transaction. The first stale entity throws and stops
        // the stream, so later entities are not written.
        return persistence.runInTransaction(() -> entities.stream().map(this::updateEntityIfNotChanged).toList());
    }

    private PolarisBaseEntity checkUnchanged(PolarisBaseEntity entity) {
        // A missing stored entity means it was dropped, and that is reported the same way as a
        // version change.
        PolarisBaseEntity stored = persistence.lookupEntity(entity.getCatalogId(), entity.getId());
        if (stored == null || stored.getEntityVersion() != entity.getEntityVersion()) {
            throw new ConcurrentEntityUpdateException(
                    "The " + entity.getType() + " '" + entity.getName() + "' changed or was dropped concurrently");
        }
        return stored;
    }

    @Override
    public PolarisBaseEntity renameEntity(PolarisBaseEntity entity, long newParentId, String newName) {
        // A rename is an ordinary checked update with a new parent and name, so the caller's
        // version must still match.
        return updateEntityIfNotChanged(
                new PolarisEntity.Builder(entity).setParentId(newParentId).setName(newName).build());
    }

    @Override
    public PolarisBaseEntity dropEntity(PolarisBaseEntity entity, Map<String, String> cleanupProperties, boolean cleanup) {
        return persistence.runInTransaction(() -> {
            // Dropping an entity that is already gone returns null without an error.
            PolarisBaseEntity stored = persistence.lookupEntity(entity.getCatalogId(), entity.getId());
            if (stored == null) {
                return null;
            }
            PolarisEntityType type = stored.getType();
            if (type == PolarisEntityType.NAMESPACE || type == PolarisEntityType.CATALOG) {
                // A catalog's children carry the catalog's own id as their catalog id, while a
                // namespace's children carry the namespace's catalog id.
                long catalogId = type == PolarisEntityType.CATALOG ? stored.getId() : stored.getCatalogId();
                if (persistence.hasChildren(catalogId, stored.getId())) {
                    throw new EntityNotEmptyException(
                            "The " + type.name().toLowerCase() + " '" + stored.getName() + "' is not empty");
                }
            }
            // A catalog's roles are dropped with it, each with the grants made on it and to it.
            if (type == PolarisEntityType.CATALOG) {
                for (PolarisBaseEntity role : persistence.listEntities(
                        stored.getId(), stored.getId(), PolarisEntityType.CATALOG_ROLE.getCode())) {
                    deleteWithGrants(role);
                }
            }
            if (type == PolarisEntityType.PRINCIPAL) {
                // The principal's secrets are removed through its client id.
                String clientId = PrincipalEntity.of(stored).getClientId();
                if (clientId != null) {
                    persistence.deletePrincipalSecrets(clientId);
                }
            }
            if (type == PolarisEntityType.POLICY) {
                // A dropped policy loses every attachment it has.
                persistence.loadPolicyMappingsOnPolicy(stored.getCatalogId(), stored.getId())
                        .forEach(persistence::deletePolicyMappingRecord);
            }
            // Attachments of any policy to the dropped entity are removed as well.
            persistence.loadPolicyMappingsOnTarget(stored.getCatalogId(), stored.getId())
                    .forEach(persistence::deletePolicyMappingRecord);
            // The entity's grants are removed before the entity itself.
            deleteWithGrants(stored);
            if (!cleanup) {
                return null;
            }
            // Copies the cleanup properties, then writes catalogId, entityId and entityName over
            // any keys of the same name. A null map counts as empty.
            Map<String, String> data = new HashMap<>(cleanupProperties == null ? Map.of() : cleanupProperties);
            data.put("catalogId", Long.toString(stored.getCatalogId()));
            data.put("entityId", Long.toString(stored.getId()));
            data.put("entityName", stored.getName());
            // The task is named "cleanup-" followed by the dropped entity's id, for example
            // cleanup-42.
            TaskEntity task = new TaskEntity.Builder()
                    .setId(generateNewEntityId())
                    .setName("cleanup-" + stored.getId())
                    .setTaskType(TaskEntity.TaskType.TABLE_CLEANUP)
                    .setData(data)
                    .build();
            // The task goes through createEntities, so it gets version 1 and shares the drop's
            // transaction.
            return createEntities(List.of(task)).get(0);
        });
    }

    private void deleteWithGrants(PolarisBaseEntity entity) {
        // Deletes grants where the entity is the securable and where it is the grantee, so none of
        // its grants outlive it.
        persistence.loadGrantRecordsOnSecurable(entity.getCatalogId(), entity.getId())
                .forEach(persistence::deleteGrantRecord);
        persistence.loadGrantRecordsOnGrantee(entity.getCatalogId(), entity.getId())
                .forEach(persistence::deleteGrantRecord);
        persistence.deleteEntity(entity);
    }

    @Override
    public List<PolarisBaseEntity> loadTasks(String executorId, int limit) {
        return persistence.runInTransaction(() -> {
            long now = clock.millis();
            List<PolarisBaseEntity> leased = new ArrayList<>();
            for (PolarisBaseEntity entity :
                    persistence.listEntities(ROOT_ENTITY_ID, ROOT_ENTITY_ID, PolarisEntityType.TASK.getCode())) {
                // Tasks are scanned in the order persistence lists them until the limit is
                // reached. A limit of 0 or less leases none.
                if (leased.size() >= limit) {
                    break;
                }
                TaskEntity task = TaskEntity.of(entity);
                // A task is skipped while its lease runs. With the 300000 ms lease, a task last
                // started at 1000000 is skipped until now reaches 1300000. A task never attempted
                // has no executor, so it is taken.
                if (task.getLastAttemptExecutorId() != null && task.getLastAttemptStartTime() + TASK_LEASE_MILLIS > now) {
                    continue;
                }
                // The lease stamps this executor, the current time and an attempt count one
                // higher.
                TaskEntity lease = new TaskEntity.Builder(task)
                        .setLastAttempt(executorId, now, task.getAttemptCount() + 1)
                        .build();
                // Goes through the version check. A task changed since it was listed throws
                // ConcurrentEntityUpdateException, which ends the whole call.
                leased.add(updateEntityIfNotChanged(lease));
            }
            return leased;
        });
    }

    @Override
    public PolarisPrincipalSecrets loadPrincipalSecrets(String clientId) {
        return persistence.loadPrincipalSecrets(clientId);
    }

    @Override
    public PolarisPrincipalSecrets rotatePrincipalSecrets(String clientId, long principalId, boolean reset) {
        return persistence.runInTransaction(() -> {
            PolarisPrincipalSecrets current = persistence.loadPrincipalSecrets(clientId);
            // Before rotating, the secrets must exist and belong to the given principal, or the
            // diagnostics check fails.
            diagnostics.check(
                    current != null && current.getPrincipalId() == principalId,
                    "principal_secrets_mismatch",
                    "client %s, principal %s",
                    clientId,
                    principalId);
            PolarisPrincipalSecrets rotated = current.rotate(reset);
            persistence.writePrincipalSecrets(rotated);
            return rotated;
        });
    }

    private static PolarisPrivilege usagePrivilege(PolarisBaseEntity role) {
        // Roles are the securables for usage grants: principal roles get PRINCIPAL_ROLE_USAGE, and
        // anything else gets CATALOG_ROLE_USAGE.
        return role.getType() == PolarisEntityType.PRINCIPAL_ROLE
                ? PolarisPrivilege.PRINCIPAL_ROLE_USAGE
                : PolarisPrivilege.CATALOG_ROLE_USAGE;
    }

    private static PolarisGrantRecord grantRecord(
            PolarisBaseEntity securable, PolarisBaseEntity grantee, PolarisPrivilege privilege) {
        // Fields go in this order: securable catalog id and id, then grantee catalog id and id,
        // then the privilege code.
        return new PolarisGrantRecord(
                securable.getCatalogId(), securable.getId(), grantee.getCatalogId(), grantee.getId(), privilege.getCode());
    }

    @Override
    public void grantUsageOnRoleToGrantee(PolarisBaseEntity role, PolarisBaseEntity grantee) {
        // The role is the securable and the grantee receives usage of it. For example, a catalog
        // role granted to a principal role yields CATALOG_ROLE_USAGE on the catalog role.
        persistence.writeGrantRecord(grantRecord(role, grantee, usagePrivilege(role)));
    }

    @Override
    public boolean revokeUsageOnRoleFromGrantee(PolarisBaseEntity role, PolarisBaseEntity grantee) {
        return revoke(grantRecord(role, grantee, usagePrivilege(role)));
    }

    @Override
    public void grantPrivilegeOnSecurableToRole(
            PolarisBaseEntity grantee, PolarisBaseEntity securable, PolarisPrivilege privilege) {
        // The arguments come grantee first and securable second, but the record puts the securable
        // first.
        persistence.writeGrantRecord(grantRecord(securable, grantee, privilege));
    }

    @Override
    public boolean revokePrivilegeOnSecurableFromRole(
            PolarisBaseEntity grantee, PolarisBaseEntity securable, PolarisPrivilege privilege) {
        return revoke(grantRecord(securable, grantee, privilege));
    }

    private boolean revoke(PolarisGrantRecord grant) {
        return persistence.runInTransaction(() -> {
            // Looks for this exact record among the grants on the securable, deletes it if
            // present, and reports whether it was held.
            boolean held = persistence.loadGrantRecordsOnSecurable(grant.securableCatalogId(), grant.securableId())
                    .contains(grant);
            if (held) {
                persistence.deleteGrantRecord(grant);
            }
            return held;
        });
    }

    @Override
    public List<PolarisGrantRecord> loadGrantsOnSecurable(long securableCatalogId, long securableId) {
        return persistence.loadGrantRecordsOnSecurable(securableCatalogId, securableId);
    }

    @Override
    public List<PolarisGrantRecord> loadGrantsToGrantee(long granteeCatalogId, long granteeId) {
        return persistence.loadGrantRecordsOnGrantee(granteeCatalogId, granteeId);
    }

    @Override
    public Map<String, String> getSubscopedCredsForEntity(
            PolarisBaseEntity catalog,
            boolean allowListOperation,
            Set<String> allowedReadLocations,
            Set<String> allowedWriteLocations) {
        // The catalog's storage configuration decides which locations may be granted. A catalog
        // without one fails the diagnostics check.
        PolarisStorageConfigurationInfo storageConfig = CatalogEntity.of(catalog).getStorageConfigurationInfo();
        diagnostics.checkNotNull(storageConfig, "catalog_without_storage_configuration");
        // Read and write locations are checked alike. The first location outside the allowed list
        // throws ForbiddenException before any credentials are requested.
        for (Set<String> locations : List.of(allowedReadLocations, allowedWriteLocations)) {
            for (String location : locations) {
                if (!storageConfig.isLocationAllowed(location)) {
                    throw new ForbiddenException("Location %s is not in the catalog's allowed locations %s",
                            location, storageConfig.getAllowedLocations());
                }
            }
        }
        // The provider picks the integration that matches the configuration, and that integration
        // returns the scoped credentials.
        PolarisStorageIntegration<PolarisStorageConfigurationInfo> integration =
                storageIntegrationProvider.getStorageIntegrationForConfig(storageConfig);
        return integration.getSubscopedCreds(
                storageConfig, allowListOperation, allowedReadLocations, allowedWriteLocations);
    }

    @Override
    public void attachPolicyToEntity(
            PolarisBaseEntity target, PolarisBaseEntity policy, int policyTypeCode, String parameters) {
        // Each call writes one mapping record, storing the type code and parameters as given.
        persistence.writePolicyMappingRecord(new PolarisPolicyMappingRecord(
                target.getCatalogId(), target.getId(), policy.getCatalogId(), policy.getId(), policyTypeCode, parameters));
    }

    @Override
    public boolean detachPolicyFromEntity(PolarisBaseEntity target, PolarisBaseEntity policy) {
        return persistence.runInTransaction(() -> {
            // Removes every mapping between this target and this policy, whatever its type code;
            // the result says whether any existed.
            List<PolarisPolicyMappingRecord> attached = persistence
                    .loadPolicyMappingsOnTarget(target.getCatalogId(), target.getId()).stream()
                    .filter(r -> r.policyCatalogId() == policy.getCatalogId() && r.policyId() == policy.getId())
                    .toList();
            attached.forEach(persistence::deletePolicyMappingRecord);
            return !attached.isEmpty();
        });
    }

    @Override
    public List<PolarisPolicyMappingRecord> loadPoliciesOnEntity(PolarisBaseEntity target) {
        return persistence.loadPolicyMappingsOnTarget(target.getCatalogId(), target.getId());
    }

    @Override
    public List<PolarisPolicyMappingRecord> loadTargetsOfPolicy(PolarisBaseEntity policy) {
        return persistence.loadPolicyMappingsOnPolicy(policy.getCatalogId(), policy.getId());
    }
}

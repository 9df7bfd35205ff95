/*
 * Carries out the management API for one authenticated caller. Each public operation prepares a
 * resolution manifest for the caller, scoped to one catalog where needed, resolves the entities it
 * touches, asks the authorizer whether the caller's activated roles permit the operation on those
 * resolved paths, and only then reads or changes entities and grants through the metastore
 * manager. Missing entities become NotFoundException, invalid input BadRequestException and stale
 * versions CommitFailedException. Grants are translated with GrantResources, and secrets of
 * external catalog connections go to the user secrets manager, with only their references kept on
 * the catalog.
 */
package org.apache.polaris.service.admin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.apache.iceberg.exceptions.BadRequestException;
import org.apache.iceberg.exceptions.CommitFailedException;
import org.apache.iceberg.exceptions.NotFoundException;
import org.apache.polaris.core.admin.model.Catalog;
import org.apache.polaris.core.admin.model.CatalogRole;
import org.apache.polaris.core.admin.model.ConnectionConfigInfo;
import org.apache.polaris.core.admin.model.GrantResource;
import org.apache.polaris.core.admin.model.PrincipalRole;
import org.apache.polaris.core.admin.model.PrincipalWithCredentials;
import org.apache.polaris.core.admin.model.StorageConfigInfo;
import org.apache.polaris.core.auth.AuthenticatedPolarisPrincipal;
import org.apache.polaris.core.auth.PolarisAuthorizableOperation;
import org.apache.polaris.core.auth.PolarisAuthorizer;
import org.apache.polaris.core.config.FeatureConfiguration;
import org.apache.polaris.core.context.CallContext;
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
import org.apache.polaris.core.persistence.PolarisEntityManager;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.PolarisResolutionManifest;
import org.apache.polaris.core.persistence.PolarisResolvedPathWrapper;
import org.apache.polaris.core.persistence.TransactionalMetaStoreManager;
import org.apache.polaris.core.secrets.UserSecretReference;
import org.apache.polaris.core.secrets.UserSecretsManager;
import org.apache.polaris.core.storage.PolarisStorageConfigurationInfo;
import org.apache.polaris.service.config.ReservedProperties;

/**
 * The management API's operations for one caller: each is authorized against the caller's
 * activated roles, then carried out in the realm's metastore.
 */
public class PolarisAdminService {

    /**
     * Catalogs, principals and principal roles live directly under the root: they are listed and
     * looked up with this id as both catalog id and parent id.
     */
    private static final long ROOT = TransactionalMetaStoreManager.ROOT_ENTITY_ID;
    /** Catalog properties under this prefix are catalog-level settings, not reserved properties. */
    private static final String CATALOG_CONFIG_PREFIX = "polaris.config.";

    private final CallContext callContext;
    private final PolarisEntityManager entityManager;
    private final PolarisMetaStoreManager metaStoreManager;
    private final UserSecretsManager userSecretsManager;
    /**
     * The caller: every manifest is prepared for it, and rotateCredentials compares names against
     * it.
     */
    private final AuthenticatedPolarisPrincipal principal;
    private final PolarisAuthorizer authorizer;
    private final ReservedProperties reservedProperties;

    public PolarisAdminService(
            CallContext callContext,
            PolarisEntityManager entityManager,
            PolarisMetaStoreManager metaStoreManager,
            UserSecretsManager userSecretsManager,
            AuthenticatedPolarisPrincipal principal,
            PolarisAuthorizer authorizer,
            ReservedProperties reservedProperties) {
        this.callContext = callContext;
        this.entityManager = entityManager;
        this.metaStoreManager = metaStoreManager;
        this.userSecretsManager = userSecretsManager;
        this.principal = principal;
        this.authorizer = authorizer;
        this.reservedProperties = reservedProperties;
    }

    // ---- authorization

    private void authorize(
            PolarisAuthorizableOperation op, PolarisResolutionManifest manifest, List<PolarisResolvedPathWrapper> targets) {
        // Passes the roles the manifest activated for the caller; authorizeOrThrow throws when
        // they do not permit the operation, so code after a call to this method runs only for
        // permitted callers.
        authorizer.authorizeOrThrow(
                callContext, principal, manifest.getAllActivatedCatalogRoleAndPrincipalRoles(), op, targets, null);
    }

    /** Authorizes an operation on the root container, such as creating a principal. */
    private PolarisResolutionManifest authorizeOnRoot(PolarisAuthorizableOperation op) {
        // With no catalog name the manifest resolves top-level entities and the root container,
        // which is the single target.
        PolarisResolutionManifest manifest = entityManager.prepareResolutionManifest(principal, null);
        authorize(op, manifest, List.of(manifest.getResolvedRootContainerEntityAsPath()));
        return manifest;
    }

    /** Authorizes an operation on a principal, principal role or catalog, which must exist. */
    private PolarisEntity authorizeOnTopLevel(PolarisAuthorizableOperation op, String name, PolarisEntityType type) {
        // The catalog name goes to the manifest only when the target is a catalog; principals and
        // principal roles are resolved as top-level entities without one.
        PolarisResolutionManifest manifest = entityManager.prepareResolutionManifest(
                principal, type == PolarisEntityType.CATALOG ? name : null);
        PolarisResolvedPathWrapper target = resolveTopLevel(manifest, name, type);
        authorize(op, manifest, List.of(target));
        return target.getRawLeafEntity();
    }

    /** A principal, principal role or catalog of the manifest, which must exist. */
    private static PolarisResolvedPathWrapper resolveTopLevel(
            PolarisResolutionManifest manifest, String name, PolarisEntityType type) {
        PolarisResolvedPathWrapper path = manifest.getResolvedTopLevelEntity(name, type);
        // A missing target fails with NotFoundException before the authorizer is consulted.
        if (path == null) {
            throw notFound(type, name);
        }
        return path;
    }

    /** Authorizes an operation on a catalog role, which must exist, and returns its path. */
    private PolarisResolvedPathWrapper authorizeOnCatalogRole(
            PolarisAuthorizableOperation op, String catalogName, String catalogRoleName) {
        PolarisResolutionManifest manifest = entityManager.prepareResolutionManifest(principal, catalogName);
        // The catalog is checked before the role so that a missing catalog is reported as such
        // rather than as a missing role.
        if (manifest.getResolvedCatalogEntity() == null) {
            throw notFound(PolarisEntityType.CATALOG, catalogName);
        }
        PolarisResolvedPathWrapper role = manifest.getResolvedCatalogRole(catalogRoleName);
        if (role == null) {
            throw notFound(PolarisEntityType.CATALOG_ROLE, catalogRoleName);
        }
        authorize(op, manifest, List.of(role));
        return role;
    }

    private static NotFoundException notFound(PolarisEntityType type, String name) {
        // Maps entity types to the names the API uses; e.g. (CATALOG_ROLE, r) gives CatalogRole
        // does not exist: r, and other types fall back to the enum name.
        String kind = switch (type) {
            case CATALOG -> "Catalog";
            case PRINCIPAL -> "Principal";
            case PRINCIPAL_ROLE -> "PrincipalRole";
            case CATALOG_ROLE -> "CatalogRole";
            default -> type.name();
        };
        return new NotFoundException("%s does not exist: %s", kind, name);
    }

    /**
     * Reads straight from the metastore with no manifest and no authorization; callers use it for
     * a second entity once the operation has been authorized on another one.
     */
    private PolarisBaseEntity lookupTopLevel(String name, PolarisEntityType type) {
        PolarisBaseEntity entity = metaStoreManager.lookupEntityByName(ROOT, ROOT, type, name);
        if (entity == null) {
            throw notFound(type, name);
        }
        return entity;
    }

    /** The roles that the grantee holds, by their usage privilege, within one catalog (0: none). */
    private List<PolarisBaseEntity> rolesHeldBy(PolarisBaseEntity grantee, PolarisPrivilege usage, long catalogId) {
        // Loads every grant whose grantee is this entity, keeps those with the usage privilege
        // whose securable lies in the given catalog, and loads each role; grants whose role can no
        // longer be loaded are dropped.
        return metaStoreManager.loadGrantsToGrantee(grantee.getCatalogId(), grantee.getId()).stream()
                .filter(grant -> grant.getPrivilege() == usage && grant.securableCatalogId() == catalogId)
                .map(grant -> metaStoreManager.loadEntity(grant.securableCatalogId(), grant.securableId()))
                .filter(Objects::nonNull)
                .toList();
    }

    /** The grantees that hold the role, by its usage privilege. */
    private List<PolarisBaseEntity> holdersOf(PolarisBaseEntity role, PolarisPrivilege usage) {
        // The reverse of rolesHeldBy: usage grants on the role, each mapped to its grantee;
        // grantees that no longer load are dropped.
        return metaStoreManager.loadGrantsOnSecurable(role.getCatalogId(), role.getId()).stream()
                .filter(grant -> grant.getPrivilege() == usage)
                .map(grant -> metaStoreManager.loadEntity(grant.granteeCatalogId(), grant.granteeId()))
                .filter(Objects::nonNull)
                .toList();
    }

    private static void checkVersion(PolarisBaseEntity entity, Integer currentEntityVersion) {
        // Optimistic check: the caller must send the version it read. Example: stored version 3
        // with currentEntityVersion 2, or with null, gives CommitFailedException; 3 passes.
        if (currentEntityVersion == null || entity.getEntityVersion() != currentEntityVersion) {
            throw new CommitFailedException(
                    "Failed to update %s; currentEntityVersion '%s', expected '%s'",
                    entity.getName(), currentEntityVersion, entity.getEntityVersion());
        }
    }

    private PolarisBaseEntity updateProperties(PolarisBaseEntity entity, Integer currentEntityVersion, Map<String, String> properties) {
        checkVersion(entity, currentEntityVersion);
        // The version check comes first; the given map is set as the entity's properties, so
        // callers send every property they want kept.
        return metaStoreManager.updateEntityIfNotChanged(
                new PolarisEntity.Builder(entity).setProperties(properties).build());
    }

    // ---- catalogs

    public List<CatalogEntity> listCatalogs() {
        authorizeOnRoot(PolarisAuthorizableOperation.LIST_CATALOGS);
        // One authorization on the root covers the whole listing; no per-catalog check is made.
        return metaStoreManager.listEntities(ROOT, ROOT, PolarisEntityType.CATALOG, PolarisEntitySubType.ANY_SUBTYPE)
                .stream()
                .map(CatalogEntity::of)
                .toList();
    }

    public CatalogEntity createCatalog(Catalog catalog) {
        authorizeOnRoot(PolarisAuthorizableOperation.CREATE_CATALOG);
        // Copied so that a missing map becomes empty and neither validation nor the builder
        // touches the request's own map.
        Map<String, String> properties = new HashMap<>(catalog.properties() == null ? Map.of() : catalog.properties());
        // Validation runs before any id is generated or anything is written.
        validateCatalogProperties(properties);
        String defaultBaseLocation = properties.get(CatalogEntity.DEFAULT_BASE_LOCATION_KEY);
        CatalogEntity.Builder builder = new CatalogEntity.Builder()
                .setId(metaStoreManager.generateNewEntityId())
                .setName(catalog.name())
                .setCatalogType(catalog.type().name())
                .setProperties(properties);
        // Only an internal catalog needs a non-blank default base location and storage settings;
        // for other types both are optional.
        if (catalog.type() == Catalog.Type.INTERNAL) {
            if (defaultBaseLocation == null || defaultBaseLocation.isBlank()) {
                throw new BadRequestException("An internal catalog needs the property %s", CatalogEntity.DEFAULT_BASE_LOCATION_KEY);
            }
            if (catalog.storageConfigInfo() == null) {
                throw new BadRequestException("An internal catalog needs storage settings (storageConfigInfo)");
            }
        }
        if (catalog.storageConfigInfo() != null) {
            // The default base location is passed along so the storage settings are built with it;
            // storageConfiguration rejects unsupported types and mismatched locations.
            builder.setStorageConfigurationInfo(storageConfiguration(catalog.storageConfigInfo(), defaultBaseLocation));
        }
        if (catalog.connectionConfigInfo() != null) {
            if (catalog.type() != Catalog.Type.EXTERNAL) {
                throw new BadRequestException("Only an external catalog has a connection");
            }
            // The accepted connection types come from the realm's feature configuration, so they
            // can differ per realm.
            List<String> supported = callContext.getConfigurationStore().getConfiguration(
                    callContext.getRealmContext(), FeatureConfiguration.SUPPORTED_CATALOG_CONNECTION_TYPES);
            if (!supported.contains(catalog.connectionConfigInfo().connectionType())) {
                throw new BadRequestException(
                        "Unsupported connection type: %s", catalog.connectionConfigInfo().connectionType());
            }
            // Secrets are written before the catalog exists, with the catalog built so far,
            // already carrying its new id, passed to the secrets manager; the catalog keeps only
            // their URNs.
            builder.setConnectionConfigInfo(withSecretReferences(catalog.connectionConfigInfo(), builder.build()));
        }
        // The metastore creates the catalog; its result is wrapped back into a CatalogEntity.
        return CatalogEntity.of(metaStoreManager.createCatalog(builder.build()));
    }

    private void validateCatalogProperties(Map<String, String> properties) {
        // Keys under polaris.config. are settings and are removed from a copy before
        // reserved-property validation; e.g. {polaris.config.x, foo} validates only foo, and the
        // caller's map is left unchanged.
        Map<String, String> userProperties = new HashMap<>(properties);
        userProperties.keySet().removeIf(key -> key.startsWith(CATALOG_CONFIG_PREFIX));
        try {
            reservedProperties.validate(userProperties);
        } catch (IllegalArgumentException e) {
            // A rejected reserved property becomes a 400 carrying the validator's message.
            throw new BadRequestException("%s", e.getMessage());
        }
    }

    /** The storage settings, refused unless their type is supported and their locations fit it. */
    private PolarisStorageConfigurationInfo storageConfiguration(StorageConfigInfo info, String defaultBaseLocation) {
        // A missing type is refused first, since the checks below read it.
        if (info.getStorageType() == null) {
            throw new BadRequestException("A storage type is required");
        }
        // Supported storage types come from the realm's configuration; with the test server's
        // DEFAULT_CONFIG, the OTHER realm accepts only S3.
        List<String> supported = callContext.getConfigurationStore().getConfiguration(
                callContext.getRealmContext(), FeatureConfiguration.SUPPORTED_CATALOG_STORAGE_TYPES);
        if (!supported.contains(info.getStorageType().name())) {
            throw new BadRequestException("Unsupported storage type: %s", info.getStorageType());
        }
        PolarisStorageConfigurationInfo storage = CatalogEntity.fromStorageConfigInfo(info, defaultBaseLocation);
        // Every allowed location must start with one of the prefixes of the storage type; a
        // location matching none is refused.
        for (String location : storage.getAllowedLocations()) {
            if (storage.getStorageType().getPrefixes().stream().noneMatch(location::startsWith)) {
                throw new BadRequestException(
                        "Location %s does not fit storage type %s", location, storage.getStorageType());
            }
        }
        return storage;
    }

    /** The connection with its secrets handed to the user secrets manager. */
    private ConnectionConfigInfo withSecretReferences(ConnectionConfigInfo connection, PolarisBaseEntity catalog) {
        var auth = connection.authenticationParameters();
        // Without authentication parameters there is nothing to store, and the connection is kept
        // as given.
        if (auth == null) {
            return connection;
        }
        // Each secret that is present is handed to the secrets manager and replaced by the URN of
        // its reference; absent ones stay null.
        String clientSecret = auth.clientSecret() == null
                ? null
                : userSecretsManager.writeSecret(auth.clientSecret(), catalog).urn();
        String bearerToken = auth.bearerToken() == null
                ? null
                : userSecretsManager.writeSecret(auth.bearerToken(), catalog).urn();
        // Rebuilt with every other field unchanged, so only the two secret fields differ from the
        // request.
        return new ConnectionConfigInfo(
                connection.connectionType(),
                connection.uri(),
                connection.remoteCatalogName(),
                new ConnectionConfigInfo.AuthenticationParameters(
                        auth.authenticationType(), auth.tokenUri(), auth.clientId(), clientSecret, auth.scopes(), bearerToken));
    }

    public CatalogEntity getCatalog(String name) {
        // The resolved, authorized entity is itself the result.
        return CatalogEntity.of(authorizeOnTopLevel(PolarisAuthorizableOperation.GET_CATALOG, name, PolarisEntityType.CATALOG));
    }

    public CatalogEntity updateCatalog(String name, Integer currentEntityVersion, Map<String, String> properties, StorageConfigInfo storage) {
        CatalogEntity catalog = CatalogEntity.of(
                authorizeOnTopLevel(PolarisAuthorizableOperation.UPDATE_CATALOG, name, PolarisEntityType.CATALOG));
        // The version is checked before properties or storage are validated, so a stale request
        // fails with CommitFailedException whatever else it contains.
        checkVersion(catalog, currentEntityVersion);
        CatalogEntity.Builder builder = new CatalogEntity.Builder(catalog);
        // Null properties keep the stored ones; given ones are validated as at creation and
        // replace them whole.
        if (properties != null) {
            validateCatalogProperties(properties);
            builder.setProperties(properties);
        }
        // Storage settings are built with the default base location from the new properties if
        // given, otherwise from the stored ones.
        Map<String, String> newProperties = properties != null ? properties : catalog.getPropertiesAsMap();
        if (storage != null) {
            PolarisStorageConfigurationInfo current = catalog.getStorageConfigurationInfo();
            // The storage type may not change once set, compared by name; a catalog with no
            // storage settings may gain them of any supported type.
            if (current != null && !current.getStorageType().name().equals(storage.getStorageType().name())) {
                throw new BadRequestException("The storage type of a catalog cannot change");
            }
            builder.setStorageConfigurationInfo(
                    storageConfiguration(storage, newProperties.get(CatalogEntity.DEFAULT_BASE_LOCATION_KEY)));
        }
        return CatalogEntity.of(metaStoreManager.updateEntityIfNotChanged(builder.build()));
    }

    public void deleteCatalog(String name) {
        PolarisEntity catalog = authorizeOnTopLevel(PolarisAuthorizableOperation.DELETE_CATALOG, name, PolarisEntityType.CATALOG);
        // The connection is read before the drop, since its secret URNs are needed afterwards.
        ConnectionConfigInfo connection = CatalogEntity.of(catalog).getConnectionConfigInfo();
        metaStoreManager.dropEntity(catalog, Map.of(), false);
        // Secrets are deleted only after the drop call returns, one reference per non-null URN.
        if (connection != null && connection.authenticationParameters() != null) {
            var auth = connection.authenticationParameters();
            for (String urn : new String[] {auth.clientSecret(), auth.bearerToken()}) {
                if (urn != null) {
                    userSecretsManager.deleteSecret(new UserSecretReference(urn));
                }
            }
        }
    }

    // ---- principals

    public List<PrincipalEntity> listPrincipals() {
        authorizeOnRoot(PolarisAuthorizableOperation.LIST_PRINCIPALS);
        return metaStoreManager.listEntities(ROOT, ROOT, PolarisEntityType.PRINCIPAL, PolarisEntitySubType.ANY_SUBTYPE)
                .stream()
                .map(PrincipalEntity::of)
                .toList();
    }

    public PrincipalWithCredentials createPrincipal(String name, Map<String, String> properties, boolean credentialRotationRequired) {
        authorizeOnRoot(PolarisAuthorizableOperation.CREATE_PRINCIPAL);
        // The entity is built here with a fresh id; createPrincipal returns both the stored
        // principal and its generated secrets.
        PrincipalEntity principalEntity = new PrincipalEntity.Builder()
                .setId(metaStoreManager.generateNewEntityId())
                .setName(name)
                .setProperties(properties)
                .setCredentialRotationRequired(credentialRotationRequired)
                .build();
        PolarisMetaStoreManager.CreatePrincipalResult created = metaStoreManager.createPrincipal(principalEntity);
        // The response carries the client id and main secret of the new secrets.
        return withCredentials(created.principal(), created.secrets());
    }

    private static PrincipalWithCredentials withCredentials(PrincipalEntity principal, PolarisPrincipalSecrets secrets) {
        return new PrincipalWithCredentials(
                principal.asPrincipal(),
                new PrincipalWithCredentials.Credentials(secrets.getPrincipalClientId(), secrets.getMainSecret()));
    }

    public PrincipalEntity getPrincipal(String name) {
        return PrincipalEntity.of(authorizeOnTopLevel(PolarisAuthorizableOperation.GET_PRINCIPAL, name, PolarisEntityType.PRINCIPAL));
    }

    public PrincipalEntity updatePrincipal(String name, Integer currentEntityVersion, Map<String, String> properties) {
        PolarisEntity principalEntity = authorizeOnTopLevel(PolarisAuthorizableOperation.UPDATE_PRINCIPAL, name, PolarisEntityType.PRINCIPAL);
        return PrincipalEntity.of(updateProperties(principalEntity, currentEntityVersion, properties));
    }

    public void deletePrincipal(String name) {
        PolarisEntity principalEntity = authorizeOnTopLevel(PolarisAuthorizableOperation.DELETE_PRINCIPAL, name, PolarisEntityType.PRINCIPAL);
        // Authorization comes first, so a caller lacking permission gets an authorization failure
        // even for the root principal; the name check then blocks deleting root.
        if (PolarisMetaStoreManager.ROOT_PRINCIPAL_NAME.equals(name)) {
            throw new BadRequestException("The root principal cannot be deleted");
        }
        metaStoreManager.dropEntity(principalEntity, Map.of(), false);
    }

    /**
     * New credentials for a principal; a principal may always rotate its own, which also ends a
     * required rotation.
     */
    public PrincipalWithCredentials rotateCredentials(String name) {
        // A caller rotating its own credentials, matched by name, is looked up without any
        // authorization check; anyone else needs ROTATE_CREDENTIALS on the principal.
        PrincipalEntity principalEntity = name.equals(principal.getName())
                ? PrincipalEntity.of(lookupTopLevel(name, PolarisEntityType.PRINCIPAL))
                : PrincipalEntity.of(authorizeOnTopLevel(PolarisAuthorizableOperation.ROTATE_CREDENTIALS, name, PolarisEntityType.PRINCIPAL));
        PolarisPrincipalSecrets secrets =
                metaStoreManager.rotatePrincipalSecrets(principalEntity.getClientId(), principalEntity.getId(), false);
        PrincipalEntity updated = principalEntity;
        // Only when a rotation was required is the entity rewritten with the flag cleared;
        // otherwise the loaded entity is returned with the new secrets.
        if (principalEntity.isCredentialRotationRequired()) {
            updated = PrincipalEntity.of(metaStoreManager.updateEntityIfNotChanged(
                    new PrincipalEntity.Builder(principalEntity).setCredentialRotationRequired(false).build()));
        }
        return withCredentials(updated, secrets);
    }

    public List<PrincipalRoleEntity> listPrincipalRolesAssigned(String principalName) {
        PolarisEntity principalEntity = authorizeOnTopLevel(
                PolarisAuthorizableOperation.LIST_PRINCIPAL_ROLES_ASSIGNED, principalName, PolarisEntityType.PRINCIPAL);
        // Principal roles are top-level, so only usage grants with ROOT as securable catalog
        // count.
        return rolesHeldBy(principalEntity, PolarisPrivilege.PRINCIPAL_ROLE_USAGE, ROOT).stream()
                .map(PrincipalRoleEntity::of)
                .toList();
    }

    public void assignPrincipalRole(String principalName, PrincipalRole principalRole) {
        // Both entities are resolved in one manifest and both are passed to the authorizer, so the
        // operation is checked against the principal and the role together; either one missing
        // gives NotFoundException first.
        PolarisResolutionManifest manifest = entityManager.prepareResolutionManifest(principal, null);
        PolarisResolvedPathWrapper principalPath = resolveTopLevel(manifest, principalName, PolarisEntityType.PRINCIPAL);
        PolarisResolvedPathWrapper rolePath = resolveTopLevel(manifest, principalRole.name(), PolarisEntityType.PRINCIPAL_ROLE);
        authorize(PolarisAuthorizableOperation.ASSIGN_PRINCIPAL_ROLE, manifest, List.of(principalPath, rolePath));
        metaStoreManager.grantUsageOnRoleToGrantee(rolePath.getRawLeafEntity(), principalPath.getRawLeafEntity());
    }

    public void revokePrincipalRole(String principalName, String principalRoleName) {
        PolarisEntity principalEntity = authorizeOnTopLevel(
                PolarisAuthorizableOperation.REVOKE_PRINCIPAL_ROLE, principalName, PolarisEntityType.PRINCIPAL);
        PolarisBaseEntity role = lookupTopLevel(principalRoleName, PolarisEntityType.PRINCIPAL_ROLE);
        // A false result means the principal did not hold the role, reported as NotFoundException.
        if (!metaStoreManager.revokeUsageOnRoleFromGrantee(role, principalEntity)) {
            throw new NotFoundException("Principal %s does not have principal role %s", principalName, principalRoleName);
        }
    }

    // ---- principal roles

    public List<PrincipalRoleEntity> listPrincipalRoles() {
        authorizeOnRoot(PolarisAuthorizableOperation.LIST_PRINCIPAL_ROLES);
        return metaStoreManager.listEntities(ROOT, ROOT, PolarisEntityType.PRINCIPAL_ROLE, PolarisEntitySubType.ANY_SUBTYPE)
                .stream()
                .map(PrincipalRoleEntity::of)
                .toList();
    }

    public PrincipalRoleEntity createPrincipalRole(PrincipalRole principalRole) {
        authorizeOnRoot(PolarisAuthorizableOperation.CREATE_PRINCIPAL_ROLE);
        return PrincipalRoleEntity.of(metaStoreManager.createEntity(new PrincipalRoleEntity.Builder()
                .setId(metaStoreManager.generateNewEntityId())
                .setName(principalRole.name())
                .setProperties(principalRole.properties())
                .build()));
    }

    public PrincipalRoleEntity getPrincipalRole(String name) {
        return PrincipalRoleEntity.of(authorizeOnTopLevel(PolarisAuthorizableOperation.GET_PRINCIPAL_ROLE, name, PolarisEntityType.PRINCIPAL_ROLE));
    }

    public PrincipalRoleEntity updatePrincipalRole(String name, Integer currentEntityVersion, Map<String, String> properties) {
        PolarisEntity role = authorizeOnTopLevel(PolarisAuthorizableOperation.UPDATE_PRINCIPAL_ROLE, name, PolarisEntityType.PRINCIPAL_ROLE);
        return PrincipalRoleEntity.of(updateProperties(role, currentEntityVersion, properties));
    }

    public void deletePrincipalRole(String name) {
        PolarisEntity role = authorizeOnTopLevel(PolarisAuthorizableOperation.DELETE_PRINCIPAL_ROLE, name, PolarisEntityType.PRINCIPAL_ROLE);
        // Checked after authorization, as the root principal is in deletePrincipal.
        if (PolarisMetaStoreManager.SERVICE_ADMIN_ROLE_NAME.equals(name)) {
            throw new BadRequestException("The service admin principal role cannot be deleted");
        }
        metaStoreManager.dropEntity(role, Map.of(), false);
    }

    public List<PrincipalEntity> listAssigneePrincipalsForPrincipalRole(String principalRoleName) {
        PolarisEntity role = authorizeOnTopLevel(
                PolarisAuthorizableOperation.LIST_ASSIGNEE_PRINCIPALS_FOR_PRINCIPAL_ROLE,
                principalRoleName,
                PolarisEntityType.PRINCIPAL_ROLE);
        return holdersOf(role, PolarisPrivilege.PRINCIPAL_ROLE_USAGE).stream().map(PrincipalEntity::of).toList();
    }

    public List<CatalogRoleEntity> listCatalogRolesForPrincipalRole(String principalRoleName, String catalogName) {
        PolarisResolutionManifest manifest = entityManager.prepareResolutionManifest(principal, catalogName);
        // The catalog resolved by the manifest is the only authorization target; the principal
        // role is then read without a check of its own.
        PolarisResolvedPathWrapper catalogPath = manifest.getResolvedReferenceCatalogEntity();
        if (catalogPath == null) {
            throw notFound(PolarisEntityType.CATALOG, catalogName);
        }
        authorize(PolarisAuthorizableOperation.LIST_CATALOG_ROLES_FOR_PRINCIPAL_ROLE, manifest, List.of(catalogPath));
        PolarisBaseEntity role = lookupTopLevel(principalRoleName, PolarisEntityType.PRINCIPAL_ROLE);
        // Only catalog roles held through usage grants within this catalog's id are returned.
        return rolesHeldBy(role, PolarisPrivilege.CATALOG_ROLE_USAGE, catalogPath.getRawLeafEntity().getId()).stream()
                .map(CatalogRoleEntity::of)
                .toList();
    }

    public void assignCatalogRoleToPrincipalRole(String principalRoleName, String catalogName, CatalogRole catalogRole) {
        // Authorization covers the catalog role only; the principal role is looked up afterwards
        // and must exist.
        PolarisResolvedPathWrapper role = authorizeOnCatalogRole(
                PolarisAuthorizableOperation.ASSIGN_CATALOG_ROLE_TO_PRINCIPAL_ROLE, catalogName, catalogRole.name());
        PolarisBaseEntity principalRole = lookupTopLevel(principalRoleName, PolarisEntityType.PRINCIPAL_ROLE);
        metaStoreManager.grantUsageOnRoleToGrantee(role.getRawLeafEntity(), principalRole);
    }

    public void revokeCatalogRoleFromPrincipalRole(String principalRoleName, String catalogName, String catalogRoleName) {
        PolarisResolvedPathWrapper role = authorizeOnCatalogRole(
                PolarisAuthorizableOperation.REVOKE_CATALOG_ROLE_FROM_PRINCIPAL_ROLE, catalogName, catalogRoleName);
        PolarisBaseEntity principalRole = lookupTopLevel(principalRoleName, PolarisEntityType.PRINCIPAL_ROLE);
        // False means there was no such usage grant, which becomes NotFoundException.
        if (!metaStoreManager.revokeUsageOnRoleFromGrantee(role.getRawLeafEntity(), principalRole)) {
            throw new NotFoundException(
                    "Principal role %s does not have catalog role %s", principalRoleName, catalogRoleName);
        }
    }

    // ---- catalog roles

    public List<CatalogRoleEntity> listCatalogRoles(String catalogName) {
        PolarisEntity catalog = authorizeOnTopLevel(PolarisAuthorizableOperation.LIST_CATALOG_ROLES, catalogName, PolarisEntityType.CATALOG);
        // Catalog roles are children of their catalog, listed with its id as both catalog id and
        // parent id.
        return metaStoreManager.listEntities(catalog.getId(), catalog.getId(), PolarisEntityType.CATALOG_ROLE, PolarisEntitySubType.ANY_SUBTYPE)
                .stream()
                .map(CatalogRoleEntity::of)
                .toList();
    }

    public CatalogRoleEntity createCatalogRole(String catalogName, CatalogRole catalogRole) {
        PolarisEntity catalog = authorizeOnTopLevel(PolarisAuthorizableOperation.CREATE_CATALOG_ROLE, catalogName, PolarisEntityType.CATALOG);
        // The new role takes the catalog's id as catalog id and parent id, matching how
        // listCatalogRoles finds it.
        return CatalogRoleEntity.of(metaStoreManager.createEntity(new CatalogRoleEntity.Builder()
                .setCatalogId(catalog.getId())
                .setParentId(catalog.getId())
                .setId(metaStoreManager.generateNewEntityId())
                .setName(catalogRole.name())
                .setProperties(catalogRole.properties())
                .build()));
    }

    public CatalogRoleEntity getCatalogRole(String catalogName, String catalogRoleName) {
        return CatalogRoleEntity.of(authorizeOnCatalogRole(PolarisAuthorizableOperation.GET_CATALOG_ROLE, catalogName, catalogRoleName)
                .getRawLeafEntity());
    }

    public CatalogRoleEntity updateCatalogRole(
            String catalogName, String catalogRoleName, Integer currentEntityVersion, Map<String, String> properties) {
        PolarisEntity role = authorizeOnCatalogRole(PolarisAuthorizableOperation.UPDATE_CATALOG_ROLE, catalogName, catalogRoleName)
                .getRawLeafEntity();
        return CatalogRoleEntity.of(updateProperties(role, currentEntityVersion, properties));
    }

    public void deleteCatalogRole(String catalogName, String catalogRoleName) {
        PolarisEntity role = authorizeOnCatalogRole(PolarisAuthorizableOperation.DELETE_CATALOG_ROLE, catalogName, catalogRoleName)
                .getRawLeafEntity();
        // The catalog admin role is protected by name, checked after authorization.
        if (PolarisMetaStoreManager.CATALOG_ADMIN_ROLE_NAME.equals(catalogRoleName)) {
            throw new BadRequestException("The catalog admin role cannot be deleted");
        }
        metaStoreManager.dropEntity(role, Map.of(), false);
    }

    public List<PrincipalRoleEntity> listAssigneePrincipalRolesForCatalogRole(String catalogName, String catalogRoleName) {
        PolarisEntity role = authorizeOnCatalogRole(
                        PolarisAuthorizableOperation.LIST_ASSIGNEE_PRINCIPAL_ROLES_FOR_CATALOG_ROLE, catalogName, catalogRoleName)
                .getRawLeafEntity();
        // The holders are principal roles that hold the role through catalog role usage grants.
        return holdersOf(role, PolarisPrivilege.CATALOG_ROLE_USAGE).stream().map(PrincipalRoleEntity::of).toList();
    }

    // ---- grants

    public void addGrantToCatalogRole(String catalogName, String catalogRoleName, GrantResource grant) {
        changeGrant(PolarisAuthorizableOperation.ADD_GRANT_TO_CATALOG_ROLE, catalogName, catalogRoleName, grant);
    }

    public void revokeGrantFromCatalogRole(String catalogName, String catalogRoleName, GrantResource grant) {
        changeGrant(PolarisAuthorizableOperation.REVOKE_GRANT_FROM_CATALOG_ROLE, catalogName, catalogRoleName, grant);
    }

    private void changeGrant(PolarisAuthorizableOperation op, String catalogName, String catalogRoleName, GrantResource grant) {
        // Shared by add and revoke. A missing catalog or role gives NotFoundException, then an
        // unknown or misplaced privilege gives BadRequestException, then a missing securable gives
        // NotFoundException, and only then is the operation authorized against both role and
        // securable before the grant changes.
        PolarisResolutionManifest manifest = entityManager.prepareResolutionManifest(principal, catalogName);
        if (manifest.getResolvedCatalogEntity() == null) {
            throw notFound(PolarisEntityType.CATALOG, catalogName);
        }
        PolarisResolvedPathWrapper role = manifest.getResolvedCatalogRole(catalogRoleName);
        if (role == null) {
            throw notFound(PolarisEntityType.CATALOG_ROLE, catalogRoleName);
        }
        PolarisPrivilege privilege = GrantResources.privilege(grant);
        PolarisResolvedPathWrapper securable;
        if (grant instanceof GrantResource.CatalogGrant) {
            // A catalog grant targets the manifest's catalog itself.
            securable = manifest.getResolvedReferenceCatalogEntity();
        } else if (grant instanceof GrantResource.NamespaceGrant namespaceGrant) {
            securable = manifest.getResolvedPath(
                    namespaceGrant.namespace(), PolarisEntityType.NAMESPACE, PolarisEntitySubType.ANY_SUBTYPE);
        } else if (grant instanceof GrantResource.TableGrant tableGrant) {
            // resolveTable treats a view as absent, so a table grant naming a view is reported as
            // not found.
            securable = resolveTable(manifest, tableGrant.namespace(), tableGrant.tableName());
        } else if (grant instanceof GrantResource.ViewGrant viewGrant) {
            // The path is the namespace plus the view name, resolved only with the ICEBERG_VIEW
            // subtype.
            securable = manifest.getResolvedPath(
                    GrantResources.append(viewGrant.namespace(), viewGrant.viewName()),
                    PolarisEntityType.TABLE_LIKE,
                    PolarisEntitySubType.ICEBERG_VIEW);
        } else {
            // Every other grant kind is handled as a policy grant, matching
            // GrantResources.privilege.
            GrantResource.PolicyGrant policyGrant = (GrantResource.PolicyGrant) grant;
            securable = manifest.getResolvedPath(
                    GrantResources.append(policyGrant.namespace(), policyGrant.policyName()),
                    PolarisEntityType.POLICY,
                    PolarisEntitySubType.ANY_SUBTYPE);
        }
        if (securable == null) {
            throw new NotFoundException("The grant's securable does not exist in catalog %s", catalogName);
        }
        authorize(op, manifest, List.of(role, securable));
        // Any operation other than ADD_GRANT_TO_CATALOG_ROLE is carried out as a revoke.
        if (op == PolarisAuthorizableOperation.ADD_GRANT_TO_CATALOG_ROLE) {
            metaStoreManager.grantPrivilegeOnSecurableToRole(role.getRawLeafEntity(), securable.getRawLeafEntity(), privilege);
        } else if (!metaStoreManager.revokePrivilegeOnSecurableFromRole(
                role.getRawLeafEntity(), securable.getRawLeafEntity(), privilege)) {
            throw new NotFoundException("Catalog role %s does not hold the grant", catalogRoleName);
        }
    }

    /** A table of any kind but a view. */
    private static PolarisResolvedPathWrapper resolveTable(PolarisResolutionManifest manifest, List<String> namespace, String name) {
        PolarisResolvedPathWrapper path =
                manifest.getResolvedPath(GrantResources.append(namespace, name), PolarisEntityType.TABLE_LIKE, PolarisEntitySubType.ANY_SUBTYPE);
        // Example: namespace [a] and name t resolve the path [a, t]; if t is a view the result is
        // null, as when nothing is found.
        return path == null || path.getRawLeafEntity().getSubType() == PolarisEntitySubType.ICEBERG_VIEW ? null : path;
    }

    public List<GrantResource> listGrantsForCatalogRole(String catalogName, String catalogRoleName) {
        PolarisEntity role = authorizeOnCatalogRole(
                        PolarisAuthorizableOperation.LIST_GRANTS_FOR_CATALOG_ROLE, catalogName, catalogRoleName)
                .getRawLeafEntity();
        List<GrantResource> grants = new ArrayList<>();
        // Grants whose grantee is the role; each securable is loaded and turned back into an API
        // grant with the namespaces above it, and securables that no longer load are skipped.
        for (PolarisGrantRecord record : metaStoreManager.loadGrantsToGrantee(role.getCatalogId(), role.getId())) {
            PolarisBaseEntity securable = metaStoreManager.loadEntity(record.securableCatalogId(), record.securableId());
            if (securable != null) {
                grants.add(GrantResources.of(securable, namespaceOf(securable), record.getPrivilege()));
            }
        }
        return grants;
    }

    /** The names of the namespaces above an entity of a catalog, outermost first. */
    private List<String> namespaceOf(PolarisBaseEntity entity) {
        List<String> namespace = new ArrayList<>();
        long parentId = entity.getParentId();
        // Walks parent ids upward, prepending each name, until the parent is the catalog itself;
        // e.g. a table under namespace b inside a yields [b] and then [a, b]. A parent that fails
        // to load ends the walk with the names found so far.
        while (parentId != entity.getCatalogId()) {
            PolarisBaseEntity parent = metaStoreManager.loadEntity(entity.getCatalogId(), parentId);
            if (parent == null) {
                break;
            }
            namespace.add(0, parent.getName());
            parentId = parent.getParentId();
        }
        return namespace;
    }
}

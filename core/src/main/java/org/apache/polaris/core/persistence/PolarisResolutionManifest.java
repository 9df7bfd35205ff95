/*
 * Lazily resolves whatever a request names into paths of entities with their grants, for one
 * caller and an optional catalog name. It caches the root container, the catalog and the caller's
 * activated roles on the instance. Every lookup goes through the metastore manager by name, from
 * the root container or the catalog downward, and each step loads the grants on the entity it
 * finds. Caches are filled once and never refreshed, so an instance shows the store as it was
 * first read.
 */
package org.apache.polaris.core.persistence;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import org.apache.polaris.core.auth.AuthenticatedPolarisPrincipal;
import org.apache.polaris.core.entity.CatalogEntity;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisEntitySubType;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.entity.PolarisGrantRecord;
import org.apache.polaris.core.entity.PolarisPrivilege;

/**
 * Resolves, for one caller and optionally one catalog, the entities a request names, each with the
 * path of entities above it and their grants, and the roles the caller acts with: its activated
 * principal roles and the catalog roles these hold in the catalog.
 */
public class PolarisResolutionManifest {

    private final PolarisMetaStoreManager metaStoreManager;
    private final AuthenticatedPolarisPrincipal principal;
    private final String catalogName;

    private ResolvedPolarisEntity root;
    /**
     * Stays null when no catalog name was given or the catalog was not found. A missing catalog is
     * not cached, so each call looks it up again.
     */
    private ResolvedPolarisEntity catalog;
    /**
     * Filled by the first call for activated roles and returned unchanged after that.
     */
    private Set<PolarisBaseEntity> activatedEntities;

    public PolarisResolutionManifest(
            PolarisMetaStoreManager metaStoreManager, AuthenticatedPolarisPrincipal principal, String catalogName) {
        this.metaStoreManager = metaStoreManager;
        this.principal = principal;
        this.catalogName = catalogName;
    }

    private ResolvedPolarisEntity root() {
        if (root == null) {
            // Loads the realm's root container together with the grants made on it.
            root = ResolvedPolarisEntity.load(metaStoreManager, metaStoreManager.getRootEntity());
        }
        return root;
    }

    private ResolvedPolarisEntity catalog() {
        if (catalog == null && catalogName != null) {
            // Catalogs sit directly under the root container, so both the catalog id and the
            // parent id are the root's 0.
            PolarisBaseEntity entity = metaStoreManager.lookupEntityByName(
                    TransactionalMetaStoreManager.ROOT_ENTITY_ID,
                    TransactionalMetaStoreManager.ROOT_ENTITY_ID,
                    PolarisEntityType.CATALOG,
                    catalogName);
            if (entity != null) {
                catalog = ResolvedPolarisEntity.load(metaStoreManager, entity);
            }
        }
        return catalog;
    }

    /** The catalog the manifest is for, or null when it does not exist. */
    public CatalogEntity getResolvedCatalogEntity() {
        ResolvedPolarisEntity resolved = catalog();
        // Rewraps the stored entity as a CatalogEntity so catalog properties can be read from it.
        return resolved == null ? null : CatalogEntity.of(resolved.entity());
    }

    public PolarisResolvedPathWrapper getResolvedRootContainerEntityAsPath() {
        return new PolarisResolvedPathWrapper(List.of(root()));
    }

    /** A principal, principal role or catalog under the root container, or null. */
    public PolarisResolvedPathWrapper getResolvedTopLevelEntity(String name, PolarisEntityType type) {
        // Top-level entities all share catalog id and parent id 0, so the type alone decides what
        // kind of name is looked up. The returned path is the root, then the entity.
        PolarisBaseEntity entity = metaStoreManager.lookupEntityByName(
                TransactionalMetaStoreManager.ROOT_ENTITY_ID, TransactionalMetaStoreManager.ROOT_ENTITY_ID, type, name);
        return entity == null
                ? null
                : new PolarisResolvedPathWrapper(List.of(root(), ResolvedPolarisEntity.load(metaStoreManager, entity)));
    }

    /** The catalog as a path below the root container, or null when it does not exist. */
    public PolarisResolvedPathWrapper getResolvedReferenceCatalogEntity() {
        return catalog() == null ? null : new PolarisResolvedPathWrapper(List.of(root(), catalog()));
    }

    /** A catalog role of the catalog, or null. */
    public PolarisResolvedPathWrapper getResolvedCatalogRole(String name) {
        // Catalog roles sit directly under the catalog, so a path of one name with leaf type
        // CATALOG_ROLE finds them.
        return getResolvedPath(List.of(name), PolarisEntityType.CATALOG_ROLE, PolarisEntitySubType.ANY_SUBTYPE);
    }

    /**
     * An entity of the catalog by its path of names: namespaces, then for another leaf type the
     * leaf's name; null when any of them does not exist.
     */
    public PolarisResolvedPathWrapper getResolvedPath(
            List<String> names, PolarisEntityType leafType, PolarisEntitySubType subType) {
        // With no catalog, or with no names, there is no leaf to resolve.
        if (catalog() == null || names.isEmpty()) {
            return null;
        }
        long catalogId = catalog().entity().getId();
        // Uses a mutable copy because the loop appends one resolved entity per name after the root
        // and the catalog.
        List<ResolvedPolarisEntity> path = new ArrayList<>(List.of(root(), catalog()));
        long parentId = catalogId;
        for (int i = 0; i < names.size(); i++) {
            boolean leaf = i == names.size() - 1;
            // Example: names [ns1, ns2, p] with leaf type POLICY look up ns1 as a namespace under
            // the catalog, ns2 as a namespace under ns1, and p as a policy under ns2. The path is
            // root, catalog, ns1, ns2, p.
            PolarisEntityType type = leaf ? leafType : PolarisEntityType.NAMESPACE;
            PolarisBaseEntity entity = metaStoreManager.lookupEntityByName(catalogId, parentId, type, names.get(i));
            if (entity == null) {
                return null;
            }
            // The sub-type filter applies to the leaf only; ANY_SUBTYPE accepts any stored
            // sub-type.
            if (leaf && subType != PolarisEntitySubType.ANY_SUBTYPE && entity.getSubTypeCode() != subType.getCode()) {
                return null;
            }
            path.add(ResolvedPolarisEntity.load(metaStoreManager, entity));
            // The next name is searched for under the entity just found.
            parentId = entity.getId();
        }
        return new PolarisResolvedPathWrapper(path);
    }

    /** The caller's activated principal roles and the catalog roles they hold in the catalog. */
    public Set<PolarisBaseEntity> getAllActivatedCatalogRoleAndPrincipalRoles() {
        // Computed once; later calls return the same set even if grants have changed since.
        if (activatedEntities == null) {
            Set<PolarisBaseEntity> activated = new LinkedHashSet<>();
            // Only names that exist as principal roles in the realm count; unknown names are
            // silently dropped.
            for (String roleName : principal.getActivatedPrincipalRoleNames()) {
                PolarisBaseEntity principalRole = metaStoreManager.lookupEntityByName(
                        TransactionalMetaStoreManager.ROOT_ENTITY_ID,
                        TransactionalMetaStoreManager.ROOT_ENTITY_ID,
                        PolarisEntityType.PRINCIPAL_ROLE,
                        roleName);
                if (principalRole != null) {
                    activated.add(principalRole);
                }
            }
            // Catalog roles are added only when the manifest's catalog exists.
            ResolvedPolarisEntity resolvedCatalog = catalog();
            if (resolvedCatalog != null) {
                long catalogId = resolvedCatalog.entity().getId();
                // Iterates over a snapshot because catalog roles are added to the same set inside
                // the loop. Iterating the LinkedHashSet directly would throw
                // ConcurrentModificationException.
                for (PolarisBaseEntity principalRole : List.copyOf(activated)) {
                    for (PolarisGrantRecord grant :
                            metaStoreManager.loadGrantsToGrantee(principalRole.getCatalogId(), principalRole.getId())) {
                        // A principal role reaches a catalog role through a CATALOG_ROLE_USAGE
                        // grant whose securable is that role. The catalog id check skips roles of
                        // other catalogs.
                        if (grant.getPrivilege() == PolarisPrivilege.CATALOG_ROLE_USAGE
                                && grant.securableCatalogId() == catalogId) {
                            PolarisBaseEntity catalogRole = metaStoreManager.loadEntity(catalogId, grant.securableId());
                            // A grant that points at a dropped role finds nothing and is ignored.
                            if (catalogRole != null) {
                                activated.add(catalogRole);
                            }
                        }
                    }
                }
            }
            // Insertion order keeps the principal roles ahead of the catalog roles they lead to.
            activatedEntities = activated;
        }
        return activatedEntities;
    }
}

/*
 * Holds a resolution manifest for one caller and one catalog, which the constructor prepares from
 * the entity manager; every later path lookup and authorization check reads from it. Subclasses
 * first resolve a namespace or a table-like path through namespacePath or tableLikePath, which
 * turn a missing entity into the matching Iceberg not-found exception. They then pass the resolved
 * paths, with the operation, to authorize. Construction fails with NotFoundException when the
 * catalog does not resolve, so no handler exists for an absent catalog.
 */
package org.apache.polaris.service.catalog.common;

import java.util.ArrayList;
import java.util.List;
import org.apache.iceberg.catalog.Namespace;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.exceptions.BadRequestException;
import org.apache.iceberg.exceptions.NoSuchNamespaceException;
import org.apache.iceberg.exceptions.NoSuchTableException;
import org.apache.iceberg.exceptions.NoSuchViewException;
import org.apache.iceberg.exceptions.NotFoundException;
import org.apache.polaris.core.auth.AuthenticatedPolarisPrincipal;
import org.apache.polaris.core.auth.PolarisAuthorizableOperation;
import org.apache.polaris.core.auth.PolarisAuthorizer;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.entity.CatalogEntity;
import org.apache.polaris.core.entity.PolarisEntitySubType;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.persistence.PolarisEntityManager;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.PolarisResolutionManifest;
import org.apache.polaris.core.persistence.PolarisResolvedPathWrapper;

/**
 * The operations of one caller on one catalog: resolves the entities a call names, with the paths
 * above them, and authorizes the call on them.
 */
public abstract class CatalogHandler {

    protected final CallContext callContext;
    protected final PolarisMetaStoreManager metaStoreManager;
    protected final AuthenticatedPolarisPrincipal principal;
    protected final PolarisAuthorizer authorizer;
    /**
     * Prepared once per handler for this principal and catalog; every lookup, and the activated
     * roles that authorize passes on, come from it.
     */
    protected final PolarisResolutionManifest manifest;
    protected final CatalogEntity catalogEntity;

    protected CatalogHandler(
            CallContext callContext,
            PolarisEntityManager entityManager,
            AuthenticatedPolarisPrincipal principal,
            String catalogName,
            PolarisAuthorizer authorizer) {
        this.callContext = callContext;
        this.metaStoreManager = entityManager.getMetaStoreManager();
        this.principal = principal;
        this.authorizer = authorizer;
        // The catalog entity is read from the manifest right after it is prepared. A null result
        // means the catalog did not resolve, and that is turned into NotFoundException before the
        // handler can be used.
        this.manifest = entityManager.prepareResolutionManifest(principal, catalogName);
        this.catalogEntity = manifest.getResolvedCatalogEntity();
        if (catalogEntity == null) {
            throw new NotFoundException("Catalog does not exist: %s", catalogName);
        }
    }

    protected void authorize(
            PolarisAuthorizableOperation op, List<PolarisResolvedPathWrapper> targets, PolarisResolvedPathWrapper secondary) {
        // The roles passed are those the manifest activated for this principal. secondary is
        // wrapped in a one-element list, or passed as null when absent, so operations with and
        // without a second target go through the same call.
        authorizer.authorizeOrThrow(
                callContext,
                principal,
                manifest.getAllActivatedCatalogRoleAndPrincipalRoles(),
                op,
                targets,
                secondary == null ? null : List.of(secondary));
    }

    /** The namespace with the entities above it; the empty namespace is the catalog. */
    protected PolarisResolvedPathWrapper namespacePath(Namespace namespace) {
        // An empty namespace resolves to the reference catalog entity, so catalog-level operations
        // are authorized through the same method. Any other namespace resolves by its levels as
        // names: Namespace.of("a", "b") looks up the path [a, b] of type NAMESPACE with any
        // subtype.
        PolarisResolvedPathWrapper path = namespace.isEmpty()
                ? manifest.getResolvedReferenceCatalogEntity()
                : manifest.getResolvedPath(List.of(namespace.levels()), PolarisEntityType.NAMESPACE, PolarisEntitySubType.ANY_SUBTYPE);
        // Either branch may give null, and both cases become NoSuchNamespaceException.
        if (path == null) {
            throw new NoSuchNamespaceException("Namespace does not exist: %s", namespace);
        }
        return path;
    }

    protected PolarisResolvedPathWrapper tableLikePath(TableIdentifier identifier, PolarisEntitySubType subType) {
        // The levels are copied into an ArrayList because List.of is immutable and add would
        // throw. The namespace levels plus the name form one path: namespace a.b with name t looks
        // up [a, b, t] as TABLE_LIKE of the given subtype.
        List<String> names = new ArrayList<>(List.of(identifier.namespace().levels()));
        names.add(identifier.name());
        PolarisResolvedPathWrapper path = manifest.getResolvedPath(names, PolarisEntityType.TABLE_LIKE, subType);
        if (path == null) {
            // Only the ICEBERG_VIEW subtype reports a missing view; every other subtype,
            // ANY_SUBTYPE included, reports a missing table.
            if (subType == PolarisEntitySubType.ICEBERG_VIEW) {
                throw new NoSuchViewException("View does not exist: %s", identifier);
            }
            throw new NoSuchTableException("Table does not exist: %s", identifier);
        }
        return path;
    }

    /** Runs a check of reserved properties, refusing the request when it fails. */
    protected static void checkReserved(Runnable check) {
        try {
            check.run();
        } catch (IllegalArgumentException e) {
            // Only IllegalArgumentException becomes BadRequestException, and any other exception
            // passes through unchanged. The message is passed as an argument to "%s", so a %
            // inside it is not read as a format directive.
            throw new BadRequestException("%s", e.getMessage());
        }
    }

    protected void authorizeNamespace(PolarisAuthorizableOperation op, Namespace namespace) {
        // A single namespace target with no secondary. A missing namespace throws from
        // namespacePath before the authorizer is called.
        authorize(op, List.of(namespacePath(namespace)), null);
    }
}

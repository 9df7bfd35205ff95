/*
 * Serves the Iceberg REST catalog protocol and its configuration endpoint. Each catalog endpoint
 * builds an IcebergCatalogHandler with handler(prefix, securityContext) inside try-with-resources,
 * so the handler is closed when the call returns or throws. The endpoint turns the path text into
 * a Namespace or TableIdentifier, calls one handler method, and maps the result to 200 with a body
 * or 204 without one. getConfig instead resolves the warehouse through the entity manager, may
 * authorize GET_CATALOG, and returns the prefix and the ENDPOINTS list. loadTable adds an ETag
 * derived from the metadata location and answers 304 when If-None-Match equals it.
 */
package org.apache.polaris.service.catalog.iceberg;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.core.EntityTag;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import java.util.List;
import java.util.Set;
import org.apache.iceberg.catalog.Namespace;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.exceptions.BadRequestException;
import org.apache.iceberg.exceptions.NotFoundException;
import org.apache.iceberg.rest.Endpoint;
import org.apache.iceberg.rest.requests.CommitTransactionRequest;
import org.apache.iceberg.rest.requests.CreateNamespaceRequest;
import org.apache.iceberg.rest.requests.CreateTableRequest;
import org.apache.iceberg.rest.requests.CreateViewRequest;
import org.apache.iceberg.rest.requests.RegisterTableRequest;
import org.apache.iceberg.rest.requests.RenameTableRequest;
import org.apache.iceberg.rest.requests.ReportMetricsRequest;
import org.apache.iceberg.rest.requests.UpdateNamespacePropertiesRequest;
import org.apache.iceberg.rest.responses.ConfigResponse;
import org.apache.iceberg.rest.responses.LoadTableResponse;
import org.apache.polaris.core.auth.AuthenticatedPolarisPrincipal;
import org.apache.polaris.core.auth.PolarisAuthorizableOperation;
import org.apache.polaris.core.auth.PolarisAuthorizer;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.persistence.PolarisEntityManager;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.PolarisResolutionManifest;
import org.apache.polaris.core.secrets.UserSecretsManager;
import org.apache.polaris.service.catalog.CatalogPrefixParser;
import org.apache.polaris.service.catalog.api.IcebergRestCatalogApiService;
import org.apache.polaris.service.catalog.api.IcebergRestConfigurationApiService;
import org.apache.polaris.service.catalog.common.CatalogAdapter;
import org.apache.polaris.service.config.ReservedProperties;
import org.apache.polaris.service.context.catalog.CallContextCatalogFactory;
import org.apache.polaris.service.types.CommitTableRequest;
import org.apache.polaris.service.types.CommitViewRequest;
import org.apache.polaris.service.types.NotificationRequest;
import org.jboss.logging.Logger;

/**
 * The Iceberg REST catalog protocol and its configuration endpoint: each call is carried out by an
 * {@link IcebergCatalogHandler} for its caller and the catalog its prefix names, closed at the end
 * of the call.
 */
@RequestScoped
public class IcebergCatalogAdapter
        implements IcebergRestCatalogApiService, IcebergRestConfigurationApiService, CatalogAdapter {

    /**
     * This logger is used only by reportMetrics, which writes each received report at info level.
     */
    private static final Logger LOGGER = Logger.getLogger(IcebergCatalogAdapter.class);

    /** The endpoints this server serves, as the configuration endpoint lists them. */
    static final List<Endpoint> ENDPOINTS = List.of(
            Endpoint.V1_LIST_NAMESPACES,
            Endpoint.V1_LOAD_NAMESPACE,
            Endpoint.V1_NAMESPACE_EXISTS,
            Endpoint.V1_CREATE_NAMESPACE,
            Endpoint.V1_UPDATE_NAMESPACE,
            Endpoint.V1_DELETE_NAMESPACE,
            Endpoint.V1_LIST_TABLES,
            Endpoint.V1_LOAD_TABLE,
            Endpoint.V1_TABLE_EXISTS,
            Endpoint.V1_CREATE_TABLE,
            Endpoint.V1_UPDATE_TABLE,
            Endpoint.V1_DELETE_TABLE,
            Endpoint.V1_RENAME_TABLE,
            Endpoint.V1_REGISTER_TABLE,
            Endpoint.V1_REPORT_METRICS,
            Endpoint.V1_TABLE_CREDENTIALS,
            Endpoint.V1_COMMIT_TRANSACTION,
            Endpoint.V1_LIST_VIEWS,
            Endpoint.V1_LOAD_VIEW,
            Endpoint.V1_VIEW_EXISTS,
            Endpoint.V1_CREATE_VIEW,
            Endpoint.V1_UPDATE_VIEW,
            Endpoint.V1_DELETE_VIEW,
            Endpoint.V1_RENAME_VIEW);

    /**
     * This is the injected realm. handler() uses it to resolve the prefix. Endpoint methods also
     * take a parameter named realmContext, which shadows this field inside their bodies, so
     * getConfig's prefix comes from the parameter.
     */
    private final RealmContext realmContext;
    /**
     * These collaborators, except the meta store manager, are passed as they are to each handler
     * built by handler(). getConfig also uses the entity manager and authorizer directly.
     */
    private final CallContext callContext;
    private final CallContextCatalogFactory catalogFactory;
    private final PolarisEntityManager entityManager;
    private final PolarisMetaStoreManager metaStoreManager;
    private final UserSecretsManager userSecretsManager;
    private final PolarisAuthorizer polarisAuthorizer;
    /**
     * The prefixParser maps both ways. getConfig turns a warehouse name into a prefix, and
     * handler() turns a path prefix into a catalog name.
     */
    private final CatalogPrefixParser prefixParser;
    private final ReservedProperties reservedProperties;
    private final CatalogHandlerUtils catalogHandlerUtils;

    @Inject
    public IcebergCatalogAdapter(
            RealmContext realmContext,
            CallContext callContext,
            CallContextCatalogFactory catalogFactory,
            PolarisEntityManager entityManager,
            PolarisMetaStoreManager metaStoreManager,
            UserSecretsManager userSecretsManager,
            PolarisAuthorizer polarisAuthorizer,
            CatalogPrefixParser prefixParser,
            ReservedProperties reservedProperties,
            CatalogHandlerUtils catalogHandlerUtils) {
        this.realmContext = realmContext;
        this.callContext = callContext;
        this.catalogFactory = catalogFactory;
        this.entityManager = entityManager;
        this.metaStoreManager = metaStoreManager;
        this.userSecretsManager = userSecretsManager;
        this.polarisAuthorizer = polarisAuthorizer;
        this.prefixParser = prefixParser;
        this.reservedProperties = reservedProperties;
        this.catalogHandlerUtils = catalogHandlerUtils;
    }

    /**
     * A new handler is built on every call, and the caller owns it and must close it. Every
     * endpoint here except getConfig does so with try-with-resources. Java evaluates the arguments
     * left to right, so principal(securityContext) is evaluated before the prefix is resolved.
     */
    private IcebergCatalogHandler handler(String prefix, SecurityContext securityContext) {
        return new IcebergCatalogHandler(
                callContext,
                entityManager,
                principal(securityContext),
                prefixParser.prefixToCatalogName(realmContext, prefix),
                polarisAuthorizer,
                catalogFactory,
                reservedProperties,
                catalogHandlerUtils,
                userSecretsManager);
    }

    /**
     * Unlike the other endpoints, this builds no handler. It resolves the warehouse itself and
     * only reads the catalog's existence and the caller's activated roles.
     */
    @Override
    public Response getConfig(String warehouse, RealmContext realmContext, SecurityContext securityContext) {
        // A null or empty warehouse is rejected with a bad request before any lookup is made.
        if (warehouse == null || warehouse.isEmpty()) {
            throw new BadRequestException("Please specify a warehouse");
        }
        AuthenticatedPolarisPrincipal principal = principal(securityContext);
        // The manifest resolves the warehouse name as a catalog for this principal. Its resolved
        // entities drive both the existence check and the authorization below.
        PolarisResolutionManifest manifest = entityManager.prepareResolutionManifest(principal, warehouse);
        // A name that resolves to no catalog ends in NotFoundException carrying the warehouse
        // name.
        if (manifest.getResolvedCatalogEntity() == null) {
            throw new NotFoundException("Unable to find warehouse %s", warehouse);
        }
        // a caller that acts with none of the catalog's roles needs the right to read the catalog
        Set<PolarisBaseEntity> activated = manifest.getAllActivatedCatalogRoleAndPrincipalRoles();
        if (activated.stream().noneMatch(entity -> entity.getType() == PolarisEntityType.CATALOG_ROLE)) {
            // The check is GET_CATALOG against the resolved reference catalog, with no secondary
            // target. For example, if only principal roles are activated, noneMatch is true and
            // the check runs. If even one CATALOG_ROLE is activated, the check is skipped.
            polarisAuthorizer.authorizeOrThrow(
                    callContext,
                    principal,
                    activated,
                    PolarisAuthorizableOperation.GET_CATALOG,
                    manifest.getResolvedReferenceCatalogEntity(),
                    null);
        }
        // The prefix override is computed from the warehouse name with the parameter realm.
        // Iceberg REST clients put that prefix into later paths, where handler() passes it to
        // prefixToCatalogName.
        return Response.ok(ConfigResponse.builder()
                        .withOverride("prefix", prefixParser.catalogNameToPrefix(realmContext, warehouse))
                        .withEndpoints(ENDPOINTS)
                        .build())
                .build();
    }

    @Override
    public Response listNamespaces(
            String prefix, String pageToken, Integer pageSize, String parent, RealmContext realmContext, SecurityContext securityContext) {
        // Try-with-resources closes the handler after the Response is built, and also when the
        // handler throws.
        try (IcebergCatalogHandler handler = handler(prefix, securityContext)) {
            // A missing parent query parameter means the empty namespace, so the handler lists
            // from the top level.
            Namespace parentNamespace = parent == null ? Namespace.empty() : decodeNamespace(parent);
            return Response.ok(handler.listNamespaces(parentNamespace, pageToken, pageSize)).build();
        }
    }

    @Override
    public Response createNamespace(
            String prefix, CreateNamespaceRequest createNamespaceRequest, RealmContext realmContext, SecurityContext securityContext) {
        try (IcebergCatalogHandler handler = handler(prefix, securityContext)) {
            // The handler's result becomes the 200 body. Create answers 200 here, not 201.
            return Response.ok(handler.createNamespace(createNamespaceRequest)).build();
        }
    }

    @Override
    public Response loadNamespaceMetadata(
            String prefix, String namespace, RealmContext realmContext, SecurityContext securityContext) {
        try (IcebergCatalogHandler handler = handler(prefix, securityContext)) {
            // The namespace path text is decoded and the handler's result is returned as the 200
            // body.
            return Response.ok(handler.loadNamespace(decodeNamespace(namespace))).build();
        }
    }

    @Override
    public Response namespaceExists(String prefix, String namespace, RealmContext realmContext, SecurityContext securityContext) {
        try (IcebergCatalogHandler handler = handler(prefix, securityContext)) {
            // The handler's return value is not used. Reaching the next line yields 204, and any
            // exception from the handler propagates instead.
            handler.namespaceExists(decodeNamespace(namespace));
            return Response.noContent().build();
        }
    }

    @Override
    public Response dropNamespace(String prefix, String namespace, RealmContext realmContext, SecurityContext securityContext) {
        try (IcebergCatalogHandler handler = handler(prefix, securityContext)) {
            // A completed drop answers 204 with no body.
            handler.dropNamespace(decodeNamespace(namespace));
            return Response.noContent().build();
        }
    }

    @Override
    public Response updateProperties(
            String prefix,
            String namespace,
            UpdateNamespacePropertiesRequest updateNamespacePropertiesRequest,
            RealmContext realmContext,
            SecurityContext securityContext) {
        try (IcebergCatalogHandler handler = handler(prefix, securityContext)) {
            // The request with its updates and removals goes to the handler unchanged. The
            // handler's result is the 200 body.
            return Response.ok(handler
                            .updateNamespaceProperties(decodeNamespace(namespace), updateNamespacePropertiesRequest))
                    .build();
        }
    }

    @Override
    public Response listTables(
            String prefix,
            String namespace,
            String pageToken,
            Integer pageSize,
            RealmContext realmContext,
            SecurityContext securityContext) {
        try (IcebergCatalogHandler handler = handler(prefix, securityContext)) {
            // pageToken and pageSize are passed through as received, including when they are null.
            return Response.ok(handler.listTables(decodeNamespace(namespace), pageToken, pageSize))
                    .build();
        }
    }

    @Override
    public Response createTable(
            String prefix,
            String namespace,
            CreateTableRequest createTableRequest,
            String xIcebergAccessDelegation,
            RealmContext realmContext,
            SecurityContext securityContext) {
        try (IcebergCatalogHandler handler = handler(prefix, securityContext)) {
            // The X-Iceberg-Access-Delegation header value goes to the handler unchanged, together
            // with the decoded namespace.
            return Response.ok(handler
                            .createTable(decodeNamespace(namespace), createTableRequest, xIcebergAccessDelegation))
                    .build();
        }
    }

    @Override
    public Response registerTable(
            String prefix,
            String namespace,
            RegisterTableRequest registerTableRequest,
            RealmContext realmContext,
            SecurityContext securityContext) {
        try (IcebergCatalogHandler handler = handler(prefix, securityContext)) {
            // The register request is passed with the decoded namespace, and the handler's result
            // is the 200 body.
            return Response.ok(handler.registerTable(decodeNamespace(namespace), registerTableRequest))
                    .build();
        }
    }

    @Override
    public Response loadTable(
            String prefix,
            String namespace,
            String table,
            String xIcebergAccessDelegation,
            String ifNoneMatch,
            String snapshots,
            RealmContext realmContext,
            SecurityContext securityContext) {
        try (IcebergCatalogHandler handler = handler(prefix, securityContext)) {
            // The table is loaded in full before the tag is compared, so a 304 answer still costs
            // one load.
            LoadTableResponse response =
                    handler.loadTable(decodeIdentifier(namespace, table), xIcebergAccessDelegation);
            // A response without a metadata location gives a null tag.
            EntityTag etag = etag(response.metadataLocation());
            // A null tag never yields 304. The header is compared as exact text with
            // etag.toString(), so a value listing several tags, or one that differs only by a weak
            // prefix, does not match.
            if (ifNoneMatch != null && etag != null && ifNoneMatch.equals(etag.toString())) {
                // A match answers 304 with the tag and no body.
                return Response.notModified(etag).build();
            }
            // When etag is null, JAX-RS tag(null) sets no ETag header.
            return Response.ok(response).tag(etag).build();
        }
    }

    /** A version tag of a table: the hash of its metadata file's location. */
    private static EntityTag etag(String metadataLocation) {
        // A null location has no tag, which makes loadTable skip both the 304 check and the
        // header.
        if (metadataLocation == null) {
            return null;
        }
        try {
            // The UTF-8 bytes of the location are hashed with SHA-256 and written as 64 lowercase
            // hex characters. The same location always yields the same tag, and a commit that
            // writes a new metadata file changes it.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(metadataLocation.getBytes(StandardCharsets.UTF_8));
            return new EntityTag(HexFormat.of().formatHex(digest));
        } catch (NoSuchAlgorithmException e) {
            // The Java platform requires every implementation to support SHA-256, so this catch
            // only turns the checked exception into an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Response updateTable(
            String prefix,
            String namespace,
            String table,
            CommitTableRequest commitTableRequest,
            RealmContext realmContext,
            SecurityContext securityContext) {
        try (IcebergCatalogHandler handler = handler(prefix, securityContext)) {
            // The handler's commit result is the 200 body.
            return Response.ok(handler.updateTable(decodeIdentifier(namespace, table), commitTableRequest))
                    .build();
        }
    }

    @Override
    public Response dropTable(
            String prefix,
            String namespace,
            String table,
            Boolean purgeRequested,
            RealmContext realmContext,
            SecurityContext securityContext) {
        try (IcebergCatalogHandler handler = handler(prefix, securityContext)) {
            // A missing purgeRequested becomes false, so the drop purges only when the client
            // sends true.
            handler.dropTable(decodeIdentifier(namespace, table), Boolean.TRUE.equals(purgeRequested));
            return Response.noContent().build();
        }
    }

    @Override
    public Response tableExists(
            String prefix, String namespace, String table, RealmContext realmContext, SecurityContext securityContext) {
        try (IcebergCatalogHandler handler = handler(prefix, securityContext)) {
            // As in the other exists endpoints, only a normal return from the handler leads to
            // 204.
            handler.tableExists(decodeIdentifier(namespace, table));
            return Response.noContent().build();
        }
    }

    @Override
    public Response loadCredentials(
            String prefix, String namespace, String table, RealmContext realmContext, SecurityContext securityContext) {
        try (IcebergCatalogHandler handler = handler(prefix, securityContext)) {
            // The identifier is decoded from the namespace and table path segments. The handler's
            // credentials result is the 200 body.
            return Response.ok(handler.loadCredentials(decodeIdentifier(namespace, table))).build();
        }
    }

    @Override
    public Response reportMetrics(
            String prefix,
            String namespace,
            String table,
            ReportMetricsRequest reportMetricsRequest,
            RealmContext realmContext,
            SecurityContext securityContext) {
        try (IcebergCatalogHandler handler = handler(prefix, securityContext)) {
            TableIdentifier identifier = decodeIdentifier(namespace, table);
            // The handler is called before logging, so a report that fails this call is never
            // logged. The report itself is not passed to the handler.
            handler.reportMetrics(identifier);
            // The identifier and the whole report body are written at info level.
            LOGGER.infof("Metrics report for %s: %s", identifier, reportMetricsRequest.report());
            return Response.noContent().build();
        }
    }

    @Override
    public Response sendNotification(
            String prefix,
            String namespace,
            String table,
            NotificationRequest notificationRequest,
            RealmContext realmContext,
            SecurityContext securityContext) {
        try (IcebergCatalogHandler handler = handler(prefix, securityContext)) {
            // The notification request is passed with the decoded table identifier, and success
            // answers 204.
            handler.sendNotification(decodeIdentifier(namespace, table), notificationRequest);
            return Response.noContent().build();
        }
    }

    @Override
    public Response renameTable(
            String prefix, RenameTableRequest renameTableRequest, RealmContext realmContext, SecurityContext securityContext) {
        try (IcebergCatalogHandler handler = handler(prefix, securityContext)) {
            // Names for the rename come only from the request body, so no namespace is decoded
            // from the path.
            handler.renameTable(renameTableRequest);
            return Response.noContent().build();
        }
    }

    @Override
    public Response commitTransaction(
            String prefix,
            CommitTransactionRequest commitTransactionRequest,
            RealmContext realmContext,
            SecurityContext securityContext) {
        try (IcebergCatalogHandler handler = handler(prefix, securityContext)) {
            // The whole transaction request goes to the handler. Success answers 204 with no body.
            handler.commitTransaction(commitTransactionRequest);
            return Response.noContent().build();
        }
    }

    @Override
    public Response listViews(
            String prefix,
            String namespace,
            String pageToken,
            Integer pageSize,
            RealmContext realmContext,
            SecurityContext securityContext) {
        try (IcebergCatalogHandler handler = handler(prefix, securityContext)) {
            // Paging parameters are passed as received, as in listTables.
            return Response.ok(handler.listViews(decodeNamespace(namespace), pageToken, pageSize))
                    .build();
        }
    }

    @Override
    public Response createView(
            String prefix,
            String namespace,
            CreateViewRequest createViewRequest,
            RealmContext realmContext,
            SecurityContext securityContext) {
        try (IcebergCatalogHandler handler = handler(prefix, securityContext)) {
            // Create answers 200 with the handler's result, as createTable does.
            return Response.ok(handler.createView(decodeNamespace(namespace), createViewRequest))
                    .build();
        }
    }

    @Override
    public Response loadView(
            String prefix, String namespace, String view, RealmContext realmContext, SecurityContext securityContext) {
        try (IcebergCatalogHandler handler = handler(prefix, securityContext)) {
            // The view identifier is decoded from the namespace and view path segments.
            return Response.ok(handler.loadView(decodeIdentifier(namespace, view))).build();
        }
    }

    @Override
    public Response replaceView(
            String prefix,
            String namespace,
            String view,
            CommitViewRequest commitViewRequest,
            RealmContext realmContext,
            SecurityContext securityContext) {
        try (IcebergCatalogHandler handler = handler(prefix, securityContext)) {
            // The view commit request is passed with the decoded identifier, and the handler's
            // result is the 200 body.
            return Response.ok(handler.replaceView(decodeIdentifier(namespace, view), commitViewRequest))
                    .build();
        }
    }

    @Override
    public Response dropView(
            String prefix, String namespace, String view, RealmContext realmContext, SecurityContext securityContext) {
        try (IcebergCatalogHandler handler = handler(prefix, securityContext)) {
            // A completed view drop answers 204.
            handler.dropView(decodeIdentifier(namespace, view));
            return Response.noContent().build();
        }
    }

    @Override
    public Response viewExists(
            String prefix, String namespace, String view, RealmContext realmContext, SecurityContext securityContext) {
        try (IcebergCatalogHandler handler = handler(prefix, securityContext)) {
            // The handler's return value is not used. Reaching the next line yields 204.
            handler.viewExists(decodeIdentifier(namespace, view));
            return Response.noContent().build();
        }
    }

    @Override
    public Response renameView(
            String prefix, RenameTableRequest renameTableRequest, RealmContext realmContext, SecurityContext securityContext) {
        try (IcebergCatalogHandler handler = handler(prefix, securityContext)) {
            // Views are renamed with the same RenameTableRequest type that table renames use.
            handler.renameView(renameTableRequest);
            return Response.noContent().build();
        }
    }
}

/*
 * Carries out the Iceberg REST calls of one caller on one catalog. Every public method first
 * authorizes the operation on resolved entity paths, then checks any property sets or removals
 * against the reserved properties, and only then passes the request and a catalog to
 * CatalogHandlerUtils. The catalog is made on first need and kept for the handler's life: a local
 * one from the factory when the catalog entity has no connection config, otherwise a REST client
 * whose secrets come from the user secrets manager. With a connection, every namespace, table and
 * view path resolves to the catalog entity itself, so privileges on the catalog govern all remote
 * objects. Callers close the handler so a remote client is released.
 */
package org.apache.polaris.service.catalog.iceberg;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.iceberg.CatalogProperties;
import org.apache.iceberg.MetadataUpdate;
import org.apache.iceberg.UpdateRequirement;
import org.apache.iceberg.catalog.Catalog;
import org.apache.iceberg.catalog.Namespace;
import org.apache.iceberg.catalog.SupportsNamespaces;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.catalog.ViewCatalog;
import org.apache.iceberg.exceptions.AlreadyExistsException;
import org.apache.iceberg.exceptions.BadRequestException;
import org.apache.iceberg.exceptions.ForbiddenException;
import org.apache.iceberg.exceptions.NoSuchTableException;
import org.apache.iceberg.inmemory.InMemoryFileIO;
import org.apache.iceberg.rest.RESTCatalog;
import org.apache.iceberg.rest.auth.AuthProperties;
import org.apache.iceberg.rest.auth.OAuth2Properties;
import org.apache.iceberg.rest.credentials.ImmutableCredential;
import org.apache.iceberg.rest.requests.CommitTransactionRequest;
import org.apache.iceberg.rest.requests.CreateNamespaceRequest;
import org.apache.iceberg.rest.requests.CreateTableRequest;
import org.apache.iceberg.rest.requests.CreateViewRequest;
import org.apache.iceberg.rest.requests.RegisterTableRequest;
import org.apache.iceberg.rest.requests.RenameTableRequest;
import org.apache.iceberg.rest.requests.UpdateNamespacePropertiesRequest;
import org.apache.iceberg.rest.requests.UpdateTableRequest;
import org.apache.iceberg.rest.responses.CreateNamespaceResponse;
import org.apache.iceberg.rest.responses.GetNamespaceResponse;
import org.apache.iceberg.rest.responses.ImmutableLoadCredentialsResponse;
import org.apache.iceberg.rest.responses.ListNamespacesResponse;
import org.apache.iceberg.rest.responses.ListTablesResponse;
import org.apache.iceberg.rest.responses.LoadCredentialsResponse;
import org.apache.iceberg.rest.responses.LoadTableResponse;
import org.apache.iceberg.rest.responses.LoadViewResponse;
import org.apache.iceberg.rest.responses.UpdateNamespacePropertiesResponse;
import org.apache.polaris.core.admin.model.ConnectionConfigInfo;
import org.apache.polaris.core.auth.AuthenticatedPolarisPrincipal;
import org.apache.polaris.core.auth.PolarisAuthorizableOperation;
import org.apache.polaris.core.auth.PolarisAuthorizer;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.entity.IcebergTableLikeEntity;
import org.apache.polaris.core.entity.PolarisEntitySubType;
import org.apache.polaris.core.persistence.PolarisEntityManager;
import org.apache.polaris.core.persistence.PolarisResolvedPathWrapper;
import org.apache.polaris.core.secrets.UserSecretReference;
import org.apache.polaris.core.secrets.UserSecretsManager;
import org.apache.polaris.service.catalog.common.CatalogHandler;
import org.apache.polaris.service.config.ReservedProperties;
import org.apache.polaris.service.context.catalog.CallContextCatalogFactory;
import org.apache.polaris.service.types.NotificationRequest;
import org.jboss.logging.Logger;

/**
 * The Iceberg REST operations of one caller on one catalog: each is authorized on the entities it
 * touches, its properties are checked against the reserved ones, then it is carried out, by the
 * local catalog or, for an external catalog with a connection, by a client of the remote catalog.
 */
public class IcebergCatalogHandler extends CatalogHandler implements AutoCloseable {

    /**
     * Used only by close, to report a client that failed to close.
     */
    private static final Logger LOGGER = Logger.getLogger(IcebergCatalogHandler.class);

    /**
     * Matched as a substring of the accessDelegation argument, so a value such as
     * "vended-credentials,remote-signing" also asks for credentials.
     */
    static final String VENDED_CREDENTIALS = "vended-credentials";

    private final CallContextCatalogFactory catalogFactory;
    private final ReservedProperties reservedProperties;
    private final CatalogHandlerUtils handlers;
    private final UserSecretsManager userSecretsManager;
    /**
     * Null when the catalog entity has no connection config. Read once in the constructor, it
     * fixes for the handler's life whether calls go to the local catalog or to a remote one.
     */
    private final ConnectionConfigInfo connection;
    /**
     * Null until the first operation that needs a catalog. It is then set once by catalog(), and
     * close() closes it only when it is a remote client.
     */
    private Catalog catalog;

    public IcebergCatalogHandler(
            CallContext callContext,
            PolarisEntityManager entityManager,
            AuthenticatedPolarisPrincipal principal,
            String catalogName,
            PolarisAuthorizer authorizer,
            CallContextCatalogFactory catalogFactory,
            ReservedProperties reservedProperties,
            CatalogHandlerUtils handlers,
            UserSecretsManager userSecretsManager) {
        super(callContext, entityManager, principal, catalogName, authorizer);
        this.catalogFactory = catalogFactory;
        this.reservedProperties = reservedProperties;
        this.handlers = handlers;
        this.userSecretsManager = userSecretsManager;
        // catalogEntity is inherited, so it can only be read after the super call has run.
        this.connection = catalogEntity.getConnectionConfigInfo();
    }

    /**
     * Creates the catalog on first use and returns the same instance on every later call, so all
     * operations of one handler share it.
     */
    private Catalog catalog() {
        if (catalog == null) {
            catalog = connection == null
                    ? catalogFactory.createCallContextCatalog(callContext, catalogEntity)
                    : remoteCatalog();
        }
        return catalog;
    }

    /**
     * Casts the shared catalog; a catalog that does not implement the interface makes this cast
     * throw ClassCastException.
     */
    private SupportsNamespaces namespaceCatalog() {
        return (SupportsNamespaces) catalog();
    }

    private ViewCatalog viewCatalog() {
        return (ViewCatalog) catalog();
    }

    /** The local catalog, for the operations that only it serves. */
    private IcebergCatalog localCatalog() {
        // Operations that need the local catalog's own methods (location checks, notifications,
        // multi-table commits) call this. For a connected catalog they therefore fail with
        // UnsupportedOperationException, after their authorization has already run.
        if (connection != null) {
            throw new UnsupportedOperationException("Not served for an external catalog: " + catalogEntity.getName());
        }
        return (IcebergCatalog) catalog();
    }

    /**
     * A client of the remote catalog of the connection, signed in with the connection's
     * credentials, its secrets read from the user secrets manager.
     */
    private RESTCatalog remoteCatalog() {
        // Iceberg REST client properties built from the connection config. The URI is always set,
        // and a remote catalog name becomes the warehouse; with no authentication parameters, the
        // only other settings are the refresh flag and the FileIO below.
        Map<String, String> properties = new HashMap<>();
        properties.put(CatalogProperties.URI, connection.uri());
        if (connection.remoteCatalogName() != null) {
            properties.put(CatalogProperties.WAREHOUSE_LOCATION, connection.remoteCatalogName());
        }
        // The client secret and the bearer token are references resolved through secret(). Each
        // one that is present is set, so a connection may carry both.
        ConnectionConfigInfo.AuthenticationParameters auth = connection.authenticationParameters();
        if (auth != null) {
            properties.put(AuthProperties.AUTH_TYPE, AuthProperties.AUTH_TYPE_OAUTH2);
            if (auth.clientSecret() != null) {
                // The OAuth2 credential takes the form clientId:secret; for example, client id c
                // with secret x gives c:x.
                properties.put(OAuth2Properties.CREDENTIAL, auth.clientId() + ":" + secret(auth.clientSecret()));
            }
            if (auth.bearerToken() != null) {
                properties.put(OAuth2Properties.TOKEN, secret(auth.bearerToken()));
            }
            if (auth.tokenUri() != null) {
                properties.put(OAuth2Properties.OAUTH2_SERVER_URI, auth.tokenUri());
            }
            if (auth.scopes() != null) {
                // Scopes are sent space-separated; for example, [catalog, read] becomes "catalog
                // read".
                properties.put(OAuth2Properties.SCOPE, String.join(" ", auth.scopes()));
            }
        }
        // the client serves one request: its token needs no refresh
        properties.put(OAuth2Properties.TOKEN_REFRESH_ENABLED, "false");
        // the remote catalog reads and writes its tables' files; the client touches none of them
        properties.put(CatalogProperties.FILE_IO_IMPL, InMemoryFileIO.class.getName());
        RESTCatalog remote = new RESTCatalog();
        // The client is named after the local catalog entity; the remote catalog name went into
        // the warehouse property instead.
        remote.initialize(catalogEntity.getName(), properties);
        return remote;
    }

    /**
     * Resolves a secret reference from the connection config. When no secret is stored, the client
     * cannot be built, so the whole operation fails with IllegalStateException.
     */
    private String secret(String urn) {
        String secret = userSecretsManager.readSecret(new UserSecretReference(urn));
        if (secret == null) {
            throw new IllegalStateException("The secret of the connection of catalog " + catalogEntity.getName() + " is lost");
        }
        return secret;
    }

    /** Closes the remote catalog's client, if one was made. */
    @Override
    public void close() {
        // Only a remote client is closed. A local catalog, or a handler whose catalog is still
        // null, is left as it is, and an IOException is logged rather than thrown.
        if (catalog instanceof RESTCatalog remote) {
            try {
                remote.close();
            } catch (IOException e) {
                LOGGER.warnf(e, "Failed to close the client of the remote catalog of %s", catalogEntity.getName());
            }
        }
    }

    // ---- authorization

    @Override
    protected PolarisResolvedPathWrapper namespacePath(Namespace namespace) {
        // With a connection, the namespace is not resolved locally at all; the caller's privileges
        // on the catalog entity decide.
        return connection == null ? super.namespacePath(namespace) : remotePath();
    }

    @Override
    protected PolarisResolvedPathWrapper tableLikePath(TableIdentifier identifier, PolarisEntitySubType subType) {
        return connection == null ? super.tableLikePath(identifier, subType) : remotePath();
    }

    /**
     * What an operation on an external catalog with a connection is authorized on: the catalog,
     * since the namespaces, tables and views are the remote catalog's and none is kept here.
     */
    private PolarisResolvedPathWrapper remotePath() {
        return manifest.getResolvedReferenceCatalogEntity();
    }

    private void authorizeTable(PolarisAuthorizableOperation op, TableIdentifier identifier) {
        // Passes no secondary path: table operations other than rename authorize on the one table
        // only.
        authorize(op, List.of(tableLikePath(identifier, PolarisEntitySubType.ICEBERG_TABLE)), null);
    }

    private void authorizeView(PolarisAuthorizableOperation op, TableIdentifier identifier) {
        authorize(op, List.of(tableLikePath(identifier, PolarisEntitySubType.ICEBERG_VIEW)), null);
    }

    /**
     * Turns a ForbiddenException into false, so a caller can fall back to a weaker privilege. Any
     * other exception from authorize still propagates.
     */
    private boolean isAuthorized(PolarisAuthorizableOperation op, PolarisResolvedPathWrapper target) {
        try {
            authorize(op, List.of(target), null);
            return true;
        } catch (ForbiddenException e) {
            return false;
        }
    }

    private void validateProperties(Map<String, String> properties) {
        // checkReserved comes from the base class. A property the reserved check rejects fails the
        // operation before the catalog is called, since every caller validates before delegating.
        checkReserved(() -> reservedProperties.validate(properties));
    }

    private void validateRemovals(Iterable<String> keys) {
        checkReserved(() -> reservedProperties.validateRemovals(keys));
    }

    private void validateUpdates(List<MetadataUpdate> updates) {
        // Only property sets and removals are checked; schema, location and all other updates pass
        // through this step unchecked.
        for (MetadataUpdate update : updates) {
            if (update instanceof MetadataUpdate.SetProperties set) {
                validateProperties(set.updated());
            } else if (update instanceof MetadataUpdate.RemoveProperties remove) {
                validateRemovals(remove.removed());
            }
        }
    }

    // ---- namespaces

    public ListNamespacesResponse listNamespaces(Namespace parent, String pageToken, Integer pageSize) {
        authorizeNamespace(PolarisAuthorizableOperation.LIST_NAMESPACES, parent);
        return handlers.listNamespaces(namespaceCatalog(), parent, pageToken, pageSize);
    }

    public CreateNamespaceResponse createNamespace(CreateNamespaceRequest request) {
        Namespace namespace = request.namespace();
        // An empty namespace has no parent to authorize against. Without this check, the copyOf
        // below would get length -1 and throw NegativeArraySizeException.
        if (namespace.isEmpty()) {
            throw new BadRequestException("The namespace needs at least one level");
        }
        // Creation is authorized on the parent. Levels a.b.c give a.b, and a single level a gives
        // the empty namespace.
        authorizeNamespace(
                PolarisAuthorizableOperation.CREATE_NAMESPACE,
                Namespace.of(Arrays.copyOf(namespace.levels(), namespace.length() - 1)));
        // Validation follows authorization, so an unauthorized caller is refused before any
        // property is examined.
        validateProperties(request.properties());
        return handlers.createNamespace(namespaceCatalog(), request);
    }

    public GetNamespaceResponse loadNamespace(Namespace namespace) {
        authorizeNamespace(PolarisAuthorizableOperation.LOAD_NAMESPACE_METADATA, namespace);
        return handlers.loadNamespace(namespaceCatalog(), namespace);
    }

    public void namespaceExists(Namespace namespace) {
        authorizeNamespace(PolarisAuthorizableOperation.NAMESPACE_EXISTS, namespace);
        handlers.namespaceExists(namespaceCatalog(), namespace);
    }

    public void dropNamespace(Namespace namespace) {
        authorizeNamespace(PolarisAuthorizableOperation.DROP_NAMESPACE, namespace);
        handlers.dropNamespace(namespaceCatalog(), namespace);
    }

    public UpdateNamespacePropertiesResponse updateNamespaceProperties(
            Namespace namespace, UpdateNamespacePropertiesRequest request) {
        authorizeNamespace(PolarisAuthorizableOperation.UPDATE_NAMESPACE_PROPERTIES, namespace);
        // Both the new values and the removed keys go through the reserved check.
        validateProperties(request.updates());
        validateRemovals(request.removals());
        return handlers.updateNamespaceProperties(namespaceCatalog(), namespace, request);
    }

    // ---- tables

    public ListTablesResponse listTables(Namespace namespace, String pageToken, Integer pageSize) {
        authorizeNamespace(PolarisAuthorizableOperation.LIST_TABLES, namespace);
        return handlers.listTables(catalog(), namespace, pageToken, pageSize);
    }

    public LoadTableResponse createTable(Namespace namespace, CreateTableRequest request, String accessDelegation) {
        // This choice and the request's stageCreate flag pick one of four privileges. For example,
        // a staged create with vended credentials needs CREATE_TABLE_STAGED_WITH_WRITE_DELEGATION.
        boolean delegate = accessDelegation != null && accessDelegation.contains(VENDED_CREDENTIALS);
        PolarisAuthorizableOperation op;
        if (request.stageCreate()) {
            op = delegate
                    ? PolarisAuthorizableOperation.CREATE_TABLE_STAGED_WITH_WRITE_DELEGATION
                    : PolarisAuthorizableOperation.CREATE_TABLE_STAGED;
        } else {
            op = delegate
                    ? PolarisAuthorizableOperation.CREATE_TABLE_DIRECT_WITH_WRITE_DELEGATION
                    : PolarisAuthorizableOperation.CREATE_TABLE_DIRECT;
        }
        authorizeNamespace(op, namespace);
        validateProperties(request.properties());
        LoadTableResponse response = handlers.createTable(catalog(), namespace, request);
        // A created table always gets write credentials, matching the write-delegation privilege
        // that was just authorized.
        return delegate ? withCredentials(response, true) : response;
    }

    public LoadTableResponse registerTable(Namespace namespace, RegisterTableRequest request) {
        authorizeNamespace(PolarisAuthorizableOperation.REGISTER_TABLE, namespace);
        // Only the local catalog checks that the metadata location is allowed for the table. For a
        // remote catalog, the request goes straight through.
        if (connection == null) {
            localCatalog().validateLocation(TableIdentifier.of(namespace, request.name()), request.metadataLocation());
        }
        return handlers.registerTable(catalog(), namespace, request);
    }

    public LoadTableResponse loadTable(TableIdentifier identifier, String accessDelegation) {
        // Without vended credentials, the plain LOAD_TABLE privilege is enough and the response
        // carries no storage credentials.
        if (accessDelegation == null || !accessDelegation.contains(VENDED_CREDENTIALS)) {
            authorizeTable(PolarisAuthorizableOperation.LOAD_TABLE, identifier);
            return handlers.loadTable(catalog(), identifier);
        }
        // The table path is resolved once and reused for both privilege checks.
        PolarisResolvedPathWrapper table = tableLikePath(identifier, PolarisEntitySubType.ICEBERG_TABLE);
        // Write delegation is tried first, and a caller holding it gets read-write credentials.
        // Otherwise read delegation is required, and if that is denied as well, the exception from
        // authorize ends the call.
        boolean write = isAuthorized(PolarisAuthorizableOperation.LOAD_TABLE_WITH_WRITE_DELEGATION, table);
        if (!write) {
            authorize(PolarisAuthorizableOperation.LOAD_TABLE_WITH_READ_DELEGATION, List.of(table), null);
        }
        return withCredentials(handlers.loadTable(catalog(), identifier), write);
    }

    /** The response with storage credentials for the table's location in its config. */
    private LoadTableResponse withCredentials(LoadTableResponse response, boolean write) {
        // Credentials are scoped to the table location L taken from the loaded metadata. The read
        // set is {L}, and the write set is {L} when write is true, else empty.
        String location = response.tableMetadata().location();
        Map<String, String> credentials = callContext.getMetaStoreManager().getSubscopedCredsForEntity(
                catalogEntity, true, Set.of(location), write ? Set.of(location) : Set.of());
        // The response is rebuilt with the same metadata and config, followed by the credential
        // entries; the loaded response itself is not changed.
        return LoadTableResponse.builder()
                .withTableMetadata(response.tableMetadata())
                .addAllConfig(response.config())
                .addAllConfig(credentials)
                .build();
    }

    public void tableExists(TableIdentifier identifier) {
        authorizeTable(PolarisAuthorizableOperation.TABLE_EXISTS, identifier);
        handlers.tableExists(catalog(), identifier);
    }

    public LoadTableResponse updateTable(TableIdentifier identifier, UpdateTableRequest request) {
        // A requirement that the table not exist marks the commit that completes a staged create.
        // Such a commit is authorized on the identifier's namespace rather than on a table path.
        boolean stagedCreate = request.requirements().stream().anyMatch(r -> r instanceof UpdateRequirement.AssertTableDoesNotExist);
        if (stagedCreate) {
            authorizeNamespace(PolarisAuthorizableOperation.UPDATE_TABLE_FOR_STAGED_CREATE, identifier.namespace());
        } else {
            authorizeTable(PolarisAuthorizableOperation.UPDATE_TABLE, identifier);
        }
        validateUpdates(request.updates());
        return handlers.updateTable(catalog(), identifier, request);
    }

    public void dropTable(TableIdentifier identifier, boolean purge) {
        // Purging is authorized as its own privilege, separate from a plain drop.
        authorizeTable(
                purge
                        ? PolarisAuthorizableOperation.DROP_TABLE_WITH_PURGE
                        : PolarisAuthorizableOperation.DROP_TABLE_WITHOUT_PURGE,
                identifier);
        handlers.dropTable(catalog(), identifier, purge);
    }

    public void renameTable(RenameTableRequest request) {
        // The source table is the target and the destination namespace is the secondary, so both
        // ends of the move are passed to authorize.
        authorize(
                PolarisAuthorizableOperation.RENAME_TABLE,
                List.of(tableLikePath(request.source(), PolarisEntitySubType.ICEBERG_TABLE)),
                namespacePath(request.destination().namespace()));
        handlers.renameTable(catalog(), request);
    }

    public void commitTransaction(CommitTransactionRequest request) {
        // Every table's path is resolved and its updates checked before one authorize call covers
        // them all. A reserved property in any table therefore fails the whole commit before
        // authorization.
        List<PolarisResolvedPathWrapper> tables = new ArrayList<>();
        for (UpdateTableRequest change : request.tableChanges()) {
            tables.add(tableLikePath(change.identifier(), PolarisEntitySubType.ICEBERG_TABLE));
            validateUpdates(change.updates());
        }
        authorize(PolarisAuthorizableOperation.COMMIT_TRANSACTION, tables, null);
        // The local catalog is required here, so with a connection the call fails with
        // UnsupportedOperationException after authorization succeeds.
        handlers.commitTransaction(localCatalog(), request);
    }

    public void reportMetrics(TableIdentifier identifier) {
        authorizeTable(PolarisAuthorizableOperation.REPORT_METRICS, identifier);
    }

    public LoadCredentialsResponse loadCredentials(TableIdentifier identifier) {
        authorizeTable(PolarisAuthorizableOperation.LOAD_CREDENTIALS, identifier);
        // The table is loaded only to learn its location, so loading errors such as a missing
        // table surface here.
        String location = handlers.loadTable(catalog(), identifier).tableMetadata().location();
        Map<String, String> credentials = callContext.getMetaStoreManager().getSubscopedCredsForEntity(
                catalogEntity, true, Set.of(location), Set.of());
        ImmutableLoadCredentialsResponse.Builder response = ImmutableLoadCredentialsResponse.builder();
        // Empty credentials give a response with no credential entry. Otherwise the single entry's
        // prefix is the table location.
        if (!credentials.isEmpty()) {
            response.addCredentials(ImmutableCredential.builder().prefix(location).config(credentials).build());
        }
        return response.build();
    }

    /** Follows a table whose metadata another system writes: created, updated or dropped. */
    public void sendNotification(TableIdentifier identifier, NotificationRequest request) {
        authorizeNamespace(PolarisAuthorizableOperation.SEND_NOTIFICATIONS, identifier.namespace());
        // Checked after authorization, so an unauthorized caller gets the denial even for a
        // malformed request.
        if (request.notificationType() == null || request.payload() == null) {
            throw new BadRequestException("A notification needs a type and a payload");
        }
        String metadataLocation = request.payload().metadataLocation();
        // Looked up once, before the switch, for every notification type. Because localCatalog()
        // is called, any notification on a connected catalog fails with
        // UnsupportedOperationException.
        IcebergTableLikeEntity existing = localCatalog().lookupTableLike(identifier, PolarisEntitySubType.ICEBERG_TABLE);
        switch (request.notificationType()) {
            // VALIDATE only checks the location and changes nothing.
            case VALIDATE -> localCatalog().validateLocation(identifier, metadataLocation);
            case CREATE -> {
                if (existing != null) {
                    throw new AlreadyExistsException("Table already exists: %s", identifier);
                }
                localCatalog().validateLocation(identifier, metadataLocation);
                localCatalog().registerTable(identifier, metadataLocation);
            }
            case UPDATE -> {
                // UPDATE works as an upsert. The location is checked first, then an unknown table
                // is registered and a known one gets the new metadata location.
                localCatalog().validateLocation(identifier, metadataLocation);
                if (existing == null) {
                    localCatalog().registerTable(identifier, metadataLocation);
                } else {
                    localCatalog().updateMetadataLocation(existing, metadataLocation);
                }
            }
            case DROP -> {
                // DROP ignores the payload's location and drops without purging. A false result,
                // meaning nothing was dropped, becomes NoSuchTableException.
                if (!localCatalog().dropTable(identifier, false)) {
                    throw new NoSuchTableException("Table does not exist: %s", identifier);
                }
            }
        }
    }

    // ---- views

    public ListTablesResponse listViews(Namespace namespace, String pageToken, Integer pageSize) {
        authorizeNamespace(PolarisAuthorizableOperation.LIST_VIEWS, namespace);
        return handlers.listViews(viewCatalog(), namespace, pageToken, pageSize);
    }

    public LoadViewResponse createView(Namespace namespace, CreateViewRequest request) {
        authorizeNamespace(PolarisAuthorizableOperation.CREATE_VIEW, namespace);
        validateProperties(request.properties());
        return handlers.createView(viewCatalog(), namespace, request);
    }

    public LoadViewResponse loadView(TableIdentifier identifier) {
        authorizeView(PolarisAuthorizableOperation.LOAD_VIEW, identifier);
        return handlers.loadView(viewCatalog(), identifier);
    }

    public void viewExists(TableIdentifier identifier) {
        authorizeView(PolarisAuthorizableOperation.VIEW_EXISTS, identifier);
        handlers.viewExists(viewCatalog(), identifier);
    }

    public LoadViewResponse replaceView(TableIdentifier identifier, UpdateTableRequest request) {
        // A view replace arrives as an UpdateTableRequest, so its property updates go through the
        // same reserved-property check as a table's.
        authorizeView(PolarisAuthorizableOperation.REPLACE_VIEW, identifier);
        validateUpdates(request.updates());
        return handlers.updateView(viewCatalog(), identifier, request);
    }

    public void dropView(TableIdentifier identifier) {
        authorizeView(PolarisAuthorizableOperation.DROP_VIEW, identifier);
        handlers.dropView(viewCatalog(), identifier);
    }

    public void renameView(RenameTableRequest request) {
        // Mirrors renameTable, with the view subtype used to resolve the source.
        authorize(
                PolarisAuthorizableOperation.RENAME_VIEW,
                List.of(tableLikePath(request.source(), PolarisEntitySubType.ICEBERG_VIEW)),
                namespacePath(request.destination().namespace()));
        handlers.renameView(viewCatalog(), request);
    }
}

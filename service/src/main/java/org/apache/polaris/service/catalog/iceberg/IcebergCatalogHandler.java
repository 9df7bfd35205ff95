package org.apache.polaris.service.catalog.iceberg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.iceberg.MetadataUpdate;
import org.apache.iceberg.UpdateRequirement;
import org.apache.iceberg.catalog.Namespace;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.exceptions.AlreadyExistsException;
import org.apache.iceberg.exceptions.BadRequestException;
import org.apache.iceberg.exceptions.ForbiddenException;
import org.apache.iceberg.exceptions.NoSuchTableException;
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
import org.apache.polaris.core.auth.AuthenticatedPolarisPrincipal;
import org.apache.polaris.core.auth.PolarisAuthorizableOperation;
import org.apache.polaris.core.auth.PolarisAuthorizer;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.entity.IcebergTableLikeEntity;
import org.apache.polaris.core.entity.PolarisEntitySubType;
import org.apache.polaris.core.persistence.PolarisEntityManager;
import org.apache.polaris.core.persistence.PolarisResolvedPathWrapper;
import org.apache.polaris.service.catalog.common.CatalogHandler;
import org.apache.polaris.service.config.ReservedProperties;
import org.apache.polaris.service.context.catalog.CallContextCatalogFactory;
import org.apache.polaris.service.types.NotificationRequest;

/**
 * The Iceberg REST operations of one caller on one catalog: each is authorized on the entities it
 * touches, its properties are checked against the reserved ones, then it is carried out.
 */
public class IcebergCatalogHandler extends CatalogHandler {

    static final String VENDED_CREDENTIALS = "vended-credentials";

    private final CallContextCatalogFactory catalogFactory;
    private final ReservedProperties reservedProperties;
    private final CatalogHandlerUtils handlers;
    private IcebergCatalog catalog;

    public IcebergCatalogHandler(
            CallContext callContext,
            PolarisEntityManager entityManager,
            AuthenticatedPolarisPrincipal principal,
            String catalogName,
            PolarisAuthorizer authorizer,
            CallContextCatalogFactory catalogFactory,
            ReservedProperties reservedProperties,
            CatalogHandlerUtils handlers) {
        super(callContext, entityManager, principal, catalogName, authorizer);
        this.catalogFactory = catalogFactory;
        this.reservedProperties = reservedProperties;
        this.handlers = handlers;
    }

    private IcebergCatalog catalog() {
        if (catalog == null) {
            catalog = (IcebergCatalog) catalogFactory.createCallContextCatalog(callContext, catalogEntity);
        }
        return catalog;
    }

    // ---- authorization

    private void authorizeTable(PolarisAuthorizableOperation op, TableIdentifier identifier) {
        authorize(op, List.of(tableLikePath(identifier, PolarisEntitySubType.ICEBERG_TABLE)), null);
    }

    private void authorizeView(PolarisAuthorizableOperation op, TableIdentifier identifier) {
        authorize(op, List.of(tableLikePath(identifier, PolarisEntitySubType.ICEBERG_VIEW)), null);
    }

    private boolean isAuthorized(PolarisAuthorizableOperation op, PolarisResolvedPathWrapper target) {
        try {
            authorize(op, List.of(target), null);
            return true;
        } catch (ForbiddenException e) {
            return false;
        }
    }

    private void validateProperties(Map<String, String> properties) {
        checkReserved(() -> reservedProperties.validate(properties));
    }

    private void validateRemovals(Iterable<String> keys) {
        checkReserved(() -> reservedProperties.validateRemovals(keys));
    }

    private void validateUpdates(List<MetadataUpdate> updates) {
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
        return handlers.listNamespaces(catalog(), parent, pageToken, pageSize);
    }

    public CreateNamespaceResponse createNamespace(CreateNamespaceRequest request) {
        Namespace namespace = request.namespace();
        if (namespace.isEmpty()) {
            throw new BadRequestException("The namespace needs at least one level");
        }
        authorizeNamespace(
                PolarisAuthorizableOperation.CREATE_NAMESPACE,
                Namespace.of(Arrays.copyOf(namespace.levels(), namespace.length() - 1)));
        validateProperties(request.properties());
        return handlers.createNamespace(catalog(), request);
    }

    public GetNamespaceResponse loadNamespace(Namespace namespace) {
        authorizeNamespace(PolarisAuthorizableOperation.LOAD_NAMESPACE_METADATA, namespace);
        return handlers.loadNamespace(catalog(), namespace);
    }

    public void namespaceExists(Namespace namespace) {
        authorizeNamespace(PolarisAuthorizableOperation.NAMESPACE_EXISTS, namespace);
        handlers.namespaceExists(catalog(), namespace);
    }

    public void dropNamespace(Namespace namespace) {
        authorizeNamespace(PolarisAuthorizableOperation.DROP_NAMESPACE, namespace);
        handlers.dropNamespace(catalog(), namespace);
    }

    public UpdateNamespacePropertiesResponse updateNamespaceProperties(
            Namespace namespace, UpdateNamespacePropertiesRequest request) {
        authorizeNamespace(PolarisAuthorizableOperation.UPDATE_NAMESPACE_PROPERTIES, namespace);
        validateProperties(request.updates());
        validateRemovals(request.removals());
        return handlers.updateNamespaceProperties(catalog(), namespace, request);
    }

    // ---- tables

    public ListTablesResponse listTables(Namespace namespace, String pageToken, Integer pageSize) {
        authorizeNamespace(PolarisAuthorizableOperation.LIST_TABLES, namespace);
        return handlers.listTables(catalog(), namespace, pageToken, pageSize);
    }

    public LoadTableResponse createTable(Namespace namespace, CreateTableRequest request, String accessDelegation) {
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
        return delegate ? withCredentials(response, true) : response;
    }

    public LoadTableResponse registerTable(Namespace namespace, RegisterTableRequest request) {
        authorizeNamespace(PolarisAuthorizableOperation.REGISTER_TABLE, namespace);
        catalog().validateLocation(TableIdentifier.of(namespace, request.name()), request.metadataLocation());
        return handlers.registerTable(catalog(), namespace, request);
    }

    public LoadTableResponse loadTable(TableIdentifier identifier, String accessDelegation) {
        if (accessDelegation == null || !accessDelegation.contains(VENDED_CREDENTIALS)) {
            authorizeTable(PolarisAuthorizableOperation.LOAD_TABLE, identifier);
            return handlers.loadTable(catalog(), identifier);
        }
        PolarisResolvedPathWrapper table = tableLikePath(identifier, PolarisEntitySubType.ICEBERG_TABLE);
        boolean write = isAuthorized(PolarisAuthorizableOperation.LOAD_TABLE_WITH_WRITE_DELEGATION, table);
        if (!write) {
            authorize(PolarisAuthorizableOperation.LOAD_TABLE_WITH_READ_DELEGATION, List.of(table), null);
        }
        return withCredentials(handlers.loadTable(catalog(), identifier), write);
    }

    /** The response with storage credentials for the table's location in its config. */
    private LoadTableResponse withCredentials(LoadTableResponse response, boolean write) {
        String location = response.tableMetadata().location();
        Map<String, String> credentials = callContext.getMetaStoreManager().getSubscopedCredsForEntity(
                catalogEntity, true, Set.of(location), write ? Set.of(location) : Set.of());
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
        authorizeTable(
                purge
                        ? PolarisAuthorizableOperation.DROP_TABLE_WITH_PURGE
                        : PolarisAuthorizableOperation.DROP_TABLE_WITHOUT_PURGE,
                identifier);
        handlers.dropTable(catalog(), identifier, purge);
    }

    public void renameTable(RenameTableRequest request) {
        authorize(
                PolarisAuthorizableOperation.RENAME_TABLE,
                List.of(tableLikePath(request.source(), PolarisEntitySubType.ICEBERG_TABLE)),
                namespacePath(request.destination().namespace()));
        handlers.renameTable(catalog(), request);
    }

    public void commitTransaction(CommitTransactionRequest request) {
        List<PolarisResolvedPathWrapper> tables = new ArrayList<>();
        for (UpdateTableRequest change : request.tableChanges()) {
            tables.add(tableLikePath(change.identifier(), PolarisEntitySubType.ICEBERG_TABLE));
            validateUpdates(change.updates());
        }
        authorize(PolarisAuthorizableOperation.COMMIT_TRANSACTION, tables, null);
        handlers.commitTransaction(catalog(), request);
    }

    public void reportMetrics(TableIdentifier identifier) {
        authorizeTable(PolarisAuthorizableOperation.REPORT_METRICS, identifier);
    }

    public LoadCredentialsResponse loadCredentials(TableIdentifier identifier) {
        authorizeTable(PolarisAuthorizableOperation.LOAD_CREDENTIALS, identifier);
        String location = handlers.loadTable(catalog(), identifier).tableMetadata().location();
        Map<String, String> credentials = callContext.getMetaStoreManager().getSubscopedCredsForEntity(
                catalogEntity, true, Set.of(location), Set.of());
        ImmutableLoadCredentialsResponse.Builder response = ImmutableLoadCredentialsResponse.builder();
        if (!credentials.isEmpty()) {
            response.addCredentials(ImmutableCredential.builder().prefix(location).config(credentials).build());
        }
        return response.build();
    }

    /** Follows a table whose metadata another system writes: created, updated or dropped. */
    public void sendNotification(TableIdentifier identifier, NotificationRequest request) {
        authorizeNamespace(PolarisAuthorizableOperation.SEND_NOTIFICATIONS, identifier.namespace());
        if (request.notificationType() == null || request.payload() == null) {
            throw new BadRequestException("A notification needs a type and a payload");
        }
        String metadataLocation = request.payload().metadataLocation();
        IcebergTableLikeEntity existing = catalog().lookupTableLike(identifier, PolarisEntitySubType.ICEBERG_TABLE);
        switch (request.notificationType()) {
            case VALIDATE -> catalog().validateLocation(identifier, metadataLocation);
            case CREATE -> {
                if (existing != null) {
                    throw new AlreadyExistsException("Table already exists: %s", identifier);
                }
                catalog().validateLocation(identifier, metadataLocation);
                catalog().registerTable(identifier, metadataLocation);
            }
            case UPDATE -> {
                catalog().validateLocation(identifier, metadataLocation);
                if (existing == null) {
                    catalog().registerTable(identifier, metadataLocation);
                } else {
                    catalog().updateMetadataLocation(existing, metadataLocation);
                }
            }
            case DROP -> {
                if (!catalog().dropTable(identifier, false)) {
                    throw new NoSuchTableException("Table does not exist: %s", identifier);
                }
            }
        }
    }

    // ---- views

    public ListTablesResponse listViews(Namespace namespace, String pageToken, Integer pageSize) {
        authorizeNamespace(PolarisAuthorizableOperation.LIST_VIEWS, namespace);
        return handlers.listViews(catalog(), namespace, pageToken, pageSize);
    }

    public LoadViewResponse createView(Namespace namespace, CreateViewRequest request) {
        authorizeNamespace(PolarisAuthorizableOperation.CREATE_VIEW, namespace);
        validateProperties(request.properties());
        return handlers.createView(catalog(), namespace, request);
    }

    public LoadViewResponse loadView(TableIdentifier identifier) {
        authorizeView(PolarisAuthorizableOperation.LOAD_VIEW, identifier);
        return handlers.loadView(catalog(), identifier);
    }

    public void viewExists(TableIdentifier identifier) {
        authorizeView(PolarisAuthorizableOperation.VIEW_EXISTS, identifier);
        handlers.viewExists(catalog(), identifier);
    }

    public LoadViewResponse replaceView(TableIdentifier identifier, UpdateTableRequest request) {
        authorizeView(PolarisAuthorizableOperation.REPLACE_VIEW, identifier);
        validateUpdates(request.updates());
        return handlers.updateView(catalog(), identifier, request);
    }

    public void dropView(TableIdentifier identifier) {
        authorizeView(PolarisAuthorizableOperation.DROP_VIEW, identifier);
        handlers.dropView(catalog(), identifier);
    }

    public void renameView(RenameTableRequest request) {
        authorize(
                PolarisAuthorizableOperation.RENAME_VIEW,
                List.of(tableLikePath(request.source(), PolarisEntitySubType.ICEBERG_VIEW)),
                namespacePath(request.destination().namespace()));
        handlers.renameView(catalog(), request);
    }
}

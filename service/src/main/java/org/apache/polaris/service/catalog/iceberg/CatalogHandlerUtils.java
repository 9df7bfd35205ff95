/*
 * Runs the Iceberg REST catalog operations against a given catalog by delegating to Iceberg's
 * CatalogHandlers. It chooses between the paged and unpaged, staged and direct, or purging and
 * plain variants from the request. The catalog is passed into every call, so one
 * application-scoped instance serves every catalog and holds no state. Multi-table commits are
 * handled here instead: commitTransaction checks and applies each table's changes itself and hands
 * the resulting metadata to IcebergCatalog.commitTransaction, which writes and commits them
 * together.
 */
package org.apache.polaris.service.catalog.iceberg;

import jakarta.enterprise.context.ApplicationScoped;
import java.util.ArrayList;
import java.util.List;
import org.apache.iceberg.BaseTable;
import org.apache.iceberg.MetadataUpdate;
import org.apache.iceberg.Table;
import org.apache.iceberg.TableMetadata;
import org.apache.iceberg.UpdateRequirement;
import org.apache.iceberg.catalog.Catalog;
import org.apache.iceberg.catalog.Namespace;
import org.apache.iceberg.catalog.SupportsNamespaces;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.catalog.ViewCatalog;
import org.apache.iceberg.rest.CatalogHandlers;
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
import org.apache.iceberg.rest.responses.ListNamespacesResponse;
import org.apache.iceberg.rest.responses.ListTablesResponse;
import org.apache.iceberg.rest.responses.LoadTableResponse;
import org.apache.iceberg.rest.responses.LoadViewResponse;
import org.apache.iceberg.rest.responses.UpdateNamespacePropertiesResponse;

/**
 * The Iceberg REST protocol's operations on a catalog, as Iceberg's own handlers do them, and the
 * atomic commit of several tables.
 */
@ApplicationScoped
public class CatalogHandlerUtils {

    /**
     * With no page size the unpaged handler is used and any page token is ignored; otherwise the
     * size is passed on as a string, the form Iceberg's paged overload takes, for example 50 as
     * "50".
     */
    public ListNamespacesResponse listNamespaces(SupportsNamespaces catalog, Namespace parent, String pageToken, Integer pageSize) {
        return pageSize == null
                ? CatalogHandlers.listNamespaces(catalog, parent)
                : CatalogHandlers.listNamespaces(catalog, parent, pageToken, pageSize.toString());
    }

    public CreateNamespaceResponse createNamespace(SupportsNamespaces catalog, CreateNamespaceRequest request) {
        return CatalogHandlers.createNamespace(catalog, request);
    }

    public GetNamespaceResponse loadNamespace(SupportsNamespaces catalog, Namespace namespace) {
        return CatalogHandlers.loadNamespace(catalog, namespace);
    }

    /**
     * Returns nothing: a missing namespace is reported by the exception Iceberg's handler throws.
     */
    public void namespaceExists(SupportsNamespaces catalog, Namespace namespace) {
        CatalogHandlers.namespaceExists(catalog, namespace);
    }

    public void dropNamespace(SupportsNamespaces catalog, Namespace namespace) {
        CatalogHandlers.dropNamespace(catalog, namespace);
    }

    public UpdateNamespacePropertiesResponse updateNamespaceProperties(
            SupportsNamespaces catalog, Namespace namespace, UpdateNamespacePropertiesRequest request) {
        return CatalogHandlers.updateNamespaceProperties(catalog, namespace, request);
    }

    public ListTablesResponse listTables(Catalog catalog, Namespace namespace, String pageToken, Integer pageSize) {
        // Paging follows the same rule as listNamespaces: the token only counts when a page size
        // is given.
        return pageSize == null
                ? CatalogHandlers.listTables(catalog, namespace)
                : CatalogHandlers.listTables(catalog, namespace, pageToken, pageSize.toString());
    }

    public LoadTableResponse createTable(Catalog catalog, Namespace namespace, CreateTableRequest request) {
        // A stage-create request builds the table's initial metadata without committing it, and
        // the client commits it later; otherwise the table is created and committed at once.
        return request.stageCreate()
                ? CatalogHandlers.stageTableCreate(catalog, namespace, request)
                : CatalogHandlers.createTable(catalog, namespace, request);
    }

    public LoadTableResponse registerTable(Catalog catalog, Namespace namespace, RegisterTableRequest request) {
        return CatalogHandlers.registerTable(catalog, namespace, request);
    }

    public LoadTableResponse loadTable(Catalog catalog, TableIdentifier identifier) {
        return CatalogHandlers.loadTable(catalog, identifier);
    }

    /**
     * As with namespaceExists, a missing table is reported by exception, not by a return value.
     */
    public void tableExists(Catalog catalog, TableIdentifier identifier) {
        CatalogHandlers.tableExists(catalog, identifier);
    }

    public LoadTableResponse updateTable(Catalog catalog, TableIdentifier identifier, UpdateTableRequest request) {
        return CatalogHandlers.updateTable(catalog, identifier, request);
    }

    public void dropTable(Catalog catalog, TableIdentifier identifier, boolean purge) {
        // Purging drops the table with purge set, which IcebergCatalog.dropTable answers by
        // preparing the data for a cleanup task.
        if (purge) {
            CatalogHandlers.purgeTable(catalog, identifier);
        } else {
            CatalogHandlers.dropTable(catalog, identifier);
        }
    }

    public void renameTable(Catalog catalog, RenameTableRequest request) {
        CatalogHandlers.renameTable(catalog, request);
    }

    /**
     * Checks each table change against the table's current metadata, writes the new metadata of
     * every table, then makes them current together, or none of them.
     */
    public void commitTransaction(IcebergCatalog catalog, CommitTransactionRequest request) {
        // Collects one commit per changed table; nothing is written until every table's
        // requirements have been checked and its updates applied.
        List<IcebergCatalog.TableMetadataCommit> commits = new ArrayList<>();
        for (UpdateTableRequest change : request.tableChanges()) {
            Table table = catalog.loadTable(change.identifier());
            // The table's current metadata, read through its operations, is the base that
            // requirements are checked against and that the updates build on; this needs the
            // catalog to return a BaseTable.
            TableMetadata base = ((BaseTable) table).operations().current();
            for (UpdateRequirement requirement : change.requirements()) {
                // A requirement that no longer holds, such as an expected snapshot of a ref,
                // throws before any metadata file is written, so the whole transaction fails.
                requirement.validate(base);
            }
            TableMetadata.Builder builder = TableMetadata.buildFrom(base);
            for (MetadataUpdate update : change.updates()) {
                // Updates are applied in the order of the request onto a builder started from the
                // base.
                update.applyTo(builder);
            }
            TableMetadata metadata = builder.build();
            // A table whose updates changed nothing is left out, so no new metadata file is
            // written for it; if every table is unchanged, an empty list is committed.
            if (!metadata.changes().isEmpty()) {
                commits.add(new IcebergCatalog.TableMetadataCommit(change.identifier(), base, metadata));
            }
        }
        // The identifier, base and new metadata of each table go together, so the catalog can
        // check that each base is still current when it commits.
        catalog.commitTransaction(commits);
    }

    public ListTablesResponse listViews(ViewCatalog catalog, Namespace namespace, String pageToken, Integer pageSize) {
        // Paging follows the same rule as listNamespaces.
        return pageSize == null
                ? CatalogHandlers.listViews(catalog, namespace)
                : CatalogHandlers.listViews(catalog, namespace, pageToken, pageSize.toString());
    }

    public LoadViewResponse createView(ViewCatalog catalog, Namespace namespace, CreateViewRequest request) {
        return CatalogHandlers.createView(catalog, namespace, request);
    }

    public LoadViewResponse loadView(ViewCatalog catalog, TableIdentifier identifier) {
        return CatalogHandlers.loadView(catalog, identifier);
    }

    public void viewExists(ViewCatalog catalog, TableIdentifier identifier) {
        CatalogHandlers.viewExists(catalog, identifier);
    }

    public LoadViewResponse updateView(ViewCatalog catalog, TableIdentifier identifier, UpdateTableRequest request) {
        // A view update arrives as an UpdateTableRequest, the request type Iceberg's view handler
        // takes.
        return CatalogHandlers.updateView(catalog, identifier, request);
    }

    public void dropView(ViewCatalog catalog, TableIdentifier identifier) {
        CatalogHandlers.dropView(catalog, identifier);
    }

    public void renameView(ViewCatalog catalog, RenameTableRequest request) {
        CatalogHandlers.renameView(catalog, request);
    }
}

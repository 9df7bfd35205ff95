/*
 * Declares the Iceberg REST catalog operations as methods that each return a finished JAX-RS
 * Response, so an implementation chooses the status code and body itself. Every method takes the
 * catalog prefix first and the realm and security contexts last. A namespace arrives as one
 * string, which CatalogAdapter.decodeNamespace can split on the unit separator into its levels.
 * Namespaces, tables and views each have list, create, load, exists and drop operations. Renames
 * and multi-table transactions are addressed by prefix alone, because their request bodies carry
 * the identifiers.
 */
package org.apache.polaris.service.catalog.api;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;
import org.apache.iceberg.rest.requests.CommitTransactionRequest;
import org.apache.iceberg.rest.requests.CreateNamespaceRequest;
import org.apache.iceberg.rest.requests.CreateTableRequest;
import org.apache.iceberg.rest.requests.CreateViewRequest;
import org.apache.iceberg.rest.requests.RegisterTableRequest;
import org.apache.iceberg.rest.requests.RenameTableRequest;
import org.apache.iceberg.rest.requests.ReportMetricsRequest;
import org.apache.iceberg.rest.requests.UpdateNamespacePropertiesRequest;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.types.CommitTableRequest;
import org.apache.polaris.service.types.CommitViewRequest;
import org.apache.polaris.service.types.NotificationRequest;

/** The Iceberg REST catalog protocol: namespaces, tables, views and transactions of a catalog. */
public interface IcebergRestCatalogApiService {
    /**
     * parent is the namespace whose children are listed; pageSize is an Integer, so it can be null
     * and an implementation must handle its absence.
     */
    Response listNamespaces(String prefix, String pageToken, Integer pageSize, String parent, RealmContext realmContext, SecurityContext securityContext);

    Response createNamespace(String prefix, CreateNamespaceRequest createNamespaceRequest, RealmContext realmContext, SecurityContext securityContext);

    Response loadNamespaceMetadata(String prefix, String namespace, RealmContext realmContext, SecurityContext securityContext);

    Response namespaceExists(String prefix, String namespace, RealmContext realmContext, SecurityContext securityContext);

    Response dropNamespace(String prefix, String namespace, RealmContext realmContext, SecurityContext securityContext);

    Response updateProperties(String prefix, String namespace, UpdateNamespacePropertiesRequest updateNamespacePropertiesRequest, RealmContext realmContext, SecurityContext securityContext);

    Response listTables(String prefix, String namespace, String pageToken, Integer pageSize, RealmContext realmContext, SecurityContext securityContext);

    /**
     * xIcebergAccessDelegation carries the X-Iceberg-Access-Delegation header of the Iceberg REST
     * protocol, by which a client asks for vended credentials or remote signing; it is null when
     * the client sends no header.
     */
    Response createTable(String prefix, String namespace, CreateTableRequest createTableRequest, String xIcebergAccessDelegation, RealmContext realmContext, SecurityContext securityContext);

    Response registerTable(String prefix, String namespace, RegisterTableRequest registerTableRequest, RealmContext realmContext, SecurityContext securityContext);

    /**
     * ifNoneMatch allows a conditional load against an earlier ETag, and snapshots selects which
     * snapshots the loaded metadata includes; both may be null.
     */
    Response loadTable(String prefix, String namespace, String table, String xIcebergAccessDelegation, String ifNoneMatch, String snapshots, RealmContext realmContext, SecurityContext securityContext);

    /**
     * Takes Polaris's own CommitTableRequest rather than an Iceberg request type, and the table is
     * named by the path.
     */
    Response updateTable(String prefix, String namespace, String table, CommitTableRequest commitTableRequest, RealmContext realmContext, SecurityContext securityContext);

    /**
     * purgeRequested is a Boolean, so null must be treated as a choice of its own.
     */
    Response dropTable(String prefix, String namespace, String table, Boolean purgeRequested, RealmContext realmContext, SecurityContext securityContext);

    Response tableExists(String prefix, String namespace, String table, RealmContext realmContext, SecurityContext securityContext);

    Response loadCredentials(String prefix, String namespace, String table, RealmContext realmContext, SecurityContext securityContext);

    Response reportMetrics(String prefix, String namespace, String table, ReportMetricsRequest reportMetricsRequest, RealmContext realmContext, SecurityContext securityContext);

    /**
     * Takes a Polaris NotificationRequest; no Iceberg request type exists for this operation.
     */
    Response sendNotification(String prefix, String namespace, String table, NotificationRequest notificationRequest, RealmContext realmContext, SecurityContext securityContext);

    /**
     * The source and destination both come from the body, which is why no namespace is passed.
     */
    Response renameTable(String prefix, RenameTableRequest renameTableRequest, RealmContext realmContext, SecurityContext securityContext);

    /**
     * One request commits changes to several tables, so it too is addressed by prefix alone.
     */
    Response commitTransaction(String prefix, CommitTransactionRequest commitTransactionRequest, RealmContext realmContext, SecurityContext securityContext);

    Response listViews(String prefix, String namespace, String pageToken, Integer pageSize, RealmContext realmContext, SecurityContext securityContext);

    Response createView(String prefix, String namespace, CreateViewRequest createViewRequest, RealmContext realmContext, SecurityContext securityContext);

    Response loadView(String prefix, String namespace, String view, RealmContext realmContext, SecurityContext securityContext);

    /**
     * Replacing a view takes Polaris's CommitViewRequest, matching updateTable for tables.
     */
    Response replaceView(String prefix, String namespace, String view, CommitViewRequest commitViewRequest, RealmContext realmContext, SecurityContext securityContext);

    Response dropView(String prefix, String namespace, String view, RealmContext realmContext, SecurityContext securityContext);

    Response viewExists(String prefix, String namespace, String view, RealmContext realmContext, SecurityContext securityContext);

    /**
     * Reuses RenameTableRequest for views, so the same source and destination shape serves both
     * renames.
     */
    Response renameView(String prefix, RenameTableRequest renameTableRequest, RealmContext realmContext, SecurityContext securityContext);
}

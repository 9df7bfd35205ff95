/*
 * Exposes the Iceberg REST catalog endpoints under a per-catalog prefix. Every call is forwarded
 * unchanged to the injected service, with its path, query, header and body values and the
 * request's realm and security contexts. No method here checks or converts anything, so raw
 * namespace and prefix strings reach the service as given. Quarkus rejects unauthenticated callers
 * before any method runs.
 */
package org.apache.polaris.service.catalog.api;

import io.quarkus.security.Authenticated;
import jakarta.inject.Inject;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.HEAD;
import jakarta.ws.rs.HeaderParam;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Context;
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

/**
 * The Iceberg REST catalog protocol. The prefix names the catalog; a namespace of several levels
 * is given with its levels joined by the unit separator (%1F).
 */
@Path("/api/catalog/v1/{prefix}")
@Authenticated
public class IcebergRestCatalogApi {

    /**
     * Holds all endpoint behavior; each method's Response is whatever the service returns.
     */
    @Inject IcebergRestCatalogApiService service;

    /**
     * Lists namespaces, optionally below a parent; absent paging parameters reach the service as
     * null.
     */
    @GET
    @Path("/namespaces")
    @Produces("application/json")
    public Response listNamespaces(
            @PathParam("prefix") String prefix,
            @QueryParam("pageToken") String pageToken,
            @QueryParam("pageSize") Integer pageSize,
            @QueryParam("parent") String parent,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        // parent is forwarded as one string, and splitting it into namespace levels is left to the
        // service.
        return service.listNamespaces(prefix, pageToken, pageSize, parent, realmContext, securityContext);
    }

    /**
     * The body is Iceberg's create-namespace request, decoded from JSON by the runtime before the
     * service sees it.
     */
    @POST
    @Path("/namespaces")
    @Consumes("application/json")
    @Produces("application/json")
    public Response createNamespace(
            @PathParam("prefix") String prefix,
            CreateNamespaceRequest createNamespaceRequest,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        // realmContext is supplied per request, so the same service call runs against the caller's
        // realm.
        return service.createNamespace(prefix, createNamespaceRequest, realmContext, securityContext);
    }

    /**
     * Returns a namespace's metadata; the namespace path segment is passed still joined, not split
     * into levels.
     */
    @GET
    @Path("/namespaces/{namespace}")
    @Produces("application/json")
    public Response loadNamespaceMetadata(
            @PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.loadNamespaceMetadata(prefix, namespace, realmContext, securityContext);
    }

    /**
     * The HEAD form of the namespace path: the service answers whether the namespace exists, and
     * HEAD responses carry no body.
     */
    @HEAD
    @Path("/namespaces/{namespace}")
    @Produces("application/json")
    public Response namespaceExists(
            @PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        // Shares its path with loadNamespaceMetadata and dropNamespace; the HTTP method alone
        // selects which service call runs.
        return service.namespaceExists(prefix, namespace, realmContext, securityContext);
    }

    /**
     * Drops the namespace; whether it must be empty is left to the service.
     */
    @DELETE
    @Path("/namespaces/{namespace}")
    @Produces("application/json")
    public Response dropNamespace(
            @PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.dropNamespace(prefix, namespace, realmContext, securityContext);
    }

    /**
     * Updates namespace properties, with the body listing removals and updates as Iceberg's
     * request defines them.
     */
    @POST
    @Path("/namespaces/{namespace}/properties")
    @Consumes("application/json")
    @Produces("application/json")
    public Response updateProperties(
            @PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            UpdateNamespacePropertiesRequest updateNamespacePropertiesRequest,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.updateProperties(prefix, namespace, updateNamespacePropertiesRequest, realmContext, securityContext);
    }

    /**
     * Lists the tables of a namespace, with the same optional paging parameters as namespace
     * listing.
     */
    @GET
    @Path("/namespaces/{namespace}/tables")
    @Produces("application/json")
    public Response listTables(
            @PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            @QueryParam("pageToken") String pageToken,
            @QueryParam("pageSize") Integer pageSize,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        // A non-integer pageSize fails conversion in the runtime, so the service never sees it.
        return service.listTables(prefix, namespace, pageToken, pageSize, realmContext, securityContext);
    }

    /**
     * Creates a table; the X-Iceberg-Access-Delegation header is forwarded raw, null when absent,
     * and its meaning is decided by the service.
     */
    @POST
    @Path("/namespaces/{namespace}/tables")
    @Consumes("application/json")
    @Produces("application/json")
    public Response createTable(
            @PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            CreateTableRequest createTableRequest,
            @HeaderParam("X-Iceberg-Access-Delegation") String xIcebergAccessDelegation,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        // The header value is the fourth argument, between the body and the contexts; keep that
        // order if the service signature changes.
        return service.createTable(prefix, namespace, createTableRequest, xIcebergAccessDelegation, realmContext, securityContext);
    }

    /**
     * Registers an existing table from the metadata location given in the body.
     */
    @POST
    @Path("/namespaces/{namespace}/register")
    @Consumes("application/json")
    @Produces("application/json")
    public Response registerTable(
            @PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            RegisterTableRequest registerTableRequest,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.registerTable(prefix, namespace, registerTableRequest, realmContext, securityContext);
    }

    /**
     * Loads a table; the delegation header, the If-None-Match header for conditional loads and the
     * snapshots query value all pass through raw and may be null.
     */
    @GET
    @Path("/namespaces/{namespace}/tables/{table}")
    @Produces("application/json")
    public Response loadTable(
            @PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            @PathParam("table") String table,
            @HeaderParam("X-Iceberg-Access-Delegation") String xIcebergAccessDelegation,
            @HeaderParam("If-None-Match") String ifNoneMatch,
            @QueryParam("snapshots") String snapshots,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        // Arguments go in path, header, query order to match the service method; swapping the two
        // header strings would still compile, since both are String.
        return service.loadTable(prefix, namespace, table, xIcebergAccessDelegation, ifNoneMatch, snapshots, realmContext, securityContext);
    }

    /**
     * Commits changes to one table; the body uses the service's own CommitTableRequest type, not
     * Iceberg's.
     */
    @POST
    @Path("/namespaces/{namespace}/tables/{table}")
    @Consumes("application/json")
    @Produces("application/json")
    public Response updateTable(
            @PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            @PathParam("table") String table,
            CommitTableRequest commitTableRequest,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        // The table name comes from the path, not from the body.
        return service.updateTable(prefix, namespace, table, commitTableRequest, realmContext, securityContext);
    }

    /**
     * Drops a table; when the query omits purgeRequested it is false, so the service never gets
     * null for it.
     */
    @DELETE
    @Path("/namespaces/{namespace}/tables/{table}")
    @Produces("application/json")
    public Response dropTable(
            @PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            @PathParam("table") String table,
            @QueryParam("purgeRequested") @DefaultValue("false") Boolean purgeRequested,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.dropTable(prefix, namespace, table, purgeRequested, realmContext, securityContext);
    }

    /**
     * A HEAD check of a table's existence, answered by the service.
     */
    @HEAD
    @Path("/namespaces/{namespace}/tables/{table}")
    @Produces("application/json")
    public Response tableExists(
            @PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            @PathParam("table") String table,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        // Shares its path with loadTable, updateTable and dropTable; only the HTTP method tells
        // them apart.
        return service.tableExists(prefix, namespace, table, realmContext, securityContext);
    }

    /**
     * Fetches credentials for a table from the service and takes only the path values.
     */
    @GET
    @Path("/namespaces/{namespace}/tables/{table}/credentials")
    @Produces("application/json")
    public Response loadCredentials(
            @PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            @PathParam("table") String table,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.loadCredentials(prefix, namespace, table, realmContext, securityContext);
    }

    /**
     * Accepts a metrics report for a table as an Iceberg metrics request body.
     */
    @POST
    @Path("/namespaces/{namespace}/tables/{table}/metrics")
    @Consumes("application/json")
    @Produces("application/json")
    public Response reportMetrics(
            @PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            @PathParam("table") String table,
            ReportMetricsRequest reportMetricsRequest,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.reportMetrics(prefix, namespace, table, reportMetricsRequest, realmContext, securityContext);
    }

    /**
     * Receives a notification about a table; the body is the service's own notification type, not
     * one of Iceberg's request classes.
     */
    @POST
    @Path("/namespaces/{namespace}/tables/{table}/notifications")
    @Consumes("application/json")
    @Produces("application/json")
    public Response sendNotification(
            @PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            @PathParam("table") String table,
            NotificationRequest notificationRequest,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.sendNotification(prefix, namespace, table, notificationRequest, realmContext, securityContext);
    }

    /**
     * Renames a table; source and destination come from the body, so only the prefix comes from
     * the path.
     */
    @POST
    @Path("/tables/rename")
    @Consumes("application/json")
    @Produces("application/json")
    public Response renameTable(
            @PathParam("prefix") String prefix,
            RenameTableRequest renameTableRequest,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        // No namespace appears in this path, and the body names both tables fully.
        return service.renameTable(prefix, renameTableRequest, realmContext, securityContext);
    }

    /**
     * Commits changes to several tables in one request; whether they are applied atomically is up
     * to the service.
     */
    @POST
    @Path("/transactions/commit")
    @Consumes("application/json")
    @Produces("application/json")
    public Response commitTransaction(
            @PathParam("prefix") String prefix,
            CommitTransactionRequest commitTransactionRequest,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        // The realm and security contexts are the last two arguments in every forwarded call.
        return service.commitTransaction(prefix, commitTransactionRequest, realmContext, securityContext);
    }

    /**
     * Lists the views of a namespace, paged like table listing.
     */
    @GET
    @Path("/namespaces/{namespace}/views")
    @Produces("application/json")
    public Response listViews(
            @PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            @QueryParam("pageToken") String pageToken,
            @QueryParam("pageSize") Integer pageSize,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        // Forwarded in the same order as listTables, so both paging parameters sit between the
        // namespace and the contexts.
        return service.listViews(prefix, namespace, pageToken, pageSize, realmContext, securityContext);
    }

    /**
     * Creates a view from an Iceberg create-view request.
     */
    @POST
    @Path("/namespaces/{namespace}/views")
    @Consumes("application/json")
    @Produces("application/json")
    public Response createView(
            @PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            CreateViewRequest createViewRequest,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.createView(prefix, namespace, createViewRequest, realmContext, securityContext);
    }

    /**
     * Loads a view; unlike loadTable, it takes no delegation, conditional or snapshot parameters.
     */
    @GET
    @Path("/namespaces/{namespace}/views/{view}")
    @Produces("application/json")
    public Response loadView(
            @PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            @PathParam("view") String view,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.loadView(prefix, namespace, view, realmContext, securityContext);
    }

    /**
     * Replaces a view using the service's own commit-view body, the view counterpart of
     * updateTable.
     */
    @POST
    @Path("/namespaces/{namespace}/views/{view}")
    @Consumes("application/json")
    @Produces("application/json")
    public Response replaceView(
            @PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            @PathParam("view") String view,
            CommitViewRequest commitViewRequest,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.replaceView(prefix, namespace, view, commitViewRequest, realmContext, securityContext);
    }

    /**
     * Drops a view; unlike dropTable, there is no purge flag.
     */
    @DELETE
    @Path("/namespaces/{namespace}/views/{view}")
    @Produces("application/json")
    public Response dropView(
            @PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            @PathParam("view") String view,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.dropView(prefix, namespace, view, realmContext, securityContext);
    }

    /**
     * A HEAD check of a view's existence, answered by the service.
     */
    @HEAD
    @Path("/namespaces/{namespace}/views/{view}")
    @Produces("application/json")
    public Response viewExists(
            @PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            @PathParam("view") String view,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        // Shares its path with loadView, replaceView and dropView; the HTTP method selects the
        // call.
        return service.viewExists(prefix, namespace, view, realmContext, securityContext);
    }

    /**
     * Renames a view with the same rename request type that tables use, so the body has the same
     * source and destination shape.
     */
    @POST
    @Path("/views/rename")
    @Consumes("application/json")
    @Produces("application/json")
    public Response renameView(
            @PathParam("prefix") String prefix,
            RenameTableRequest renameTableRequest,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        // Because it shares the table rename request class, the service tells views from tables
        // only by which method is called.
        return service.renameView(prefix, renameTableRequest, realmContext, securityContext);
    }
}

/*
 * Routes requests under a namespace's generic-tables collection to
 * PolarisCatalogGenericTableApiService. Each method passes its path parameters, its JSON body and
 * the injected realm and security contexts straight through, and returns the service's Response
 * unchanged, so every status code comes from the service. The collection path and its
 * /{genericTable} child are each shared by two methods, told apart only by HTTP verb.
 */
package org.apache.polaris.service.catalog.api;

import io.quarkus.security.Authenticated;
import jakarta.inject.Inject;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.types.CreateGenericTableRequest;

/**
 * The generic tables of a namespace, beside the Iceberg REST catalog and with its prefix; the
 * namespace is given as in that protocol, its levels joined by the unit separator (%1F).
 */
@Path("/api/catalog/v1/{prefix}/namespaces/{namespace}/generic-tables")
@Authenticated
public class PolarisCatalogGenericTableApi {

    @Inject PolarisCatalogGenericTableApiService service;

    /**
     * The URL holds no table name here, so whatever names the new table must come from the
     * CreateGenericTableRequest body.
     */
    @POST
    @Consumes("application/json")
    @Produces("application/json")
    public Response createGenericTable(
            @PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            CreateGenericTableRequest createGenericTableRequest,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.createGenericTable(prefix, namespace, createGenericTableRequest, realmContext, securityContext);
    }

    /**
     * Shares the /{genericTable} path with loadGenericTable; JAX-RS picks between the two by the
     * DELETE and GET verbs.
     */
    @DELETE
    @Path("/{genericTable}")
    @Produces("application/json")
    public Response dropGenericTable(
            @PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            @PathParam("genericTable") String genericTable,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.dropGenericTable(prefix, namespace, genericTable, realmContext, securityContext);
    }

    /**
     * Takes no page token or size, unlike the Iceberg listTables, so the service receives no
     * paging input.
     */
    @GET
    @Produces("application/json")
    public Response listGenericTables(
            @PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.listGenericTables(prefix, namespace, realmContext, securityContext);
    }

    @GET
    @Path("/{genericTable}")
    @Produces("application/json")
    public Response loadGenericTable(
            @PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            @PathParam("genericTable") String genericTable,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.loadGenericTable(prefix, namespace, genericTable, realmContext, securityContext);
    }
}

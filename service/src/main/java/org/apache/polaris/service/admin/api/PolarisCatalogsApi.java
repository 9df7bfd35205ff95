/*
 * Maps HTTP requests under the catalogs management path onto PolarisCatalogsApiService, with one
 * resource method per operation. Each method passes its path segments, its validated body and the
 * per-request RealmContext and SecurityContext straight through. It returns the service's Response
 * unchanged, so the service picks every status code and body. The class holds no state besides the
 * injected service. Routing, body parsing, validation and the authentication check all happen in
 * the framework before a method runs.
 */
package org.apache.polaris.service.admin.api;

import io.quarkus.security.Authenticated;
import jakarta.inject.Inject;
import jakarta.validation.Valid;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;
import org.apache.polaris.core.admin.model.AddGrantRequest;
import org.apache.polaris.core.admin.model.CreateCatalogRequest;
import org.apache.polaris.core.admin.model.CreateCatalogRoleRequest;
import org.apache.polaris.core.admin.model.RevokeGrantRequest;
import org.apache.polaris.core.admin.model.UpdateCatalogRequest;
import org.apache.polaris.core.admin.model.UpdateCatalogRoleRequest;
import org.apache.polaris.core.context.RealmContext;

/**
 * Catalogs: create, list, get, update and delete them, and manage their catalog roles and the
 * grants of those roles.
 */
@Path("/api/management/v1/catalogs")
@Authenticated
public class PolarisCatalogsApi {

    /**
     * Injected by CDI; every endpoint delegates to it, so swapping the implementation changes the
     * behavior of all routes without touching this class.
     */
    @Inject PolarisCatalogsApiService service;

    @POST
    @Consumes("application/json")
    public Response createCatalog(
            @Valid CreateCatalogRequest createCatalogRequest,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.createCatalog(createCatalogRequest, realmContext, securityContext);
    }

    /**
     * GET on the same root lists catalogs; JAX-RS tells this apart from createCatalog by the HTTP
     * method alone.
     */
    @GET
    @Produces("application/json")
    public Response listCatalogs(
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.listCatalogs(realmContext, securityContext);
    }

    /**
     * Delete takes no body; the catalog is named only by the path segment.
     */
    @DELETE
    @Path("/{catalogName}")
    public Response deleteCatalog(
            @PathParam("catalogName") String catalogName,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.deleteCatalog(catalogName, realmContext, securityContext);
    }

    /**
     * Shares its path template with deleteCatalog and updateCatalog; the HTTP method alone picks
     * which one runs.
     */
    @GET
    @Path("/{catalogName}")
    @Produces("application/json")
    public Response getCatalog(
            @PathParam("catalogName") String catalogName,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.getCatalog(catalogName, realmContext, securityContext);
    }

    /**
     * The target catalog comes from the path, and the body holds the changes and is validated
     * before delegation.
     */
    @PUT
    @Path("/{catalogName}")
    @Consumes("application/json")
    @Produces("application/json")
    public Response updateCatalog(
            @PathParam("catalogName") String catalogName,
            @Valid UpdateCatalogRequest updateCatalogRequest,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.updateCatalog(catalogName, updateCatalogRequest, realmContext, securityContext);
    }

    /**
     * Catalog roles are nested under their catalog, so every role route carries catalogName as
     * well as the role name; a role name alone does not address a role on these routes.
     */
    @GET
    @Path("/{catalogName}/catalog-roles")
    @Produces("application/json")
    public Response listCatalogRoles(
            @PathParam("catalogName") String catalogName,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.listCatalogRoles(catalogName, realmContext, securityContext);
    }

    /**
     * Creates a role inside the named catalog; only the catalog comes from the path, and
     * everything about the new role is in the validated body.
     */
    @POST
    @Path("/{catalogName}/catalog-roles")
    @Consumes("application/json")
    public Response createCatalogRole(
            @PathParam("catalogName") String catalogName,
            @Valid CreateCatalogRoleRequest createCatalogRoleRequest,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.createCatalogRole(catalogName, createCatalogRoleRequest, realmContext, securityContext);
    }

    /**
     * Get, update and delete of one catalog role share this two-segment path and differ only by
     * HTTP method.
     */
    @GET
    @Path("/{catalogName}/catalog-roles/{catalogRoleName}")
    @Produces("application/json")
    public Response getCatalogRole(
            @PathParam("catalogName") String catalogName,
            @PathParam("catalogRoleName") String catalogRoleName,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.getCatalogRole(catalogName, catalogRoleName, realmContext, securityContext);
    }

    @PUT
    @Path("/{catalogName}/catalog-roles/{catalogRoleName}")
    @Consumes("application/json")
    @Produces("application/json")
    public Response updateCatalogRole(
            @PathParam("catalogName") String catalogName,
            @PathParam("catalogRoleName") String catalogRoleName,
            @Valid UpdateCatalogRoleRequest updateCatalogRoleRequest,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.updateCatalogRole(catalogName, catalogRoleName, updateCatalogRoleRequest, realmContext, securityContext);
    }

    @DELETE
    @Path("/{catalogName}/catalog-roles/{catalogRoleName}")
    public Response deleteCatalogRole(
            @PathParam("catalogName") String catalogName,
            @PathParam("catalogRoleName") String catalogRoleName,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.deleteCatalogRole(catalogName, catalogRoleName, realmContext, securityContext);
    }

    /**
     * Lists the principal roles this catalog role is assigned to, the reverse direction of the
     * catalog-roles routes in PolarisPrincipalRolesApi.
     */
    @GET
    @Path("/{catalogName}/catalog-roles/{catalogRoleName}/principal-roles")
    @Produces("application/json")
    public Response listAssigneePrincipalRolesForCatalogRole(
            @PathParam("catalogName") String catalogName,
            @PathParam("catalogRoleName") String catalogRoleName,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.listAssigneePrincipalRolesForCatalogRole(catalogName, catalogRoleName, realmContext, securityContext);
    }

    /**
     * GET on this grants path lists the grants; PUT on the same path adds one and POST revokes
     * one.
     */
    @GET
    @Path("/{catalogName}/catalog-roles/{catalogRoleName}/grants")
    @Produces("application/json")
    public Response listGrantsForCatalogRole(
            @PathParam("catalogName") String catalogName,
            @PathParam("catalogRoleName") String catalogRoleName,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.listGrantsForCatalogRole(catalogName, catalogRoleName, realmContext, securityContext);
    }

    /**
     * Adding uses PUT because POST on this path is revokeGrantFromCatalogRole; swapping the two
     * annotations would swap add and revoke.
     */
    @PUT
    @Path("/{catalogName}/catalog-roles/{catalogRoleName}/grants")
    @Consumes("application/json")
    public Response addGrantToCatalogRole(
            @PathParam("catalogName") String catalogName,
            @PathParam("catalogRoleName") String catalogRoleName,
            @Valid AddGrantRequest addGrantRequest,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.addGrantToCatalogRole(catalogName, catalogRoleName, addGrantRequest, realmContext, securityContext);
    }

    @POST
    @Path("/{catalogName}/catalog-roles/{catalogRoleName}/grants")
    @Consumes("application/json")
    public Response revokeGrantFromCatalogRole(
            @PathParam("catalogName") String catalogName,
            @PathParam("catalogRoleName") String catalogRoleName,
            @QueryParam("cascade") @DefaultValue("false") Boolean cascade,
            @Valid RevokeGrantRequest revokeGrantRequest,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.revokeGrantFromCatalogRole(catalogName, catalogRoleName, cascade, revokeGrantRequest, realmContext, securityContext);
    }
}

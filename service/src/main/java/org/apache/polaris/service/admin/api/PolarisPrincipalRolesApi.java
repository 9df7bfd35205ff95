/*
 * Routes requests under the principal-roles management path to PolarisPrincipalRolesApiService.
 * Each method forwards its path segments, the validated body and the request's RealmContext and
 * SecurityContext, and returns the service's Response untouched. The class keeps no state but the
 * injected service. The catalog-role routes link the two kinds of role, one catalog at a time, so
 * those paths also carry the catalog name.
 */
package org.apache.polaris.service.admin.api;

import io.quarkus.security.Authenticated;
import jakarta.inject.Inject;
import jakarta.validation.Valid;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;
import org.apache.polaris.core.admin.model.CreatePrincipalRoleRequest;
import org.apache.polaris.core.admin.model.GrantCatalogRoleRequest;
import org.apache.polaris.core.admin.model.UpdatePrincipalRoleRequest;
import org.apache.polaris.core.context.RealmContext;

/** Principal roles: create, list, get, update and delete them, and assign catalog roles to them. */
@Path("/api/management/v1/principal-roles")
@Authenticated
public class PolarisPrincipalRolesApi {

    /**
     * Sole dependency; all endpoints delegate to it.
     */
    @Inject PolarisPrincipalRolesApiService service;

    /**
     * Create reads the new role entirely from the validated body; nothing comes from the path.
     */
    @POST
    @Consumes("application/json")
    public Response createPrincipalRole(
            @Valid CreatePrincipalRoleRequest createPrincipalRoleRequest,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.createPrincipalRole(createPrincipalRoleRequest, realmContext, securityContext);
    }

    @GET
    @Produces("application/json")
    public Response listPrincipalRoles(
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.listPrincipalRoles(realmContext, securityContext);
    }

    /**
     * Delete, get and update share the one-segment path and differ only by HTTP method.
     */
    @DELETE
    @Path("/{principalRoleName}")
    public Response deletePrincipalRole(
            @PathParam("principalRoleName") String principalRoleName,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.deletePrincipalRole(principalRoleName, realmContext, securityContext);
    }

    @GET
    @Path("/{principalRoleName}")
    @Produces("application/json")
    public Response getPrincipalRole(
            @PathParam("principalRoleName") String principalRoleName,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.getPrincipalRole(principalRoleName, realmContext, securityContext);
    }

    /**
     * The role to change is named by the path, and the changes come in the validated body.
     */
    @PUT
    @Path("/{principalRoleName}")
    @Consumes("application/json")
    @Produces("application/json")
    public Response updatePrincipalRole(
            @PathParam("principalRoleName") String principalRoleName,
            @Valid UpdatePrincipalRoleRequest updatePrincipalRoleRequest,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.updatePrincipalRole(principalRoleName, updatePrincipalRoleRequest, realmContext, securityContext);
    }

    /**
     * Lists the principals holding this role, the inverse of the principal-roles listing in
     * PolarisPrincipalsApi.
     */
    @GET
    @Path("/{principalRoleName}/principals")
    @Produces("application/json")
    public Response listAssigneePrincipalsForPrincipalRole(
            @PathParam("principalRoleName") String principalRoleName,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.listAssigneePrincipalsForPrincipalRole(principalRoleName, realmContext, securityContext);
    }

    /**
     * Returns only the catalog roles of the named catalog that are assigned to this principal
     * role; roles in other catalogs need one call per catalog.
     */
    @GET
    @Path("/{principalRoleName}/catalog-roles/{catalogName}")
    @Produces("application/json")
    public Response listCatalogRolesForPrincipalRole(
            @PathParam("principalRoleName") String principalRoleName,
            @PathParam("catalogName") String catalogName,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.listCatalogRolesForPrincipalRole(principalRoleName, catalogName, realmContext, securityContext);
    }

    /**
     * Assignment names the catalog in the path, but the catalog role to assign travels in the
     * GrantCatalogRoleRequest body.
     */
    @PUT
    @Path("/{principalRoleName}/catalog-roles/{catalogName}")
    @Consumes("application/json")
    public Response assignCatalogRoleToPrincipalRole(
            @PathParam("principalRoleName") String principalRoleName,
            @PathParam("catalogName") String catalogName,
            @Valid GrantCatalogRoleRequest grantCatalogRoleRequest,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.assignCatalogRoleToPrincipalRole(principalRoleName, catalogName, grantCatalogRoleRequest, realmContext, securityContext);
    }

    /**
     * Revocation puts all three names in the path since it takes no body; the catalog and role
     * names together pick the catalog role to remove.
     */
    @DELETE
    @Path("/{principalRoleName}/catalog-roles/{catalogName}/{catalogRoleName}")
    public Response revokeCatalogRoleFromPrincipalRole(
            @PathParam("principalRoleName") String principalRoleName,
            @PathParam("catalogName") String catalogName,
            @PathParam("catalogRoleName") String catalogRoleName,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.revokeCatalogRoleFromPrincipalRole(principalRoleName, catalogName, catalogRoleName, realmContext, securityContext);
    }
}

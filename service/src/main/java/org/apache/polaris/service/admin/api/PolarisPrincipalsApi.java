/*
 * Routes requests under the principals management path to PolarisPrincipalsApiService. Each method
 * forwards its path segments, the validated body and the request's RealmContext and
 * SecurityContext, and returns the service's Response as is. No state is kept besides the injected
 * service. Principal roles are assigned through a body and revoked through a path segment, so the
 * two routes take different inputs.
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
import org.apache.polaris.core.admin.model.CreatePrincipalRequest;
import org.apache.polaris.core.admin.model.GrantPrincipalRoleRequest;
import org.apache.polaris.core.admin.model.UpdatePrincipalRequest;
import org.apache.polaris.core.context.RealmContext;

/**
 * Principals: create, list, get, update and delete them, rotate their credentials, and assign
 * principal roles to them.
 */
@Path("/api/management/v1/principals")
@Authenticated
public class PolarisPrincipalsApi {

    /**
     * Sole dependency; all endpoints delegate to it.
     */
    @Inject PolarisPrincipalsApiService service;

    /**
     * This create route declares JSON output as well as input, so a client can negotiate a JSON
     * response body here.
     */
    @POST
    @Consumes("application/json")
    @Produces("application/json")
    public Response createPrincipal(
            @Valid CreatePrincipalRequest createPrincipalRequest,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.createPrincipal(createPrincipalRequest, realmContext, securityContext);
    }

    @GET
    @Produces("application/json")
    public Response listPrincipals(
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.listPrincipals(realmContext, securityContext);
    }

    /**
     * Delete, get and update share the one-segment path and differ only by HTTP method.
     */
    @DELETE
    @Path("/{principalName}")
    public Response deletePrincipal(
            @PathParam("principalName") String principalName,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.deletePrincipal(principalName, realmContext, securityContext);
    }

    @GET
    @Path("/{principalName}")
    @Produces("application/json")
    public Response getPrincipal(
            @PathParam("principalName") String principalName,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.getPrincipal(principalName, realmContext, securityContext);
    }

    @PUT
    @Path("/{principalName}")
    @Consumes("application/json")
    @Produces("application/json")
    public Response updatePrincipal(
            @PathParam("principalName") String principalName,
            @Valid UpdatePrincipalRequest updatePrincipalRequest,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.updatePrincipal(principalName, updatePrincipalRequest, realmContext, securityContext);
    }

    /**
     * A POST with no body: only the path names the principal, and the result is declared as JSON.
     */
    @POST
    @Path("/{principalName}/rotate")
    @Produces("application/json")
    public Response rotateCredentials(
            @PathParam("principalName") String principalName,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.rotateCredentials(principalName, realmContext, securityContext);
    }

    /**
     * Lists the principal roles this principal holds, the inverse of the principals listing in
     * PolarisPrincipalRolesApi.
     */
    @GET
    @Path("/{principalName}/principal-roles")
    @Produces("application/json")
    public Response listPrincipalRolesAssigned(
            @PathParam("principalName") String principalName,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.listPrincipalRolesAssigned(principalName, realmContext, securityContext);
    }

    /**
     * The role to assign comes in the GrantPrincipalRoleRequest body, not the path.
     */
    @PUT
    @Path("/{principalName}/principal-roles")
    @Consumes("application/json")
    public Response assignPrincipalRole(
            @PathParam("principalName") String principalName,
            @Valid GrantPrincipalRoleRequest grantPrincipalRoleRequest,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.assignPrincipalRole(principalName, grantPrincipalRoleRequest, realmContext, securityContext);
    }

    /**
     * Revocation names both the principal and the role in the path, since it takes no body.
     */
    @DELETE
    @Path("/{principalName}/principal-roles/{principalRoleName}")
    public Response revokePrincipalRole(
            @PathParam("principalName") String principalName,
            @PathParam("principalRoleName") String principalRoleName,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.revokePrincipalRole(principalName, principalRoleName, realmContext, securityContext);
    }
}

/*
 * Exposes GET /api/catalog/v1/config to authenticated callers and hands the warehouse query
 * parameter, with the realm and security contexts that JAX-RS injects, unchanged to the injected
 * service.
 */
package org.apache.polaris.service.catalog.api;

import io.quarkus.security.Authenticated;
import jakarta.inject.Inject;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;
import org.apache.polaris.core.context.RealmContext;

@Path("/api/catalog/v1/config")
@Authenticated
public class IcebergRestConfigurationApi {

    @Inject IcebergRestConfigurationApiService service;

    @GET
    @Produces("application/json")
    public Response getConfig(
            @QueryParam("warehouse") String warehouse,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        // warehouse is null when the query omits it; the service decides what that means.
        return service.getConfig(warehouse, realmContext, securityContext);
    }
}

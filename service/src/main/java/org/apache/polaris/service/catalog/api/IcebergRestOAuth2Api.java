/*
 * Accepts a form-encoded POST and forwards the Authorization header and every form field, in the
 * same order, to IcebergRestOAuth2ApiService.getToken. Unlike the other resources, this class has
 * no @Authenticated, so the security context may hold no Polaris principal. The service therefore
 * cannot use CatalogAdapter.principal, which would throw.
 */
package org.apache.polaris.service.catalog.api;

import jakarta.inject.Inject;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.HeaderParam;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.types.TokenType;

/** The OAuth2 token endpoint, open to unauthenticated callers. */
@Path("/api/catalog/v1/oauth/tokens")
public class IcebergRestOAuth2Api {

    @Inject IcebergRestOAuth2ApiService service;

    /**
     * The three token-type fields are bound straight to TokenType. A value that JAX-RS cannot
     * convert fails the request before getToken is reached, and any missing field arrives as null.
     */
    @POST
    @Consumes("application/x-www-form-urlencoded")
    @Produces("application/json")
    public Response getToken(
            @HeaderParam("Authorization") String authorization,
            @FormParam("grant_type") String grantType,
            @FormParam("scope") String scope,
            @FormParam("client_id") String clientId,
            @FormParam("client_secret") String clientSecret,
            @FormParam("requested_token_type") TokenType requestedTokenType,
            @FormParam("subject_token") String subjectToken,
            @FormParam("subject_token_type") TokenType subjectTokenType,
            @FormParam("actor_token") String actorToken,
            @FormParam("actor_token_type") TokenType actorTokenType,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        // The argument order matters: most neighbouring parameters are plain Strings or
        // TokenTypes, so swapping two of them would still compile.
        return service.getToken(
                authorization,
                grantType,
                scope,
                clientId,
                clientSecret,
                requestedTokenType,
                subjectToken,
                subjectTokenType,
                actorToken,
                actorTokenType,
                realmContext,
                securityContext);
    }
}

/*
 * Resolves each HTTP request's realm in a pre-matching server filter. The realm is either stored
 * as a request property or the request is answered with a JSON 404. QuarkusProducers turns the
 * stored property into the request-scoped RealmContext.
 */
package org.apache.polaris.service.quarkus.context;

import io.smallrye.mutiny.Uni;
import jakarta.inject.Inject;
import jakarta.ws.rs.Priorities;
import jakarta.ws.rs.container.ContainerRequestContext;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import java.util.Map;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.context.RealmContextResolver;
import org.apache.polaris.service.context.UnresolvableRealmContextException;
import org.jboss.resteasy.reactive.server.ServerRequestFilter;

/**
 * Finds each request's realm before anything else runs, and keeps it in the request for the
 * {@link RealmContext} producer; a request whose realm cannot be found is refused.
 */
public class RealmContextFilter {

    /**
     * Shared key: the RealmContext producer and QuarkusLoggingMDCFilter read the property under
     * exactly this name.
     */
    public static final String REALM_CONTEXT_KEY = "realmContext";

    @Inject RealmContextResolver realmContextResolver;

    /**
     * The priority is Priorities.AUTHENTICATION - 100, which is 900, so this filter runs before
     * authentication at 1000 and before the logging filter at 901. Being pre-matching, it runs
     * before a resource method is chosen.
     */
    @ServerRequestFilter(preMatching = true, priority = Priorities.AUTHENTICATION - 100)
    public Uni<Response> resolveRealmContext(ContainerRequestContext rc) {
        try {
            RealmContext realmContext = realmContextResolver.resolveRealmContext(
                    rc.getUriInfo().getRequestUri().toString(),
                    rc.getMethod(),
                    rc.getUriInfo().getPath(),
                    rc::getHeaderString);
            rc.setProperty(REALM_CONTEXT_KEY, realmContext);
            // A null item lets the request continue down the filter chain; a non-null Response
            // item ends it with that response.
            return Uni.createFrom().nullItem();
        } catch (UnresolvableRealmContextException e) {
            // The body is shaped as {"error": {"message", "type", "code"}}, with type
            // MissingOrInvalidRealm and a code of 404 that matches the HTTP status.
            Map<String, Object> error = Map.of(
                    "error", Map.of("message", e.getMessage(), "type", "MissingOrInvalidRealm", "code", 404));
            return Uni.createFrom().item(Response.status(Response.Status.NOT_FOUND)
                    .type(MediaType.APPLICATION_JSON_TYPE)
                    .entity(error)
                    .build());
        }
    }
}

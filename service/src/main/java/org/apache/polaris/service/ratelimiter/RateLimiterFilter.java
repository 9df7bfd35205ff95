/*
 * Asks the rate limiter once per request, before resource matching, and ends the request with an
 * empty 429 response when the answer is no.
 */
package org.apache.polaris.service.ratelimiter;

import jakarta.annotation.Priority;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.Priorities;
import jakarta.ws.rs.container.ContainerRequestContext;
import jakarta.ws.rs.container.ContainerRequestFilter;
import jakarta.ws.rs.container.PreMatching;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.ext.Provider;

/**
 * Refuses a request with 429 when the configured rate limiter says it may not go on; runs after
 * the realm of the request is known, and before authentication.
 */
@Provider
@PreMatching
@ApplicationScoped
@Priority(Priorities.USER)
public class RateLimiterFilter implements ContainerRequestFilter {

    @Inject RateLimiter rateLimiter;

    @Override
    public void filter(ContainerRequestContext requestContext) {
        // canProceed may use up a token, so it is called exactly once per request.
        if (!rateLimiter.canProceed()) {
            // abortWith skips the resource method and any later request filters.
            requestContext.abortWith(Response.status(Response.Status.TOO_MANY_REQUESTS).build());
        }
    }
}

/*
 * Fills the logging MDC for each request in a pre-matching JAX-RS filter. It first adds the fixed
 * configured entries, then the request id from the configured header, then the realm id from the
 * property RealmContextFilter stored.
 */
package org.apache.polaris.service.quarkus.logging;

import jakarta.annotation.Priority;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.container.ContainerRequestContext;
import jakarta.ws.rs.container.ContainerRequestFilter;
import jakarta.ws.rs.container.PreMatching;
import jakarta.ws.rs.ext.Provider;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.quarkus.context.RealmContextFilter;
import org.jboss.logging.MDC;

/**
 * Puts the configured entries, the request id (from the configured header, when the request has
 * it) and the realm id into the logging context of the request; runs right after the realm of the
 * request is known.
 */
@Provider
@PreMatching
@ApplicationScoped
@Priority(901)
public class QuarkusLoggingMDCFilter implements ContainerRequestFilter {

    public static final String REQUEST_ID_KEY = "requestId";
    public static final String REALM_ID_KEY = "realmId";

    @Inject QuarkusLoggingConfiguration loggingConfiguration;

    @Override
    public void filter(ContainerRequestContext requestContext) {
        // The configured entries go in first, so the requestId and realmId keys written after them
        // overwrite any configured entry with the same name.
        loggingConfiguration.mdc().forEach(MDC::put);
        String requestId = requestContext.getHeaderString(loggingConfiguration.requestIdHeaderName());
        // When the header is absent, no request id is put for this request.
        if (requestId != null) {
            MDC.put(REQUEST_ID_KEY, requestId);
        }
        // Priority 901 orders this filter after RealmContextFilter at 900, so the realm property
        // has already been stored when this line reads it.
        RealmContext realmContext = (RealmContext) requestContext.getProperty(RealmContextFilter.REALM_CONTEXT_KEY);
        MDC.put(REALM_ID_KEY, realmContext.getRealmIdentifier());
    }
}

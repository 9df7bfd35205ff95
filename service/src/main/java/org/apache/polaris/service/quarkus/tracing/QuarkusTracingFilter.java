/*
 * Copies the request and realm ids that the logging filter has already put in the MDC onto the
 * current OpenTelemetry span. It reads them from the MDC, so it depends on that filter having run
 * earlier in the same pre-matching chain.
 */
package org.apache.polaris.service.quarkus.tracing;

import io.opentelemetry.api.trace.Span;
import jakarta.annotation.Priority;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.container.ContainerRequestContext;
import jakarta.ws.rs.container.ContainerRequestFilter;
import jakarta.ws.rs.container.PreMatching;
import jakarta.ws.rs.ext.Provider;
import org.apache.polaris.service.quarkus.logging.QuarkusLoggingMDCFilter;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.jboss.logging.MDC;

/**
 * Puts the request id and the realm id, as the logging context holds them, on the request's span,
 * unless tracing is off; runs right after {@link QuarkusLoggingMDCFilter}.
 */
@Provider
@PreMatching
@ApplicationScoped
@Priority(902)
public class QuarkusTracingFilter implements ContainerRequestFilter {

    public static final String REQUEST_ID_ATTRIBUTE = "request_id";
    public static final String REALM_ID_ATTRIBUTE = "realm_id";

    /**
     * This comes from the Quarkus OpenTelemetry setting; when it is true the filter does nothing
     * at all.
     */
    @Inject
    @ConfigProperty(name = "quarkus.otel.sdk.disabled")
    boolean sdkDisabled;

    @Override
    public void filter(ContainerRequestContext requestContext) {
        if (sdkDisabled) {
            return;
        }
        // When no span is active, Span.current() is a no-op span, so the attribute calls below
        // have no effect.
        Span span = Span.current();
        Object requestId = MDC.get(QuarkusLoggingMDCFilter.REQUEST_ID_KEY);
        // The request id may be missing from the MDC, so the attribute is set only when it is
        // there.
        if (requestId != null) {
            span.setAttribute(REQUEST_ID_ATTRIBUTE, requestId.toString());
        }
        span.setAttribute(REALM_ID_ATTRIBUTE, MDC.get(QuarkusLoggingMDCFilter.REALM_ID_KEY).toString());
    }
}

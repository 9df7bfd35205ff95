/*
 * Adapts a RealmContextFilter into a RESTEasy Reactive container request filter. For each request,
 * filter wraps the incoming context in PreventAbortResteasyReactiveContainerRequestContext and
 * passes it to the delegate's resolveRealmContext. It then hands the returned Uni, together with
 * the original context, to FilterUtil.handleUniResponse.
 */
package org.apache.polaris.service.quarkus.context;

import io.quarkus.arc.Unremovable;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import org.jboss.resteasy.reactive.server.core.ResteasyReactiveRequestContext;
import org.jboss.resteasy.reactive.server.filters.FilterUtil;
import org.jboss.resteasy.reactive.server.filters.PreventAbortResteasyReactiveContainerRequestContext;
import org.jboss.resteasy.reactive.server.spi.ResteasyReactiveContainerRequestContext;
import org.jboss.resteasy.reactive.server.spi.ResteasyReactiveContainerRequestFilter;

@ApplicationScoped
@Unremovable
public class RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext implements ResteasyReactiveContainerRequestFilter {

    /**
     * Set once by constructor injection; null only when the no-argument constructor was used.
     */
    private final RealmContextFilter delegate;

    @Inject
    public RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext(RealmContextFilter delegate) {
        this.delegate = delegate;
    }

    /**
     * The client proxy subclass calls this constructor implicitly, and its filter calls go to the
     * contextual instance instead of this null delegate.
     */
    public RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext() {
        this.delegate = null;
    }

    public void filter(ResteasyReactiveContainerRequestContext context) {
        RealmContextFilter delegate = this.delegate;
        ResteasyReactiveRequestContext requestContext = (ResteasyReactiveRequestContext) context.getServerRequestContext();
        // The delegate sees only the wrapper, while the Uni result is handled against the original
        // context.
        FilterUtil.handleUniResponse(delegate.resolveRealmContext(
                new PreventAbortResteasyReactiveContainerRequestContext(context)), context);
    }
}

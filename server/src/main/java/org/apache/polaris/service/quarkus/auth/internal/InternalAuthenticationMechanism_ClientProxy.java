/*
 * Forwards the HTTP authentication methods of InternalAuthenticationMechanism to the instance held
 * by the application context. These cover credential types and transport, priority, challenges and
 * authenticate. The constructor looks up the bean by the identifier passed in and keeps the first
 * context for its scope. arc$delegate asks that context for the instance on each call, so the
 * proxy itself caches no instance. Each forwarded method checks bean for null, because the field
 * is unset only while the superclass constructor runs, and calls made then use the superclass code
 * directly.
 */
package org.apache.polaris.service.quarkus.auth.internal;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.identity.request.AuthenticationRequest;
import io.quarkus.vertx.http.runtime.security.ChallengeData;
import io.quarkus.vertx.http.runtime.security.HttpCredentialTransport;
import io.smallrye.mutiny.Uni;
import io.vertx.ext.web.RoutingContext;

import java.util.Set;

public class InternalAuthenticationMechanism_ClientProxy extends InternalAuthenticationMechanism
        implements ClientProxy {
    private final InjectableBean<InternalAuthenticationMechanism> bean;

    private final InjectableContext context;

    public InternalAuthenticationMechanism_ClientProxy(String beanIdentifier) {
        ArcContainer arc = Arc.container();
        bean = (InjectableBean) arc.bean(beanIdentifier);
        // get(0) takes the first context listed for the scope, so a scope with no registered
        // context would fail here with an index error.
        context = (InjectableContext) arc.getContexts(bean.getScope()).get(0);
    }

    private InternalAuthenticationMechanism arc$delegate() {
        // The context, not the proxy, owns the instance, so any state lives in the delegate and
        // carries over from one proxy call to the next.
        InjectableBean<InternalAuthenticationMechanism> bean = this.bean;
        return (InternalAuthenticationMechanism) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public Set<Class<? extends AuthenticationRequest>> getCredentialTypes() {
        if (bean != null) {
            return arc$delegate().getCredentialTypes();
        }
        return super.getCredentialTypes();
    }

    @Override
    public Uni<HttpCredentialTransport> getCredentialTransport(RoutingContext context) {
        if (bean != null) {
            return arc$delegate().getCredentialTransport(context);
        }
        return super.getCredentialTransport(context);
    }

    @Override
    public int getPriority() {
        if (bean != null) {
            return arc$delegate().getPriority();
        }
        return super.getPriority();
    }

    @Override
    public String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }

    @Override
    public Uni<Boolean> sendChallenge(RoutingContext context) {
        if (bean != null) {
            return arc$delegate().sendChallenge(context);
        }
        return super.sendChallenge(context);
    }

    @Override
    public Uni<SecurityIdentity> authenticate(RoutingContext context, IdentityProviderManager manager) {
        // Both the routing context and the identity provider manager reach the delegate unchanged,
        // and the Uni returned is the delegate's own.
        if (bean != null) {
            return arc$delegate().authenticate(context, manager);
        }
        return super.authenticate(context, manager);
    }

    @Override
    public HttpCredentialTransport getCredentialTransport() {
        if (bean != null) {
            return arc$delegate().getCredentialTransport();
        }
        return super.getCredentialTransport();
    }

    @Override
    public Uni<ChallengeData> getChallenge(RoutingContext context) {
        if (bean != null) {
            return arc$delegate().getChallenge(context);
        }
        return super.getChallenge(context);
    }
}

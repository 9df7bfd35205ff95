/*
 * Stands in for the application-scoped filter adapter by extending it and forwarding filter and
 * toString to the contextual instance. The constructor looks up the bean by identifier, along with
 * its scope's context, once. Each call then fetches the current delegate through
 * ClientProxies.getApplicationScopedDelegate, so the proxy itself holds no delegate.
 */
package org.apache.polaris.service.quarkus.context;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import jakarta.ws.rs.container.ContainerRequestContext;

import java.io.IOException;

import org.jboss.resteasy.reactive.server.spi.ResteasyReactiveContainerRequestContext;

public class RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext_ClientProxy extends RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext implements ClientProxy {

    private final InjectableBean bean;

    private final InjectableContext context;

    public RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext_ClientProxy(String beanId) {
        ArcContainer arcContainer1 = Arc.container();
        InjectableBean bean0 = arcContainer1.bean(beanId);
        this.bean = bean0;
        // Takes the first context registered for the bean's scope.
        this.context = (InjectableContext) arcContainer1.getContexts(bean.getScope()).get(0);
    }

    private RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext arc$delegate() {
        // Resolved again on every call instead of being cached in a field.
        return (RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    /**
     * Both the standard JAX-RS overload and the reactive overload below route to the delegate.
     */
    @Override
    public void filter(ContainerRequestContext requestContext) throws IOException {
        if (bean != null) {
            arc$delegate().filter(requestContext);
        } else {
            super.filter(requestContext);
        }
    }

    public String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        } else {
            return super.toString();
        }
    }

    public void filter(ResteasyReactiveContainerRequestContext requestContext) {
        if (bean != null) {
            arc$delegate().filter(requestContext);
        } else {
            super.filter(requestContext);
        }
    }
}

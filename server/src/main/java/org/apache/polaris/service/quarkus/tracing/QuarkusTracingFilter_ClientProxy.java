/*
 * Stands in for the application-scoped QuarkusTracingFilter. At construction it looks up its bean
 * by identifier and takes the first context registered for that bean's scope. It then forwards
 * filter and toString to the instance obtained from that context on each call.
 */
package org.apache.polaris.service.quarkus.tracing;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import jakarta.ws.rs.container.ContainerRequestContext;

public class QuarkusTracingFilter_ClientProxy extends QuarkusTracingFilter implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public QuarkusTracingFilter_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanIdentifier);
        // get(0) takes the first context listed for the bean's scope.
        this.context = (InjectableContext)container.getContexts(this.bean.getScope()).get(0);
    }

    private QuarkusTracingFilter delegate() {
        InjectableBean currentBean = this.bean;
        // Looked up on every call, so the proxy itself holds no filter state.
        return (QuarkusTracingFilter)ClientProxies.getApplicationScopedDelegate(this.context, currentBean);
    }

    public Object arc_contextualInstance() {
        return this.delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public void filter(ContainerRequestContext requestContext) {
        // With no bean, the proxy behaves as a plain QuarkusTracingFilter.
        if (this.bean != null) {
            this.delegate().filter(requestContext);
        } else {
            super.filter(requestContext);
        }
    }

    public String toString() {
        return this.bean != null ? this.delegate().toString() : super.toString();
    }
}

/*
 * Subclasses RealmEntityManagerFactory so it can be injected in its place. It forwards
 * getOrCreateEntityManager and toString to the instance that the application context holds for the
 * bean, which the constructor finds by identifier.
 */
package org.apache.polaris.service.config;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.persistence.PolarisEntityManager;

public class RealmEntityManagerFactory_ClientProxy
        extends
            RealmEntityManagerFactory
        implements
            ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public RealmEntityManagerFactory_ClientProxy(String beanId) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanId);
        // Requires a running container and keeps only the first context registered for the bean's
        // scope.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    public Object arc_contextualInstance() {
        return delegate();
    }

    private RealmEntityManagerFactory delegate() {
        InjectableBean bean = this.bean;
        return (RealmEntityManagerFactory) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    public String toString() {
        if (bean != null) {
            return delegate().toString();
        }
        return super.toString();
    }

    public PolarisEntityManager getOrCreateEntityManager(RealmContext realmContext) {
        // bean is still null if the superclass constructor calls this method, so such a call uses
        // the factory's own code.
        if (bean != null) {
            return delegate().getOrCreateEntityManager(realmContext);
        }
        return super.getOrCreateEntityManager(realmContext);
    }
}

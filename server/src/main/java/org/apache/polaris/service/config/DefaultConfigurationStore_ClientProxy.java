/*
 * Stands in for the application-scoped DefaultConfigurationStore. It subclasses the store and
 * forwards each getConfiguration overload and toString to the current contextual instance, which
 * it fetches from the bean's context on every call. The bean and its context are found once, in
 * the constructor, using the identifier that the bean passes in.
 */
package org.apache.polaris.service.config;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.apache.polaris.core.config.PolarisConfiguration;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.entity.CatalogEntity;

public class DefaultConfigurationStore_ClientProxy
        extends
            DefaultConfigurationStore
        implements
            ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    /**
     * Needs a running container; of the contexts registered for the bean's scope, only the first
     * is kept.
     */
    public DefaultConfigurationStore_ClientProxy(String beanId) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanId);
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    public Object arc_contextualInstance() {
        return delegate();
    }

    private DefaultConfigurationStore delegate() {
        InjectableBean bean = this.bean;
        // Looked up on every call rather than cached, so the proxy always reaches the instance the
        // application context currently holds, which the context creates when it holds none.
        return (DefaultConfigurationStore) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    public String toString() {
        // bean is final, yet it is still null while the superclass constructor runs, because
        // fields are assigned only afterwards; calls made at that point fall back to the store's
        // own code.
        if (bean != null) {
            return delegate().toString();
        }
        return super.toString();
    }

    public <T> T getConfiguration(RealmContext realmContext, java.lang.String configName) {
        if (bean != null) {
            return delegate().getConfiguration(realmContext, configName);
        }
        return super.getConfiguration(realmContext, configName);
    }

    public <T> T getConfiguration(RealmContext realmContext, java.lang.String configName,
            T defaultValue) {
        if (bean != null) {
            return delegate().getConfiguration(realmContext, configName, defaultValue);
        }
        return super.getConfiguration(realmContext, configName, defaultValue);
    }

    public <T> T getConfiguration(RealmContext realmContext, CatalogEntity catalogEntity,
            PolarisConfiguration<T> configuration) {
        if (bean != null) {
            return delegate().getConfiguration(realmContext, catalogEntity, configuration);
        }
        return super.getConfiguration(realmContext, catalogEntity, configuration);
    }

    public <T> T getConfiguration(RealmContext realmContext, PolarisConfiguration<T> configuration) {
        if (bean != null) {
            return delegate().getConfiguration(realmContext, configuration);
        }
        return super.getConfiguration(realmContext, configuration);
    }
}

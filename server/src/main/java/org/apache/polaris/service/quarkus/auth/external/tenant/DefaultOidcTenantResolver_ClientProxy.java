/*
 * Stands in for the application-scoped DefaultOidcTenantResolver wherever that resolver is
 * injected. The constructor finds the bean by its identifier and keeps the first context
 * registered for the bean's scope. Each resolveConfig or toString call then fetches the current
 * instance from that context and forwards to it.
 */
package org.apache.polaris.service.quarkus.auth.external.tenant;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.security.identity.SecurityIdentity;

import org.apache.polaris.service.quarkus.auth.external.OidcTenantConfiguration;

public class DefaultOidcTenantResolver_ClientProxy extends DefaultOidcTenantResolver
        implements ClientProxy {
    private final InjectableBean<DefaultOidcTenantResolver> bean;

    private final InjectableContext context;

    public DefaultOidcTenantResolver_ClientProxy(String beanIdentifier) {
        ArcContainer arc = Arc.container();
        bean = (InjectableBean) arc.bean(beanIdentifier);
        context = (InjectableContext) arc.getContexts(bean.getScope()).get(0);
    }

    private DefaultOidcTenantResolver arc$delegate() {
        InjectableBean<DefaultOidcTenantResolver> bean = this.bean;
        return (DefaultOidcTenantResolver) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public OidcTenantConfiguration resolveConfig(SecurityIdentity identity) {
        // bean is null only while the superclass constructor runs, before this class's fields are
        // set, so calls made then fall through to the superclass code.
        if (bean != null) {
            return arc$delegate().resolveConfig(identity);
        }
        return super.resolveConfig(identity);
    }

    @Override
    public String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }
}

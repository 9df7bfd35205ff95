/*
 * Stands in for the request-scoped DefaultActiveRolesProvider wherever it is injected. Each
 * business call fetches the instance for the current request from the bean's context and forwards
 * to it, so one proxy object can be shared across requests.
 */
package org.apache.polaris.service.auth;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.List;
import java.util.Set;

import org.apache.polaris.core.auth.AuthenticatedPolarisPrincipal;
import org.apache.polaris.core.entity.PolarisEntity;
import org.apache.polaris.core.entity.PrincipalRoleEntity;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;

public class DefaultActiveRolesProvider_ClientProxy extends DefaultActiveRolesProvider implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public DefaultActiveRolesProvider_ClientProxy(String beanId) {
        ArcContainer container = Arc.container();
        bean = container.bean(beanId);
        // Takes the first context registered for the bean's scope; bean and context are fixed here
        // and reused for each forwarded call.
        context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }


    /**
     * Asks the context for the current contextual instance, which the context may create on first
     * access within the request.
     */
    private DefaultActiveRolesProvider arc$delegate() {
        InjectableBean bean = this.bean;
        return (DefaultActiveRolesProvider) ClientProxies.getSingleContextDelegate(context, bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public String toString() {
        return bean != null ? arc$delegate().toString() : super.toString();
    }

    public Set<String> getActiveRoles(AuthenticatedPolarisPrincipal principal) {
        // bean is still null while the superclass constructor runs, because this constructor has
        // not assigned it yet; calls made then use the superclass method instead of forwarding.
        return bean != null ? arc$delegate().getActiveRoles(principal) : super.getActiveRoles(principal);
    }

    public List<PrincipalRoleEntity> loadActivePrincipalRoles(Set<String> roleNames, PolarisEntity principal,
            PolarisMetaStoreManager metaStoreManager) {
        // Same forwarding rule as getActiveRoles, passing the role names, principal and metastore
        // manager through unchanged.
        return bean != null ? arc$delegate().loadActivePrincipalRoles(roleNames, principal, metaStoreManager) : super.loadActivePrincipalRoles(roleNames, principal, metaStoreManager);
    }

}

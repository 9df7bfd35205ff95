/*
 * Stands in for the request-scoped DefaultAuthenticator at injection points. Each authenticate
 * call looks up the instance tied to the current request through the bean's context and forwards
 * to it, so one proxy object can serve many requests.
 */
package org.apache.polaris.service.auth;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Optional;

import org.apache.iceberg.exceptions.NotAuthorizedException;
import org.apache.iceberg.exceptions.ServiceFailureException;
import org.apache.polaris.core.auth.AuthenticatedPolarisPrincipal;

public class DefaultAuthenticator_ClientProxy extends DefaultAuthenticator implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public DefaultAuthenticator_ClientProxy(String beanId) {
        ArcContainer container = Arc.container();
        bean = container.bean(beanId);
        // Takes the first context registered for the bean's scope; bean and context stay fixed for
        // the life of the proxy.
        context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }


    /**
     * Fetches the current request's instance from the context, which may create it on first
     * access.
     */
    private DefaultAuthenticator arc$delegate() {
        InjectableBean bean = this.bean;
        return (DefaultAuthenticator) ClientProxies.getSingleContextDelegate(context, bean);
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

    /**
     * Object-typed overload matching the interface's erased signature; it forwards like the typed
     * overload below, falling back to the superclass while bean is still unset during superclass
     * construction.
     */
    public Optional authenticate(Object credentials) throws NotAuthorizedException, ServiceFailureException {
        return bean != null ? arc$delegate().authenticate(credentials) : super.authenticate(credentials);
    }

    public Optional<AuthenticatedPolarisPrincipal> authenticate(PrincipalAuthInfo authInfo) {
        return bean != null ? arc$delegate().authenticate(authInfo) : super.authenticate(authInfo);
    }

}

/*
 * Routes calls on an injected InternalIdentityProvider to the instance held by the application
 * context, covering priority, the request type and token authentication. The constructor resolves
 * the bean by its identifier and takes the first context registered for its scope. Each forwarded
 * call then fetches the delegate from that context again. The null checks on bean cover only the
 * window in which the superclass constructor runs, before the fields are set.
 */
package org.apache.polaris.service.quarkus.auth.internal;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.security.identity.AuthenticationRequestContext;
import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.identity.request.TokenAuthenticationRequest;
import io.smallrye.mutiny.Uni;

public class InternalIdentityProvider_ClientProxy extends InternalIdentityProvider
        implements ClientProxy {
    private final InjectableBean<InternalIdentityProvider> bean;

    private final InjectableContext context;

    public InternalIdentityProvider_ClientProxy(String beanIdentifier) {
        ArcContainer arc = Arc.container();
        bean = (InjectableBean) arc.bean(beanIdentifier);
        context = (InjectableContext) arc.getContexts(bean.getScope()).get(0);
    }

    private InternalIdentityProvider arc$delegate() {
        InjectableBean<InternalIdentityProvider> bean = this.bean;
        return (InternalIdentityProvider) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public int priority() {
        if (bean != null) {
            return arc$delegate().priority();
        }
        return super.priority();
    }

    @Override
    public String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }

    @Override
    public Class<TokenAuthenticationRequest> getRequestType() {
        if (bean != null) {
            return arc$delegate().getRequestType();
        }
        return super.getRequestType();
    }

    @Override
    public Uni<SecurityIdentity> authenticate(TokenAuthenticationRequest request,
            AuthenticationRequestContext context) {
        // Here context names the authentication request context and shadows the field of the same
        // name. Both arguments reach the delegate as given.
        if (bean != null) {
            return arc$delegate().authenticate(request, context);
        }
        return super.authenticate(request, context);
    }
}

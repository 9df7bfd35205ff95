/*
 * Stands in for the request-scoped DefaultOAuth2ApiService at injection points. Each token request
 * is forwarded to the instance that the bean's context holds for the current request, so the same
 * proxy object can be reused across requests.
 */
package org.apache.polaris.service.auth;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.types.TokenType;

public class DefaultOAuth2ApiService_ClientProxy extends DefaultOAuth2ApiService implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public DefaultOAuth2ApiService_ClientProxy(String beanId) {
        ArcContainer container = Arc.container();
        bean = container.bean(beanId);
        // Uses the first context registered for the bean's scope; bean and context are fixed here
        // for every forwarded call.
        context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }


    /**
     * Retrieves the current request's service instance from the context, which may create it on
     * first access.
     */
    private DefaultOAuth2ApiService arc$delegate() {
        InjectableBean bean = this.bean;
        return (DefaultOAuth2ApiService) ClientProxies.getSingleContextDelegate(context, bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public String toString() {
        // Before this constructor assigns bean, as during the superclass constructor, the
        // superclass toString is used instead of the delegate's.
        return bean != null ? arc$delegate().toString() : super.toString();
    }

    public Response getToken(String authHeader, String grantType, String scope, String clientId, String clientSecret, TokenType requestedTokenType, String subjectToken, TokenType subjectTokenType, String actorToken, TokenType actorTokenType, RealmContext realmContext, SecurityContext securityContext) {
        // Passes all twelve arguments through unchanged and in the same order; the superclass
        // method is used instead only while bean is still unset during construction.
        return bean != null ? arc$delegate().getToken(authHeader, grantType, scope, clientId, clientSecret, requestedTokenType, subjectToken, subjectTokenType, actorToken, actorTokenType, realmContext, securityContext) : super.getToken(authHeader, grantType, scope, clientId, clientSecret, requestedTokenType, subjectToken, subjectTokenType, actorToken, actorTokenType, realmContext, securityContext);
    }

}

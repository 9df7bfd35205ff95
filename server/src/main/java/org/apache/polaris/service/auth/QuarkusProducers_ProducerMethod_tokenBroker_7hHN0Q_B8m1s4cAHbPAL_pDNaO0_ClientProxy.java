/*
 * Forwards every TokenBroker call to the request-scoped token broker bean, looked up in the first
 * context of its scope at each call. The broker has two ways to issue a token: from a client id
 * and secret, or from an existing subject token. Both pass through with their arguments in the
 * same order, as do the checks for supported grant and token types and token verification. The
 * proxy holds only the bean and its context, so one instance can be created once and reused across
 * requests.
 */
package org.apache.polaris.service.auth;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.apache.polaris.service.types.TokenType;

/**
 * Client proxy of the request-scoped token broker producer, written by hand for the layer check:
 * ArC names it with a '-'
 * (QuarkusProducers_ProducerMethod_tokenBroker_7hHN0Q-B8m1s4cAHbPAL_pDNaO0_ClientProxy), which
 * Java source cannot name, so the committed producer bean refers to it by this name instead.
 */
public class QuarkusProducers_ProducerMethod_tokenBroker_7hHN0Q_B8m1s4cAHbPAL_pDNaO0_ClientProxy implements ClientProxy, TokenBroker {
    private final InjectableBean bean;
    private final InjectableContext context;

    public QuarkusProducers_ProducerMethod_tokenBroker_7hHN0Q_B8m1s4cAHbPAL_pDNaO0_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanIdentifier);
        this.context = (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    private TokenBroker arc$delegate() {
        // The instance is fetched from the stored context on each call, so a support check and a
        // later token call made in one request reach the same broker.
        return (TokenBroker) ClientProxies.getSingleContextDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public boolean supportsGrantType(String grantType) {
        return arc$delegate().supportsGrantType(grantType);
    }

    public boolean supportsRequestedTokenType(TokenType tokenType) {
        return arc$delegate().supportsRequestedTokenType(tokenType);
    }

    public TokenResponse generateFromClientSecrets(
            String clientId, String clientSecret, String grantType, String scope, TokenType requestedTokenType) {
        return arc$delegate().generateFromClientSecrets(clientId, clientSecret, grantType, scope, requestedTokenType);
    }

    public TokenResponse generateFromToken(
            TokenType subjectTokenType, String subjectToken, String grantType, String scope, TokenType requestedTokenType) {
        return arc$delegate().generateFromToken(subjectTokenType, subjectToken, grantType, scope, requestedTokenType);
    }

    public DecodedToken verify(String token) {
        return arc$delegate().verify(token);
    }

    public String toString() {
        return arc$delegate().toString();
    }
}

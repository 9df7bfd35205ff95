/*
 * Forwards authentication to the request-scoped authenticator bean, resolving the instance from
 * the first context of the bean's scope on every call rather than holding one. Callers get the
 * delegate's Optional unchanged, so an empty result reaches them as it is.
 */
package org.apache.polaris.service.auth;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Optional;

/**
 * Client proxy of the request-scoped authenticator producer, written by hand for the layer check:
 * ArC names it with a '-'
 * (QuarkusProducers_ProducerMethod_authenticator_DubcsuzMtjZ-kiJ_upFd4zo6GqE_ClientProxy), which
 * Java source cannot name, so the committed producer bean refers to it by this name instead.
 */
public class QuarkusProducers_ProducerMethod_authenticator_DubcsuzMtjZ_kiJ_upFd4zo6GqE_ClientProxy implements ClientProxy, Authenticator {
    private final InjectableBean bean;
    private final InjectableContext context;

    public QuarkusProducers_ProducerMethod_authenticator_DubcsuzMtjZ_kiJ_upFd4zo6GqE_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanIdentifier);
        this.context = (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    private Authenticator arc$delegate() {
        // A fresh lookup on every call, so the proxy itself keeps no request state between calls.
        return (Authenticator) ClientProxies.getSingleContextDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public Optional authenticate(PrincipalAuthInfo credentials) {
        return arc$delegate().authenticate(credentials);
    }

    public String toString() {
        return arc$delegate().toString();
    }
}

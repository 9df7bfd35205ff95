/*
 * Forwards every UserSecretsManager call to the request-scoped bean instance that is current when
 * the call is made. The constructor resolves the bean by its identifier and keeps the first
 * context of its scope. arc$delegate asks that single context for its instance on each call, so
 * the proxy can be injected into longer-lived objects while writes, reads and deletes of secrets
 * reach the instance of the active request. toString is forwarded as well, so it describes the
 * delegate rather than the proxy.
 */
package org.apache.polaris.core.secrets;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.apache.polaris.core.entity.PolarisBaseEntity;

/**
 * Client proxy of the request-scoped user secrets manager producer, written by hand for the layer
 * check: ArC names it with a '-'
 * (QuarkusProducers_ProducerMethod_userSecretsManager_hqoHks-7sebL-ReoYuELxFhl4_A_ClientProxy),
 * which Java source cannot name, so the committed producer bean refers to it by this name instead.
 */
public class QuarkusProducers_ProducerMethod_userSecretsManager_hqoHks_7sebL_ReoYuELxFhl4_A_ClientProxy implements ClientProxy, UserSecretsManager {
    private final InjectableBean bean;
    private final InjectableContext context;

    public QuarkusProducers_ProducerMethod_userSecretsManager_hqoHks_7sebL_ReoYuELxFhl4_A_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanIdentifier);
        this.context = (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    private UserSecretsManager arc$delegate() {
        // Resolved again on every call; the proxy caches no instance.
        return (UserSecretsManager) ClientProxies.getSingleContextDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public UserSecretReference writeSecret(String secret, PolarisBaseEntity forEntity) {
        return arc$delegate().writeSecret(secret, forEntity);
    }

    public String readSecret(UserSecretReference secretReference) {
        return arc$delegate().readSecret(secretReference);
    }

    public void deleteSecret(UserSecretReference secretReference) {
        arc$delegate().deleteSecret(secretReference);
    }

    public String toString() {
        return arc$delegate().toString();
    }
}

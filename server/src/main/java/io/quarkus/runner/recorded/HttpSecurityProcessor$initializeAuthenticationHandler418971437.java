/*
 * Startup step that completes the HTTP authentication handler. It takes the handler from
 * proxykey66, the bean container from proxykey410 and the "quarkus.http" mapping, and passes all
 * three to initializeHttpAuthenticatorHandler. Both keys must already be stored by the
 * create-handler and listener-notification tasks. It stores nothing itself.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class HttpSecurityProcessor$initializeAuthenticationHandler418971437 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HttpSecurityProcessor.initializeAuthenticationHandler");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        HttpSecurityRecorder recorder = new HttpSecurityRecorder();
        Object httpConfigMapping = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class, "quarkus.http");
        VertxHttpConfig httpConfig = (VertxHttpConfig) httpConfigMapping;
        Object handlerValue = startupContext.getValue("proxykey66");
        // The handler is cast to RuntimeValue, matching what the create-handler task stored under
        // proxykey66.
        Object handlerObject = ((RuntimeValue) handlerValue);
        RuntimeValue handler = (RuntimeValue) handlerObject;
        // proxykey410 holds the bean container that the listener-notification task got from
        // initBeanContainer.
        Object beanContainerValue = startupContext.getValue("proxykey410");
        Object beanContainerObject = beanContainerValue;
        BeanContainer beanContainer = (BeanContainer) beanContainerObject;
        recorder.initializeHttpAuthenticatorHandler(handler, httpConfig, beanContainer);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }

}

/*
 * Startup step that takes the authentication handler stored under proxykey66 and publishes two
 * values: the HTTP authenticator handler under proxykey78 and the permission-check handler under
 * proxykey81.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$setupAuthenticationMechanisms1564074368 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        HttpSecurityRecorder recorder = new HttpSecurityRecorder();
        Object handlerValue = startupContext.getValue("proxykey66");
        Object handlerObject = ((RuntimeValue) handlerValue);
        RuntimeValue handler = (RuntimeValue) handlerObject;
        // Depends on proxykey66 being set by the create-handler task before this task runs.
        Object authenticatorHandler = recorder.getHttpAuthenticatorHandler(handler);
        startupContext.putValue("proxykey78", authenticatorHandler);
        // Takes no input, so it does not depend on the handler read above.
        Object permissionCheckHandler = recorder.permissionCheckHandler();
        startupContext.putValue("proxykey81", permissionCheckHandler);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }

}

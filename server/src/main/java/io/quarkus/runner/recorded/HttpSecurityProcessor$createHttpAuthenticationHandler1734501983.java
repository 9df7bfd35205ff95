/*
 * Startup step that creates the authentication-mechanism handler with a false flag and stores it
 * under proxykey66. Two other tasks, initializeAuthenticationHandler and
 * setupAuthenticationMechanisms, read that key as a RuntimeValue, so this task must run before
 * both of them.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$createHttpAuthenticationHandler1734501983 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HttpSecurityProcessor.createHttpAuthenticationHandler");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        HttpSecurityRecorder recorder = new HttpSecurityRecorder();
        Object authenticationHandler = recorder.authenticationMechanismHandler(false);
        startupContext.putValue("proxykey66", authenticationHandler);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }

}

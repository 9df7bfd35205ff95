/*
 * Startup step that asks HttpSecurityRecorder for the supplier of additional security-event
 * properties and stores it under proxykey62. It reads no configuration and nothing from the
 * context, so it has no ordering dependency on other tasks.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$addRoutingCtxToSecurityEventsForCdiBeans714509288 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HttpSecurityProcessor.addRoutingCtxToSecurityEventsForCdiBeans");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        HttpSecurityRecorder recorder = new HttpSecurityRecorder();
        Object propsSupplier = recorder.createAdditionalSecEventPropsSupplier();
        startupContext.putValue("proxykey62", propsSupplier);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }

}

/*
 * Startup step that asks JacksonSupportRecorder for a supplier built from an empty Optional and
 * stores it under proxykey122 for later tasks.
 */
package io.quarkus.runner.recorded;

import io.quarkus.jackson.runtime.JacksonSupportRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Optional;

public class JacksonProcessor$jacksonSupport1959914842 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("JacksonProcessor.jacksonSupport");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        JacksonSupportRecorder recorder = new JacksonSupportRecorder();
        // Passed as a raw, empty Optional; nothing is read from configuration or the context in
        // this task.
        Optional emptyOptional = Optional.empty();
        Object supplier = recorder.supplier(emptyOptional);
        startupContext.putValue("proxykey122", supplier);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }

}

/*
 * Startup step that hands the executor stored under proxykey64 to ArcRecorder.initExecutor and
 * stores nothing back in the context.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ArcProcessor$setupExecutor1831044820 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ArcProcessor.setupExecutor");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        ArcRecorder recorder = new ArcRecorder();
        Object proxyValue = startupContext.getValue("proxykey64");
        // Although first cast to Executor, the value must be an ExecutorService, since the second
        // cast throws ClassCastException for any other Executor.
        java.util.concurrent.Executor executor = (java.util.concurrent.Executor) proxyValue;
        recorder.initExecutor((java.util.concurrent.ExecutorService) executor);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }

}

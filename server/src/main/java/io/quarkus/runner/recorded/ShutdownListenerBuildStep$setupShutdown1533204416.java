/*
 * Builds a ShutdownRecorder from the quarkus.shutdown configuration mapping and hands it three
 * shutdown listeners. The first is a new readiness listener; the other two are read from the
 * startup context, where earlier tasks must have stored them under their keys.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessListener;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Startup task for ShutdownListenerBuildStep.setupShutdown: registers the shutdown listeners.
 */
public class ShutdownListenerBuildStep$setupShutdown1533204416 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        StartupContext context = startupContext;
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        Object[] tasks;
        tasks = $quarkus$createArray();
        deploy_0(startupContext, tasks);
    }

    public void deploy_0(StartupContext context, Object[] args) {
        SmallRyeConfig SmallRyeConfigProvider = (SmallRyeConfig) ConfigProvider.getConfig();
        // Looks up the mapping registered for ShutdownConfig under the quarkus.shutdown prefix in
        // the current MicroProfile config.
        Object shutdownConfig = SmallRyeConfigProvider.getConfigMapping(ShutdownConfig.class, "quarkus.shutdown");
        ShutdownRecorder ShutdownRecorder = new ShutdownRecorder((ShutdownConfig) shutdownConfig);
        // Raw list sized for the three entries added below. The order of the adds is the order in
        // which the listeners reach the recorder.
        List listeners = new ArrayList(3);
        ShutdownReadinessListener readinessListener = new ShutdownReadinessListener();
        listeners.add(readinessListener);
        listeners.add(context.getValue("proxykey129"));
        listeners.add(context.getValue("proxykey578"));
        ShutdownRecorder.setListeners(listeners, false);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

/*
 * Builds the HTTP request-body handler during startup and publishes it on the shared
 * StartupContext under the key proxykey114. All four HTTP and management config mappings are read,
 * and a VertxHttpRecorder is built from them. The finalizeRouter task later reads that key back,
 * so this task must run first.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * This class is part of the generated Quarkus application.
 */
public class VertxHttpProcessor$bodyHandler1176441513 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        // The step name is set on the shared context before any work in deploy_0 runs.
        context.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        final Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }
    public void deploy_0(final StartupContext context, final Object[] args) {
        // The build-time and runtime mappings both use the "quarkus.http" prefix and differ only
        // by mapping class. The cast is needed because getConfigMapping is a SmallRyeConfig
        // method, so a Config of another type fails here with a ClassCastException.
        final io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig quarkus$httpBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
        final io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig quarkus$managementBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ManagementInterfaceBuildTimeConfig.class, "quarkus.management");
        final io.quarkus.vertx.http.runtime.VertxHttpConfig quarkus$httpConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        final io.quarkus.vertx.http.runtime.management.ManagementConfig quarkus$managementConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ManagementConfig.class, "quarkus.management");
        // Only the two runtime mappings are wrapped in RuntimeValue. The recorder constructor
        // takes the build-time mappings directly.
        final io.quarkus.runtime.RuntimeValue quarkus$config = new RuntimeValue(quarkus$httpConfig);
        final io.quarkus.runtime.RuntimeValue quarkus$managementConfigValue = new RuntimeValue(quarkus$managementConfig);
        final io.quarkus.vertx.http.runtime.VertxHttpRecorder bodyHandlerRecorder = new VertxHttpRecorder(quarkus$httpBuildTimeConfig, quarkus$managementBuildTimeConfig, quarkus$config, quarkus$managementConfigValue);
        // This key is the link to finalizeRouter, which casts the value to a Vert.x Handler and
        // passes it to VertxHttpRecorder.finalizeRouter.
        context.putValue("proxykey114", bodyHandlerRecorder.createBodyHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}

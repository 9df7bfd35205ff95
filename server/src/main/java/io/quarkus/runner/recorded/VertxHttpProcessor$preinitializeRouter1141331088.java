/*
 * Creates the main router and its Mutiny wrapper before any routes are added, and stores them on
 * the shared StartupContext under proxykey116 and proxykey117. initializeRouter later adds the
 * root routes to proxykey116, and finalizeRouter reads both keys. This task must therefore run
 * before either of them.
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
public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        final Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }
    public void deploy_0(final StartupContext context, final Object[] args) {
        final io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig quarkus$httpBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
        final io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig quarkus$managementBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ManagementInterfaceBuildTimeConfig.class, "quarkus.management");
        final io.quarkus.vertx.http.runtime.VertxHttpConfig quarkus$httpConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        final io.quarkus.vertx.http.runtime.management.ManagementConfig quarkus$managementConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ManagementConfig.class, "quarkus.management");
        final io.quarkus.runtime.RuntimeValue quarkus$config_0 = new RuntimeValue(quarkus$httpConfig);
        final io.quarkus.runtime.RuntimeValue quarkus$managementConfigValue_1 = new RuntimeValue(quarkus$managementConfig);
        // The recorder is built from the same four mappings as in the other tasks.
        final io.quarkus.vertx.http.runtime.VertxHttpRecorder vertxHttpRecorder = new VertxHttpRecorder(quarkus$httpBuildTimeConfig, quarkus$managementBuildTimeConfig, quarkus$config_0, quarkus$managementConfigValue_1);
        // The Vert.x supplier under proxykey83 must already be on the context. The resulting
        // router is a separate instance from the one initializeRouter stores under proxykey570.
        context.putValue("proxykey116", vertxHttpRecorder.initializeRouter((java.util.function.Supplier) context.getValue("proxykey83")));
        // The Mutiny router is derived from the value just stored, read back from the context.
        // Swapping these two puts would hand createMutinyRouter a key that is not yet set.
        context.putValue("proxykey117", vertxHttpRecorder.createMutinyRouter((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey116")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}

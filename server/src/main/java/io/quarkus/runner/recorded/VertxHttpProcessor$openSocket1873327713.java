/*
 * Starts the HTTP server as the last Vert.x HTTP startup step shown here. It builds a
 * VertxHttpRecorder from the four HTTP and management mappings and calls startServer. That call
 * uses the Vert.x supplier (proxykey83), the ShutdownContext stored under its class name, a second
 * supplier (proxykey33), an empty filter list and fixed flags. Checked exceptions from startServer
 * are rethrown unchanged through sneaky.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * This class is part of the generated Quarkus application.
 */
public class VertxHttpProcessor$openSocket1873327713 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        final Object[] args = $quarkus$createArray();
        // deploy cannot declare checked exceptions, so deploy_0's Exception is rethrown through
        // sneaky. The original exception propagates as-is rather than wrapped, and the throw
        // keyword keeps the compiler satisfied that the method ends here.
        try { deploy_0(context, args); } catch (Exception e) { throw VertxHttpProcessor$openSocket1873327713.<RuntimeException>sneaky(e); }
    }
    public void deploy_0(final StartupContext context, final Object[] args) throws Exception {
        final io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig quarkus$httpBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
        final io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig quarkus$managementBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ManagementInterfaceBuildTimeConfig.class, "quarkus.management");
        final io.quarkus.vertx.http.runtime.VertxHttpConfig quarkus$httpConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        final io.quarkus.vertx.http.runtime.management.ManagementConfig quarkus$managementConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ManagementConfig.class, "quarkus.management");
        final io.quarkus.runtime.RuntimeValue quarkus$config_3 = new RuntimeValue(quarkus$httpConfig);
        final io.quarkus.runtime.RuntimeValue quarkus$managementConfigValue_4 = new RuntimeValue(quarkus$managementConfig);
        final io.quarkus.vertx.http.runtime.VertxHttpRecorder vertxHttpRecorder = new VertxHttpRecorder(quarkus$httpBuildTimeConfig, quarkus$managementBuildTimeConfig, quarkus$config_3, quarkus$managementConfigValue_4);
        // The filter list handed to startServer is empty.
        final java.util.List quarkus$listOfFilters = new ArrayList();
        // The ShutdownContext is looked up by its fully qualified class name as the key, unlike
        // the numbered keys elsewhere. The launch mode is fixed to NORMAL, and the four boolean
        // flags are passed in the order false, true, false, true.
        vertxHttpRecorder.startServer((java.util.function.Supplier) context.getValue("proxykey83"), (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), LaunchMode.valueOf("NORMAL"), false, true, (java.util.function.Supplier) context.getValue("proxykey33"), quarkus$listOfFilters, false, true);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
    /**
     * Because of type erasure, the cast to T is unchecked and does nothing at run time. The
     * original Throwable is thrown, while the caller sees only RuntimeException in the signature.
     */
    static <T extends Throwable> T sneaky(Throwable t) throws T { throw (T) t; }
}

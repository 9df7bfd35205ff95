/*
 * Creates the CORS handler from the runtime HTTP config alone and stores it on the shared context
 * under proxykey39. finalizeRouter then wraps it in a request filter.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * This class is part of the generated Quarkus application.
 */
public class VertxHttpProcessor$cors1355075351 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        final Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }
    public void deploy_0(final StartupContext context, final Object[] args) {
        final io.quarkus.vertx.http.runtime.VertxHttpConfig quarkus$httpConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        // Unlike the other recorders, CORSRecorder needs only the runtime "quarkus.http" mapping.
        final io.quarkus.vertx.http.runtime.cors.CORSRecorder corsRecorder = new CORSRecorder(quarkus$httpConfig);
        // finalizeRouter reads proxykey39 and registers it as a non-failure filter with priority
        // 300, the highest value in that list.
        context.putValue("proxykey39", corsRecorder.corsHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}

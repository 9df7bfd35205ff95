/*
 * Creates a second router and fills it with metrics and health endpoints, then adds catch-all root
 * routes to the router stored earlier by preinitializeRouter. The new router is stored under
 * proxykey570, and the health and metrics routes are added to it by re-reading that key from the
 * context for each addRoute call. Route customizers and metrics handlers come from context keys
 * that other tasks must have set. The health handlers are constructed here. finalizeRouter later
 * reads proxykey570, so this task must run before it and after preinitializeRouter.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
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
public class VertxHttpProcessor$initializeRouter1170558285 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        final Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }
    public void deploy_0(final StartupContext context, final Object[] args) {
        final io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig quarkus$httpBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
        final io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig quarkus$managementBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ManagementInterfaceBuildTimeConfig.class, "quarkus.management");
        final io.quarkus.vertx.http.runtime.VertxHttpConfig quarkus$httpConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        final io.quarkus.vertx.http.runtime.management.ManagementConfig quarkus$managementConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ManagementConfig.class, "quarkus.management");
        final io.quarkus.runtime.RuntimeValue quarkus$config_6 = new RuntimeValue(quarkus$httpConfig);
        final io.quarkus.runtime.RuntimeValue quarkus$managementConfigValue_7 = new RuntimeValue(quarkus$managementConfig);
        final io.quarkus.vertx.http.runtime.VertxHttpRecorder vertxHttpRecorder = new VertxHttpRecorder(quarkus$httpBuildTimeConfig, quarkus$managementBuildTimeConfig, quarkus$config_6, quarkus$managementConfigValue_7);
        // This calls initializeRouter with the same Vert.x supplier (proxykey83) as
        // preinitializeRouter, but stores the result under proxykey570, kept separate from
        // proxykey116.
        context.putValue("proxykey570", vertxHttpRecorder.initializeRouter((java.util.function.Supplier) context.getValue("proxykey83")));
        final io.quarkus.vertx.http.runtime.BasicRoute blockingMetricsRoute = new BasicRoute();
        blockingMetricsRoute.setPath("/q/metrics");
        blockingMetricsRoute.setCustomizer((java.util.function.Consumer) context.getValue("proxykey94"));
        final io.vertx.core.Handler proxykey101 = (io.vertx.core.Handler) context.getValue("proxykey101");
        // Each addRoute call reads proxykey570 back from the context instead of keeping a local.
        // This works only because the put above ran first.
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey570"), blockingMetricsRoute, proxykey101, HandlerType.valueOf("BLOCKING"));
        final io.quarkus.vertx.http.runtime.BasicRoute blockingMetricsPathsRoute = new BasicRoute();
        blockingMetricsPathsRoute.setPath("/q/metrics/*");
        blockingMetricsPathsRoute.setCustomizer((java.util.function.Consumer) context.getValue("proxykey102"));
        final io.vertx.core.Handler proxykey103 = (io.vertx.core.Handler) context.getValue("proxykey103");
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey570"), blockingMetricsPathsRoute, proxykey103, HandlerType.valueOf("BLOCKING"));
        final io.quarkus.vertx.http.runtime.BasicRoute metricsRoute = new BasicRoute();
        metricsRoute.setPath("/q/metrics");
        metricsRoute.setCustomizer((java.util.function.Consumer) context.getValue("proxykey104"));
        final io.vertx.core.Handler proxykey106 = (io.vertx.core.Handler) context.getValue("proxykey106");
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey570"), metricsRoute, proxykey106, HandlerType.valueOf("NORMAL"));
        final io.quarkus.vertx.http.runtime.BasicRoute metricsPathsRoute = new BasicRoute();
        metricsPathsRoute.setPath("/q/metrics/*");
        metricsPathsRoute.setCustomizer((java.util.function.Consumer) context.getValue("proxykey107"));
        final io.vertx.core.Handler proxykey108 = (io.vertx.core.Handler) context.getValue("proxykey108");
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey570"), metricsPathsRoute, proxykey108, HandlerType.valueOf("NORMAL"));
        // Each health route gets a freshly constructed handler and no customizer or explicit
        // order. Only the two root routes at the end set an order.
        final io.quarkus.vertx.http.runtime.BasicRoute healthRoute = new BasicRoute();
        healthRoute.setPath("/q/health");
        final io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler healthHandler = new SmallRyeHealthHandler();
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey570"), healthRoute, healthHandler, HandlerType.valueOf("NORMAL"));
        final io.quarkus.vertx.http.runtime.BasicRoute livenessRoute = new BasicRoute();
        livenessRoute.setPath("/q/health/live");
        final io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler livenessHandler = new SmallRyeLivenessHandler();
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey570"), livenessRoute, livenessHandler, HandlerType.valueOf("NORMAL"));
        final io.quarkus.vertx.http.runtime.BasicRoute readinessRoute = new BasicRoute();
        readinessRoute.setPath("/q/health/ready");
        final io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler readinessHandler = new SmallRyeReadinessHandler();
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey570"), readinessRoute, readinessHandler, HandlerType.valueOf("NORMAL"));
        final io.quarkus.vertx.http.runtime.BasicRoute healthGroupRoute = new BasicRoute();
        healthGroupRoute.setPath("/q/health/group");
        final io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler healthGroupHandler = new SmallRyeHealthGroupHandler();
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey570"), healthGroupRoute, healthGroupHandler, HandlerType.valueOf("NORMAL"));
        final io.quarkus.vertx.http.runtime.BasicRoute healthGroupPathsRoute = new BasicRoute();
        healthGroupPathsRoute.setPath("/q/health/group/*");
        final io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler individualHealthGroupHandler = new SmallRyeIndividualHealthGroupHandler();
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey570"), healthGroupPathsRoute, individualHealthGroupHandler, HandlerType.valueOf("NORMAL"));
        final io.quarkus.vertx.http.runtime.BasicRoute wellnessRoute = new BasicRoute();
        wellnessRoute.setPath("/q/health/well");
        final io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler wellnessHandler = new SmallRyeWellnessHandler();
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey570"), wellnessRoute, wellnessHandler, HandlerType.valueOf("NORMAL"));
        final io.quarkus.vertx.http.runtime.BasicRoute startedRoute = new BasicRoute();
        startedRoute.setPath("/q/health/started");
        final io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler startupHandler = new SmallRyeStartupHandler();
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey570"), startedRoute, startupHandler, HandlerType.valueOf("NORMAL"));
        final io.quarkus.vertx.http.runtime.BasicRoute rootRoute = new BasicRoute();
        rootRoute.setPath("/");
        rootRoute.setOrder(20500);
        final io.quarkus.runtime.RuntimeValue proxykey116 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey116");
        final io.vertx.core.Handler proxykey565 = (io.vertx.core.Handler) context.getValue("proxykey565");
        vertxHttpRecorder.addRoute(proxykey116, rootRoute, proxykey565, HandlerType.valueOf("NORMAL"));
        final io.quarkus.vertx.http.runtime.BasicRoute rootPathsRoute = new BasicRoute();
        rootPathsRoute.setPath("/*");
        rootPathsRoute.setOrder(20500);
        // This reads the same proxykey116 router and proxykey565 handler as the locals above,
        // fetched again inline.
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey116"), rootPathsRoute, (io.vertx.core.Handler) context.getValue("proxykey565"), HandlerType.valueOf("NORMAL"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}

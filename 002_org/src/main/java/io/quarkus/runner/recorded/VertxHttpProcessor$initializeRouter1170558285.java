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

    /**
     * Creates a second router, stored as proxykey570, and registers the /q/metrics and /q/health
     * endpoints on it. The root routes go on proxykey116, so preinitializeRouter must have stored
     * that key before this step runs.
     */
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
        // Built from the same proxykey83 supplier as proxykey116 but through a separate call. It
        // is stored first because every addRoute below reads it back.
        context.putValue("proxykey570", vertxHttpRecorder.initializeRouter((java.util.function.Supplier) context.getValue("proxykey83")));
        final io.quarkus.vertx.http.runtime.BasicRoute basicRoute$219 = new BasicRoute();
        basicRoute$219.setPath("/q/metrics");
        basicRoute$219.setCustomizer((java.util.function.Consumer) context.getValue("proxykey94"));
        // Each route reads the router again from the context under proxykey570 rather than reusing
        // the value passed to putValue.
        final io.quarkus.runtime.RuntimeValue proxykey570$222 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey570");
        final io.vertx.core.Handler proxykey101 = (io.vertx.core.Handler) context.getValue("proxykey101");
        // The name must match a HandlerType constant exactly or valueOf throws
        // IllegalArgumentException. This route uses BLOCKING; the later routes use NORMAL.
        final io.quarkus.vertx.http.runtime.HandlerType proxykey638$152 = HandlerType.valueOf("BLOCKING");
        vertxHttpRecorder.addRoute(proxykey570$222, basicRoute$219, proxykey101, proxykey638$152);
        final io.quarkus.vertx.http.runtime.BasicRoute basicRoute$226 = new BasicRoute();
        basicRoute$226.setPath("/q/metrics/*");
        basicRoute$226.setCustomizer((java.util.function.Consumer) context.getValue("proxykey102"));
        final io.quarkus.runtime.RuntimeValue proxykey570$229 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey570");
        final io.vertx.core.Handler proxykey103 = (io.vertx.core.Handler) context.getValue("proxykey103");
        final io.quarkus.vertx.http.runtime.HandlerType proxykey638$153 = HandlerType.valueOf("BLOCKING");
        vertxHttpRecorder.addRoute(proxykey570$229, basicRoute$226, proxykey103, proxykey638$153);
        final io.quarkus.vertx.http.runtime.BasicRoute basicRoute$233 = new BasicRoute();
        basicRoute$233.setPath("/q/metrics");
        basicRoute$233.setCustomizer((java.util.function.Consumer) context.getValue("proxykey104"));
        final io.quarkus.runtime.RuntimeValue proxykey570$236 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey570");
        final io.vertx.core.Handler proxykey106 = (io.vertx.core.Handler) context.getValue("proxykey106");
        // Same path as the first route, registered again with the NORMAL type and a different
        // handler and customizer.
        final io.quarkus.vertx.http.runtime.HandlerType proxykey638$154 = HandlerType.valueOf("NORMAL");
        vertxHttpRecorder.addRoute(proxykey570$236, basicRoute$233, proxykey106, proxykey638$154);
        final io.quarkus.vertx.http.runtime.BasicRoute basicRoute$240 = new BasicRoute();
        basicRoute$240.setPath("/q/metrics/*");
        basicRoute$240.setCustomizer((java.util.function.Consumer) context.getValue("proxykey107"));
        final io.quarkus.runtime.RuntimeValue proxykey570$243 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey570");
        final io.vertx.core.Handler proxykey108 = (io.vertx.core.Handler) context.getValue("proxykey108");
        final io.quarkus.vertx.http.runtime.HandlerType proxykey638$155 = HandlerType.valueOf("NORMAL");
        vertxHttpRecorder.addRoute(proxykey570$243, basicRoute$240, proxykey108, proxykey638$155);
        final io.quarkus.vertx.http.runtime.BasicRoute basicRoute$247 = new BasicRoute();
        // The health routes set no customizer. Each handler is a new instance created here rather
        // than a value taken from the context.
        basicRoute$247.setPath("/q/health");
        final io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler handler$248 = new SmallRyeHealthHandler();
        final io.quarkus.runtime.RuntimeValue proxykey570$249 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey570");
        final io.quarkus.vertx.http.runtime.HandlerType proxykey638$156 = HandlerType.valueOf("NORMAL");
        vertxHttpRecorder.addRoute(proxykey570$249, basicRoute$247, handler$248, proxykey638$156);
        final io.quarkus.vertx.http.runtime.BasicRoute basicRoute$251 = new BasicRoute();
        basicRoute$251.setPath("/q/health/live");
        final io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler handler$252 = new SmallRyeLivenessHandler();
        final io.quarkus.runtime.RuntimeValue proxykey570$253 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey570");
        final io.quarkus.vertx.http.runtime.HandlerType proxykey638$157 = HandlerType.valueOf("NORMAL");
        vertxHttpRecorder.addRoute(proxykey570$253, basicRoute$251, handler$252, proxykey638$157);
        final io.quarkus.vertx.http.runtime.BasicRoute basicRoute$255 = new BasicRoute();
        basicRoute$255.setPath("/q/health/ready");
        final io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler handler$256 = new SmallRyeReadinessHandler();
        final io.quarkus.runtime.RuntimeValue proxykey570$257 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey570");
        final io.quarkus.vertx.http.runtime.HandlerType proxykey638$158 = HandlerType.valueOf("NORMAL");
        vertxHttpRecorder.addRoute(proxykey570$257, basicRoute$255, handler$256, proxykey638$158);
        final io.quarkus.vertx.http.runtime.BasicRoute basicRoute$259 = new BasicRoute();
        // The bare group path and the wildcard path below are two separate routes with different
        // handler classes.
        basicRoute$259.setPath("/q/health/group");
        final io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler handler$260 = new SmallRyeHealthGroupHandler();
        final io.quarkus.runtime.RuntimeValue proxykey570$261 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey570");
        final io.quarkus.vertx.http.runtime.HandlerType proxykey638$159 = HandlerType.valueOf("NORMAL");
        vertxHttpRecorder.addRoute(proxykey570$261, basicRoute$259, handler$260, proxykey638$159);
        final io.quarkus.vertx.http.runtime.BasicRoute basicRoute$263 = new BasicRoute();
        basicRoute$263.setPath("/q/health/group/*");
        final io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler handler$264 = new SmallRyeIndividualHealthGroupHandler();
        final io.quarkus.runtime.RuntimeValue proxykey570$265 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey570");
        final io.quarkus.vertx.http.runtime.HandlerType proxykey638$160 = HandlerType.valueOf("NORMAL");
        vertxHttpRecorder.addRoute(proxykey570$265, basicRoute$263, handler$264, proxykey638$160);
        final io.quarkus.vertx.http.runtime.BasicRoute basicRoute$267 = new BasicRoute();
        basicRoute$267.setPath("/q/health/well");
        final io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler handler$268 = new SmallRyeWellnessHandler();
        final io.quarkus.runtime.RuntimeValue proxykey570$269 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey570");
        final io.quarkus.vertx.http.runtime.HandlerType proxykey638$161 = HandlerType.valueOf("NORMAL");
        vertxHttpRecorder.addRoute(proxykey570$269, basicRoute$267, handler$268, proxykey638$161);
        final io.quarkus.vertx.http.runtime.BasicRoute basicRoute$271 = new BasicRoute();
        basicRoute$271.setPath("/q/health/started");
        final io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler handler$272 = new SmallRyeStartupHandler();
        final io.quarkus.runtime.RuntimeValue proxykey570$273 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey570");
        final io.quarkus.vertx.http.runtime.HandlerType proxykey638$162 = HandlerType.valueOf("NORMAL");
        vertxHttpRecorder.addRoute(proxykey570$273, basicRoute$271, handler$272, proxykey638$162);
        final io.quarkus.vertx.http.runtime.BasicRoute basicRoute$275 = new BasicRoute();
        // The root routes go on proxykey116, not proxykey570, with an explicit order of 20500. The
        // /q/ routes above set no order.
        basicRoute$275.setPath("/");
        basicRoute$275.setOrder(20500);
        final io.quarkus.runtime.RuntimeValue proxykey116 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey116");
        final io.vertx.core.Handler proxykey565 = (io.vertx.core.Handler) context.getValue("proxykey565");
        final io.quarkus.vertx.http.runtime.HandlerType proxykey638$163 = HandlerType.valueOf("NORMAL");
        vertxHttpRecorder.addRoute(proxykey116, basicRoute$275, proxykey565, proxykey638$163);
        final io.quarkus.vertx.http.runtime.BasicRoute basicRoute$279 = new BasicRoute();
        // Uses the same handler, proxykey565, and the same order, 20500, as "/", so the root and
        // every path under it reach one handler.
        basicRoute$279.setPath("/*");
        basicRoute$279.setOrder(20500);
        // The local named proxykey1161 holds the value of key proxykey116; no key called
        // proxykey1161 is read.
        final io.quarkus.runtime.RuntimeValue proxykey1161 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey116");
        final io.vertx.core.Handler proxykey565$283 = (io.vertx.core.Handler) context.getValue("proxykey565");
        final io.quarkus.vertx.http.runtime.HandlerType proxykey638$164 = HandlerType.valueOf("NORMAL");
        vertxHttpRecorder.addRoute(proxykey1161, basicRoute$279, proxykey565$283, proxykey638$164);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}

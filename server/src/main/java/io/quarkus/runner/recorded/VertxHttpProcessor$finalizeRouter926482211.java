/*
 * Completes the HTTP router setup once the earlier tasks have stored their values on the shared
 * StartupContext. It first creates and stores a graceful-shutdown handler. It then assembles six
 * prioritized filters from handlers that other tasks published under context keys. Finally it
 * passes these, the routers from preinitializeRouter (proxykey116, proxykey117) and
 * initializeRouter (proxykey570), and the body handler (proxykey114) to
 * VertxHttpRecorder.finalizeRouter. Every one of those keys must already be on the context when
 * this runs, so the tasks that produce them must come earlier in the startup order.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * This class is part of the generated Quarkus application.
 */
public class VertxHttpProcessor$finalizeRouter926482211 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        final Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }
    public void deploy_0(final StartupContext context, final Object[] args) {
        final io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig quarkus$httpBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
        final io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig quarkus$managementBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ManagementInterfaceBuildTimeConfig.class, "quarkus.management");
        final io.quarkus.vertx.http.runtime.VertxHttpConfig quarkus$httpConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        final io.quarkus.vertx.http.runtime.management.ManagementConfig quarkus$managementConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ManagementConfig.class, "quarkus.management");
        final io.quarkus.runtime.RuntimeValue quarkus$config_1 = new RuntimeValue(quarkus$httpConfig);
        final io.quarkus.runtime.RuntimeValue quarkus$managementConfigValue_2 = new RuntimeValue(quarkus$managementConfig);
        // Each task builds its own recorder from the same four mappings. Nothing recorder-specific
        // carries over from other tasks except what passes through the context.
        final io.quarkus.vertx.http.runtime.VertxHttpRecorder vertxHttpRecorder = new VertxHttpRecorder(quarkus$httpBuildTimeConfig, quarkus$managementBuildTimeConfig, quarkus$config_1, quarkus$managementConfigValue_2);
        // The handler is stored first and read back under proxykey578 just before the final call.
        // This put must stay ahead of that read.
        context.putValue("proxykey578", vertxHttpRecorder.createGracefulShutdownHandler());
        // The initial capacity of 6 matches the six filters added below.
        final java.util.List quarkus$filterList = new ArrayList(6);
        // Each filter pairs a handler from a context key with a priority and a failure flag. The
        // four request filters use priorities cors 300, authentication 200, auth-failure 199 and
        // permission check 100.
        final io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter quarkus$corsFilter = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        quarkus$corsFilter.setFailureHandler(false);
        quarkus$corsFilter.setHandler((io.vertx.core.Handler) context.getValue("proxykey39"));
        quarkus$corsFilter.setPriority(300);
        quarkus$filterList.add(quarkus$corsFilter);
        final io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter quarkus$authenticationFilter = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        quarkus$authenticationFilter.setFailureHandler(false);
        quarkus$authenticationFilter.setHandler((io.vertx.core.Handler) context.getValue("proxykey78"));
        quarkus$authenticationFilter.setPriority(200);
        quarkus$filterList.add(quarkus$authenticationFilter);
        final io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter quarkus$permissionCheckFilter = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        quarkus$permissionCheckFilter.setFailureHandler(false);
        quarkus$permissionCheckFilter.setHandler((io.vertx.core.Handler) context.getValue("proxykey81"));
        quarkus$permissionCheckFilter.setPriority(100);
        quarkus$filterList.add(quarkus$permissionCheckFilter);
        final io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter quarkus$proxykey566Filter = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        // This filter and the next are the only two with failureHandler true. Their priorities,
        // -2147483647 and -2147483646, are Integer.MIN_VALUE + 1 and + 2, the two lowest values in
        // the list.
        quarkus$proxykey566Filter.setFailureHandler(true);
        quarkus$proxykey566Filter.setHandler((io.vertx.core.Handler) context.getValue("proxykey566"));
        quarkus$proxykey566Filter.setPriority(-2147483647);
        quarkus$filterList.add(quarkus$proxykey566Filter);
        final io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter quarkus$proxykey572Filter = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        quarkus$proxykey572Filter.setFailureHandler(true);
        quarkus$proxykey572Filter.setHandler((io.vertx.core.Handler) context.getValue("proxykey572"));
        quarkus$proxykey572Filter.setPriority(-2147483646);
        quarkus$filterList.add(quarkus$proxykey572Filter);
        final io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter quarkus$authFailureFilter = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        quarkus$authFailureFilter.setFailureHandler(false);
        quarkus$authFailureFilter.setHandler((io.vertx.core.Handler) context.getValue("proxykey576"));
        // At 199, this filter sits directly below the authentication filter (200) and above the
        // permission check (100).
        quarkus$authFailureFilter.setPriority(199);
        quarkus$filterList.add(quarkus$authFailureFilter);
        // Both module filters and warningDeviation start empty and are handed over as empty lists.
        final java.util.List quarkus$moduleFilters = new ArrayList();
        final io.quarkus.runtime.LiveReloadConfig quarkus$LiveReloadConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(LiveReloadConfig.class, "quarkus.live-reload");
        // The same empty Optional is passed twice to finalizeRouter, as the seventh argument and
        // as the last one.
        final java.util.Optional quarkus$mainTargetTemplate = java.util.Optional.empty();
        final java.util.function.BooleanSupplier[] quarkus$ssl = new BooleanSupplier[] {};
        final io.quarkus.runtime.shutdown.ShutdownConfig quarkus$shutdownConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ShutdownConfig.class, "quarkus.shutdown");
        final io.quarkus.runtime.logging.LogBuildTimeConfig quarkus$buildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(LogBuildTimeConfig.class, "quarkus.log");
        final java.util.List quarkus$warningDeviation = new ArrayList();
        // These casts assume the producing tasks stored values of exactly these types under these
        // keys.
        final io.quarkus.arc.runtime.BeanContainer quarkus$beanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey410");
        final java.util.function.Supplier quarkus$vertxSupplier = (java.util.function.Supplier) context.getValue("proxykey83");
        // proxykey116 and proxykey117 come from preinitializeRouter, and proxykey570 comes from
        // initializeRouter.
        final io.quarkus.runtime.RuntimeValue proxykey116 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey116");
        final io.quarkus.runtime.RuntimeValue proxykey117 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey117");
        final io.quarkus.runtime.RuntimeValue proxykey570 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey570");
        // The launch mode is resolved from the fixed name "NORMAL". The same value goes to
        // startServer in openSocket.
        final io.quarkus.runtime.LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        final io.vertx.core.Handler proxykey114 = (io.vertx.core.Handler) context.getValue("proxykey114");
        final io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter proxykey578 = (io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter) context.getValue("proxykey578");
        final java.util.concurrent.Executor proxykey64 = (java.util.concurrent.Executor) context.getValue("proxykey64");
        // The null arguments, the root path "/" and the "/q/" prefix are fixed values. The filter
        // list is handed over as built, so changing its size or order changes what finalizeRouter
        // receives.
        vertxHttpRecorder.finalizeRouter(quarkus$beanContainer, null, quarkus$filterList, quarkus$moduleFilters, quarkus$vertxSupplier, quarkus$LiveReloadConfig, quarkus$mainTargetTemplate, proxykey116, proxykey117, null, proxykey570, "/", "/q/", launchMode, quarkus$ssl, proxykey114, proxykey578, quarkus$shutdownConfig, proxykey64, quarkus$buildTimeConfig, null, null, quarkus$warningDeviation, quarkus$mainTargetTemplate);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}

/*
 * Stores Prometheus route and handler objects in the startup context for later tasks. deploy sets
 * the step name and hands an empty array to deploy_0. deploy_0 calls route, getHandler,
 * fallbackRoute and getFallbackHandler twice each, always in that pairing, and puts every result
 * under its own key.
 */
package io.quarkus.runner.recorded;

import io.quarkus.micrometer.runtime.export.PrometheusRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class PrometheusRegistryProcessor$createPrometheusRoute1795006667 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("PrometheusRegistryProcessor.createPrometheusRoute");
        final Object[] array = $quarkus$createArray();
        deploy_0(context, array);
    }

    public void deploy_0(StartupContext context, Object[] array) {
        final PrometheusRecorder recorder = new PrometheusRecorder();
        // Each call result is stored separately rather than reused, so the two route values under
        // proxykey94 and proxykey102 come from distinct calls.
        final Object route = recorder.route();
        context.putValue("proxykey94", route);
        final Object handler = recorder.getHandler();
        context.putValue("proxykey101", handler);
        final Object route2 = recorder.route();
        context.putValue("proxykey102", route2);
        final Object handler2 = recorder.getHandler();
        context.putValue("proxykey103", handler2);
        // The fallback pair follows the same pattern under keys 104 to 108.
        final Object fallbackRoute = recorder.fallbackRoute();
        context.putValue("proxykey104", fallbackRoute);
        final Object fallbackHandler = recorder.getFallbackHandler();
        context.putValue("proxykey106", fallbackHandler);
        final Object fallbackRoute2 = recorder.fallbackRoute();
        context.putValue("proxykey107", fallbackRoute2);
        final Object fallbackHandler2 = recorder.getFallbackHandler();
        context.putValue("proxykey108", fallbackHandler2);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

package io.quarkus.runner.recorded;

public class ResteasyReactiveProcessor$runtimeConfiguration1462480334 implements io.quarkus.runtime.StartupTask
{

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context)
    {
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.runtimeConfiguration");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] bytecodeRecorderObjectLoaderArray)
    {
        org.eclipse.microprofile.config.Config config = org.eclipse.microprofile.config.ConfigProvider.getConfig();
        // getConfig returns the configuration for the current context class loader. The cast
        // expects a SmallRyeConfig, and if it isn't one, a ClassCastException propagates out of
        // deploy.
        io.quarkus.vertx.http.runtime.VertxHttpConfig vertxHttpConfig = (io.quarkus.vertx.http.runtime.VertxHttpConfig)((io.smallrye.config.SmallRyeConfig)config).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class, "quarkus.http");
        io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder resteasyReactiveRuntimeRecorder = new io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder(vertxHttpConfig);
        org.eclipse.microprofile.config.Config config2 = org.eclipse.microprofile.config.ConfigProvider.getConfig();
        io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig resteasyReactiveServerRuntimeConfig = (io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig)((io.smallrye.config.SmallRyeConfig)config2).getConfigMapping(io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig.class, "quarkus.rest");
        io.quarkus.runtime.RuntimeValue deployment = (io.quarkus.runtime.RuntimeValue)context.getValue("proxykey562");
        // The result replaces any earlier value under proxykey574 and must be in place before
        // configureHandlers reads that key.
        context.putValue("proxykey574", resteasyReactiveRuntimeRecorder.runtimeConfiguration(deployment, resteasyReactiveServerRuntimeConfig));
    }

    public Object[] $quarkus$createArray()
    {
        return new Object[]{
        };
    }

}

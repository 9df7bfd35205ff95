package io.quarkus.runner.recorded;

public class ResteasyReactiveProcessor$configureHandlers184057458 implements io.quarkus.runtime.StartupTask
{

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context)
    {
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.configureHandlers");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] bytecodeRecorderObjectLoaderArray)
    {
        try {
            org.eclipse.microprofile.config.Config config = org.eclipse.microprofile.config.ConfigProvider.getConfig();
            io.quarkus.vertx.http.runtime.VertxHttpConfig vertxHttpConfig = (io.quarkus.vertx.http.runtime.VertxHttpConfig)((io.smallrye.config.SmallRyeConfig)config).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class, "quarkus.http");
            io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder resteasyReactiveRuntimeRecorder = new io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder(vertxHttpConfig);
            java.util.Map m = (new java.util.HashMap<>());
            Object runtimeConfiguration = context.getValue("proxykey574");
            io.quarkus.runtime.RuntimeValue deployment = (io.quarkus.runtime.RuntimeValue)context.getValue("proxykey562");
            // The key class is loaded and initialized through the thread's context class loader.
            // If the class can't be found, the ClassNotFoundException goes to the catch below.
            m.put((Class)(Class.forName("org.jboss.resteasy.reactive.server.spi.RuntimeConfiguration", true, Thread.currentThread().getContextClassLoader())), runtimeConfiguration);
            resteasyReactiveRuntimeRecorder.configureHandlers(deployment, m);
        } catch ( Throwable t) {
              // rethrow never returns, so this throw only ends the path, and the caller gets the
              // original Throwable, checked or not.
              throw rethrow(t);
        }
    }

    public Object[] $quarkus$createArray()
    {
        return new Object[]{
        };
    }

    // Rethrows any throwable unchanged, bypassing checked exception rules
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

}

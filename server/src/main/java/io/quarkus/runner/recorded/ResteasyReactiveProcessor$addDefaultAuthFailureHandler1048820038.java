/*
 * Builds the default authentication-failure handler from the deployment RuntimeValue stored under
 * "proxykey562" and publishes it on the shared StartupContext under "proxykey576". Nothing else is
 * kept.
 */
package io.quarkus.runner.recorded;

public class ResteasyReactiveProcessor$addDefaultAuthFailureHandler1048820038 implements io.quarkus.runtime.StartupTask
{

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context)
    {
        // The step name is set before deploy_0 so the context already holds it while the work
        // runs.
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.addDefaultAuthFailureHandler");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] bytecodeRecorderObjectLoaderArray)
    {
        context.putValue("proxykey576", new io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder().defaultAuthFailureHandler((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey562"), true));
    }

    public Object[] $quarkus$createArray()
    {
        return new Object[]{
        };
    }

}

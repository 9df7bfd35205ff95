/*
 * Startup step that loads the OpenTelemetry runtime configuration under "quarkus.otel" and wraps
 * it in a RuntimeValue for the InstrumentationRecorder constructor. The resulting Vert.x tracing
 * options are stored under proxykey57.
 */
package io.quarkus.runner.recorded;

import io.quarkus.opentelemetry.runtime.tracing.intrumentation.InstrumentationRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class InstrumentationProcessor$vertxTracingOptions876655727 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("InstrumentationProcessor.vertxTracingOptions");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        Object otelConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(io.quarkus.opentelemetry.runtime.config.runtime.OTelRuntimeConfig.class, "quarkus.otel");
        RuntimeValue otelConfigValue = new RuntimeValue(otelConfig);
        InstrumentationRecorder recorder = new InstrumentationRecorder(otelConfigValue);
        // getVertxTracingOptions takes no argument; the only configuration this task supplies is
        // the one given to the constructor above.
        Object tracingOptions = recorder.getVertxTracingOptions();
        startupContext.putValue("proxykey57", tracingOptions);
    }

    /**
     * Returns an empty array; deploy_0 never reads args.
     */
    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }

}

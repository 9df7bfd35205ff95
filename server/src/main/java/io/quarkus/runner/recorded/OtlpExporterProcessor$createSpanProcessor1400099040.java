/*
 * Creates the OTLP span processor during startup. deploy records the step name, builds an empty
 * argument array and passes it to deploy_0. deploy_0 reads three config mappings, takes a Supplier
 * that an earlier task stored under proxykey83, and passes all four to the recorder. It stores the
 * result under proxykey340 for later tasks, so the task that puts proxykey83 must run before this
 * one.
 */
package io.quarkus.runner.recorded;

import io.quarkus.opentelemetry.runtime.config.build.OTelBuildConfig;
import io.quarkus.opentelemetry.runtime.config.runtime.OTelRuntimeConfig;
import io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterRuntimeConfig;
import io.quarkus.opentelemetry.runtime.exporter.otlp.OTelExporterRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class OtlpExporterProcessor$createSpanProcessor1400099040 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OtlpExporterProcessor.createSpanProcessor");
        // The array is always empty, and deploy_0 never reads it.
        final Object[] array = $quarkus$createArray();
        deploy_0(context, array);
    }

    public void deploy_0(StartupContext context, Object[] array) {
        final OTelExporterRecorder recorder = new OTelExporterRecorder();
        // Each lookup casts the config to SmallRyeConfig, so a different Config implementation
        // would throw ClassCastException. The build and runtime mappings share the quarkus.otel
        // prefix.
        final Object configMapping = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(OTelBuildConfig.class,
                "quarkus.otel");
        final Object configMapping2 = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(OTelRuntimeConfig.class,
                "quarkus.otel");
        final Object configMapping3 = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(
                OtlpExporterRuntimeConfig.class,
                "quarkus.otel.exporter.otlp");
        // Supplier produced by an earlier build step
        final Object value1 = context.getValue("proxykey83");
        // The Supplier is cast to the raw type, so its element type is not checked here.
        context.putValue("proxykey340",
                recorder.spanProcessorForOtlp((OTelBuildConfig) configMapping, (OTelRuntimeConfig) configMapping2,
                        (OtlpExporterRuntimeConfig) configMapping3, (Supplier) value1));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

/*
 * Startup step that reads the data source runtime configuration through SmallRye and builds an
 * Agroal recorder from it. It then publishes two suppliers for the data source named "<default>"
 * into the shared StartupContext, under proxykey125 and proxykey127. deploy names the step and
 * delegates to deploy_0. The second supplier also gets an optional value read from proxykey85.
 */
package io.quarkus.runner.recorded;

import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import java.util.Optional;

import org.eclipse.microprofile.config.ConfigProvider;

public class AgroalProcessor$generateDataSourceBeans1682427617 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        // Casting ConfigProvider.getConfig() to SmallRyeConfig requires SmallRye to be the active
        // config implementation; with any other implementation this line throws
        // ClassCastException.
        Object runtimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(io.quarkus.datasource.runtime.DataSourcesRuntimeConfig.class, "quarkus.datasource");
        Object jdbcRuntimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig.class, "quarkus.datasource");
        // The recorder constructor receives both mappings wrapped in RuntimeValue holders, not the
        // raw mapping objects.
        RuntimeValue runtimeConfigValue = new RuntimeValue(runtimeConfig);
        RuntimeValue jdbcRuntimeConfigValue = new RuntimeValue(jdbcRuntimeConfig);
        io.quarkus.agroal.runtime.AgroalRecorder recorder = new io.quarkus.agroal.runtime.AgroalRecorder(
                runtimeConfigValue, jdbcRuntimeConfigValue);
        Object checkActiveSupplier = recorder.agroalDataSourceCheckActiveSupplier("<default>");
        startupContext.putValue("proxykey125", checkActiveSupplier);
        Object dataSourceRuntimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(io.quarkus.datasource.runtime.DataSourcesRuntimeConfig.class, "quarkus.datasource");
        // Optional.ofNullable turns an absent or null proxykey85 entry into an empty Optional, so
        // the supplier factory never receives null here.
        Optional proxyValue = Optional.ofNullable(startupContext.getValue("proxykey85"));
        // "<default>" matches the single key that the support-bean task puts into its entry map.
        Object dataSourceSupplier = recorder
                .agroalDataSourceSupplier("<default>", (DataSourcesRuntimeConfig) dataSourceRuntimeConfig, proxyValue);
        startupContext.putValue("proxykey127", dataSourceSupplier);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }

}

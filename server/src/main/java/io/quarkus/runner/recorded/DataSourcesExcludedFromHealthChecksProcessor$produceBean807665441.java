/*
 * Startup step that builds the data source support object from both the build-time and the runtime
 * data source configuration and stores it under proxykey53 for later tasks. It reads no value from
 * the context, so it depends on nothing stored by other tasks.
 */
package io.quarkus.runner.recorded;

import io.quarkus.datasource.runtime.DataSourceRecorder;
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class DataSourcesExcludedFromHealthChecksProcessor$produceBean807665441 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("DataSourcesExcludedFromHealthChecksProcessor.produceBean");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        DataSourceRecorder recorder = new DataSourceRecorder();
        // Both mappings use the "quarkus.datasource" prefix; they are told apart only by the
        // mapping interface, DataSourcesBuildTimeConfig here and DataSourcesRuntimeConfig next.
        Object buildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig.class, "quarkus.datasource");
        Object runtimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(io.quarkus.datasource.runtime.DataSourcesRuntimeConfig.class, "quarkus.datasource");
        // The Object results are cast back to their mapping interfaces to match
        // createDataSourceSupport's parameters.
        Object dataSourceSupport = recorder.createDataSourceSupport((DataSourcesBuildTimeConfig) buildTimeConfig,
                (DataSourcesRuntimeConfig) runtimeConfig);
        startupContext.putValue("proxykey53", dataSourceSupport);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }

}

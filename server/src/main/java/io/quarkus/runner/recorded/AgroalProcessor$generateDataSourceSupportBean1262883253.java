/*
 * Startup step that describes one data source in an AgroalDataSourceSupport object and stores the
 * recorder's supplier for it under proxykey112. The data source is named "<default>", has kind
 * "postgresql" and uses driver org.postgresql.Driver. Unlike the data source bean task, it reads
 * no configuration.
 */
package io.quarkus.runner.recorded;

import io.quarkus.agroal.runtime.AgroalDataSourceSupport;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Optional;

public class AgroalProcessor$generateDataSourceSupportBean1262883253 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        // The recorder gets empty RuntimeValue holders, since no config mapping is looked up in
        // this task.
        RuntimeValue runtimeConfigValue = new RuntimeValue();
        RuntimeValue jdbcRuntimeConfigValue = new RuntimeValue();
        io.quarkus.agroal.runtime.AgroalRecorder recorder = new io.quarkus.agroal.runtime.AgroalRecorder(
                runtimeConfigValue, jdbcRuntimeConfigValue);
        HashMap entries = new HashMap();
        Optional emptyOptional = Optional.empty();
        AgroalDataSourceSupport.Entry entry = new AgroalDataSourceSupport.Entry("<default>", "postgresql",
                emptyOptional, (String) "org.postgresql.Driver", true);
        // The map key must equal the entry's own name, "<default>", which is also the name the
        // bean task passes when it asks for suppliers.
        entries.put("<default>", entry);
        io.quarkus.agroal.runtime.AgroalDataSourceSupport dataSourceSupport = new io.quarkus.agroal.runtime.AgroalDataSourceSupport(
                false, true, entries);
        Object supportSupplier = recorder.dataSourceSupportSupplier(dataSourceSupport);
        startupContext.putValue("proxykey112", supportSupplier);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }

}

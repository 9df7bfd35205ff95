/*
 * Configures the shared Vert.x setup. deploy_0 reads the "quarkus.vertx" and "quarkus.thread-pool"
 * config mappings and gathers two stored values into a list. It then calls configureVertx with
 * them, the NORMAL launch mode, the ShutdownContext and the executor from "proxykey64". It stores
 * that result and the main and boss suppliers under "proxykey83", "proxykey86" and "proxykey87",
 * which the runtime synthetic-bean task wraps.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxCoreProcessor$build1754895780 implements StartupTask {
  @Override
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("VertxCoreProcessor.build");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] createdArray) {
    VertxCoreRecorder _vertxCoreRecorder = new VertxCoreRecorder();
    Object value = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.core.runtime.config.VertxConfiguration.class, "quarkus.vertx");
    Object value_1 = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(io.quarkus.runtime.ThreadPoolConfig.class, "quarkus.thread-pool");
    // The list order is "proxykey57" then "proxykey17"; "proxykey17" comes from the metrics binder
    // task, which therefore has to run before this one.
    ArrayList dynamicAccess = new ArrayList<>(2);
    Object executor = context.getValue("proxykey57");
    dynamicAccess.add(executor);
    Object executor_1 = context.getValue("proxykey17");
    dynamicAccess.add(executor_1);
    LaunchMode executor_2 = LaunchMode.valueOf("NORMAL");
    Object executor_3 = context.getValue("io.quarkus.runtime.ShutdownContext");
    // "proxykey64" is the executor stored by the thread-pool setup task.
    Object executor_4 = context.getValue("proxykey64");
    context.putValue("proxykey83", _vertxCoreRecorder.configureVertx((VertxConfiguration) value, (ThreadPoolConfig) value_1, (LaunchMode) executor_2, (ShutdownContext) executor_3, (List) dynamicAccess, (ExecutorService) executor_4));
    context.putValue("proxykey86", _vertxCoreRecorder.mainSupplier());
    context.putValue("proxykey87", _vertxCoreRecorder.bossSupplier());
  }

  public Object[] $quarkus$createArray() {
    return new Object[]{};
  }
}

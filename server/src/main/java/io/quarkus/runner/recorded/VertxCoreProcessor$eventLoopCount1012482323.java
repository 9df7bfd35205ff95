/*
 * Computes the event-loop thread count from the "quarkus.vertx" config mapping and stores it under
 * "proxykey33" for later tasks.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxCoreProcessor$eventLoopCount1012482323 implements StartupTask {
  @Override
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] createdArray) {
    VertxCoreRecorder _vertxCoreRecorder = new VertxCoreRecorder();
    // The mapping is fetched through the global ConfigProvider and cast to SmallRyeConfig, so the
    // active Config must be a SmallRyeConfig or the cast throws ClassCastException.
    Object value = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.core.runtime.config.VertxConfiguration.class, "quarkus.vertx");
    context.putValue("proxykey33", _vertxCoreRecorder.calculateEventLoopThreads((VertxConfiguration) value));
  }

  public Object[] $quarkus$createArray() {
    return new Object[]{};
  }
}

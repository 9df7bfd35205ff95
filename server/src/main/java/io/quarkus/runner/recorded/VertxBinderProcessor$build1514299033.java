/*
 * Publishes the Vert.x metrics options under "proxykey17", which the Vert.x core build task reads
 * into its list, so this task must run before that one.
 */
package io.quarkus.runner.recorded;

import io.quarkus.micrometer.runtime.binder.vertx.VertxMeterBinderRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxBinderProcessor$build1514299033 implements StartupTask {
  @Override
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("VertxBinderProcessor.build");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] createdArray) {
    VertxMeterBinderRecorder _vertxMeterBinderRecorder = new VertxMeterBinderRecorder();
    // setVertxMetricsOptions takes no arguments and nothing is read from the context, so this task
    // has no input keys.
    context.putValue("proxykey17", _vertxMeterBinderRecorder.setVertxMetricsOptions());
  }

  public Object[] $quarkus$createArray() {
    return new Object[]{};
  }
}

/*
 * Stores the value returned by VertxCoreRecorder.detector() under "proxykey11" for later tasks; it
 * reads nothing from the context, so it depends on no earlier task's keys.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$ioThreadDetector1463825589 implements StartupTask {
  @Override
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] createdArray) {
    VertxCoreRecorder _vertxCoreRecorder = new VertxCoreRecorder();
    context.putValue("proxykey11", _vertxCoreRecorder.detector());
  }

  public Object[] $quarkus$createArray() {
    return new Object[]{};
  }
}

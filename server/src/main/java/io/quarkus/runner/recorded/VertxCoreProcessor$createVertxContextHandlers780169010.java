/*
 * Stores the result of executionContextHandler(true) under "proxykey26". The thread-pool setup
 * task reads it as the ContextHandler for setupRunTime, so this task must run before that one.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxContextHandlers780169010 implements StartupTask {
  @Override
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] createdArray) {
    VertxCoreRecorder _vertxCoreRecorder = new VertxCoreRecorder();
    context.putValue("proxykey26", _vertxCoreRecorder.executionContextHandler(true));
  }

  public Object[] $quarkus$createArray() {
    return new Object[]{};
  }
}

/*
 * Creates a thread factory for the NORMAL launch mode and stores it under "proxykey13". The
 * thread-pool setup task reads it as the ThreadFactory for setupRunTime, so it must run first.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxThreadFactory1036986175 implements StartupTask {
  @Override
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] createdArray) {
    VertxCoreRecorder _vertxCoreRecorder = new VertxCoreRecorder();
    // LaunchMode.valueOf resolves the enum constant by name; a name that matches no constant
    // throws IllegalArgumentException.
    context.putValue("proxykey13", _vertxCoreRecorder.createThreadFactory(LaunchMode.valueOf("NORMAL")));
  }

  public Object[] $quarkus$createArray() {
    return new Object[]{};
  }
}

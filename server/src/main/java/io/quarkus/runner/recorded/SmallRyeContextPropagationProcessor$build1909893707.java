/*
 * Configures runtime context propagation against the shared executor and publishes a managed
 * executor for later tasks; deploy names the step, then deploy_0 does the work.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1909893707 implements StartupTask {
  @Override
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] createdArray) {
    SmallRyeContextPropagationRecorder _smallRyeContextPropagationRecorder = new SmallRyeContextPropagationRecorder();
    // "proxykey64" is stored by the thread-pool setup task, so that task must run before this one;
    // the same key is read again below to build the managed executor.
    Object executor = context.getValue("proxykey64");
    Object executor_1 = context.getValue("io.quarkus.runtime.ShutdownContext");
    _smallRyeContextPropagationRecorder.configureRuntime((ExecutorService) executor, (ShutdownContext) executor_1);
    // The managed executor goes under "proxykey92", which the runtime synthetic-bean task wraps.
    context.putValue("proxykey92", _smallRyeContextPropagationRecorder.initializeManagedExecutor((ExecutorService) context.getValue("proxykey64")));
  }

  public Object[] $quarkus$createArray() {
    return new Object[]{};
  }
}

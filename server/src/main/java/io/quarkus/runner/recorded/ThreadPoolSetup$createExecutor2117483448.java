/*
 * Creates the main runtime executor. deploy_0 reads the "quarkus.thread-pool" config mapping and
 * builds an ExecutorRecorder from it. It then calls setupRunTime with the shared ShutdownContext,
 * the NORMAL launch mode, a thread factory and a context handler, and stores the result under
 * "proxykey64".
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.concurrent.ThreadFactory;

import org.eclipse.microprofile.config.ConfigProvider;
import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {
  @Override
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] createdArray) {
    Object value = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(io.quarkus.runtime.ThreadPoolConfig.class, "quarkus.thread-pool");
    ExecutorRecorder _executorRecorder = new ExecutorRecorder((ThreadPoolConfig) value);
    Object executor = context.getValue("io.quarkus.runtime.ShutdownContext");
    LaunchMode executor_1 = LaunchMode.valueOf("NORMAL");
    // "proxykey13" and "proxykey26" are stored by the Vert.x thread-factory and context-handler
    // tasks, so both must run first; "proxykey64" is then read by the context-propagation, Vert.x
    // core and synthetic-bean tasks.
    Object executor_2 = context.getValue("proxykey13");
    Object executor_3 = context.getValue("proxykey26");
    context.putValue("proxykey64", _executorRecorder.setupRunTime((ShutdownContext) executor, (LaunchMode) executor_1, (ThreadFactory) executor_2, (ContextHandler) executor_3));
  }

  public Object[] $quarkus$createArray() {
    return new Object[]{};
  }
}

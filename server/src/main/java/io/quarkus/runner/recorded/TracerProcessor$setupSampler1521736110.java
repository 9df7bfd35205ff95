/*
 * Configures the tracing sampler with two path lists: deploy_0 fills the first with eight health
 * and metrics endpoint paths and passes an empty second list to setupSampler.
 */
package io.quarkus.runner.recorded;

import io.quarkus.opentelemetry.runtime.tracing.TracerRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

public class TracerProcessor$setupSampler1521736110 implements StartupTask {
  @Override
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("TracerProcessor.setupSampler");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] createdArray) {
    TracerRecorder _tracerRecorder = new TracerRecorder();
    ArrayList<String> dynamicAccess = new ArrayList<>(8);
    dynamicAccess.add("/q/health/started");
    dynamicAccess.add("/q/health/live");
    dynamicAccess.add("/q/health/group/*");
    dynamicAccess.add("/q/metrics");
    dynamicAccess.add("/q/health");
    dynamicAccess.add("/q/health/ready");
    dynamicAccess.add("/q/health/group");
    dynamicAccess.add("/q/health/well");
    ArrayList<String> dynamicAccess_1 = new ArrayList<>();
    _tracerRecorder.setupSampler((List<String>) dynamicAccess, (List<String>) dynamicAccess_1);
  }

  public Object[] $quarkus$createArray() {
    return new Object[]{};
  }
}

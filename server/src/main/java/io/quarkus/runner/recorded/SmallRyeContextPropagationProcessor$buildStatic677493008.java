/*
 * Registers the context providers and the context-manager extension used at static init. deploy_0
 * fills one list with three providers and a second list with one extension, then passes both lists
 * to configureStaticInit in a single call. Nothing is read from or stored into the StartupContext,
 * so this task depends on no other task's keys.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.context.ArcContextProvider;
import io.quarkus.opentelemetry.runtime.propagation.OpenTelemetryMpContextPropagationProvider;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;
import io.smallrye.context.jta.context.propagation.JtaContextProvider;
import io.smallrye.mutiny.context.MutinyContextManagerExtension;

import java.util.ArrayList;
import java.util.List;

public class SmallRyeContextPropagationProcessor$buildStatic677493008 implements StartupTask {
  @Override
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] createdArray) {
    SmallRyeContextPropagationRecorder _smallRyeContextPropagationRecorder = new SmallRyeContextPropagationRecorder();
    // Capacity 3 matches the three providers added below; the add order (Arc, OpenTelemetry, JTA)
    // is the order the recorder sees them in the list.
    ArrayList builderAccess = new ArrayList<>(3);
    ArcContextProvider _arcContextProvider = new ArcContextProvider();
    builderAccess.add(_arcContextProvider);
    OpenTelemetryMpContextPropagationProvider _openTelemetryMpContextPropagationProvider = new OpenTelemetryMpContextPropagationProvider();
    builderAccess.add(_openTelemetryMpContextPropagationProvider);
    JtaContextProvider _jtaContextProvider = new JtaContextProvider();
    builderAccess.add(_jtaContextProvider);
    // This second list holds only the Mutiny extension and stays apart from the provider list.
    ArrayList builderAccess_1 = new ArrayList<>(1);
    MutinyContextManagerExtension _mutinyContextManagerExtension = new MutinyContextManagerExtension();
    builderAccess_1.add(_mutinyContextManagerExtension);
    _smallRyeContextPropagationRecorder.configureStaticInit((List) builderAccess, (List) builderAccess_1);
  }

  public Object[] $quarkus$createArray() {
    return new Object[]{};
  }
}

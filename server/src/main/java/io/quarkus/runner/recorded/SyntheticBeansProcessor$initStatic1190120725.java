/*
 * Wires supplier-backed synthetic beans at static init. deploy_0 wraps three stored values with
 * createFunction under new keys, reads them back into a map keyed by bean identifier strings, and
 * passes that map with an empty second map to initStaticSupplierBeans.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {
  @Override
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] createdArray) {
    ArcRecorder _arcRecorder = new ArcRecorder();
    context.putValue("proxykey342", _arcRecorder.createFunction((Supplier) context.getValue("proxykey80")));
    context.putValue("proxykey345", _arcRecorder.createFunction((Supplier) context.getValue("proxykey122")));
    // "proxykey144" is passed without a cast, so the Object-accepting overload of createFunction
    // is used, unlike the two Supplier-cast calls above.
    context.putValue("proxykey347", _arcRecorder.createFunction(context.getValue("proxykey144")));
    HashMap createBuilderAccess = new HashMap<>();
    Object getFunction = context.getValue("proxykey342");
    ((Map) createBuilderAccess).put("io_quarkus_security_runtime_interceptor_SecurityConstrainer_ec7500e1346eec0fcbb23e01b9726e9c807a0fe7", getFunction);
    Object getFunction_1 = context.getValue("proxykey347");
    ((Map) createBuilderAccess).put("io_quarkus_security_spi_runtime_SecurityCheckStorage_8e218ad25c9b826390c6f8810253ca0ed89fa2fc", getFunction_1);
    Object getFunction_2 = context.getValue("proxykey345");
    ((Map) createBuilderAccess).put("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da", getFunction_2);
    // The second map stays empty here but is still passed, so the call receives both maps.
    HashMap createBuilderAccess_1 = new HashMap<>();
    _arcRecorder.initStaticSupplierBeans((Map) createBuilderAccess, (Map) createBuilderAccess_1);
  }

  public Object[] $quarkus$createArray() {
    return new Object[]{};
  }
}

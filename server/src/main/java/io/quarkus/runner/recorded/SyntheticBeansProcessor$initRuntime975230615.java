/*
 * Wires supplier-backed synthetic beans at runtime init in three passes. First, deploy_0 wraps
 * fifteen values already in the StartupContext with ArcRecorder.createFunction and stores each
 * result under a new key. Next, it reads those and other stored functions back into a map keyed by
 * bean identifier strings. Last, it passes that map plus a second, one-entry map to
 * initRuntimeSupplierBeans. It reads keys written by the thread-pool, context-propagation and
 * Vert.x tasks, so it must run after all of them.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {
  @Override
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] createdArray) {
    ArcRecorder _arcRecorder = new ArcRecorder();
    // The casts choose the createFunction overload. RuntimeValue is used for four keys
    // ("proxykey19", "proxykey53", "proxykey116", "proxykey117"), Supplier for ten, and no cast
    // for one.
    context.putValue("proxykey344", _arcRecorder.createFunction((RuntimeValue) context.getValue("proxykey19")));
    context.putValue("proxykey346", _arcRecorder.createFunction((RuntimeValue) context.getValue("proxykey53")));
    context.putValue("proxykey348", _arcRecorder.createFunction((Supplier) context.getValue("proxykey68")));
    context.putValue("proxykey349", _arcRecorder.createFunction((Supplier) context.getValue("proxykey72")));
    // "proxykey64" holds the executor from the thread-pool setup task and is passed as a plain
    // Object, so the overload that accepts Object is chosen.
    context.putValue("proxykey350", _arcRecorder.createFunction(context.getValue("proxykey64")));
    // "proxykey83", "proxykey92", "proxykey87" and "proxykey86" are stored by the Vert.x core and
    // context-propagation build tasks, so both must run before this one.
    context.putValue("proxykey351", _arcRecorder.createFunction((Supplier) context.getValue("proxykey83")));
    context.putValue("proxykey352", _arcRecorder.createFunction((Supplier) context.getValue("proxykey92")));
    context.putValue("proxykey353", _arcRecorder.createFunction((Supplier) context.getValue("proxykey87")));
    context.putValue("proxykey354", _arcRecorder.createFunction((Supplier) context.getValue("proxykey86")));
    // The raw command-line arguments sit under a fixed key name rather than a numbered one; their
    // wrapped function is later put under the "java_lang_Object_..." map key.
    context.putValue("proxykey355", _arcRecorder.createFunction((Supplier) context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args")));
    context.putValue("proxykey356", _arcRecorder.createFunction((Supplier) context.getValue("proxykey110")));
    context.putValue("proxykey357", _arcRecorder.createFunction((Supplier) context.getValue("proxykey112")));
    context.putValue("proxykey358", _arcRecorder.createFunction((RuntimeValue) context.getValue("proxykey116")));
    context.putValue("proxykey359", _arcRecorder.createFunction((RuntimeValue) context.getValue("proxykey117")));
    context.putValue("proxykey360", _arcRecorder.createFunction((Supplier) context.getValue("proxykey335")));
    // Each value is read back with getValue after the wrapping pass, so that pass must come first.
    // Several values come from keys this task never stores ("proxykey340", "proxykey338",
    // "proxykey127", "proxykey70"); earlier tasks must have put them in place.
    HashMap createBuilderAccess = new HashMap<>();
    Object getFunction = context.getValue("proxykey344");
    ((Map) createBuilderAccess).put("io_quarkus_micrometer_runtime_binder_HttpBinderConfiguration_ed52a13ec8122ca194e382508d73ec7220bb7732", getFunction);
    Object getFunction_1 = context.getValue("proxykey356");
    ((Map) createBuilderAccess).put("io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_b8a0763c78fbd37f3e4304029446984bc60724b0", getFunction_1);
    Object getFunction_2 = context.getValue("proxykey353");
    ((Map) createBuilderAccess).put("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3", getFunction_2);
    Object getFunction_3 = context.getValue("proxykey360");
    ((Map) createBuilderAccess).put("io_quarkus_tls_TlsConfigurationRegistry_c3690e7f4866a79befda78c4c24a5b11fe6d5e3a", getFunction_3);
    Object getFunction_4 = context.getValue("proxykey355");
    ((Map) createBuilderAccess).put("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a", getFunction_4);
    Object getFunction_5 = context.getValue("proxykey358");
    ((Map) createBuilderAccess).put("io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675", getFunction_5);
    Object getFunction_6 = context.getValue("proxykey340");
    ((Map) createBuilderAccess).put("io_quarkus_opentelemetry_runtime_exporter_otlp_tracing_LateBoundSpanProcessor_ab5799f0259360341b998b71a964f1ed88a563f9", getFunction_6);
    Object getFunction_7 = context.getValue("proxykey348");
    ((Map) createBuilderAccess).put("java_util_concurrent_ExecutorService_5c890da2586422cd5c2dcc05d69bab75eda938b4", getFunction_7);
    Object getFunction_8 = context.getValue("proxykey127");
    ((Map) createBuilderAccess).put("io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680", getFunction_8);
    Object getFunction_9 = context.getValue("proxykey70");
    ((Map) createBuilderAccess).put("io_opentelemetry_api_OpenTelemetry_4087e2c748253198bc7b05f31387f3f4492f0131", getFunction_9);
    Object getFunction_10 = context.getValue("proxykey352");
    ((Map) createBuilderAccess).put("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8", getFunction_10);
    Object getFunction_11 = context.getValue("proxykey357");
    ((Map) createBuilderAccess).put("io_quarkus_agroal_runtime_AgroalDataSourceSupport_347068e313f91775d62fdb7a08244b466149d415", getFunction_11);
    // Two entries share the EventLoopGroup prefix but have different suffixes, so both stay in the
    // map: this one wraps "proxykey86", the earlier one "proxykey87".
    Object getFunction_12 = context.getValue("proxykey354");
    ((Map) createBuilderAccess).put("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8", getFunction_12);
    Object getFunction_13 = context.getValue("proxykey350");
    ((Map) createBuilderAccess).put("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51", getFunction_13);
    Object getFunction_14 = context.getValue("proxykey338");
    ((Map) createBuilderAccess).put("io_quarkus_oidc_runtime_TenantConfigBean_53cb2f8776999f0e44661aedfae5431025334e5f", getFunction_14);
    Object getFunction_15 = context.getValue("proxykey346");
    ((Map) createBuilderAccess).put("io_quarkus_datasource_runtime_DataSourceSupport_f2cd6de2f5ebdf7a97f46dda37f1938b9d43bde4", getFunction_15);
    Object getFunction_16 = context.getValue("proxykey359");
    ((Map) createBuilderAccess).put("io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790", getFunction_16);
    Object getFunction_17 = context.getValue("proxykey349");
    ((Map) createBuilderAccess).put("io_quarkus_opentelemetry_runtime_DelayedAttributes_1464ca46453d3fe57995d285b2a5479ceb54f567", getFunction_17);
    Object getFunction_18 = context.getValue("proxykey351");
    ((Map) createBuilderAccess).put("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185", getFunction_18);
    // The second map reuses the AgroalDataSource key of the first map but takes its value from
    // "proxykey125" instead of "proxykey127"; being separate maps, neither overwrites the other.
    HashMap createBuilderAccess_1 = new HashMap<>();
    Object getFunction_19 = context.getValue("proxykey125");
    ((Map) createBuilderAccess_1).put("io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680", getFunction_19);
    // Both maps are handed over in one call after every put, so all entries must be in place
    // before this line.
    _arcRecorder.initRuntimeSupplierBeans((Map) createBuilderAccess, (Map) createBuilderAccess_1);
  }

  public Object[] $quarkus$createArray() {
    return new Object[]{};
  }
}

/*
 * Client proxy for PolarisStorageIntegrationProviderImpl. Each getStorageIntegrationForConfig or
 * toString call resolves the application-scoped instance through ClientProxies and forwards to it,
 * so holders of the proxy never keep the instance directly.
 */
package org.apache.polaris.service.storage;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.apache.polaris.core.storage.PolarisStorageConfigurationInfo;
import org.apache.polaris.core.storage.PolarisStorageIntegration;

public class PolarisStorageIntegrationProviderImpl_ClientProxy extends
    PolarisStorageIntegrationProviderImpl implements ClientProxy {
  private final InjectableBean bean;

  private final InjectableContext context;

  public PolarisStorageIntegrationProviderImpl_ClientProxy(String beanIdentifier) {
    ArcContainer container = Arc.container();
    this.bean = container.bean(beanIdentifier);
    // Takes the first context registered for the bean's scope; at least one must exist or
    // construction fails.
    this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
  }


  private PolarisStorageIntegrationProviderImpl arc$delegate() {
   InjectableBean bean = this.bean;
   return (PolarisStorageIntegrationProviderImpl)ClientProxies.getApplicationScopedDelegate(this.context, bean);
  }
  @Override
  public Object arc_contextualInstance() {
    return arc$delegate();
  }
  public InjectableBean arc_bean() {
    return this.bean;
  }
  @Override
    public <T extends PolarisStorageConfigurationInfo> PolarisStorageIntegration<T>
      getStorageIntegrationForConfig
      (PolarisStorageConfigurationInfo polarisStorageConfigurationInfo) {
    // bean is null only during the superclass constructor, before this class sets its fields, so
    // that case runs the inherited method.
    if (this.bean != null) {
      // The type argument T is chosen by the caller and passed through unchanged to the delegate.
      return arc$delegate().getStorageIntegrationForConfig(polarisStorageConfigurationInfo);
   }
    return super.getStorageIntegrationForConfig(polarisStorageConfigurationInfo);
  }
  @Override
    public String toString() {
    if (this.bean != null) {
      return arc$delegate().toString();
   }
    return super.toString();
  }
}

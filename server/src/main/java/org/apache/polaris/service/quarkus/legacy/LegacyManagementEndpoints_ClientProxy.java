/*
 * Stands in for LegacyManagementEndpoints at injection points and forwards each call to the
 * instance held by the bean's application-scoped context. The constructor finds the bean by
 * identifier and keeps the first context registered for its scope. Every forwarded method fetches
 * the delegate again.
 */
package org.apache.polaris.service.quarkus.legacy;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.vertx.http.ManagementInterface;

public class LegacyManagementEndpoints_ClientProxy extends LegacyManagementEndpoints implements ClientProxy {
  private final InjectableBean bean;
  private final InjectableContext context;

  public LegacyManagementEndpoints_ClientProxy(String beanIdentifier) {
    ArcContainer container = Arc.container();
    this.bean = container.bean(beanIdentifier);
    // Only the first context registered for the bean's scope is used.
    this.context = (InjectableContext)container.getContexts(this.bean.getScope()).get(0);
  }

  /**
   * The delegate is looked up on every call, so the proxy itself holds no instance.
   */
  private LegacyManagementEndpoints arc$delegate() {
    InjectableBean currentBean = this.bean;
    return (LegacyManagementEndpoints)ClientProxies.getApplicationScopedDelegate(this.context, currentBean);
  }

  public Object arc_contextualInstance() {
    return this.arc$delegate();
  }

  public InjectableBean arc_bean() {
    return this.bean;
  }

  public String toString() {
    return this.bean != null ? this.arc$delegate().toString() : super.toString();
  }

  public void registerLegacyManagementRoutes(ManagementInterface managementInterface, String rootPath) {
    // When bean is null, for instance when the superclass constructor calls this method before the
    // field is set, the call goes to the inherited implementation.
    if (this.bean != null) {
      this.arc$delegate().registerLegacyManagementRoutes(managementInterface, rootPath);
    } else {
      super.registerLegacyManagementRoutes(managementInterface, rootPath);
    }
  }
}

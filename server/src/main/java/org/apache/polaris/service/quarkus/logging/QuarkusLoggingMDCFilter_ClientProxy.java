/*
 * Stands in for the application-scoped filter. Each call fetches the current instance from the
 * application context through the bean found by identifier, then forwards the call to it.
 */
package org.apache.polaris.service.quarkus.logging;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import jakarta.ws.rs.container.ContainerRequestContext;

public class QuarkusLoggingMDCFilter_ClientProxy extends QuarkusLoggingMDCFilter implements ClientProxy {
  private final InjectableBean bean;
  private final InjectableContext context;

  /**
   * The delegate is looked up on every call rather than cached, so each call reaches whatever
   * instance the application context currently holds.
   */
  private QuarkusLoggingMDCFilter arc$delegate() {
    InjectableBean currentBean = this.bean;
    return (QuarkusLoggingMDCFilter) ClientProxies.getApplicationScopedDelegate(this.context, currentBean);
  }

  public QuarkusLoggingMDCFilter_ClientProxy(String beanIdentifier) {
    ArcContainer container = Arc.container();
    this.bean = container.bean(beanIdentifier);
    // Bean and context are looked up once, from the first context registered for the bean's scope,
    // and reused by every later call.
    this.context = (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
  }

  public Object arc_contextualInstance() {
    return this.arc$delegate();
  }

  public InjectableBean arc_bean() {
    return this.bean;
  }

  public void filter(ContainerRequestContext requestContext) {
    // When no bean is held, the inherited filter runs directly on this object instead of a
    // delegate.
    if (this.bean != null) {
      this.arc$delegate().filter(requestContext);
    } else {
      super.filter(requestContext);
    }
  }

  public String toString() {
    // Delegating toString shows the real instance rather than the proxy whenever a bean is held.
    return this.bean != null ? this.arc$delegate().toString() : super.toString();
  }
}

/*
 * Forwards calls on a QuarkusValueExpressionResolver to the shared application-scoped instance.
 * The constructor looks up the bean by identifier and the first context registered for its scope.
 * Each forwarded call then asks that context for the current instance.
 */
package org.apache.polaris.service.quarkus.metrics;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class QuarkusValueExpressionResolver_ClientProxy
    extends QuarkusValueExpressionResolver
    implements ClientProxy {
  private final InjectableBean bean;
  private final InjectableContext context;

  public QuarkusValueExpressionResolver_ClientProxy(String identifier) {
    ArcContainer container = Arc.container();
    this.bean = container.bean(identifier);
    this.context =
        (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
  }

  private QuarkusValueExpressionResolver delegate() {
    InjectableBean bean = this.bean;
    return (QuarkusValueExpressionResolver)
        ClientProxies.getApplicationScopedDelegate(this.context, bean);
  }

  public Object arc_contextualInstance() {
    return this.delegate();
  }

  public InjectableBean arc_bean() {
    return this.bean;
  }

  public String toString() {
    // The bean field is still null while the superclass constructor runs, so a call made from
    // there falls back to the inherited method instead of the context.
    return this.bean != null ? this.delegate().toString() : super.toString();
  }

  /**
   * Forwards to the instance the context holds now, creating it on first use.
   */
  public String resolve(String expression, Object parameter) {
    return this.bean != null
        ? this.delegate().resolve(expression, parameter)
        : super.resolve(expression, parameter);
  }
}

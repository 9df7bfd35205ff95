/*
 * Forwards calls on a RealmIdTagContributor to the shared application-scoped instance. The
 * constructor looks up the bean by identifier and the first context registered for its scope. Each
 * call to contribute, toString or arc_contextualInstance fetches the current instance from that
 * context.
 */
package org.apache.polaris.service.quarkus.metrics;

import io.micrometer.core.instrument.Tags;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.micrometer.runtime.HttpServerMetricsTagsContributor;

public class RealmIdTagContributor_ClientProxy
    extends RealmIdTagContributor
    implements ClientProxy {
  private final InjectableBean bean;
  private final InjectableContext context;

  public RealmIdTagContributor_ClientProxy(String identifier) {
    ArcContainer container = Arc.container();
    this.bean = container.bean(identifier);
    this.context =
        (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
  }

  private RealmIdTagContributor delegate() {
    InjectableBean bean = this.bean;
    return (RealmIdTagContributor)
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
    // there falls back to the inherited method.
    return this.bean != null ? this.delegate().toString() : super.toString();
  }

  public Tags contribute(HttpServerMetricsTagsContributor.Context context) {
    // Forwards the per-request metrics context to the instance the context holds now, creating
    // that instance on first use.
    return this.bean != null ? this.delegate().contribute(context) : super.contribute(context);
  }
}

/*
 * Stands in for a RealmTokenBucketRateLimiter bean. It holds the bean and its scope's context, and
 * forwards toString and canProceed to whatever instance that context currently holds, so callers
 * keep one reference while the instance is resolved on each call.
 */
package org.apache.polaris.service.ratelimiter;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class RealmTokenBucketRateLimiter_ClientProxy extends org.apache.polaris.service.ratelimiter.RealmTokenBucketRateLimiter implements ClientProxy {
  private final InjectableBean bean;
  private final InjectableContext context;

  public RealmTokenBucketRateLimiter_ClientProxy(String beanIdentifier) {
    ArcContainer container = Arc.container();
    this.bean = container.bean(beanIdentifier);
    // Takes the first context registered for the bean's scope; the list must not be empty.
    this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
  }


  private org.apache.polaris.service.ratelimiter.RealmTokenBucketRateLimiter arc$delegate() {
    InjectableBean bean = this.bean;
    return (org.apache.polaris.service.ratelimiter.RealmTokenBucketRateLimiter)ClientProxies.getSingleContextDelegate(this.context, bean);
  }

  @Override
  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  public InjectableBean arc_bean() {
    return this.bean;
  }

  @Override
  public String toString() {
    // bean is null only while the superclass constructor runs, before this class assigns its
    // fields, so such calls fall back to the inherited code.
    if (this.bean != null) {
      return arc$delegate().toString();
    }
    return super.toString();
  }

  @Override
  public boolean canProceed() {
    // Same fallback as toString: once bean is set, the call goes to the resolved instance.
    if (this.bean != null) {
      return arc$delegate().canProceed();
    }
    return super.canProceed();
  }
}

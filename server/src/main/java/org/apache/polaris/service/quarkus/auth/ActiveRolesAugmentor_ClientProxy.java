/*
 * Stands in for the application-scoped ActiveRolesAugmentor: each overridden method fetches the
 * current contextual instance through the bean and its scope context and forwards the call. The
 * constructor resolves the bean from the container by identifier and takes the first context
 * registered for that bean's scope, so the container must already be running when a proxy is
 * built. Because the class extends ActiveRolesAugmentor, it can be injected wherever that type is
 * expected.
 */
package org.apache.polaris.service.quarkus.auth;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.security.identity.AuthenticationRequestContext;
import io.quarkus.security.identity.SecurityIdentity;
import io.smallrye.mutiny.Uni;

import java.util.Map;
import java.util.Objects;

public class ActiveRolesAugmentor_ClientProxy
    extends org.apache.polaris.service.quarkus.auth.ActiveRolesAugmentor
    implements ClientProxy {
  private final InjectableBean bean;

  private final InjectableContext context;

  private org.apache.polaris.service.quarkus.auth.ActiveRolesAugmentor arc$delegate() {
    InjectableBean bean = this.bean;
    // The delegate is looked up on every call rather than stored, so each invocation reaches
    // whatever instance the application context holds at that moment.
    return (org.apache.polaris.service.quarkus.auth.ActiveRolesAugmentor)
        ClientProxies.getApplicationScopedDelegate(this.context, bean);
  }

  public ActiveRolesAugmentor_ClientProxy(String beanId) {
    ArcContainer container = Arc.container();
    this.bean = container.bean(beanId);
    // get(0) throws if no context is registered for the scope.
    this.context = (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
  }

  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  public InjectableBean arc_bean() {
    return bean;
  }

  @Override
  public int priority() {
    // bean is null only while the superclass constructor runs, before this constructor assigns the
    // field; calls made during that window go to the superclass implementation.
    return Objects.nonNull(bean) ? arc$delegate().priority() : super.priority();
  }

  @Override
  public Uni<SecurityIdentity> augment(
      SecurityIdentity securityIdentity, AuthenticationRequestContext authenticationRequestContext) {
    // Arguments are forwarded unchanged, so callers get exactly the Uni the delegate returns.
    return Objects.nonNull(bean)
        ? arc$delegate().augment(securityIdentity, authenticationRequestContext)
        : super.augment(securityIdentity, authenticationRequestContext);
  }

  @Override
  public String toString() {
    return Objects.nonNull(bean) ? arc$delegate().toString() : super.toString();
  }

  @Override
  public Uni<SecurityIdentity> augment(
      SecurityIdentity securityIdentity,
      AuthenticationRequestContext authenticationRequestContext,
      Map<String, Object> map) {
    // Same forwarding as the two-argument overload, with the map passed through as given.
    return Objects.nonNull(bean)
        ? arc$delegate().augment(securityIdentity, authenticationRequestContext, map)
        : super.augment(securityIdentity, authenticationRequestContext, map);
  }
}

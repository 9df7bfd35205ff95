/*
 * Stands in for the application-scoped AuthenticatingAugmentor by delegating each overridden call
 * to the current contextual instance. The constructor finds the bean in the container by
 * identifier and takes the first context registered for its scope; arc$delegate then resolves the
 * instance from that context on every call. Since it subclasses AuthenticatingAugmentor, it can be
 * injected wherever that type is required.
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

public class AuthenticatingAugmentor_ClientProxy
    extends org.apache.polaris.service.quarkus.auth.AuthenticatingAugmentor implements ClientProxy {
  private final InjectableBean bean;

  private final InjectableContext context;

  private org.apache.polaris.service.quarkus.auth.AuthenticatingAugmentor arc$delegate() {
    InjectableBean bean = this.bean;
    // No reference to the delegate is kept, so every call goes to the instance the application
    // context currently holds.
    return (org.apache.polaris.service.quarkus.auth.AuthenticatingAugmentor)
        ClientProxies.getApplicationScopedDelegate(this.context, bean);
  }

  public AuthenticatingAugmentor_ClientProxy(String beanId) {
    ArcContainer container = Arc.container();
    this.bean = container.bean(beanId);
    // Needs at least one context for the bean's scope; with an empty list, get(0) throws.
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
    // The null check covers calls made from the superclass constructor, which runs before bean is
    // assigned; those calls fall back to the inherited behaviour.
    return Objects.nonNull(bean) ? arc$delegate().priority() : super.priority();
  }

  @Override
  public Uni<SecurityIdentity> augment(
      SecurityIdentity securityIdentity, AuthenticationRequestContext authenticationRequestContext) {
    // Identity and request context go to the delegate unchanged, and its Uni is returned directly.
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
    // The map argument reaches the delegate untouched, just as in the two-argument overload.
    return Objects.nonNull(bean)
        ? arc$delegate().augment(securityIdentity, authenticationRequestContext, map)
        : super.augment(securityIdentity, authenticationRequestContext, map);
  }
}

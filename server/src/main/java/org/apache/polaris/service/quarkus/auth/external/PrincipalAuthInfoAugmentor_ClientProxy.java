/*
 * Stands in for PrincipalAuthInfoAugmentor wherever it is injected. On construction it finds its
 * bean by identifier and takes the first context registered for that bean's scope. priority, both
 * augment overloads, setPrincipalAuthInfo and toString each fetch the application-scoped instance
 * from that context and run on it, so the proxy itself holds no mapping state.
 */
package org.apache.polaris.service.quarkus.auth.external;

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

import org.apache.polaris.service.quarkus.auth.external.mapping.PrincipalMapper;
import org.apache.polaris.service.quarkus.auth.external.mapping.PrincipalRolesMapper;

public class PrincipalAuthInfoAugmentor_ClientProxy extends PrincipalAuthInfoAugmentor implements ClientProxy {
   private final InjectableBean bean;
   private final InjectableContext context;

   @Override
   public InjectableBean arc_bean() {
      return bean;
   }

   @Override
   public Object arc_contextualInstance() {
      return arc$delegate();
   }

   @Override
   public int priority() {
      // bean is still null while the superclass constructor runs, so calls made then use the
      // inherited code instead of a delegate.
      return bean != null ? arc$delegate().priority() : super.priority();
   }

   @Override
   public Uni<SecurityIdentity> augment(SecurityIdentity identity, AuthenticationRequestContext context) {
     return bean != null ? arc$delegate().augment(identity, context) : super.augment(identity, context);
   }

   @Override
   public Uni<SecurityIdentity> augment(SecurityIdentity identity, AuthenticationRequestContext context, Map<String, Object> attributes) {
     return bean != null ? arc$delegate().augment(identity, context, attributes) : super.augment(identity, context, attributes);
   }

   @Override
   public String toString() {
      return bean != null ? arc$delegate().toString() : super.toString();
   }

   @Override
   public SecurityIdentity setPrincipalAuthInfo(SecurityIdentity identity, PrincipalMapper principalMapper, PrincipalRolesMapper rolesMapper) {
     // The mappers passed here are the caller's arguments; they are forwarded unchanged, not
     // swapped for the delegate's injected handles.
     return bean != null ? arc$delegate().setPrincipalAuthInfo(identity, principalMapper, rolesMapper) : super.setPrincipalAuthInfo(identity, principalMapper, rolesMapper);
   }

   public PrincipalAuthInfoAugmentor_ClientProxy(String identifier) {
      ArcContainer container = Arc.container();
      bean = container.bean(identifier);
      // Takes the first context returned for the bean's scope.
      context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
   }

   private PrincipalAuthInfoAugmentor arc$delegate() {
      // Looks up the one instance of the bean in the application context; the context builds it
      // through the bean's create method if it does not exist yet.
      return (PrincipalAuthInfoAugmentor) ClientProxies.getApplicationScopedDelegate(context, bean);
   }
}

/*
 * Stands in for the PolarisAuthorizer made by a producer method, forwarding both authorizeOrThrow
 * overloads and toString to the current instance. The bean and its first context are captured once
 * in the constructor. The instance is fetched on each call through the application-scoped lookup
 * rather than the single-context lookup used by the request-context proxy.
 */
package org.apache.polaris.core.auth;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.List;
import java.util.Set;

import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.persistence.PolarisResolvedPathWrapper;

public class QuarkusProducers_ProducerMethod_polarisAuthorizer_oOKFH91XPGwC5tTuXAmsgI0CzIs_ClientProxy implements ClientProxy, PolarisAuthorizer {
   private final InjectableBean bean;
   private final InjectableContext context;

   public QuarkusProducers_ProducerMethod_polarisAuthorizer_oOKFH91XPGwC5tTuXAmsgI0CzIs_ClientProxy(String beanIdentifier) {
      ArcContainer container = Arc.container();
      this.bean = container.bean(beanIdentifier);
      this.context = (InjectableContext)container.getContexts(this.bean.getScope()).get(0);
   }

   /**
    * Each call repeats the application-scoped lookup, so no instance is held in the proxy.
    */
   private PolarisAuthorizer arc$delegate() {
      InjectableBean bean = this.bean;
      return (PolarisAuthorizer)ClientProxies.getApplicationScopedDelegate(this.context, bean);
   }

   public Object arc_contextualInstance() {
      return this.arc$delegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   /**
    * Forwards the list form with both lists unchanged; the proxy does no checks, and whatever the
    * delegate throws when authorization fails reaches the caller as is.
    */
   public void authorizeOrThrow(CallContext callContext, AuthenticatedPolarisPrincipal authenticatedPrincipal, Set<PolarisBaseEntity> activatedEntities, PolarisAuthorizableOperation authzOp, List<PolarisResolvedPathWrapper> targets, List<PolarisResolvedPathWrapper> secondaries) {
      this.arc$delegate().authorizeOrThrow(callContext, authenticatedPrincipal, activatedEntities, authzOp, targets, secondaries);
   }

   public String toString() {
      return this.arc$delegate().toString();
   }

   /**
    * The single-target overload is forwarded on its own; how target and secondary are handled is
    * left to the delegate.
    */
   public void authorizeOrThrow(CallContext callContext, AuthenticatedPolarisPrincipal authenticatedPrincipal, Set<PolarisBaseEntity> activatedEntities, PolarisAuthorizableOperation authzOp, PolarisResolvedPathWrapper target, PolarisResolvedPathWrapper secondary) {
      this.arc$delegate().authorizeOrThrow(callContext, authenticatedPrincipal, activatedEntities, authzOp, target, secondary);
   }
}

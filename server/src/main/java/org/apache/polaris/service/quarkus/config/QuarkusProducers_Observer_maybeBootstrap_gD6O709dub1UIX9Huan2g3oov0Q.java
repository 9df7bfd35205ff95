/*
 * Calls QuarkusProducers.maybeBootstrap when a Startup event is delivered, supplying the
 * MetaStoreManagerFactory, QuarkusPersistenceConfiguration and RealmContextConfiguration arguments
 * from injection providers. The constructor builds injection-point providers for parameters 2 and
 * 3, tied to maybeBootstrap, and keeps the factory provider as it was given. notify obtains a
 * QuarkusProducers instance and resolves the three arguments under children of one shared context.
 * It then invokes the method, releases that context and destroys the QuarkusProducers instance, so
 * none of these objects outlives a single event.
 */
package org.apache.polaris.service.quarkus.config;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;

import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.event.Startup;
import jakarta.enterprise.inject.spi.EventContext;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.service.context.RealmContextConfiguration;
import org.apache.polaris.service.quarkus.persistence.QuarkusPersistenceConfiguration;

/**
 * Observer that calls {@link QuarkusProducers}#maybeBootstrap on the {@link Startup} event.
 */
public class QuarkusProducers_Observer_maybeBootstrap_gD6O709dub1UIX9Huan2g3oov0Q implements InjectableObserverMethod {
  private final Type observedType;

  /**
   * Supplies the QuarkusProducers bean. It is read again on every notify call.
   */
  private final Supplier declaringProviderSupplier;

  /**
   * Provider for parameter 1. It is used as given, with no injection-point details attached.
   */
  private final Supplier observerProviderSupplier1;

  private final Supplier observerProviderSupplier2;

  private final Supplier observerProviderSupplier3;

  public QuarkusProducers_Observer_maybeBootstrap_gD6O709dub1UIX9Huan2g3oov0Q(Supplier declaringProviderSupplier, Supplier observerProviderSupplier1, Supplier injectionPointSupplier2, Supplier injectionPointSupplier3) {
    try {
      this.declaringProviderSupplier = declaringProviderSupplier;
      this.observerProviderSupplier1 = observerProviderSupplier1;
      // Wraps the supplier for parameter 2's injection point so the provider always sees the same
      // supplier object.
      FixedValueSupplier configurationSupplier = new FixedValueSupplier(injectionPointSupplier2);
      Set qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Set annotations = Collections.emptySet();
      // The four parameter types must match maybeBootstrap's declared signature for this lookup to
      // find the method.
      Method maybeBootstrapMethod = Reflections.findMethod(QuarkusProducers.class, "maybeBootstrap", new Class[] { Startup.class, MetaStoreManagerFactory.class, QuarkusPersistenceConfiguration.class, RealmContextConfiguration.class });
      Class configurationType = Class.forName("org.apache.polaris.service.quarkus.persistence.QuarkusPersistenceConfiguration", false, Thread.currentThread().getContextClassLoader());
      // Index 2 is QuarkusPersistenceConfiguration's position in maybeBootstrap. The null first
      // argument means no owning bean is given for this injection point.
      CurrentInjectionPointProvider configurationProvider = new CurrentInjectionPointProvider(null, configurationSupplier, configurationType, qualifiers, annotations, maybeBootstrapMethod, 2, false);
      this.observerProviderSupplier2 = new FixedValueSupplier(configurationProvider);
      FixedValueSupplier realmContextConfigurationSupplier = new FixedValueSupplier(injectionPointSupplier3);
      Set qualifiers2 = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Set annotations2 = Collections.emptySet();
      // The same method is looked up again so that parameter 3 gets its own injection-point
      // details.
      Method maybeBootstrapMethod2 = Reflections.findMethod(QuarkusProducers.class, "maybeBootstrap", new Class[] { Startup.class, MetaStoreManagerFactory.class, QuarkusPersistenceConfiguration.class, RealmContextConfiguration.class });
      Class realmContextConfigurationType = Class.forName("org.apache.polaris.service.context.RealmContextConfiguration", false, Thread.currentThread().getContextClassLoader());
      CurrentInjectionPointProvider realmContextConfigurationProvider = new CurrentInjectionPointProvider(null, realmContextConfigurationSupplier, realmContextConfigurationType, qualifiers2, annotations2, maybeBootstrapMethod2, 3, false);
      this.observerProviderSupplier3 = new FixedValueSupplier(realmContextConfigurationProvider);
      // The observed type is the raw Startup class, which is what selects this observer for
      // Startup events.
      this.observedType = Class.forName("jakarta.enterprise.event.Startup", false, Thread.currentThread().getContextClassLoader());
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public Type getObservedType() {
    return this.observedType;
  }

  public Class getBeanClass() {
    return QuarkusProducers.class;
  }

  public void notify(EventContext eventContext) {
    // This root context has no contextual. Each argument below is resolved under a child of it, so
    // the single ctx.release() call releases dependents created for all three arguments.
    CreationalContextImpl ctx = new CreationalContextImpl(((Contextual) null));
    InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) this.declaringProviderSupplier.get();
    // The declaring instance gets its own context, kept apart from the argument context, so it can
    // be destroyed separately.
    CreationalContextImpl declaringContext = new CreationalContextImpl((Contextual) declaringProvider);
    QuarkusProducers declaringInstance = (QuarkusProducers) declaringProvider.get(declaringContext);
    Object event = eventContext.getEvent();
    CreationalContextImpl metaStoreManagerFactoryContext = CreationalContextImpl.child(ctx);
    MetaStoreManagerFactory metaStoreManagerFactory = (MetaStoreManagerFactory) ((InjectableReferenceProvider) this.observerProviderSupplier1.get()).get(metaStoreManagerFactoryContext);
    CreationalContextImpl persistenceConfigurationContext = CreationalContextImpl.child(ctx);
    QuarkusPersistenceConfiguration persistenceConfiguration = (QuarkusPersistenceConfiguration) ((InjectableReferenceProvider) this.observerProviderSupplier2.get()).get(persistenceConfigurationContext);
    CreationalContextImpl realmContextConfigurationContext = CreationalContextImpl.child(ctx);
    RealmContextConfiguration realmContextConfiguration = (RealmContextConfiguration) ((InjectableReferenceProvider) this.observerProviderSupplier3.get()).get(realmContextConfigurationContext);
    declaringInstance.maybeBootstrap((Startup) event, metaStoreManagerFactory, persistenceConfiguration, realmContextConfiguration);
    // Release and destroy run only after maybeBootstrap returns normally. If it throws, neither
    // line is reached.
    ctx.release();
    ((InjectableBean) declaringProvider).destroy(declaringInstance, declaringContext);
  }

  /**
   * Matches the identifier of QuarkusProducers_Bean, linking this observer to its declaring bean.
   */
  public String getDeclaringBeanIdentifier() {
    return "yVGqz4Y4QYPB7qCr2zLIEm33xko";
  }

  public String toString() {
    return "Observer [method=org.apache.polaris.service.quarkus.config.QuarkusProducers#maybeBootstrap(jakarta.enterprise.event.Startup,org.apache.polaris.core.persistence.MetaStoreManagerFactory,org.apache.polaris.service.quarkus.persistence.QuarkusPersistenceConfiguration,org.apache.polaris.service.context.RealmContextConfiguration)]";
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw ((T) t);
  }
}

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
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.event.Startup;
import jakarta.enterprise.inject.spi.EventContext;

import java.lang.reflect.Member;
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

  private final Supplier declaringProviderSupplier;

  private final Supplier observerProviderSupplier1;

  private final Supplier observerProviderSupplier2;

  private final Supplier observerProviderSupplier3;

  /**
   * The declaring-bean provider and the MetaStoreManagerFactory provider arrive ready. The two
   * configuration parameters get their providers built here from the injection point suppliers.
   */
  public QuarkusProducers_Observer_maybeBootstrap_gD6O709dub1UIX9Huan2g3oov0Q(Supplier declaringProviderSupplier, Supplier observerProviderSupplier1, Supplier injectionPointSupplier2, Supplier injectionPointSupplier3) {
    try {
      this.declaringProviderSupplier = declaringProviderSupplier;
      this.observerProviderSupplier1 = observerProviderSupplier1;
      // Wrapped so the provider holds a fixed supplier of the given injection point supplier.
      FixedValueSupplier injectionPointSupplier$1 = new FixedValueSupplier(injectionPointSupplier2);
      Set qualifiers$1 = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Set annotations$1 = Collections.emptySet();
      Class p$1 = Startup.class;
      Class p$2 = MetaStoreManagerFactory.class;
      Class p$3 = QuarkusPersistenceConfiguration.class;
      Class p$4 = RealmContextConfiguration.class;
      // The parameter classes must match maybeBootstrap's signature exactly, or the lookup fails
      // and construction throws.
      Method method$1 = Reflections.findMethod(QuarkusProducers.class, "maybeBootstrap", new Class[] { p$1, p$2, p$3, p$4 });
      Class retType$1 = Class.forName("org.apache.polaris.service.quarkus.persistence.QuarkusPersistenceConfiguration", false, Thread.currentThread().getContextClassLoader());
      // Position 2 is the QuarkusPersistenceConfiguration parameter, counting the Startup event as
      // 0. No owning bean is passed, since an observer is not a bean.
      CurrentInjectionPointProvider provider$1 = new CurrentInjectionPointProvider(null, injectionPointSupplier$1, retType$1, qualifiers$1, annotations$1, ((Member) method$1), 2, false);
      this.observerProviderSupplier2 = (Supplier) new FixedValueSupplier(((Object) provider$1));
      FixedValueSupplier injectionPointSupplier$2 = new FixedValueSupplier(injectionPointSupplier3);
      Set qualifiers$2 = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Set annotations$2 = Collections.emptySet();
      Class p$5 = Startup.class;
      Class p$6 = MetaStoreManagerFactory.class;
      Class p$7 = QuarkusPersistenceConfiguration.class;
      Class p$8 = RealmContextConfiguration.class;
      Method method$2 = Reflections.findMethod(QuarkusProducers.class, "maybeBootstrap", new Class[] { p$5, p$6, p$7, p$8 });
      Class retType$2 = Class.forName("org.apache.polaris.service.context.RealmContextConfiguration", false, Thread.currentThread().getContextClassLoader());
      // Position 3 is the RealmContextConfiguration parameter.
      CurrentInjectionPointProvider provider$2 = new CurrentInjectionPointProvider(null, injectionPointSupplier$2, retType$2, qualifiers$2, annotations$2, ((Member) method$2), 3, false);
      this.observerProviderSupplier3 = (Supplier) new FixedValueSupplier(((Object) provider$2));
      // Only events of type Startup are delivered to this observer.
      this.observedType = (Type) Class.forName("jakarta.enterprise.event.Startup", false, Thread.currentThread().getContextClassLoader());
    }
    catch (Throwable t$) {
      throw sneakyThrow(t$);
    }
  }

  public Type getObservedType() {
    return this.observedType;
  }

  public Class getBeanClass() {
    return QuarkusProducers.class;
  }

  /**
   * Each event gets a fresh QuarkusProducers instance, which is destroyed after the call, so no
   * instance state carries over between events.
   */
  public void notify(EventContext eventContext) {
    // Root context with no owner. Each parameter gets a child of it, so a single release frees all
    // their dependents.
    CreationalContextImpl ctx$8 = new CreationalContextImpl(((Contextual) null));
    InjectableReferenceProvider referenceProvider$3 = (InjectableReferenceProvider) this.declaringProviderSupplier.get();
    CreationalContextImpl instance$9 = new CreationalContextImpl(((Contextual) referenceProvider$3));
    QuarkusProducers instance$10 = (QuarkusProducers) referenceProvider$3.get(((CreationalContext) instance$9));
    Object eventParam$1 = eventContext.getEvent();
    CreationalContextImpl paramCtx$1 = CreationalContextImpl.child(((CreationalContext) ctx$8));
    // Arguments are resolved in the order maybeBootstrap declares them.
    MetaStoreManagerFactory param$1 = (MetaStoreManagerFactory) ((InjectableReferenceProvider) this.observerProviderSupplier1.get()).get(((CreationalContext) paramCtx$1));
    CreationalContextImpl paramCtx$2 = CreationalContextImpl.child(((CreationalContext) ctx$8));
    QuarkusPersistenceConfiguration param$2 = (QuarkusPersistenceConfiguration) ((InjectableReferenceProvider) this.observerProviderSupplier2.get()).get(((CreationalContext) paramCtx$2));
    CreationalContextImpl paramCtx$3 = CreationalContextImpl.child(((CreationalContext) ctx$8));
    RealmContextConfiguration param$3 = (RealmContextConfiguration) ((InjectableReferenceProvider) this.observerProviderSupplier3.get()).get(((CreationalContext) paramCtx$3));
    instance$10.maybeBootstrap(((Startup) eventParam$1), param$1, param$2, param$3);
    // Parameter dependents are released before the declaring instance is destroyed.
    ctx$8.release();
    ((InjectableBean) referenceProvider$3).destroy(((Object) instance$10), ((CreationalContext) instance$9));
  }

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

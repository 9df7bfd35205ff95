/*
 * Registers a producer-method bean for the PolarisEventListener built by
 * QuarkusProducers.polarisEventListener from a QuarkusPolarisEventListenerConfiguration and an
 * @Any Instance of PolarisEventListener. There is no proxy: get calls create, so each lookup runs
 * the producer and gets a fresh listener. The constructor wraps the config supplier so that
 * argument appears as parameter 0 of the producer method, and builds its own Instance provider for
 * parameter 1. doCreate pulls the declaring bean and both arguments from these suppliers, calls
 * the producer, then destroys the declaring instance.
 */
package org.apache.polaris.service.quarkus.config;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.service.events.PolarisEventListener;
import org.apache.polaris.service.quarkus.events.QuarkusPolarisEventListenerConfiguration;

/**
 * ArC bean for the dependent {@link PolarisEventListener} produced by {@link
 * QuarkusProducers#polarisEventListener}.
 */
public class QuarkusProducers_ProducerMethod_polarisEventListener_rRseaDB9zu59zv8oqsU7wWkQFeI_Bean
  implements InjectableBean,
    Supplier {

  /**
   * Bean types: PolarisEventListener and Object.
   */
  private final Set types;

  private final Supplier declaringProviderSupplier;
  /**
   * Holds a FixedValueSupplier around a CurrentInjectionPointProvider, not the raw supplier passed
   * to the constructor, so the config lookup knows its injection point.
   */
  private final Supplier configProviderSupplier;
  /**
   * Built entirely in the constructor; no caller supplies it.
   */
  private final Supplier instanceProviderSupplier;

  public QuarkusProducers_ProducerMethod_polarisEventListener_rRseaDB9zu59zv8oqsU7wWkQFeI_Bean(
      Supplier declaringProviderSupplier, Supplier configProviderSupplier) {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      this.declaringProviderSupplier = declaringProviderSupplier;
      Set instanceBeanQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Set instanceBeanStereotypes = Collections.emptySet();
      // Locates the producer method by name and parameter types to describe the injection points.
      // If that signature changes, the lookup fails and the constructor throws through rethrow.
      Method instanceBeanTarget =
          Reflections.findMethod(
              QuarkusProducers.class,
              "polarisEventListener",
              QuarkusPolarisEventListenerConfiguration.class,
              Instance.class);
      // Wraps the caller's config supplier with injection-point data: the config type, the default
      // qualifiers, no stereotypes, the producer method and position 0, its first parameter.
      CurrentInjectionPointProvider instanceInjectionPointProvider =
          new CurrentInjectionPointProvider(
              this,
              configProviderSupplier,
              Class.forName("org.apache.polaris.service.quarkus.events.QuarkusPolarisEventListenerConfiguration", false, classLoader),
              instanceBeanQualifiers,
              instanceBeanStereotypes,
              instanceBeanTarget,
              0,
              false);
      this.configProviderSupplier = new FixedValueSupplier(instanceInjectionPointProvider);

      // Instance<PolarisEventListener> injected at parameter position 1, qualified with @Any
      HashSet instanceProviderQualifiers = new HashSet<>();
      Any.Literal instanceProviderAnnotation1 = Any.Literal.INSTANCE;
      instanceProviderQualifiers.add(instanceProviderAnnotation1);
      // Builds Instance<PolarisEventListener> by reflection as a ParameterizedTypeImpl, with the
      // raw Instance type and one type argument.
      Type[] instanceTypeArguments = new Type[1];
      instanceTypeArguments[0] =
          Class.forName("org.apache.polaris.service.events.PolarisEventListener",
              false, Thread.currentThread().getContextClassLoader());
      Class instanceRawType =
          Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader());
      // Position 1 matches the producer's second parameter. The only qualifier is @Any, added just
      // above.
      InstanceProvider instanceInstanceProvider =
          new InstanceProvider(
              new ParameterizedTypeImpl(instanceRawType, instanceTypeArguments, null),
              instanceProviderQualifiers,
              null,
              Set.of(),
              null,
              1,
              false);
      this.instanceProviderSupplier = new FixedValueSupplier(instanceInstanceProvider);

      this.types =
          Sets.of(
              Class.forName("org.apache.polaris.service.events.PolarisEventListener", false, classLoader),
              Object.class);
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public String getIdentifier() {
    return "tzAxfl4_XeCST5Kh4mF80wrzU-Q";
  }

  @Override
  public Object get() {
    return this;
  }

  /**
   * Unlike a normal-scoped producer, there is no null check here, so a null product is returned as
   * it is. Each argument is resolved in a child context of the caller's context, while the
   * declaring bean uses its own context.
   */
  private PolarisEventListener doCreate(CreationalContext creationalContext) {
    PolarisEventListener instance;
    CreationalContextImpl ctx = new CreationalContextImpl(this);

    InjectableReferenceProvider declaringProviderProvider = (InjectableReferenceProvider) this.declaringProviderSupplier.get();
    QuarkusProducers bean = (QuarkusProducers) declaringProviderProvider.get(ctx);
    InjectableReferenceProvider configProvider = (InjectableReferenceProvider) this.configProviderSupplier.get();
    CreationalContextImpl configCtx = CreationalContextImpl.child(configProvider, creationalContext);
    QuarkusPolarisEventListenerConfiguration config =
        (QuarkusPolarisEventListenerConfiguration) configProvider.get(configCtx);
    InjectableReferenceProvider instanceProvider = (InjectableReferenceProvider) this.instanceProviderSupplier.get();
    CreationalContextImpl instanceCtx = CreationalContextImpl.child(instanceProvider, creationalContext);
    Instance listeners = (Instance) instanceProvider.get(instanceCtx);
    instance = bean.polarisEventListener(config, listeners);
    ((InjectableBean) declaringProviderProvider).destroy(bean, ctx);
    return instance;
  }

  @Override
  public PolarisEventListener create(CreationalContext creationalContext) {
    try {
      return this.doCreate(creationalContext);
    } catch (Exception e) {
      if (e instanceof RuntimeException) {
        throw e;
      } else {
        throw new CreationException(e);
      }
    }
  }

  /**
   * Every call creates a new listener. When the caller's context already holds dependent
   * instances, the listener is registered with the parent so it is destroyed along with them. The
   * cast requires the context to be a CreationalContextImpl.
   */
  @Override
  public PolarisEventListener get(CreationalContext creationalContext) {
    PolarisEventListener instance = this.create(creationalContext);
    if (!((CreationalContextImpl) creationalContext).hasDependentInstances()) {
      return instance;
    } else {
      CreationalContextImpl.addDependencyToParent((InjectableBean) this, instance, creationalContext);
      return instance;
    }
  }

  @Override
  public Set getTypes() {
    return types;
  }

  public InjectableBean getDeclaringBean() {
    return (InjectableBean) this.declaringProviderSupplier.get();
  }

  public Class getBeanClass() {
    return QuarkusProducers.class;
  }

  public Class getImplementationClass() {
    return PolarisEventListener.class;
  }

  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.PRODUCER_METHOD;
  }

  public boolean isSuppressed() {
    return false;
  }

  /**
   * Equality is decided only by the identifier; identity and null are checked first.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other == null) {
      return false;
    } else {
      return other instanceof InjectableBean
          && "tzAxfl4_XeCST5Kh4mF80wrzU-Q".equals(((InjectableBean) other).getIdentifier());
    }
  }

  /**
   * A fixed value, so equal beans always hash alike.
   */
  @Override
  public int hashCode() {
    return 1616781398;
  }

  @Override
  public String toString() {
    return Beans.toString(this);
  }

  /**
   * Lets the constructor rethrow checked failures such as ClassNotFoundException without declaring
   * them.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

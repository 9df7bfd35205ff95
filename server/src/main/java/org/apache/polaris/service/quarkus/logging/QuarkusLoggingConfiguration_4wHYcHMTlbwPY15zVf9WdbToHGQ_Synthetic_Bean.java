/*
 * Supplies the container with a QuarkusLoggingConfiguration built from configuration under the
 * polaris.log prefix. The constructor fixes the bean's types and the params map once. On each
 * create, an InjectionPoint reference is gathered, then context, params and that reference are
 * wrapped in a SyntheticCreationalContextImpl. That wrapper is handed to ConfigMappingCreator to
 * build the object. Equality and hashing rest only on a fixed identifier.
 */
package org.apache.polaris.service.quarkus.logging;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl.TypeAndQualifiers;
import io.quarkus.arc.runtime.ConfigMappingCreator;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class QuarkusLoggingConfiguration_4wHYcHMTlbwPY15zVf9WdbToHGQ_Synthetic_Bean
    implements InjectableBean, Supplier {
  private final Set types;
  private final Supplier injectProviderSupplier;
  /**
   * Passed unchanged into every synthetic creational context built in doCreate, so the prefix and
   * type set in the constructor are what each creation sees.
   */
  private final Map params = new HashMap();

  public QuarkusLoggingConfiguration_4wHYcHMTlbwPY15zVf9WdbToHGQ_Synthetic_Bean() {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      InjectionPointProvider provider = new InjectionPointProvider();
      this.injectProviderSupplier = new FixedValueSupplier(provider);
      // Class.forName with false loads the interface through the thread's context class loader
      // without running its static initialisers; Object is listed too, so lookups by Object also
      // match this bean.
      this.types =
          Sets.of(
              Class.forName(QuarkusLoggingConfiguration.class.getName(), false, contextClassLoader),
              Object.class);
      this.params.put("prefix", "polaris.log");
      this.params.put(
          "type",
          Class.forName(
              QuarkusLoggingConfiguration.class.getName(),
              false,
              Thread.currentThread().getContextClassLoader()));
    } catch (Throwable undeclared) {
      // rethrow lets a checked exception such as ClassNotFoundException leave this constructor
      // unwrapped, although the constructor declares none.
      throw rethrow(undeclared);
    }
  }

  public String getIdentifier() {
    return "4wHYcHMTlbwPY15zVf9WdbToHGQ";
  }

  /**
   * Returning itself lets the bean serve as its own Supplier.
   */
  public Object get() {
    return this;
  }

  private QuarkusLoggingConfiguration doCreate(CreationalContext context) {
    try {
      HashMap injectedReferences = new HashMap();
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();

      try {
        Class injectionPointType =
            Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, contextClassLoader);
        // The InjectionPoint reference is keyed by its type with no qualifiers, so the synthetic
        // context can find it by that pair.
        TypeAndQualifiers typeAndQualifiers = new TypeAndQualifiers(injectionPointType, null);
        InjectableReferenceProvider provider =
            (InjectableReferenceProvider) this.injectProviderSupplier.get();
        // A child of the caller's context is passed, so anything the provider creates is tied to
        // this bean's creation.
        injectedReferences.put(
            typeAndQualifiers, provider.get(CreationalContextImpl.child(provider, context)));
      } catch (RuntimeException e) {
        // Wrapping adds the bean identifier to the message, so a failed injection point can be
        // traced to this bean.
        throw new RuntimeException(
            "Error injecting synthetic injection point of bean: 4wHYcHMTlbwPY15zVf9WdbToHGQ", e);
      }

      SyntheticCreationalContextImpl syntheticContext =
          new SyntheticCreationalContextImpl(context, this.params, injectedReferences);

      // Any exception from building the mapping, checked or not, becomes a CreationException whose
      // message holds the identifier and the cause's toString.
      try {
        return this.createSynthetic(syntheticContext);
      } catch (Exception e) {
        StringBuilder message = new StringBuilder("Error creating synthetic bean [");
        message.append("4wHYcHMTlbwPY15zVf9WdbToHGQ");
        message.append("]: ").append(e.toString());
        throw new CreationException(message.toString(), e);
      }
    } catch (Throwable undeclared) {
      // Rethrowing here lets checked throwables leave doCreate without being declared.
      throw rethrow(undeclared);
    }
  }

  private QuarkusLoggingConfiguration createSynthetic(SyntheticCreationalContext context) {
    QuarkusLoggingConfiguration configuration =
        (QuarkusLoggingConfiguration) (new ConfigMappingCreator()).create(context);
    return configuration;
  }

  public QuarkusLoggingConfiguration create(CreationalContext context) {
    try {
      return this.doCreate(context);
    } catch (Exception e) {
      // Only checked exceptions are wrapped; runtime exceptions, CreationException included, pass
      // through as they are.
      if (!(e instanceof RuntimeException)) {
        throw new CreationException(e);
      } else {
        throw e;
      }
    }
  }

  public QuarkusLoggingConfiguration get(CreationalContext context) {
    QuarkusLoggingConfiguration configuration = this.create(context);
    // When creation recorded dependent instances, the configuration is registered with the parent
    // context so those dependents are tracked along with it. Otherwise it is returned with no
    // bookkeeping.
    if (!((CreationalContextImpl) context).hasDependentInstances()) {
      return configuration;
    } else {
      CreationalContextImpl.addDependencyToParent(this, configuration, context);
      return configuration;
    }
  }

  public Set getTypes() {
    return this.types;
  }

  @Override
  public Class getBeanClass() {
    return QuarkusLoggingConfiguration.class;
  }

  public Class getImplementationClass() {
    return QuarkusLoggingConfiguration.class;
  }

  public Kind getKind() {
    return Kind.SYNTHETIC;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other == null) {
      return false;
    } else {
      // Any InjectableBean reporting the same identifier counts as equal, whatever its class.
      return !(other instanceof InjectableBean)
          ? false
          : "4wHYcHMTlbwPY15zVf9WdbToHGQ".equals(((InjectableBean) other).getIdentifier());
    }
  }

  public int hashCode() {
    // A constant hash keeps hashCode consistent with equals, which compares identifiers only.
    return 572899039;
  }

  public String toString() {
    return Beans.toString(this);
  }

  /** Rethrows the given throwable without having to declare checked exceptions. */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original throwable propagates unchanged while
    // callers may still write throw rethrow(...).
    throw (T) thrown;
  }
}

/*
 * Registers a synthetic bean that produces the QuarkusAuthenticationConfiguration mapping bound to
 * the polaris.authentication prefix. The constructor records the exposed types and a params map
 * holding that prefix and the mapping interface. doCreate resolves the InjectionPoint, bundles it
 * with the params into a SyntheticCreationalContext, and createSynthetic passes this to
 * ConfigMappingCreator to obtain the mapped instance. get calls create on every lookup, so nothing
 * is cached on the bean itself.
 */
package org.apache.polaris.service.quarkus.auth;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ConfigMappingCreator;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class QuarkusAuthenticationConfiguration_5bTnmSBnMUBxtzh8QN_rFOYbAhc_Synthetic_Bean
    implements InjectableBean, Supplier {
  private final Set types;

  /**
   * Wraps a single InjectionPointProvider in a FixedValueSupplier, so every creation reuses the
   * same provider object.
   */
  private final Supplier injectProviderSupplier;

  /**
   * Reaches the mapping creator through the synthetic creational context: "prefix" gives the
   * property root and "type" the interface to map.
   */
  private final Map params;

  @Override
  public Object get() {
    return this;
  }

  @SuppressWarnings("unchecked")
  public QuarkusAuthenticationConfiguration_5bTnmSBnMUBxtzh8QN_rFOYbAhc_Synthetic_Bean() {
    try {
      ClassLoader tccl = Thread.currentThread().getContextClassLoader();
      InjectionPointProvider ipProvider = new InjectionPointProvider();
      this.injectProviderSupplier = new FixedValueSupplier(ipProvider);

      // These types make the bean injectable as AuthenticationConfiguration,
      // QuarkusAuthenticationConfiguration or Object.
      this.types =
          Sets.of(
              Class.forName(
                  "org.apache.polaris.service.auth.AuthenticationConfiguration", false, tccl),
              Class.forName(
                  "org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationConfiguration",
                  false,
                  tccl),
              Object.class);
      Map map = new HashMap();
      map.put("prefix", "polaris.authentication");
      // Loaded through the context class loader without initialization, matching how the types
      // above were loaded.
      map.put(
          "type",
          Class.forName(
              "org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationConfiguration",
              false,
              Thread.currentThread().getContextClassLoader()));
      this.params = map;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public String getIdentifier() {
    return "5bTnmSBnMUBxtzh8QN_rFOYbAhc";
  }

  @SuppressWarnings("all")
  private org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationConfiguration doCreate(
      CreationalContext creationalContext) {
    try {
      // Keyed by TypeAndQualifiers, so the synthetic context can look up the InjectionPoint value
      // by its type.
      Map injectParams = new HashMap();
      ClassLoader cl = Thread.currentThread().getContextClassLoader();

      try {
        Class cls = Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, cl);
        SyntheticCreationalContextImpl.TypeAndQualifiers typeAndQualifiers =
            new SyntheticCreationalContextImpl.TypeAndQualifiers(cls, null);

        InjectableReferenceProvider ip0 =
            (InjectableReferenceProvider) this.injectProviderSupplier.get();
        // The InjectionPoint is resolved under a child of the caller's creational context, so it
        // is tracked with this creation.
        CreationalContextImpl creationalContext0 =
            CreationalContextImpl.child((InjectableReferenceProvider) ip0, creationalContext);
        Object object = ip0.get((CreationalContext) creationalContext0);

        injectParams.put(typeAndQualifiers, object);
      } catch (RuntimeException e) {
        // Resolution errors are wrapped with the bean identifier in the message, so the failure
        // names the bean being built.
        throw new RuntimeException(
            "Error injecting synthetic injection point of bean: 5bTnmSBnMUBxtzh8QN_rFOYbAhc",
            e);
      }

      Map params = this.params;
      SyntheticCreationalContext scc =
          (SyntheticCreationalContext)
              new SyntheticCreationalContextImpl(creationalContext, params, injectParams);
      try {
        // Any exception from the creator becomes a CreationException whose message ends with the
        // cause's toString; for example, a cause printing as "java.util.NoSuchElementException: x"
        // yields "Error creating synthetic bean [<identifier>]: java.util.NoSuchElementException:
        // x".
        return createSynthetic(scc);
      } catch (Exception e) {
        String msg =
            "Error creating synthetic bean ["
                + getIdentifier()
                + "]"
                + ": "
                + e.toString();
        throw new CreationException(msg, e);
      }
    } catch (Throwable t) {
      // The outer catch also catches the RuntimeException and CreationException thrown above and
      // passes them on unchanged.
      throw rethrow(t);
    }
  }

  private org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationConfiguration
      createSynthetic(SyntheticCreationalContext creationalContext) {
    // A fresh ConfigMappingCreator is used for each creation; the cast throws ClassCastException
    // if the creator returns an object of another type.
    ConfigMappingCreator configMappingCreator = new ConfigMappingCreator();

    return (QuarkusAuthenticationConfiguration) configMappingCreator.create(creationalContext);
  }

  @Override
  public org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationConfiguration create(
      CreationalContext creationalContext) {

    try {
      return doCreate(creationalContext);
    } catch (Exception e) {
      if (e instanceof RuntimeException) {
        throw ((RuntimeException) e);
      } else {
        throw new CreationException(e);
      }
    }
  }

  @Override
  public org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationConfiguration get(
      CreationalContext creationalContext) {
    // Each lookup builds a new instance through create.
    QuarkusAuthenticationConfiguration instance = create(creationalContext);

    // The cast requires a CreationalContextImpl; only when that context already tracks dependent
    // instances is the new instance recorded with the parent.
    if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
      CreationalContextImpl.addDependencyToParent(this, (Object) instance, creationalContext);
    }

    return instance;
  }

  @Override
  public Set getTypes() {
    return this.types;
  }

  @Override
  public Class getBeanClass() {
    return org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationConfiguration.class;
  }

  @Override
  public Class getImplementationClass() {
    // The reported implementation class is the mapping interface itself, since the instance comes
    // from the mapping creator rather than from a concrete class declared here.
    return org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationConfiguration.class;
  }

  @Override
  public Kind getKind() {
    return Kind.SYNTHETIC;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (o instanceof InjectableBean) {
      // Equality rests solely on the identifier reported by the other bean.
      return "5bTnmSBnMUBxtzh8QN_rFOYbAhc".equals(((InjectableBean) o).getIdentifier());
    }
    return false;
  }

  @Override
  public int hashCode() {
    return -1539253747;
  }

  @Override
  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows the given throwable unchanged, without wrapping checked exceptions.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Erasure turns the cast into a no-op, so the throwable escapes with its original type,
    // checked or not.
    throw (T) thrown;
  }
}

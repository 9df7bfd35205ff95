/*
 * Registers QuarkusMetricsConfiguration as a synthetic ArC bean whose instance
 * ConfigMappingCreator builds from a parameter map holding the prefix "polaris.metrics" and the
 * mapping type. The constructor resolves the bean types and fills that map once. create calls
 * doCreate, which obtains an InjectionPoint from an InjectionPointProvider in a child creational
 * context, then wraps it with the map in a SyntheticCreationalContextImpl passed to
 * createSynthetic. get(CreationalContext) uses no proxy, so each call builds a new instance. Two
 * beans are equal when their identifier strings match.
 */
package org.apache.polaris.service.quarkus.metrics;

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
import io.quarkus.arc.impl.SyntheticCreationalContextImpl.TypeAndQualifiers;
import io.quarkus.arc.runtime.ConfigMappingCreator;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class QuarkusMetricsConfiguration_uYUbg5J0YQMLL1fMXVVBp44280I_Synthetic_Bean implements InjectableBean, Supplier {
  /**
   * Bean types that lookups match against: the mapping interface and Object.
   */
  private final Set types;
  /**
   * Always yields the same InjectionPointProvider instance, built once in the constructor.
   */
  private final Supplier injectProviderSupplier1;
  /**
   * Parameters that ConfigMappingCreator reads from the synthetic context; the only keys are
   * "prefix" and "type".
   */
  private final Map params;

  public QuarkusMetricsConfiguration_uYUbg5J0YQMLL1fMXVVBp44280I_Synthetic_Bean() {
    try {
      // Loading with initialize=false through the thread's context class loader resolves the type
      // without running its static initializers.
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      this.injectProviderSupplier1 = new FixedValueSupplier(new InjectionPointProvider());
      this.types =
          Sets.of(
              Class.forName(
                  "org.apache.polaris.service.quarkus.metrics.QuarkusMetricsConfiguration",
                  false,
                  contextClassLoader),
              Object.class);
      HashMap map = new HashMap();
      map.put("prefix", "polaris.metrics");
      Class configClass =
          Class.forName(
              "org.apache.polaris.service.quarkus.metrics.QuarkusMetricsConfiguration",
              false,
              Thread.currentThread().getContextClassLoader());
      map.put("type", configClass);
      this.params = (Map) map;
    } catch (Throwable thrown) {
      // Any Throwable, including a checked ClassNotFoundException from Class.forName, leaves the
      // constructor as-is and unwrapped.
      throw rethrow(thrown);
    }
  }

  /**
   * This string is also the sole basis of equals, so it must stay unique among beans.
   */
  public String getIdentifier() {
    return "uYUbg5J0YQMLL1fMXVVBp44280I";
  }

  /**
   * Lets the bean itself be handed wherever a Supplier of this bean is expected.
   */
  public Object get() {
    return this;
  }

  private QuarkusMetricsConfiguration doCreate(CreationalContext context) {
    try {
      HashMap injectedReferences = new HashMap();
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();

      try {
        Class injectionPointClass =
            Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, contextClassLoader);
        Object provider = this.injectProviderSupplier1.get();
        CreationalContextImpl childContext =
            CreationalContextImpl.child((InjectableReferenceProvider) provider, context);
        // The injection point is stored under the InjectionPoint type with null qualifiers, so the
        // synthetic context can hand it to the creator by that key.
        injectedReferences.put(
            new SyntheticCreationalContextImpl.TypeAndQualifiers(injectionPointClass, (java.lang.annotation.Annotation[]) null),
            ((InjectableReferenceProvider) provider).get(childContext));
      } catch (RuntimeException e) {
        // A failure while obtaining the injection point is wrapped with a message naming this
        // bean's identifier.
        throw new RuntimeException(
            "Error injecting synthetic injection point of bean: uYUbg5J0YQMLL1fMXVVBp44280I", e);
      }

      SyntheticCreationalContext syntheticContext =
          new SyntheticCreationalContextImpl(context, this.params, injectedReferences);

      try {
        return this.createSynthetic(syntheticContext);
      } catch (Exception e) {
        // Checked and unchecked exceptions from the creator both become a CreationException whose
        // message embeds the cause's toString; Errors skip this and reach the outer catch.
        throw new CreationException(
            new StringBuilder()
                .append("Error creating synthetic bean [")
                .append("uYUbg5J0YQMLL1fMXVVBp44280I")
                .append("]: ")
                .append(e.toString())
                .toString(),
            e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private QuarkusMetricsConfiguration createSynthetic(SyntheticCreationalContext context) {
    return (QuarkusMetricsConfiguration) new ConfigMappingCreator().create(context);
  }

  public QuarkusMetricsConfiguration create(CreationalContext context) {
    try {
      try {
        return this.doCreate(context);
      } catch (Exception e) {
        // Runtime exceptions keep their type; a checked one, possible only through rethrow, is
        // wrapped in CreationException.
        if (e instanceof RuntimeException) {
          throw e;
        } else {
          throw new CreationException(e);
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public QuarkusMetricsConfiguration get(CreationalContext context) {
    QuarkusMetricsConfiguration configuration = this.create(context);
    // Assumes the container passes a CreationalContextImpl; any other context type fails here with
    // ClassCastException.
    boolean hasDependents = ((CreationalContextImpl) context).hasDependentInstances();
    if (!hasDependents) {
      return configuration;
    } else {
      // Records the new instance on the parent context so the dependents collected while creating
      // it are released along with it.
      CreationalContextImpl.addDependencyToParent(this, configuration, context);
      return configuration;
    }
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getBeanClass() {
    return QuarkusMetricsConfiguration.class;
  }

  public Class getImplementationClass() {
    return QuarkusMetricsConfiguration.class;
  }

  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.SYNTHETIC;
  }

  /**
   * Any InjectableBean with the same identifier counts as equal, whatever its class.
   */
  public boolean equals(Object other) {
    if (this != other) {
      if (other != null) {
        return other instanceof InjectableBean
            ? "uYUbg5J0YQMLL1fMXVVBp44280I".equals(((InjectableBean) other).getIdentifier())
            : false;
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  public int hashCode() {
    // A fixed value, so the hash never depends on instance state.
    return 2117303901;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Throws any throwable without declaring it.
  private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
    // E is erased, so this cast does nothing at runtime and the original throwable is thrown
    // unchanged; callers write "throw rethrow(...)" only so the method visibly ends in a throw.
    throw (E) thrown;
  }
}

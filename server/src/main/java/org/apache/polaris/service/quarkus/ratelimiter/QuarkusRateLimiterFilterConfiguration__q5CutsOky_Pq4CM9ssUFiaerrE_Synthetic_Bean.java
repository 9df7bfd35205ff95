/*
 * Supplies the rate limiter filter configuration to the ArC container as a synthetic bean,
 * produced by ConfigMappingCreator under the "polaris.rate-limiter.filter" prefix. The constructor
 * resolves the bean types and the creator params once. Each create builds a fresh synthetic
 * context from ctx, those params and an injection point, then asks the creator for the instance.
 * get adds the result to the parent context only when dependents were created, and identity
 * follows the identifier string alone.
 */
package org.apache.polaris.service.quarkus.ratelimiter;

import io.quarkus.arc.BeanCreator;
import io.quarkus.arc.InjectableBean;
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

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class QuarkusRateLimiterFilterConfiguration__q5CutsOky_Pq4CM9ssUFiaerrE_Synthetic_Bean
    implements InjectableBean, Supplier {
  /**
   * Holds the mapping interface and Object; these are the types the container may match against
   * injection points.
   */
  private final Set types;
  private final Supplier injectProviderSupplier;
  /**
   * Read-only after construction; holds "prefix" and the mapping "type", which the creator reads
   * from the synthetic context.
   */
  private final Map params;

  public QuarkusRateLimiterFilterConfiguration__q5CutsOky_Pq4CM9ssUFiaerrE_Synthetic_Bean() {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      InjectionPointProvider provider = new InjectionPointProvider();
      injectProviderSupplier = new FixedValueSupplier(provider);
      // Passing false for initialize resolves the class without running its static initializers.
      Object[] typeArray = new Object[] {Class.forName(
                "org.apache.polaris.service.quarkus.ratelimiter.QuarkusRateLimiterFilterConfiguration",
                false, cl), Object.class};
      types = Sets.of(typeArray);
      Map m = new HashMap<>();
      m.put("prefix", "polaris.rate-limiter.filter");
      Class<?> type = Class.forName(
          "org.apache.polaris.service.quarkus.ratelimiter.QuarkusRateLimiterFilterConfiguration",
          false, Thread.currentThread().getContextClassLoader());
      m.put("type", type);
      params = (Map) m;
    } catch (Throwable e) {
      // Rethrows the exact throwable; the generic sneakyThrow trick lets checked exceptions escape
      // without a throws clause.
      throw sneakyThrow(e);
    }
  }

  public String getIdentifier() {
    return "-q5CutsOky-Pq4CM9ssUFiaerrE";
  }

  public Object get() {
    return this;
  }

  private QuarkusRateLimiterFilterConfiguration doCreate(CreationalContext ctx) {
    try {
      // Maps each synthetic injection point key to its resolved object; here it holds just one
      // entry, for InjectionPoint.
      Map fp = new HashMap<>();
      ClassLoader cl = Thread.currentThread().getContextClassLoader();

      try {
        Class<?> ipCls = Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, cl);
        SyntheticCreationalContextImpl.TypeAndQualifiers key =
            new SyntheticCreationalContextImpl.TypeAndQualifiers((Type) ipCls, (java.lang.annotation.Annotation[]) null);
        Object p = this.injectProviderSupplier.get();
        CreationalContextImpl<?> injectCreationalContext =
            CreationalContextImpl.child((InjectableReferenceProvider) p, ctx);
        Object ip = ((InjectableReferenceProvider) p).get(injectCreationalContext);
        fp.put(key, ip);
      } catch (RuntimeException e) {
        // Adds the bean identifier to runtime failures from resolving the injection point; the
        // outer catch rethrows this as it is.
        throw new RuntimeException(
            "Error injecting synthetic injection point of bean: -q5CutsOky-Pq4CM9ssUFiaerrE",
            e);
      }

      SyntheticCreationalContextImpl syntheticContext =
          new SyntheticCreationalContextImpl(ctx, this.params, fp);

      try {
        return this.createSynthetic(syntheticContext);
      } catch (Exception e) {
        StringBuilder builder = (new StringBuilder()).append("Error creating synthetic bean [");
        builder.append("-q5CutsOky-Pq4CM9ssUFiaerrE").append("]: ");
        builder.append(e.toString());
        String msg = builder.toString();
        // Any exception from the creator becomes a CreationException whose message names the bean
        // and the cause.
        throw new CreationException(msg, e);
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  private QuarkusRateLimiterFilterConfiguration createSynthetic(SyntheticCreationalContext creationalContext) {
    BeanCreator creator = (BeanCreator) new ConfigMappingCreator();
    return (QuarkusRateLimiterFilterConfiguration) creator.create(creationalContext);
  }

  public QuarkusRateLimiterFilterConfiguration create(CreationalContext ctx) {
    try {
      return this.doCreate(ctx);
    } catch (Exception e) {
      // Unchecked exceptions propagate unchanged; anything else is wrapped in a CreationException.
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      }

      throw new CreationException(e);
    }
  }

  public QuarkusRateLimiterFilterConfiguration get(CreationalContext ctx) {
    QuarkusRateLimiterFilterConfiguration ret = this.create(ctx);
    // The cast requires ctx to be a CreationalContextImpl. When create produced dependent
    // instances, the result is registered with the parent so those dependents are released with
    // it.
    if (!((CreationalContextImpl) ctx).hasDependentInstances()) {
      return ret;
    } else {
      CreationalContextImpl.addDependencyToParent(this, ret, ctx);
      return ret;
    }
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getBeanClass() {
    return QuarkusRateLimiterFilterConfiguration.class;
  }

  public Class getImplementationClass() {
    return QuarkusRateLimiterFilterConfiguration.class;
  }

  public io.quarkus.arc.InjectableBean.Kind getKind() {
    return Kind.SYNTHETIC;
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o != null) {
      if (o instanceof InjectableBean) {
        // Two beans match when their identifiers match; the concrete class is not compared.
        return "-q5CutsOky-Pq4CM9ssUFiaerrE".equals(((InjectableBean) o).getIdentifier());
      } else {
        return false;
      }
    } else {
      return false;
    }
  }

  public int hashCode() {
    // A constant hash shared by all instances of this class.
    return 902848887;
  }

  public String toString() {
    return Beans.toString(this);
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
    // With T erased, the throw re-raises e unchanged, checked or unchecked.
    throw (T) e;
  }

}

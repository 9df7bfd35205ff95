/*
 * Builds the persistence configuration object on demand for the ArC container as a synthetic bean
 * whose instance comes from ConfigMappingCreator. The constructor fixes the bean types and a
 * params map that holds the config prefix and the mapped type. create passes an injection point
 * and those params to the creator through a SyntheticCreationalContextImpl. get wraps create and
 * registers the result with the parent context when dependent instances exist, while equals and
 * hashCode depend only on the bean identifier string.
 */
package org.apache.polaris.service.quarkus.persistence;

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

public class QuarkusPersistenceConfiguration_stHRO0D6mIlGi1XmzG0P8ZdPI80_Synthetic_Bean
    implements InjectableBean, Supplier {
  /**
   * Bean types reported by getTypes: the mapping interface and Object.
   */
  private final Set types;
  /**
   * Returns the single InjectionPointProvider built in the constructor on every call.
   */
  private final Supplier injectProviderSupplier;
  /**
   * Holds "prefix" and "type", passed unchanged to each synthetic context so the creator knows
   * which mapping to build and under which key prefix.
   */
  private final Map params;

  public QuarkusPersistenceConfiguration_stHRO0D6mIlGi1XmzG0P8ZdPI80_Synthetic_Bean() {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      InjectionPointProvider provider = new InjectionPointProvider();
      injectProviderSupplier = new FixedValueSupplier(provider);
      // Loads the class through the context class loader with initialize set to false, so no
      // static initializer runs here.
      Object[] typeArray = new Object[] {Class.forName(
                "org.apache.polaris.service.quarkus.persistence.QuarkusPersistenceConfiguration",
                false, cl), Object.class};
      types = Sets.of(typeArray);
      Map m = new HashMap<>();
      m.put("prefix", "polaris.persistence");
      Class<?> type = Class.forName(
          "org.apache.polaris.service.quarkus.persistence.QuarkusPersistenceConfiguration",
          false, Thread.currentThread().getContextClassLoader());
      m.put("type", type);
      params = (Map) m;
    } catch (Throwable e) {
      // Any failure, including ClassNotFoundException, is rethrown as it is; sneakyThrow lets a
      // checked exception leave a constructor that declares none.
      throw sneakyThrow(e);
    }
  }

  public String getIdentifier() {
    return "stHRO0D6mIlGi1XmzG0P8ZdPI80";
  }

  public Object get() {
    return this;
  }

  private QuarkusPersistenceConfiguration doCreate(CreationalContext ctx) {
    try {
      Map fp = new HashMap<>();
      ClassLoader cl = Thread.currentThread().getContextClassLoader();

      try {
        Class<?> ipCls = Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, cl);
        // The key is the InjectionPoint type with no qualifiers, which is how the synthetic
        // context finds this object when the creator asks for it.
        SyntheticCreationalContextImpl.TypeAndQualifiers key =
            new SyntheticCreationalContextImpl.TypeAndQualifiers((Type) ipCls, (java.lang.annotation.Annotation[]) null);
        Object p = this.injectProviderSupplier.get();
        // A child context ties the injection point's lifecycle to ctx.
        CreationalContextImpl<?> injectCreationalContext =
            CreationalContextImpl.child((InjectableReferenceProvider) p, ctx);
        Object ip = ((InjectableReferenceProvider) p).get(injectCreationalContext);
        fp.put(key, ip);
      } catch (RuntimeException e) {
        // Only a RuntimeException is wrapped here, with the bean identifier added to the message;
        // checked throwables reach the outer catch untouched.
        throw new RuntimeException(
            "Error injecting synthetic injection point of bean: stHRO0D6mIlGi1XmzG0P8ZdPI80",
            e);
      }

      SyntheticCreationalContextImpl syntheticContext =
          new SyntheticCreationalContextImpl(ctx, this.params, fp);

      try {
        return this.createSynthetic(syntheticContext);
      } catch (Exception e) {
        StringBuilder builder = (new StringBuilder()).append("Error creating synthetic bean [");
        builder.append("stHRO0D6mIlGi1XmzG0P8ZdPI80").append("]: ");
        builder.append(e.toString());
        String msg = builder.toString();
        // The CreationException keeps the cause and puts both the bean identifier and the cause's
        // toString in its message.
        throw new CreationException(msg, e);
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  private QuarkusPersistenceConfiguration createSynthetic(SyntheticCreationalContext creationalContext) {
    BeanCreator creator = (BeanCreator) new ConfigMappingCreator();
    return (QuarkusPersistenceConfiguration) creator.create(creationalContext);
  }

  public QuarkusPersistenceConfiguration create(CreationalContext ctx) {
    try {
      return this.doCreate(ctx);
    } catch (Exception e) {
      // A RuntimeException, CreationException included, passes through unchanged; only a checked
      // exception, which sneakyThrow in doCreate lets through, is wrapped.
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      }

      throw new CreationException(e);
    }
  }

  public QuarkusPersistenceConfiguration get(CreationalContext ctx) {
    QuarkusPersistenceConfiguration ret = this.create(ctx);
    // Assumes ctx is a CreationalContextImpl, because the cast fails otherwise. The instance is
    // attached to the parent only when dependents were created during create, so they can be
    // destroyed along with it.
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
    return QuarkusPersistenceConfiguration.class;
  }

  public Class getImplementationClass() {
    return QuarkusPersistenceConfiguration.class;
  }

  public io.quarkus.arc.InjectableBean.Kind getKind() {
    return Kind.SYNTHETIC;
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o != null) {
      if (o instanceof InjectableBean) {
        // Equality rests only on the identifier, so any InjectableBean that reports the same
        // identifier counts as equal whatever its class.
        return "stHRO0D6mIlGi1XmzG0P8ZdPI80".equals(((InjectableBean) o).getIdentifier());
      } else {
        return false;
      }
    } else {
      return false;
    }
  }

  public int hashCode() {
    // A fixed constant, so every instance of this class has the same hash.
    return -1985439372;
  }

  public String toString() {
    return Beans.toString(this);
  }

  /**
   * Erasure makes the cast to T a no-op, so the original throwable, checked or not, is thrown
   * without wrapping; the return type only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
    throw (T) e;
  }

}

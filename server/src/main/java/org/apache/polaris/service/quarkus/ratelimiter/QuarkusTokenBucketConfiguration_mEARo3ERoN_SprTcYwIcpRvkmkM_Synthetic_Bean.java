/*
 * Registers QuarkusTokenBucketConfiguration as a synthetic injectable bean whose instance comes
 * from a ConfigMappingCreator. The constructor resolves the bean's types and fixes two creation
 * parameters: the prefix "polaris.rate-limiter.token-bucket" and the mapping class. Each
 * get(context) call runs create, then doCreate. doCreate gathers an InjectionPoint reference into
 * a SyntheticCreationalContextImpl along with those parameters, and createSynthetic passes that
 * context to the creator. Checked failures surface as CreationException, and unchecked ones
 * propagate as thrown through rethrow.
 */
package org.apache.polaris.service.quarkus.ratelimiter;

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

public class QuarkusTokenBucketConfiguration_mEARo3ERoN_SprTcYwIcpRvkmkM_Synthetic_Bean
    implements InjectableBean<QuarkusTokenBucketConfiguration>, Supplier {
  /**
   * Types under which the bean can be looked up: TokenBucketConfiguration,
   * QuarkusTokenBucketConfiguration and Object.
   */
  private final Set<Type> types;
  /**
   * Returns the same InjectionPointProvider, built once in the constructor, on every get().
   */
  private final Supplier<Object> injectProviderSupplier;
  /**
   * Built once and handed unchanged to every synthetic creation context, so all creations share
   * one map.
   */
  private final Map<String, Object> params;

  public QuarkusTokenBucketConfiguration_mEARo3ERoN_SprTcYwIcpRvkmkM_Synthetic_Bean() {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      InjectionPointProvider injectionPointProvider = new InjectionPointProvider();
      this.injectProviderSupplier = new FixedValueSupplier(injectionPointProvider);
      // Passing false to Class.forName loads the classes without running their static
      // initializers. A missing class throws, and the catch below rethrows it unchanged.
      this.types =
          Sets.of(
              Class.forName("org.apache.polaris.service.ratelimiter.TokenBucketConfiguration", false, cl),
              Class.forName(
                  "org.apache.polaris.service.quarkus.ratelimiter.QuarkusTokenBucketConfiguration",
                  false,
                  cl),
              Object.class);
      java.util.HashMap paramsMap = new java.util.HashMap();
      paramsMap.put("prefix", "polaris.rate-limiter.token-bucket");
      Class configClass =
          Class.forName(
              "org.apache.polaris.service.quarkus.ratelimiter.QuarkusTokenBucketConfiguration",
              false,
              Thread.currentThread().getContextClassLoader());
      paramsMap.put("type", configClass);
      this.params = paramsMap;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public String getIdentifier() {
    return "mEARo3ERoN-SprTcYwIcpRvkmkM";
  }

  /**
   * Used as a Supplier, the bean yields itself.
   */
  public Object get() {
    return this;
  }

  private QuarkusTokenBucketConfiguration doCreate(CreationalContext context) {
    try {
      // Keyed by type and qualifiers. Here it holds only one entry: InjectionPoint with null
      // qualifiers.
      Map injectedReferences = new HashMap();
      ClassLoader cl = Thread.currentThread().getContextClassLoader();

      try {
        Class injectionPointClass =
            Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, cl);
        SyntheticCreationalContextImpl.TypeAndQualifiers typeAndQualifiers =
            new SyntheticCreationalContextImpl.TypeAndQualifiers(injectionPointClass, null);
        InjectableReferenceProvider provider = (InjectableReferenceProvider) this.injectProviderSupplier.get();
        // The provider's reference is obtained inside a child of the caller's context, tied to
        // that parent.
        CreationalContextImpl<?> childContext = CreationalContextImpl.child(provider, context);
        Object reference = provider.get(childContext);
        injectedReferences.put(typeAndQualifiers, reference);
      } catch (RuntimeException e) {
        // Wraps any unchecked injection failure in a message naming the bean identifier, so the
        // failing bean can be found in a trace.
        throw new RuntimeException(
            "Error injecting synthetic injection point of bean: mEARo3ERoN-SprTcYwIcpRvkmkM",
            e);
      }

      Map creationParams = this.params;
      SyntheticCreationalContextImpl syntheticContext =
          new SyntheticCreationalContextImpl(context, creationParams, injectedReferences);

      try {
        return this.createSynthetic(syntheticContext);
      } catch (Exception e) {
        // The message uses e.toString(), so it carries the cause's class name as well as its text.
        String message = "Error creating synthetic bean [" + "mEARo3ERoN-SprTcYwIcpRvkmkM" + "]: " + e.toString();
        throw new CreationException(message, e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private QuarkusTokenBucketConfiguration createSynthetic(SyntheticCreationalContext context) {
    ConfigMappingCreator creator = new ConfigMappingCreator();
    return (QuarkusTokenBucketConfiguration) creator.create(context);
  }

  public QuarkusTokenBucketConfiguration create(CreationalContext context) {
    try {
      try {
        return this.doCreate(context);
      } catch (Exception e) {
        // Unchecked exceptions pass through unchanged. Checked ones are wrapped in a
        // CreationException.
        if (e instanceof RuntimeException) {
          throw (Throwable) e;
        } else {
          throw new CreationException(e);
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public QuarkusTokenBucketConfiguration get(CreationalContext context) {
    QuarkusTokenBucketConfiguration configuration = this.create(context);
    // The cast requires a CreationalContextImpl, and any other context type fails with
    // ClassCastException. The new configuration is registered with the parent only when the
    // context holds dependent instances.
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

  public Class getBeanClass() {
    return QuarkusTokenBucketConfiguration.class;
  }

  public Class getImplementationClass() {
    return QuarkusTokenBucketConfiguration.class;
  }

  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.SYNTHETIC;
  }

  /**
   * Equality depends only on the identifier. Any InjectableBean reporting the same identifier
   * counts as equal, whatever its class.
   */
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other != null) {
      if (other instanceof InjectableBean) {
        return "mEARo3ERoN-SprTcYwIcpRvkmkM".equals(((InjectableBean) other).getIdentifier());
      } else {
        return false;
      }
    } else {
      return false;
    }
  }

  /**
   * A fixed constant that does not depend on any instance state.
   */
  public int hashCode() {
    return -1097525968;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Throws any throwable without declaring it.
  private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
    // E is inferred as an unchecked type at each call site, so checked throwables escape without a
    // throws clause. The declared RuntimeException return type lets callers write "throw
    // rethrow(...)" and satisfy flow analysis.
    throw (E) thrown;
  }
}

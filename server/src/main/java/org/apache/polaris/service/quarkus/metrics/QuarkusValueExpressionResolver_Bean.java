/*
 * Registers QuarkusValueExpressionResolver as an application-scoped bean under
 * ValueExpressionResolver, its own class and Object. get(CreationalContext) hands out one lazily
 * built client proxy rather than an instance. The proxy asks the application context for the real
 * object, which comes from create and doCreate: construct the resolver, then fill its
 * metricsConfiguration field through a CurrentInjectionPointProvider that describes that field as
 * the current injection point. Beans compare equal by identifier.
 */
package org.apache.polaris.service.quarkus.metrics;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.literal.InjectLiteral;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class QuarkusValueExpressionResolver_Bean implements InjectableBean, Supplier {
  private final Set types;
  /**
   * Volatile so a proxy published by one thread is seen fully built by others; a race may build
   * more than one proxy, and every one of them resolves this same bean by identifier.
   */
  private volatile QuarkusValueExpressionResolver_ClientProxy proxy;
  private final Supplier injectProviderSupplier1;

  private QuarkusValueExpressionResolver_ClientProxy proxy() {
    QuarkusValueExpressionResolver_ClientProxy proxy = this.proxy;
    if (proxy == null) {
      // The proxy finds this bean in the container by the identifier, which must match
      // getIdentifier.
      proxy = new QuarkusValueExpressionResolver_ClientProxy("o557xpsTazVOV-7NJaRAK3e18IM");
      this.proxy = proxy;
    }

    return proxy;
  }

  public QuarkusValueExpressionResolver_Bean(Supplier injectionPointSupplier) {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      // Default qualifiers make the injection point match the unqualified
      // QuarkusMetricsConfiguration bean.
      Set defaultQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      HashSet annotations = new HashSet();
      InjectLiteral injectLiteral = InjectLiteral.INSTANCE;
      annotations.add(injectLiteral);
      // Looked up by name, so renaming the field means changing this string; the Field describes
      // the injection point handed to the config bean.
      Field field = Reflections.findField(QuarkusValueExpressionResolver.class, "metricsConfiguration");
      Class configClass =
          Class.forName(
              "org.apache.polaris.service.quarkus.metrics.QuarkusMetricsConfiguration",
              false,
              contextClassLoader);
      this.injectProviderSupplier1 =
          new FixedValueSupplier(
              new CurrentInjectionPointProvider(
                  this,
                  injectionPointSupplier,
                  configClass,
                  defaultQualifiers,
                  annotations,
                  field,
                  -1,
                  false));
      this.types =
          Sets.of(
              Class.forName(
                  "io.micrometer.common.annotation.ValueExpressionResolver",
                  false,
                  contextClassLoader),
              Class.forName(
                  "org.apache.polaris.service.quarkus.metrics.QuarkusValueExpressionResolver",
                  false,
                  contextClassLoader),
              Object.class);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public String getIdentifier() {
    return "o557xpsTazVOV-7NJaRAK3e18IM";
  }

  public Object get() {
    return this;
  }

  private QuarkusValueExpressionResolver doCreate(CreationalContext context) {
    try {
      // Built with the no-arg constructor and then filled by direct field assignment, so
      // metricsConfiguration must be reachable from this package.
      QuarkusValueExpressionResolver resolver = new QuarkusValueExpressionResolver();

      Object provider;
      try {
        // Objects created for this injection are recorded in a child of the given context, tying
        // their lifecycle to the resolver.
        CreationalContextImpl childContext =
            CreationalContextImpl.child(
                (InjectableReferenceProvider) (provider = this.injectProviderSupplier1.get()), context);
        resolver.metricsConfiguration =
            (QuarkusMetricsConfiguration) ((InjectableReferenceProvider) provider).get(childContext);
        return resolver;
      } catch (RuntimeException e) {
        // The message names the field's type and the field itself, so a failed config lookup
        // points at this injection.
        throw new RuntimeException(
            "Error injecting org.apache.polaris.service.quarkus.metrics.QuarkusMetricsConfiguration org.apache.polaris.service.quarkus.metrics.QuarkusValueExpressionResolver.metricsConfiguration",
            e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public QuarkusValueExpressionResolver create(CreationalContext context) {
    try {
      try {
        return this.doCreate(context);
      } catch (Exception e) {
        // Runtime exceptions propagate unchanged; checked ones become CreationException.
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

  public QuarkusValueExpressionResolver get(CreationalContext context) {
    // Returns the same proxy on every call and ignores the context; the real instance is created
    // only when the proxy is first used.
    return this.proxy();
  }

  public Set getTypes() {
    return this.types;
  }

  /**
   * The proxy uses this scope to pick the context that holds the shared instance.
   */
  public Class getScope() {
    return ApplicationScoped.class;
  }

  public Class getBeanClass() {
    return QuarkusValueExpressionResolver.class;
  }

  /**
   * Always false, so this bean is never filtered out of resolution.
   */
  public boolean isSuppressed() {
    return false;
  }

  /**
   * Any InjectableBean with the same identifier counts as equal, whatever its class.
   */
  public boolean equals(Object other) {
    if (this != other) {
      if (other != null) {
        return other instanceof InjectableBean
            ? "o557xpsTazVOV-7NJaRAK3e18IM".equals(((InjectableBean) other).getIdentifier())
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
    return 676750209;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Throws any throwable without declaring it.
  private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
    throw (E) thrown;
  }
}

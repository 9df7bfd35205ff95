/*
 * Registers RealmIdTagContributor as an application-scoped bean under its own class,
 * HttpServerMetricsTagsContributor and Object. get(CreationalContext) returns one lazily built
 * client proxy, and the application context obtains the real instance through create and doCreate.
 * doCreate constructs the contributor, then injects metricsConfiguration through a
 * CurrentInjectionPointProvider built here. After that it injects realmContextResolver through the
 * provider supplier the caller passes in. Either injection failing stops creation with a message
 * naming the field. Beans compare equal by identifier.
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

import org.apache.polaris.service.context.RealmContextResolver;

public class RealmIdTagContributor_Bean implements InjectableBean, Supplier {
  private final Set types;
  /**
   * Volatile so a proxy published by one thread is seen fully built by others; a race may build
   * more than one, and each resolves the same bean by identifier.
   */
  private volatile RealmIdTagContributor_ClientProxy proxy;
  private final Supplier injectProviderSupplier1;
  private final Supplier injectProviderSupplier2;

  private RealmIdTagContributor_ClientProxy proxy() {
    RealmIdTagContributor_ClientProxy proxy = this.proxy;
    if (proxy == null) {
      // The proxy finds this bean in the container by the identifier, which must match
      // getIdentifier.
      proxy = new RealmIdTagContributor_ClientProxy("ZuFkQt2mzxg5K9GwV2zXX2Gn4KM");
      this.proxy = proxy;
    }

    return proxy;
  }

  /**
   * injectionPointSupplier feeds the config injection point; injectProviderSupplier2 is kept as
   * given and must yield the provider for RealmContextResolver.
   */
  public RealmIdTagContributor_Bean(Supplier injectionPointSupplier, Supplier injectProviderSupplier2) {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      Set defaultQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      HashSet annotations = new HashSet();
      InjectLiteral injectLiteral = InjectLiteral.INSTANCE;
      annotations.add(injectLiteral);
      // Looked up by name, so renaming the field means changing this string; the Field describes
      // the injection point for the config bean.
      Field field = Reflections.findField(RealmIdTagContributor.class, "metricsConfiguration");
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
      // Unlike the config injection, no injection-point metadata is built here; the supplied
      // provider is used directly.
      this.injectProviderSupplier2 = injectProviderSupplier2;
      this.types =
          Sets.of(
              Class.forName(
                  "org.apache.polaris.service.quarkus.metrics.RealmIdTagContributor",
                  false,
                  contextClassLoader),
              Class.forName(
                  "io.quarkus.micrometer.runtime.HttpServerMetricsTagsContributor",
                  false,
                  contextClassLoader),
              Object.class);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public String getIdentifier() {
    return "ZuFkQt2mzxg5K9GwV2zXX2Gn4KM";
  }

  public Object get() {
    return this;
  }

  private RealmIdTagContributor doCreate(CreationalContext context) {
    try {
      // Built with the no-arg constructor and filled by direct field assignment, so both fields
      // must be reachable from this package.
      RealmIdTagContributor contributor = new RealmIdTagContributor();

      Object provider;
      try {
        // Each injection records its objects in its own child of the given context, tying their
        // lifecycle to the contributor.
        CreationalContextImpl childContext =
            CreationalContextImpl.child(
                (InjectableReferenceProvider) (provider = this.injectProviderSupplier1.get()), context);
        contributor.metricsConfiguration =
            (QuarkusMetricsConfiguration) ((InjectableReferenceProvider) provider).get(childContext);
      } catch (RuntimeException e) {
        // The message names the config field's type and the field itself; if this step fails,
        // realmContextResolver is never resolved.
        throw new RuntimeException(
            "Error injecting org.apache.polaris.service.quarkus.metrics.QuarkusMetricsConfiguration org.apache.polaris.service.quarkus.metrics.RealmIdTagContributor.metricsConfiguration",
            e);
      }

      try {
        // Runs only after the config injection succeeded, reusing the provider variable for the
        // second supplier.
        CreationalContextImpl childContext =
            CreationalContextImpl.child(
                (InjectableReferenceProvider) (provider = this.injectProviderSupplier2.get()), context);
        contributor.realmContextResolver =
            (RealmContextResolver) ((InjectableReferenceProvider) provider).get(childContext);
      } catch (RuntimeException e) {
        // The message names the resolver field's type and the field itself, so a failed lookup
        // points at this injection.
        throw new RuntimeException(
            "Error injecting org.apache.polaris.service.context.RealmContextResolver org.apache.polaris.service.quarkus.metrics.RealmIdTagContributor.realmContextResolver",
            e);
      }

      return contributor;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public RealmIdTagContributor create(CreationalContext context) {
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

  public RealmIdTagContributor get(CreationalContext context) {
    // Returns the same proxy on every call and ignores the context; the real contributor is
    // created only when the proxy is first used.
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
    return RealmIdTagContributor.class;
  }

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
            ? "ZuFkQt2mzxg5K9GwV2zXX2Gn4KM".equals(((InjectableBean) other).getIdentifier())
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
    return 1161293267;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Throws any throwable without declaring it.
  private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
    throw (E) thrown;
  }
}

/*
 * Describes the application-scoped QuarkusLoggingMDCFilter, registered as a
 * ContainerRequestFilter, to the container. The constructor prepares an injection-point provider
 * for the filter's loggingConfiguration field. create builds a new filter and assigns that field
 * from the provider. get never hands out a filter directly: it returns one lazily made client
 * proxy that resolves the real instance from the application context, so callers share it.
 */
package org.apache.polaris.service.quarkus.logging;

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

public class QuarkusLoggingMDCFilter_Bean implements InjectableBean, Supplier {
  private final Set types;
  /**
   * Volatile so a proxy published by one thread is seen by others; threads racing may each build a
   * proxy, but all resolve the bean by the same identifier.
   */
  private volatile QuarkusLoggingMDCFilter_ClientProxy proxy;
  private final Supplier injectProviderSupplier;

  private QuarkusLoggingMDCFilter_ClientProxy proxy() {
    QuarkusLoggingMDCFilter_ClientProxy current;
    // The field is read once into current so the null check and the returned value are the same
    // reference.
    return (current = this.proxy) != null
        ? current
        : (this.proxy = new QuarkusLoggingMDCFilter_ClientProxy("3JFcufdMAkCCKlWnw2B3vVXojb8"));
  }

  public QuarkusLoggingMDCFilter_Bean(Supplier injectionPointSupplier) {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      // Default qualifiers, the @Inject literal and the reflected field describe the injection
      // point that the provider exposes while the configuration is being obtained for the filter.
      Set qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      HashSet annotations = new HashSet();
      annotations.add(InjectLiteral.INSTANCE);
      Field field = Reflections.findField(QuarkusLoggingMDCFilter.class, "loggingConfiguration");
      CurrentInjectionPointProvider provider =
          new CurrentInjectionPointProvider(
              this,
              injectionPointSupplier,
              Class.forName(QuarkusLoggingConfiguration.class.getName(), false, contextClassLoader),
              qualifiers,
              annotations,
              field,
              -1,
              false);
      this.injectProviderSupplier = new FixedValueSupplier(provider);
      // The filter is exposed by its request-filter interface, by Object and by its own class, so
      // lookups by any of the three match.
      this.types =
          Sets.of(
              Class.forName(
                  "jakarta.ws.rs.container.ContainerRequestFilter", false, contextClassLoader),
              Object.class,
              Class.forName(QuarkusLoggingMDCFilter.class.getName(), false, contextClassLoader));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  public String getIdentifier() {
    return "3JFcufdMAkCCKlWnw2B3vVXojb8";
  }

  public Object get() {
    return this;
  }

  private QuarkusLoggingMDCFilter doCreate(CreationalContext context) {
    // Built with the no-argument constructor, then filled by direct field assignment, so
    // loggingConfiguration must be reachable from this package.
    QuarkusLoggingMDCFilter filter = new QuarkusLoggingMDCFilter();

    try {
      InjectableReferenceProvider provider =
          (InjectableReferenceProvider) this.injectProviderSupplier.get();
      // The child context ties whatever the provider creates to this filter's creation.
      filter.loggingConfiguration =
          (QuarkusLoggingConfiguration) provider.get(CreationalContextImpl.child(provider, context));
    } catch (RuntimeException e) {
      // Wrapping names the target field, so a failed configuration lookup shows where it was
      // needed.
      throw new RuntimeException(
          "Error injecting org.apache.polaris.service.quarkus.logging.QuarkusLoggingConfiguration org.apache.polaris.service.quarkus.logging.QuarkusLoggingMDCFilter.loggingConfiguration",
          e);
    }

    return filter;
  }

  public QuarkusLoggingMDCFilter create(CreationalContext context) {
    try {
      return this.doCreate(context);
    } catch (Exception e) {
      // Only checked exceptions are wrapped; runtime exceptions pass through unchanged.
      if (!(e instanceof RuntimeException)) {
        throw new CreationException(e);
      } else {
        throw e;
      }
    }
  }

  public QuarkusLoggingMDCFilter get(CreationalContext context) {
    // The context argument is ignored; the real filter is obtained only when the proxy first
    // delegates to it.
    return (QuarkusLoggingMDCFilter) this.proxy();
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return ApplicationScoped.class;
  }

  public boolean hasPriority() {
    return true;
  }

  public int getPriority() {
    // Reported to the container as the bean's priority, since hasPriority returns true.
    return 901;
  }

  public Class getBeanClass() {
    return QuarkusLoggingMDCFilter.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other == null) {
      return false;
    } else {
      return !(other instanceof InjectableBean)
          ? false
          : "3JFcufdMAkCCKlWnw2B3vVXojb8".equals(((InjectableBean) other).getIdentifier());
    }
  }

  public int hashCode() {
    // A constant hash matches equals, which compares identifiers only.
    return -103784531;
  }

  public String toString() {
    return Beans.toString(this);
  }

  /** Rethrows the given throwable without having to declare checked exceptions. */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so any throwable, checked or not, propagates unchanged from the
    // constructor.
    throw (T) thrown;
  }
}

/*
 * Exposes the PolarisDiagnostics returned by QuarkusProducers.polarisDiagnostics as a Singleton
 * bean. No client proxy is involved. get asks the container's active Singleton context for the
 * instance, and that context calls create when it has none yet. create gets the declaring
 * QuarkusProducers instance, calls its producer method and destroys the producer instance before
 * returning the product.
 */
package org.apache.polaris.service.quarkus.config;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.PolarisDiagnostics;

public class QuarkusProducers_ProducerMethod_polarisDiagnostics_TqEKfNgOrCjZIytVskPtrqEm3kc_Bean implements InjectableBean, Supplier {
  private final Set types;
  /**
   * The only dependency: a supplier for the declaring QuarkusProducers bean, used by create and
   * getDeclaringBean.
   */
  private final Supplier declaringProviderSupplier;

  public QuarkusProducers_ProducerMethod_polarisDiagnostics_TqEKfNgOrCjZIytVskPtrqEm3kc_Bean(Supplier declaringProviderSupplier) {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      this.declaringProviderSupplier = declaringProviderSupplier;
      this.types = Sets.of(
          Class.forName("org.apache.polaris.core.PolarisDiagnostics", false, contextClassLoader),
          Object.class);
    } catch (ClassNotFoundException e) {
      throw rethrow(e);
    }
  }

  public String getIdentifier() {
    return "MWuw-xZjiqo8URt7pCdZtA-pIEo";
  }

  public Object get() {
    return this;
  }

  private PolarisDiagnostics doCreate(CreationalContext context) {
    // A separate context for the declaring instance, so destroying that instance affects nothing
    // tracked by the caller.
    CreationalContextImpl ownContext = new CreationalContextImpl(this);
    InjectableReferenceProvider declaringProviderBean =
        (InjectableReferenceProvider) declaringProviderSupplier.get();
    Object declaringProviderInstance = declaringProviderBean.get(ownContext);

    // The producer method takes no arguments, so no other dependencies are resolved.
    PolarisDiagnostics diagnostics =
        ((QuarkusProducers) declaringProviderInstance).polarisDiagnostics();

    ((InjectableBean) declaringProviderBean).destroy(declaringProviderInstance, ownContext);
    return diagnostics;
  }

  public PolarisDiagnostics create(CreationalContext context) {
    try {
      return doCreate(context);
    } catch (Exception e) {
      // Runtime exceptions pass through; checked ones become CreationException.
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      }
      throw new CreationException(e);
    }
  }

  /**
   * The Singleton context returns its existing instance or builds one through create, so repeated
   * calls yield the same object; the context argument is ignored and a fresh context for this bean
   * is passed instead.
   */
  public PolarisDiagnostics get(CreationalContext context) {
    ArcContainer container = Arc.container();
    CreationalContextImpl ownContext = new CreationalContextImpl(this);
    Context singletonContext = container.getActiveContext(Singleton.class);
    PolarisDiagnostics instance =
        (PolarisDiagnostics) singletonContext.get(this, ownContext);
    return instance;
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    // Singleton scope: one instance per container, handed out directly rather than through a
    // proxy.
    return Singleton.class;
  }

  public InjectableBean getDeclaringBean() {
    return (InjectableBean) declaringProviderSupplier.get();
  }

  public Class getBeanClass() {
    return QuarkusProducers.class;
  }

  public Class getImplementationClass() {
    return PolarisDiagnostics.class;
  }

  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.PRODUCER_METHOD;
  }

  public boolean isSuppressed() {
    return false;
  }

  public boolean equals(Object o) {
    // Any InjectableBean with the same identifier string is treated as this bean.
    return this != o
        ? (o != null
            ? (o instanceof InjectableBean
                ? "MWuw-xZjiqo8URt7pCdZtA-pIEo".equals(((InjectableBean) o).getIdentifier())
                : false)
            : false)
        : true;
  }

  public int hashCode() {
    return 613899778;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows a checked exception without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

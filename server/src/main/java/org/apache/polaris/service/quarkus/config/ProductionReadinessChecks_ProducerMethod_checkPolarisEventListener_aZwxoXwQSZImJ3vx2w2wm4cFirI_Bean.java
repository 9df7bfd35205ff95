/*
 * Lets ArC produce a ProductionReadinessCheck by calling checkPolarisEventListener on the
 * ProductionReadinessChecks bean with the PolarisEventListener bean. Two suppliers given to the
 * constructor supply the declaring bean's provider and the listener's provider when a check is
 * built. create unwraps the declaring instance, resolves the listener in a child of the caller's
 * context and invokes the producer, turning checked failures into CreationException.
 * get(CreationalContext) adds the result to the parent's dependents when needed, and equals and
 * hashCode rely on a fixed identifier.
 */
package org.apache.polaris.service.quarkus.config;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.config.ProductionReadinessCheck;
import org.apache.polaris.service.events.PolarisEventListener;

public class ProductionReadinessChecks_ProducerMethod_checkPolarisEventListener_aZwxoXwQSZImJ3vx2w2wm4cFirI_Bean
    implements InjectableBean, Supplier {

  private final Set types;
  private final Supplier declaringProviderSupplier;
  /**
   * Provider source for the PolarisEventListener argument, used only in doCreate.
   */
  private final Supplier polarisEventListenerSupplier;

  public ProductionReadinessChecks_ProducerMethod_checkPolarisEventListener_aZwxoXwQSZImJ3vx2w2wm4cFirI_Bean(
      Supplier declaringProviderSupplier,
      Supplier polarisEventListenerSupplier) {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      this.declaringProviderSupplier = declaringProviderSupplier;
      this.polarisEventListenerSupplier = polarisEventListenerSupplier;
      // The bean types depend on ProductionReadinessCheck being loadable from the context class
      // loader at construction time.
      this.types = Sets.of(Object.class, Class.forName("org.apache.polaris.core.config.ProductionReadinessCheck", false, contextClassLoader));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public String getIdentifier() {
    // Must match the string compared in equals, since equality rests on it.
    return "s5WOkdl0G2RDVNbcAb-0MF6JaGI";
  }

  public Object get() {
    return this;
  }

  private ProductionReadinessCheck doCreate(CreationalContext creationalContext) {
    // The declaring bean is resolved through its client proxy and then unwrapped, so
    // checkPolarisEventListener runs on the underlying ProductionReadinessChecks.
    Object declaringProviderInstance = ((ClientProxy) ((InjectableReferenceProvider) declaringProviderSupplier.get())
            .get(new CreationalContextImpl(this)))
            .arc_contextualInstance();
    Object polarisEventListenerProvider = polarisEventListenerSupplier.get();
    // The listener is looked up in a child context, so a dependent listener instance belongs to
    // the caller's context.
    Object polarisEventListenerInstance = ((InjectableReferenceProvider) polarisEventListenerProvider)
            .get(CreationalContextImpl.child((InjectableReferenceProvider) polarisEventListenerProvider, creationalContext));
    return ((ProductionReadinessChecks) declaringProviderInstance)
            .checkPolarisEventListener((PolarisEventListener) polarisEventListenerInstance);
  }

  @Override
  public ProductionReadinessCheck create(CreationalContext creationalContext) {
    try {
        return doCreate(creationalContext);
    } catch (Exception e) {
        throw e instanceof RuntimeException ? (RuntimeException) e : new CreationException(e);
    }
  }

  public ProductionReadinessCheck get(CreationalContext creationalContext) {
    ProductionReadinessCheck instance = this.create(creationalContext);
    // When the caller's context has dependent instances, the new check is recorded as one of them
    // as well.
    if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
      CreationalContextImpl.addDependencyToParent((InjectableBean) this, instance, creationalContext);
    }
    return instance;
  }

  public Set getTypes() {
    return this.types;
  }

  public InjectableBean getDeclaringBean() {
    return (InjectableBean) this.declaringProviderSupplier.get();
  }

  /**
   * Reports the class that declares the producer method, while getImplementationClass reports the
   * produced type.
   */
  public Class getBeanClass() {
    return ProductionReadinessChecks.class;
  }

  public Class getImplementationClass() {
    return ProductionReadinessCheck.class;
  }

  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.PRODUCER_METHOD;
  }

  public boolean isSuppressed() {
    // Never suppressed, so this bean always stays eligible for resolution.
    return false;
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj != null) {
        if (obj instanceof InjectableBean) {
          return "s5WOkdl0G2RDVNbcAb-0MF6JaGI".equals(((InjectableBean) obj).getIdentifier());
        }

        return false;
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  public int hashCode() {
    return -647015451;
  }

  public String toString() {
    // Text form comes from ArC's Beans helper.
    return Beans.toString(this);
  }

  // Rethrows any throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

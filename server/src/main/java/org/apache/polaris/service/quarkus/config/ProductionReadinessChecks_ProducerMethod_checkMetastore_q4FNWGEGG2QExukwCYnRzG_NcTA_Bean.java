/*
 * Registers the checkMetastore producer method of ProductionReadinessChecks with ArC, producing a
 * ProductionReadinessCheck from a MetaStoreManagerFactory. Construction just keeps suppliers for
 * the declaring bean's provider and the factory's provider. On create, the declaring
 * ProductionReadinessChecks instance is taken from behind its client proxy, the factory is
 * resolved in a child context, and the check is built. get(CreationalContext) calls create and
 * links the result to the parent context when that context has dependents.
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
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;

public class ProductionReadinessChecks_ProducerMethod_checkMetastore_q4FNWGEGG2QExukwCYnRzG_NcTA_Bean
    implements InjectableBean, Supplier {

  private final Set types;
  private final Supplier declaringProviderSupplier;
  /**
   * Yields the MetaStoreManagerFactory provider; it is read only when a check is created.
   */
  private final Supplier metaStoreManagerFactorySupplier;

  public ProductionReadinessChecks_ProducerMethod_checkMetastore_q4FNWGEGG2QExukwCYnRzG_NcTA_Bean(
      Supplier declaringProviderSupplier,
      Supplier metaStoreManagerFactorySupplier) {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      this.declaringProviderSupplier = declaringProviderSupplier;
      this.metaStoreManagerFactorySupplier = metaStoreManagerFactorySupplier;
      // The class is loaded without initialization, and any failure is rethrown without a throws
      // clause.
      this.types = Sets.of(Object.class, Class.forName("org.apache.polaris.core.config.ProductionReadinessCheck", false, contextClassLoader));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public String getIdentifier() {
    return "yLWjJ2w0Z1gtuij7uCHeqSeLvLo";
  }

  public Object get() {
    // The bean is its own Supplier, so callers holding a Supplier get this same object back.
    return this;
  }

  private ProductionReadinessCheck doCreate(CreationalContext creationalContext) {
    // A new context bound to this bean is used for the declaring lookup, and
    // arc_contextualInstance strips the proxy before the producer method is called.
    Object declaringProviderInstance = ((ClientProxy) ((InjectableReferenceProvider) declaringProviderSupplier.get())
            .get(new CreationalContextImpl(this)))
            .arc_contextualInstance();
    Object metaStoreManagerFactoryProvider = metaStoreManagerFactorySupplier.get();
    // Resolving in a child of the caller's context ties any dependent factory instance to that
    // caller.
    Object metaStoreManagerFactoryInstance = ((InjectableReferenceProvider) metaStoreManagerFactoryProvider)
            .get(CreationalContextImpl.child((InjectableReferenceProvider) metaStoreManagerFactoryProvider, creationalContext));
    return ((ProductionReadinessChecks) declaringProviderInstance)
            .checkMetastore((MetaStoreManagerFactory) metaStoreManagerFactoryInstance);
  }

  @Override
  public ProductionReadinessCheck create(CreationalContext creationalContext) {
    try {
        return doCreate(creationalContext);
    } catch (Exception e) {
        // A RuntimeException is rethrown as is; only checked exceptions are wrapped in
        // CreationException.
        throw e instanceof RuntimeException ? (RuntimeException) e : new CreationException(e);
    }
  }

  public ProductionReadinessCheck get(CreationalContext creationalContext) {
    ProductionReadinessCheck instance = this.create(creationalContext);
    if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
      CreationalContextImpl.addDependencyToParent((InjectableBean) this, instance, creationalContext);
    }
    return instance;
  }

  public Set getTypes() {
    return this.types;
  }

  public InjectableBean getDeclaringBean() {
    // The supplier is called on each request, so the declaring bean is never cached here.
    return (InjectableBean) this.declaringProviderSupplier.get();
  }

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
    return false;
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj != null) {
        if (obj instanceof InjectableBean) {
          // Two beans are equal when their identifiers match; the identifier string must stay the
          // same as the one getIdentifier returns.
          return "yLWjJ2w0Z1gtuij7uCHeqSeLvLo".equals(((InjectableBean) obj).getIdentifier());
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
    return 964963385;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Because the cast to T is unchecked, the call site infers T as RuntimeException and the
    // original checked throwable escapes unchanged; the RuntimeException return type only lets
    // callers write throw.
    throw (T) thrown;
  }
}

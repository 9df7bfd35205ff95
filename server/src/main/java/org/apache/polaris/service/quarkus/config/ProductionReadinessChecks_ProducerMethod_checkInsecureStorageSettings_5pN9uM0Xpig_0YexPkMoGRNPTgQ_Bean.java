/*
 * Exposes the checkInsecureStorageSettings producer method of ProductionReadinessChecks to ArC as
 * a bean of type ProductionReadinessCheck. The constructor only stores two suppliers, one for the
 * declaring bean's provider and one for the FeaturesConfiguration provider, and calls neither.
 * create unwraps the declaring instance from its client proxy, resolves FeaturesConfiguration in a
 * child of the caller's context and calls the producer; get(CreationalContext) wraps create and
 * records the result in that context. Equality and hashing rest on a fixed identifier rather than
 * on object identity.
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
import org.apache.polaris.service.config.FeaturesConfiguration;

public class ProductionReadinessChecks_ProducerMethod_checkInsecureStorageSettings_5pN9uM0Xpig_0YexPkMoGRNPTgQ_Bean
    implements InjectableBean, Supplier {

  /**
   * Bean types are Object and ProductionReadinessCheck; they are set once here and handed out by
   * getTypes.
   */
  private final Set types;
  private final Supplier declaringProviderSupplier;
  private final Supplier featuresConfigurationSupplier;

  public ProductionReadinessChecks_ProducerMethod_checkInsecureStorageSettings_5pN9uM0Xpig_0YexPkMoGRNPTgQ_Bean(
      Supplier declaringProviderSupplier,
      Supplier featuresConfigurationSupplier) {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      this.declaringProviderSupplier = declaringProviderSupplier;
      this.featuresConfigurationSupplier = featuresConfigurationSupplier;
      // Loading with initialize set to false through the thread's context class loader skips
      // static initializers; a ClassNotFoundException leaves the constructor unchecked through
      // rethrow.
      this.types = Sets.of(Object.class, Class.forName("org.apache.polaris.core.config.ProductionReadinessCheck", false, contextClassLoader));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public String getIdentifier() {
    return "RvkLeaJYUHFvUG2InoRCvecYtI4";
  }

  public Object get() {
    // Returning itself lets this bean be passed to other beans as a Supplier of its own provider.
    return this;
  }

  private ProductionReadinessCheck doCreate(CreationalContext creationalContext) {
    // The declaring bean gets a fresh context of its own rather than the caller's, and its proxy
    // is unwrapped so the producer runs on the real instance; a provider that returns no
    // ClientProxy fails here with ClassCastException.
    Object declaringProviderInstance = ((ClientProxy) ((InjectableReferenceProvider) declaringProviderSupplier.get())
            .get(new CreationalContextImpl(this)))
            .arc_contextualInstance();
    Object featuresConfigurationProvider = featuresConfigurationSupplier.get();
    // A child of the caller's context keeps any dependent FeaturesConfiguration instance owned by
    // that caller.
    Object featuresConfigurationInstance = ((InjectableReferenceProvider) featuresConfigurationProvider)
            .get(CreationalContextImpl.child((InjectableReferenceProvider) featuresConfigurationProvider, creationalContext));
    return ((ProductionReadinessChecks) declaringProviderInstance)
            .checkInsecureStorageSettings((FeaturesConfiguration) featuresConfigurationInstance);
  }

  @Override
  public ProductionReadinessCheck create(CreationalContext creationalContext) {
    try {
        return doCreate(creationalContext);
    } catch (Exception e) {
        // Unchecked exceptions pass through unchanged; a checked one, such as an IOException,
        // becomes a CreationException with it as the cause.
        throw e instanceof RuntimeException ? (RuntimeException) e : new CreationException(e);
    }
  }

  public ProductionReadinessCheck get(CreationalContext creationalContext) {
    ProductionReadinessCheck instance = this.create(creationalContext);
    // The product is recorded in the parent only when the context holds dependents; the cast
    // assumes an ArC CreationalContextImpl.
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
          // Any InjectableBean that reports the same identifier counts as equal, even when it is a
          // different object.
          return "RvkLeaJYUHFvUG2InoRCvecYtI4".equals(((InjectableBean) obj).getIdentifier());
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
    // A constant keeps hashCode consistent with the identifier-based equals.
    return 880070892;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

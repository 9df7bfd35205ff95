/*
 * Builds a ProductionReadinessCheck for ArC by calling checkRealmResolver on the
 * ProductionReadinessChecks bean with two arguments, the MicroProfile Config and the
 * RealmContextResolver. The constructor stores three suppliers: the declaring bean's provider,
 * then the Config provider, then the resolver provider. create unwraps the declaring instance from
 * its proxy, resolves Config and then the resolver, each in a child of the caller's context, and
 * passes both to the producer in that order. get(CreationalContext) wraps create and records the
 * product in the parent context, and identity comes from a fixed identifier.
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
import org.apache.polaris.service.context.RealmContextResolver;
import org.eclipse.microprofile.config.Config;

public class ProductionReadinessChecks_ProducerMethod_checkRealmResolver_CMNsipuBgP3fx6_7fbEe_lpDz_U_Bean
    implements InjectableBean, Supplier {

  private final Set types;
  private final Supplier declaringProviderSupplier;
  private final Supplier realmContextResolverSupplier;
  /**
   * Supplies the Config provider; it is resolved before the realm resolver during creation.
   */
  private final Supplier configSupplier;

  /**
   * Config comes before the resolver here, matching the argument order of checkRealmResolver;
   * swapping the two suppliers would fail the casts in doCreate.
   */
  public ProductionReadinessChecks_ProducerMethod_checkRealmResolver_CMNsipuBgP3fx6_7fbEe_lpDz_U_Bean(
      Supplier declaringProviderSupplier,
      Supplier configSupplier,
      Supplier realmContextResolverSupplier) {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      this.declaringProviderSupplier = declaringProviderSupplier;
      this.configSupplier = configSupplier;
      this.realmContextResolverSupplier = realmContextResolverSupplier;
      // Loading happens without initialization; a missing class surfaces unchecked through
      // rethrow.
      this.types = Sets.of(Object.class, Class.forName("org.apache.polaris.core.config.ProductionReadinessCheck", false, contextClassLoader));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public String getIdentifier() {
    return "tY9x1MrWfpbymTKgf71bWAPr8Dc";
  }

  public Object get() {
    return this;
  }

  private ProductionReadinessCheck doCreate(CreationalContext creationalContext) {
    // The declaring bean uses its own new context instead of the caller's, and the proxy is
    // removed so the producer method runs on the actual instance.
    Object declaringProviderInstance = ((ClientProxy) ((InjectableReferenceProvider) declaringProviderSupplier.get())
            .get(new CreationalContextImpl(this)))
            .arc_contextualInstance();
    Object configProvider = configSupplier.get();
    // Config is resolved first; if it throws, the resolver is never looked up.
    Object configInstance = ((InjectableReferenceProvider) configProvider)
            .get(CreationalContextImpl.child((InjectableReferenceProvider) configProvider, creationalContext));
    Object realmContextResolverProvider = realmContextResolverSupplier.get();
    // The resolver also gets a child of the caller's context, so both dependent arguments share
    // that caller as owner.
    Object realmContextResolverInstance = ((InjectableReferenceProvider) realmContextResolverProvider)
            .get(CreationalContextImpl.child((InjectableReferenceProvider) realmContextResolverProvider, creationalContext));
    // The casts assume the Config supplier yields a Config and the resolver supplier yields a
    // RealmContextResolver, otherwise a ClassCastException arises.
    return ((ProductionReadinessChecks) declaringProviderInstance)
            .checkRealmResolver((Config) configInstance, (RealmContextResolver) realmContextResolverInstance);
  }

  @Override
  public ProductionReadinessCheck create(CreationalContext creationalContext) {
    try {
        return doCreate(creationalContext);
    } catch (Exception e) {
        // Unchecked exceptions, including a ClassCastException from the casts above, propagate
        // unchanged; checked ones are wrapped in CreationException.
        throw e instanceof RuntimeException ? (RuntimeException) e : new CreationException(e);
    }
  }

  public ProductionReadinessCheck get(CreationalContext creationalContext) {
    ProductionReadinessCheck instance = this.create(creationalContext);
    // The cast requires an ArC CreationalContextImpl, and the product joins the parent only when
    // that context has dependents.
    if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
      CreationalContextImpl.addDependencyToParent((InjectableBean) this, instance, creationalContext);
    }
    return instance;
  }

  public Set getTypes() {
    return this.types;
  }

  public InjectableBean getDeclaringBean() {
    // Each call goes back to the supplier for the declaring bean.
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
          // Identity comes from the identifier, so two distinct instances that report it are
          // equal.
          return "tY9x1MrWfpbymTKgf71bWAPr8Dc".equals(((InjectableBean) obj).getIdentifier());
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
    // Constant so that equal beans always hash alike.
    return 1431301664;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast means the inferred T is RuntimeException, so any throwable, checked or
    // not, is thrown unchanged and the return is never reached.
    throw (T) thrown;
  }
}

/*
 * Registers a request-scoped producer-method bean for the PolarisMetaStoreManager returned by
 * QuarkusProducers.polarisMetaStoreManager. Its type set also lists PolarisCredentialVendor,
 * PolarisPolicyMappingManager, PolarisSecretsManager and PolarisGrantManager, so injection points
 * of any of those types resolve to this bean. get hands out one lazily created client proxy, while
 * create resolves the declaring bean, the RealmContext and the MetaStoreManagerFactory through the
 * constructor's suppliers, calls the producer and rejects a null result.
 */
package org.apache.polaris.service.quarkus.config;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;

import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.QuarkusProducers_ProducerMethod_polarisMetaStoreManager_2QgveElh41S2GrgpagbE0iTcmng_ClientProxy;

/**
 * ArC bean for the request-scoped {@link PolarisMetaStoreManager} produced by {@link
 * QuarkusProducers#polarisMetaStoreManager}.
 */
public class QuarkusProducers_ProducerMethod_polarisMetaStoreManager_2QgveElh41S2GrgpagbE0iTcmng_Bean
  implements InjectableBean,
    Supplier {

  /**
   * Six bean types, loaded in the constructor; changing this set changes which injection points
   * this bean satisfies.
   */
  private final Set types;

  /**
   * Volatile so every thread sees the proxy once it is published.
   */
  private volatile QuarkusProducers_ProducerMethod_polarisMetaStoreManager_2QgveElh41S2GrgpagbE0iTcmng_ClientProxy
      proxy;

  private final Supplier declaringProviderSupplier;
  private final Supplier factoryProviderSupplier;
  private final Supplier realmContextProviderSupplier;

  /**
   * Lazy creation without a lock: if two threads both find null, each builds and stores a proxy,
   * and both proxies carry the same identifier.
   */
  private QuarkusProducers_ProducerMethod_polarisMetaStoreManager_2QgveElh41S2GrgpagbE0iTcmng_ClientProxy proxy() {
    QuarkusProducers_ProducerMethod_polarisMetaStoreManager_2QgveElh41S2GrgpagbE0iTcmng_ClientProxy proxy =
        this.proxy;
    if (proxy == null) {
      proxy =
          new QuarkusProducers_ProducerMethod_polarisMetaStoreManager_2QgveElh41S2GrgpagbE0iTcmng_ClientProxy(
              "A2ZSpp31O23RI-B1k4s3lApodbY");
      this.proxy = proxy;
    }
    return proxy;
  }

  public QuarkusProducers_ProducerMethod_polarisMetaStoreManager_2QgveElh41S2GrgpagbE0iTcmng_Bean(
      Supplier declaringProviderSupplier,
      Supplier realmContextProviderSupplier,
      Supplier factoryProviderSupplier) {
    ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
    this.declaringProviderSupplier = declaringProviderSupplier;
    this.realmContextProviderSupplier = realmContextProviderSupplier;
    this.factoryProviderSupplier = factoryProviderSupplier;
    try {
      // Each name is loaded with initialize set to false. If any class is missing, Class.forName
      // throws and rethrow passes the failure up unchecked.
      this.types =
          Sets.of(
              Class.forName(
                  "org.apache.polaris.core.storage.PolarisCredentialVendor", false, classLoader),
              Class.forName(
                  "org.apache.polaris.core.policy.PolarisPolicyMappingManager", false, classLoader),
              Class.forName(
                  "org.apache.polaris.core.persistence.PolarisMetaStoreManager", false, classLoader),
              Class.forName(
                  "org.apache.polaris.core.auth.PolarisSecretsManager", false, classLoader),
              Object.class,
              Class.forName("org.apache.polaris.core.auth.PolarisGrantManager", false, classLoader));
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public String getIdentifier() {
    return "A2ZSpp31O23RI-B1k4s3lApodbY";
  }

  @Override
  public Object get() {
    return this;
  }

  /**
   * The declaring instance gets a separate creational context so it can be destroyed right after
   * the call. The realm context and factory use child contexts of the caller's context, tying
   * their dependents to the manager's lifetime.
   */
  private PolarisMetaStoreManager doCreate(CreationalContext creationalContext) {
    PolarisMetaStoreManager instance;
    CreationalContextImpl ctx = new CreationalContextImpl(this);

    InjectableReferenceProvider declaringProviderProvider = (InjectableReferenceProvider) this.declaringProviderSupplier.get();
    QuarkusProducers bean = (QuarkusProducers) declaringProviderProvider.get(ctx);
    InjectableReferenceProvider realmContextProvider = (InjectableReferenceProvider) this.realmContextProviderSupplier.get();
    CreationalContextImpl realmContextCtx = CreationalContextImpl.child(realmContextProvider, creationalContext);
    RealmContext realmContext = (RealmContext) realmContextProvider.get(realmContextCtx);
    InjectableReferenceProvider factoryProvider = (InjectableReferenceProvider) this.factoryProviderSupplier.get();
    CreationalContextImpl factoryCtx = CreationalContextImpl.child(factoryProvider, creationalContext);
    MetaStoreManagerFactory factory = (MetaStoreManagerFactory) factoryProvider.get(factoryCtx);
    instance = bean.polarisMetaStoreManager(realmContext, factory);
    // A null manager raises IllegalProductException before the destroy call runs, so the declaring
    // instance is released only when a manager is returned.
    if (instance != null) {
      ((InjectableBean) declaringProviderProvider).destroy(bean, ctx);
      return instance;
    } else {
      throw new IllegalProductException(
          "Normal scoped producer method may not return null: org.apache.polaris.service.quarkus.config.QuarkusProducers.polarisMetaStoreManager()");
    }
  }

  /**
   * Checked exceptions become CreationException; unchecked ones, including
   * IllegalProductException, propagate as they are.
   */
  @Override
  public PolarisMetaStoreManager create(CreationalContext creationalContext) {
    try {
      return this.doCreate(creationalContext);
    } catch (Exception e) {
      if (e instanceof RuntimeException) {
        throw e;
      } else {
        throw new CreationException(e);
      }
    }
  }

  /**
   * Always returns the shared proxy; calls on the proxy reach the instance created for the active
   * request.
   */
  @Override
  public PolarisMetaStoreManager get(CreationalContext creationalContext) {
    return this.proxy();
  }

  @Override
  public Set getTypes() {
    return types;
  }

  /**
   * Request scope is why get returns a proxy while create is kept for building the per-request
   * instance.
   */
  @Override
  public Class getScope() {
    return RequestScoped.class;
  }

  public InjectableBean getDeclaringBean() {
    return (InjectableBean) this.declaringProviderSupplier.get();
  }

  public Class getBeanClass() {
    return QuarkusProducers.class;
  }

  public Class getImplementationClass() {
    return PolarisMetaStoreManager.class;
  }

  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.PRODUCER_METHOD;
  }

  public boolean isSuppressed() {
    return false;
  }

  /**
   * Any InjectableBean reporting this identifier is equal, even a different object.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other == null) {
      return false;
    } else {
      return other instanceof InjectableBean
          && "A2ZSpp31O23RI-B1k4s3lApodbY".equals(((InjectableBean) other).getIdentifier());
    }
  }

  /**
   * Constant hash, consistent with identifier-based equals.
   */
  @Override
  public int hashCode() {
    return -1498810719;
  }

  @Override
  public String toString() {
    return Beans.toString(this);
  }

  /**
   * Throws the given Throwable unchecked; the declared return value exists only so callers can
   * write throw rethrow(e).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

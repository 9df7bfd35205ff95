/*
 * Registers with the ArC container a request-scoped producer-method bean whose product is the
 * PolarisEntityManager returned by QuarkusProducers.polarisEntityManager. Injection points receive
 * one lazily built client proxy from get, while create builds the real object when a request needs
 * it. create fetches the declaring QuarkusProducers instance, the RealmContext and the
 * RealmEntityManagerFactory through the three suppliers given to the constructor, calls the
 * producer, then releases the declaring instance. One identifier string ties together
 * getIdentifier, equals and the proxy.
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
import org.apache.polaris.core.persistence.PolarisEntityManager;
import org.apache.polaris.core.persistence.QuarkusProducers_ProducerMethod_polarisEntityManager_FVl0DKDQP7sMAQqnhm4Xt9ZfPBU_ClientProxy;
import org.apache.polaris.service.config.RealmEntityManagerFactory;

/**
 * ArC bean for the request-scoped {@link PolarisEntityManager} produced by {@link
 * QuarkusProducers#polarisEntityManager}.
 */
public class QuarkusProducers_ProducerMethod_polarisEntityManager_FVl0DKDQP7sMAQqnhm4Xt9ZfPBU_Bean
  implements InjectableBean,
    Supplier {

  /**
   * Bean types this bean can satisfy: PolarisEntityManager and Object, fixed in the constructor
   * and never changed.
   */
  private final Set types;

  /**
   * Volatile so that a proxy written by one thread is seen by others without a lock.
   */
  private volatile QuarkusProducers_ProducerMethod_polarisEntityManager_FVl0DKDQP7sMAQqnhm4Xt9ZfPBU_ClientProxy
      proxy;

  private final Supplier declaringProviderSupplier;
  private final Supplier factoryProviderSupplier;
  private final Supplier realmContextProviderSupplier;

  /**
   * Reads the field once into a local and builds the proxy only when it is still null. No lock is
   * taken, so concurrent first calls may each build a proxy, but every one carries the same
   * identifier.
   */
  private QuarkusProducers_ProducerMethod_polarisEntityManager_FVl0DKDQP7sMAQqnhm4Xt9ZfPBU_ClientProxy proxy() {
    QuarkusProducers_ProducerMethod_polarisEntityManager_FVl0DKDQP7sMAQqnhm4Xt9ZfPBU_ClientProxy proxy =
        this.proxy;
    if (proxy == null) {
      proxy = new QuarkusProducers_ProducerMethod_polarisEntityManager_FVl0DKDQP7sMAQqnhm4Xt9ZfPBU_ClientProxy(
          "jdRXVgW5BNR6Yurvwx7XLStjmQA");
      this.proxy = proxy;
    }
    return proxy;
  }

  public QuarkusProducers_ProducerMethod_polarisEntityManager_FVl0DKDQP7sMAQqnhm4Xt9ZfPBU_Bean(
      Supplier declaringProviderSupplier,
      Supplier realmContextProviderSupplier,
      Supplier factoryProviderSupplier) {
    // Class.forName with initialize set to false loads PolarisEntityManager through the context
    // class loader without running its static initializers.
    ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
    this.declaringProviderSupplier = declaringProviderSupplier;
    this.realmContextProviderSupplier = realmContextProviderSupplier;
    this.factoryProviderSupplier = factoryProviderSupplier;
    try {
      this.types =
          Sets.of(
              Class.forName("org.apache.polaris.core.persistence.PolarisEntityManager", false, classLoader),
              Object.class);
    } catch (Throwable e) {
      // Any failure, checked or not, leaves the constructor unchanged through rethrow.
      throw rethrow(e);
    }
  }

  @Override
  public String getIdentifier() {
    return "jdRXVgW5BNR6Yurvwx7XLStjmQA";
  }

  @Override
  public Object get() {
    return this;
  }

  /**
   * The declaring QuarkusProducers gets its own fresh CreationalContextImpl so it can be destroyed
   * right after use. The realm context and factory get child contexts of the caller's context, so
   * their dependents live as long as the product does.
   */
  private PolarisEntityManager doCreate(CreationalContext creationalContext) {
    PolarisEntityManager instance;
    CreationalContextImpl ctx = new CreationalContextImpl(this);

    InjectableReferenceProvider declaringProviderProvider = (InjectableReferenceProvider) this.declaringProviderSupplier.get();
    QuarkusProducers bean = (QuarkusProducers) declaringProviderProvider.get(ctx);
    InjectableReferenceProvider realmContextProvider = (InjectableReferenceProvider) this.realmContextProviderSupplier.get();
    CreationalContextImpl realmContextCtx = CreationalContextImpl.child(realmContextProvider, creationalContext);
    RealmContext realmContext = (RealmContext) realmContextProvider.get(realmContextCtx);
    InjectableReferenceProvider factoryProvider = (InjectableReferenceProvider) this.factoryProviderSupplier.get();
    CreationalContextImpl factoryCtx = CreationalContextImpl.child(factoryProvider, creationalContext);
    RealmEntityManagerFactory factory = (RealmEntityManagerFactory) factoryProvider.get(factoryCtx);
    instance = bean.polarisEntityManager(realmContext, factory);
    // A normal-scoped producer may not yield null. On the null path the throw skips the destroy
    // call, so the declaring instance is released only on success.
    if (instance != null) {
      ((InjectableBean) declaringProviderProvider).destroy(bean, ctx);
      return instance;
    } else {
      throw new IllegalProductException(
          "Normal scoped producer method may not return null: org.apache.polaris.service.quarkus.config.QuarkusProducers.polarisEntityManager()");
    }
  }

  /**
   * Runtime exceptions, such as the IllegalProductException for a null product, pass through
   * unchanged; any checked exception is wrapped in a CreationException.
   */
  @Override
  public PolarisEntityManager create(CreationalContext creationalContext) {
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
   * Returns the shared proxy rather than a new instance; calls on the proxy reach the instance
   * that create built for the current request.
   */
  @Override
  public PolarisEntityManager get(CreationalContext creationalContext) {
    return this.proxy();
  }

  @Override
  public Set getTypes() {
    return types;
  }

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
    return PolarisEntityManager.class;
  }

  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.PRODUCER_METHOD;
  }

  public boolean isSuppressed() {
    return false;
  }

  /**
   * Equality rests only on the identifier, so any InjectableBean reporting the same identifier
   * counts as equal; the constant hashCode keeps equal beans in the same hash bucket.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other == null) {
      return false;
    } else {
      return other instanceof InjectableBean
          && "jdRXVgW5BNR6Yurvwx7XLStjmQA".equals(((InjectableBean) other).getIdentifier());
    }
  }

  @Override
  public int hashCode() {
    return -700352161;
  }

  @Override
  public String toString() {
    return Beans.toString(this);
  }

  /**
   * T is inferred as an unchecked type at each call site, so a checked Throwable escapes without a
   * throws clause. The RuntimeException return type lets callers write throw rethrow(e), which
   * ends the constructor so its final fields need no other assignment.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

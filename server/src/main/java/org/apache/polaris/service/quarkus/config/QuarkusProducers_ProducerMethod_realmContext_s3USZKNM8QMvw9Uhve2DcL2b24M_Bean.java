/*
 * Describes to the ArC container a request-scoped bean of type RealmContext whose instances come
 * from QuarkusProducers.realmContext(ContainerRequestContext). Within each request scope the
 * container calls create, which gets the declaring QuarkusProducers instance and the request
 * context through the two constructor suppliers, calls the producer and rejects a null result.
 * Injection points never get the product directly: get hands out one shared client proxy built
 * from this bean's identifier, and the container resolves the active request's instance through
 * it.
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
import jakarta.ws.rs.container.ContainerRequestContext;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.context.QuarkusProducers_ProducerMethod_realmContext_s3USZKNM8QMvw9Uhve2DcL2b24M_ClientProxy;
import org.apache.polaris.core.context.RealmContext;

public class QuarkusProducers_ProducerMethod_realmContext_s3USZKNM8QMvw9Uhve2DcL2b24M_Bean
    implements InjectableBean, Supplier {

  private final Set types;
  /**
   * Built lazily in proxy() and then reused. It is volatile so a proxy written by one thread is
   * seen whole by others; two racing threads may each build one and the last write stays, and
   * either works since each is built from the same identifier.
   */
  private volatile QuarkusProducers_ProducerMethod_realmContext_s3USZKNM8QMvw9Uhve2DcL2b24M_ClientProxy
      proxy;
  /**
   * Gives the provider of the QuarkusProducers bean that declares the producer method; it is read
   * on each create and each getDeclaringBean call.
   */
  private final Supplier declaringProviderSupplier;
  /**
   * Gives the provider of the ContainerRequestContext argument of the producer method.
   */
  private final Supplier injectProviderSupplier1;

  private QuarkusProducers_ProducerMethod_realmContext_s3USZKNM8QMvw9Uhve2DcL2b24M_ClientProxy proxy() {
    QuarkusProducers_ProducerMethod_realmContext_s3USZKNM8QMvw9Uhve2DcL2b24M_ClientProxy proxy =
        this.proxy;
    if (proxy == null) {
      proxy =
          new QuarkusProducers_ProducerMethod_realmContext_s3USZKNM8QMvw9Uhve2DcL2b24M_ClientProxy(
              getIdentifier());
      this.proxy = proxy;
    }
    return proxy;
  }

  public QuarkusProducers_ProducerMethod_realmContext_s3USZKNM8QMvw9Uhve2DcL2b24M_Bean(
      Supplier declaringProviderSupplier, Supplier injectProviderSupplier1) {
    try {
      // The context class loader is used with initialization turned off (the false in
      // Class.forName), so only the Class objects are looked up.
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      this.declaringProviderSupplier = declaringProviderSupplier;

      this.injectProviderSupplier1 = injectProviderSupplier1;

      // Types
      java.util.Set types = new HashSet<>();
      // The bean types are RealmContext and Object, so only injection points of these types can
      // match this bean.
      types.add(Class.forName("org.apache.polaris.core.context.RealmContext", false, cl));
      types.add(Object.class);
      this.types = Sets.of(types.toArray());
    } catch (Throwable undeclared) {
      // A checked exception from Class.forName, such as ClassNotFoundException, leaves the
      // constructor unwrapped through rethrow even though the constructor declares none.
      throw rethrow(undeclared);
    }
  }

  @Override
  public String getIdentifier() {
    // Equality between beans compares only this string, and the client proxy is built with it.
    return "7GkvKHjHM1qvEjmVijXiDaUy9rY";
  }

  @Override
  public Class getScope() {
    return RequestScoped.class;
  }

  @Override
  public InjectableBean getDeclaringBean() {
    return (InjectableBean) declaringProviderSupplier.get();
  }

  @Override
  public Class getBeanClass() {
    return QuarkusProducers.class;
  }

  @Override
  public Class getImplementationClass() {
    return RealmContext.class;
  }

  @Override
  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.PRODUCER_METHOD;
  }

  @Override
  public boolean isSuppressed() {
    return false;
  }

  @Override
  public Object get() {
    // As a Supplier the bean returns itself, so it can be passed wherever a supplier of this bean
    // is expected.
    return this;
  }

  @Override
  public RealmContext create(CreationalContext context) {
    try {
      return doCreate(context);
    } catch (Exception e) {
      // Runtime exceptions, including the IllegalProductException thrown for a null product, pass
      // through unchanged; only checked exceptions are wrapped in CreationException.
      if (e instanceof RuntimeException) throw e;
      throw new CreationException(e);
    }
  }

  @Override
  public RealmContext get(CreationalContext context) {
    // Returns the proxy instead of calling create; the context argument is not used here.
    return proxy();
  }

  private RealmContext doCreate(CreationalContext context) {
    // A creational context of its own for the borrowed QuarkusProducers instance, kept apart from
    // the caller's context so that instance can be destroyed once the producer has returned.
    CreationalContextImpl creationalContextImpl = new CreationalContextImpl(this);
    Object declaringBean = declaringProviderSupplier.get();
    Object producers = ((InjectableReferenceProvider) declaringBean).get(creationalContextImpl);
    Object requestProvider = injectProviderSupplier1.get();
    // The request context dependency is registered as a child of the caller's context, so it is
    // released together with the RealmContext product.
    CreationalContext requestContext =
        CreationalContextImpl.child((InjectableReferenceProvider) requestProvider, context);
    Object request = ((InjectableReferenceProvider) requestProvider).get(requestContext);
    RealmContext realm = ((QuarkusProducers) producers).realmContext((ContainerRequestContext) request);
    // A normal-scoped bean is reached through a proxy, so null cannot stand in for it; a null
    // return fails creation here instead.
    if (realm == null) {
      throw new IllegalProductException(
          "Normal scoped producer method may not return null: org.apache.polaris.service.quarkus.config.QuarkusProducers.realmContext()");
    }
    ((InjectableBean) declaringBean).destroy(producers, creationalContextImpl);
    return realm;
  }

  @Override
  public Set getTypes() {
    return types;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj != null) {
      if (obj instanceof InjectableBean) {
        // Any InjectableBean with the same identifier counts as equal, whatever its class.
        return getIdentifier().equals(((InjectableBean) obj).getIdentifier());
      }
      return false;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A fixed constant that does not depend on state, which keeps it consistent with equals for
    // instances of this class.
    return -1609193792;
  }

  @Override
  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to the type parameter T is unchecked and erased, so the throwable is thrown as it
    // is, checked or not; the RuntimeException return type only lets callers write throw
    // rethrow(...).
    throw (T) thrown;
  }
}

/*
 * Exposes the PolarisAuthorizer returned by QuarkusProducers.polarisAuthorizer as an
 * application-scoped bean in the Quarkus ArC container. Injection points get a client proxy from
 * get, built once and cached. create builds the real authorizer: it gets the declaring
 * QuarkusProducers instance and a PolarisConfigurationStore through the two suppliers, calls the
 * producer method and rejects a null result. Equality is based on a fixed identifier string rather
 * than object identity.
 */
package org.apache.polaris.service.quarkus.config;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;

import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.auth.PolarisAuthorizer;
import org.apache.polaris.core.auth.QuarkusProducers_ProducerMethod_polarisAuthorizer_oOKFH91XPGwC5tTuXAmsgI0CzIs_ClientProxy;
import org.apache.polaris.core.config.PolarisConfigurationStore;

public class QuarkusProducers_ProducerMethod_polarisAuthorizer_oOKFH91XPGwC5tTuXAmsgI0CzIs_Bean implements InjectableBean, Supplier {
  /**
   * The types this bean can be injected as, PolarisAuthorizer and Object, resolved once in the
   * constructor.
   */
  private final Set types;
  /**
   * Cached client proxy; volatile so a proxy written by one thread is visible to the others.
   */
  private volatile QuarkusProducers_ProducerMethod_polarisAuthorizer_oOKFH91XPGwC5tTuXAmsgI0CzIs_ClientProxy
      proxy;
  /**
   * Each supplier yields the InjectableReferenceProvider of one dependency; they are called on
   * every create, not in the constructor.
   */
  private final Supplier declaringProviderSupplier;
  private final Supplier configurationStoreSupplier;

  /**
   * Builds the proxy lazily without locking: two racing threads may each build one, both carry the
   * same identifier, and the field keeps whichever was written last.
   */
  private QuarkusProducers_ProducerMethod_polarisAuthorizer_oOKFH91XPGwC5tTuXAmsgI0CzIs_ClientProxy proxy() {
  QuarkusProducers_ProducerMethod_polarisAuthorizer_oOKFH91XPGwC5tTuXAmsgI0CzIs_ClientProxy proxy = this.proxy;
  if (proxy==null) {
      proxy = new QuarkusProducers_ProducerMethod_polarisAuthorizer_oOKFH91XPGwC5tTuXAmsgI0CzIs_ClientProxy ("zFCI1u7nFTu18wMfvQgUK_E2zmE");
      this.proxy = proxy;
    }
 return proxy;
  }

  public QuarkusProducers_ProducerMethod_polarisAuthorizer_oOKFH91XPGwC5tTuXAmsgI0CzIs_Bean(Supplier declaringProviderSupplier, Supplier configurationStoreSupplier) {
    try {
      // The type is loaded with initialize set to false, so resolving it runs no static
      // initializers.
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      this.declaringProviderSupplier = declaringProviderSupplier;
      this.configurationStoreSupplier = configurationStoreSupplier;
      this.types = Sets.of(
          Class.forName("org.apache.polaris.core.auth.PolarisAuthorizer", false, contextClassLoader),
          Object.class);
    } catch (ClassNotFoundException e) {
      // rethrow lets the checked ClassNotFoundException leave a constructor that declares no
      // throws clause; the throw statement also ends the path, so the final fields need no
      // assignment here.
      throw rethrow(e);
    }
  }

  public String getIdentifier() {
    return "zFCI1u7nFTu18wMfvQgUK_E2zmE";
  }

  /**
   * Lets this bean serve as a Supplier, so it can be handed to other beans in the same way these
   * suppliers are handed to it.
   */
  public Object get() {
    return this;
  }

  private PolarisAuthorizer doCreate(CreationalContext context) {
    // ownContext tracks only the declaring producer instance, so that instance can be destroyed
    // right after use without releasing anything held in the caller's context.
    CreationalContextImpl ownContext = new CreationalContextImpl(this);
    InjectableReferenceProvider declaringProviderSupplierBean =
        (InjectableReferenceProvider) declaringProviderSupplier.get();
    Object declaringProviderInstance = declaringProviderSupplierBean.get(ownContext);

    InjectableReferenceProvider configurationStoreSupplierBean =
        (InjectableReferenceProvider) configurationStoreSupplier.get();
    // The configuration store is obtained in a child of the caller's context, so any dependent
    // instance it yields is released together with the authorizer.
    CreationalContextImpl configurationStoreSupplierCtx =
        CreationalContextImpl.child(configurationStoreSupplierBean, context);
    PolarisConfigurationStore configurationStoreInstance =
        (PolarisConfigurationStore) configurationStoreSupplierBean.get(configurationStoreSupplierCtx);
    PolarisAuthorizer polarisAuthorizer =
        ((QuarkusProducers) declaringProviderInstance).polarisAuthorizer(configurationStoreInstance);
    // A normal-scoped proxy needs a real target, so a null product fails creation; on this path
    // the declaring instance is not destroyed.
    if (polarisAuthorizer == null) {
      throw new IllegalProductException(
          "Normal scoped producer method may not return null: org.apache.polaris.service.quarkus.config.QuarkusProducers.polarisAuthorizer()");
    } else {
      ((InjectableBean) declaringProviderSupplierBean).destroy(declaringProviderInstance, ownContext);
      return polarisAuthorizer;
    }
  }

  public PolarisAuthorizer create(CreationalContext context) {
    try {
      return doCreate(context);
    } catch (Exception e) {
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      } else {
        throw new CreationException(e);
      }
    }
  }

  /**
   * Returns the shared proxy instead of a new authorizer and ignores the context argument; the
   * real instance comes from create when the application-scoped context first needs it.
   */
  public PolarisAuthorizer get(CreationalContext creationalContext) {
    return (PolarisAuthorizer) proxy();
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return ApplicationScoped.class;
  }

  public InjectableBean getDeclaringBean() {
    return ((InjectableBean) declaringProviderSupplier.get());
}

  public Class getBeanClass() {
    return QuarkusProducers.class;
  }

  public Class getImplementationClass() {
    return PolarisAuthorizer.class;
  }

  public InjectableBean.Kind getKind() {
    return Kind.PRODUCER_METHOD;
  }

  public boolean isSuppressed() {
    return false;
  }

  public boolean equals(Object o) {
    // Any InjectableBean with the same identifier string counts as equal, even if it is a
    // different object.
    return this != o ? (o != null ? (o instanceof InjectableBean ? "zFCI1u7nFTu18wMfvQgUK_E2zmE".equals(((InjectableBean) o).getIdentifier()) : false) : false) : true;
  }

  public int hashCode() {
    return -1529075751;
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

/*
 * Exposes the request-scoped CallContext returned by QuarkusProducers.polarisCallContext. get
 * hands out a cached client proxy, and create builds the real per-request instance. create first
 * gets the declaring producer, then five dependencies (realm context, diagnostics, configuration
 * store, metastore manager factory and clock), each through its supplier and a child of the
 * caller's creational context. It passes them to the producer method in that order, rejects a null
 * result and destroys the declaring instance after a successful call.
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

import java.time.Clock;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.PolarisDiagnostics;
import org.apache.polaris.core.config.PolarisConfigurationStore;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.context.QuarkusProducers_ProducerMethod_polarisCallContext_MGTQDFZxeL33U92ScLq4YD5TMU0_ClientProxy;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;

public class QuarkusProducers_ProducerMethod_polarisCallContext_MGTQDFZxeL33U92ScLq4YD5TMU0_Bean implements InjectableBean, Supplier {
  /**
   * The types this bean can be injected as: CallContext and Object.
   */
  private final Set types;
  private volatile QuarkusProducers_ProducerMethod_polarisCallContext_MGTQDFZxeL33U92ScLq4YD5TMU0_ClientProxy
      proxy;
  /**
   * Each supplier yields the InjectableReferenceProvider for one dependency; it is called anew on
   * every create.
   */
  private final Supplier declaringProviderSupplier;
  private final Supplier configurationStoreSupplier;
  private final Supplier metaStoreManagerFactorySupplier;
  private final Supplier diagnosticsSupplier;
  private final Supplier realmContextSupplier;
  private final Supplier clockSupplier;

  /**
   * Reads the volatile field once into a local and builds the proxy on first use; a race may build
   * two proxies with the same identifier, and the field keeps the last one written.
   */
  private QuarkusProducers_ProducerMethod_polarisCallContext_MGTQDFZxeL33U92ScLq4YD5TMU0_ClientProxy proxy() {
    QuarkusProducers_ProducerMethod_polarisCallContext_MGTQDFZxeL33U92ScLq4YD5TMU0_ClientProxy proxy = this.proxy;
    if (proxy == null) {
      proxy = new QuarkusProducers_ProducerMethod_polarisCallContext_MGTQDFZxeL33U92ScLq4YD5TMU0_ClientProxy("l-tREbjIL3mCkS9HtFYKweC67ds");
      this.proxy = proxy;
    }
    return proxy;
  }

  /**
   * Callers must pass the suppliers in this parameter order, which differs from the field order:
   * declaring provider, realm context, diagnostics, configuration store, metastore manager
   * factory, clock.
   */
  public QuarkusProducers_ProducerMethod_polarisCallContext_MGTQDFZxeL33U92ScLq4YD5TMU0_Bean(
      Supplier declaringProviderSupplier,
      Supplier realmContextSupplier,
      Supplier diagnosticsSupplier,
      Supplier configurationStoreSupplier,
      Supplier metaStoreManagerFactorySupplier,
      Supplier clockSupplier) {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      this.declaringProviderSupplier = declaringProviderSupplier;
      this.realmContextSupplier = realmContextSupplier;
      this.diagnosticsSupplier = diagnosticsSupplier;
      this.configurationStoreSupplier = configurationStoreSupplier;
      this.metaStoreManagerFactorySupplier = metaStoreManagerFactorySupplier;
      this.clockSupplier = clockSupplier;
      // The CallContext type is loaded through the context class loader without running its static
      // initializers.
      this.types = Sets.of(
          Class.forName("org.apache.polaris.core.context.CallContext", false, contextClassLoader),
          Object.class);
    } catch (ClassNotFoundException e) {
      // Lets the checked ClassNotFoundException escape unwrapped, and ends the path so the final
      // fields need no assignment.
      throw rethrow(e);
    }
  }

  public String getIdentifier() {
    return "l-tREbjIL3mCkS9HtFYKweC67ds";
  }

  public Object get() {
    return this;
  }

  private CallContext doCreate(CreationalContext context) {
    // Tracks only the declaring producer instance, so it can be destroyed after the call
    // independently of the dependencies.
    CreationalContextImpl ownContext = new CreationalContextImpl(this);

    InjectableReferenceProvider declaringProviderBean =
        (InjectableReferenceProvider) declaringProviderSupplier.get();
    Object declaringProviderInstance = declaringProviderBean.get(ownContext);

    InjectableReferenceProvider realmContextSupplierBean =
        (InjectableReferenceProvider) realmContextSupplier.get();
    // Each dependency gets its own child of the caller's context, so dependent instances are bound
    // to this CallContext and released along with it.
    CreationalContextImpl realmContextSupplierCtx =
        CreationalContextImpl.child(realmContextSupplierBean, context);
    RealmContext realmContextInstance =
        (RealmContext) realmContextSupplierBean.get(realmContextSupplierCtx);

    InjectableReferenceProvider diagnosticsProviderBean =
        (InjectableReferenceProvider) diagnosticsSupplier.get();
    CreationalContextImpl diagnosticsProviderCtx =
        CreationalContextImpl.child(diagnosticsProviderBean, context);
    PolarisDiagnostics diagnosticsInstance =
        (PolarisDiagnostics) diagnosticsProviderBean.get(diagnosticsProviderCtx);

    InjectableReferenceProvider configurationStoreSupplierBean =
        (InjectableReferenceProvider) configurationStoreSupplier.get();
    CreationalContextImpl configurationStoreSupplierCtx =
        CreationalContextImpl.child(configurationStoreSupplierBean, context);
    PolarisConfigurationStore configurationStoreInstance =
        (PolarisConfigurationStore) configurationStoreSupplierBean.get(configurationStoreSupplierCtx);

    InjectableReferenceProvider metaStoreManagerFactoryBean =
        (InjectableReferenceProvider) metaStoreManagerFactorySupplier.get();
    CreationalContextImpl metaStoreManagerFactoryCtx =
        CreationalContextImpl.child(metaStoreManagerFactoryBean, context);
    MetaStoreManagerFactory metaStoreManagerFactoryInstance =
        (MetaStoreManagerFactory) metaStoreManagerFactoryBean.get(metaStoreManagerFactoryCtx);

    InjectableReferenceProvider clockSupplierBean =
        (InjectableReferenceProvider) clockSupplier.get();
    CreationalContextImpl clockSupplierCtx = CreationalContextImpl.child(clockSupplierBean, context);
    Clock clockInstance = (Clock) clockSupplierBean.get(clockSupplierCtx);

    // The arguments must follow the producer method's parameter order: realm context, diagnostics,
    // configuration store, metastore manager factory, clock.
    CallContext callContext =
        ((QuarkusProducers) declaringProviderInstance)
            .polarisCallContext(
                realmContextInstance,
                diagnosticsInstance,
                configurationStoreInstance,
                metaStoreManagerFactoryInstance,
                clockInstance);
    // The client proxy needs a real instance to delegate to, so a null product fails creation and
    // the declaring instance is left undestroyed.
    if (callContext == null) {
      throw new IllegalProductException(
          "Normal scoped producer method may not return null: org.apache.polaris.service.quarkus.config.QuarkusProducers.polarisCallContext()");
    }
    ((InjectableBean) declaringProviderBean).destroy(declaringProviderInstance, ownContext);
    return callContext;
  }

  public CallContext create(CreationalContext context) {
    try {
      return doCreate(context);
    } catch (Exception e) {
      // Unchecked exceptions are rethrown as they are; checked ones are wrapped in
      // CreationException.
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      }
      throw new CreationException(e);
    }
  }

  /**
   * Every lookup returns the same proxy and ignores the context argument; with request scope, the
   * proxy forwards each call to the CallContext of the currently active request.
   */
  public CallContext get(CreationalContext creationalContext) {
    return (CallContext) proxy();
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    // Request scope gives each request its own CallContext, created by create on first use within
    // that request.
    return RequestScoped.class;
  }

  public InjectableBean getDeclaringBean() {
    return (InjectableBean) declaringProviderSupplier.get();
  }

  public Class getBeanClass() {
    return QuarkusProducers.class;
  }

  public Class getImplementationClass() {
    return CallContext.class;
  }

  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.PRODUCER_METHOD;
  }

  public boolean isSuppressed() {
    return false;
  }

  public boolean equals(Object o) {
    // Equal to this object or to any InjectableBean reporting the same identifier string; null and
    // non-beans are unequal.
    return this != o
        ? (o != null
            ? (o instanceof InjectableBean
                ? "l-tREbjIL3mCkS9HtFYKweC67ds".equals(((InjectableBean) o).getIdentifier())
                : false)
            : false)
        : true;
  }

  /**
   * Fixed hash code, independent of any instance state.
   */
  public int hashCode() {
    return 274497138;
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

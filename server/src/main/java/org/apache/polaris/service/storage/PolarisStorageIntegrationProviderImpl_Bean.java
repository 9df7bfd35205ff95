/*
 * Registers PolarisStorageIntegrationProviderImpl with the ArC container as an application-scoped
 * bean that needs one StorageConfiguration. The constructor receives the supplier for that
 * configuration, wraps it with injection-point details for the first constructor parameter, and
 * records the bean's three types. doCreate later pulls the configuration through that wrapper and
 * constructs the implementation. get only returns a lazily made client proxy. Beans compare equal
 * by identifier string.
 */
package org.apache.polaris.service.storage;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

public class PolarisStorageIntegrationProviderImpl_Bean implements InjectableBean<PolarisStorageIntegrationProviderImpl>,Supplier<Object> {
  private volatile PolarisStorageIntegrationProviderImpl_ClientProxy proxy;

  private final Set<Type> types;

  /**
   * Supplies the same injection-point provider for the StorageConfiguration constructor argument
   * on every call.
   */
  private final Supplier injectProviderSupplier1;

  // the client proxy is created lazily on first use
  private PolarisStorageIntegrationProviderImpl_ClientProxy proxy() {
    // Reads the volatile field once so the check and the return use one value; the proxy is built
    // only when first asked for.
    PolarisStorageIntegrationProviderImpl_ClientProxy p = proxy;
    if (p == null) {
      p = new PolarisStorageIntegrationProviderImpl_ClientProxy("e1pJiTvLXfUSkp2KlREd0IG3AJo");
      proxy = p;
     }
    return p;
  }
  public PolarisStorageIntegrationProviderImpl_Bean (Supplier configProviderSupplier) 
  { 
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      // Default qualifiers and no stereotypes describe an unqualified injection point.
      Set<Annotation> qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Set<Annotation> stereotypes = Collections.emptySet();
      // Member for the constructor that takes one StorageConfiguration; index 0 below marks it as
      // that constructor's first parameter.
      Member member = 
      
      Reflections.findConstructor(PolarisStorageIntegrationProviderImpl.class, StorageConfiguration.class)
      ;
      // wraps the StorageConfiguration provider for the first constructor parameter
      this.injectProviderSupplier1 = new FixedValueSupplier(
        new CurrentInjectionPointProvider(this, configProviderSupplier, Class.forName("org.apache.polaris.service.storage.StorageConfiguration", false, cl), qualifiers, stereotypes, 
        member, 
        0, false));
      // Types under which the bean can be injected: the implementation, Object and the
      // PolarisStorageIntegrationProvider interface.
      this.types = Sets.of(Class.forName("org.apache.polaris.service.storage.PolarisStorageIntegrationProviderImpl", false, cl), Object.class, Class.forName("org.apache.polaris.core.storage.PolarisStorageIntegrationProvider", false, cl));
    } catch (Throwable __rethrown) {
      throw rethrow(__rethrown);
    } 
  }
  public String getIdentifier() {
    return "e1pJiTvLXfUSkp2KlREd0IG3AJo";
  }
  public Object get() {
    return this;
  }
  // throws any throwable, checked or not, without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }
  @Override
  public PolarisStorageIntegrationProviderImpl create(CreationalContext<PolarisStorageIntegrationProviderImpl> creationalContext) {
    try {
      return doCreate(creationalContext);
    } catch (Exception e) {
      // Runtime exceptions propagate unchanged; checked ones are wrapped in CreationException.
      if (e instanceof RuntimeException) {
        throw (RuntimeException)e;
      }
      throw new CreationException(e);
    }
  }
  private PolarisStorageIntegrationProviderImpl doCreate(CreationalContext<PolarisStorageIntegrationProviderImpl> creationalContext) {
      InjectableReferenceProvider provider1 = (InjectableReferenceProvider) this.injectProviderSupplier1.get();
      // A child creational context ties the configuration obtained here to this bean's creational
      // context, so its dependents are released along with this bean.
      CreationalContextImpl ctx1 = CreationalContextImpl.child(provider1, creationalContext);
      org.apache.polaris.service.storage.StorageConfiguration storageConfig = (org.apache.polaris.service.storage.StorageConfiguration) provider1.get(ctx1);
      // Makes a new instance on every call. Reuse across the application comes from the scoped
      // context that calls create, not from this method.
      return new PolarisStorageIntegrationProviderImpl(storageConfig);
  }
  @Override
    public PolarisStorageIntegrationProviderImpl get
      (CreationalContext<PolarisStorageIntegrationProviderImpl> creationalContext) {
    // Hands out the proxy rather than an instance; calls on it resolve the instance from the
    // application context.
    return this.proxy();
  }
  @Override
    public Set<Type> getTypes() {
    return this.types;
  }
  @Override
    public Class<? extends Annotation> getScope() {
    return ApplicationScoped.class;
  }
  @Override
    public boolean isSuppressed() {
    return false;
  }
  @Override
    public Class<?> getBeanClass() {
    return PolarisStorageIntegrationProviderImpl.class;
  }
  @Override
    public boolean equals(Object obj) {
    if (this == obj) {
      return true;
   }
    if (obj == null) {
      return false;
   }
    if (obj instanceof InjectableBean) {
      // Any InjectableBean with the same identifier counts as equal, whatever its class.
      return this.getIdentifier().equals(((InjectableBean)obj).getIdentifier());
   }
    return false;
  }
  @Override
    public int hashCode() {
    return -170278677;
  }
  @Override
    public String toString() {
    return Beans.toString(this);
  }
}

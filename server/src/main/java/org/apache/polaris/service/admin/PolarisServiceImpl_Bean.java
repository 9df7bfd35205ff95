/*
 * Describes PolarisServiceImpl to the Quarkus ArC container as a request-scoped bean and builds
 * its instances. The constructor stores one supplier per constructor dependency, wraps the
 * ReservedProperties supplier so that dependency is resolved with its injection-point details, and
 * loads the bean's type set through the thread context class loader. create goes through doCreate,
 * which resolves all six dependencies against child creational contexts and calls the six-argument
 * PolarisServiceImpl constructor. get(CreationalContext) builds nothing itself: it hands out one
 * lazily built PolarisServiceImpl_ClientProxy. Identity, equality and the proxy's bean lookup all
 * use one fixed identifier string.
 */
package org.apache.polaris.service.admin;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.auth.PolarisAuthorizer;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.core.secrets.UserSecretsManagerFactory;
import org.apache.polaris.service.config.RealmEntityManagerFactory;
import org.apache.polaris.service.config.ReservedProperties;

public class PolarisServiceImpl_Bean implements InjectableBean, Supplier {

  /**
   * One proxy serves every injection of this bean; it is built on first use and is volatile so a
   * proxy written by one thread is visible to others.
   */
  private volatile PolarisServiceImpl_ClientProxy proxy;

  private PolarisServiceImpl_ClientProxy proxy() {
    if (this.proxy == null) {
      this.proxy = new PolarisServiceImpl_ClientProxy("19-WWJwMxu-K53sqmsxz-5Mm-RI");
    }
    return proxy;
  }

  private Set types;
  /**
   * Unlike the five suppliers declared further down, this one does not keep the argument passed
   * in; it holds a FixedValueSupplier around a provider that also carries the injection point.
   */
  private Supplier reservedPropertiesProvider;

  public PolarisServiceImpl_Bean(
      Supplier realmEntityManagerFactoryProvider,
      Supplier metaStoreManagerFactoryProvider,
      Supplier userSecretsManagerFactoryProvider,
      Supplier authorizerProvider,
      Supplier callContextProvider,
      Supplier reservedPropertiesProvider) {
    // Any Throwable, including a ClassNotFoundException from the lookups below, leaves through
    // rethrow as it is, without wrapping.
    try {
      // Type names are loaded through the context class loader with initialization turned off, so
      // no static initializer runs while the bean is being described.
      ClassLoader tccl = Thread.currentThread().getContextClassLoader();
      this.realmEntityManagerFactoryProvider = realmEntityManagerFactoryProvider;
      this.metaStoreManagerFactoryProvider = metaStoreManagerFactoryProvider;
      this.userSecretsManagerFactoryProvider = userSecretsManagerFactoryProvider;
      this.authorizerProvider = authorizerProvider;
      this.callContextProvider = callContextProvider;

      Set qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Set stereotypes = Collections.emptySet();
      Type t;

      // The six-argument PolarisServiceImpl constructor is the injection point's member; the
      // position 5 given below is its sixth parameter, ReservedProperties.
      Constructor constructor =
          Reflections.findConstructor(
              PolarisServiceImpl.class,
              RealmEntityManagerFactory.class,
              MetaStoreManagerFactory.class,
              UserSecretsManagerFactory.class,
              PolarisAuthorizer.class,
              CallContext.class,
              ReservedProperties.class);
      t = Class.forName("org.apache.polaris.service.config.ReservedProperties", false, tccl);
      CurrentInjectionPointProvider injectionPointProvider =
          new CurrentInjectionPointProvider(
              this, reservedPropertiesProvider, t, qualifiers, stereotypes, constructor, 5, false);
      // Every later get on this supplier returns the same provider, so each doCreate resolves
      // ReservedProperties with the same type, default qualifiers, constructor and parameter
      // position.
      this.reservedPropertiesProvider = new FixedValueSupplier(injectionPointProvider);

      // A lookup by any of these five types, Object included, can match this bean; if one class
      // name cannot be loaded, the constructor throws that error unwrapped.
      this.types =
          Sets.of(
              Class.forName(
                  "org.apache.polaris.service.admin.api.PolarisCatalogsApiService", false, tccl),
              Class.forName(
                  "org.apache.polaris.service.admin.api.PolarisPrincipalsApiService", false, tccl),
              Class.forName(
                  "org.apache.polaris.service.admin.PolarisServiceImpl", false, tccl),
              Object.class,
              Class.forName(
                  "org.apache.polaris.service.admin.api.PolarisPrincipalRolesApiService",
                  false,
                  tccl));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public String getIdentifier() {
    // The proxy uses this same string to find the bean in the container, and equals compares
    // against it.
    return "19-WWJwMxu-K53sqmsxz-5Mm-RI";
  }

  @Override
  public Object get() {
    return this;
  }

  private Supplier realmEntityManagerFactoryProvider;
  private Supplier metaStoreManagerFactoryProvider;
  private Supplier userSecretsManagerFactoryProvider;
  private Supplier authorizerProvider;
  private Supplier callContextProvider;

  /**
   * Dependencies are resolved in constructor-parameter order, each with a child of the given
   * creational context, so objects made for them are recorded under this instance's context. Each
   * supplier must yield an InjectableReferenceProvider, or the cast throws ClassCastException.
   */
  private PolarisServiceImpl doCreate(CreationalContext creationalcontext) {
    InjectableReferenceProvider realmEntityManagerFactoryRef =
        (InjectableReferenceProvider) realmEntityManagerFactoryProvider.get();
    Object realmEntityManagerFactory =
        realmEntityManagerFactoryRef.get(
            CreationalContextImpl.child(realmEntityManagerFactoryRef, creationalcontext));
    InjectableReferenceProvider metaStoreManagerFactoryRef =
        (InjectableReferenceProvider) metaStoreManagerFactoryProvider.get();
    Object metaStoreManagerFactory =
        metaStoreManagerFactoryRef.get(
            CreationalContextImpl.child(metaStoreManagerFactoryRef, creationalcontext));
    InjectableReferenceProvider userSecretsManagerFactoryRef =
        (InjectableReferenceProvider) userSecretsManagerFactoryProvider.get();
    Object userSecretsManagerFactory =
        userSecretsManagerFactoryRef.get(
            CreationalContextImpl.child(userSecretsManagerFactoryRef, creationalcontext));
    InjectableReferenceProvider authorizerRef =
        (InjectableReferenceProvider) authorizerProvider.get();
    Object authorizer =
        authorizerRef.get(CreationalContextImpl.child(authorizerRef, creationalcontext));
    InjectableReferenceProvider callContextRef =
        (InjectableReferenceProvider) callContextProvider.get();
    Object callContext =
        callContextRef.get(CreationalContextImpl.child(callContextRef, creationalcontext));
    InjectableReferenceProvider reservedPropertiesRef =
        (InjectableReferenceProvider) reservedPropertiesProvider.get();
    Object reservedProperties =
        reservedPropertiesRef.get(
            CreationalContextImpl.child(reservedPropertiesRef, creationalcontext));
    return new PolarisServiceImpl(
        (RealmEntityManagerFactory) realmEntityManagerFactory,
        (MetaStoreManagerFactory) metaStoreManagerFactory,
        (UserSecretsManagerFactory) userSecretsManagerFactory,
        (PolarisAuthorizer) authorizer,
        (CallContext) callContext,
        (ReservedProperties) reservedProperties);
  }

  @Override
  public PolarisServiceImpl create(CreationalContext creationalcontext) {
    try {
      // Runtime exceptions, including a ClassCastException from the casts in doCreate, pass
      // through unchanged; only checked exceptions are wrapped in CreationException.
      return doCreate(creationalcontext);
    } catch (Exception exception) {
      if (exception instanceof RuntimeException) {
        throw (RuntimeException) exception;
      } else {
        throw new CreationException(exception);
      }
    }
  }

  /**
   * The creational context is ignored: every caller receives the shared proxy, and the actual
   * instance is made through create when the proxy is used within a request.
   */
  @Override
  public PolarisServiceImpl get(CreationalContext creationalcontext) {
    return (PolarisServiceImpl) proxy();
  }

  @Override
  public Set getTypes() {
    return types;
  }

  @Override
  public Class getScope() {
    return RequestScoped.class;
  }

  @Override
  public Class getBeanClass() {
    return PolarisServiceImpl.class;
  }

  @Override
  public boolean isSuppressed() {
    return false;
  }

  /**
   * Any InjectableBean reporting the same identifier counts as equal, whatever its class.
   */
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj == null) {
      return false;
    } else if (obj instanceof InjectableBean) {
      return "19-WWJwMxu-K53sqmsxz-5Mm-RI".equals(((InjectableBean) obj).getIdentifier());
    } else {
      return false;
    }
  }

  public int hashCode() {
    // A constant keeps hashCode consistent with equals, which depends only on the fixed
    // identifier.
    return 1482006818;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable unchecked, without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site, so callers need no throws clause, and
    // the erased cast cannot fail, so the original throwable is what propagates.
    throw (T) thrown;
  }
}

/*
 * Describes to ArC a request-scoped TokenBroker bean produced by QuarkusProducers.tokenBroker,
 * which takes the authentication realm configuration, the current RealmContext and an Instance of
 * TokenBrokerFactory. Injection points get one shared client proxy from get. Within each request
 * scope the container calls create, which resolves the three arguments in parameter order, each as
 * a child of the caller's creational context, then calls the producer and rejects a null result.
 * The first two argument providers come in through the constructor, while the one for the Instance
 * is built here.
 */
package org.apache.polaris.service.quarkus.config;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;
import jakarta.enterprise.inject.Instance;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.auth.QuarkusProducers_ProducerMethod_tokenBroker_7hHN0Q_B8m1s4cAHbPAL_pDNaO0_ClientProxy;
import org.apache.polaris.service.auth.TokenBroker;
import org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationRealmConfiguration;

public class QuarkusProducers_ProducerMethod_tokenBroker_7hHN0Q_B8m1s4cAHbPAL_pDNaO0_Bean
    implements InjectableBean, Supplier {

  private final Set types;
  /**
   * Built lazily in proxy() and reused; if two threads race, either proxy works, since each is
   * built from the same identifier.
   */
  private volatile QuarkusProducers_ProducerMethod_tokenBroker_7hHN0Q_B8m1s4cAHbPAL_pDNaO0_ClientProxy
      proxy;
  private final Supplier declaringProviderSupplier;
  /**
   * Built in the constructor rather than passed in; supplies the Instance<TokenBrokerFactory>
   * argument.
   */
  private final Supplier injectProviderSupplier3;
  private final Supplier injectProviderSupplier2;
  private final Supplier injectProviderSupplier1;

  private QuarkusProducers_ProducerMethod_tokenBroker_7hHN0Q_B8m1s4cAHbPAL_pDNaO0_ClientProxy proxy() {
    QuarkusProducers_ProducerMethod_tokenBroker_7hHN0Q_B8m1s4cAHbPAL_pDNaO0_ClientProxy proxy =
        this.proxy;
    if (proxy == null) {
      proxy =
          new QuarkusProducers_ProducerMethod_tokenBroker_7hHN0Q_B8m1s4cAHbPAL_pDNaO0_ClientProxy(
              getIdentifier());
      this.proxy = proxy;
    }
    return proxy;
  }

  public QuarkusProducers_ProducerMethod_tokenBroker_7hHN0Q_B8m1s4cAHbPAL_pDNaO0_Bean(
      Supplier declaringProviderSupplier,
      Supplier injectProviderSupplier1,
      Supplier injectProviderSupplier2) {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      this.declaringProviderSupplier = declaringProviderSupplier;

      this.injectProviderSupplier1 = injectProviderSupplier1;

      this.injectProviderSupplier2 = injectProviderSupplier2;

      // With only @Any, the Instance can reach every TokenBrokerFactory bean whatever its other
      // qualifiers.
      java.util.Set qualifiers = new HashSet<>();
      qualifiers.add(Any.Literal.INSTANCE);
      // Rebuilds the generic type Instance<TokenBrokerFactory> at runtime, since a Class alone
      // cannot carry the type argument; the null owner marks a top-level type.
      ParameterizedType instanceType =
          new ParameterizedTypeImpl(
              Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()),
              new Type[]{
                  Class.forName("org.apache.polaris.service.auth.TokenBrokerFactory", false,
                      Thread.currentThread().getContextClassLoader())
              },
              null);
      // The 2 is the zero-based position of the Instance parameter in tokenBroker, after the
      // configuration at 0 and the realm context at 1.
      this.injectProviderSupplier3 =
          new FixedValueSupplier(
              new InstanceProvider(instanceType, qualifiers, null, Set.of(), null, 2, false));

      // Types
      java.util.Set types = new HashSet<>();
      // The bean types are TokenBroker and Object, so only those injection point types can match.
      types.add(Class.forName("org.apache.polaris.service.auth.TokenBroker", false, cl));
      types.add(Object.class);
      this.types = Sets.of(types.toArray());
    } catch (Throwable undeclared) {
      // Checked exceptions from Class.forName leave the constructor unwrapped through rethrow.
      throw rethrow(undeclared);
    }
  }

  @Override
  public String getIdentifier() {
    return "xR0SVPhh-aq1buhec4ip_OPwlcI";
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
    return TokenBroker.class;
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
    return this;
  }

  @Override
  public TokenBroker create(CreationalContext context) {
    try {
      return doCreate(context);
    } catch (Exception e) {
      if (e instanceof RuntimeException) throw e;
      throw new CreationException(e);
    }
  }

  @Override
  public TokenBroker get(CreationalContext context) {
    // Returns the shared proxy instead of creating an instance; the context argument is not used
    // here.
    return proxy();
  }

  private TokenBroker doCreate(CreationalContext context) {
    // A separate context for the borrowed QuarkusProducers instance, which is destroyed once the
    // broker exists.
    CreationalContextImpl creationalContextImpl = new CreationalContextImpl(this);
    Object declaringBean = declaringProviderSupplier.get();
    Object producers = ((InjectableReferenceProvider) declaringBean).get(creationalContextImpl);
    Object realmConfigProvider = injectProviderSupplier1.get();
    CreationalContext realmConfigContext =
        CreationalContextImpl.child((InjectableReferenceProvider) realmConfigProvider, context);
    Object realmConfig = ((InjectableReferenceProvider) realmConfigProvider).get(realmConfigContext);
    Object realmContextProvider = injectProviderSupplier2.get();
    CreationalContext realmContextContext =
        CreationalContextImpl.child((InjectableReferenceProvider) realmContextProvider, context);
    Object realmContext =
        ((InjectableReferenceProvider) realmContextProvider).get(realmContextContext);
    Object factoriesProvider = injectProviderSupplier3.get();
    CreationalContext factoriesContext =
        CreationalContextImpl.child((InjectableReferenceProvider) factoriesProvider, context);
    Object factories = ((InjectableReferenceProvider) factoriesProvider).get(factoriesContext);
    // The casts follow the producer's parameter order: configuration, realm context, factories.
    TokenBroker broker =
        ((QuarkusProducers) producers)
            .tokenBroker(
                (QuarkusAuthenticationRealmConfiguration) realmConfig,
                (RealmContext) realmContext,
                (Instance) factories);
    // A normal-scoped bean is reached through a proxy, so a null product fails creation with
    // IllegalProductException, which create passes on unchanged.
    if (broker == null) {
      throw new IllegalProductException(
          "Normal scoped producer method may not return null: org.apache.polaris.service.quarkus.config.QuarkusProducers.tokenBroker()");
    }
    ((InjectableBean) declaringBean).destroy(producers, creationalContextImpl);
    return broker;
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
    // A fixed constant that does not depend on state, so it stays consistent with equals for
    // instances of this class.
    return -1122037272;
  }

  @Override
  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The erased cast to T throws the original throwable unchanged, checked or not.
    throw (T) thrown;
  }
}

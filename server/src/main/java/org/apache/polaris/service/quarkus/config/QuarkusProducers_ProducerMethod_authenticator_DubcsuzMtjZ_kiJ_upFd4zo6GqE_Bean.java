/*
 * Registers QuarkusProducers.authenticator as a request-scoped bean that yields an
 * Authenticator<PrincipalAuthInfo, AuthenticatedPolarisPrincipal>. The constructor resolves the
 * bean's types and prepares two parameter providers: the realm configuration and an Instance over
 * every matching Authenticator. Injection gets a shared client proxy from get, and create builds
 * the real object when it is needed. create gets the declaring QuarkusProducers instance, resolves
 * both arguments, calls the producer method, rejects a null result and then destroys the declaring
 * instance. equals and hashCode are keyed on the fixed identifier.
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

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;
import jakarta.enterprise.inject.Instance;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.service.auth.Authenticator;
import org.apache.polaris.service.auth.QuarkusProducers_ProducerMethod_authenticator_DubcsuzMtjZ_kiJ_upFd4zo6GqE_ClientProxy;
import org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationRealmConfiguration;

public class QuarkusProducers_ProducerMethod_authenticator_DubcsuzMtjZ_kiJ_upFd4zo6GqE_Bean
    implements InjectableBean, Supplier {

  /**
   * Supplies the provider of the QuarkusProducers bean; getDeclaringBean casts its value to
   * InjectableBean, and doCreate asks it for the instance that runs the producer method.
   */
  private final Supplier declaringProviderSupplier;
  private final Set types;

  /**
   * Client proxy handed out by get, built on first use and then reused; volatile so a proxy stored
   * by one thread is visible to the others.
   */
  private volatile QuarkusProducers_ProducerMethod_authenticator_DubcsuzMtjZ_kiJ_upFd4zo6GqE_ClientProxy
      proxy;
  /**
   * Supplier1 comes from the caller and yields the configuration provider, and Supplier2 is built
   * in the constructor to yield the Instance of authenticators.
   */
  private final Supplier injectProviderSupplier1, injectProviderSupplier2;

  private QuarkusProducers_ProducerMethod_authenticator_DubcsuzMtjZ_kiJ_upFd4zo6GqE_ClientProxy
      proxy() {
    // Reads the volatile field once into a local, so the null check and the return act on the same
    // value.
    QuarkusProducers_ProducerMethod_authenticator_DubcsuzMtjZ_kiJ_upFd4zo6GqE_ClientProxy result =
        proxy;
    if (result == null) {
      proxy =
          result =
              new QuarkusProducers_ProducerMethod_authenticator_DubcsuzMtjZ_kiJ_upFd4zo6GqE_ClientProxy(
                  "DRPAL2842hUXqXV49RDqzm3_UlM");
    }
    return result;
  }

  public QuarkusProducers_ProducerMethod_authenticator_DubcsuzMtjZ_kiJ_upFd4zo6GqE_Bean(
      Supplier declaringProviderSupplier, Supplier injectProviderSupplier1) {
    try {
      // Classes below are loaded through this loader with initialize set to false, so their static
      // initializers do not run here.
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      this.declaringProviderSupplier = declaringProviderSupplier;
      this.injectProviderSupplier1 = injectProviderSupplier1;
      Set<Annotation> qualifiers;
      qualifiers = new HashSet<>();
      // With the @Any qualifier, the Instance sees every Authenticator bean whatever its
      // qualifiers, which leaves the choice among them to the producer method.
      qualifiers.add(Any.Literal.INSTANCE);

      // Provider for the Instance<Authenticator<PrincipalAuthInfo, AuthenticatedPolarisPrincipal>>
      // argument; the 1 is the zero-based position of that parameter in authenticator(config,
      // authenticators).
      this.injectProviderSupplier2 =
          new FixedValueSupplier(
              new InstanceProvider(
                  new ParameterizedTypeImpl(
                      Class.forName(
                          "jakarta.enterprise.inject.Instance",
                          false,
                          Thread.currentThread().getContextClassLoader()),
                      new Type[] {
                        new ParameterizedTypeImpl(
                            Class.forName(
                                "org.apache.polaris.service.auth.Authenticator",
                                false,
                                Thread.currentThread().getContextClassLoader()),
                            new Type[] {
                              Class.forName(
                                  "org.apache.polaris.service.auth.PrincipalAuthInfo",
                                  false,
                                  Thread.currentThread().getContextClassLoader()),
                              Class.forName(
                                  "org.apache.polaris.core.auth.AuthenticatedPolarisPrincipal",
                                  false,
                                  Thread.currentThread().getContextClassLoader())
                            },
                            null)
                      },
                      null),
                  qualifiers,
                  null,
                  Set.of(),
                  null,
                  1,
                  false));

      // Only this exact parameterization and Object are exposed, so an injection point that asks
      // for Authenticator with other type arguments does not resolve to this bean.
      this.types = Sets.of(new ParameterizedTypeImpl(
                              Class.forName(
                                  "org.apache.polaris.service.auth.Authenticator", false, cl),
                              new Type[] {
                                Class.forName(
                                    "org.apache.polaris.service.auth.PrincipalAuthInfo", false, cl),
                                Class.forName(
                                    "org.apache.polaris.core.auth.AuthenticatedPolarisPrincipal",
                                    false,
                                    cl)
                              },
                              null),Object.class);
    } catch (ClassNotFoundException e) {
      // The checked ClassNotFoundException is rethrown as it is, so the constructor needs no
      // throws clause and callers see the original exception type.
      throw sneakyThrow(e);
    }
  }

  public java.lang.String getIdentifier() {
    return "DRPAL2842hUXqXV49RDqzm3_UlM";
  }

  public java.lang.Object get() {
    return this;
  }

  private Authenticator doCreate(CreationalContext creationalContext) {
    // The declaring instance gets its own context, separate from creationalContext, so destroying
    // it later releases only what it created.
    CreationalContextImpl declaringContext = new CreationalContextImpl(this);
    Object declaringProvider = declaringProviderSupplier.get();
    Object declaringInstance =
        ((InjectableReferenceProvider) declaringProvider).get(declaringContext);
    // Both arguments are obtained under child contexts of creationalContext, so any dependents
    // they create belong to the produced authenticator and are released with it.
    Object configProvider = injectProviderSupplier1.get();
    Object config =
        ((InjectableReferenceProvider) configProvider)
            .get(
                CreationalContextImpl.child(
                    (InjectableReferenceProvider) configProvider, creationalContext));
    Object authenticatorsProvider = injectProviderSupplier2.get();
    Object authenticators =
        ((InjectableReferenceProvider) authenticatorsProvider)
            .get(
                CreationalContextImpl.child(
                    (InjectableReferenceProvider) authenticatorsProvider, creationalContext));
    Authenticator authenticator =
        ((QuarkusProducers) declaringInstance)
            .authenticator((QuarkusAuthenticationRealmConfiguration) config, (Instance) authenticators);
    // A normal-scoped bean must not be null, because its client proxy needs a real instance to
    // delegate to. A null result therefore becomes an IllegalProductException.
    if (authenticator != null) {
      // The declaring producer instance is only needed for this call.
      ((InjectableBean) declaringProvider).destroy(declaringInstance, declaringContext);
      return authenticator;
    }
    throw new IllegalProductException(
        "Normal scoped producer method may not return null: org.apache.polaris.service.quarkus.config.QuarkusProducers.authenticator()");
  }

  /**
   * A RuntimeException passes through unchanged, and any checked exception from doCreate is
   * wrapped in a CreationException.
   */
  public org.apache.polaris.service.auth.Authenticator create(
      CreationalContext creationalContext) {
    try {
      return doCreate(creationalContext);
    } catch (Exception e) {
      if (e instanceof RuntimeException) {
        throw e;
      }
      throw new CreationException(e);
    }
  }

  /**
   * Returns the shared proxy and ignores creationalContext. The request context calls create the
   * first time the proxy is used in a request, which gives one authenticator per request.
   */
  public org.apache.polaris.service.auth.Authenticator get(CreationalContext creationalContext) {
    return proxy();
  }

  public Set getTypes() {
    return types;
  }

  public java.lang.Class getScope() {
    return jakarta.enterprise.context.RequestScoped.class;
  }

  public io.quarkus.arc.InjectableBean getDeclaringBean() {
    return ((InjectableBean) declaringProviderSupplier.get());
  }

  public java.lang.Class getBeanClass() {
    return org.apache.polaris.service.quarkus.config.QuarkusProducers.class;
  }

  public java.lang.Class getImplementationClass() {
    return org.apache.polaris.service.auth.Authenticator.class;
  }

  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.PRODUCER_METHOD;
  }

  public boolean isSuppressed() {
    return false;
  }

  /**
   * Any InjectableBean with the same identifier counts as equal, whatever its object identity.
   */
  public boolean equals(java.lang.Object obj) {
    if (this == obj) {
      return true;
    } else if (obj == null) {
      return false;
    } else if (obj instanceof InjectableBean) {
      InjectableBean other = (InjectableBean) obj;
      return getIdentifier().equals(other.getIdentifier());
    } else {
      return false;
    }
  }

  /**
   * The hash is a fixed value, so all instances of this class hash alike, which matches their
   * identifier-based equality.
   */
  public int hashCode() {
    return 617512434;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows the given throwable unchanged, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

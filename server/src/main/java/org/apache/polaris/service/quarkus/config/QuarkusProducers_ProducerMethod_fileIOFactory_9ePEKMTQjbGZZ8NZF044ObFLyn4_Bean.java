/*
 * Registers QuarkusProducers.fileIOFactory as a bean of type FileIOFactory. It is given no scope
 * or client proxy here, and get builds a new factory on each call. The constructor prepares the
 * providers for the two parameters. The first is a QuarkusFileIOConfiguration, resolved with
 * knowledge of the producer-method injection point. The second is an Instance over every
 * FileIOFactory bean. doCreate resolves these, calls the producer on a temporary declaring
 * instance and destroys that instance. get then attaches the result to its parent context when
 * that context tracks dependents.
 */
package org.apache.polaris.service.quarkus.config;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.service.catalog.io.FileIOFactory;
import org.apache.polaris.service.quarkus.catalog.io.QuarkusFileIOConfiguration;

public class QuarkusProducers_ProducerMethod_fileIOFactory_9ePEKMTQjbGZZ8NZF044ObFLyn4_Bean
    implements InjectableBean, Supplier {

  private final Supplier declaringProviderSupplier;
  private final Set types;

  /**
   * Supplier1 wraps the configuration provider passed in by the caller, and Supplier2 yields the
   * Instance of all FileIOFactory beans.
   */
  private final Supplier injectProviderSupplier1, injectProviderSupplier2;

  public QuarkusProducers_ProducerMethod_fileIOFactory_9ePEKMTQjbGZZ8NZF044ObFLyn4_Bean(
      Supplier declaringProviderSupplier, Supplier injectProviderSupplier1) {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      this.declaringProviderSupplier = declaringProviderSupplier;
      Set<Annotation> qualifiers;
      // The configuration parameter carries no qualifier, so the default qualifiers apply.
      qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;

      // Wraps the caller's provider in a CurrentInjectionPointProvider, so the configuration bean
      // sees the injection point. That point is parameter 0 of
      // fileIOFactory(QuarkusFileIOConfiguration, Instance), found by reflection.
      this.injectProviderSupplier1 =
          new FixedValueSupplier(
              new CurrentInjectionPointProvider(
                  this,
                  injectProviderSupplier1,
                  Class.forName(
                      "org.apache.polaris.service.quarkus.catalog.io.QuarkusFileIOConfiguration",
                      false,
                      cl),
                  qualifiers,
                  Collections.emptySet(),
                  Reflections.findMethod(
                      QuarkusProducers.class,
                      "fileIOFactory",
                      new Class[] {QuarkusFileIOConfiguration.class, Instance.class}),
                  0,
                  false));
      Set<Annotation> qualifiers1;
      qualifiers1 = new HashSet<>();
      // With the @Any qualifier, the Instance sees every FileIOFactory bean, qualified or not, and
      // the producer method picks among them.
      qualifiers1.add(Any.Literal.INSTANCE);

      // The 1 is the zero-based position of the Instance<FileIOFactory> parameter in
      // fileIOFactory(config, factories).
      this.injectProviderSupplier2 =
          new FixedValueSupplier(
              new InstanceProvider(
                  new ParameterizedTypeImpl(
                      Class.forName(
                          "jakarta.enterprise.inject.Instance",
                          false,
                          Thread.currentThread().getContextClassLoader()),
                      new Type[] {
                        Class.forName(
                            "org.apache.polaris.service.catalog.io.FileIOFactory",
                            false,
                            Thread.currentThread().getContextClassLoader())
                      },
                      null),
                  qualifiers1,
                  null,
                  Set.of(),
                  null,
                  1,
                  false));

      // FileIOFactory and Object are the only types by which this bean can be injected.
      this.types = Sets.of(Object.class,
                              Class.forName(
                                  "org.apache.polaris.service.catalog.io.FileIOFactory",
                                  false,
                                  cl));
    } catch (ClassNotFoundException e) {
      throw sneakyThrow(e);
    }
  }

  public java.lang.String getIdentifier() {
    return "8tya40LPgG5VCe6mPRO1pNlgSu8";
  }

  public java.lang.Object get() {
    return this;
  }

  private org.apache.polaris.service.catalog.io.FileIOFactory doCreate(
      CreationalContext creationalContext) {
    // The declaring instance has a context of its own, so destroying it releases only its own
    // dependents.
    CreationalContextImpl declaringContext = new CreationalContextImpl(this);
    Object declaringProvider = declaringProviderSupplier.get();
    Object declaringInstance =
        ((InjectableReferenceProvider) declaringProvider).get(declaringContext);
    // Both arguments are resolved under child contexts of creationalContext, which ties their
    // dependents to the produced factory.
    Object configProvider = injectProviderSupplier1.get();
    Object config =
        ((InjectableReferenceProvider) configProvider)
            .get(
                CreationalContextImpl.child(
                    (InjectableReferenceProvider) configProvider, creationalContext));
    Object factoriesProvider = injectProviderSupplier2.get();
    Object factories =
        ((InjectableReferenceProvider) factoriesProvider)
            .get(
                CreationalContextImpl.child(
                    (InjectableReferenceProvider) factoriesProvider, creationalContext));
    // There is no null check here, so a null result from fileIOFactory is returned to the caller
    // unchanged.
    FileIOFactory factory =
        ((QuarkusProducers) declaringInstance)
            .fileIOFactory((QuarkusFileIOConfiguration) config, (Instance) factories);
    // The declaring producer instance is only needed for this call.
    ((InjectableBean) declaringProvider).destroy(declaringInstance, declaringContext);
    return factory;
  }

  public org.apache.polaris.service.catalog.io.FileIOFactory create(
      CreationalContext creationalContext) {
    // A RuntimeException passes through unchanged, and any checked exception is wrapped in a
    // CreationException.
    try {
      return doCreate(creationalContext);
    } catch (Exception e) {
      if (e instanceof RuntimeException) {
        throw e;
      }
      throw new CreationException(e);
    }
  }

  public org.apache.polaris.service.catalog.io.FileIOFactory get(
      CreationalContext creationalContext) {
    // No proxy is involved: each call creates a new factory through create.
    org.apache.polaris.service.catalog.io.FileIOFactory instance = create(creationalContext);
    // The cast assumes a CreationalContextImpl, so a context of another type would throw
    // ClassCastException. If the context holds no dependents, the factory is returned without
    // being registered.
    if (!((io.quarkus.arc.impl.CreationalContextImpl) creationalContext).hasDependentInstances()) {
      return instance;
    }
    // Registers the factory with the parent context, so destroying that parent also destroys this
    // factory.
    CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
    return instance;
  }

  public Set getTypes() {
    return types;
  }

  public io.quarkus.arc.InjectableBean getDeclaringBean() {
    return ((InjectableBean) declaringProviderSupplier.get());
  }

  public java.lang.Class getBeanClass() {
    return org.apache.polaris.service.quarkus.config.QuarkusProducers.class;
  }

  public java.lang.Class getImplementationClass() {
    return org.apache.polaris.service.catalog.io.FileIOFactory.class;
  }

  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.PRODUCER_METHOD;
  }

  public boolean isSuppressed() {
    return false;
  }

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
   * The hash is a fixed value, so all instances of this class hash alike, matching equals, which
   * compares identifiers.
   */
  public int hashCode() {
    return -766416709;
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

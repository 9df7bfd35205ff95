/*
 * Registers with the ArC container the bean produced by QuarkusProducers.activeRolesProvider. The
 * method receives the string from the polaris.active-roles-provider.type config property and an
 * Instance of ActiveRolesProvider with the Any qualifier. The constructor builds one provider per
 * parameter. doCreate obtains a short-lived QuarkusProducers instance, resolves both arguments
 * under children of the caller's creational context, calls the method and destroys the
 * QuarkusProducers instance once it has the result. get calls create every time, so each injection
 * receives a new ActiveRolesProvider, recorded with the parent context only when that context
 * already holds dependent instances.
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
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.service.auth.ActiveRolesProvider;
import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

/**
 * Producer method bean for {@link QuarkusProducers}#activeRolesProvider.
 */
public class QuarkusProducers_ProducerMethod_activeRolesProvider_3A80vwGN79vn1oM8JIy6xDQ1oVA_Bean implements InjectableBean, Supplier {
  /**
   * The bean types are only ActiveRolesProvider and Object.
   */
  private final Set types;

  /**
   * Supplies the QuarkusProducers bean, which serves as the target of the producer call and as the
   * value of getDeclaringBean.
   */
  private final Supplier declaringProviderSupplier;

  /**
   * Provider for parameter 0, the configured type string.
   */
  private final Supplier injectProviderSupplier1;

  /**
   * Provider for parameter 1, the Instance used to look up ActiveRolesProvider beans.
   */
  private final Supplier injectProviderSupplier2;

  public QuarkusProducers_ProducerMethod_activeRolesProvider_3A80vwGN79vn1oM8JIy6xDQ1oVA_Bean(Supplier declaringProviderSupplier, Supplier injectionPointSupplier) {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      this.declaringProviderSupplier = declaringProviderSupplier;
      HashSet typeQualifiers = new HashSet();
      // The second argument is the MicroProfile sentinel meaning the annotation declares no
      // default value of its own.
      ConfigProperty_ArcAnnotationLiteral typeQualifier = new ConfigProperty_ArcAnnotationLiteral(
          "polaris.active-roles-provider.type",
          "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
      typeQualifiers.add(typeQualifier);
      HashSet typeAnnotations = new HashSet();
      ConfigProperty_ArcAnnotationLiteral typeAnnotation = new ConfigProperty_ArcAnnotationLiteral(
          "polaris.active-roles-provider.type",
          "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
      typeAnnotations.add(typeAnnotation);
      // Used only as injection-point details. Its parameter types, String and Instance, must match
      // the producer method's signature for the lookup to succeed.
      Method activeRolesProviderMethod = Reflections.findMethod(QuarkusProducers.class, "activeRolesProvider", new Class[] { String.class, Instance.class });
      CurrentInjectionPointProvider typeProvider = new CurrentInjectionPointProvider(this, injectionPointSupplier, String.class, typeQualifiers, typeAnnotations, activeRolesProviderMethod, 0, false);
      this.injectProviderSupplier1 = new FixedValueSupplier(typeProvider);
      HashSet providersQualifiers = new HashSet();
      // Under the Any qualifier the Instance matches ActiveRolesProvider beans of every qualifier,
      // not only those with the default qualifier.
      Any.Literal any = Any.Literal.INSTANCE;
      providersQualifiers.add(any);
      Type[] typeArgs = new Type[] { Class.forName("org.apache.polaris.service.auth.ActiveRolesProvider", false, Thread.currentThread().getContextClassLoader()) };
      Class rawType = Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader());
      ParameterizedTypeImpl providersType = new ParameterizedTypeImpl(rawType, typeArgs, null);
      Set beforeDestroyedInterceptors = Set.of();
      // The 1 is the producer method parameter position the Instance is injected into.
      InstanceProvider providersProvider = new InstanceProvider(providersType, providersQualifiers, null, beforeDestroyedInterceptors, null, 1, false);
      this.injectProviderSupplier2 = new FixedValueSupplier(providersProvider);
      this.types = Sets.of(new Object[] { Class.forName("org.apache.polaris.service.auth.ActiveRolesProvider", false, cl), Object.class });
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public String getIdentifier() {
    return "e43QZq2CKailtVAuPcYwsNQZL1o";
  }

  public Object get() {
    return this;
  }

  private ActiveRolesProvider doCreate(CreationalContext creationalContext) {
    // Built from this bean rather than from the caller's context, so the QuarkusProducers instance
    // and its dependents are not attached to the caller.
    CreationalContextImpl declaringContext = new CreationalContextImpl(this);
    InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) this.declaringProviderSupplier.get();
    QuarkusProducers declaringInstance = (QuarkusProducers) declaringProvider.get(declaringContext);
    InjectableReferenceProvider typeReferenceProvider = (InjectableReferenceProvider) this.injectProviderSupplier1.get();
    CreationalContextImpl typeContext = CreationalContextImpl.child(typeReferenceProvider, creationalContext);
    String type = (String) typeReferenceProvider.get(typeContext);
    InjectableReferenceProvider providersReferenceProvider = (InjectableReferenceProvider) this.injectProviderSupplier2.get();
    CreationalContextImpl providersContext = CreationalContextImpl.child(providersReferenceProvider, creationalContext);
    Instance providers = (Instance) providersReferenceProvider.get(providersContext);
    // If activeRolesProvider throws, the destroy on the next line is skipped.
    ActiveRolesProvider activeRolesProvider = declaringInstance.activeRolesProvider(type, providers);
    ((InjectableBean) declaringProvider).destroy(declaringInstance, declaringContext);
    // The produced object is returned after its QuarkusProducers instance has already been
    // destroyed.
    return activeRolesProvider;
  }

  public ActiveRolesProvider create(CreationalContext creationalContext) {
    try {
      try {
        return this.doCreate(creationalContext);
      }
      catch (Exception ex) {
        if (ex instanceof RuntimeException) {
          throw (RuntimeException) ex;
        }
        throw new CreationException(ex);
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public ActiveRolesProvider get(CreationalContext creationalContext) {
    ActiveRolesProvider instance = this.create(creationalContext);
    // A new instance is made on every call. It is recorded with the parent only if the parent
    // already has dependents, otherwise destroying the parent will not reach it.
    if (!((CreationalContextImpl) creationalContext).hasDependentInstances()) {
      return instance;
    }
    CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
    return instance;
  }

  public Set getTypes() {
    return this.types;
  }

  public InjectableBean getDeclaringBean() {
    // Resolves the supplier at call time and casts the result, so the declaring bean is never
    // stored in this object.
    return (InjectableBean) this.declaringProviderSupplier.get();
  }

  public Class getBeanClass() {
    return QuarkusProducers.class;
  }

  /**
   * Reports the declared return type, the ActiveRolesProvider interface, rather than the concrete
   * class the method returns.
   */
  public Class getImplementationClass() {
    return ActiveRolesProvider.class;
  }

  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.PRODUCER_METHOD;
  }

  public boolean isSuppressed() {
    return false;
  }

  public boolean equals(Object o) {
    if (this != o) {
      if (o != null) {
        if (o instanceof InjectableBean) {
          // Equality is decided by the identifier alone, not by object identity.
          return "e43QZq2CKailtVAuPcYwsNQZL1o".equals(((InjectableBean) o).getIdentifier());
        }
        else {
          return false;
        }
      }
      else {
        return false;
      }
    }
    else {
      return true;
    }
  }

  public int hashCode() {
    return 1681234161;
  }

  public String toString() {
    return Beans.toString(this);
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw ((T) t);
  }
}

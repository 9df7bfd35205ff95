/*
 * Registers the QuarkusPolarisEventListenerConfiguration type with the ArC container and builds
 * its instances through ConfigMappingCreator. The constructor fixes the bean types and a parameter
 * map holding the configuration prefix and the mapping class. create runs doCreate, which resolves
 * an InjectionPoint reference, wraps it with those parameters in a SyntheticCreationalContextImpl
 * and passes that to createSynthetic. get calls create on every lookup and registers the result
 * with the parent context only when dependent instances exist. Beans are compared by their
 * identifier string alone.
 */
package org.apache.polaris.service.quarkus.events;

import io.quarkus.arc.BeanCreator;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl.TypeAndQualifiers;
import io.quarkus.arc.runtime.ConfigMappingCreator;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class QuarkusPolarisEventListenerConfiguration_Xw1NsNVrk__OuSu6X3UgUFEdEZc_Synthetic_Bean
    implements InjectableBean, Supplier {
  /**
   * Named parameters handed to the creator through the synthetic context; they are fixed when the
   * bean is built.
   */
  private final Map params;
  private final Supplier injectProviderSupplier1;
  private final Set types;

  public QuarkusPolarisEventListenerConfiguration_Xw1NsNVrk__OuSu6X3UgUFEdEZc_Synthetic_Bean() {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      InjectionPointProvider provider = new InjectionPointProvider();
      this.injectProviderSupplier1 = new FixedValueSupplier(provider);
      // Class.forName with initialize set to false loads through the context loader without
      // running static initializers; these are the types this bean can be injected as.
      this.types = Sets.of(Class.forName("org.apache.polaris.service.quarkus.events.QuarkusPolarisEventListenerConfiguration", false, contextClassLoader), Object.class);
      HashMap paramMap = new HashMap();
      // The prefix and the mapping class travel as the parameters "prefix" and "type".
      paramMap.put("prefix", "polaris.event-listener");
      Class configClass = Class.forName("org.apache.polaris.service.quarkus.events.QuarkusPolarisEventListenerConfiguration", false, Thread.currentThread().getContextClassLoader());
      paramMap.put("type", configClass);
      this.params = paramMap;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public String getIdentifier() {
    return "Xw1NsNVrk--OuSu6X3UgUFEdEZc";
  }

  public Object get() {
    return this;
  }

  private QuarkusPolarisEventListenerConfiguration doCreate(CreationalContext context) {
    try {
      HashMap injectedReferences = new HashMap();
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();

      try {
        Class injectionPointClass = Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, contextClassLoader);
        // The reference is stored under a key made of the InjectionPoint type and null qualifiers.
        SyntheticCreationalContextImpl.TypeAndQualifiers typeAndQualifiers = new SyntheticCreationalContextImpl.TypeAndQualifiers((Type) injectionPointClass, null);
        InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
        // The provider is asked for its value inside a child of the caller's context, which ties
        // that value to this creation.
        CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
        injectedReferences.put(typeAndQualifiers, provider.get(childContext));
      } catch (RuntimeException e) {
        // Injection failures are wrapped with the bean identifier; the outer catch passes them on
        // unchanged.
        throw new RuntimeException("Error injecting synthetic injection point of bean: Xw1NsNVrk--OuSu6X3UgUFEdEZc", e);
      }

      SyntheticCreationalContextImpl syntheticContext = new SyntheticCreationalContextImpl(context, this.params, injectedReferences);

      try {
        return this.createSynthetic(syntheticContext);
      } catch (Exception e) {
        StringBuilder message = new StringBuilder();
        message.append("Error creating synthetic bean [");
        message.append("Xw1NsNVrk--OuSu6X3UgUFEdEZc");
        message.append("]: ");
        message.append(e.toString());
        // An exception from the creator becomes a CreationException whose message gives the
        // identifier and the original exception text.
        throw new CreationException(message.toString(), e);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private QuarkusPolarisEventListenerConfiguration createSynthetic(SyntheticCreationalContext context) {
    return (QuarkusPolarisEventListenerConfiguration)((BeanCreator)new ConfigMappingCreator()).create(context);
  }

  /**
   * Runtime exceptions pass through as they are, checked ones are wrapped in CreationException,
   * and rethrow lets any Throwable escape without a throws clause.
   */
  public QuarkusPolarisEventListenerConfiguration create(CreationalContext context) {
    try {
      try {
        return this.doCreate(context);
      } catch (Exception e) {
        if (e instanceof RuntimeException) {
          throw e;
        } else {
          throw new CreationException(e);
        }
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public QuarkusPolarisEventListenerConfiguration get(CreationalContext context) {
    QuarkusPolarisEventListenerConfiguration configuration = this.create(context);
    // The cast requires a CreationalContextImpl; linking to the parent only when dependents exist
    // lets them be released together with it.
    if (!((CreationalContextImpl)context).hasDependentInstances()) {
      return configuration;
    } else {
      CreationalContextImpl.addDependencyToParent(this, configuration, context);
      return configuration;
    }
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getBeanClass() {
    return QuarkusPolarisEventListenerConfiguration.class;
  }

  public Class getImplementationClass() {
    return QuarkusPolarisEventListenerConfiguration.class;
  }

  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.SYNTHETIC;
  }

  /**
   * Any InjectableBean with the same identifier counts as equal, whatever its class, so the hash
   * below is a fixed constant that keeps equal beans hashing alike.
   */
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other != null) {
      if (other instanceof InjectableBean) {
        InjectableBean otherBean = (InjectableBean)other;
        return "Xw1NsNVrk--OuSu6X3UgUFEdEZc".equals(otherBean.getIdentifier());
      } else {
        return false;
      }
    } else {
      return false;
    }
  }

  public int hashCode() {
    return 2127353691;
  }

  public String toString() {
    return Beans.toString(this);
  }

  /**
   * Because of erasure the cast to T is unchecked, so x is thrown as it is, even a checked
   * exception; callers write "throw rethrow(t)" only to satisfy the compiler.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
    throw (T) x;
  }
}

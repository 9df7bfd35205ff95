/*
 * Registers QuarkusSecretsManagerConfiguration as a synthetic bean, created by
 * ConfigMappingCreator under the prefix "polaris.secrets-manager". The constructor fixes the
 * lookup types and the parameter map once. get(context) delegates to create and doCreate, which
 * pair one InjectionPoint reference with those parameters in a SyntheticCreationalContextImpl
 * before calling createSynthetic. The bean is identified by a fixed identifier string, and equals
 * relies on that identifier alone.
 */
package org.apache.polaris.service.quarkus.secrets;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ConfigMappingCreator;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class QuarkusSecretsManagerConfiguration_Ap6lWV09CKjpOGovJGCnMjENuE4_Synthetic_Bean
    implements InjectableBean<QuarkusSecretsManagerConfiguration>, Supplier {
  /**
   * Only two lookup types: QuarkusSecretsManagerConfiguration and Object.
   */
  private final Set<Type> types;
  /**
   * Always supplies the single InjectionPointProvider created in the constructor.
   */
  private final Supplier<Object> injectProviderSupplier;
  /**
   * Holds "prefix" and "type". It is reused by reference for every creation.
   */
  private final Map<String, Object> params;

  public QuarkusSecretsManagerConfiguration_Ap6lWV09CKjpOGovJGCnMjENuE4_Synthetic_Bean() {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      InjectionPointProvider injectionPointProvider = new InjectionPointProvider();
      this.injectProviderSupplier = new FixedValueSupplier(injectionPointProvider);
      // Loading with initialize false skips static initializers. Any lookup failure is rethrown
      // unchanged by the catch below.
      this.types =
          Sets.of(
              Class.forName(
                  "org.apache.polaris.service.quarkus.secrets.QuarkusSecretsManagerConfiguration",
                  false,
                  cl),
              Object.class);
      java.util.HashMap paramsMap = new java.util.HashMap();
      paramsMap.put("prefix", "polaris.secrets-manager");
      Class configClass =
          Class.forName(
              "org.apache.polaris.service.quarkus.secrets.QuarkusSecretsManagerConfiguration",
              false,
              Thread.currentThread().getContextClassLoader());
      paramsMap.put("type", configClass);
      this.params = paramsMap;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public String getIdentifier() {
    return "Ap6lWV09CKjpOGovJGCnMjENuE4";
  }

  /**
   * Returns the bean itself when it is used as a Supplier.
   */
  public Object get() {
    return this;
  }

  private QuarkusSecretsManagerConfiguration doCreate(CreationalContext context) {
    try {
      Map injectedReferences = new HashMap();
      ClassLoader cl = Thread.currentThread().getContextClassLoader();

      try {
        Class injectionPointClass =
            Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, cl);
        // Null qualifiers mean the InjectionPoint entry is keyed by type alone.
        SyntheticCreationalContextImpl.TypeAndQualifiers typeAndQualifiers =
            new SyntheticCreationalContextImpl.TypeAndQualifiers(injectionPointClass, null);
        InjectableReferenceProvider provider = (InjectableReferenceProvider) this.injectProviderSupplier.get();
        // Creates a child context of the caller's, so the reference obtained is tied to that
        // parent.
        CreationalContextImpl<?> childContext = CreationalContextImpl.child(provider, context);
        Object reference = provider.get(childContext);
        injectedReferences.put(typeAndQualifiers, reference);
      } catch (RuntimeException e) {
        // Any unchecked failure while injecting is rewrapped with the bean identifier in the
        // message.
        throw new RuntimeException(
            "Error injecting synthetic injection point of bean: Ap6lWV09CKjpOGovJGCnMjENuE4",
            e);
      }

      Map creationParams = this.params;
      SyntheticCreationalContextImpl syntheticContext =
          new SyntheticCreationalContextImpl(context, creationParams, injectedReferences);

      try {
        return this.createSynthetic(syntheticContext);
      } catch (Exception e) {
        // Wraps every exception from the creator, checked or not, in a CreationException whose
        // message includes e.toString().
        String message = "Error creating synthetic bean [" + "Ap6lWV09CKjpOGovJGCnMjENuE4" + "]: " + e.toString();
        throw new CreationException(message, e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private QuarkusSecretsManagerConfiguration createSynthetic(SyntheticCreationalContext context) {
    ConfigMappingCreator creator = new ConfigMappingCreator();
    return (QuarkusSecretsManagerConfiguration) creator.create(context);
  }

  public QuarkusSecretsManagerConfiguration create(CreationalContext context) {
    try {
      try {
        return this.doCreate(context);
      } catch (Exception e) {
        // Rethrows RuntimeException as is and wraps checked exceptions in a CreationException.
        if (e instanceof RuntimeException) {
          throw (Throwable) e;
        } else {
          throw new CreationException(e);
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public QuarkusSecretsManagerConfiguration get(CreationalContext context) {
    QuarkusSecretsManagerConfiguration configuration = this.create(context);
    // The context must be a CreationalContextImpl, or the cast throws. Registration with the
    // parent happens only when dependent instances exist.
    if (!((CreationalContextImpl) context).hasDependentInstances()) {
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
    return QuarkusSecretsManagerConfiguration.class;
  }

  public Class getImplementationClass() {
    return QuarkusSecretsManagerConfiguration.class;
  }

  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.SYNTHETIC;
  }

  /**
   * Null or non-bean arguments are unequal. Otherwise equality rests only on a matching identifier
   * string.
   */
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other != null) {
      if (other instanceof InjectableBean) {
        return "Ap6lWV09CKjpOGovJGCnMjENuE4".equals(((InjectableBean) other).getIdentifier());
      } else {
        return false;
      }
    } else {
      return false;
    }
  }

  public int hashCode() {
    // A fixed value that is the same for every instance.
    return -1700876420;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Throws any throwable without declaring it.
  private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
    // Because of the unchecked generic cast, checked exceptions propagate without being declared.
    throw (E) thrown;
  }
}

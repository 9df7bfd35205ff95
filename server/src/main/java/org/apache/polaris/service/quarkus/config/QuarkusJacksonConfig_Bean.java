/*
 * Registers with the ArC container a singleton bean that builds a QuarkusJacksonConfig from the
 * MemorySize bound to the quarkus.http.limits.max-body-size config property. The constructor
 * prepares the injection provider for that value and the set of bean types once. create runs
 * doCreate, which resolves the value and calls the QuarkusJacksonConfig constructor. get never
 * creates the instance itself: it asks the active Singleton context, which calls create on first
 * use and hands back the stored instance after that. equals and hashCode depend only on the fixed
 * identifier, not on instance state.
 */
package org.apache.polaris.service.quarkus.config;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.quarkus.runtime.configuration.MemorySize;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

/**
 * Singleton bean for {@link QuarkusJacksonConfig}.
 */
public class QuarkusJacksonConfig_Bean implements InjectableBean, Supplier {
  /**
   * Types this bean can be injected as: QuarkusJacksonConfig, Comparable of
   * ObjectMapperCustomizer, Object and ObjectMapperCustomizer. The set is built once here and
   * returned as is by getTypes.
   */
  private final Set types;

  /**
   * Supplies the provider for constructor parameter 0. The FixedValueSupplier makes every doCreate
   * call receive the same provider object.
   */
  private final Supplier injectProviderSupplier1;

  public QuarkusJacksonConfig_Bean(Supplier injectionPointSupplier) {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      HashSet maxBodySizeQualifiers = new HashSet();
      // The second argument is the MicroProfile sentinel meaning the annotation declares no
      // default value of its own.
      ConfigProperty_ArcAnnotationLiteral maxBodySizeQualifier = new ConfigProperty_ArcAnnotationLiteral(
          "quarkus.http.limits.max-body-size",
          "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
      maxBodySizeQualifiers.add(maxBodySizeQualifier);
      HashSet maxBodySizeAnnotations = new HashSet();
      // The same ConfigProperty literal is placed in a separate set, which is handed to the
      // provider as the injection point's annotations rather than its qualifiers.
      ConfigProperty_ArcAnnotationLiteral maxBodySizeAnnotation = new ConfigProperty_ArcAnnotationLiteral(
          "quarkus.http.limits.max-body-size",
          "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
      maxBodySizeAnnotations.add(maxBodySizeAnnotation);
      // The QuarkusJacksonConfig(MemorySize) constructor identifies the member and parameter,
      // index 0 below, that the injection point belongs to.
      Constructor constructor = Reflections.findConstructor(QuarkusJacksonConfig.class, new Class[] { MemorySize.class });
      // Passing false loads the class through the thread context class loader without running its
      // static initializers.
      Class maxBodySizeType = Class.forName("io.quarkus.runtime.configuration.MemorySize", false, cl);
      CurrentInjectionPointProvider maxBodySizeProvider = new CurrentInjectionPointProvider(this, injectionPointSupplier, maxBodySizeType, maxBodySizeQualifiers, maxBodySizeAnnotations, constructor, 0, false);
      this.injectProviderSupplier1 = new FixedValueSupplier(maxBodySizeProvider);
      this.types = Sets.of(new Object[] { Class.forName("org.apache.polaris.service.quarkus.config.QuarkusJacksonConfig", false, cl), new ParameterizedTypeImpl(Comparable.class, new Type[] { Class.forName("io.quarkus.jackson.ObjectMapperCustomizer", false, cl) }, null), Object.class, Class.forName("io.quarkus.jackson.ObjectMapperCustomizer", false, cl) });
    }
    catch (Throwable t) {
      // Any failure, checked or unchecked, is rethrown unchanged instead of being wrapped.
      throw sneakyThrow(t);
    }
  }

  public String getIdentifier() {
    return "gUEmHksFOMkeu8lK_MpaNrm0Wh0";
  }

  public Object get() {
    return this;
  }

  private QuarkusJacksonConfig doCreate(CreationalContext creationalContext) {
    InjectableReferenceProvider maxBodySizeReferenceProvider = (InjectableReferenceProvider) this.injectProviderSupplier1.get();
    // The child of the caller's creational context ties anything the provider creates for the
    // MemorySize to this bean instance's lifecycle.
    CreationalContextImpl maxBodySizeContext = CreationalContextImpl.child(maxBodySizeReferenceProvider, creationalContext);
    MemorySize maxBodySize = (MemorySize) maxBodySizeReferenceProvider.get(maxBodySizeContext);
    return new QuarkusJacksonConfig(maxBodySize);
  }

  public QuarkusJacksonConfig create(CreationalContext creationalContext) {
    try {
      try {
        return this.doCreate(creationalContext);
      }
      catch (Exception ex) {
        if (ex instanceof RuntimeException) {
          throw (RuntimeException) ex;
        }
        // Checked exceptions from doCreate are wrapped in CreationException. Runtime exceptions
        // pass through untouched.
        throw new CreationException(ex);
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * The creationalContext argument is ignored. A fresh context is handed to the Singleton context,
   * which uses it only when it has to create the instance.
   */
  public QuarkusJacksonConfig get(CreationalContext creationalContext) {
    ArcContainer arcContainer = Arc.container();
    CreationalContextImpl creationalContextImpl = new CreationalContextImpl(this);
    Context context = arcContainer.getActiveContext(Singleton.class);
    return (QuarkusJacksonConfig) context.get(this, creationalContextImpl);
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public Class getBeanClass() {
    return QuarkusJacksonConfig.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  /**
   * Another bean counts as equal when it is an InjectableBean with the same identifier, even if it
   * is a different object.
   */
  public boolean equals(Object o) {
    if (this != o) {
      if (o != null) {
        if (o instanceof InjectableBean) {
          return "gUEmHksFOMkeu8lK_MpaNrm0Wh0".equals(((InjectableBean) o).getIdentifier());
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
    return 878765171;
  }

  public String toString() {
    return Beans.toString(this);
  }

  /**
   * Casting to the inferred type parameter lets a checked Throwable escape without a throws
   * clause. The return type allows callers to write throw sneakyThrow(t).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw ((T) t);
  }
}

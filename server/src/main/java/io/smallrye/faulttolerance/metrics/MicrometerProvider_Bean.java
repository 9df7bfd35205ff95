/*
 * Tells the CDI container how to build one singleton MicrometerProvider, which is exposed as a
 * MetricsProvider, a MicrometerProvider and an Object. The constructor prepares one supplier per
 * constructor argument: a Provider<MeterRegistry>, the Enablement and ExecutorHolder suppliers
 * handed in, and a boolean read from the config property
 * "smallrye.faulttolerance.micrometer.disabled" with default "false". create delegates to
 * doCreate, which takes each argument from its supplier in constructor-parameter order and then
 * calls the constructor. get(ctx) asks the active Singleton context for the instance, and by the
 * CDI contract that context calls create only when it holds none yet.
 */
package io.smallrye.faulttolerance.metrics;

import io.quarkus.arc.Arc;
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
import io.smallrye.faulttolerance.Enablement;
import io.smallrye.faulttolerance.ExecutorHolder;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Provider;
import jakarta.inject.Singleton;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

public class MicrometerProvider_Bean implements InjectableBean, Supplier {
   /**
    * Bean types used for type-safe resolution; the classes are loaded through the thread context
    * class loader with initialization turned off.
    */
   private final Set types;
   private final Supplier meterRegistryProviderSupplier;
   private final Supplier enablementSupplier;
   private final Supplier disabledSupplier;
   private final Supplier executorHolderSupplier;

   /**
    * The suppliers are only stored here, not called, so each dependency provider is looked up
    * later in doCreate; declaringBeanSupplier is used only for the disabled-flag injection point.
    */
   public MicrometerProvider_Bean(Supplier enablementSupplier, Supplier declaringBeanSupplier, Supplier executorHolderSupplier) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         ClassLoader cl1 = Thread.currentThread().getContextClassLoader();
         Type providerType = (Type)Class.forName("jakarta.inject.Provider", false, cl1);
         Type[] typeArguments = new Type[1];
         ClassLoader cl2 = Thread.currentThread().getContextClassLoader();
         typeArguments[0] = (Type)Class.forName("io.micrometer.core.instrument.MeterRegistry", false, cl2);
         // Turns the raw Provider class into Provider<MeterRegistry>, so that finding a
         // MeterRegistry waits until Provider.get is called instead of happening when this bean is
         // created.
         providerType = new ParameterizedTypeImpl(providerType, typeArguments, (Type)null);
         this.meterRegistryProviderSupplier = new FixedValueSupplier(new InstanceProvider(providerType, Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, 0, false));
         this.enablementSupplier = enablementSupplier;
         Set qualifiers = new HashSet();
         // The same literal goes into both qualifiers and annotations because the injection point
         // metadata reports both; "false" is the default used when the property is unset.
         qualifiers.add(new ConfigProperty_ArcAnnotationLiteral("smallrye.faulttolerance.micrometer.disabled", "false"));
         Set annotations = new HashSet();
         annotations.add(new ConfigProperty_ArcAnnotationLiteral("smallrye.faulttolerance.micrometer.disabled", "false"));
         // The constructor is looked up so the disabled injection point can report its member;
         // index 2 is zero-based and matches the boolean third parameter.
         Constructor creationConstructor = Reflections.findConstructor(MicrometerProvider.class, Provider.class, Enablement.class, Boolean.TYPE, ExecutorHolder.class);
         this.disabledSupplier = new FixedValueSupplier(new CurrentInjectionPointProvider(this, declaringBeanSupplier, Boolean.TYPE, qualifiers, annotations, creationConstructor, 2, false));
         this.executorHolderSupplier = executorHolderSupplier;
         this.types = Sets.of(Class.forName("io.smallrye.faulttolerance.core.metrics.MetricsProvider", false, classLoader), Class.forName("io.smallrye.faulttolerance.metrics.MicrometerProvider", false, classLoader), Object.class);
      } catch (ClassNotFoundException e) {
         // rethrow never returns, but writing it as a throw statement tells the compiler that this
         // path ends, so the final fields need not be assigned here.
         throw rethrow(e);
      }
   }

   public String getIdentifier() {
      return "-P1rDu_FOpzVxfAzIXBzi9KiuWk";
   }

   /**
    * The bean acts as its own supplier by handing back itself.
    */
   public Object get() {
      return this;
   }

   /**
    * Each dependency gets its own child of the given creational context; the order meter registry,
    * enablement, disabled, executor holder matches the constructor's parameters.
    */
   private MicrometerProvider doCreate(CreationalContext creationalContext) {
      InjectableReferenceProvider meterRegistryProvider = (InjectableReferenceProvider)this.meterRegistryProviderSupplier.get();
      CreationalContextImpl meterRegistryCtx = CreationalContextImpl.child(meterRegistryProvider, creationalContext);
      Provider meterRegistry = (Provider)meterRegistryProvider.get(meterRegistryCtx);
      InjectableReferenceProvider enablementProvider = (InjectableReferenceProvider)this.enablementSupplier.get();
      CreationalContextImpl enablementCtx = CreationalContextImpl.child(enablementProvider, creationalContext);
      Enablement enablement = (Enablement)enablementProvider.get(enablementCtx);
      InjectableReferenceProvider disabledProvider = (InjectableReferenceProvider)this.disabledSupplier.get();
      CreationalContextImpl disabledCtx = CreationalContextImpl.child(disabledProvider, creationalContext);
      Boolean disabled = (Boolean)disabledProvider.get(disabledCtx);
      // a missing config value falls back to the primitive default
      disabled = disabled != null ? disabled : false;
      InjectableReferenceProvider executorHolderProvider = (InjectableReferenceProvider)this.executorHolderSupplier.get();
      CreationalContextImpl executorHolderCtx = CreationalContextImpl.child(executorHolderProvider, creationalContext);
      ExecutorHolder executorHolder = (ExecutorHolder)executorHolderProvider.get(executorHolderCtx);
      return new MicrometerProvider(meterRegistry, enablement, disabled, executorHolder);
   }

   /**
    * Runtime exceptions pass through unchanged, while any checked exception is wrapped in a
    * CreationException.
    */
   public MicrometerProvider create(CreationalContext creationalContext) {
      try {
         return this.doCreate(creationalContext);
      } catch (Exception e) {
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else {
            throw new CreationException(e);
         }
      }
   }

   /**
    * The passed context is ignored and a fresh CreationalContextImpl for this bean is made, so a
    * Singleton context must be active for the lookup to work.
    */
   public MicrometerProvider get(CreationalContext creationalContext) {
      return (MicrometerProvider)((Context)Arc.container().getActiveContext(Singleton.class)).get(this, new CreationalContextImpl(this));
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      return Singleton.class;
   }

   public Class getBeanClass() {
      return MicrometerProvider.class;
   }

   public boolean isSuppressed() {
      return false;
   }

   /**
    * Equality rests only on the identifier, so any InjectableBean reporting the same identifier
    * counts as equal.
    */
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj == null) {
         return false;
      } else {
         return obj instanceof InjectableBean ? "-P1rDu_FOpzVxfAzIXBzi9KiuWk".equals(((InjectableBean)obj).getIdentifier()) : false;
      }
   }

   /**
    * A fixed hash agrees with identifier-based equals, since every equal bean gets the same value.
    */
   public int hashCode() {
      return -1470575244;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable itself is thrown; at the
      // call site T is inferred as RuntimeException, which lets a checked exception escape without
      // being declared.
      throw (T)thrown;
   }
}

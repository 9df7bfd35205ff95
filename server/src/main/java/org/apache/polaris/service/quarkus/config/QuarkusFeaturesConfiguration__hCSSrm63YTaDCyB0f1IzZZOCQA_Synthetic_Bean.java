/*
 * Registers QuarkusFeaturesConfiguration as a synthetic bean, exposed both as that type and as
 * FeaturesConfiguration, whose instance ConfigMappingCreator builds. The constructor records two
 * params: the prefix polaris.features and the mapping type. On each request get calls create,
 * which calls doCreate. doCreate resolves the current InjectionPoint, puts it with the params into
 * a SyntheticCreationalContextImpl and passes that to createSynthetic. Failures during injection
 * or creation are rethrown with the bean identifier in the message, and equality and hashing rest
 * on the identifier alone.
 */
package org.apache.polaris.service.quarkus.config;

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

public class QuarkusFeaturesConfiguration__hCSSrm63YTaDCyB0f1IzZZOCQA_Synthetic_Bean implements
    InjectableBean,
    Supplier {
   /**
    * Types this bean is found under: the mapping interface, Object and FeaturesConfiguration.
    */
   private final Set types;

   /**
    * Supplies the InjectionPointProvider, whose reference is the injection point this bean is
    * being created for.
    */
   private final Supplier injectProviderSupplier1;

   /**
    * Params that every creation passes to the creator through the synthetic context.
    */
   private final Map params;

   public QuarkusFeaturesConfiguration__hCSSrm63YTaDCyB0f1IzZZOCQA_Synthetic_Bean() {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         InjectionPointProvider provider = new InjectionPointProvider();
         this.injectProviderSupplier1 = new FixedValueSupplier(provider);
         Class configClass = Class.forName("org.apache.polaris.service.quarkus.config.QuarkusFeaturesConfiguration", false, contextClassLoader);
         // Registering FeaturesConfiguration as well lets injection points of that type resolve to
         // this bean.
         this.types = (Set)Sets.of(configClass, Object.class, Class.forName("org.apache.polaris.service.config.FeaturesConfiguration", false, contextClassLoader));
         HashMap paramMap = new HashMap();
         ((Map)paramMap).put("prefix", "polaris.features");
         ClassLoader typeClassLoader = Thread.currentThread().getContextClassLoader();
         Class typeClass = Class.forName("org.apache.polaris.service.quarkus.config.QuarkusFeaturesConfiguration", false, typeClassLoader);
         ((Map)paramMap).put("type", typeClass);
         this.params = paramMap;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   public String getIdentifier() {
      return "-hCSSrm63YTaDCyB0f1IzZZOCQA";
   }

   public Object get() {
      return this;
   }

   private QuarkusFeaturesConfiguration doCreate(CreationalContext context) {
      try {
         HashMap injectedReferences = new HashMap();
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();

         try {
            Class injectionPointClass = Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, contextClassLoader);
            // The reference is stored under the InjectionPoint type with no qualifiers.
            SyntheticCreationalContextImpl.TypeAndQualifiers typeAndQualifiers = new SyntheticCreationalContextImpl.TypeAndQualifiers((Type)injectionPointClass, (java.lang.annotation.Annotation[]) null);
            InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
            // Resolving the reference in a child context ties any dependent object to the caller's
            // context.
            CreationalContext childContext = (CreationalContext)CreationalContextImpl.child(provider, context);
            Object reference = provider.get(childContext);
            injectedReferences.put(typeAndQualifiers, reference);
         } catch (RuntimeException e) {
            // Injection failures are wrapped with the bean identifier so that the failing bean can
            // be found from the message; this exception skips the CreationException wrapping
            // below.
            throw new RuntimeException("Error injecting synthetic injection point of bean: -hCSSrm63YTaDCyB0f1IzZZOCQA", e);
         }

         Map params = this.params;
         SyntheticCreationalContextImpl syntheticContext = new SyntheticCreationalContextImpl(context, params, (Map)injectedReferences);

         try {
            return this.createSynthetic((SyntheticCreationalContext)syntheticContext);
         } catch (Exception e) {
            StringBuilder builder = new StringBuilder();
            builder.append("Error creating synthetic bean [");
            builder.append("-hCSSrm63YTaDCyB0f1IzZZOCQA");
            builder.append("]: ");
            builder.append(e.toString());
            String message = builder.toString();
            // Any exception from the creator, checked or not, becomes a CreationException whose
            // message holds the identifier followed by the cause's toString text.
            throw (Throwable)(new CreationException(message, (Throwable)e));
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   private QuarkusFeaturesConfiguration createSynthetic(SyntheticCreationalContext context) {
      ConfigMappingCreator creator = new ConfigMappingCreator();
      // The creator reads the prefix and type params from the context to build the mapping
      // instance.
      return (QuarkusFeaturesConfiguration)(((BeanCreator)creator).create(context));
   }

   public QuarkusFeaturesConfiguration create(CreationalContext context) {
      try {
         try {
            return this.doCreate(context);
         } catch (Exception e) {
            // Unchecked exceptions from doCreate keep their type, and only checked ones are
            // wrapped.
            throw (Throwable)(e instanceof RuntimeException ? e : new CreationException(e));
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   public QuarkusFeaturesConfiguration get(CreationalContext context) {
      QuarkusFeaturesConfiguration configuration = this.create(context);
      // If creation added dependent instances to the context, the bean and its result are linked
      // to the parent so they are destroyed together.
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
      return QuarkusFeaturesConfiguration.class;
   }

   public Class getImplementationClass() {
      return QuarkusFeaturesConfiguration.class;
   }

   public InjectableBean.Kind getKind() {
      return InjectableBean.Kind.SYNTHETIC;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other != null) {
            return other instanceof InjectableBean ? "-hCSSrm63YTaDCyB0f1IzZZOCQA".equals(((InjectableBean)other).getIdentifier()) : false;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   public int hashCode() {
      // A constant shared by all instances, consistent with equals, which matches on the
      // identifier alone.
      return 1462216386;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Because the cast to T is unchecked, the throwable leaves as it is; the RuntimeException
      // return type only lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}

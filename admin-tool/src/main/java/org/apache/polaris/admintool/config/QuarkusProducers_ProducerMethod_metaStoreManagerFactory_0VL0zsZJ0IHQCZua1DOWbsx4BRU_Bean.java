/*
 * Exposes the result of QuarkusProducers.metaStoreManagerFactory(String, Instance) as a bean of
 * type MetaStoreManagerFactory. The constructor prepares two injection-point providers: one
 * resolves the config property polaris.persistence.type as the String argument, and the other
 * supplies an @Any Instance of MetaStoreManagerFactory as the second argument. Each creation
 * obtains a short-lived QuarkusProducers from the declaring bean, resolves both arguments in child
 * contexts of the caller's context, invokes the producer and then destroys the QuarkusProducers
 * instance. create wraps failures, and get registers the product with the caller's context when
 * that context tracks dependents.
 */
package org.apache.polaris.admintool.config;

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

import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

public class QuarkusProducers_ProducerMethod_metaStoreManagerFactory_0VL0zsZJ0IHQCZua1DOWbsx4BRU_Bean implements InjectableBean, Supplier {

   private final Set types;
   /**
    * Supplies the declaring QuarkusProducers bean, used both as an InjectableBean for
    * getDeclaringBean and as a reference provider in doCreate.
    */
   private final Supplier declaringProviderSupplier;
   /**
    * Fixed to the provider of the String argument at parameter position 0.
    */
   private final Supplier injectProviderSupplier1;
   /**
    * Fixed to the Instance provider for parameter position 1.
    */
   private final Supplier injectProviderSupplier2;

   public InjectableBean getDeclaringBean() {
      return (InjectableBean)this.declaringProviderSupplier.get();
   }

   public Class getImplementationClass() {
      return MetaStoreManagerFactory.class;
   }

   public InjectableBean.Kind getKind() {
      return InjectableBean.Kind.PRODUCER_METHOD;
   }

   @Override
   public String getIdentifier() {
      return "b4Zx9fPuH7Q_9TiY0J2MUTzp30I";
   }

   @Override
   public Object get() {
      return this;
   }

   private MetaStoreManagerFactory doCreate(CreationalContext context) {
      // The declaring instance gets its own context rather than the caller's, so destroying it
      // later leaves the caller's dependents alone.
      CreationalContextImpl declaringContext = new CreationalContextImpl(this);
      InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider)this.declaringProviderSupplier.get();
      QuarkusProducers producers = (QuarkusProducers)declaringProvider.get(declaringContext);
      InjectableReferenceProvider persistenceTypeProvider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
      // The argument contexts are children of the caller's context, so anything they create is
      // tracked alongside the product.
      CreationalContextImpl persistenceTypeContext = CreationalContextImpl.child(persistenceTypeProvider, context);
      String persistenceType = (String)persistenceTypeProvider.get(persistenceTypeContext);
      InjectableReferenceProvider factoriesProvider = (InjectableReferenceProvider)this.injectProviderSupplier2.get();
      CreationalContextImpl factoriesContext = CreationalContextImpl.child(factoriesProvider, context);
      Instance factories = (Instance)factoriesProvider.get(factoriesContext);

      // The declaring instance must still be alive during this call. It is destroyed right after
      // because the product no longer needs it.
      MetaStoreManagerFactory factory = producers.metaStoreManagerFactory(persistenceType, factories);
      ((InjectableBean)declaringProvider).destroy(producers, declaringContext);

      return factory;
   }

   /**
    * Runtime exceptions pass through and checked ones become CreationException, both rethrown
    * unchecked through sneakyThrow.
    */
   public MetaStoreManagerFactory create(CreationalContext context) {
      try {
         try {
            return this.doCreate(context);
         } catch (Exception e) {
            if (e instanceof RuntimeException) {
               throw (Throwable)e;
            } else {
               throw (Throwable)(new CreationException((Throwable)e));
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public MetaStoreManagerFactory get(CreationalContext context) {
      MetaStoreManagerFactory factory = this.create(context);
      if (!((CreationalContextImpl)context).hasDependentInstances()) {
         return factory;
      } else {
         CreationalContextImpl.addDependencyToParent(this, factory, context);
         return factory;
      }
   }

   public Set getTypes() {
      return this.types;
   }

   /**
    * Reports the declaring class, while getImplementationClass reports the produced type.
    */
   public Class getBeanClass() {
      return QuarkusProducers.class;
   }

   public boolean isSuppressed() {
      return false;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else {
         return other instanceof InjectableBean ? "b4Zx9fPuH7Q_9TiY0J2MUTzp30I".equals(((InjectableBean)other).getIdentifier()) : false;
      }
   }

   public int hashCode() {
      return -1507382280;
   }

   public String toString() {
      return Beans.toString(this);
   }

   public QuarkusProducers_ProducerMethod_metaStoreManagerFactory_0VL0zsZJ0IHQCZua1DOWbsx4BRU_Bean(Supplier declaringProviderSupplier, Supplier injectionPointSupplier) {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         this.declaringProviderSupplier = declaringProviderSupplier;
         HashSet qualifiers = new HashSet();
         ((Set)qualifiers).add(new ConfigProperty_ArcAnnotationLiteral("polaris.persistence.type", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
         HashSet annotations = new HashSet();
         ((Set)annotations).add(new ConfigProperty_ArcAnnotationLiteral("polaris.persistence.type", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
         Class[] parameterTypes = new Class[]{String.class, Instance.class};
         // The reflected producer Method, together with position 0, tells
         // CurrentInjectionPointProvider which parameter it serves. A missing method fails here,
         // at construction.
         Method producerMethod = Reflections.findMethod(QuarkusProducers.class, "metaStoreManagerFactory", parameterTypes);
         this.injectProviderSupplier1 = new FixedValueSupplier(
            new CurrentInjectionPointProvider(this, injectionPointSupplier, String.class, (Set)qualifiers, (Set)annotations, producerMethod, 0, false)
         );
         HashSet instanceQualifiers = new HashSet();
         ((Set)instanceQualifiers).add(Any.Literal.INSTANCE);
         this.injectProviderSupplier2 = new FixedValueSupplier(
            new InstanceProvider(
               new ParameterizedTypeImpl(
                  Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()),
                  new Type[]{Class.forName("org.apache.polaris.core.persistence.MetaStoreManagerFactory", false, Thread.currentThread().getContextClassLoader())},
                  null
               ),
               (Set)instanceQualifiers,
               null,
               Set.of(),
               null,
               1,
               false
            )
         );
         // The advertised types are MetaStoreManagerFactory and Object. A class that cannot be
         // loaded surfaces through sneakyThrow as an unchecked throw.
         HashSet typeSet = new HashSet();
         ((Set)typeSet).add(Object.class);
         ((Set)typeSet).add(Class.forName("org.apache.polaris.core.persistence.MetaStoreManagerFactory", false, contextClassLoader));
         this.types = Sets.of(((Set)typeSet).toArray());
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}

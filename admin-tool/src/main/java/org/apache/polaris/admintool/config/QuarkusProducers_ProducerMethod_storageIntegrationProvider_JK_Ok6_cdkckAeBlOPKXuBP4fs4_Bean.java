/*
 * Exposes QuarkusProducers.storageIntegrationProvider() as a bean of type
 * PolarisStorageIntegrationProvider, with no arguments to inject. Each create obtains a temporary
 * QuarkusProducers from the declaring bean in a private context, calls the producer, destroys that
 * instance and returns the product. get then attaches the product to the caller's context when
 * that context tracks dependents. Unlike the diagnostics bean, no null check applies, so a null
 * product passes through.
 */
package org.apache.polaris.admintool.config;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.storage.PolarisStorageIntegrationProvider;

public class QuarkusProducers_ProducerMethod_storageIntegrationProvider_JK_Ok6_cdkckAeBlOPKXuBP4fs4_Bean
   implements InjectableBean,
   Supplier {

   private final Set types;
   /**
    * Provides the QuarkusProducers bean, used as a reference provider to obtain the declaring
    * instance and as an InjectableBean to destroy it.
    */
   private final Supplier declaringProviderSupplier;

   public InjectableBean getDeclaringBean() {
      return (InjectableBean)this.declaringProviderSupplier.get();
   }

   public Class getImplementationClass() {
      return PolarisStorageIntegrationProvider.class;
   }

   public InjectableBean.Kind getKind() {
      return InjectableBean.Kind.PRODUCER_METHOD;
   }

   @Override
   public String getIdentifier() {
      return "M00DN76HcbHpwsVrt7bldK6Ar24";
   }

   @Override
   public Object get() {
      return this;
   }

   private PolarisStorageIntegrationProvider doCreate(CreationalContext context) {
      // A fresh context owned by this bean keeps the declaring instance's dependents apart from
      // the caller's.
      CreationalContextImpl declaringContext = new CreationalContextImpl(this);
      InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider)this.declaringProviderSupplier.get();
      QuarkusProducers producers = (QuarkusProducers)declaringProvider.get(declaringContext);

      // The producer runs before destroy, so the declaring instance is intact for the call. Once
      // the product exists, that instance is discarded.
      PolarisStorageIntegrationProvider provider = producers.storageIntegrationProvider();
      ((InjectableBean)declaringProvider).destroy(producers, declaringContext);

      return provider;
   }

   /**
    * Checked exceptions from doCreate are wrapped in CreationException, and runtime ones escape
    * unchanged through sneakyThrow.
    */
   public PolarisStorageIntegrationProvider create(CreationalContext context) {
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

   public PolarisStorageIntegrationProvider get(CreationalContext context) {
      PolarisStorageIntegrationProvider provider = this.create(context);
      // The product is registered with the parent only when the caller's context already tracks
      // dependents. Otherwise it is returned untracked.
      if (!((CreationalContextImpl)context).hasDependentInstances()) {
         return provider;
      } else {
         CreationalContextImpl.addDependencyToParent(this, provider, context);
         return provider;
      }
   }

   public Set getTypes() {
      return this.types;
   }

   /**
    * Names the declaring class, while getImplementationClass names the produced type.
    */
   public Class getBeanClass() {
      return QuarkusProducers.class;
   }

   public boolean isSuppressed() {
      return false;
   }

   /**
    * Any InjectableBean with this identifier is equal, matching the fixed hashCode.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else {
         return other instanceof InjectableBean ? "M00DN76HcbHpwsVrt7bldK6Ar24".equals(((InjectableBean)other).getIdentifier()) : false;
      }
   }

   public int hashCode() {
      return 1172968420;
   }

   public String toString() {
      return Beans.toString(this);
   }

   public QuarkusProducers_ProducerMethod_storageIntegrationProvider_JK_Ok6_cdkckAeBlOPKXuBP4fs4_Bean(Supplier declaringProviderSupplier) {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         this.declaringProviderSupplier = declaringProviderSupplier;
         // The advertised types are Object and PolarisStorageIntegrationProvider, loaded without
         // initialization through the context class loader. A failed load escapes through
         // sneakyThrow.
         HashSet typeSet = new HashSet();
         ((Set)typeSet).add(Object.class);
         ((Set)typeSet).add(Class.forName("org.apache.polaris.core.storage.PolarisStorageIntegrationProvider", false, contextClassLoader));
         this.types = Sets.of(((Set)typeSet).toArray());
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}

/*
 * Exposes the UserSecretsManager made by QuarkusProducers.userSecretsManager as a request scoped
 * bean. get hands out a client proxy instead of a product, while create, through doCreate, makes
 * the real manager from a RealmContext and a UserSecretsManagerFactory. Those two argument
 * providers, like the declaring provider, are passed into the constructor rather than built here.
 * A null product is rejected because the bean is normal scoped, getScope reports RequestScoped,
 * and equality rests on the identifier string alone.
 */
package org.apache.polaris.service.quarkus.config;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;

import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.secrets.QuarkusProducers_ProducerMethod_userSecretsManager_hqoHks_7sebL_ReoYuELxFhl4_A_ClientProxy;
import org.apache.polaris.core.secrets.UserSecretsManager;
import org.apache.polaris.core.secrets.UserSecretsManagerFactory;

public class QuarkusProducers_ProducerMethod_userSecretsManager_hqoHks_7sebL_ReoYuELxFhl4_A_Bean implements InjectableBean, Supplier {
   private final Set types;
   /**
    * Volatile, so a proxy stored by one thread in proxy() is visible to others that read the field
    * later.
    */
   private volatile QuarkusProducers_ProducerMethod_userSecretsManager_hqoHks_7sebL_ReoYuELxFhl4_A_ClientProxy proxy;
   private final Supplier declaringProviderSupplier;
   private final Supplier injectProviderSupplier2;
   private final Supplier injectProviderSupplier1;

   // Lazily creates the client proxy handed out for this request scoped bean.
   private QuarkusProducers_ProducerMethod_userSecretsManager_hqoHks_7sebL_ReoYuELxFhl4_A_ClientProxy proxy() {
      // The field is read once into a local, so the null check and the returned value refer to the
      // same proxy; the proxy is built from this bean's identifier alone.
      QuarkusProducers_ProducerMethod_userSecretsManager_hqoHks_7sebL_ReoYuELxFhl4_A_ClientProxy proxy = this.proxy;
      if (proxy == null) {
         proxy = new QuarkusProducers_ProducerMethod_userSecretsManager_hqoHks_7sebL_ReoYuELxFhl4_A_ClientProxy(this.getIdentifier());
         this.proxy = proxy;
      }

      return proxy;
   }

   /**
    * The argument providers arrive ready-made, so the constructor only stores the suppliers and
    * builds the types set.
    */
   public QuarkusProducers_ProducerMethod_userSecretsManager_hqoHks_7sebL_ReoYuELxFhl4_A_Bean(
      Supplier declaringProviderSupplier, Supplier injectProviderSupplier1, Supplier injectProviderSupplier2
   ) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         this.declaringProviderSupplier = declaringProviderSupplier;
         this.injectProviderSupplier1 = injectProviderSupplier1;
         this.injectProviderSupplier2 = injectProviderSupplier2;
         this.types = Sets.of(
            new Object[]{Class.forName("org.apache.polaris.core.secrets.UserSecretsManager", false, classLoader), Object.class}
         );
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public String getIdentifier() {
      return "TcMPkorct-te5NtleD4UvcVnGV8";
   }

   public Object get() {
      return this;
   }

   private UserSecretsManager doCreate(CreationalContext context) {
      CreationalContextImpl declaringContext = new CreationalContextImpl(this);
      InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider)this.declaringProviderSupplier.get();
      Object producers = declaringProvider.get(declaringContext);
      // The first argument, a RealmContext, and then the UserSecretsManagerFactory are each
      // resolved in a child of the caller's context before the producer is called.
      InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
      CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
      RealmContext realmContext = (RealmContext)provider.get(childContext);
      provider = (InjectableReferenceProvider)this.injectProviderSupplier2.get();
      childContext = CreationalContextImpl.child(provider, context);
      UserSecretsManagerFactory factory = (UserSecretsManagerFactory)provider.get(childContext);
      UserSecretsManager manager = ((QuarkusProducers)producers).userSecretsManager(realmContext, factory);
      // A normal scoped bean may not produce null, so a null result ends creation with
      // IllegalProductException naming the producer method.
      if (manager == null) {
         throw new IllegalProductException(
            "Normal scoped producer method may not return null: org.apache.polaris.service.quarkus.config.QuarkusProducers.userSecretsManager()"
         );
      } else {
         ((InjectableBean)declaringProvider).destroy(producers, declaringContext);
         // The declaring QuarkusProducers object is passed to destroy only after a non-null
         // product has passed the check.
         return manager;
      }
   }

   public UserSecretsManager create(CreationalContext context) {
      try {
         return this.doCreate(context);
      } catch (Exception e) {
         // Unchecked exceptions propagate unchanged; checked ones are wrapped in
         // CreationException.
         if (e instanceof RuntimeException) {
            throw e;
         } else {
            throw new CreationException(e);
         }
      }
   }

   public UserSecretsManager get(CreationalContext context) {
      // Ignores the context and always returns the same lazily made proxy, not a manager produced
      // by create.
      return (UserSecretsManager)this.proxy();
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      // Request scope is the reason get returns a proxy and a null product is refused.
      return RequestScoped.class;
   }

   public InjectableBean getDeclaringBean() {
      return (InjectableBean)this.declaringProviderSupplier.get();
   }

   public Class getBeanClass() {
      return QuarkusProducers.class;
   }

   public Class getImplementationClass() {
      return UserSecretsManager.class;
   }

   public InjectableBean.Kind getKind() {
      return InjectableBean.Kind.PRODUCER_METHOD;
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
         // Any InjectableBean that reports the same identifier counts as equal, whatever its
         // class.
         return other instanceof InjectableBean ? "TcMPkorct-te5NtleD4UvcVnGV8".equals(((InjectableBean)other).getIdentifier()) : false;
      }
   }

   public int hashCode() {
      return -450425662;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

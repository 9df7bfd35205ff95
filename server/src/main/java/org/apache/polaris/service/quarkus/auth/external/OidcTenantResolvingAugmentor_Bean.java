/*
 * Registers OidcTenantResolvingAugmentor with the Quarkus ArC container as an application-scoped
 * bean typed as SecurityIdentityAugmentor, as the augmentor class and as Object. The container
 * calls create to build the real instance, passing it an OidcTenantResolver obtained from the
 * reference provider handed to the constructor. get does not build anything; it returns a client
 * proxy that looks this bean up by the same identifier and forwards calls to the single instance
 * held in the application context. Equality and hashing depend only on that identifier.
 */
package org.apache.polaris.service.quarkus.auth.external;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.service.quarkus.auth.external.tenant.OidcTenantResolver;

public class OidcTenantResolvingAugmentor_Bean implements InjectableBean, Supplier {
   @Override
   public Class getBeanClass() {
      return OidcTenantResolvingAugmentor.class;
   }

   @Override
   public Class getScope() {
      return ApplicationScoped.class;
   }

   @Override
   public Set getTypes() {
      return types;
   }

   @Override
   public boolean isSuppressed() {
      return false;
   }

   @Override
   public Object get() {
      return this;
   }

   @Override
   public String getIdentifier() {
      return "KF2cVfixvcsDDRT0NLdMPvP-bFk";
   }

   /**
    * Yields the reference provider for the OidcTenantResolver dependency; it is read again on
    * every create call, not at construction.
    */
   private final Supplier resolverSupplier;
   /**
    * Volatile so a proxy written by one thread is seen fully built by others; null until proxy()
    * first runs.
    */
   private volatile OidcTenantResolvingAugmentor_ClientProxy proxy;
   private final java.util.Set types;

   public OidcTenantResolvingAugmentor_Bean(Supplier resolverSupplier1) {
      try {
         ClassLoader cl = Thread.currentThread().getContextClassLoader();

         resolverSupplier = resolverSupplier1;

         // Classes are loaded with initialization disabled and through the thread's context class
         // loader, so registering the bean does not run their static initializers.
         types = Sets.of(Class.forName("io.quarkus.security.identity.SecurityIdentityAugmentor", false, cl), Class.forName("org.apache.polaris.service.quarkus.auth.external.OidcTenantResolvingAugmentor", false, cl), Object.class);
      } catch (Throwable undeclared) {
         // Any failure, checked or not, escapes the constructor unchanged instead of being
         // wrapped.
         throw rethrow(undeclared);
      }
   }

   /**
    * Creates the proxy on first use and caches it in the field, so later calls return the same
    * object.
    */
   private OidcTenantResolvingAugmentor_ClientProxy proxy() {
      OidcTenantResolvingAugmentor_ClientProxy proxy1 = proxy;

      if (proxy1 == null) {
         proxy1 = new OidcTenantResolvingAugmentor_ClientProxy("KF2cVfixvcsDDRT0NLdMPvP-bFk");
         proxy = proxy1;
      }

      return proxy1;
   }

   private OidcTenantResolvingAugmentor doCreate(CreationalContext creationalContext) {
      InjectableReferenceProvider resolverProvider = (InjectableReferenceProvider) resolverSupplier.get();
      // The resolver is made in a child of the caller's creational context, so any dependent
      // objects it creates are tied to this augmentor instance.
      CreationalContextImpl ccImplresolver = CreationalContextImpl.child(resolverProvider, creationalContext);
      OidcTenantResolver resolver = (OidcTenantResolver)resolverProvider.get(ccImplresolver);

      return new OidcTenantResolvingAugmentor(resolver);
   }

   @Override
   public OidcTenantResolvingAugmentor create(CreationalContext creationalContext1) {
      try {
         // Runtime exceptions pass through as they are; only checked exceptions are wrapped in
         // CreationException.
         return doCreate(creationalContext1);
      } catch (Exception e) {
         if (e instanceof RuntimeException)
            throw (RuntimeException) e;

         throw new CreationException(e);
      }
   }

   @Override
   public OidcTenantResolvingAugmentor get(CreationalContext creationalContext) {
      // Injection gets the proxy, not a new instance; the real object is created through create
      // when the proxy first needs it.
      return proxy();
   }

   @Override
   public int hashCode() {
      // Fixed value, so every bean object with this identifier hashes alike, as equals requires.
      return 488610538;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj)
         return true;

      if (obj == null)
         return false;

      if (obj instanceof InjectableBean)
         return "KF2cVfixvcsDDRT0NLdMPvP-bFk".equals(((InjectableBean) obj).getIdentifier());

      return false;
   }

   @Override
   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Generics are erased, so this cast is not checked at runtime and the original throwable is
      // thrown as it is; the RuntimeException return type only lets callers write "throw
      // rethrow(...)".
      throw (T) thrown;
   }
}

/*
 * Exposes QuarkusProducers.polarisDiagnostics() as an application-scoped PolarisDiagnostics bean.
 * Callers of get receive a client proxy that is built once and cached, never the product itself.
 * create is the path that builds the real object: it obtains a temporary QuarkusProducers, calls
 * the producer and destroys that instance. A null product is rejected, because a normal-scoped
 * bean may not be null.
 */
package org.apache.polaris.admintool.config;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.PolarisDiagnostics;
import org.apache.polaris.core.QuarkusProducers_ProducerMethod_polarisDiagnostics_TqEKfNgOrCjZIytVskPtrqEm3kc_ClientProxy;

public class QuarkusProducers_ProducerMethod_polarisDiagnostics_TqEKfNgOrCjZIytVskPtrqEm3kc_Bean implements InjectableBean, Supplier {

   private final Set types;
   /**
    * Declared volatile so that a proxy written by one thread is fully visible to other threads
    * reading the field without a lock.
    */
   private volatile QuarkusProducers_ProducerMethod_polarisDiagnostics_TqEKfNgOrCjZIytVskPtrqEm3kc_ClientProxy proxy;
   private final Supplier declaringProviderSupplier;

   public InjectableBean getDeclaringBean() {
      return (InjectableBean)this.declaringProviderSupplier.get();
   }

   public Class getImplementationClass() {
      return PolarisDiagnostics.class;
   }

   public InjectableBean.Kind getKind() {
      return InjectableBean.Kind.PRODUCER_METHOD;
   }

   /**
    * Marks the bean as application scoped, which is why get hands out a proxy instead of building
    * a fresh product.
    */
   public Class getScope() {
      return ApplicationScoped.class;
   }

   @Override
   public String getIdentifier() {
      return "-Hk-jH1_K-MV9oT8YPK8tIWgs_E";
   }

   @Override
   public Object get() {
      return this;
   }

   private PolarisDiagnostics doCreate(CreationalContext context) {
      // The declaring instance lives in a context owned by this bean, separate from the context
      // passed to create.
      CreationalContextImpl declaringContext = new CreationalContextImpl(this);
      InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider)this.declaringProviderSupplier.get();
      QuarkusProducers producers = (QuarkusProducers)declaringProvider.get(declaringContext);

      PolarisDiagnostics diagnostics = producers.polarisDiagnostics();
      // Only a non-null product is returned. A null result falls through to the
      // IllegalProductException below.
      if (diagnostics != null) {
         ((InjectableBean)declaringProvider).destroy(producers, declaringContext);
         return diagnostics;
      }

      throw new IllegalProductException(
         "Normal scoped producer method may not return null: org.apache.polaris.admintool.config.QuarkusProducers.polarisDiagnostics()"
      );
   }

   /**
    * Checked exceptions from doCreate are wrapped in CreationException, and runtime ones escape
    * unchanged through sneakyThrow.
    */
   public PolarisDiagnostics create(CreationalContext context) {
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

   private QuarkusProducers_ProducerMethod_polarisDiagnostics_TqEKfNgOrCjZIytVskPtrqEm3kc_ClientProxy proxy() {
      // Reads the field once into a local to avoid a second volatile read. With no lock, two
      // threads that both see null may each build a proxy, and the later write wins. Both proxies
      // carry the same identifier.
      QuarkusProducers_ProducerMethod_polarisDiagnostics_TqEKfNgOrCjZIytVskPtrqEm3kc_ClientProxy proxy = this.proxy;
      if (proxy == null) {
         proxy = new QuarkusProducers_ProducerMethod_polarisDiagnostics_TqEKfNgOrCjZIytVskPtrqEm3kc_ClientProxy("-Hk-jH1_K-MV9oT8YPK8tIWgs_E");
         this.proxy = proxy;
      }

      return proxy;
   }

   /**
    * The context is ignored and create is never called here. The caller gets the cached proxy
    * every time.
    */
   public PolarisDiagnostics get(CreationalContext context) {
      return (PolarisDiagnostics)this.proxy();
   }

   public Set getTypes() {
      return this.types;
   }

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
         // Equality depends only on the identifier, so any InjectableBean reporting it matches.
         return other instanceof InjectableBean ? "-Hk-jH1_K-MV9oT8YPK8tIWgs_E".equals(((InjectableBean)other).getIdentifier()) : false;
      }
   }

   public int hashCode() {
      return -1971638334;
   }

   public String toString() {
      return Beans.toString(this);
   }

   /**
    * Only the type set is prepared here. The producer takes no arguments, so no injection-point
    * providers are needed.
    */
   public QuarkusProducers_ProducerMethod_polarisDiagnostics_TqEKfNgOrCjZIytVskPtrqEm3kc_Bean(Supplier declaringProviderSupplier) {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         this.declaringProviderSupplier = declaringProviderSupplier;
         HashSet typeSet = new HashSet();
         ((Set)typeSet).add(Class.forName("org.apache.polaris.core.PolarisDiagnostics", false, contextClassLoader));
         ((Set)typeSet).add(Object.class);
         this.types = Sets.of(((Set)typeSet).toArray());
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}

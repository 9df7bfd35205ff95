/*
 * Exposes the TokenBucketFactory made by QuarkusProducers.tokenBucketFactory as an injectable
 * bean. The constructor finds that producer method by reflection and prepares one provider per
 * parameter: the QuarkusTokenBucketConfiguration first, and an @Any Instance<TokenBucketFactory>
 * second. Each create runs doCreate, which obtains a QuarkusProducers object, resolves both
 * arguments under the caller's context, calls the producer and then passes the QuarkusProducers
 * object back to destroy. get records the product with the parent context only when dependents
 * exist, and equality rests on the identifier string alone.
 */
package org.apache.polaris.service.quarkus.config;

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

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.service.quarkus.ratelimiter.QuarkusTokenBucketConfiguration;
import org.apache.polaris.service.ratelimiter.TokenBucketFactory;

public class QuarkusProducers_ProducerMethod_tokenBucketFactory_Keq0ZT5UzMQieb8gRAljpHS6Wo0_Bean implements InjectableBean, Supplier {
   private final Set types;
   private final Supplier declaringProviderSupplier;
   private final Supplier injectProviderSupplier1;
   private final Supplier injectProviderSupplier2;

   public QuarkusProducers_ProducerMethod_tokenBucketFactory_Keq0ZT5UzMQieb8gRAljpHS6Wo0_Bean(
      Supplier declaringProviderSupplier, Supplier injectionPointSupplier
   ) {
      try {
         // Each Class.forName here passes false, so the classes are loaded through the thread's
         // context class loader without running their static initializers.
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         this.declaringProviderSupplier = declaringProviderSupplier;
         Set qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
         Set annotations = Collections.emptySet();
         // This Method and the position 0 passed next describe the configuration argument as the
         // first parameter of tokenBucketFactory(QuarkusTokenBucketConfiguration, Instance).
         Method method = Reflections.findMethod(QuarkusProducers.class, "tokenBucketFactory", new Class[]{QuarkusTokenBucketConfiguration.class, Instance.class});
         Class configurationType = Class.forName("org.apache.polaris.service.quarkus.ratelimiter.QuarkusTokenBucketConfiguration", false, classLoader);
         CurrentInjectionPointProvider configurationProvider = new CurrentInjectionPointProvider(this, injectionPointSupplier, configurationType, qualifiers, annotations, method, 0, false);
         this.injectProviderSupplier1 = (Supplier)new FixedValueSupplier(configurationProvider);
         Set instanceQualifiers = new HashSet();
         // With @Any, the Instance argument can look up TokenBucketFactory beans whatever their
         // qualifiers, not only those carrying the default qualifier.
         instanceQualifiers.add(Any.Literal.INSTANCE);
         Class factoryType = Class.forName("org.apache.polaris.service.ratelimiter.TokenBucketFactory", false, Thread.currentThread().getContextClassLoader());
         Class instanceType = Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader());
         ParameterizedTypeImpl instanceOfFactoryType = new ParameterizedTypeImpl(instanceType, new Type[]{factoryType}, null);
         InstanceProvider instanceProvider = new InstanceProvider(instanceOfFactoryType, instanceQualifiers, null, Set.of(), null, 1, false);
         this.injectProviderSupplier2 = (Supplier)new FixedValueSupplier(instanceProvider);
         // getTypes returns just these two types, so the bean matches injection points typed
         // TokenBucketFactory or Object.
         this.types = Sets.of(
            new Object[]{Class.forName("org.apache.polaris.service.ratelimiter.TokenBucketFactory", false, classLoader), Object.class}
         );
      } catch (Throwable e) {
         // Class.forName can throw checked exceptions that the constructor does not declare;
         // rethrow passes each one on as it is instead of wrapping it.
         throw rethrow(e);
      }
   }

   public String getIdentifier() {
      return "GGI6P7YOYoeXbgw7h81juc5wbOk";
   }

   public Object get() {
      return this;
   }

   /**
    * The declaring QuarkusProducers object gets a context of its own and lives only for this call.
    * Both arguments are resolved under children of the caller's context, so any dependents they
    * create are tracked with the caller.
    */
   private TokenBucketFactory doCreate(CreationalContext context) {
      CreationalContextImpl declaringContext = new CreationalContextImpl(this);
      InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider)this.declaringProviderSupplier.get();
      Object producers = declaringProvider.get(declaringContext);
      InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
      CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
      QuarkusTokenBucketConfiguration configuration = (QuarkusTokenBucketConfiguration)provider.get(childContext);
      provider = (InjectableReferenceProvider)this.injectProviderSupplier2.get();
      childContext = CreationalContextImpl.child(provider, context);
      Instance instance = (Instance)provider.get(childContext);
      TokenBucketFactory factory = ((QuarkusProducers)producers).tokenBucketFactory(configuration, instance);
      ((InjectableBean)declaringProvider).destroy(producers, declaringContext);
      return factory;
   }

   public TokenBucketFactory create(CreationalContext context) {
      try {
         return this.doCreate(context);
      } catch (Exception e) {
         // Unchecked exceptions leave unchanged; a checked one is wrapped in CreationException.
         if (e instanceof RuntimeException) {
            throw e;
         } else {
            throw new CreationException(e);
         }
      }
   }

   public TokenBucketFactory get(CreationalContext context) {
      TokenBucketFactory factory = this.create(context);
      // The factory is recorded with the parent only when resolving the arguments left dependent
      // instances in the context, so that both can later be destroyed together; otherwise there is
      // nothing to track.
      if (!((CreationalContextImpl)context).hasDependentInstances()) {
         return factory;
      }
      CreationalContextImpl.addDependencyToParent(this, factory, context);
      return factory;
   }

   public Set getTypes() {
      return this.types;
   }

   public InjectableBean getDeclaringBean() {
      return (InjectableBean)this.declaringProviderSupplier.get();
   }

   public Class getBeanClass() {
      return QuarkusProducers.class;
   }

   public Class getImplementationClass() {
      return TokenBucketFactory.class;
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
         return other instanceof InjectableBean ? "GGI6P7YOYoeXbgw7h81juc5wbOk".equals(((InjectableBean)other).getIdentifier()) : false;
      }
   }

   public int hashCode() {
      // A fixed hash makes every instance of this class hash alike, which matches equals returning
      // true between any two of them.
      return 1153630093;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

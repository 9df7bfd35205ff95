/*
 * Exposes the UserSecretsManagerFactory made by QuarkusProducers.userSecretsManagerFactory as an
 * injectable bean. The constructor looks up that method reflectively and builds two argument
 * providers: one for the QuarkusSecretsManagerConfiguration, and one for an @Any
 * Instance<UserSecretsManagerFactory>. Every create goes through doCreate, which borrows a
 * QuarkusProducers object, resolves the arguments under the caller's context, calls the producer
 * and hands the borrowed object back to destroy. get ties the product to the parent context when
 * dependents were made, and beans compare equal by identifier only.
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

import org.apache.polaris.core.secrets.UserSecretsManagerFactory;
import org.apache.polaris.service.quarkus.secrets.QuarkusSecretsManagerConfiguration;

public class QuarkusProducers_ProducerMethod_userSecretsManagerFactory_EJYIPqsOTAyEhjbtrHq36F0xq6w_Bean implements InjectableBean, Supplier {
   private final Set types;
   private final Supplier declaringProviderSupplier;
   private final Supplier injectProviderSupplier2;
   private final Supplier injectProviderSupplier1;

   public QuarkusProducers_ProducerMethod_userSecretsManagerFactory_EJYIPqsOTAyEhjbtrHq36F0xq6w_Bean(
      Supplier declaringProviderSupplier, Supplier injectionPointSupplier
   ) {
      try {
         // Passing false to each Class.forName below loads the class with the context class loader
         // but leaves static initialization for later.
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         this.declaringProviderSupplier = declaringProviderSupplier;
         Set qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
         Set annotations = Collections.emptySet();
         // The Method found here and the position 0 given to the configuration provider mark that
         // argument as the first parameter of
         // userSecretsManagerFactory(QuarkusSecretsManagerConfiguration, Instance).
         Method method = Reflections.findMethod(QuarkusProducers.class, "userSecretsManagerFactory", new Class[]{QuarkusSecretsManagerConfiguration.class, Instance.class});
         Class configurationType = Class.forName("org.apache.polaris.service.quarkus.secrets.QuarkusSecretsManagerConfiguration", false, classLoader);
         CurrentInjectionPointProvider configurationProvider = new CurrentInjectionPointProvider(this, injectionPointSupplier, configurationType, qualifiers, annotations, method, 0, false);
         this.injectProviderSupplier1 = (Supplier)new FixedValueSupplier(configurationProvider);
         Set instanceQualifiers = new HashSet();
         // The @Any qualifier widens the Instance lookup to UserSecretsManagerFactory beans with
         // any qualifiers, instead of only default ones; position 1 marks it as the second
         // parameter.
         instanceQualifiers.add(Any.Literal.INSTANCE);
         Class factoryType = Class.forName("org.apache.polaris.core.secrets.UserSecretsManagerFactory", false, Thread.currentThread().getContextClassLoader());
         Class instanceType = Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader());
         ParameterizedTypeImpl instanceOfFactoryType = new ParameterizedTypeImpl(instanceType, new Type[]{factoryType}, null);
         InstanceProvider instanceProvider = new InstanceProvider(instanceOfFactoryType, instanceQualifiers, null, Set.of(), null, 1, false);
         this.injectProviderSupplier2 = (Supplier)new FixedValueSupplier(instanceProvider);
         // These two entries are all that getTypes reports, so only injection points typed
         // UserSecretsManagerFactory or Object can receive this bean.
         this.types = Sets.of(
            new Object[]{Class.forName("org.apache.polaris.core.secrets.UserSecretsManagerFactory", false, classLoader), Object.class}
         );
      } catch (Throwable e) {
         // The reflective lookups may throw checked exceptions; rethrow lets them escape the
         // constructor unwrapped.
         throw rethrow(e);
      }
   }

   public String getIdentifier() {
      return "OQ1XUfkbfp9O_UAZOGZPJngfeg0";
   }

   public Object get() {
      return this;
   }

   /**
    * The QuarkusProducers object is created under a fresh context owned by this bean, while both
    * arguments use child contexts of the caller's context, so that dependents created for them
    * stay with the caller.
    */
   private UserSecretsManagerFactory doCreate(CreationalContext context) {
      CreationalContextImpl declaringContext = new CreationalContextImpl(this);
      InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider)this.declaringProviderSupplier.get();
      Object producers = declaringProvider.get(declaringContext);
      InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
      CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
      QuarkusSecretsManagerConfiguration configuration = (QuarkusSecretsManagerConfiguration)provider.get(childContext);
      provider = (InjectableReferenceProvider)this.injectProviderSupplier2.get();
      childContext = CreationalContextImpl.child(provider, context);
      Instance instance = (Instance)provider.get(childContext);
      // After the producer returns, the QuarkusProducers object is passed to destroy with its own
      // context, because it was obtained only to make this call.
      UserSecretsManagerFactory factory = ((QuarkusProducers)producers).userSecretsManagerFactory(configuration, instance);
      ((InjectableBean)declaringProvider).destroy(producers, declaringContext);
      return factory;
   }

   public UserSecretsManagerFactory create(CreationalContext context) {
      try {
         return this.doCreate(context);
      } catch (Exception e) {
         // A RuntimeException is rethrown as it is, and any checked exception becomes a
         // CreationException.
         if (e instanceof RuntimeException) {
            throw e;
         } else {
            throw new CreationException(e);
         }
      }
   }

   public UserSecretsManagerFactory get(CreationalContext context) {
      UserSecretsManagerFactory factory = this.create(context);
      // When no dependent instances were added while resolving the arguments, the factory is
      // returned as is; otherwise it is registered with the parent context so that it is destroyed
      // together with them.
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
      return UserSecretsManagerFactory.class;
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
         // Equality does not check the class, only that the other bean reports the same
         // identifier.
         return other instanceof InjectableBean ? "OQ1XUfkbfp9O_UAZOGZPJngfeg0".equals(((InjectableBean)other).getIdentifier()) : false;
      }
   }

   public int hashCode() {
      return -754756899;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

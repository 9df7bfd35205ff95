/*
 * Registers PrincipalAuthInfoAugmentor with the Quarkus ArC container as an application-scoped
 * bean typed as SecurityIdentityAugmentor, as the augmentor class and as Object. The constructor
 * takes no arguments and prepares two suppliers that yield Instance handles for PrincipalMapper
 * and PrincipalRolesMapper. create resolves both handles and passes them to the augmentor's
 * constructor, while get returns a cached client proxy that forwards to the single instance in the
 * application context. Equality and hashing depend only on the bean identifier.
 */
package org.apache.polaris.service.quarkus.auth.external;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class PrincipalAuthInfoAugmentor_Bean implements InjectableBean, Supplier {
   @Override
   public Class getBeanClass() {
      return PrincipalAuthInfoAugmentor.class;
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
      return "eEq-FvzQtRMDOXOUJ6KiLAECqVI";
   }

   /**
    * Each of the two suppliers always returns the same InstanceProvider, built once in the
    * constructor.
    */
   private final Supplier mapperSupplier;
   private final Supplier rolesMapperSupplier;
   /**
    * Volatile so a proxy written by one thread is seen fully built by others; null until proxy()
    * first runs.
    */
   private volatile PrincipalAuthInfoAugmentor_ClientProxy proxy;
   private final java.util.Set types;

   public PrincipalAuthInfoAugmentor_Bean() {
      try {
         ClassLoader cl = Thread.currentThread().getContextClassLoader();

         java.util.Set qualifiers1 = new HashSet();
         // Under CDI rules the @Any qualifier makes the Instance cover every PrincipalMapper bean,
         // whatever qualifiers it carries.
         qualifiers1.add(Any.Literal.INSTANCE);

         // The Instance type is built with PrincipalMapper as its type argument; the 0 here and
         // the 1 for the roles mapper match the order in which doCreate passes the two handles to
         // the constructor.
         mapperSupplier = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(jakarta.enterprise.inject.Instance.class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[] { org.apache.polaris.service.quarkus.auth.external.mapping.PrincipalMapper.class.forName("org.apache.polaris.service.quarkus.auth.external.mapping.PrincipalMapper", false, Thread.currentThread().getContextClassLoader()) }, null), qualifiers1, null, Set.of(), null, 0, false));

         java.util.Set qualifiers2 = new HashSet();
         qualifiers2.add(Any.Literal.INSTANCE);

         // Same construction as the mapper supplier, for PrincipalRolesMapper, with its own
         // qualifier set.
         rolesMapperSupplier = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(jakarta.enterprise.inject.Instance.class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[] { org.apache.polaris.service.quarkus.auth.external.mapping.PrincipalRolesMapper.class.forName("org.apache.polaris.service.quarkus.auth.external.mapping.PrincipalRolesMapper", false, Thread.currentThread().getContextClassLoader()) }, null), qualifiers2, null, Set.of(), null, 1, false));

         // Classes are loaded with initialization disabled and through the thread's context class
         // loader, so registering the bean runs no static initializers.
         types = Sets.of(Class.forName("io.quarkus.security.identity.SecurityIdentityAugmentor", false, cl), Class.forName("org.apache.polaris.service.quarkus.auth.external.PrincipalAuthInfoAugmentor", false, cl), Object.class);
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
   private PrincipalAuthInfoAugmentor_ClientProxy proxy() {
      PrincipalAuthInfoAugmentor_ClientProxy proxy1 = proxy;

      if (proxy1 == null) {
         proxy1 = new PrincipalAuthInfoAugmentor_ClientProxy("eEq-FvzQtRMDOXOUJ6KiLAECqVI");
         proxy = proxy1;
      }

      return proxy1;
   }

   private PrincipalAuthInfoAugmentor doCreate(CreationalContext creationalContext) {
      InjectableReferenceProvider mapperProvider = (InjectableReferenceProvider) mapperSupplier.get();
      // Each handle is made in its own child of the caller's creational context, so the objects it
      // yields are tied to this augmentor instance.
      CreationalContextImpl ccImplmapper = CreationalContextImpl.child(mapperProvider, creationalContext);
      Instance mapper = (Instance)mapperProvider.get(ccImplmapper);

      InjectableReferenceProvider rolesMapperProvider = (InjectableReferenceProvider) rolesMapperSupplier.get();
      CreationalContextImpl ccImplrolesMapper = CreationalContextImpl.child(rolesMapperProvider, creationalContext);
      Instance rolesMapper = (Instance)rolesMapperProvider.get(ccImplrolesMapper);

      // The mapper handle comes first and the roles handle second, matching the constructor's
      // parameter order.
      return new PrincipalAuthInfoAugmentor(mapper, rolesMapper);
   }

   @Override
   public PrincipalAuthInfoAugmentor create(CreationalContext creationalContext1) {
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
   public PrincipalAuthInfoAugmentor get(CreationalContext creationalContext) {
      // Injection gets the proxy, not a new instance; the real object is created through create
      // when the proxy first needs it.
      return proxy();
   }

   @Override
   public int hashCode() {
      // Fixed value, so every bean object with this identifier hashes alike, as equals requires.
      return -104146176;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj)
         return true;

      if (obj == null)
         return false;

      if (obj instanceof InjectableBean)
         return "eEq-FvzQtRMDOXOUJ6KiLAECqVI".equals(((InjectableBean) obj).getIdentifier());

      return false;
   }

   @Override
   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Generics are erased, so this cast is unchecked and the original throwable is thrown as it
      // is; the return type only lets callers write "throw rethrow(...)".
      throw (T) thrown;
   }
}

/*
 * Turns the checkTokenBrokers producer method of ProductionReadinessChecks into a bean that yields
 * a ProductionReadinessCheck. The constructor finds that method by reflection and wraps the
 * supplied provider so that injection of its single QuarkusAuthenticationConfiguration argument
 * sees parameter 0 of the method as its injection point. When an instance is requested, get calls
 * create, which calls doCreate. doCreate fetches the declaring bean, unwraps its proxy, resolves
 * the argument and invokes the method. The bean is registered under the types Object and
 * ProductionReadinessCheck, and its equals and hashCode rest only on its fixed identifier.
 */
package org.apache.polaris.service.quarkus.config;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.config.ProductionReadinessCheck;
import org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationConfiguration;

public class ProductionReadinessChecks_ProducerMethod_checkTokenBrokers_Vn5GldjbcMtybPikVfnw51A8oYU_Bean implements
    InjectableBean,
    Supplier {
   private final Set types;

   /**
    * Yields the provider of the ProductionReadinessChecks bean; it is called on every doCreate and
    * on every getDeclaringBean call.
    */
   private final Supplier declaringProviderSupplier;

   /**
    * Holds the provider that resolves the QuarkusAuthenticationConfiguration argument, kept in a
    * FixedValueSupplier.
    */
   private final Supplier injectProviderSupplier1;

   public ProductionReadinessChecks_ProducerMethod_checkTokenBrokers_Vn5GldjbcMtybPikVfnw51A8oYU_Bean(Supplier declaringProviderSupplier, Supplier supplier) {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         this.declaringProviderSupplier = declaringProviderSupplier;
         Set qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
         Set annotations = Collections.emptySet();
         Class parameterType = QuarkusAuthenticationConfiguration.class;
         // The method is looked up by its exact parameter type so that the injection point
         // provider can report checkTokenBrokers as the member being injected.
         Method method = Reflections.findMethod(ProductionReadinessChecks.class, "checkTokenBrokers", parameterType);
         // Passing false for initialization resolves the class through the context class loader
         // without running its static initializers.
         Class configClass = Class.forName("org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationConfiguration", false, contextClassLoader);
         // Default qualifiers and an empty annotation set make the argument a plain unqualified
         // injection point, and index 0 marks the first method parameter.
         CurrentInjectionPointProvider provider = new CurrentInjectionPointProvider((InjectableBean) this, supplier, configClass, qualifiers, annotations, (Member)method, 0, false);
         this.injectProviderSupplier1 = new FixedValueSupplier(provider);
         Class objectClass = Object.class;
         Class checkClass = Class.forName("org.apache.polaris.core.config.ProductionReadinessCheck", false, contextClassLoader);
         this.types = (Set)Sets.of(objectClass, checkClass);
      } catch (Throwable undeclared) {
         // Any constructor failure, including the checked ones from Class.forName, propagates
         // unwrapped.
         throw rethrow(undeclared);
      }
   }

   public String getIdentifier() {
      return "C59Qr11d5P3z2-zG0tsks1sukcM";
   }

   public Object get() {
      return this;
   }

   private ProductionReadinessCheck doCreate(CreationalContext context) {
      // The declaring bean is obtained in a fresh context owned by this bean, which is not linked
      // to the caller's context.
      CreationalContextImpl declaringContext = new CreationalContextImpl((Contextual)this);
      InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider)this.declaringProviderSupplier.get();
      ClientProxy declaringProxy = (ClientProxy)declaringProvider.get((CreationalContext)declaringContext);
      // The declaring reference is a client proxy, so the method is invoked on the contextual
      // instance behind it rather than through the proxy.
      Object declaringInstance = declaringProxy.arc_contextualInstance();
      InjectableReferenceProvider configProvider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
      // The argument is created in a child of the caller's context, so any dependent objects it
      // creates are tracked under the caller and destroyed with it.
      CreationalContext configContext = (CreationalContext)CreationalContextImpl.child(configProvider, context);
      Object config = configProvider.get(configContext);
      return ((ProductionReadinessChecks)declaringInstance).checkTokenBrokers((QuarkusAuthenticationConfiguration)config);
   }

   public ProductionReadinessCheck create(CreationalContext context) {
      try {
         try {
            return this.doCreate(context);
         } catch (Exception e) {
            // Runtime exceptions pass through unchanged and checked ones are wrapped in
            // CreationException, so a failing checkTokenBrokers surfaces as one of those two.
            throw (Throwable)(e instanceof RuntimeException ? e : new CreationException(e));
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   public ProductionReadinessCheck get(CreationalContext context) {
      ProductionReadinessCheck check = this.create(context);
      // If creation left dependent instances in the context, this bean and its result are recorded
      // with the parent so they are destroyed together; otherwise nothing needs tracking.
      if (!((CreationalContextImpl)context).hasDependentInstances()) {
         return check;
      } else {
         CreationalContextImpl.addDependencyToParent(this, check, context);
         return check;
      }
   }

   public Set getTypes() {
      return this.types;
   }

   public InjectableBean getDeclaringBean() {
      return (InjectableBean)this.declaringProviderSupplier.get();
   }

   public Class getBeanClass() {
      return ProductionReadinessChecks.class;
   }

   public Class getImplementationClass() {
      return ProductionReadinessCheck.class;
   }

   public InjectableBean.Kind getKind() {
      return InjectableBean.Kind.PRODUCER_METHOD;
   }

   public boolean isSuppressed() {
      return false;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other != null) {
            return other instanceof InjectableBean ? "C59Qr11d5P3z2-zG0tsks1sukcM".equals(((InjectableBean)other).getIdentifier()) : false;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   public int hashCode() {
      // Every instance of this class returns the same constant, which keeps hashCode consistent
      // with equals, since equals compares identifiers only.
      return -1677623469;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked, so the original throwable propagates unchanged; callers write
      // throw rethrow(...) only so that the code after the call counts as unreachable.
      throw (T) thrown;
   }
}

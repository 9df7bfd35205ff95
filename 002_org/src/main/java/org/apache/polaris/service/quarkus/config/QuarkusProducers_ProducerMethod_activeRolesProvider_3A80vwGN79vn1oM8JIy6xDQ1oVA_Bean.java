package org.apache.polaris.service.quarkus.config;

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

import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;

import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.service.auth.ActiveRolesProvider;
import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

/**
 * Producer method bean for {@link QuarkusProducers}#activeRolesProvider.
 */
public class QuarkusProducers_ProducerMethod_activeRolesProvider_3A80vwGN79vn1oM8JIy6xDQ1oVA_Bean implements InjectableBean, Supplier {
  private final Set types;

  private final Supplier declaringProviderSupplier;

  private final Supplier injectProviderSupplier1;

  private final Supplier injectProviderSupplier2;

  /**
   * The declaring bean provider is kept as a supplier and resolved on each creation. The two
   * method parameters get their providers built here.
   */
  public QuarkusProducers_ProducerMethod_activeRolesProvider_3A80vwGN79vn1oM8JIy6xDQ1oVA_Bean(Supplier declaringProviderSupplier, Supplier injectionPointSupplier) {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      this.declaringProviderSupplier = declaringProviderSupplier;
      HashSet hs$0 = new HashSet();
      // Qualifier for the String parameter naming which provider type to use. No default value is
      // set, so the property must come from configuration.
      ConfigProperty_ArcAnnotationLiteral xxinst$0 = new ConfigProperty_ArcAnnotationLiteral(
          "polaris.active-roles-provider.type",
          "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
      hs$0.add(xxinst$0);
      HashSet hs$1 = new HashSet();
      ConfigProperty_ArcAnnotationLiteral xxinst$1 = new ConfigProperty_ArcAnnotationLiteral(
          "polaris.active-roles-provider.type",
          "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
      hs$1.add(xxinst$1);
      Class p$0 = String.class;
      Class p$1 = Instance.class;
      // The lookup must match activeRolesProvider(String, Instance) exactly, or construction
      // throws.
      Method method$0 = Reflections.findMethod(QuarkusProducers.class, "activeRolesProvider", new Class[] { p$0, p$1 });
      Class retType$0 = String.class;
      // Position 0 is the String parameter.
      CurrentInjectionPointProvider provider$0 = new CurrentInjectionPointProvider(((InjectableBean) this), injectionPointSupplier, retType$0, hs$0, hs$1, ((Member) method$0), 0, false);
      this.injectProviderSupplier1 = (Supplier) new FixedValueSupplier(((Object) provider$0));
      HashSet hs$4 = new HashSet();
      // @Any lets the Instance see every ActiveRolesProvider bean whatever its qualifiers, so the
      // producer can choose among all of them.
      Any.Literal xxinst$2 = Any.Literal.INSTANCE;
      hs$4.add(xxinst$2);
      Type[] typeArgs$0 = new Type[] { Class.forName("org.apache.polaris.service.auth.ActiveRolesProvider", false, Thread.currentThread().getContextClassLoader()) };
      Class rawType$0 = Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader());
      ParameterizedTypeImpl pt$0 = new ParameterizedTypeImpl(((Type) rawType$0), typeArgs$0, null);
      Set beforeDestroyedInterceptors$0 = Set.of();
      // Position 1 is the Instance parameter.
      InstanceProvider provider$4 = new InstanceProvider(((Type) pt$0), hs$4, null, beforeDestroyedInterceptors$0, null, 1, false);
      this.injectProviderSupplier2 = (Supplier) new FixedValueSupplier(((Object) provider$4));
      // Only ActiveRolesProvider and Object are bean types. Injection points asking for a concrete
      // implementation class do not resolve to this producer.
      this.types = Sets.of(new Object[] { Class.forName("org.apache.polaris.service.auth.ActiveRolesProvider", false, cl), Object.class });
    }
    catch (Throwable t$) {
      throw sneakyThrow(t$);
    }
  }

  public String getIdentifier() {
    return "e43QZq2CKailtVAuPcYwsNQZL1o";
  }

  public Object get() {
    return this;
  }

  private ActiveRolesProvider doCreate(CreationalContext creationalContext) {
    // The declaring QuarkusProducers gets its own context owned by this bean and is destroyed
    // right after the producer returns. The produced object outlives it.
    CreationalContextImpl creationalContextImpl$5 = new CreationalContextImpl(((Contextual) this));
    InjectableReferenceProvider instance$5 = (InjectableReferenceProvider) this.declaringProviderSupplier.get();
    QuarkusProducers declaringProvider$5 = (QuarkusProducers) instance$5.get(((CreationalContext) creationalContextImpl$5));
    InjectableReferenceProvider injectableReferenceProvider$1 = (InjectableReferenceProvider) this.injectProviderSupplier1.get();
    // Injected arguments are children of the caller's context, not of the declaring instance's
    // context, so they are not released when the declaring instance is destroyed.
    CreationalContextImpl creationalContextImpl$6 = CreationalContextImpl.child(((InjectableReferenceProvider) injectableReferenceProvider$1), ((CreationalContext) creationalContext));
    String string$6 = (String) injectableReferenceProvider$1.get(((CreationalContext) creationalContextImpl$6));
    InjectableReferenceProvider injectableReferenceProvider$2 = (InjectableReferenceProvider) this.injectProviderSupplier2.get();
    CreationalContextImpl creationalContextImpl$7 = CreationalContextImpl.child(((InjectableReferenceProvider) injectableReferenceProvider$2), ((CreationalContext) creationalContext));
    Instance instance$13 = (Instance) injectableReferenceProvider$2.get(((CreationalContext) creationalContextImpl$7));
    ActiveRolesProvider instance$17 = declaringProvider$5.activeRolesProvider(((String) string$6), ((Instance) instance$13));
    ((InjectableBean) instance$5).destroy(((Object) declaringProvider$5), ((CreationalContext) creationalContextImpl$5));
    return instance$17;
  }

  public ActiveRolesProvider create(CreationalContext creationalContext) {
    try {
      try {
        return this.doCreate(creationalContext);
      }
      catch (Exception ex$) {
        if (ex$ instanceof RuntimeException) {
          throw (RuntimeException) ex$;
        }
        throw new CreationException(ex$);
      }
    }
    catch (Throwable t$) {
      throw sneakyThrow(t$);
    }
  }

  /**
   * Same dependent handling as a dependent class bean: a new result on every call, tracked by the
   * parent only if it has dependents.
   */
  public ActiveRolesProvider get(CreationalContext creationalContext) {
    ActiveRolesProvider instance$19 = this.create(creationalContext);
    if (!((CreationalContextImpl) creationalContext).hasDependentInstances()) {
      return instance$19;
    }
    CreationalContextImpl.addDependencyToParent(((InjectableBean) this), ((Object) instance$19), creationalContext);
    return instance$19;
  }

  public Set getTypes() {
    return this.types;
  }

  /**
   * Resolved through the supplier on each call rather than stored.
   */
  public InjectableBean getDeclaringBean() {
    return (InjectableBean) this.declaringProviderSupplier.get();
  }

  public Class getBeanClass() {
    return QuarkusProducers.class;
  }

  /**
   * Reports the declared return type, not the class of the object the method actually returns.
   */
  public Class getImplementationClass() {
    return ActiveRolesProvider.class;
  }

  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.PRODUCER_METHOD;
  }

  public boolean isSuppressed() {
    return false;
  }

  public boolean equals(Object o) {
    if (this != o) {
      if (o != null) {
        if (o instanceof InjectableBean) {
          return "e43QZq2CKailtVAuPcYwsNQZL1o".equals(((InjectableBean) o).getIdentifier());
        }
        else {
          return false;
        }
      }
      else {
        return false;
      }
    }
    else {
      return true;
    }
  }

  public int hashCode() {
    return 1681234161;
  }

  public String toString() {
    return Beans.toString(((InjectableBean) this));
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw ((T) t);
  }
}

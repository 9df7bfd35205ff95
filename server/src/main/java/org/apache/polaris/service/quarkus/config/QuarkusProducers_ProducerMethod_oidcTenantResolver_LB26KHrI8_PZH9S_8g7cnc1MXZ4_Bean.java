/*
 * Registers the result of QuarkusProducers.oidcTenantResolver as a bean with no scope override,
 * and each get call produces a new resolver. The constructor turns the injection-point supplier
 * into a provider for the OidcConfiguration parameter at index 0 with default qualifiers. It also
 * builds an @Any Instance<OidcTenantResolver> provider for the second parameter. create resolves
 * the declaring QuarkusProducers instance and both arguments, the arguments under children of the
 * caller's context. It then calls the producer and destroys the declaring instance before
 * returning. Equality and hashing follow a fixed identifier.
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

import jakarta.enterprise.context.spi.Contextual;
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

import org.apache.polaris.service.quarkus.auth.external.OidcConfiguration;
import org.apache.polaris.service.quarkus.auth.external.tenant.OidcTenantResolver;

/**
 * Doubles as bean metadata and, via the no-argument get, as a Supplier returning itself.
 */
public class QuarkusProducers_ProducerMethod_oidcTenantResolver_LB26KHrI8_PZH9S_8g7cnc1MXZ4_Bean implements InjectableBean, Supplier {

    private final Supplier injectProvider1Supplier;
    /**
     * Provider for the Instance<OidcTenantResolver> argument, shared by every create call through
     * a FixedValueSupplier.
     */
    private final Supplier injectProvider2Supplier;
    private final Supplier declaringProviderSupplier;
    private final Set types;

    public QuarkusProducers_ProducerMethod_oidcTenantResolver_LB26KHrI8_PZH9S_8g7cnc1MXZ4_Bean(Supplier declaringProviderSupplier, Supplier injectionPointSupplier) {
        try {
            ClassLoader classLoader;

            // Used as the loader for the class lookups below.
            classLoader = Thread.currentThread().getContextClassLoader();

            this.declaringProviderSupplier = declaringProviderSupplier;

            {

                // The delegate that the parameter-aware provider built next will consult.
                Supplier injectProvider0 = injectionPointSupplier;

                Set qualifiers1 = Qualifiers.IP_DEFAULT_QUALIFIERS;
                Set annotations1 = Collections.emptySet();
                // Locates the producer method by name and exact parameter types, so the provider
                // can describe which parameter it serves.
                Method method1 = Reflections.findMethod(QuarkusProducers.class, "oidcTenantResolver", OidcConfiguration.class, Instance.class);
                Class type1 = Class.forName("org.apache.polaris.service.quarkus.auth.external.OidcConfiguration", false, classLoader);

                // Records the injection point as parameter 0 of oidcTenantResolver, with default
                // qualifiers and no annotations.
                CurrentInjectionPointProvider injectProvider1 = new CurrentInjectionPointProvider(
                    this,
                    injectProvider0,
                    type1,
                    qualifiers1,
                    annotations1,
                    method1,
                    0,
                    false);
                this.injectProvider1Supplier = new FixedValueSupplier(injectProvider1);

                HashSet qualifiers2 = new HashSet();
                qualifiers2.add(Any.Literal.INSTANCE);
                Type[] typeArguments = new Type[1];
                // Loaded without initialization because of the false flag.
                typeArguments[0] = Class.forName("org.apache.polaris.service.quarkus.auth.external.tenant.OidcTenantResolver", false, Thread.currentThread().getContextClassLoader());
                Type instanceType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), typeArguments, null);
                // With @Any, the producer's Instance handle covers OidcTenantResolver beans of
                // every qualifier.
                InstanceProvider<Object> injectProvider2 = new InstanceProvider(instanceType, qualifiers2, null, Set.of(), null, 1, false);
                this.injectProvider2Supplier = new FixedValueSupplier(injectProvider2);

                // The types this bean answers to when injection points are resolved: Object and
                // OidcTenantResolver.
                this.types = Sets.of(Object.class, Class.forName("org.apache.polaris.service.quarkus.auth.external.tenant.OidcTenantResolver", false, classLoader));
            }
        } catch (Throwable e) {
            // Constructor failures are rethrown exactly as caught.
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "sQjxwrkpY9T3MU_A2AjOxz9f3Rg";
    }

    public Object get() {
        return this;
    }

    private OidcTenantResolver doCreate(CreationalContext creationalContext) {
        // Owned by this bean and used only for the declaring instance, so the later destroy call
        // receives the same context.
        CreationalContextImpl declaringContext = new CreationalContextImpl((Contextual)this);
        Object declaringProvider = declaringProviderSupplier.get();
        Object declaringInstance = ((InjectableReferenceProvider)declaringProvider).get((CreationalContext)declaringContext);
        Object configProvider = injectProvider1Supplier.get();
        // Children of the caller's context, so objects created for the arguments belong to the
        // caller.
        CreationalContextImpl configContext = CreationalContextImpl.child((InjectableReferenceProvider)configProvider, creationalContext);
        Object config = ((InjectableReferenceProvider)configProvider).get((CreationalContext)configContext);
        Object instanceProvider = injectProvider2Supplier.get();
        CreationalContextImpl instanceContext = CreationalContextImpl.child((InjectableReferenceProvider)instanceProvider, creationalContext);
        Object instance = ((InjectableReferenceProvider)instanceProvider).get((CreationalContext)instanceContext);
        // The result is not checked for null and is returned as produced.
        OidcTenantResolver resolver = ((QuarkusProducers)declaringInstance).oidcTenantResolver((OidcConfiguration)config, (Instance)instance);
        ((InjectableBean)declaringProvider).destroy(declaringInstance, (CreationalContext)declaringContext);
        // By now the declaring instance has been destroyed; the resolver does not depend on it
        // staying alive.
        return resolver;
    }

    public OidcTenantResolver create(CreationalContext creationalContext) {
        try
        {
            return doCreate(creationalContext);
        }
        catch (Exception e)
        {
            // Runtime exceptions are rethrown untouched.
            if (e instanceof RuntimeException)
            {
                throw e;
            }
            // Any checked exception is wrapped, for example an IOException becomes the cause of a
            // CreationException.
            throw new CreationException(e);
        }
    }

    @Override
    public OidcTenantResolver get(CreationalContext creationalContext) {
        // A new resolver is produced on each call.
        OidcTenantResolver instance = create(creationalContext);

        // Relies on the passed context being a CreationalContextImpl; any other type causes a
        // ClassCastException.
        CreationalContextImpl ccImpl = (CreationalContextImpl) creationalContext;
        // A context without dependent instances needs no parent registration, so the resolver is
        // returned at once.
        if (!ccImpl.hasDependentInstances()) {
            return instance;
        }

        // Records this bean and the resolver with the parent context.
        CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);

        return instance;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        // Fetches the declaring bean through its supplier each time, cast to InjectableBean.
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public Class getBeanClass() {
        return QuarkusProducers.class;
    }

    @Override
    public Class getImplementationClass() {
        return OidcTenantResolver.class;
    }

    @Override
    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof InjectableBean) {
            InjectableBean other = (InjectableBean) obj;
            // Matches any InjectableBean carrying the same identifier, regardless of class.
            return "sQjxwrkpY9T3MU_A2AjOxz9f3Rg".equals(other.getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A constant, so every object of this class hashes identically, in line with the
        // identifier-based equals.
        return -2018380944;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable unchanged, without wrapping checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Casting to T lets checked throwables leave undeclared, while the RuntimeException return
        // type supports throw rethrow(e).
        throw (T) thrown;
    }
}

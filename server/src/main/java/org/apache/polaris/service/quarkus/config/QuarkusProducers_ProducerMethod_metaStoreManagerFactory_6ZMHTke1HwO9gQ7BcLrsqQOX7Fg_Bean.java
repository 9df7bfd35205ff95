/*
 * Registers the result of QuarkusProducers.metaStoreManagerFactory as a bean with no scope
 * override, and each get call hands out a newly produced factory. The constructor wraps the
 * incoming injection-point supplier into a provider for the first parameter, a
 * QuarkusPersistenceConfiguration, recorded with default qualifiers at index 0. It also builds an
 * @Any Instance<MetaStoreManagerFactory> provider for the second parameter. create obtains the
 * declaring QuarkusProducers instance, resolves both arguments in child contexts of the caller's
 * context, calls the producer and then destroys the declaring instance. Equality and hashing rest
 * on a fixed identifier.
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

import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.service.quarkus.persistence.QuarkusPersistenceConfiguration;

/**
 * Acts as the bean's metadata and, through the no-argument get, as a Supplier of itself.
 */
public class QuarkusProducers_ProducerMethod_metaStoreManagerFactory_6ZMHTke1HwO9gQ7BcLrsqQOX7Fg_Bean implements InjectableBean, Supplier {

    /**
     * Provider for the QuarkusPersistenceConfiguration argument; it is built once in the
     * constructor and reused by every create.
     */
    private final Supplier injectProvider1Supplier;
    private final Supplier injectProvider2Supplier;
    private final Supplier declaringProviderSupplier;
    private final Set types;

    public QuarkusProducers_ProducerMethod_metaStoreManagerFactory_6ZMHTke1HwO9gQ7BcLrsqQOX7Fg_Bean(Supplier declaringProviderSupplier, Supplier injectionPointSupplier) {
        try {
            ClassLoader classLoader;

            // Every Class.forName call below resolves through this context class loader.
            classLoader = Thread.currentThread().getContextClassLoader();

            this.declaringProviderSupplier = declaringProviderSupplier;

            {

                // The incoming supplier becomes the delegate of the parameter-aware provider built
                // next.
                Supplier injectProvider0 = injectionPointSupplier;

                Set qualifiers1 = Qualifiers.IP_DEFAULT_QUALIFIERS;
                Set annotations1 = Collections.emptySet();
                // Finds the producer method so the provider can describe the parameter it fills.
                // The parameter types given here must match that method's signature.
                Method method1 = Reflections.findMethod(QuarkusProducers.class, "metaStoreManagerFactory", QuarkusPersistenceConfiguration.class, Instance.class);
                Class type1 = Class.forName("org.apache.polaris.service.quarkus.persistence.QuarkusPersistenceConfiguration", false, classLoader);

                // Wraps the delegate with injection-point metadata: parameter 0 of that method,
                // default qualifiers and no annotations.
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
                typeArguments[0] = Class.forName("org.apache.polaris.core.persistence.MetaStoreManagerFactory", false, Thread.currentThread().getContextClassLoader());
                Type instanceType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), typeArguments, null);
                // Supplies an Instance handle qualified @Any, so the producer can see
                // MetaStoreManagerFactory beans under any qualifier.
                InstanceProvider<Object> injectProvider2 = new InstanceProvider(instanceType, qualifiers2, null, Set.of(), null, 1, false);
                this.injectProvider2Supplier = new FixedValueSupplier(injectProvider2);

                // Bean types for resolution: injection points of type Object or
                // MetaStoreManagerFactory can match this bean.
                this.types = Sets.of(Object.class, Class.forName("org.apache.polaris.core.persistence.MetaStoreManagerFactory", false, classLoader));
            }
        } catch (Throwable e) {
            // Failures, such as a missing class, leave the constructor unchanged instead of being
            // wrapped.
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "jaJ8srt2jdOa0-XYd9hXYnUwjCw";
    }

    /**
     * Returns this, so the bean doubles as a Supplier of its own metadata.
     */
    public Object get() {
        return this;
    }

    private MetaStoreManagerFactory doCreate(CreationalContext creationalContext) {
        // A private context for the declaring instance, kept so that exactly this context is
        // handed to destroy afterwards.
        CreationalContextImpl declaringContext = new CreationalContextImpl((Contextual)this);
        Object declaringProvider = declaringProviderSupplier.get();
        Object declaringInstance = ((InjectableReferenceProvider)declaringProvider).get((CreationalContext)declaringContext);
        Object configProvider = injectProvider1Supplier.get();
        // Argument contexts are children of the caller's context, so anything made for the
        // arguments is owned by the caller.
        CreationalContextImpl configContext = CreationalContextImpl.child((InjectableReferenceProvider)configProvider, creationalContext);
        Object config = ((InjectableReferenceProvider)configProvider).get((CreationalContext)configContext);
        Object instanceProvider = injectProvider2Supplier.get();
        CreationalContextImpl instanceContext = CreationalContextImpl.child((InjectableReferenceProvider)instanceProvider, creationalContext);
        Object instance = ((InjectableReferenceProvider)instanceProvider).get((CreationalContext)instanceContext);
        // No null check is made, so whatever the producer returns, null included, is passed on.
        MetaStoreManagerFactory factory = ((QuarkusProducers)declaringInstance).metaStoreManagerFactory((QuarkusPersistenceConfiguration)config, (Instance)instance);
        ((InjectableBean)declaringProvider).destroy(declaringInstance, (CreationalContext)declaringContext);
        // The declaring instance has already been destroyed on the line above; only the product
        // leaves this method.
        return factory;
    }

    public MetaStoreManagerFactory create(CreationalContext creationalContext) {
        try
        {
            return doCreate(creationalContext);
        }
        catch (Exception e)
        {
            // Runtime exceptions propagate as they are.
            if (e instanceof RuntimeException)
            {
                throw e;
            }
            // Checked exceptions are wrapped; an escaping IOException, for example, surfaces as a
            // CreationException with it as the cause.
            throw new CreationException(e);
        }
    }

    @Override
    public MetaStoreManagerFactory get(CreationalContext creationalContext) {
        // Runs the producer on every call; nothing is cached in this bean.
        MetaStoreManagerFactory instance = create(creationalContext);

        // Assumes the container always passes a CreationalContextImpl; any other implementation
        // fails here with ClassCastException.
        CreationalContextImpl ccImpl = (CreationalContextImpl) creationalContext;
        // If the context holds no dependent instances, there is nothing to register, and the
        // product is returned directly.
        if (!ccImpl.hasDependentInstances()) {
            return instance;
        }

        // Registers this bean and its product with the parent context before returning.
        CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);

        return instance;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        // Looks up the declaring supplier on each call and casts its result to InjectableBean.
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public Class getBeanClass() {
        return QuarkusProducers.class;
    }

    @Override
    public Class getImplementationClass() {
        return MetaStoreManagerFactory.class;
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
            // Equal to any InjectableBean that reports the same identifier, whatever its class.
            return "jaJ8srt2jdOa0-XYd9hXYnUwjCw".equals(other.getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A constant hash, so all objects of this class agree with the identifier-based equals.
        return 480718294;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable unchanged, without wrapping checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable leave without being declared, and the
        // RuntimeException return type allows throw rethrow(e) at call sites.
        throw (T) thrown;
    }
}

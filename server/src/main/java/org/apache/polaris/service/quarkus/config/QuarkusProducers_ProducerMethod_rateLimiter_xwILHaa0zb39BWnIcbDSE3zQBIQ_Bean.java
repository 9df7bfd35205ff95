/*
 * Builds RateLimiter values for dependency injection by calling QuarkusProducers.rateLimiter with
 * two arguments: the QuarkusRateLimiterFilterConfiguration and an Instance that can reach every
 * RateLimiter bean. The constructor resolves the producer method and prepares one provider for
 * each parameter. Each create call then obtains the declaring QuarkusProducers instance, resolves
 * both arguments in parameter order, invokes the producer and releases the declaring instance. get
 * registers the result with the caller's context when that context recorded dependent objects.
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

import org.apache.polaris.service.quarkus.ratelimiter.QuarkusRateLimiterFilterConfiguration;
import org.apache.polaris.service.ratelimiter.RateLimiter;

/**
 * Quarkus CDI bean implementation for the rateLimiter producer method.
 */
public class QuarkusProducers_ProducerMethod_rateLimiter_xwILHaa0zb39BWnIcbDSE3zQBIQ_Bean implements InjectableBean, Supplier {
    /**
     * Bean types this bean can be injected as, Object and RateLimiter, loaded by name in the
     * constructor.
     */
    private final Set types;
    /**
     * Yields the QuarkusProducers bean, which is used both to get the instance the producer runs
     * on and as the declaring bean.
     */
    private final Supplier declaringProviderSupplier;
    /**
     * Provider for producer parameter 0, the configuration, carrying injection point metadata.
     */
    private final Supplier injectProviderSupplier1;
    /**
     * Provider for producer parameter 1, the Instance of RateLimiter.
     */
    private final Supplier injectProviderSupplier2;

    /**
     * The equals method compares beans by this fixed string.
     */
    public String getIdentifier() {
        return "ifhNj9nVRU-jOp6h0N5vxAa4Q54";
    }

    public Object get() {
        return this;
    }

    /**
     * The declaring instance gets its own context tied to this bean. Each argument gets a child of
     * the caller's context, so dependents created while resolving arguments are recorded under the
     * caller.
     */
    private RateLimiter doCreate(CreationalContext context) {
        CreationalContextImpl declaringContext = new CreationalContextImpl((Contextual)this);
        InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider)this.declaringProviderSupplier.get();
        QuarkusProducers producers = (QuarkusProducers) declaringProvider.get(declaringContext);
        InjectableReferenceProvider configurationProvider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
        CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)configurationProvider, context);
        QuarkusRateLimiterFilterConfiguration configuration = (QuarkusRateLimiterFilterConfiguration) configurationProvider.get(childContext);
        InjectableReferenceProvider instanceProvider = (InjectableReferenceProvider)this.injectProviderSupplier2.get();
        childContext = CreationalContextImpl.child((InjectableReferenceProvider)instanceProvider, context);
        Instance rateLimiters = (Instance) instanceProvider.get(childContext);
        // The producer's result is passed through unchecked, so a null result becomes the produced
        // value.
        RateLimiter limiter = (RateLimiter) producers.rateLimiter(configuration, rateLimiters);
        ((InjectableBean) declaringProvider).destroy(producers, declaringContext);
        // The declaring instance has already been handed back to its bean's destroy with the
        // context made for it, so only the argument dependents stay attached to the caller.
        return limiter;
    }

    /**
     * A RuntimeException passes through unchanged, and a checked exception is wrapped in
     * CreationException.
     */
    public RateLimiter create(CreationalContext context) {
        try {
            return this.doCreate(context);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    /**
     * Every call builds a new limiter. The context must be a CreationalContextImpl, or the cast
     * fails.
     */
    public RateLimiter get(CreationalContext context) {
        RateLimiter limiter = this.create(context);
        // Registering with the parent only when dependents exist means that destroying the caller
        // also destroys the argument objects this limiter depends on.
        if (((CreationalContextImpl) context).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, limiter, context);
        }

        return limiter;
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
        return RateLimiter.class;
    }

    public InjectableBean.Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Any InjectableBean reporting the same identifier counts as equal, even if it is a different
     * object.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other != null) {
                return other instanceof InjectableBean ? "ifhNj9nVRU-jOp6h0N5vxAa4Q54".equals(((InjectableBean)other).getIdentifier()) : false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * A constant keeps the hash code consistent with the identifier-based equals.
     */
    public int hashCode() {
        return -2086185496;
    }

    public String toString() {
        return Beans.toString(this);
    }

    /**
     * Resolves the producer method and loads the parameter types. Any failure propagates unwrapped
     * through rethrow.
     */
    @SuppressWarnings("unchecked")
    public QuarkusProducers_ProducerMethod_rateLimiter_xwILHaa0zb39BWnIcbDSE3zQBIQ_Bean(Supplier declaringProviderSupplier, final Supplier supplier) {
        try {
            // Types are loaded with initialize=false, so their static initializers do not run
            // here.
            final ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            final Set defaultQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            final Set annotationConsumer = Collections.emptySet();
            final Method memberDescriptor = Reflections.findMethod(QuarkusProducers.class, "rateLimiter", new Class[]{QuarkusRateLimiterFilterConfiguration.class, Instance.class});
            final Class requiredType = Class.forName("org.apache.polaris.service.quarkus.ratelimiter.QuarkusRateLimiterFilterConfiguration", false, contextClassLoader);
            // Describes parameter position 0 with default qualifiers and no extra annotations,
            // then wraps the supplied provider.
            CurrentInjectionPointProvider beanSupplier = new CurrentInjectionPointProvider(this, supplier, requiredType, defaultQualifiers, annotationConsumer, memberDescriptor, 0, false);
            this.injectProviderSupplier1 = new FixedValueSupplier(beanSupplier);
            final Set qualifiers = new HashSet();
            // The @Any qualifier lets the Instance reach RateLimiter beans whatever their
            // qualifiers.
            qualifiers.add(Any.Literal.INSTANCE);
            final ParameterizedTypeImpl requiredType1 = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[]{Class.forName("org.apache.polaris.service.ratelimiter.RateLimiter", false, Thread.currentThread().getContextClassLoader())}, (Type) null);
            final Set qualifiers1 = Set.of();
            // Position 1 matches the Instance parameter of rateLimiter.
            InjectableReferenceProvider instanceSupplier1 = new InstanceProvider(requiredType1, qualifiers, null, qualifiers1, null, 1, false);
            this.injectProviderSupplier2 = new FixedValueSupplier(instanceSupplier1);
            this.types = Sets.of(new Object[]{Object.class, Class.forName("org.apache.polaris.service.ratelimiter.RateLimiter", false, contextClassLoader)});
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to T is unchecked, so checked throwables escape without being declared. The
     * RuntimeException return type lets callers write "throw rethrow(...)" so that every path out
     * of the constructor ends.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

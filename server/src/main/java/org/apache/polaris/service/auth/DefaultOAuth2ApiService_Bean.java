/*
 * Describes the request-scoped DefaultOAuth2ApiService to the ArC container, registering it under
 * the IcebergRestOAuth2ApiService type. Unlike the other beans in this package, it uses
 * constructor injection: create resolves a TokenBroker and a CallContext from two
 * reference-provider suppliers and passes both to the constructor. Injection lookups through
 * get(CreationalContext) receive one lazily built client proxy that resolves the current request's
 * instance per call. Two beans are equal when their identifiers match.
 */
package org.apache.polaris.service.auth;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.smallrye.common.annotation.Identifier_ArcAnnotationLiteral;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.context.CallContext;

public class DefaultOAuth2ApiService_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final Set qualifiers;
    /**
     * Cached client proxy, null until proxy() first runs; volatile so a proxy stored by one thread
     * is visible fully built to others.
     */
    private volatile DefaultOAuth2ApiService_ClientProxy proxy;
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier2;

    public String getIdentifier() {
        return "xq8jD9ebo4RSg5aQMondWY6ixu4";
    }

    /**
     * Creates the proxy on first use and keeps it for later calls.
     */
    private DefaultOAuth2ApiService_ClientProxy proxy() {
        DefaultOAuth2ApiService_ClientProxy v = proxy;
        if (v == null) {
            v = new DefaultOAuth2ApiService_ClientProxy(getIdentifier());
            proxy = v;
        }
        return v;
    }

    public Object get() {
        return this;
    }

    public DefaultOAuth2ApiService_Bean(Supplier injectProviderSupplier1,
            Supplier injectProviderSupplier2) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Classes load through the context class loader without static initialization; any
            // failure is rethrown unwrapped by rethrow.
            this.types =
                    Sets.of(Class.forName("org.apache.polaris.service.auth.DefaultOAuth2ApiService", false, cl), Object.class, Class
                        .forName("org.apache.polaris.service.catalog.api.IcebergRestOAuth2ApiService", false, cl));
            this.qualifiers =
                    Sets.of(
                        new Identifier_ArcAnnotationLiteral("default"), Any.Literal.INSTANCE);
            // The suppliers are only stored here; none of them is called until doCreate.
            this.injectProviderSupplier1 = injectProviderSupplier1;
            this.injectProviderSupplier2 = injectProviderSupplier2;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Runtime exceptions propagate as is; checked ones become CreationException.
     */
    public DefaultOAuth2ApiService create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new CreationException(e);
        }
    }

    private DefaultOAuth2ApiService doCreate(CreationalContext creationalContext) {
        // Constructor injection: both dependencies are resolved before the object exists, the
        // TokenBroker first and then the CallContext; unlike the field-injection beans, failures
        // are not rewrapped with a field name and reach create unchanged.
        InjectableReferenceProvider provider1 =
                (InjectableReferenceProvider) injectProviderSupplier1.get();
        // Child of the caller's creational context, so dependents created here share this bean's
        // lifecycle.
        CreationalContextImpl creationalContext1 =
                CreationalContextImpl.child(provider1, creationalContext);
        Object instance1 = provider1.get(creationalContext1);

        InjectableReferenceProvider provider2 =
                (InjectableReferenceProvider) injectProviderSupplier2.get();
        CreationalContextImpl creationalContext2 =
                CreationalContextImpl.child(provider2, creationalContext);
        Object instance2 = provider2.get(creationalContext2);

        // Argument order must match the constructor: supplier 1's result as the TokenBroker,
        // supplier 2's as the CallContext; a wrong type surfaces as ClassCastException.
        return new DefaultOAuth2ApiService((TokenBroker) instance1, (CallContext) instance2);
    }

    /**
     * Returns the shared proxy rather than building a service; create runs only when the proxy
     * resolves the instance for a request.
     */
    public DefaultOAuth2ApiService get(CreationalContext creationalContext) {
        return proxy();
    }

    public Set getTypes() {
        return types;
    }

    public Set getQualifiers() {
        return qualifiers;
    }

    public Class getScope() {
        return RequestScoped.class;
    }

    public Class getBeanClass() {
        return DefaultOAuth2ApiService.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Equal to any InjectableBean whose identifier matches; null and non-beans are unequal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof InjectableBean)) {
            return false;
        }
        String otherBeanId = ((InjectableBean) obj).getIdentifier();
        return getIdentifier().equals(otherBeanId);
    }

    /**
     * Fixed constant, so the hash ignores instance state.
     */
    public int hashCode() {
        return -1628545879;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Throws the given throwable as is, without declaring or wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable leave without being declared; the
        // RuntimeException return type just enables throw rethrow(e).
        throw (T) thrown;
    }
}

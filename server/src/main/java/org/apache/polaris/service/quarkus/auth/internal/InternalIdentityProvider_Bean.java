/*
 * Registers InternalIdentityProvider with the container as an application-scoped bean that has no
 * injected dependencies. The constructor only fixes the type set, which includes the generic
 * IdentityProvider type. create() calls the no-argument constructor and never reads the creational
 * context. Callers of get(CreationalContext) receive a lazily built client proxy, and equality
 * rests on the identifier string.
 */
package org.apache.polaris.service.quarkus.auth.internal;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Describes the InternalIdentityProvider bean to the container. The identifier must be identical
 * in proxy(), getIdentifier() and equals().
 */
public class InternalIdentityProvider_Bean
        implements InjectableBean<InternalIdentityProvider>, Supplier<Object> {
    /**
     * Built once in the constructor. Because the set holds the parameterized form rather than the
     * raw IdentityProvider class, a lookup by IdentityProvider<TokenAuthenticationRequest> can
     * match it.
     */
    private final Set<Type> types;

    private volatile InternalIdentityProvider_ClientProxy proxy;

    /**
     * Single volatile read per call. Racing threads may each build a proxy, and the last write is
     * kept.
     */
    private InternalIdentityProvider_ClientProxy proxy() {
        InternalIdentityProvider_ClientProxy v = proxy;
        if (v == null) {
            v = new InternalIdentityProvider_ClientProxy("L8jt-UBacSI_V_IhMf_e97s-DME");
            proxy = v;
        }
        return v;
    }

    /**
     * Takes no arguments because the bean class is built with no injected dependencies, so no
     * provider suppliers are kept.
     */
    public InternalIdentityProvider_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Registers the parameterized type IdentityProvider<TokenAuthenticationRequest> with
            // no owner type. This lets injection by that generic type match the bean. Classes load
            // without running static initializers.
            this.types = Sets.of(new ParameterizedTypeImpl(
                    Class.forName("io.quarkus.security.identity.IdentityProvider", false, cl),
                    new Type[] { Class.forName("io.quarkus.security.identity.request.TokenAuthenticationRequest",
                            false, cl) },
                    null),
                    Class.forName("org.apache.polaris.service.quarkus.auth.internal.InternalIdentityProvider", false, cl),
                    Object.class);
        } catch (Throwable undeclared) {
            // Failures such as a missing class are rethrown unwrapped.
            throw rethrow(undeclared);
        }
    }

    @Override
    public String getIdentifier() {
        return "L8jt-UBacSI_V_IhMf_e97s-DME";
    }

    @Override
    public Object get() {
        return this;
    }

    private InternalIdentityProvider doCreate(
            CreationalContext<InternalIdentityProvider> creationalContext) {
        // The creational context is not used, because this instance creates no dependent objects
        // that would need to be tracked or released.
        InternalIdentityProvider internalIdentityProvider;
        internalIdentityProvider = new InternalIdentityProvider();
        return internalIdentityProvider;
    }

    @Override
    public InternalIdentityProvider create(
            CreationalContext<InternalIdentityProvider> creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // A RuntimeException from the constructor is passed on unchanged. Only checked
            // exceptions are wrapped in CreationException.
            if (e instanceof RuntimeException)
                throw (RuntimeException) e;
            throw new CreationException(e);
        }
    }

    @Override
    public InternalIdentityProvider get(CreationalContext<InternalIdentityProvider> creationalContext) {
        // Ignores the context. Once a proxy is stored, each call returns that same object instead
        // of creating a new provider.
        return proxy();
    }

    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        // Application scope means the container keeps one shared instance, which is reached
        // through the client proxy.
        return ApplicationScoped.class;
    }

    public Class<?> getBeanClass() {
        return InternalIdentityProvider.class;
    }

    public boolean isSuppressed() {
        // Returns a constant false, so this bean is never suppressed.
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
            // Returns true for any InjectableBean that reports the same identifier, regardless of
            // its class.
            return "L8jt-UBacSI_V_IhMf_e97s-DME".equals(((InjectableBean<?>) obj).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Returns a constant hash, so all instances of this class land in the same bucket, which
        // keeps the hash consistent with equals when objects of this class are compared.
        return 2051933914;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

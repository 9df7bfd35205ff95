/*
 * Describes the filter adapter to ArC as an ApplicationScoped bean: its types, scope, class and
 * identifier. create builds a new adapter around a RealmContextFilter taken from the injected
 * provider supplier. get hands out a cached client proxy instead of that instance. Two bean
 * objects are equal when their identifiers match.
 */
package org.apache.polaris.service.quarkus.context;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext_Bean implements InjectableBean, Supplier {

    private volatile RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext_ClientProxy proxy;
    private final Supplier injectProviderSupplier1;
    private final Set types;

    /**
     * Builds the proxy lazily on first use and caches it in the volatile field. Two racing threads
     * may each build one, and the last write wins; both proxies look up the same bean by
     * identifier.
     */
    private RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext_ClientProxy proxy() {
        RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext_ClientProxy c = proxy;
        if (c == null) {
            c = new RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext_ClientProxy(getIdentifier());
            proxy = c;
        }
        return c;
    }

    @SuppressWarnings("unchecked")
    public RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext_Bean(Supplier provider0) {
        try {
            // The bean types are loaded by name through the thread's context class loader without
            // initializing them, so the set holds Class objects that serve as Types.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = provider0;
            this.types = Sets
                    .of(new Object[] { Class.forName("jakarta.ws.rs.container.ContainerRequestFilter", false, cl), Class
                            .forName(
                                    "org.jboss.resteasy.reactive.server.spi.ResteasyReactiveContainerRequestFilter",
                                    false, cl),
                            Object.class,
                            Class.forName(
                                    "org.apache.polaris.service.quarkus.context.RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext",
                                    false, cl) });
        } catch (Throwable t) {
            // Any failure, such as a missing class, is rethrown unchecked and unwrapped.
            throw sneakyThrow(t);
        }
    }

    public String getIdentifier() {
        return "RdFvw5QCmgr039B3-d2IAtzyg1Q";
    }

    public Object get() {
        return this;
    }

    private RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext doCreate(CreationalContext creationalContext) {
        // The supplier yields the provider for the RealmContextFilter dependency, which is
        // obtained through a child of the given creational context.
        InjectableReferenceProvider provider0 = (InjectableReferenceProvider) injectProviderSupplier1.get();
        CreationalContextImpl ctx1 = CreationalContextImpl.child((InjectableReferenceProvider) provider0, creationalContext);
        Object provider1 = ((InjectableReferenceProvider) provider0).get(ctx1);
        RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext instance0 = new RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext(
                (RealmContextFilter) provider1);
        return instance0;
    }

    public RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Runtime exceptions pass through unchanged, while checked ones are wrapped in
            // CreationException.
            throw e instanceof RuntimeException ? (RuntimeException) e : new CreationException(e);
        }
    }

    public RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext get(CreationalContext creationalContext) {
        // Ignores the creational context and returns the cached proxy; the real instance is
        // reached through the proxy's delegate lookup.
        return proxy();
    }

    public Set<Type> getTypes() {
        return types;
    }

    public Class<? extends Annotation> getScope() {
        return ApplicationScoped.class;
    }

    public Class<?> getBeanClass() {
        return RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Any InjectableBean with the same identifier counts as equal, whatever its class.
        return (obj instanceof InjectableBean) ? getIdentifier().equals(((InjectableBean) obj).getIdentifier()) : false;
    }

    @Override
    public int hashCode() {
        return -728421146;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    /**
     * The generic cast lets a checked Throwable leave without a throws clause, and the
     * RuntimeException return type lets callers write throw sneakyThrow(t).
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable e) throws E {
        throw (E) e;
    }
}

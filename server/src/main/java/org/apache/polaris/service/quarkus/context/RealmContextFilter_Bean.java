/*
 * Registers RealmContextFilter as a Singleton ArC bean whose types are RealmContextFilter and
 * Object. create builds the filter with its no-argument constructor and then sets its
 * realmContextResolver field from the injected provider supplier. The resolver is therefore
 * present only after construction. get asks the active Singleton context for the instance, and
 * that context calls create when none exists yet.
 */
package org.apache.polaris.service.quarkus.context;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.service.context.RealmContextResolver;

public class RealmContextFilter_Bean implements InjectableBean, Supplier {

    /**
     * Supplies the provider for the RealmContextResolver dependency; it is read on each create
     * call.
     */
    private final Supplier injectProviderSupplier1;
    private final Set types;


    @SuppressWarnings("unchecked")
    public RealmContextFilter_Bean(Supplier provider0) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = provider0;
            this.types = Sets
                    .of(new Object[] { Class.forName("org.apache.polaris.service.quarkus.context.RealmContextFilter", false,
                            cl), Object.class });
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public String getIdentifier() {
        return "3zifI6fz-fIy81ncHy1MMJ-Qmlk";
    }

    public Object get() {
        return this;
    }

    private RealmContextFilter doCreate(CreationalContext creationalContext) {
        // Field injection happens after the constructor returns, so the constructor cannot rely on
        // realmContextResolver.
        RealmContextFilter instance0 = new RealmContextFilter();
        try {
            InjectableReferenceProvider provider0 = (InjectableReferenceProvider) injectProviderSupplier1.get();
            CreationalContextImpl ctx1 = CreationalContextImpl.child((InjectableReferenceProvider) provider0, creationalContext);
            Object provider1 = ((InjectableReferenceProvider) provider0).get(ctx1);
            instance0.realmContextResolver = (RealmContextResolver) provider1;
        } catch (RuntimeException e) {
            // A runtime failure while resolving the resolver is rewrapped with a message naming
            // the injected field. Checked exceptions are not caught here and reach create.
            throw new RuntimeException(
                    "Error injecting org.apache.polaris.service.context.RealmContextResolver org.apache.polaris.service.quarkus.context.RealmContextFilter.realmContextResolver",
                    e);
        }
        return instance0;
    }

    public RealmContextFilter create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Runtime exceptions pass through unchanged, while checked ones are wrapped in
            // CreationException.
            throw e instanceof RuntimeException ? (RuntimeException) e : new CreationException(e);
        }
    }

    public RealmContextFilter get(CreationalContext creationalContext) {
        // No client proxy is involved here: callers get the singleton instance itself, held by the
        // active Singleton context.
        ArcContainer container = Arc.container();
        CreationalContextImpl impl = new CreationalContextImpl(this);
        return (RealmContextFilter) ((Context) container.getActiveContext(Singleton.class))
                .get((Contextual) this, (CreationalContext) impl);
    }

    public Set<Type> getTypes() {
        return types;
    }

    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    public Class<?> getBeanClass() {
        return RealmContextFilter.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Equality depends only on the identifier, so any InjectableBean reporting the same
        // identifier counts as equal.
        return (obj instanceof InjectableBean) ? getIdentifier().equals(((InjectableBean) obj).getIdentifier()) : false;
    }

    @Override
    public int hashCode() {
        return -1350692574;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    /**
     * The generic cast lets a checked Throwable, such as a missing class in the constructor,
     * escape without being declared or wrapped.
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable e) throws E {
        throw (E) e;
    }
}

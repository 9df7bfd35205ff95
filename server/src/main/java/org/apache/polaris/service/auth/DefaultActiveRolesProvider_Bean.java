/*
 * Describes the request-scoped DefaultActiveRolesProvider to the ArC container: its bean types,
 * qualifiers, scope and identifier, and how to build an instance. The container calls create,
 * which constructs the provider and then fills its callContext and metaStoreManagerFactory fields
 * from the two injected reference-provider suppliers, in that order. Lookups through
 * get(CreationalContext) return one lazily built client proxy instead. That proxy resolves the
 * instance belonging to the current request on each call. Bean equality rests solely on the
 * identifier string.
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
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;

public class DefaultActiveRolesProvider_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final Set qualifiers;
    /**
     * Cached client proxy, null until proxy() first runs; volatile so a proxy stored by one thread
     * is seen fully built by other threads.
     */
    private volatile DefaultActiveRolesProvider_ClientProxy proxy;
    /**
     * Suppliers of the reference providers for the callContext and metaStoreManagerFactory fields
     * respectively; they are only dereferenced inside doCreate, not here at construction.
     */
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier2;


    public String getIdentifier() {
        return "Wdm44muBTQJxPdizdlubrxuLUcs";
    }


    /**
     * Builds the proxy on the first call and caches it in the field so later calls return the same
     * object.
     */
    private DefaultActiveRolesProvider_ClientProxy proxy() {
        DefaultActiveRolesProvider_ClientProxy v = proxy;
        if (v == null) {
            v = new DefaultActiveRolesProvider_ClientProxy(getIdentifier());
            proxy = v;
        }
        return v;
    }

    /**
     * Lets the bean object itself act as a Supplier; it hands back this, not a provider instance.
     */
    public Object get() {
        return this;
    }

    public DefaultActiveRolesProvider_Bean(Supplier injectProviderSupplier1,
            Supplier injectProviderSupplier2) {
        try {
            // Types are loaded by name through the thread's context class loader without running
            // static initializers, since initialize is false; any failure, such as a missing
            // class, is rethrown unwrapped by rethrow.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            this.injectProviderSupplier2 = injectProviderSupplier2;
            this.types = Sets.of(Class.forName("org.apache.polaris.service.auth.ActiveRolesProvider", false, cl), Class
                    .forName("org.apache.polaris.service.auth.DefaultActiveRolesProvider", false, cl), Object.class);
            this.qualifiers = Sets.of(Any.Literal.INSTANCE, new Identifier_ArcAnnotationLiteral("default"));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Runtime exceptions pass through unchanged and checked ones are wrapped in CreationException,
     * so callers only ever see unchecked failures.
     */
    public DefaultActiveRolesProvider create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new CreationException(e);
        }
    }

    private DefaultActiveRolesProvider doCreate(CreationalContext creationalContext) {
        // Field injection: the no-argument constructor runs first, then callContext and then
        // metaStoreManagerFactory are assigned; a failure in either step is rewrapped with a
        // message naming the field being injected.
        DefaultActiveRolesProvider instance = new DefaultActiveRolesProvider();

        try {
            InjectableReferenceProvider provider1 = (InjectableReferenceProvider) injectProviderSupplier1.get();
            // A child of the caller's creational context, so dependent objects the provider
            // creates are tied to this bean's lifecycle.
            CreationalContextImpl creationalContext1 =
                    CreationalContextImpl.child(provider1, creationalContext);
            instance.callContext = (CallContext) provider1.get(creationalContext1);

        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting org.apache.polaris.core.context.CallContext org.apache.polaris.service.auth.DefaultActiveRolesProvider.callContext", e);
        }

        try {
            InjectableReferenceProvider provider2 = (InjectableReferenceProvider) injectProviderSupplier2.get();
            CreationalContextImpl creationalContext2 =
                    CreationalContextImpl.child(provider2, creationalContext);
            instance.metaStoreManagerFactory = (MetaStoreManagerFactory) provider2.get(creationalContext2);

        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting org.apache.polaris.core.persistence.MetaStoreManagerFactory org.apache.polaris.service.auth.DefaultActiveRolesProvider.metaStoreManagerFactory", e);
        }

        return instance;
    }

    /**
     * Returns the shared client proxy rather than a fresh instance; the real provider comes from
     * create when the proxy resolves it within the current request.
     */
    public DefaultActiveRolesProvider get(CreationalContext creationalContext) {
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
        return DefaultActiveRolesProvider.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Two beans are equal when their identifiers match, whatever their class; null or anything
     * that is not an InjectableBean is unequal.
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
     * A fixed constant, so the hash does not depend on any instance state.
     */
    public int hashCode() {
        return 701054153;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Throws the given throwable as is, without declaring or wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable leave a method that declares none; the
        // RuntimeException return type just lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}

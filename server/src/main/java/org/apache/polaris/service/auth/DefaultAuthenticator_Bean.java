/*
 * Describes the request-scoped DefaultAuthenticator to the ArC container, including its generic
 * Authenticator type, so injection points can find it by type and qualifier. The container calls
 * create, which constructs the authenticator and then fills its callContext and
 * metaStoreManagerFactory fields from two reference-provider suppliers, in that order. Injection
 * lookups through get(CreationalContext) receive one lazily built client proxy, which picks up the
 * current request's instance on each call. Equality is decided by the identifier string alone.
 */
package org.apache.polaris.service.auth;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;
import io.smallrye.common.annotation.Identifier_ArcAnnotationLiteral;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;

public class DefaultAuthenticator_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final Set qualifiers;
    /**
     * Cached client proxy, null until proxy() first runs; volatile so other threads see the proxy
     * fully built once it is stored.
     */
    private volatile DefaultAuthenticator_ClientProxy proxy;
    /**
     * Suppliers for the callContext and metaStoreManagerFactory reference providers respectively;
     * they are dereferenced only inside doCreate.
     */
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier2;


    public String getIdentifier() {
        return "S5FRLaAefjQBaB8Y8ezDEIdqSHY";
    }


    /**
     * Creates the proxy on first use and caches it so later calls return the same object.
     */
    private DefaultAuthenticator_ClientProxy proxy() {
        DefaultAuthenticator_ClientProxy v = proxy;
        if (v == null) {
            v = new DefaultAuthenticator_ClientProxy(getIdentifier());
            proxy = v;
        }
        return v;
    }

    /**
     * Lets the bean serve as a Supplier of itself; it returns this, not an authenticator.
     */
    public Object get() {
        return this;
    }

    public DefaultAuthenticator_Bean(Supplier injectProviderSupplier1,
            Supplier injectProviderSupplier2) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            this.injectProviderSupplier2 = injectProviderSupplier2;
            // Authenticator is registered as the parameterized type
            // Authenticator<PrincipalAuthInfo, AuthenticatedPolarisPrincipal> with no owner type,
            // so an injection point must ask for those type arguments to match; classes load
            // through the context class loader without static initialization, and any failure is
            // rethrown unwrapped.
            this.types = Sets.of(Class.forName("org.apache.polaris.service.auth.DefaultAuthenticator", false, cl), new ParameterizedTypeImpl(Class
                    .forName("org.apache.polaris.service.auth.Authenticator", false, cl), new Type[]{ Class
                    .forName("org.apache.polaris.service.auth.PrincipalAuthInfo", false, cl), Class
                    .forName("org.apache.polaris.core.auth.AuthenticatedPolarisPrincipal", false, cl)}, null), Object.class);
            this.qualifiers = Sets.of(Any.Literal.INSTANCE, new Identifier_ArcAnnotationLiteral("default"));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Runtime exceptions pass straight through; checked ones are wrapped in CreationException.
     */
    public DefaultAuthenticator create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new CreationException(e);
        }
    }

    private DefaultAuthenticator doCreate(CreationalContext creationalContext) {
        // Field injection: the object is built with its no-argument constructor, then callContext
        // and metaStoreManagerFactory are set in that order; each failure is rewrapped with a
        // message naming the field.
        DefaultAuthenticator instance = new DefaultAuthenticator();

        try {
            InjectableReferenceProvider provider1 = (InjectableReferenceProvider) injectProviderSupplier1.get();
            // Child creational context of the caller's, so objects the provider creates as
            // dependents are released along with this bean.
            CreationalContextImpl creationalContext1 =
                    CreationalContextImpl.child(provider1, creationalContext);
            instance.callContext = (CallContext) provider1.get(creationalContext1);

        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting org.apache.polaris.core.context.CallContext org.apache.polaris.service.auth.DefaultAuthenticator.callContext", e);
        }

        try {
            InjectableReferenceProvider provider2 = (InjectableReferenceProvider) injectProviderSupplier2.get();
            CreationalContextImpl creationalContext2 =
                    CreationalContextImpl.child(provider2, creationalContext);
            instance.metaStoreManagerFactory = (MetaStoreManagerFactory) provider2.get(creationalContext2);

        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting org.apache.polaris.core.persistence.MetaStoreManagerFactory org.apache.polaris.service.auth.DefaultAuthenticator.metaStoreManagerFactory", e);
        }

        return instance;
    }

    /**
     * Hands out the shared proxy instead of a new authenticator; create is reached only when the
     * proxy resolves the instance for the current request.
     */
    public DefaultAuthenticator get(CreationalContext creationalContext) {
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
        return DefaultAuthenticator.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Equal to any InjectableBean with the same identifier, regardless of its class; null and
     * other types are unequal.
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
     * Fixed constant, independent of instance state.
     */
    public int hashCode() {
        return -2043291170;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Throws the given throwable as is, without declaring or wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape undeclared; the RuntimeException
        // return type just allows the throw rethrow(e) form at call sites.
        throw (T) thrown;
    }
}

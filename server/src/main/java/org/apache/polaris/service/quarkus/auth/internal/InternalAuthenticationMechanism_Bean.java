/*
 * Registers InternalAuthenticationMechanism with the container as an application-scoped bean that
 * is built from two injected dependencies. The constructor stores the suppliers for the realm
 * configuration and the token broker and fixes the type set. create() later takes a provider from
 * each supplier, resolves each dependency, and passes both to the mechanism's constructor.
 * get(CreationalContext) hands out a lazily built client proxy instead of a new instance. Equality
 * rests only on the identifier string.
 */
package org.apache.polaris.service.quarkus.auth.internal;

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

import org.apache.polaris.service.auth.AuthenticationRealmConfiguration;
import org.apache.polaris.service.auth.TokenBroker;

/**
 * Describes the InternalAuthenticationMechanism bean to the container. The identifier string must
 * be identical in proxy(), getIdentifier() and equals().
 */
public class InternalAuthenticationMechanism_Bean
        implements InjectableBean<InternalAuthenticationMechanism>,
        Supplier<Object> {
    /**
     * Set once in the constructor and returned as is by getTypes(); it holds the bean class,
     * Object and HttpAuthenticationMechanism, so a lookup by any of these three types can match.
     */
    private final Set<Type> types;

    private volatile InternalAuthenticationMechanism_ClientProxy proxy;

    /**
     * Single volatile read per call. Racing threads may each build a proxy, and the last write is
     * kept.
     */
    private InternalAuthenticationMechanism_ClientProxy proxy() {
        InternalAuthenticationMechanism_ClientProxy v = proxy;
        if (v == null) {
            v = new InternalAuthenticationMechanism_ClientProxy("2oQgT0J_IGfFRFyt4R3NrgeZl8k");
            proxy = v;
        }
        return v;
    }

    /**
     * Supplies the provider for the AuthenticationRealmConfiguration argument. get() on it is
     * called inside doCreate, not in the constructor, so the provider is looked up only when an
     * instance is built.
     */
    private final Supplier<InjectableReferenceProvider<Object>> injectProviderSupplier1;

    /**
     * Supplies the provider for the TokenBroker argument, used the same way as the realm
     * configuration supplier.
     */
    private final Supplier<InjectableReferenceProvider<Object>> injectProviderSupplier2;

    public InternalAuthenticationMechanism_Bean(Supplier<InjectableReferenceProvider<Object>> realmConfigProvider,
            Supplier<InjectableReferenceProvider<Object>> tokenBrokerProvider) {
        try {
            // Types load through the thread context loader without running static initializers.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = realmConfigProvider;
            this.injectProviderSupplier2 = tokenBrokerProvider;
            // Listing HttpAuthenticationMechanism here lets lookups by that interface find this
            // bean.
            this.types = Sets.of(Class.forName(
                    "org.apache.polaris.service.quarkus.auth.internal.InternalAuthenticationMechanism", false, cl),
                    Object.class, Class.forName("io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism", false,
                            cl));
        } catch (Throwable undeclared) {
            // Any failure, including a checked ClassNotFoundException, is rethrown unwrapped.
            throw rethrow(undeclared);
        }
    }

    @Override
    public String getIdentifier() {
        return "2oQgT0J_IGfFRFyt4R3NrgeZl8k";
    }

    @Override
    public Object get() {
        // Returns the bean itself, so this object can be handed out wherever a Supplier<Object> is
        // expected.
        return this;
    }

    private InternalAuthenticationMechanism doCreate(
            CreationalContext<InternalAuthenticationMechanism> creationalContext) {
        // The realm configuration is resolved before the token broker, matching the constructor's
        // argument order. Each one gets a child context tied to this instance's lifecycle.
        InjectableReferenceProvider<Object> realmConfigProvider = injectProviderSupplier1.get();
        CreationalContextImpl<Object> realmConfigCtx = CreationalContextImpl.child(realmConfigProvider,
                creationalContext);
        Object realmConfigHandle = realmConfigProvider.get(realmConfigCtx);
        InjectableReferenceProvider<Object> tokenBrokerProvider = injectProviderSupplier2.get();
        CreationalContextImpl<Object> tokenBrokerCtx = CreationalContextImpl.child(tokenBrokerProvider,
                creationalContext);
        Object tokenBrokerHandle = tokenBrokerProvider.get(tokenBrokerCtx);
        InternalAuthenticationMechanism internalAuthenticationMechanism;
        AuthenticationRealmConfiguration realmConfig;
        TokenBroker tokenBroker;
        // The casts are checked only at run time. A provider that returns an object of another
        // type throws ClassCastException here, and create() passes it on unchanged.
        realmConfig = (AuthenticationRealmConfiguration) realmConfigHandle;
        tokenBroker = (TokenBroker) tokenBrokerHandle;
        internalAuthenticationMechanism = new InternalAuthenticationMechanism(realmConfig, tokenBroker);
        return internalAuthenticationMechanism;
    }

    @Override
    public InternalAuthenticationMechanism create(
            CreationalContext<InternalAuthenticationMechanism> creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Unchecked exceptions from doCreate reach the caller unchanged. Only checked
            // exceptions are wrapped in CreationException.
            if (e instanceof RuntimeException)
                throw (RuntimeException) e;
            throw new CreationException(e);
        }
    }

    @Override
    public InternalAuthenticationMechanism get(
            CreationalContext<InternalAuthenticationMechanism> creationalContext) {
        // The passed context is ignored. After the first call stores the proxy, every call returns
        // that same proxy object rather than creating a mechanism.
        return proxy();
    }

    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        // Application scope means the container keeps one shared instance, and injection points
        // reach it through the client proxy.
        return ApplicationScoped.class;
    }

    public Class<?> getBeanClass() {
        return InternalAuthenticationMechanism.class;
    }

    public boolean isSuppressed() {
        // Returns a constant false, so this bean is never marked suppressed.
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
        // Any InjectableBean, whatever its class, counts as equal if it reports the same
        // identifier; an object that is not an InjectableBean never does.
        if (obj instanceof InjectableBean) {
            return "2oQgT0J_IGfFRFyt4R3NrgeZl8k".equals(((InjectableBean<?>) obj).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Returns a constant, so every instance of this class hashes alike and stays consistent
        // with equals for same-class comparisons.
        return 315261515;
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

/*
 * Describes the application-scoped DefaultOidcTenantResolver bean to the ArC container: its
 * identifier, bean types, qualifiers and scope, and how to build an instance. The constructor
 * resolves the type set and prepares a provider for the OidcConfiguration constructor argument.
 * create then takes the configuration from that provider and passes it to the
 * DefaultOidcTenantResolver constructor. Injection points get a lazily built client proxy from get
 * rather than the instance itself. Equality and hash code rest on the identifier string, which the
 * proxy also uses to look this bean up.
 */
package org.apache.polaris.service.quarkus.auth.external.tenant;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.smallrye.common.annotation.Identifier_ArcAnnotationLiteral;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.service.quarkus.auth.external.OidcConfiguration;

public class DefaultOidcTenantResolver_Bean
        implements InjectableBean<DefaultOidcTenantResolver>, Supplier<Object> {
    /**
     * Bean types resolved by name through the context class loader: Object, the resolver class and
     * the OidcTenantResolver interface. getTypes returns this set.
     */
    private final Set<Type> types;

    /**
     * Any plus an Identifier qualifier with value "default", so lookups that name that identifier
     * select this bean.
     */
    private final Set<Annotation> qualifiers;

    /**
     * Cached client proxy. It is volatile so that a proxy written by one thread is seen by the
     * others.
     */
    private volatile DefaultOidcTenantResolver_ClientProxy proxy;

    /**
     * Lazy set-up without a lock: two threads may each build a proxy and one overwrites the other.
     * Both proxies look up the same bean by the same identifier, so either one serves.
     */
    private DefaultOidcTenantResolver_ClientProxy proxy() {
        DefaultOidcTenantResolver_ClientProxy v = proxy;
        if (v == null) {
            v = new DefaultOidcTenantResolver_ClientProxy("CHM7xVKcY1B-_LtCW9fP9KYntDs");
            proxy = v;
        }
        return v;
    }

    /**
     * Provider for the OidcConfiguration constructor argument, fixed at construction and read
     * again by doCreate on each creation.
     */
    private final Supplier<InjectableReferenceProvider<Object>> injectProviderSupplier1;

    public DefaultOidcTenantResolver_Bean(Supplier<InjectableReferenceProvider<Object>> configProvider) {
        try {
            // Classes are loaded with initialize set to false, so resolving the bean types does
            // not run their static initializers.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.qualifiers = Sets.of(Any.Literal.INSTANCE, new Identifier_ArcAnnotationLiteral("default"));
            this.types = Sets.of(Object.class, Class.forName(
                    "org.apache.polaris.service.quarkus.auth.external.tenant.DefaultOidcTenantResolver", false, cl),
                    Class.forName("org.apache.polaris.service.quarkus.auth.external.tenant.OidcTenantResolver", false, cl));
            // The constructor object and parameter index 0 describe the injection point, so the
            // provider knows where the configuration is injected.
            Constructor<?> ctor = Reflections
                    .findConstructor(DefaultOidcTenantResolver.class, OidcConfiguration.class);
            this.injectProviderSupplier1 = new FixedValueSupplier<>(
                    new CurrentInjectionPointProvider(this, configProvider,
                            Class.forName("org.apache.polaris.service.quarkus.auth.external.OidcConfiguration", false, cl),
                            Qualifiers.IP_DEFAULT_QUALIFIERS, Collections.emptySet(), ctor, 0, false));
        } catch (Throwable undeclared) {
            // rethrow throws the original throwable unwrapped. Its declared return type exists
            // only so that this throw statement compiles.
            throw rethrow(undeclared);
        }
    }

    @Override
    public String getIdentifier() {
        return "CHM7xVKcY1B-_LtCW9fP9KYntDs";
    }

    @Override
    public Object get() {
        return this;
    }

    private DefaultOidcTenantResolver doCreate(CreationalContext<DefaultOidcTenantResolver> creationalContext) {
        InjectableReferenceProvider<Object> configProvider = injectProviderSupplier1.get();
        // Registers the configuration's creation as a child of the context passed to create, tying
        // it to the resolver being built.
        CreationalContextImpl<Object> configCtx = CreationalContextImpl.child(configProvider, creationalContext);
        Object configHandle = configProvider.get(configCtx);
        DefaultOidcTenantResolver defaultOidcTenantResolver;
        OidcConfiguration config;
        config = (OidcConfiguration) configHandle;
        defaultOidcTenantResolver = new DefaultOidcTenantResolver(config);
        return defaultOidcTenantResolver;
    }

    @Override
    public DefaultOidcTenantResolver create(CreationalContext<DefaultOidcTenantResolver> creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException)
                throw (RuntimeException) e;
            throw new CreationException(e);
        }
    }

    @Override
    public DefaultOidcTenantResolver get(CreationalContext<DefaultOidcTenantResolver> creationalContext) {
        // Returns the shared proxy, not a new instance. The proxy asks the application context for
        // the real resolver whenever it is called.
        return proxy();
    }

    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return ApplicationScoped.class;
    }

    public Set<Annotation> getQualifiers() {
        return qualifiers;
    }

    public Class<?> getBeanClass() {
        return DefaultOidcTenantResolver.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Any InjectableBean with the same identifier counts as equal, even a different object.
     * hashCode returns a constant, so equal beans always share one hash.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof InjectableBean) {
            return "CHM7xVKcY1B-_LtCW9fP9KYntDs".equals(((InjectableBean<?>) obj).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return -1936933268;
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

/*
 * Supplies a request-scoped QuarkusAuthenticationRealmConfiguration built by
 * QuarkusProducers.realmAuthConfig from the authentication configuration and the current
 * RealmContext. get always returns a shared client proxy that is created once per bean. The real
 * value comes from create, which obtains the declaring QuarkusProducers instance, resolves both
 * arguments in parameter order and calls the producer. create rejects a null result.
 */
package org.apache.polaris.service.quarkus.config;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationConfiguration;
import org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationRealmConfiguration;
import org.apache.polaris.service.quarkus.auth.QuarkusProducers_ProducerMethod_realmAuthConfig_Lw3wbZmT2ib4sbWUIVjzYKi80Jk_ClientProxy;

public class QuarkusProducers_ProducerMethod_realmAuthConfig_Lw3wbZmT2ib4sbWUIVjzYKi80Jk_Bean implements InjectableBean, Supplier {
    /**
     * The value can be injected as QuarkusAuthenticationRealmConfiguration, as
     * AuthenticationRealmConfiguration or as Object.
     */
    private final Set types;
    /**
     * The proxy is created lazily and is volatile, so a proxy written by one thread is visible to
     * the others.
     */
    private volatile QuarkusProducers_ProducerMethod_realmAuthConfig_Lw3wbZmT2ib4sbWUIVjzYKi80Jk_ClientProxy proxy;
    private final Supplier declaringProviderSupplier;
    /**
     * Provider for parameter 0, the authentication configuration, wrapped with injection point
     * metadata.
     */
    private final Supplier injectProviderSupplier1;
    /**
     * Provider for parameter 1, the RealmContext. It is taken from the constructor argument as is,
     * with no metadata wrapper.
     */
    private final Supplier injectProviderSupplier2;

    public String getIdentifier() {
        return "BjxptTStvpX9YR1G-QHgYT03Tzg";
    }

    public Object get() {
        return this;
    }

    /**
     * The declaring instance uses its own context, and each argument uses a child of the caller's
     * context, so argument dependents stay attached to the caller.
     */
    private QuarkusAuthenticationRealmConfiguration doCreate(CreationalContext context) {
        CreationalContextImpl declaringContext = new CreationalContextImpl((Contextual)this);
        InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider)this.declaringProviderSupplier.get();
        QuarkusProducers producers = (QuarkusProducers) declaringProvider.get(declaringContext);
        InjectableReferenceProvider injectedProvider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
        CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)injectedProvider, context);
        QuarkusAuthenticationConfiguration authConfiguration = (QuarkusAuthenticationConfiguration) injectedProvider.get(childContext);
        injectedProvider = (InjectableReferenceProvider)this.injectProviderSupplier2.get();
        childContext = CreationalContextImpl.child((InjectableReferenceProvider)injectedProvider, context);
        RealmContext realmContext = (RealmContext) injectedProvider.get(childContext);
        QuarkusAuthenticationRealmConfiguration configuration = (QuarkusAuthenticationRealmConfiguration) producers.realmAuthConfig(authConfiguration, realmContext);
        // A request-scoped producer may not yield null. For example, if realmAuthConfig returns
        // null, the caller gets IllegalProductException instead of a null value.
        if (configuration != null) {
            ((InjectableBean) declaringProvider).destroy(producers, declaringContext);
            return configuration;
        } else {
            throw new IllegalProductException(
                "Normal scoped producer method may not return null: org.apache.polaris.service.quarkus.config.QuarkusProducers.realmAuthConfig()");
        }
    }

    /**
     * A RuntimeException, including IllegalProductException from doCreate, passes through
     * unchanged. A checked exception becomes CreationException.
     */
    public QuarkusAuthenticationRealmConfiguration create(CreationalContext context) {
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
     * The context argument is ignored. Callers receive the proxy rather than a fresh value, and
     * creating the real value is left to create.
     */
    public QuarkusAuthenticationRealmConfiguration get(CreationalContext context) {
        return (QuarkusAuthenticationRealmConfiguration) this.proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    /**
     * A request scope gives each request its own value, which is why get hands out a proxy.
     */
    public Class getScope() {
        return RequestScoped.class;
    }

    public InjectableBean getDeclaringBean() {
        return (InjectableBean)this.declaringProviderSupplier.get();
    }

    public Class getBeanClass() {
        return QuarkusProducers.class;
    }

    public Class getImplementationClass() {
        return QuarkusAuthenticationRealmConfiguration.class;
    }

    public InjectableBean.Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Two threads racing here may each build a proxy, and the last write wins. Every proxy is
     * constructed from the same identifier.
     */
    private QuarkusProducers_ProducerMethod_realmAuthConfig_Lw3wbZmT2ib4sbWUIVjzYKi80Jk_ClientProxy proxy() {
        QuarkusProducers_ProducerMethod_realmAuthConfig_Lw3wbZmT2ib4sbWUIVjzYKi80Jk_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new QuarkusProducers_ProducerMethod_realmAuthConfig_Lw3wbZmT2ib4sbWUIVjzYKi80Jk_ClientProxy(this.getIdentifier());
            this.proxy = proxy;
        }

        return proxy;
    }

    /**
     * Equality depends only on the identifier reported by the other bean.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other != null) {
                return other instanceof InjectableBean ? "BjxptTStvpX9YR1G-QHgYT03Tzg".equals(((InjectableBean)other).getIdentifier()) : false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * A fixed hash code agrees with the identifier-based equals.
     */
    public int hashCode() {
        return -1681252011;
    }

    public String toString() {
        return Beans.toString(this);
    }

    /**
     * Unlike the first argument, the RealmContext provider arrives already built as
     * injectProviderSupplier2.
     */
    @SuppressWarnings("unchecked")
    public QuarkusProducers_ProducerMethod_realmAuthConfig_Lw3wbZmT2ib4sbWUIVjzYKi80Jk_Bean(Supplier declaringProviderSupplier, final Supplier supplier, Supplier injectProviderSupplier2) {
        try {
            // Classes are loaded through the thread's context loader without initializing them.
            final ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            final Set qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            final Set annotationConsumer = Collections.emptySet();
            final Method memberDescriptor = Reflections.findMethod(QuarkusProducers.class, "realmAuthConfig", new Class[]{QuarkusAuthenticationConfiguration.class, RealmContext.class});
            final Class requiredType = Class.forName("org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationConfiguration", false, contextClassLoader);
            // Position 0 with default qualifiers marks the first producer parameter.
            CurrentInjectionPointProvider beanSupplier = new CurrentInjectionPointProvider(this, supplier, requiredType, qualifiers, annotationConsumer, memberDescriptor, 0, false);
            this.injectProviderSupplier1 = new FixedValueSupplier(beanSupplier);
            this.injectProviderSupplier2 = injectProviderSupplier2;
            // Listing both the concrete class and AuthenticationRealmConfiguration lets injection
            // points of either type resolve to this bean.
            this.types = Sets.of(new Object[]{Class.forName("org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationRealmConfiguration", false, contextClassLoader), Object.class, Class.forName("org.apache.polaris.service.auth.AuthenticationRealmConfiguration", false, contextClassLoader)});
        } catch (Throwable thrown) {
            // Checked failures such as ClassNotFoundException propagate unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast lets any throwable escape undeclared. The RuntimeException return type
     * exists only so that callers can write it after throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

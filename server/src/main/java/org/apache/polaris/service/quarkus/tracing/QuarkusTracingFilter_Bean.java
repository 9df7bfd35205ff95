/*
 * Describes the application-scoped bean for QuarkusTracingFilter, which is a
 * ContainerRequestFilter. The constructor builds a CurrentInjectionPointProvider for the boolean
 * field sdkDisabled, qualified by @ConfigProperty on "quarkus.otel.sdk.disabled", and uses the
 * supplier it receives. doCreate instantiates the filter and fills that field from the provider.
 * get never creates anything itself: it returns a lazily built QuarkusTracingFilter_ClientProxy,
 * which looks up the real instance in the application context each time it is used.
 */
package org.apache.polaris.service.quarkus.tracing;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.literal.InjectLiteral;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

public class QuarkusTracingFilter_Bean implements InjectableBean, Supplier {

    private final Set types;
    /**
     * Set lazily by proxy(); volatile makes a proxy written by one thread visible to others.
     */
    private volatile QuarkusTracingFilter_ClientProxy proxy;
    private final Supplier injectionPointSupplier;

    private QuarkusTracingFilter_ClientProxy proxy() {
        // The volatile field is read once into a local, so the null check and the return see the
        // same value; racing threads may each build a proxy, and each proxy looks the bean up by
        // the same identifier.
        QuarkusTracingFilter_ClientProxy clientProxy = this.proxy;
        if (clientProxy == null) {
            clientProxy = new QuarkusTracingFilter_ClientProxy("pTHyXTeZDvRER04BSwMyRn_UbgA");
            this.proxy = clientProxy;
        }

        return clientProxy;
    }

    public QuarkusTracingFilter_Bean(Supplier supplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // qualifiers hold only the ConfigProperty literal, while annotations also include
            // @Inject; both are handed to the provider as separate sets.
            HashSet qualifiers = new HashSet();
            ConfigProperty_ArcAnnotationLiteral configPropertyLiteral = new ConfigProperty_ArcAnnotationLiteral("quarkus.otel.sdk.disabled", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
            qualifiers.add(configPropertyLiteral);
            HashSet annotations = new HashSet();
            configPropertyLiteral = new ConfigProperty_ArcAnnotationLiteral("quarkus.otel.sdk.disabled", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
            annotations.add(configPropertyLiteral);
            InjectLiteral injectLiteral = InjectLiteral.INSTANCE;
            annotations.add(injectLiteral);
            // The provider receives the primitive boolean type and the sdkDisabled field found
            // through Reflections.findField on QuarkusTracingFilter.
            CurrentInjectionPointProvider injectionPointProvider = new CurrentInjectionPointProvider(this, supplier, Boolean.TYPE, qualifiers, annotations, Reflections.findField(QuarkusTracingFilter.class, "sdkDisabled"), -1, false);
            this.injectionPointSupplier = new FixedValueSupplier(injectionPointProvider);
            // Lookups by the filter class, by ContainerRequestFilter or by Object all match this
            // bean.
            this.types = Sets.of(Class.forName("org.apache.polaris.service.quarkus.tracing.QuarkusTracingFilter", false, classLoader), Class.forName("jakarta.ws.rs.container.ContainerRequestFilter", false, classLoader), Object.class);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public String getIdentifier() {
        return "pTHyXTeZDvRER04BSwMyRn_UbgA";
    }

    public Object get() {
        return this;
    }

    private QuarkusTracingFilter doCreate(CreationalContext creationalContext) {
        try {
            // sdkDisabled is assigned directly, which relies on the field being reachable from
            // this package.
            QuarkusTracingFilter filter = new QuarkusTracingFilter();

            try {
                InjectableReferenceProvider injectionPointProvider = (InjectableReferenceProvider)this.injectionPointSupplier.get();
                CreationalContextImpl childContext = CreationalContextImpl.child(injectionPointProvider, creationalContext);
                // For example, Boolean.TRUE yields true and null yields false.
                Object value = injectionPointProvider.get(childContext);
                // A missing value falls back to false.
                filter.sdkDisabled = value != null ? (Boolean)value : false;
                return filter;
            } catch (RuntimeException e) {
                // Provider failures are rewrapped with a message that names the target field.
                throw (Throwable)(new RuntimeException("Error injecting boolean org.apache.polaris.service.quarkus.tracing.QuarkusTracingFilter.sdkDisabled", e));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * RuntimeExceptions pass through unchanged, and other exceptions are wrapped in a
     * CreationException.
     */
    public QuarkusTracingFilter create(CreationalContext creationalContext) {
        try {
            try {
                return this.doCreate(creationalContext);
            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    throw (Throwable)e;
                } else {
                    throw (Throwable)(new CreationException(e));
                }
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * creationalContext is ignored; callers get the shared proxy, and the application context
     * calls create only when the proxy first needs a real instance.
     */
    public QuarkusTracingFilter get(CreationalContext creationalContext) {
        return this.proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public boolean hasPriority() {
        return true;
    }

    /**
     * Read together with hasPriority, which returns true, so this value is always reported.
     */
    public int getPriority() {
        return 902;
    }

    public Class getBeanClass() {
        return QuarkusTracingFilter.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Any InjectableBean with the same identifier counts as equal; the constant hashCode keeps
     * equal beans hashing alike.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other != null) {
                if (other instanceof InjectableBean) {
                    return "pTHyXTeZDvRER04BSwMyRn_UbgA".equals(((InjectableBean)other).getIdentifier());
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        return -1377116349;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it as checked.
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // The cast to E is erased, so the original throwable propagates as it is while callers
        // still write "throw rethrow(e)".
        throw (E) thrown;
    }
}

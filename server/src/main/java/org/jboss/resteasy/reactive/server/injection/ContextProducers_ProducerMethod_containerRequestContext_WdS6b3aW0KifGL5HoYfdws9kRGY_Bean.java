/*
 * Registers the producer method ContextProducers.containerRequestContext() as a request-scoped
 * bean of type ContainerRequestContext. Injection points get a shared client proxy. When the
 * request context needs a real value, create obtains the ContextProducers instance from the
 * declaring provider, calls the producer method and returns its result. A null result is rejected
 * with IllegalProductException, since a normal-scoped bean may not be null. The same provider also
 * serves as the declaring bean, and equality is by fixed identifier.
 */
package org.jboss.resteasy.reactive.server.injection;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;
import jakarta.ws.rs.container.ContainerRequestContext;
import jakarta.ws.rs.container.ContextProducers_ProducerMethod_containerRequestContext_WdS6b3aW0KifGL5HoYfdws9kRGY_ClientProxy;

import java.util.Set;
import java.util.function.Supplier;

public class ContextProducers_ProducerMethod_containerRequestContext_WdS6b3aW0KifGL5HoYfdws9kRGY_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Volatile so that the lazily built proxy is visible across threads once set.
     */
    private volatile ContextProducers_ProducerMethod_containerRequestContext_WdS6b3aW0KifGL5HoYfdws9kRGY_ClientProxy proxy;
    /**
     * Serves both as an InjectableReferenceProvider for the ContextProducers instance and as the
     * declaring InjectableBean.
     */
    private final Supplier declaringProviderSupplier;

    /**
     * The proxy looks this bean up by the identifier passed here, so it must equal getIdentifier.
     */
    private ContextProducers_ProducerMethod_containerRequestContext_WdS6b3aW0KifGL5HoYfdws9kRGY_ClientProxy proxy() {
        ContextProducers_ProducerMethod_containerRequestContext_WdS6b3aW0KifGL5HoYfdws9kRGY_ClientProxy up = this.proxy;
        if (up == null) {
            up = new ContextProducers_ProducerMethod_containerRequestContext_WdS6b3aW0KifGL5HoYfdws9kRGY_ClientProxy("GIZzIgbdqFmrRr41GjGPlhqHf6I");
            this.proxy = up;
        }
        return up;
    }

    public ContextProducers_ProducerMethod_containerRequestContext_WdS6b3aW0KifGL5HoYfdws9kRGY_Bean(Supplier supplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = supplier;
            // Only two bean types: ContainerRequestContext and Object. The class is loaded without
            // running its initializers.
            this.types = Sets.of(Class.forName("jakarta.ws.rs.container.ContainerRequestContext", false, classLoader), Object.class);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public String getIdentifier() {
        return "GIZzIgbdqFmrRr41GjGPlhqHf6I";
    }

    public Object get() {
        return this;
    }

    private ContainerRequestContext doCreate(CreationalContext creationalContext) {
        try {
            // The declaring instance gets its own creational context bound to this bean, not a
            // child of the incoming one.
            CreationalContextImpl declaringCreationalContext = new CreationalContextImpl(this);
            Object declaringProvider = this.declaringProviderSupplier.get();
            ContextProducers declaringInstance = (ContextProducers) ((InjectableReferenceProvider) declaringProvider).get(declaringCreationalContext);
            ContainerRequestContext containerRequestContextResult = declaringInstance.containerRequestContext();
            // A non-null result is returned as is; null falls through to the exception below.
            if (containerRequestContextResult != null) {
                return containerRequestContextResult;
            }
            throw new IllegalProductException("Normal scoped producer method may not return null: org.jboss.resteasy.reactive.server.injection.ContextProducers.containerRequestContext()");
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public ContainerRequestContext create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw e;
            }
            throw new CreationException(e);
        }
    }

    /**
     * Returns the shared proxy; each request's real value comes from create through the request
     * context.
     */
    public ContainerRequestContext get(CreationalContext creationalContext) {
        return proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return RequestScoped.class;
    }

    /**
     * The supplier's object must implement InjectableBean as well as InjectableReferenceProvider;
     * otherwise this cast fails.
     */
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) this.declaringProviderSupplier.get();
    }

    public Class getBeanClass() {
        return ContextProducers.class;
    }

    /**
     * The produced type, not the declaring class returned by getBeanClass.
     */
    public Class getImplementationClass() {
        return ContainerRequestContext.class;
    }

    /**
     * Marks this as a producer method bean, which is why a declaring bean and producer call are
     * involved.
     */
    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Any InjectableBean with the same identifier counts as equal.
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
        return "GIZzIgbdqFmrRr41GjGPlhqHf6I".equals(((InjectableBean) obj).getIdentifier());
    }

    /**
     * A constant hash matches identifier-based equality.
     */
    public int hashCode() {
        return 1075050273;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without having to declare it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        throw (E) throwable;
    }
}

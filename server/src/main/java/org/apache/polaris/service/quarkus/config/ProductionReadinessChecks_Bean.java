/*
 * Registers ProductionReadinessChecks as an application-scoped bean whose callers get a client
 * proxy instead of the instance itself. create builds the real instance with the no-arg
 * constructor, and errors are passed through or wrapped in CreationException. The proxy is made on
 * first use and shares this bean's identifier.
 */
package org.apache.polaris.service.quarkus.config;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class ProductionReadinessChecks_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * volatile so that a proxy stored by one thread is seen by the others.
     */
    private volatile ProductionReadinessChecks_ClientProxy proxy;
    
    private ProductionReadinessChecks_ClientProxy proxy() {
        ProductionReadinessChecks_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            // The proxy is given the same identifier that getIdentifier returns, tying it back to
            // this bean.
            proxy = new ProductionReadinessChecks_ClientProxy("_kSAHvjkobadA5o5RpS5q7L2Fvw");
            this.proxy = proxy;
        }
        return proxy;
    }
    
    public ProductionReadinessChecks_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.types = Sets.of(Class.forName("org.apache.polaris.service.quarkus.config.ProductionReadinessChecks", false, classLoader), Object.class);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    
    @Override
    public String getIdentifier() {
        return "_kSAHvjkobadA5o5RpS5q7L2Fvw";
    }
    
    @Override
    public Object get() {
        return this;
    }
    
    private ProductionReadinessChecks doCreate(CreationalContext creationalContext) {
        // The creational context is not used, because the constructor takes no arguments.
        return new ProductionReadinessChecks();
    }
    
    @Override
    public ProductionReadinessChecks create(final CreationalContext creationalContext) {
        try {
            try {
                return doCreate(creationalContext);
            } catch (Exception e) {
                throw (e instanceof RuntimeException) ? ((RuntimeException) e) : new CreationException(e);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    
    @Override
    public ProductionReadinessChecks get(final CreationalContext creationalContext) {
        // The creational context is ignored, and every call returns the shared proxy rather than
        // creating an instance.
        return (ProductionReadinessChecks) proxy();
    }
    
    @Override
    public Set getTypes() {
        return types;
    }
    
    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }
    
    @Override
    public Class getBeanClass() {
        return ProductionReadinessChecks.class;
    }
    
    @Override
    public boolean isSuppressed() {
        // Always false, so the bean is never suppressed.
        return false;
    }
    
    @Override
    public boolean equals(Object obj) {
        // Equality is by identifier, like the other bean registrations, and the fixed hashCode
        // agrees with it.
        return this == obj || (obj == null ? false : (obj instanceof InjectableBean ? this.getIdentifier().equals(((InjectableBean) obj).getIdentifier()) : false));
    }
    
    @Override
    public int hashCode() {
        return 1539676770;
    }
    
    @Override
    public String toString() {
        return Beans.toString(this);
    }
    
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}

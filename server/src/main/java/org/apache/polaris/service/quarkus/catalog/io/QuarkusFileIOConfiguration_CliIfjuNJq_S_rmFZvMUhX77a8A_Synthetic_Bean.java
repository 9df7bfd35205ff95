/*
 * Registers a synthetic CDI bean whose instances of QuarkusFileIOConfiguration are built by
 * ConfigMappingCreator from two params, the prefix "polaris.file-io" and the mapping interface
 * class. create calls doCreate, which first resolves the current InjectionPoint through a child
 * creational context. It then wraps that point and the params in a SyntheticCreationalContext and
 * passes it to createSynthetic. Checked failures become CreationException, and everything else is
 * rethrown unchanged. get hands back the new instance and adds it to the parent context only when
 * dependent instances were recorded.
 */
package org.apache.polaris.service.quarkus.catalog.io;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ConfigMappingCreator;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class QuarkusFileIOConfiguration_CliIfjuNJq_S_rmFZvMUhX77a8A_Synthetic_Bean implements InjectableBean, Supplier {
    /**
     * The bean's exposed types are the mapping interface and Object.
     */
    private final Set types;
    private final Map params;
    private final Supplier injectProviderSupplier;
    
    public QuarkusFileIOConfiguration_CliIfjuNJq_S_rmFZvMUhX77a8A_Synthetic_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier = new FixedValueSupplier(new InjectionPointProvider());
            // Passing false to Class.forName loads the interface through the context class loader
            // without running its static initializers.
            this.types = Sets.of(Class.forName("org.apache.polaris.service.quarkus.catalog.io.QuarkusFileIOConfiguration", false, classLoader), Object.class);
            Map p = new HashMap();
            // These two entries are the only params placed in the synthetic context that doCreate
            // builds.
            p.put("prefix", "polaris.file-io");
            Class beanClass = (Class) Class.forName("org.apache.polaris.service.quarkus.catalog.io.QuarkusFileIOConfiguration", false, Thread.currentThread().getContextClassLoader());
            p.put("type", beanClass);
            this.params = p;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    
    @Override
    public String getIdentifier() {
        return "CliIfjuNJq-S-rmFZvMUhX77a8A";
    }
    
    @Override
    public Object get() {
        // Returns the bean object itself, not a configuration, so Supplier callers receive this
        // registration.
        return this;
    }
    
    private QuarkusFileIOConfiguration doCreate(CreationalContext creationalContext) {
        try {
            Map injectionPoints = new HashMap();
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            
            try {
                Class injectionPointClass = Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, classLoader);
                
                SyntheticCreationalContextImpl.TypeAndQualifiers instanceQualifiers =
                        new SyntheticCreationalContextImpl.TypeAndQualifiers(injectionPointClass, null);
                // The map key is the InjectionPoint type with null qualifiers, and the value is
                // resolved in a child of the caller's creational context.
                injectionPoints.put(instanceQualifiers, ((InjectableReferenceProvider) injectProviderSupplier.get()).get(CreationalContextImpl.child((InjectableReferenceProvider) injectProviderSupplier.get(), creationalContext)));
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting synthetic injection point of bean: " + this.getIdentifier(), e);
            }
            SyntheticCreationalContext context =
                    new SyntheticCreationalContextImpl(creationalContext, params, injectionPoints);
            
            try {
                return createSynthetic(context);
            } catch (Exception e) {
                // The message carries the bean identifier and the cause's toString, and the cause
                // is kept as the chained exception.
                throw new CreationException((new StringBuilder())
                                                    .append("Error creating synthetic bean [")
                                                    .append(this.getIdentifier())
                                                    .append("]: ")
                                                    .append(e.toString().toString())
                                                    .toString(), e);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    
    private QuarkusFileIOConfiguration createSynthetic(SyntheticCreationalContext syntheticCreationalContext) {
        ConfigMappingCreator creator = new ConfigMappingCreator();
        return (QuarkusFileIOConfiguration) creator.create(syntheticCreationalContext);
    }
    
    @Override
    public QuarkusFileIOConfiguration create(final CreationalContext creationalContext) {
        try {
            try {
                return doCreate(creationalContext);
            } catch (Exception e) {
                // Runtime exceptions pass through as they are; only checked ones are wrapped in
                // CreationException.
                throw (e instanceof RuntimeException) ? ((RuntimeException) e) : new CreationException(e);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    
    @Override
    public QuarkusFileIOConfiguration get(final CreationalContext creationalContext) {
        QuarkusFileIOConfiguration targetObject = create(creationalContext);
        // With no dependents recorded, nothing is linked to the parent context and the instance is
        // returned directly.
        if (!((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            return targetObject;
        }
        CreationalContextImpl.addDependencyToParent(this, targetObject, creationalContext);
        return targetObject;
    }
    
    @Override
    public Set getTypes() {
        return types;
    }
    
    @Override
    public Class getBeanClass() {
        return QuarkusFileIOConfiguration.class;
    }
    
    @Override
    public Class getImplementationClass() {
        return QuarkusFileIOConfiguration.class;
    }
    
    @Override
    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }
    
    @Override
    public boolean equals(Object obj) {
        // Equality compares identifiers only, so any InjectableBean with the same identifier
        // counts as equal; the fixed hashCode stays consistent with this because the identifier
        // never changes.
        return this == obj || (obj == null ? false : (obj instanceof InjectableBean ? this.getIdentifier().equals(((InjectableBean) obj).getIdentifier()) : false));
    }
    
    @Override
    public int hashCode() {
        return 611215909;
    }
    
    @Override
    public String toString() {
        return Beans.toString(this);
    }
    
    /**
     * The unchecked cast to the type parameter lets a checked Throwable escape without a throws
     * clause. The RuntimeException return type lets callers write "throw rethrow(x)" so the
     * compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}

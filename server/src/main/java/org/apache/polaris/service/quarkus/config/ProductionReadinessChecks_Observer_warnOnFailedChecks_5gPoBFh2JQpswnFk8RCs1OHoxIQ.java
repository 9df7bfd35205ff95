/*
 * Delivers the Startup event to ProductionReadinessChecks.warnOnFailedChecks. The constructor sets
 * up suppliers for the method's arguments. One is an Instance<ProductionReadinessCheck> provider
 * with default qualifiers. The other is an injection-point provider that wraps the config provider
 * supplier for the QuarkusReadinessConfiguration parameter. notify gets or creates the bean in the
 * active application context, resolves both arguments in child contexts of a temporary creational
 * context, calls the method and then releases that temporary context.
 */
package org.apache.polaris.service.quarkus.config;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.event.Startup;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.spi.EventContext;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

public class ProductionReadinessChecks_Observer_warnOnFailedChecks_5gPoBFh2JQpswnFk8RCs1OHoxIQ implements InjectableObserverMethod {
    private final Type observedType;
    private final Supplier declaringProviderSupplier;
    private final Supplier instanceProviderSupplier;
    private final Supplier injectionPointProviderSupplier;
    
    /**
     * declaringProviderSupplier must yield the bean registration, which notify casts to
     * Contextual; configProviderSupplier is wrapped so the config parameter can be resolved on
     * each call.
     */
    public ProductionReadinessChecks_Observer_warnOnFailedChecks_5gPoBFh2JQpswnFk8RCs1OHoxIQ(Supplier declaringProviderSupplier, Supplier configProviderSupplier) {
        try {
            this.declaringProviderSupplier = declaringProviderSupplier;

            Set<java.lang.annotation.Annotation> qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            java.lang.reflect.Type requiredType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[] { Class.forName("org.apache.polaris.core.config.ProductionReadinessCheck", false, Thread.currentThread().getContextClassLoader()) }, null);
            InstanceProvider instanceProvider = new InstanceProvider(requiredType, qualifiers, null, Set.of(), null, 1, false);
            instanceProviderSupplier = new FixedValueSupplier(instanceProvider);

            // Reflections.findMethod locates warnOnFailedChecks by its exact parameter types, so
            // the injection point describes that method's config parameter.
            CurrentInjectionPointProvider injectionPointProvider = new CurrentInjectionPointProvider(null,
                                                                                                     new FixedValueSupplier(configProviderSupplier), Class.forName("org.apache.polaris.service.quarkus.config.QuarkusReadinessConfiguration", false, Thread.currentThread().getContextClassLoader()), Qualifiers.IP_DEFAULT_QUALIFIERS, Collections.emptySet(), Reflections.findMethod(ProductionReadinessChecks.class, "warnOnFailedChecks", Startup.class, jakarta.enterprise.inject.Instance.class, QuarkusReadinessConfiguration.class),2,false);
            injectionPointProviderSupplier = new FixedValueSupplier(injectionPointProvider);
            // Only Startup events are observed.
            observedType = Class.forName("jakarta.enterprise.event.Startup", false, Thread.currentThread().getContextClassLoader());
        }catch (Throwable x) {
            throw rethrow(x);
        }
    }
    
    @Override public java.lang.reflect.Type getObservedType() {
        return observedType;
    }
    @Override public Class getBeanClass() {
        return ProductionReadinessChecks.class;
    }
    @Override public void notify(final EventContext eventContext) {
        // The temporary context has no owning contextual, and it collects the dependent objects
        // created for the two arguments.
        CreationalContextImpl externalContext = new CreationalContextImpl(null);
        Object targetObject = declaringProviderSupplier.get();
        
        InjectableContext context = Arc.container().getActiveContext(ApplicationScoped.class);
        // When no application context is active, no arguments are resolved and the method is not
        // called.
        if (context != null) {
            Object targetObjectInstance = context.get((Contextual) targetObject);
            // A null from the plain lookup means no instance exists yet, so a second lookup with a
            // fresh creational context creates one.
            if (targetObjectInstance == null) {
                CreationalContextImpl creationalContext = new CreationalContextImpl((Contextual) targetObject);
                targetObjectInstance = context.get((Contextual) targetObject, creationalContext);
            }
            Object event = eventContext.getEvent();
            Object startupArg;
            Object instancesArg;
            Object configArg;
            {
                // The event is cast to Startup with no type check, which relies on observedType
                // being Startup.
                startupArg = (Startup) event;
                {
                    CreationalContextImpl creationalContext = CreationalContextImpl.child(externalContext);
                    // Each argument is resolved in its own child of the temporary context, so both
                    // are released together with it.
                    instancesArg = ((InjectableReferenceProvider) instanceProviderSupplier.get())
                      .get(creationalContext);
                }
                {
                    CreationalContextImpl creationalContext = CreationalContextImpl.child(externalContext);
                    configArg = ((InjectableReferenceProvider) injectionPointProviderSupplier.get())
                      .get(creationalContext);
                }
            }
            ((ProductionReadinessChecks) targetObjectInstance).warnOnFailedChecks((Startup) startupArg, (jakarta.enterprise.inject.Instance) instancesArg, (QuarkusReadinessConfiguration) configArg);
            // The release happens only after warnOnFailedChecks returns, so dependents created for
            // its arguments live through the whole call.
            externalContext.release();
        }
    }
    @Override public String getDeclaringBeanIdentifier() {
        // This matches the identifier of ProductionReadinessChecks_Bean, which links the observer
        // to that bean.
        return "_kSAHvjkobadA5o5RpS5q7L2Fvw";
    }
    
    @Override
    public String toString() {
        return "Observer [method=org.apache.polaris.service.quarkus.config.ProductionReadinessChecks#warnOnFailedChecks(jakarta.enterprise.event.Startup,jakarta.enterprise.inject.Instance<org.apache.polaris.core.config.ProductionReadinessCheck>,org.apache.polaris.service.quarkus.config.QuarkusReadinessConfiguration)]";
    }
    
    /**
     * The same unchecked rethrow as in the bean classes lets the constructor pass on checked
     * reflection errors without declaring them.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}

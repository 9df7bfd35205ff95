/*
 * Registers a synthetic CDI bean that supplies the task-handler configuration under the types
 * TaskHandlerConfiguration, QuarkusTaskHandlerConfiguration and Object. The constructor resolves
 * those classes and fixes a params map (prefix "polaris.tasks" plus the mapping class). doCreate
 * puts that map and a freshly obtained InjectionPoint into a SyntheticCreationalContextImpl, and
 * createSynthetic passes that context to ConfigMappingCreator to build the instance.
 * get(CreationalContext) calls create on every call and keeps no cached instance. Equality rests
 * solely on the identifier string.
 */
package org.apache.polaris.service.quarkus.task;

import io.quarkus.arc.BeanCreator;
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

public class QuarkusTaskHandlerConfiguration_dVQNDNqRjKVfv3fuPK_Zz0PMFvA_Synthetic_Bean implements InjectableBean, Supplier {

    /**
     * Set returned by getTypes, so a lookup by any of the three classes resolved in the
     * constructor matches this bean.
     */
    private final Set types;
    /**
     * Holds one InjectionPointProvider that every doCreate call reuses.
     */
    private final Supplier injectionPointSupplier;
    private final Map params;

    public QuarkusTaskHandlerConfiguration_dVQNDNqRjKVfv3fuPK_Zz0PMFvA_Synthetic_Bean() {
        try {
            // Class.forName with initialize=false loads the classes without running their static
            // initializers; any failure, such as ClassNotFoundException, is rethrown unchecked, so
            // the constructor declares no exception.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            InjectionPointProvider injectionPointProvider = new InjectionPointProvider();
            this.injectionPointSupplier = new FixedValueSupplier(injectionPointProvider);
            this.types = Sets.of(Class.forName("org.apache.polaris.service.task.TaskHandlerConfiguration", false, classLoader), Class.forName("org.apache.polaris.service.quarkus.task.QuarkusTaskHandlerConfiguration", false, classLoader), Object.class);
            // Both entries travel to the creator only through the SyntheticCreationalContextImpl
            // built in doCreate.
            HashMap paramsMap = new HashMap();
            paramsMap.put("prefix", "polaris.tasks");
            Class configurationType = Class.forName("org.apache.polaris.service.quarkus.task.QuarkusTaskHandlerConfiguration", false, Thread.currentThread().getContextClassLoader());
            paramsMap.put("type", configurationType);
            this.params = paramsMap;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public String getIdentifier() {
        return "dVQNDNqRjKVfv3fuPK-Zz0PMFvA";
    }

    public Object get() {
        return this;
    }

    /**
     * Builds one instance: first the injection point, then the synthetic context, then the creator
     * call; the creator can reach the injection point only because it is stored in the map before
     * the context is built.
     */
    private QuarkusTaskHandlerConfiguration doCreate(CreationalContext creationalContext) {
        try {
            HashMap injectedReferences = new HashMap();
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

            try {
                // The map key is the InjectionPoint type with no qualifiers, so the creator can
                // look the value up under exactly this pair.
                SyntheticCreationalContextImpl.TypeAndQualifiers requiredTypeAndQualifiers = new SyntheticCreationalContextImpl.TypeAndQualifiers(Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, classLoader), null);
                InjectableReferenceProvider injectionPointProvider = (InjectableReferenceProvider)this.injectionPointSupplier.get();
                // A child context ties whatever the provider creates to the caller's context, so
                // it is released together with it.
                CreationalContextImpl childContext = CreationalContextImpl.child(injectionPointProvider, creationalContext);
                Object injectionPoint = injectionPointProvider.get(childContext);
                injectedReferences.put(requiredTypeAndQualifiers, injectionPoint);
            } catch (RuntimeException e) {
                throw (Throwable)(new RuntimeException("Error injecting synthetic injection point of bean: dVQNDNqRjKVfv3fuPK-Zz0PMFvA", e));
            }

            SyntheticCreationalContextImpl syntheticContext = new SyntheticCreationalContextImpl(creationalContext, this.params, injectedReferences);

            // Checked or runtime failures from the creator become a CreationException whose
            // message carries the bean identifier and the cause's toString().
            try {
                return this.createSynthetic(syntheticContext);
            } catch (Exception e) {
                StringBuilder messageBuilder = new StringBuilder();
                messageBuilder.append("Error creating synthetic bean [");
                messageBuilder.append("dVQNDNqRjKVfv3fuPK-Zz0PMFvA");
                messageBuilder.append("]: ");
                messageBuilder.append(e.toString());
                String message = messageBuilder.toString();
                throw (Throwable)(new CreationException(message, e));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * A new ConfigMappingCreator is made on every call; no creator state carries over between
     * instances.
     */
    private QuarkusTaskHandlerConfiguration createSynthetic(SyntheticCreationalContext creationalContext) {
        return (QuarkusTaskHandlerConfiguration)((BeanCreator)(new ConfigMappingCreator())).create(creationalContext);
    }

    /**
     * RuntimeExceptions pass through unchanged, and any other exception is wrapped in a
     * CreationException.
     */
    public QuarkusTaskHandlerConfiguration create(CreationalContext creationalContext) {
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
     * The cast requires a CreationalContextImpl. The result is registered with the parent only
     * when dependents were recorded, so destroying the parent also covers them.
     */
    public QuarkusTaskHandlerConfiguration get(CreationalContext creationalContext) {
        QuarkusTaskHandlerConfiguration configuration = this.create(creationalContext);
        if (!((CreationalContextImpl)creationalContext).hasDependentInstances()) {
            return configuration;
        } else {
            CreationalContextImpl.addDependencyToParent(this, configuration, creationalContext);
            return configuration;
        }
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getBeanClass() {
        return QuarkusTaskHandlerConfiguration.class;
    }

    public Class getImplementationClass() {
        return QuarkusTaskHandlerConfiguration.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }

    /**
     * Any InjectableBean with the same identifier counts as equal, even a different object;
     * hashCode returns a constant, which keeps equal beans hashing alike.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other != null) {
                if (other instanceof InjectableBean) {
                    return "dVQNDNqRjKVfv3fuPK-Zz0PMFvA".equals(((InjectableBean)other).getIdentifier());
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
        return -79786305;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it as checked.
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // The cast to E is erased, so the original throwable propagates as it is; the
        // RuntimeException return type only lets callers write "throw rethrow(e)".
        throw (E) thrown;
    }
}

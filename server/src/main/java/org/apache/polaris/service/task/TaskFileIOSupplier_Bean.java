/*
 * Registers TaskFileIOSupplier with the ArC container as an application-scoped bean. The
 * constructor records the types it can be injected as: BiFunction<TaskEntity, CallContext,
 * FileIO>, TaskFileIOSupplier and Object. Injection points receive a shared client proxy from
 * get(CreationalContext). create builds the real instance by pulling a FileIOFactory from the
 * injected provider and passing it to the TaskFileIOSupplier constructor. Equality rests on the
 * fixed identifier string, which the proxy also uses to find this bean in the container.
 */
package org.apache.polaris.service.task;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Supplier;

import org.apache.polaris.service.catalog.io.FileIOFactory;

public class TaskFileIOSupplier_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Volatile so that a proxy published by one thread is fully visible to others; it stays null
     * until the first get(CreationalContext).
     */
    private volatile TaskFileIOSupplier_ClientProxy proxy;
    /**
     * Provider of the FileIOFactory dependency; it is resolved in doCreate, not here in the
     * constructor.
     */
    private final Supplier injectProviderSupplier;

    /**
     * The proxy constructor resolves this bean in the container by the same identifier, so the
     * identifier passed here must match getIdentifier.
     */
    private TaskFileIOSupplier_ClientProxy proxy() {
        TaskFileIOSupplier_ClientProxy up = this.proxy;
        if (up == null) {
            up = new TaskFileIOSupplier_ClientProxy("XDExiz_ggw4N0-UEdMU39AcZthc");
            this.proxy = up;
        }
        return up;
    }

    public TaskFileIOSupplier_Bean(Supplier injectProviderSupplier) {
        try {
            // Classes are loaded through the context class loader with initialization off, so
            // listing bean types runs no static initializers.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier = injectProviderSupplier;
            Object[] beanTypes = new Object[3];
            Type[] typeArguments = new Type[3];
            typeArguments[0] = (Type) Class.forName("org.apache.polaris.core.entity.TaskEntity", false, classLoader);
            typeArguments[1] = (Type) Class.forName("org.apache.polaris.core.context.CallContext", false, classLoader);
            typeArguments[2] = (Type) Class.forName("org.apache.iceberg.io.FileIO", false, classLoader);
            // The argument order follows BiFunction<T, U, R>, giving BiFunction<TaskEntity,
            // CallContext, FileIO>; the null owner marks a top-level type.
            beanTypes[0] = new ParameterizedTypeImpl((Type) BiFunction.class, typeArguments, (Type) null);
            beanTypes[1] = Class.forName("org.apache.polaris.service.task.TaskFileIOSupplier", false, classLoader);
            beanTypes[2] = Object.class;
            this.types = Sets.of(beanTypes);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public String getIdentifier() {
        return "XDExiz_ggw4N0-UEdMU39AcZthc";
    }

    /**
     * The Supplier view hands out the bean itself rather than an instance.
     */
    public Object get() {
        return this;
    }

    private TaskFileIOSupplier doCreate(CreationalContext creationalContext) {
        InjectableReferenceProvider injectProvider = (InjectableReferenceProvider) this.injectProviderSupplier.get();
        // A child creational context ties the dependency to this bean's creation, so dependents
        // are destroyed along with it.
        Object fileIOFactory = injectProvider.get(CreationalContextImpl.child(injectProvider, creationalContext));
        return new TaskFileIOSupplier((FileIOFactory) fileIOFactory);
    }

    /**
     * Runtime exceptions pass through unchanged; checked ones are wrapped in CreationException.
     */
    public TaskFileIOSupplier create(CreationalContext creationalContext) {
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
     * Returns the shared proxy, not a new object; the real TaskFileIOSupplier is made through
     * create when the application context first needs one.
     */
    public TaskFileIOSupplier get(CreationalContext creationalContext) {
        return proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return TaskFileIOSupplier.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Any InjectableBean with the same identifier counts as equal, whatever its class.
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
        return "XDExiz_ggw4N0-UEdMU39AcZthc".equals(((InjectableBean) obj).getIdentifier());
    }

    /**
     * A constant hash stays consistent with identifier-based equals, since the identifier never
     * changes.
     */
    public int hashCode() {
        return 904628922;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without having to declare it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        throw (E) throwable;
    }
}

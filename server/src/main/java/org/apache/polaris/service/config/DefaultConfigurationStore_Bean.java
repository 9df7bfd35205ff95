/*
 * Describes to the ArC container an application-scoped bean whose class is
 * DefaultConfigurationStore and which can be injected as that class, as PolarisConfigurationStore
 * or as Object. Injection points receive one lazily built client proxy from
 * get(CreationalContext). The real store is built in create from an ObjectMapper and a
 * FeaturesConfiguration, each taken from the reference provider that its constructor Supplier
 * yields. The identifier string links the proxy and equals back to this bean.
 */
package org.apache.polaris.service.config;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class DefaultConfigurationStore_Bean
        implements
            InjectableBean,
            Supplier {

    private final java.util.Set types;

    /**
     * Caches the single proxy handed out by get(CreationalContext); volatile, so a proxy written
     * by one thread is seen fully built by others.
     */
    private volatile DefaultConfigurationStore_ClientProxy proxy;

    /**
     * Called only inside doCreate, so the ObjectMapper is resolved when the store is built, not
     * when this bean object is.
     */
    private final java.util.function.Supplier objectMapperSupplier;

    private final java.util.function.Supplier featuresConfigurationSupplier;

    public DefaultConfigurationStore_Bean(java.util.function.Supplier objectMapper,
            java.util.function.Supplier featuresConfiguration) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.objectMapperSupplier = objectMapper;
            this.featuresConfigurationSupplier = featuresConfiguration;
            this.types = Sets.of(
                    Class.forName("org.apache.polaris.service.config.DefaultConfigurationStore", false,
                            cl),
                    Class.forName("org.apache.polaris.core.config.PolarisConfigurationStore", false,
                            cl),
                    Object.class);
        } catch (Throwable t) {
            // Class.forName throws the checked ClassNotFoundException; rethrow lets it, or any
            // other throwable, leave the constructor unwrapped and without a throws clause.
            throw rethrow(t);
        }
    }

    /**
     * Returning the bean itself lets beans that receive it as a Supplier cast the result to
     * InjectableReferenceProvider, as doCreate does with its own suppliers.
     */
    public Object get() {
        return this;
    }

    public String getIdentifier() {
        return "HRYP6yy32EWLfdxtJ17N7y_7IZM";
    }

    public java.util.Set getTypes() {
        return types;
    }

    public java.lang.Class getScope() {
        return ApplicationScoped.class;
    }

    public java.lang.Class getBeanClass() {
        return DefaultConfigurationStore.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Creates the proxy on the first call and reuses it afterwards; the proxy constructor looks
     * the bean up in the container, so that container must already be running.
     */
    private DefaultConfigurationStore_ClientProxy proxy() {
        DefaultConfigurationStore_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new DefaultConfigurationStore_ClientProxy("HRYP6yy32EWLfdxtJ17N7y_7IZM");
            this.proxy = proxy;
        }
        return proxy;
    }

    public DefaultConfigurationStore create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (java.lang.Exception e) {
            if (e instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    /**
     * Resolves the ObjectMapper first and the FeaturesConfiguration second, each under a child of
     * the given creational context so that dependents they create are tied to this store's
     * context, then passes both to the store constructor.
     */
    private DefaultConfigurationStore doCreate(CreationalContext creationalContext) {
        InjectableReferenceProvider objectMapperProvider =
                (InjectableReferenceProvider) objectMapperSupplier.get();
        CreationalContext objectMapperContext = CreationalContextImpl
                .child(objectMapperProvider, creationalContext);
        ObjectMapper objectMapper = (ObjectMapper) objectMapperProvider.get(objectMapperContext);
        InjectableReferenceProvider featuresProvider =
                (InjectableReferenceProvider) featuresConfigurationSupplier.get();
        CreationalContext featuresContext = CreationalContextImpl
                .child(featuresProvider, creationalContext);
        FeaturesConfiguration featuresConfiguration =
                (FeaturesConfiguration) featuresProvider.get(featuresContext);
        return new DefaultConfigurationStore(objectMapper, featuresConfiguration);
    }

    /**
     * Equal to any InjectableBean that reports the same identifier, not only to instances of this
     * class.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (obj instanceof InjectableBean) {
                InjectableBean ds = (InjectableBean) obj;
                return "HRYP6yy32EWLfdxtJ17N7y_7IZM".equals(ds.getIdentifier());
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        return 423642020;
    }

    public String toString() {
        return Beans.toString(this);
    }

    /**
     * Every injection gets the same proxy rather than a store; calls on the proxy reach the
     * instance held by the application context, which is built through create when first needed.
     */
    public DefaultConfigurationStore get(CreationalContext ctx) {
        return (DefaultConfigurationStore) proxy();
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

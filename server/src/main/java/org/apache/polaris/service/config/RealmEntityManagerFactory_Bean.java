/*
 * Describes to the ArC container an application-scoped RealmEntityManagerFactory bean, which can
 * be injected as that class or as Object. Injection points receive one shared client proxy from
 * get(CreationalContext). create builds the real factory from a MetaStoreManagerFactory, obtained
 * through the reference provider that its constructor Supplier yields. The identifier string links
 * the proxy and equals to this bean.
 */
package org.apache.polaris.service.config;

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

import org.apache.polaris.core.persistence.MetaStoreManagerFactory;

public class RealmEntityManagerFactory_Bean
        implements
            InjectableBean,
            Supplier {

    private final java.util.Set types;

    private volatile RealmEntityManagerFactory_ClientProxy proxy;

    /**
     * Called only in doCreate, so the MetaStoreManagerFactory is resolved when the factory is
     * built, not when this bean object is.
     */
    private final java.util.function.Supplier metaStoreManagerFactorySupplier;

    public RealmEntityManagerFactory_Bean(java.util.function.Supplier metaStoreManagerFactory) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.metaStoreManagerFactorySupplier = metaStoreManagerFactory;
            this.types = Sets.of(
                    Class.forName("org.apache.polaris.service.config.RealmEntityManagerFactory", false,
                            cl),
                    Object.class);
        } catch (Throwable t) {
            // Lets a ClassNotFoundException from Class.forName leave the constructor without being
            // wrapped.
            throw rethrow(t);
        }
    }

    public Object get() {
        return this;
    }

    public String getIdentifier() {
        return "vJxipoSpXqndWoqNY4Mew3M_hPY";
    }

    public java.util.Set getTypes() {
        return types;
    }

    public java.lang.Class getScope() {
        return ApplicationScoped.class;
    }

    public java.lang.Class getBeanClass() {
        return RealmEntityManagerFactory.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Creates the proxy once and returns it on later calls; the proxy's constructor needs the
     * container to be running.
     */
    private RealmEntityManagerFactory_ClientProxy proxy() {
        RealmEntityManagerFactory_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new RealmEntityManagerFactory_ClientProxy("vJxipoSpXqndWoqNY4Mew3M_hPY");
            this.proxy = proxy;
        }
        return proxy;
    }

    /**
     * Checked exceptions from doCreate become CreationException, while runtime exceptions are
     * rethrown unchanged.
     */
    public RealmEntityManagerFactory create(CreationalContext creationalContext) {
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

    private RealmEntityManagerFactory doCreate(CreationalContext creationalContext) {
        InjectableReferenceProvider factoryProvider =
                (InjectableReferenceProvider) metaStoreManagerFactorySupplier.get();
        // The child context ties dependents created for the MetaStoreManagerFactory to this
        // factory's creational context.
        CreationalContext factoryContext = CreationalContextImpl
                .child(factoryProvider, creationalContext);
        MetaStoreManagerFactory metaStoreManagerFactory =
                (MetaStoreManagerFactory) factoryProvider.get(factoryContext);
        return new RealmEntityManagerFactory(metaStoreManagerFactory);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (obj instanceof InjectableBean) {
                InjectableBean ds = (InjectableBean) obj;
                // Equal to any InjectableBean with this identifier, which is why hashCode can be a
                // constant.
                return "vJxipoSpXqndWoqNY4Mew3M_hPY".equals(ds.getIdentifier());
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        return -1132738005;
    }

    public String toString() {
        return Beans.toString(this);
    }

    /**
     * Returns the shared proxy, not a new factory; the application context builds the real one
     * through create when a proxy call first needs it.
     */
    public RealmEntityManagerFactory get(CreationalContext ctx) {
        return (RealmEntityManagerFactory) proxy();
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

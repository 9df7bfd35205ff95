/*
 * Registers PicocliCommandLineProducer as an application-scoped bean with no injected
 * dependencies. Its bean types are PicocliCommandLineProducer and Object. create builds a plain
 * instance, while get returns one lazily created client proxy that forwards calls to the instance
 * in the application context. The producer-method beans for CommandLine and IFactory reach the
 * real producer through that proxy.
 */
package io.quarkus.picocli.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class PicocliCommandLineProducer_Bean
        implements InjectableBean,
        Supplier {

    private final Set types;

    private volatile PicocliCommandLineProducer_ClientProxy proxy;

    /**
     * Built on the first call and stored in a volatile field, so later calls from any thread read
     * the cached proxy.
     */
    private PicocliCommandLineProducer_ClientProxy proxy() {
        PicocliCommandLineProducer_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new PicocliCommandLineProducer_ClientProxy("4J-5YjxBzEP-Mul07Q606WgH2Vk");
            PicocliCommandLineProducer_Bean.this.proxy = proxy;
        }
        return proxy;
    }

    public PicocliCommandLineProducer_Bean() {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            // The producer class is loaded without running its static initialiser, using the
            // thread's context class loader.
            this.types = Sets.of(new Object[] { Class.forName("io.quarkus.picocli.runtime.PicocliCommandLineProducer", false,
                    contextClassLoader),
                    Object.class });
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public String getIdentifier() {
        return "4J-5YjxBzEP-Mul07Q606WgH2Vk";
    }

    public Object get() {
        return this;
    }

    private PicocliCommandLineProducer doCreate(CreationalContext context) {
        // The producer has no constructor arguments, so the creational context goes unused.
        return new PicocliCommandLineProducer();
    }

    /**
     * Runtime exceptions are rethrown as they are, checked ones are wrapped in CreationException,
     * and any other Throwable is rethrown without being declared.
     */
    public PicocliCommandLineProducer create(CreationalContext context) {
        try {
            try {
                return (doCreate(context));
            } catch (Exception e) {
                if ((e) instanceof RuntimeException) {
                    throw ((RuntimeException) e);
                }
                throw (RuntimeException) (new CreationException(e));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the proxy rather than calling create; the application context calls create when the
     * instance is first needed.
     */
    public PicocliCommandLineProducer get(CreationalContext context) {
        return proxy();
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return PicocliCommandLineProducer.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Equal to itself or to any InjectableBean with the same identifier string; hashCode below is
     * a matching constant.
     */
    public boolean equals(Object o) {
        return this == o ? true
                : (o != null ? ((o) instanceof InjectableBean
                        ? "4J-5YjxBzEP-Mul07Q606WgH2Vk".equals((((InjectableBean) o).getIdentifier()))
                        : false) : false);
    }

    public int hashCode() {
        return -1406316444;
    }

    public String toString() {
        return Beans.toString(this);
    }

    private static <T extends java.lang.Throwable> RuntimeException rethrow(java.lang.Throwable thrown) throws T {
        throw (T) thrown;
    }
}

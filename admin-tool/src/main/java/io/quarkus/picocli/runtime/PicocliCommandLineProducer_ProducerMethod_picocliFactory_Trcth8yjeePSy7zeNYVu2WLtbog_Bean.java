/*
 * Exposes the producer's picocliFactory method as a singleton bean of type IFactory and Object.
 * create unwraps the declaring producer's client proxy and calls picocliFactory on the real
 * instance. get does not call create itself; it asks the active Singleton context, which hands
 * back the stored instance or calls create when there is none. The producer method takes no
 * arguments, so only the declaring bean's supplier is injected.
 */
package io.quarkus.picocli.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

import picocli.CommandLine;

public class PicocliCommandLineProducer_ProducerMethod_picocliFactory_Trcth8yjeePSy7zeNYVu2WLtbog_Bean
        implements InjectableBean,
        Supplier {

    private final Set types;

    private final Supplier declaringProviderSupplier;

    public PicocliCommandLineProducer_ProducerMethod_picocliFactory_Trcth8yjeePSy7zeNYVu2WLtbog_Bean(
            Supplier declaringProviderSupplier) {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            // The binary name CommandLine$IFactory names the nested IFactory interface; it is
            // loaded without initialisation through the context class loader.
            this.types = Sets.of(new Object[] { Class.forName("picocli.CommandLine$IFactory", false, contextClassLoader),
                    Object.class });
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public String getIdentifier() {
        return "a7M0V7el1Go4FMte8ZmJX_2pTnw";
    }

    public Object get() {
        return this;
    }

    private CommandLine.IFactory doCreate(CreationalContext context) {
        // The producer is looked up under a fresh context owned by this bean; the caller's context
        // is not used.
        CreationalContextImpl declaringContext = new CreationalContextImpl(this);
        InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) declaringProviderSupplier.get();
        ClientProxy declaringProxy = (ClientProxy) declaringProvider.get(declaringContext);
        // The declaring provider gives a client proxy, so it is unwrapped to reach the contextual
        // producer instance before picocliFactory is called.
        Object producer = declaringProxy.arc_contextualInstance();
        return ((PicocliCommandLineProducer) producer).picocliFactory();
    }

    /**
     * Runtime exceptions propagate unchanged, checked exceptions are wrapped in CreationException,
     * and other Throwables are rethrown undeclared.
     */
    public CommandLine.IFactory create(CreationalContext context) {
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
     * Each call makes a new creational context, but the Singleton context only uses it when it has
     * to create the instance, so repeated calls return the same IFactory.
     */
    public CommandLine.IFactory get(CreationalContext context) {
        ArcContainer container = Arc.container();
        CreationalContextImpl creationalContext = new CreationalContextImpl(this);
        // Assumes the Singleton context is active; the result is cast straight to Context with no
        // check.
        Context singletonContext = (Context) container.getActiveContext(Singleton.class);
        return (CommandLine.IFactory) singletonContext.get(this, creationalContext);
    }

    public Set getTypes() {
        return types;
    }

    /**
     * Singleton scope, matching the context used in get.
     */
    public Class getScope() {
        return Singleton.class;
    }

    /**
     * Returns the same object that doCreate uses as the provider of the producer instance.
     */
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    public Class getBeanClass() {
        return PicocliCommandLineProducer.class;
    }

    public Class getImplementationClass() {
        return CommandLine.IFactory.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object o) {
        return this == o ? true
                : (o != null ? ((o) instanceof InjectableBean
                        ? "a7M0V7el1Go4FMte8ZmJX_2pTnw".equals((((InjectableBean) o).getIdentifier()))
                        : false) : false);
    }

    public int hashCode() {
        return 1611354597;
    }

    public String toString() {
        return Beans.toString(this);
    }

    private static <T extends java.lang.Throwable> RuntimeException rethrow(java.lang.Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Exposes the producer's picocliCommandLine method as a bean of type CommandLine and Object. To
 * create a value, it resolves the declaring producer bean and unwraps its client proxy to get the
 * real instance. It then resolves a PicocliCommandLineFactory through its injected provider and
 * calls the producer method with it. get calls create on each call, caching nothing here, and ties
 * the result to the caller's creational context when that context holds dependent instances.
 */
package io.quarkus.picocli.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

import picocli.CommandLine;

public class PicocliCommandLineProducer_ProducerMethod_picocliCommandLine_khVRGvi_eaW5dhdY_YKZYLyj_sA_Bean
        implements InjectableBean,
        Supplier {

    /**
     * Bean types are CommandLine and Object, so an injection point of either type can resolve to
     * this producer.
     */
    private final Set types;

    /**
     * Supplies the declaring PicocliCommandLineProducer bean, which is also its own reference
     * provider.
     */
    private final Supplier declaringProviderSupplier;

    /**
     * Supplies the provider of the PicocliCommandLineFactory argument to the producer method.
     */
    private final Supplier injectProviderSupplier1;

    public PicocliCommandLineProducer_ProducerMethod_picocliCommandLine_khVRGvi_eaW5dhdY_YKZYLyj_sA_Bean(
            Supplier declaringProviderSupplier,
            Supplier injectProviderSupplier1) {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            this.injectProviderSupplier1 = injectProviderSupplier1;
            // CommandLine is loaded without initialisation through the thread's context class
            // loader; a loading failure is rethrown below.
            this.types = Sets.of(new Object[] { Class.forName("picocli.CommandLine", false, contextClassLoader),
                    Object.class });
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public String getIdentifier() {
        return "fm-rimG7tehVysa84klcuvdwv6g";
    }

    public Object get() {
        return this;
    }

    private CommandLine doCreate(CreationalContext context) {
        // The declaring bean is looked up under a fresh context owned by this bean, not under the
        // caller's context.
        CreationalContextImpl declaringContext = new CreationalContextImpl(this);
        InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) declaringProviderSupplier.get();
        ClientProxy declaringProxy = (ClientProxy) declaringProvider.get(declaringContext);
        // The provider returns a client proxy, so it is cast to ClientProxy and unwrapped to call
        // the method on the real producer instance.
        Object producer = declaringProxy.arc_contextualInstance();
        Object factoryProvider = injectProviderSupplier1.get();
        // The factory argument is created under a child of the caller's context, so anything
        // dependent it creates is tracked there.
        CreationalContextImpl factoryContext = CreationalContextImpl.child((InjectableReferenceProvider) factoryProvider, context);
        Object factory = ((InjectableReferenceProvider) factoryProvider).get(factoryContext);
        return ((PicocliCommandLineProducer) producer).picocliCommandLine((PicocliCommandLineFactory) factory);
    }

    public CommandLine create(CreationalContext context) {
        try {
            try {
                return doCreate(context);
            } catch (Exception e) {
                if ((e) instanceof RuntimeException) {
                    throw ((RuntimeException) e);
                }
                // Checked exceptions become CreationException; runtime exceptions and Errors
                // propagate unchanged.
                throw (RuntimeException) (new CreationException(e));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The context passed in must be a CreationalContextImpl, since it is cast below.
     */
    public CommandLine get(CreationalContext context) {
        CommandLine commandLine = create(context);
        // If creating the factory added dependent instances to this context, the CommandLine is
        // registered with the parent so those instances share its lifecycle; otherwise it is
        // returned as it is.
        boolean hasDependents = ((CreationalContextImpl) context).hasDependentInstances();
        if (!(hasDependents)) {
            return commandLine;
        } else {
            CreationalContextImpl.addDependencyToParent((InjectableBean) this, commandLine, context);
            return commandLine;
        }
    }

    public Set getTypes() {
        return types;
    }

    public InjectableBean getDeclaringBean() {
        // The declaring bean is the same object the supplier returns as a reference provider in
        // doCreate.
        return (InjectableBean) declaringProviderSupplier.get();
    }

    public Class getBeanClass() {
        return PicocliCommandLineProducer.class;
    }

    public Class getImplementationClass() {
        return CommandLine.class;
    }

    /**
     * Returns true, marking this producer as a default bean.
     */
    public boolean isDefaultBean() {
        return true;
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
                        ? "fm-rimG7tehVysa84klcuvdwv6g".equals((((InjectableBean) o).getIdentifier()))
                        : false) : false);
    }

    public int hashCode() {
        return 1669535285;
    }

    public String toString() {
        return Beans.toString(this);
    }

    private static <T extends java.lang.Throwable> RuntimeException rethrow(java.lang.Throwable thrown) throws T {
        throw (T) thrown;
    }
}

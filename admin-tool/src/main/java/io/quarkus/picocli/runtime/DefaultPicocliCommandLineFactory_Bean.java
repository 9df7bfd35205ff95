/*
 * Registers DefaultPicocliCommandLineFactory as an application-scoped bean whose constructor
 * takes, in order, an Instance of Object qualified with TopCommand, the PicocliConfiguration and a
 * picocli IFactory. The constructor builds or keeps one provider supplier for each of these
 * arguments. create resolves them in that order, each under a child of the caller's creational
 * context, and calls the constructor. get never builds an instance itself; it hands out a single
 * lazily created client proxy that looks up the real instance through the container.
 */
package io.quarkus.picocli.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.quarkus.picocli.runtime.annotations.TopCommand_ArcAnnotationLiteral;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import picocli.CommandLine.IFactory;

public class DefaultPicocliCommandLineFactory_Bean
        implements InjectableBean,
        Supplier {

    /**
     * Bean types used for resolution: Object, DefaultPicocliCommandLineFactory and
     * PicocliCommandLineFactory, so injection points of any of these can match this bean.
     */
    private final Set types;

    private volatile DefaultPicocliCommandLineFactory_ClientProxy proxy;

    /**
     * The proxy is built on the first call and cached in a volatile field, so later calls from any
     * thread read the stored proxy instead of building another.
     */
    private DefaultPicocliCommandLineFactory_ClientProxy proxy() {
        DefaultPicocliCommandLineFactory_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new DefaultPicocliCommandLineFactory_ClientProxy("ccnwKqCs0TZxtlnA2FXP44GEwD4");
            DefaultPicocliCommandLineFactory_Bean.this.proxy = proxy;
        }
        return proxy;
    }

    /**
     * Provider of the PicocliConfiguration argument, wrapped so it sees the constructor's
     * injection point at parameter position 1.
     */
    private final Supplier injectProviderSupplier2;

    /**
     * Provider of the Instance argument; the constructor sets it itself and ignores the parameter
     * of the same name.
     */
    private final Supplier injectProviderSupplier1;

    /**
     * Provider of the IFactory argument, kept exactly as passed in.
     */
    private final Supplier injectProviderSupplier3;

    public DefaultPicocliCommandLineFactory_Bean(Supplier injectProviderSupplier1,
            Supplier injectProviderSupplier3) {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            HashSet qualifiers = new HashSet();
            TopCommand_ArcAnnotationLiteral literal = TopCommand_ArcAnnotationLiteral.INSTANCE;
            qualifiers.add(literal);
            // The class is loaded without initialising it (false), using the thread's context
            // class loader, the same loader used for the bean types below.
            Class instanceClass = Class.forName("jakarta.enterprise.inject.Instance", false,
                    Thread.currentThread().getContextClassLoader());
            ParameterizedTypeImpl instanceType = new ParameterizedTypeImpl(instanceClass, new Type[] { Object.class }, null);
            // Describes an Instance of Object carrying the TopCommand qualifier, for constructor
            // parameter 0.
            InstanceProvider instanceProvider = new InstanceProvider(instanceType, qualifiers, null, Set.of(), null, 0, false);
            this.injectProviderSupplier1 = new FixedValueSupplier(instanceProvider);
            Set defaultQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Set annotations = Collections.emptySet();
            // The constructor signature is looked up so the configuration's injection-point
            // metadata can name the exact constructor and parameter.
            Constructor constructor = Reflections.findConstructor(DefaultPicocliCommandLineFactory.class,
                    new Class[] { Instance.class, PicocliConfiguration.class, IFactory.class });
            Class configClass = Class.forName("io.quarkus.picocli.runtime.PicocliConfiguration", false, contextClassLoader);
            // Here injectProviderSupplier1 is the constructor parameter, not the field assigned
            // above, so the configuration's own provider is the delegate that gets wrapped.
            CurrentInjectionPointProvider configProvider = new CurrentInjectionPointProvider(DefaultPicocliCommandLineFactory_Bean.this,
                    injectProviderSupplier1, configClass, defaultQualifiers, annotations, constructor, 1, false);
            this.injectProviderSupplier2 = new FixedValueSupplier(configProvider);
            this.injectProviderSupplier3 = injectProviderSupplier3;
            this.types = Sets.of(new Object[] { Object.class,
                    Class.forName("io.quarkus.picocli.runtime.DefaultPicocliCommandLineFactory", false, contextClassLoader),
                    Class.forName("io.quarkus.picocli.runtime.PicocliCommandLineFactory", false, contextClassLoader) });
        } catch (Throwable undeclared) {
            // Any failure while loading classes or finding the constructor is rethrown unchanged,
            // including checked exceptions, without being declared.
            throw rethrow(undeclared);
        }
    }

    public String getIdentifier() {
        return "ccnwKqCs0TZxtlnA2FXP44GEwD4";
    }

    public Object get() {
        return this;
    }

    /**
     * Each dependency gets a child creational context of the given one, so any dependent objects
     * it creates are tracked and destroyed along with this bean; the three values are cast to the
     * constructor's parameter types.
     */
    private DefaultPicocliCommandLineFactory doCreate(CreationalContext context) {
        Object instanceProvider = injectProviderSupplier1.get();
        CreationalContextImpl instanceContext = CreationalContextImpl.child((InjectableReferenceProvider) instanceProvider, context);
        Object instance = ((InjectableReferenceProvider) instanceProvider).get(instanceContext);
        Object configProvider = injectProviderSupplier2.get();
        CreationalContextImpl configContext = CreationalContextImpl.child((InjectableReferenceProvider) configProvider, context);
        Object config = ((InjectableReferenceProvider) configProvider).get(configContext);
        Object factoryProvider = injectProviderSupplier3.get();
        CreationalContextImpl factoryContext = CreationalContextImpl.child((InjectableReferenceProvider) factoryProvider, context);
        Object factory = ((InjectableReferenceProvider) factoryProvider).get(factoryContext);
        return new DefaultPicocliCommandLineFactory((Instance) instance, (PicocliConfiguration) config,
                (IFactory) factory);
    }

    /**
     * Runtime exceptions pass through as they are; checked exceptions are wrapped in
     * CreationException; Errors reach the outer catch and are rethrown unchanged.
     */
    public DefaultPicocliCommandLineFactory create(CreationalContext context) {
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
     * Returns the shared client proxy, not a new instance; the actual object comes from create
     * when the application context first needs it.
     */
    public DefaultPicocliCommandLineFactory get(CreationalContext context) {
        return proxy();
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return DefaultPicocliCommandLineFactory.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Two beans are equal when they are the same object or when the other is any InjectableBean
     * reporting the same identifier string.
     */
    public boolean equals(Object o) {
        return this == o ? true
                : (o != null ? ((o) instanceof InjectableBean
                        ? "ccnwKqCs0TZxtlnA2FXP44GEwD4".equals((((InjectableBean) o).getIdentifier()))
                        : false) : false);
    }

    /**
     * A fixed constant, so every instance of this class hashes to the same value, matching the
     * identifier-based equals.
     */
    public int hashCode() {
        return 1302674673;
    }

    public String toString() {
        return Beans.toString(this);
    }

    /**
     * Because T is inferred as an unchecked type at the call site, any Throwable, checked or not,
     * can be thrown without a throws clause; the RuntimeException return type only lets callers
     * write "throw rethrow(...)".
     */
    private static <T extends java.lang.Throwable> RuntimeException rethrow(java.lang.Throwable thrown) throws T {
        throw (T) thrown;
    }
}

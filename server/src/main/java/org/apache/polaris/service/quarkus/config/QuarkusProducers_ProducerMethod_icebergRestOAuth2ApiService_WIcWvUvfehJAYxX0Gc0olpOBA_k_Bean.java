/*
 * Registers the request-scoped result of QuarkusProducers.icebergRestOAuth2ApiService as a bean.
 * The constructor keeps the suppliers for the declaring QuarkusProducers bean and for the first
 * argument, and builds an @Any Instance<IcebergRestOAuth2ApiService> provider for the second
 * argument. Callers of get receive one lazily built client proxy, not the product itself. create
 * is the path that runs the producer: it resolves the declaring instance and both arguments, calls
 * the method and rejects a null result. Equality and hashing rest on a fixed identifier, and the
 * proxy is built with that same identifier.
 */
package org.apache.polaris.service.quarkus.config;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;
import jakarta.enterprise.inject.Instance;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.service.catalog.api.IcebergRestOAuth2ApiService;
import org.apache.polaris.service.catalog.api.QuarkusProducers_ProducerMethod_icebergRestOAuth2ApiService_WIcWvUvfehJAYxX0Gc0olpOBA_k_ClientProxy;
import org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationRealmConfiguration;

/**
 * Serves both as the bean's metadata and, through the no-argument get, as a Supplier that returns
 * itself.
 */
public class QuarkusProducers_ProducerMethod_icebergRestOAuth2ApiService_WIcWvUvfehJAYxX0Gc0olpOBA_k_Bean implements InjectableBean, Supplier {

    private final Supplier injectProvider1Supplier;
    /**
     * Built once in the constructor and wrapped in a FixedValueSupplier, so every create call
     * reuses the same provider object.
     */
    private final Supplier injectProvider2Supplier;
    private final Supplier declaringProviderSupplier;
    private final Set types;
    /**
     * Volatile, so a proxy written by one thread is seen fully constructed by other threads that
     * read it in proxy().
     */
    private volatile QuarkusProducers_ProducerMethod_icebergRestOAuth2ApiService_WIcWvUvfehJAYxX0Gc0olpOBA_k_ClientProxy proxy;

    public QuarkusProducers_ProducerMethod_icebergRestOAuth2ApiService_WIcWvUvfehJAYxX0Gc0olpOBA_k_Bean(Supplier declaringProviderSupplier, Supplier injectProvider1Supplier) {
        try {
            ClassLoader classLoader;

            // The thread's context class loader is used for each Class.forName lookup below.
            classLoader = Thread.currentThread().getContextClassLoader();

            this.declaringProviderSupplier = declaringProviderSupplier;
            // The provider for the QuarkusAuthenticationRealmConfiguration argument arrives
            // ready-made and is stored unchanged. The second argument's provider, by contrast, is
            // built here.
            this.injectProvider1Supplier = injectProvider1Supplier;

            {
                HashSet qualifiers2 = new HashSet();
                qualifiers2.add(Any.Literal.INSTANCE);
                Type[] typeArguments = new Type[1];
                // Passing false loads the class without running its static initializers.
                typeArguments[0] = Class.forName("org.apache.polaris.service.catalog.api.IcebergRestOAuth2ApiService", false, Thread.currentThread().getContextClassLoader());
                Type instanceType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), typeArguments, null);
                // Supplies an Instance handle with the @Any qualifier, so the producer can look up
                // IcebergRestOAuth2ApiService beans under any qualifier.
                InstanceProvider<Object> injectProvider2 = new InstanceProvider(instanceType, qualifiers2, null, Set.of(), null, 1, false);
                this.injectProvider2Supplier = new FixedValueSupplier(injectProvider2);

                // These are the bean types used to match injection points: a point asking for
                // Object or for IcebergRestOAuth2ApiService can resolve to this bean.
                this.types = Sets.of(Object.class, Class.forName("org.apache.polaris.service.catalog.api.IcebergRestOAuth2ApiService", false, classLoader));
            }
        } catch (Throwable e) {
            // Any failure, such as a ClassNotFoundException from a lookup above, leaves the
            // constructor as thrown, without being wrapped.
            throw rethrow(e);
        }
    }

    /**
     * Reads the field once into a local, so the null check and the return act on the same value.
     * The proxy is made on first use and reused after that.
     */
    private QuarkusProducers_ProducerMethod_icebergRestOAuth2ApiService_WIcWvUvfehJAYxX0Gc0olpOBA_k_ClientProxy proxy() {
        QuarkusProducers_ProducerMethod_icebergRestOAuth2ApiService_WIcWvUvfehJAYxX0Gc0olpOBA_k_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new QuarkusProducers_ProducerMethod_icebergRestOAuth2ApiService_WIcWvUvfehJAYxX0Gc0olpOBA_k_ClientProxy("WaEfYQAaOhOORjqsz5cyDN_ueng");
            this.proxy = proxy;
        }
        return proxy;
    }

    @Override
    public String getIdentifier() {
        return "WaEfYQAaOhOORjqsz5cyDN_ueng";
    }

    /**
     * Returns this bean, so the bean doubles as a Supplier of its own metadata.
     */
    public Object get() {
        return this;
    }

    private IcebergRestOAuth2ApiService doCreate(CreationalContext creationalContext) {
        // A fresh context owned by this bean, used only for the declaring instance, so the same
        // context can be passed back to destroy after the call.
        CreationalContextImpl declaringContext = new CreationalContextImpl((Contextual)this);
        Object declaringProvider = declaringProviderSupplier.get();
        Object declaringInstance = ((InjectableReferenceProvider)declaringProvider).get((CreationalContext)declaringContext);
        Object configProvider = injectProvider1Supplier.get();
        // The argument contexts are children of the caller's context, so objects made for the
        // arguments stay tied to the caller and not to the declaring instance.
        CreationalContextImpl configContext = CreationalContextImpl.child((InjectableReferenceProvider)configProvider, creationalContext);
        Object config = ((InjectableReferenceProvider)configProvider).get((CreationalContext)configContext);
        Object instanceProvider = injectProvider2Supplier.get();
        CreationalContextImpl instanceContext = CreationalContextImpl.child((InjectableReferenceProvider)instanceProvider, creationalContext);
        Object instance = ((InjectableReferenceProvider)instanceProvider).get((CreationalContext)instanceContext);
        // Calls the producer method on the declaring instance, passing the resolved configuration
        // and the Instance handle.
        IcebergRestOAuth2ApiService service = ((QuarkusProducers)declaringInstance).icebergRestOAuth2ApiService((QuarkusAuthenticationRealmConfiguration)config, (Instance)instance);
        // On success the declaring instance is destroyed with its own context before the product
        // is returned, so the product does not keep it alive.
        if (service != null)
        {
            ((InjectableBean)declaringProvider).destroy(declaringInstance, (CreationalContext)declaringContext);
            return service;
        }
        else
        {
            // A normal-scoped producer must not yield null, so a null result fails creation here.
            throw new IllegalProductException("Normal scoped producer method may not return null: org.apache.polaris.service.quarkus.config.QuarkusProducers.icebergRestOAuth2ApiService()");
        }
    }

    /**
     * Entry point for building the real service; unlike get, it returns the product and not the
     * proxy.
     */
    public IcebergRestOAuth2ApiService create(CreationalContext creationalContext) {
        try
        {
            return doCreate(creationalContext);
        }
        catch (Exception e)
        {
            // Runtime exceptions, including the IllegalProductException above, pass through
            // unchanged.
            if (e instanceof RuntimeException)
            {
                throw e;
            }
            // A checked exception that escapes doCreate, for example an IOException, is wrapped,
            // so callers see a CreationException with it as the cause.
            throw new CreationException(e);
        }
    }

    @Override
    public IcebergRestOAuth2ApiService get(CreationalContext creationalContext) {
        // Every call returns the same proxy, whatever context is passed; clients hold this proxy
        // for the request scope.
        return proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return RequestScoped.class;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        // Asks the declaring supplier again on each call and assumes the result is an
        // InjectableBean.
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public Class getBeanClass() {
        return QuarkusProducers.class;
    }

    @Override
    public Class getImplementationClass() {
        return IcebergRestOAuth2ApiService.class;
    }

    @Override
    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof InjectableBean) {
            InjectableBean other = (InjectableBean) obj;
            // Equality ignores the concrete class: any InjectableBean with a matching identifier
            // counts as this bean.
            return "WaEfYQAaOhOORjqsz5cyDN_ueng".equals(other.getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A fixed constant, so every object of this class hashes alike, which keeps hashing
        // consistent with the identifier-based equals.
        return -133079625;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable unchanged, without wrapping checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter T lets a checked exception escape without a throws clause
        // for it. The RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}

/*
 * Defines the request-scoped CDI bean for IcebergCatalogAdapter. The constructor stores one
 * supplier per adapter constructor dependency, wraps the ReservedProperties supplier with
 * injection-point metadata, and builds the set of bean types. The create method resolves all ten
 * dependencies through their providers under child creational contexts, then calls the adapter
 * constructor. The get method does not build an adapter; it returns a lazily made client proxy
 * that is cached in a volatile field. Equality rests on the bean identifier string, which is
 * shared by the proxy, getIdentifier and equals.
 */
package org.apache.polaris.service.catalog.iceberg;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.auth.PolarisAuthorizer;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.persistence.PolarisEntityManager;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.secrets.UserSecretsManager;
import org.apache.polaris.service.catalog.CatalogPrefixParser;
import org.apache.polaris.service.config.ReservedProperties;
import org.apache.polaris.service.context.catalog.CallContextCatalogFactory;

public class IcebergCatalogAdapter_Bean implements InjectableBean, Supplier {
  /**
   * Each supplier field yields an InjectableReferenceProvider; doCreate calls get on the supplier
   * and then get on the provider to obtain the dependency.
   */
  private final Supplier callContextCatalogFactoryProviderSupplier;
  private final Supplier polarisMetaStoreManagerProviderSupplier;
  private final Supplier userSecretsManagerProviderSupplier;
  private final Supplier polarisAuthorizerProviderSupplier;
  private final Supplier realmContextProviderSupplier;
  private final Supplier callContextProviderSupplier;
  private final Supplier catalogPrefixParserProviderSupplier;
  private final Supplier polarisEntityManagerProviderSupplier;
  private final Supplier catalogHandlerUtilsProviderSupplier;
  private final Supplier reservedPropertiesProviderSupplier;
  /**
   * The types under which this bean can be injected, fixed once in the constructor.
   */
  private final Set types;
  /**
   * Built on first use by proxy(). There is no lock, so two threads racing on first use can each
   * build a proxy: each gets its own, and the field keeps the one written last.
   */
  private volatile IcebergCatalogAdapter_ClientProxy proxy;

  /**
   * Reads the volatile field once into a local so the null check and the return see the same
   * reference.
   */
  private IcebergCatalogAdapter_ClientProxy proxy() {
    IcebergCatalogAdapter_ClientProxy currentProxy = this.proxy;
    if (currentProxy == null) {
      currentProxy = new IcebergCatalogAdapter_ClientProxy("jERUcZHTfCJqY_ybaNsfhH2VA0g");
      this.proxy = currentProxy;
    }

    return currentProxy;
  }

  /**
   * The parameter order here matches the IcebergCatalogAdapter constructor, not the field
   * declaration order. doCreate and parameterTypes both rely on the constructor order.
   */
  public IcebergCatalogAdapter_Bean(
      Supplier realmContextSupplier,
      Supplier callContextSupplier,
      Supplier callContextCatalogFactorySupplier,
      Supplier polarisEntityManagerSupplier,
      Supplier polarisMetaStoreManagerSupplier,
      Supplier userSecretsManagerSupplier,
      Supplier polarisAuthorizerSupplier,
      Supplier catalogPrefixParserSupplier,
      Supplier reservedPropertiesSupplier,
      Supplier catalogHandlerUtilsSupplier) {
    try {
      // Type names below are loaded through this loader with initialize set to false, so loading
      // them runs no static initializers.
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      this.realmContextProviderSupplier = realmContextSupplier;
      this.callContextProviderSupplier = callContextSupplier;
      this.callContextCatalogFactoryProviderSupplier = callContextCatalogFactorySupplier;
      this.polarisEntityManagerProviderSupplier = polarisEntityManagerSupplier;
      this.polarisMetaStoreManagerProviderSupplier = polarisMetaStoreManagerSupplier;
      this.userSecretsManagerProviderSupplier = userSecretsManagerSupplier;
      this.polarisAuthorizerProviderSupplier = polarisAuthorizerSupplier;
      this.catalogPrefixParserProviderSupplier = catalogPrefixParserSupplier;
      // Describes the ReservedProperties injection point as having the default qualifiers and no
      // annotations.
      Set qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Set annotations = Collections.emptySet();
      Class[] parameterTypes = new Class[10];
      parameterTypes[0] = RealmContext.class;
      parameterTypes[1] = CallContext.class;
      parameterTypes[2] = CallContextCatalogFactory.class;
      parameterTypes[3] = PolarisEntityManager.class;
      parameterTypes[4] = PolarisMetaStoreManager.class;
      parameterTypes[5] = UserSecretsManager.class;
      parameterTypes[6] = PolarisAuthorizer.class;
      parameterTypes[7] = CatalogPrefixParser.class;
      parameterTypes[8] = ReservedProperties.class;
      parameterTypes[9] = CatalogHandlerUtils.class;
      // The adapter constructor is looked up reflectively only to serve as the Member in the
      // injection-point metadata below. Its parameter types must match the real constructor
      // exactly, or the lookup fails.
      Constructor constructor =
          Reflections.findConstructor(IcebergCatalogAdapter.class, parameterTypes);
      Class reservedPropertiesType =
          Class.forName(
              "org.apache.polaris.service.config.ReservedProperties", false, contextClassLoader);
      // The ReservedProperties parameter (index 8) is resolved with its injection point metadata
      CurrentInjectionPointProvider injectionPointProvider =
          new CurrentInjectionPointProvider(
              (InjectableBean) this,
              reservedPropertiesSupplier,
              (Type) reservedPropertiesType,
              qualifiers,
              annotations,
              (Member) constructor,
              8,
              false);
      // Wrapping the provider in a FixedValueSupplier means doCreate's supplier.get() returns this
      // injection-point-aware provider. ReservedProperties is therefore resolved with parameter
      // index 8 of the constructor as its injection point, instead of coming straight from the raw
      // supplier.
      this.reservedPropertiesProviderSupplier = new FixedValueSupplier(injectionPointProvider);
      this.catalogHandlerUtilsProviderSupplier = catalogHandlerUtilsSupplier;
      // Five bean types: two REST API service interfaces, CatalogAdapter, Object and the adapter
      // class itself. An injection point of any of these types can resolve to this bean.
      Object[] beanTypes = new Object[5];
      beanTypes[0] =
          Class.forName(
              "org.apache.polaris.service.catalog.api.IcebergRestCatalogApiService",
              false,
              contextClassLoader);
      beanTypes[1] =
          Class.forName(
              "org.apache.polaris.service.catalog.api.IcebergRestConfigurationApiService",
              false,
              contextClassLoader);
      beanTypes[2] =
          Class.forName(
              "org.apache.polaris.service.catalog.common.CatalogAdapter", false, contextClassLoader);
      beanTypes[3] = Object.class;
      beanTypes[4] =
          Class.forName(
              "org.apache.polaris.service.catalog.iceberg.IcebergCatalogAdapter",
              false,
              contextClassLoader);
      this.types = Sets.of(beanTypes);
    } catch (Throwable undeclared) {
      // Any throwable is passed on unchanged, including checked ones such as
      // ClassNotFoundException from Class.forName, without being wrapped.
      throw rethrow(undeclared);
    }
  }

  /**
   * Also passed to the client proxy and compared in equals, so these three uses must stay
   * identical.
   */
  public String getIdentifier() {
    return "jERUcZHTfCJqY_ybaNsfhH2VA0g";
  }

  /**
   * As a Supplier, the bean hands out itself rather than an adapter instance.
   */
  public Object get() {
    return this;
  }

  /**
   * Resolves the ten dependencies one by one in constructor order. Each is fetched under its own
   * child of the given creational context, so dependent objects are tied to this adapter instance.
   * If a provider returns the wrong type, the casts at the constructor call throw
   * ClassCastException.
   */
  private IcebergCatalogAdapter doCreate(CreationalContext context) {
    InjectableReferenceProvider realmContextProvider =
        (InjectableReferenceProvider) this.realmContextProviderSupplier.get();
    CreationalContextImpl realmContextContext =
        CreationalContextImpl.child(realmContextProvider, context);
    Object realmContext = realmContextProvider.get(realmContextContext);
    InjectableReferenceProvider callContextProvider =
        (InjectableReferenceProvider) this.callContextProviderSupplier.get();
    CreationalContextImpl callContextContext =
        CreationalContextImpl.child(callContextProvider, context);
    Object callContext = callContextProvider.get(callContextContext);
    InjectableReferenceProvider catalogFactoryProvider =
        (InjectableReferenceProvider) this.callContextCatalogFactoryProviderSupplier.get();
    CreationalContextImpl catalogFactoryContext =
        CreationalContextImpl.child(catalogFactoryProvider, context);
    Object catalogFactory = catalogFactoryProvider.get(catalogFactoryContext);
    InjectableReferenceProvider entityManagerProvider =
        (InjectableReferenceProvider) this.polarisEntityManagerProviderSupplier.get();
    CreationalContextImpl entityManagerContext =
        CreationalContextImpl.child(entityManagerProvider, context);
    Object entityManager = entityManagerProvider.get(entityManagerContext);
    InjectableReferenceProvider metaStoreManagerProvider =
        (InjectableReferenceProvider) this.polarisMetaStoreManagerProviderSupplier.get();
    CreationalContextImpl metaStoreManagerContext =
        CreationalContextImpl.child(metaStoreManagerProvider, context);
    Object metaStoreManager = metaStoreManagerProvider.get(metaStoreManagerContext);
    InjectableReferenceProvider userSecretsManagerProvider =
        (InjectableReferenceProvider) this.userSecretsManagerProviderSupplier.get();
    CreationalContextImpl userSecretsManagerContext =
        CreationalContextImpl.child(userSecretsManagerProvider, context);
    Object userSecretsManager = userSecretsManagerProvider.get(userSecretsManagerContext);
    InjectableReferenceProvider authorizerProvider =
        (InjectableReferenceProvider) this.polarisAuthorizerProviderSupplier.get();
    CreationalContextImpl authorizerContext =
        CreationalContextImpl.child(authorizerProvider, context);
    Object authorizer = authorizerProvider.get(authorizerContext);
    InjectableReferenceProvider prefixParserProvider =
        (InjectableReferenceProvider) this.catalogPrefixParserProviderSupplier.get();
    CreationalContextImpl prefixParserContext =
        CreationalContextImpl.child(prefixParserProvider, context);
    Object prefixParser = prefixParserProvider.get(prefixParserContext);
    InjectableReferenceProvider reservedPropertiesProvider =
        (InjectableReferenceProvider) this.reservedPropertiesProviderSupplier.get();
    CreationalContextImpl reservedPropertiesContext =
        CreationalContextImpl.child(reservedPropertiesProvider, context);
    Object reservedProperties = reservedPropertiesProvider.get(reservedPropertiesContext);
    InjectableReferenceProvider handlerUtilsProvider =
        (InjectableReferenceProvider) this.catalogHandlerUtilsProviderSupplier.get();
    CreationalContextImpl handlerUtilsContext =
        CreationalContextImpl.child(handlerUtilsProvider, context);
    Object handlerUtils = handlerUtilsProvider.get(handlerUtilsContext);
    // Argument positions 0 through 9 must line up with parameterTypes in the constructor,
    // especially index 8, which the injection-point metadata names.
    return new IcebergCatalogAdapter(
        (RealmContext) realmContext,
        (CallContext) callContext,
        (CallContextCatalogFactory) catalogFactory,
        (PolarisEntityManager) entityManager,
        (PolarisMetaStoreManager) metaStoreManager,
        (UserSecretsManager) userSecretsManager,
        (PolarisAuthorizer) authorizer,
        (CatalogPrefixParser) prefixParser,
        (ReservedProperties) reservedProperties,
        (CatalogHandlerUtils) handlerUtils);
  }

  /**
   * Unchecked exceptions from resolution or construction pass through as they are; any other
   * Exception is wrapped in CreationException.
   */
  public IcebergCatalogAdapter create(CreationalContext context) {
    try {
      return doCreate(context);
    } catch (Exception e) {
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      } else {
        throw new CreationException(e);
      }
    }
  }

  /**
   * The context argument is ignored. Every call returns the same cached proxy, cast to the adapter
   * type, and no adapter is constructed here.
   */
  public IcebergCatalogAdapter get(CreationalContext context) {
    return (IcebergCatalogAdapter) this.proxy();
  }

  public Set getTypes() {
    return this.types;
  }

  /**
   * Request scope is the reason callers receive a proxy from get rather than a direct instance.
   */
  public Class getScope() {
    return RequestScoped.class;
  }

  public Class getBeanClass() {
    return IcebergCatalogAdapter.class;
  }

  /**
   * Always false, so the bean is never suppressed.
   */
  public boolean isSuppressed() {
    return false;
  }

  /**
   * Returns true for the same object. Otherwise it returns true only for a non-null InjectableBean
   * whose identifier equals this bean's; null or any other type gives false.
   */
  public boolean equals(Object other) {
    if (this != other) {
      return other != null ? other instanceof InjectableBean && "jERUcZHTfCJqY_ybaNsfhH2VA0g".equals(((InjectableBean) other).getIdentifier()) : false;
    } else {
      return true;
    }
  }

  /**
   * A fixed constant, so every instance of this class hashes alike, matching equality that depends
   * only on the constant identifier.
   */
  public int hashCode() {
    return -1655591136;
  }

  public String toString() {
    // The text form is delegated to ArC's Beans helper.
    return Beans.toString(this);
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original throwable is thrown as it is. The
    // RuntimeException return type only lets the caller write throw rethrow(...), which ends the
    // constructor path for the compiler.
    throw (T) thrown;
  }
}

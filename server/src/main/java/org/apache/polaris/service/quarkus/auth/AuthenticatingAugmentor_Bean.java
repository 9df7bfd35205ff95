/*
 * Lets the container build and hand out the application-scoped AuthenticatingAugmentor. The
 * constructor records the exposed types and a supplier of the injection provider. create makes a
 * new AuthenticatingAugmentor around an Authenticator resolved from that provider. get hands out a
 * single lazily built client proxy that forwards calls to the contextual instance. The identifier
 * string is shared by getIdentifier, equals and the proxy constructor, which looks this bean up by
 * it, so they must agree.
 */
package org.apache.polaris.service.quarkus.auth;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Objects;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.service.auth.Authenticator;

public class AuthenticatingAugmentor_Bean implements InjectableBean, Supplier {
  private final Set types;

  /**
   * Volatile so that, once one thread stores the proxy, others see it; the same proxy then serves
   * every get call.
   */
  private volatile org.apache.polaris.service.quarkus.auth.AuthenticatingAugmentor_ClientProxy
      proxy;

  private final Supplier injectProviderSupplier;

  private org.apache.polaris.service.quarkus.auth.AuthenticatingAugmentor_ClientProxy proxy() {
    // A single read into a local keeps the check and the return consistent; concurrent callers may
    // both build a proxy, and either one works because each resolves the bean by the same
    // identifier.
    org.apache.polaris.service.quarkus.auth.AuthenticatingAugmentor_ClientProxy proxy = this.proxy;
    if (Objects.isNull(proxy)) {

      proxy =
          new org.apache.polaris.service.quarkus.auth.AuthenticatingAugmentor_ClientProxy(
              "dLpkBZ9vGjQ6B5bra6bvJbW4uk8");
      this.proxy = proxy;
    }
    return proxy;
  }

  @Override
  public Object get() {
    // As a Supplier, the bean supplies itself.
    return this;
  }

  @SuppressWarnings("unchecked")
  public AuthenticatingAugmentor_Bean(Supplier injectProviderSupplier) {
    try {
      // The types are resolved through the context class loader, with false so their static
      // initializers do not run.
      ClassLoader tccl = Thread.currentThread().getContextClassLoader();
      this.injectProviderSupplier = injectProviderSupplier;

      this.types =
          Sets.of(
              Class.forName("io.quarkus.security.identity.SecurityIdentityAugmentor", false, tccl),
              Object.class,
              Class.forName(
                  "org.apache.polaris.service.quarkus.auth.AuthenticatingAugmentor", false, tccl));
    } catch (Throwable t) {
      // Whatever fails, including a missing class, propagates as the original throwable.
      throw rethrow(t);
    }
  }

  @Override
  public String getIdentifier() {
    return "dLpkBZ9vGjQ6B5bra6bvJbW4uk8";
  }

  @SuppressWarnings("all")
  private org.apache.polaris.service.quarkus.auth.AuthenticatingAugmentor doCreate(
      CreationalContext creationalContext) {
    InjectableReferenceProvider ip0 =
        (InjectableReferenceProvider) this.injectProviderSupplier.get();
    // A child creational context ties anything created while resolving the Authenticator to this
    // bean's creation.
    CreationalContextImpl creationalContext0 =
        CreationalContextImpl.child((InjectableReferenceProvider) ip0, creationalContext);
    Authenticator authenticator =
        (Authenticator)
            ((InjectableReferenceProvider) ip0).get((CreationalContext) creationalContext0);

    return new org.apache.polaris.service.quarkus.auth.AuthenticatingAugmentor(authenticator);
  }

  @Override
  public org.apache.polaris.service.quarkus.auth.AuthenticatingAugmentor create(
      CreationalContext creationalContext) {

    try {
      return doCreate(creationalContext);
    } catch (Exception e) {
      // Unchecked exceptions are rethrown as they are, and checked ones are wrapped in
      // CreationException.
      if (e instanceof RuntimeException) {
        throw ((RuntimeException) e);
      } else {
        throw new CreationException(e);
      }
    }
  }

  @Override
  public org.apache.polaris.service.quarkus.auth.AuthenticatingAugmentor get(
      CreationalContext creationalContext) {
    // Callers receive the proxy, never the instance built by create; the proxy fetches that
    // instance from the application context.
    return proxy();
  }

  @Override
  public Set getTypes() {
    return this.types;
  }

  @Override
  public Class getScope() {
    return ApplicationScoped.class;
  }

  @Override
  public Class getBeanClass() {
    return org.apache.polaris.service.quarkus.auth.AuthenticatingAugmentor.class;
  }

  @Override
  public boolean isSuppressed() {
    return false;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (o instanceof InjectableBean) {
      // Only the identifier decides equality with another InjectableBean.
      return "dLpkBZ9vGjQ6B5bra6bvJbW4uk8".equals(((InjectableBean) o).getIdentifier());
    }
    return false;
  }

  @Override
  public int hashCode() {
    return -685278079;
  }

  @Override
  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows the given throwable unchanged, without wrapping checked exceptions.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Because generics are erased, the cast does not check anything at runtime and the original
    // throwable escapes as is; returning RuntimeException lets callers write throw rethrow(t).
    throw (T) thrown;
  }
}

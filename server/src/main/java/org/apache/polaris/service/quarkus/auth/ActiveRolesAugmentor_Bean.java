/*
 * Lets the container build and hand out the application-scoped ActiveRolesAugmentor. The
 * constructor records the bean types and a supplier of the injection provider. create builds a
 * fresh ActiveRolesAugmentor by pulling an ActiveRolesProvider from that provider under a child
 * creational context. get never returns such an instance; it returns a lazily built client proxy
 * that looks up the contextual instance on each call. The identifier string ties getIdentifier,
 * equals and the proxy constructor together, since the proxy resolves this bean from the container
 * by it, so all three must stay identical.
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

import org.apache.polaris.service.auth.ActiveRolesProvider;

public class ActiveRolesAugmentor_Bean implements InjectableBean, Supplier {
  private final Set types;

  /**
   * Volatile so a proxy written by one thread is visible to others; it caches the single proxy
   * reused by every get call.
   */
  private volatile org.apache.polaris.service.quarkus.auth.ActiveRolesAugmentor_ClientProxy proxy;

  private final Supplier injectProviderSupplier;

  private org.apache.polaris.service.quarkus.auth.ActiveRolesAugmentor_ClientProxy proxy() {
    // The field is read once into a local so the null check and the return see the same value; two
    // racing threads may each build a proxy, and the last write wins, but both resolve the bean by
    // the same identifier.
    org.apache.polaris.service.quarkus.auth.ActiveRolesAugmentor_ClientProxy proxy = this.proxy;
    if (Objects.isNull(proxy)) {

      proxy =
          new org.apache.polaris.service.quarkus.auth.ActiveRolesAugmentor_ClientProxy(
              "6zb13PIUSP_L4E_VgOFbwkE6wAQ");
      this.proxy = proxy;
    }
    return proxy;
  }

  @Override
  public Object get() {
    // The Supplier view yields the bean object itself, so the bean can be passed where a supplier
    // of it is expected.
    return this;
  }

  @SuppressWarnings("unchecked")
  public ActiveRolesAugmentor_Bean(Supplier injectProviderSupplier) {
    try {
      // Passing false to Class.forName loads the listed types through the context class loader
      // without running their static initializers.
      ClassLoader tccl = Thread.currentThread().getContextClassLoader();
      this.injectProviderSupplier = injectProviderSupplier;

      this.types =
          Sets.of(
              Class.forName("io.quarkus.security.identity.SecurityIdentityAugmentor", false, tccl),
              Class.forName(
                  "org.apache.polaris.service.quarkus.auth.ActiveRolesAugmentor", false, tccl),
              Object.class);
    } catch (Throwable t) {
      // A failure here, such as ClassNotFoundException for a missing class, propagates as it was
      // thrown.
      throw rethrow(t);
    }
  }

  @Override
  public String getIdentifier() {
    return "6zb13PIUSP_L4E_VgOFbwkE6wAQ";
  }

  @SuppressWarnings("all")
  private org.apache.polaris.service.quarkus.auth.ActiveRolesAugmentor doCreate(
      CreationalContext creationalContext) {
    InjectableReferenceProvider ip0 =
        (InjectableReferenceProvider) this.injectProviderSupplier.get();
    // The dependency is resolved under a child of the caller's creational context, so objects
    // created for it are tracked beneath this bean's creation.
    CreationalContextImpl creationalContext0 =
        CreationalContextImpl.child((InjectableReferenceProvider) ip0, creationalContext);
    ActiveRolesProvider activeRolesProvider =
        (ActiveRolesProvider)
            ((InjectableReferenceProvider) ip0).get((CreationalContext) creationalContext0);

    return new org.apache.polaris.service.quarkus.auth.ActiveRolesAugmentor(activeRolesProvider);
  }

  @Override
  public org.apache.polaris.service.quarkus.auth.ActiveRolesAugmentor create(
      CreationalContext creationalContext) {

    try {
      return doCreate(creationalContext);
    } catch (Exception e) {
      // Runtime exceptions pass through unchanged; checked ones are wrapped in CreationException,
      // so callers only ever see unchecked failures.
      if (e instanceof RuntimeException) {
        throw ((RuntimeException) e);
      } else {
        throw new CreationException(e);
      }
    }
  }

  @Override
  public org.apache.polaris.service.quarkus.auth.ActiveRolesAugmentor get(
      CreationalContext creationalContext) {
    // Returns the shared proxy, not an object from create; the real ActiveRolesAugmentor is
    // reached through the proxy from the application-scoped context.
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
    return org.apache.polaris.service.quarkus.auth.ActiveRolesAugmentor.class;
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
      // Equality depends only on the identifier, so any InjectableBean that reports the same
      // identifier counts as equal.
      return "6zb13PIUSP_L4E_VgOFbwkE6wAQ".equals(((InjectableBean) o).getIdentifier());
    }
    return false;
  }

  @Override
  public int hashCode() {
    return 1214684272;
  }

  @Override
  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows the given throwable unchanged, without wrapping checked exceptions.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable is thrown and call sites need
    // no throws clause; the RuntimeException return type only lets callers write throw rethrow(t).
    throw (T) thrown;
  }
}

/*
 * Describes LegacyManagementEndpoints to the ArC container as an application-scoped bean. create
 * builds a plain instance with the no-argument constructor, but get never returns that instance.
 * get hands out one client proxy, built on first use, which looks up the scoped instance on each
 * call. Identity, equality and hash depend on a fixed identifier string, and the proxy uses that
 * same string to find this bean in the container.
 */
package org.apache.polaris.service.quarkus.legacy;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class LegacyManagementEndpoints_Bean implements InjectableBean, Supplier {
  private final Set types;
  /**
   * volatile makes a proxy written by one thread visible to the others without a lock.
   */
  private volatile LegacyManagementEndpoints_ClientProxy proxy;

  private LegacyManagementEndpoints_ClientProxy proxy() {
    LegacyManagementEndpoints_ClientProxy current = this.proxy;
    // There is no lock, so racing threads may each build a proxy and the last assignment is kept;
    // every proxy finds the same bean through the same identifier.
    if (current == null) {
      proxy = current = new LegacyManagementEndpoints_ClientProxy("I-Nl2_XIkNj8gjXmhM0WvJ0opZ8");
    }
    return current;
  }

  public LegacyManagementEndpoints_Bean() {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      this.types =
          Sets.of(Object.class, Class.forName("org.apache.polaris.service.quarkus.legacy.LegacyManagementEndpoints", false, contextClassLoader));
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public String getIdentifier() {
    return "I-Nl2_XIkNj8gjXmhM0WvJ0opZ8";
  }

  public Object get() {
    return this;
  }

  private LegacyManagementEndpoints doCreate(CreationalContext context) {
    return new LegacyManagementEndpoints();
  }

  public LegacyManagementEndpoints create(CreationalContext context) {
    try {
      try {
        return this.doCreate(context);
      } catch (Exception e) {
        if (e instanceof RuntimeException) {
          throw e;
        } else {
          throw new CreationException(e);
        }
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Injection gets the proxy rather than a fresh instance, so all callers reach the one instance
   * held by the application context.
   */
  public LegacyManagementEndpoints get(CreationalContext context) {
    return this.proxy();
  }

  public Set getTypes() {
    return this.types;
  }

  /**
   * The proxy uses this scope to pick the container context it reads instances from.
   */
  public Class getScope() {
    return ApplicationScoped.class;
  }

  public Class getBeanClass() {
    return LegacyManagementEndpoints.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  /**
   * Equality rests on the identifier alone, which matches the constant hash below.
   */
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other != null) {
      if (other instanceof InjectableBean) {
        InjectableBean otherBean = (InjectableBean)other;
        return "I-Nl2_XIkNj8gjXmhM0WvJ0opZ8".equals(otherBean.getIdentifier());
      } else {
        return false;
      }
    } else {
      return false;
    }
  }

  public int hashCode() {
    return -1945625434;
  }

  public String toString() {
    return Beans.toString(this);
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
    throw (T) x;
  }
}

/*
 * Registers with the ArC container the bean for QuarkusProducers, built with its no-argument
 * constructor and no injected values. Every get call goes through create, so each call yields a
 * new instance. That instance is recorded with the parent creational context only when the parent
 * already holds dependent instances. The identifier defined here is the one the observer and
 * producer beans for QuarkusProducers point back to.
 */
package org.apache.polaris.service.quarkus.config;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

/**
 * Dependent bean for {@link QuarkusProducers}.
 */
public class QuarkusProducers_Bean implements InjectableBean, Supplier {
  private final Set types;

  public QuarkusProducers_Bean() {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      // The bean types are just Object and QuarkusProducers, so the bean can be looked up by no
      // other type.
      this.types = Sets.of(new Object[] { Object.class, Class.forName("org.apache.polaris.service.quarkus.config.QuarkusProducers", false, cl) });
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public String getIdentifier() {
    return "yVGqz4Y4QYPB7qCr2zLIEm33xko";
  }

  public Object get() {
    return this;
  }

  /**
   * The creational context goes unused, since nothing is injected.
   */
  private QuarkusProducers doCreate(CreationalContext creationalContext) {
    return new QuarkusProducers();
  }

  public QuarkusProducers create(CreationalContext creationalContext) {
    try {
      try {
        return this.doCreate(creationalContext);
      }
      catch (Exception ex) {
        if (ex instanceof RuntimeException) {
          throw (RuntimeException) ex;
        }
        throw new CreationException(ex);
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public QuarkusProducers get(CreationalContext creationalContext) {
    QuarkusProducers instance = this.create(creationalContext);
    // When the parent holds no dependents, the new instance is returned without being recorded
    // there, so destroying the parent will not destroy it.
    if (!((CreationalContextImpl) creationalContext).hasDependentInstances()) {
      return instance;
    }
    CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
    return instance;
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getBeanClass() {
    return QuarkusProducers.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  /**
   * Equality is decided by the identifier alone, so a separate InjectableBean object reporting the
   * same identifier compares equal.
   */
  public boolean equals(Object o) {
    if (this != o) {
      if (o != null) {
        if (o instanceof InjectableBean) {
          return "yVGqz4Y4QYPB7qCr2zLIEm33xko".equals(((InjectableBean) o).getIdentifier());
        }
        else {
          return false;
        }
      }
      else {
        return false;
      }
    }
    else {
      return true;
    }
  }

  public int hashCode() {
    return 2083182512;
  }

  public String toString() {
    return Beans.toString(this);
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw ((T) t);
  }
}

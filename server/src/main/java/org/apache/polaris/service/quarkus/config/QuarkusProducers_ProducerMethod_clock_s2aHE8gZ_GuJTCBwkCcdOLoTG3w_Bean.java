/*
 * Registers QuarkusProducers.clock as an application-scoped bean, so the whole application shares
 * one Clock. The bean can be injected as Clock, InstantSource or Object. get hands out a lazily
 * built client proxy. create calls the producer method on a temporary declaring instance, rejects
 * null and then destroys that instance.
 */
package org.apache.polaris.service.quarkus.config;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.generator.QuarkusProducers_ProducerMethod_clock_s2aHE8gZ_GuJTCBwkCcdOLoTG3w_ClientProxy;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;

import java.time.Clock;
import java.time.InstantSource;
import java.util.Set;
import java.util.function.Supplier;

public class QuarkusProducers_ProducerMethod_clock_s2aHE8gZ_GuJTCBwkCcdOLoTG3w_Bean
    implements InjectableBean, Supplier {

  private final Supplier declaringProviderSupplier;
  private final Set types;

  /**
   * Cached client proxy; volatile so a proxy built by one thread is seen by the others.
   */
  private volatile QuarkusProducers_ProducerMethod_clock_s2aHE8gZ_GuJTCBwkCcdOLoTG3w_ClientProxy proxy;

  private QuarkusProducers_ProducerMethod_clock_s2aHE8gZ_GuJTCBwkCcdOLoTG3w_ClientProxy proxy() {
    QuarkusProducers_ProducerMethod_clock_s2aHE8gZ_GuJTCBwkCcdOLoTG3w_ClientProxy result = proxy;
    if (result == null) {
      proxy =
          result =
              new QuarkusProducers_ProducerMethod_clock_s2aHE8gZ_GuJTCBwkCcdOLoTG3w_ClientProxy(
                  "1a12RAKC9BhsS4RHljT3OagYrYY");
    }
    return result;
  }

  public QuarkusProducers_ProducerMethod_clock_s2aHE8gZ_GuJTCBwkCcdOLoTG3w_Bean(
      Supplier declaringProviderSupplier) {
    Thread.currentThread().getContextClassLoader();
    this.declaringProviderSupplier = declaringProviderSupplier;
    // Because InstantSource is listed, code that depends only on InstantSource receives this same
    // clock.
    this.types = Sets.of(Clock.class, Object.class, InstantSource.class);
  }

  public java.lang.String getIdentifier() {
    return "1a12RAKC9BhsS4RHljT3OagYrYY";
  }

  public java.lang.Object get() {
    return this;
  }

  private java.time.Clock doCreate(CreationalContext creationalContext) {
    // The declaring instance gets its own context, so destroying it later touches nothing tied to
    // creationalContext.
    CreationalContextImpl declaringContext = new CreationalContextImpl(this);
    Object declaringProvider = declaringProviderSupplier.get();
    Object declaringInstance =
        ((InjectableReferenceProvider) declaringProvider).get(declaringContext);
    // clock() takes no parameters, so this bean has no injection-point providers to resolve.
    Clock clock = ((QuarkusProducers) declaringInstance).clock();
    // A null Clock is rejected with an IllegalProductException because the proxy of a
    // normal-scoped bean needs an instance to delegate to.
    if (clock != null) {
      // The declaring producer instance is only needed for this call.
      ((InjectableBean) declaringProvider).destroy(declaringInstance, declaringContext);
      return clock;
    }
    throw new IllegalProductException(
        "Normal scoped producer method may not return null: org.apache.polaris.service.quarkus.config.QuarkusProducers.clock()");
  }

  /**
   * Unchecked exceptions propagate as they are, and checked ones are wrapped in a
   * CreationException.
   */
  public java.time.Clock create(CreationalContext creationalContext) {
    try {
      return doCreate(creationalContext);
    } catch (Exception e) {
      if (e instanceof RuntimeException) {
        throw e;
      }
      throw new CreationException(e);
    }
  }

  /**
   * Returns the proxy regardless of creationalContext; the application context calls create once,
   * when the clock is first used.
   */
  public java.time.Clock get(CreationalContext creationalContext) {
    return proxy();
  }

  public Set getTypes() {
    return types;
  }

  public java.lang.Class getScope() {
    // With application scope, all injection points share a single Clock instance.
    return jakarta.enterprise.context.ApplicationScoped.class;
  }

  public io.quarkus.arc.InjectableBean getDeclaringBean() {
    return ((InjectableBean) declaringProviderSupplier.get());
  }

  public java.lang.Class getBeanClass() {
    return org.apache.polaris.service.quarkus.config.QuarkusProducers.class;
  }

  public java.lang.Class getImplementationClass() {
    return java.time.Clock.class;
  }

  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.PRODUCER_METHOD;
  }

  public boolean isSuppressed() {
    return false;
  }

  public boolean equals(java.lang.Object obj) {
    if (this == obj) {
      return true;
    } else if (obj == null) {
      return false;
    } else if (obj instanceof InjectableBean) {
      InjectableBean other = (InjectableBean) obj;
      return getIdentifier().equals(other.getIdentifier());
    } else {
      return false;
    }
  }

  public int hashCode() {
    return -532914290;
  }

  public String toString() {
    return Beans.toString(this);
  }
}

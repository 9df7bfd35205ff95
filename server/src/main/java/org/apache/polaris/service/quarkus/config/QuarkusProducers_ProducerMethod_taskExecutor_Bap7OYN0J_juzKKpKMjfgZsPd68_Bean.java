/*
 * Describes to ArC a singleton ManagedExecutor bean, qualified @Identifier("task-executor"), that
 * QuarkusProducers.taskExecutor(TaskHandlerConfiguration) produces and
 * QuarkusProducers.closeTaskExecutor disposes of. get asks the active Singleton context for the
 * instance, and that context calls create when none exists yet. create gets the declaring
 * producers instance and the configuration, calls the producer, then destroys the producers
 * instance it borrowed. On destruction, destroy gets producers again, passes it the executor to
 * close, and logs any error instead of throwing it.
 */
package org.apache.polaris.service.quarkus.config;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.UncaughtExceptions;
import io.smallrye.common.annotation.Identifier_ArcAnnotationLiteral;

import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.function.Supplier;

import org.apache.polaris.service.task.TaskHandlerConfiguration;
import org.eclipse.microprofile.context.ManagedExecutor;
import org.jboss.logging.Logger;

public class QuarkusProducers_ProducerMethod_taskExecutor_Bap7OYN0J_juzKKpKMjfgZsPd68_Bean
    implements InjectableBean, Supplier {

  private final Set types;
  private final Set qualifiers;
  private final Supplier declaringProviderSupplier;
  /**
   * Holds a fixed supplier of a CurrentInjectionPointProvider built in the constructor, not the
   * raw supplier passed in.
   */
  private final Supplier injectProviderSupplier1;

  public QuarkusProducers_ProducerMethod_taskExecutor_Bap7OYN0J_juzKKpKMjfgZsPd68_Bean(
      Supplier declaringProviderSupplier, Supplier injectProviderSupplier1) {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      this.declaringProviderSupplier = declaringProviderSupplier;

      // The configuration parameter is described with the default qualifier set and no
      // annotations.
      java.util.Set qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      java.util.Set annotations = Collections.emptySet();
      // Reflective handle to the producer method; it goes into the injection point description
      // together with position 0, the method's first parameter.
      Method method = Reflections.findMethod(QuarkusProducers.class,
          "taskExecutor",
          new Class[]{TaskHandlerConfiguration.class});
      // Wrapping the incoming provider in CurrentInjectionPointProvider records this parameter as
      // the current injection point while the configuration is resolved; FixedValueSupplier hands
      // back that same wrapper on every get.
      this.injectProviderSupplier1 = new FixedValueSupplier(
          new CurrentInjectionPointProvider(this, injectProviderSupplier1,
              Class.forName("org.apache.polaris.service.task.TaskHandlerConfiguration", false, cl),
              qualifiers, annotations, method, 0, false));

      // Types
      java.util.Set types = new HashSet<>();
      // The bean types cover every executor interface listed below, so a qualified injection point
      // typed Executor, ExecutorService, ManagedExecutor or AutoCloseable can match.
      types.add(Executor.class);
      types.add(AutoCloseable.class);
      types.add(Class.forName("org.eclipse.microprofile.context.ManagedExecutor", false, cl));
      types.add(ExecutorService.class);
      types.add(Object.class);
      this.types = Sets.of(types.toArray());

      // Qualifiers
      java.util.Set qualifierSet = new HashSet<>();
      qualifierSet.add(Any.Literal.INSTANCE);
      qualifierSet.add(new Identifier_ArcAnnotationLiteral("task-executor"));
      this.qualifiers = Sets.of(qualifierSet.toArray());
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public String getIdentifier() {
    return "8aYK5esRO5bgqbWo0rpkiJ-ppHA";
  }

  @Override
  public Set getQualifiers() {
    return qualifiers;
  }

  @Override
  public Class getScope() {
    // Singleton is a pseudo-scope with no client proxy, so injection points get the executor
    // instance itself from get.
    return Singleton.class;
  }

  @Override
  public InjectableBean getDeclaringBean() {
    return (InjectableBean) declaringProviderSupplier.get();
  }

  @Override
  public Class getBeanClass() {
    return QuarkusProducers.class;
  }

  @Override
  public Class getImplementationClass() {
    return ManagedExecutor.class;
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
  public Object get() {
    return this;
  }

  @Override
  public ManagedExecutor create(CreationalContext context) {
    try {
      return doCreate(context);
    } catch (Exception e) {
      if (e instanceof RuntimeException) throw e;
      throw new CreationException(e);
    }
  }

  /**
   * Errors from disposal are caught and logged, never rethrown to the caller. With debug logging
   * enabled the exception is passed as the cause so its stack trace is kept; otherwise only its
   * toString is appended to the message.
   */
  public void destroy(ManagedExecutor instance, CreationalContext context) {
    try {
      doDestroy(instance, context);
    } catch (Throwable e) {
      Logger logger = UncaughtExceptions.LOGGER;
      if (logger.isDebugEnabled()) {
        logger.error(
            "Error occurred while destroying instance of PRODUCER METHOD bean [types=[java.util.concurrent.Executor, java.lang.AutoCloseable, org.eclipse.microprofile.context.ManagedExecutor, java.util.concurrent.ExecutorService, java.lang.Object], qualifiers=[@Any, @Identifier(\"task-executor\")], target=org.eclipse.microprofile.context.ManagedExecutor taskExecutor(org.apache.polaris.service.task.TaskHandlerConfiguration config), declaringBean=org.apache.polaris.service.quarkus.config.QuarkusProducers]",
            e);
      } else {
        StringBuilder builder = new StringBuilder();
        builder.append(
                "Error occurred while destroying instance of PRODUCER METHOD bean [types=[java.util.concurrent.Executor, java.lang.AutoCloseable, org.eclipse.microprofile.context.ManagedExecutor, java.util.concurrent.ExecutorService, java.lang.Object], qualifiers=[@Any, @Identifier(\"task-executor\")], target=org.eclipse.microprofile.context.ManagedExecutor taskExecutor(org.apache.polaris.service.task.TaskHandlerConfiguration config), declaringBean=org.apache.polaris.service.quarkus.config.QuarkusProducers]")
            .append(": ")
            .append(e);
        logger.error(builder.toString());
      }
    }
  }

  @Override
  public void destroy(Object instance, CreationalContext context) {
    // Bridges the untyped interface method to the typed one; an instance that is not a
    // ManagedExecutor fails here with ClassCastException, before the try in the typed overload.
    destroy((ManagedExecutor) instance, context);
  }

  @Override
  public ManagedExecutor get(CreationalContext context) {
    // The Singleton context returns the existing instance or, on first use, builds it through
    // create with this creational context.
    ArcContainer container = Arc.container();
    CreationalContextImpl creationalContext = new CreationalContextImpl(this);
    return (ManagedExecutor)
        (container.getActiveContext(Singleton.class)).get((Contextual) this, creationalContext);
  }

  private ManagedExecutor doCreate(CreationalContext context) {
    // A separate context for the borrowed QuarkusProducers instance, so it can be destroyed after
    // the call without touching the caller's context.
    CreationalContextImpl creationalContextImpl = new CreationalContextImpl(this);
    Object declaringBean = declaringProviderSupplier.get();
    Object producers = ((InjectableReferenceProvider) declaringBean).get(creationalContextImpl);
    Object configProvider = injectProviderSupplier1.get();
    CreationalContext configContext =
        CreationalContextImpl.child((InjectableReferenceProvider) configProvider, context);
    Object config = ((InjectableReferenceProvider) configProvider).get(configContext);
    // The producers instance is destroyed right after the producer returns; the executor is kept
    // and returned.
    ManagedExecutor executor =
        ((QuarkusProducers) producers).taskExecutor((TaskHandlerConfiguration) config);
    ((InjectableBean) declaringBean).destroy(producers, creationalContextImpl);
    return executor;
  }

  private void doDestroy(ManagedExecutor instance, CreationalContext context) {
    Object declaringBean = declaringProviderSupplier.get();
    // A context with no owning bean, used only to borrow producers for the disposer call.
    CreationalContextImpl producersContext = new CreationalContextImpl(null);
    Object producers = ((InjectableReferenceProvider) declaringBean).get(producersContext);
    ((QuarkusProducers) producers).closeTaskExecutor(instance);
    // Order matters: the executor is closed first, then dependents held in producersContext are
    // released and producers destroyed, and last the executor's own context is released, freeing
    // the configuration registered in doCreate.
    producersContext.release();
    ((InjectableBean) declaringBean).destroy(producers, producersContext);
    context.release();
  }

  @Override
  public Set getTypes() {
    return types;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj != null) {
      if (obj instanceof InjectableBean) {
        // Any InjectableBean with the same identifier counts as equal, whatever its class.
        return getIdentifier().equals(((InjectableBean) obj).getIdentifier());
      }
      return false;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A fixed constant that does not depend on state, which keeps it consistent with equals for
    // instances of this class.
    return -776065590;
  }

  @Override
  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The erased cast lets a checked throwable leave undeclared; the return type only allows throw
    // rethrow(...) at call sites.
    throw (T) thrown;
  }
}

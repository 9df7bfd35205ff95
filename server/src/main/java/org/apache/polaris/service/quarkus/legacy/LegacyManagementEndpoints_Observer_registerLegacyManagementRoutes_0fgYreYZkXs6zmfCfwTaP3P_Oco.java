/*
 * Delivers ManagementInterface events to LegacyManagementEndpoints.registerLegacyManagementRoutes
 * and fills the method's second argument from the quarkus.management.root-path configuration
 * property. The constructor builds an injection-point provider for that String parameter and
 * records the observed type. notify gets the application-scoped endpoints instance, resolves the
 * root path in a child creational context and calls the method with the event. The declaring bean
 * supplier is read only when notify runs.
 */
package org.apache.polaris.service.quarkus.legacy;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.vertx.http.ManagementInterface;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.spi.EventContext;

import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

public class LegacyManagementEndpoints_Observer_registerLegacyManagementRoutes_0fgYreYZkXs6zmfCfwTaP3P_Oco
    implements InjectableObserverMethod {
  /**
   * Supplies the LegacyManagementEndpoints bean, which notify uses as the key into the application
   * context.
   */
  private final Supplier declaringProviderSupplier;
  /**
   * Wraps the provider that resolves the root-path String for each notification.
   */
  private final Supplier observerProviderSupplier1;
  private final Type observedType;

  public LegacyManagementEndpoints_Observer_registerLegacyManagementRoutes_0fgYreYZkXs6zmfCfwTaP3P_Oco(
      Supplier declaringProviderSupplier, Supplier injectionPointSupplier) {
    try {
      this.declaringProviderSupplier = declaringProviderSupplier;
      FixedValueSupplier fixedInjectionPointSupplier = new FixedValueSupplier(injectionPointSupplier);
      // The same ConfigProperty literal, naming the quarkus.management.root-path key, goes into
      // both the qualifier set and the annotation set of the injection point.
      HashSet qualifiers = new HashSet();
      ConfigProperty_ArcAnnotationLiteral qualifierLiteral =
          new ConfigProperty_ArcAnnotationLiteral(
              "quarkus.management.root-path",
              "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
      qualifiers.add(qualifierLiteral);
      HashSet annotations = new HashSet();
      ConfigProperty_ArcAnnotationLiteral annotationLiteral =
          new ConfigProperty_ArcAnnotationLiteral(
              "quarkus.management.root-path",
              "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
      annotations.add(annotationLiteral);
      // The reflected method together with parameter index 1 marks the String root path as the
      // injection point being resolved.
      Method observerMethod =
          Reflections.findMethod(
              LegacyManagementEndpoints.class,
              "registerLegacyManagementRoutes",
              ManagementInterface.class,
              String.class);
      CurrentInjectionPointProvider rootPathProvider =
          new CurrentInjectionPointProvider(
              null, fixedInjectionPointSupplier, String.class, qualifiers, annotations, observerMethod, 1, false);
      this.observerProviderSupplier1 = new FixedValueSupplier(rootPathProvider);
      // Loaded through the context class loader without initialization; this type is the event
      // type the observer reports.
      this.observedType =
          Class.forName("io.quarkus.vertx.http.ManagementInterface", false, Thread.currentThread().getContextClassLoader());
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public Type getObservedType() {
    return this.observedType;
  }

  public Class getBeanClass() {
    return LegacyManagementEndpoints.class;
  }

  public void notify(EventContext eventContext) {
    // A fresh creational context with no owner collects the dependents made while the root path is
    // resolved.
    CreationalContextImpl creationalContext = new CreationalContextImpl((Contextual)null);
    Object declaringBean = this.declaringProviderSupplier.get();
    ArcContainer container = Arc.container();
    InjectableContext activeContext = container.getActiveContext(ApplicationScoped.class);
    // With no active application context, nothing is created and the event has no effect.
    if (activeContext != null) {
      Object instance = activeContext.get((Contextual)declaringBean);
      // An existing instance is reused; only when none exists is one created, with its own
      // creational context.
      if (instance == null) {
        CreationalContextImpl beanContext = new CreationalContextImpl((Contextual)declaringBean);
        instance = activeContext.get((Contextual)declaringBean, beanContext);
      }

      Object event = eventContext.getEvent();
      CreationalContextImpl childContext = CreationalContextImpl.child(creationalContext);
      InjectableReferenceProvider rootPathProvider =
          (InjectableReferenceProvider)this.observerProviderSupplier1.get();
      // The root path is resolved again on every notification, inside a child of the per-call
      // context.
      Object rootPath = rootPathProvider.get(childContext);
      ((LegacyManagementEndpoints)instance)
          .registerLegacyManagementRoutes((ManagementInterface)event, (String)rootPath);
      // Releasing the per-call context disposes of the dependents obtained for the root-path value
      // after the routes are registered.
      creationalContext.release();
    }
  }

  public String getDeclaringBeanIdentifier() {
    return "I-Nl2_XIkNj8gjXmhM0WvJ0opZ8";
  }

  public String toString() {
    return "Observer [method=org.apache.polaris.service.quarkus.legacy.LegacyManagementEndpoints#registerLegacyManagementRoutes(io.quarkus.vertx.http.ManagementInterface,java.lang.String)]";
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
    throw (T) x;
  }
}

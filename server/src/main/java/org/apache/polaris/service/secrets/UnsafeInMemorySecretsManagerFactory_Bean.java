/*
 * Describes UnsafeInMemorySecretsManagerFactory to the ArC container as an application-scoped bean
 * with the "in-memory" identifier qualifier. create builds a new instance with its no-argument
 * constructor. get hands out one lazily made client proxy, which looks up the shared instance from
 * the application context. Equality goes by identifier string, so it matches any InjectableBean
 * that reports the same identifier.
 */
package org.apache.polaris.service.secrets;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;
import io.smallrye.common.annotation.Identifier_ArcAnnotationLiteral;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class UnsafeInMemorySecretsManagerFactory_Bean implements InjectableBean<UnsafeInMemorySecretsManagerFactory>,Supplier<Object> {
  private volatile UnsafeInMemorySecretsManagerFactory_ClientProxy proxy;

  private final Set<Type> types;

  private final Set<Annotation> qualifiers;


  // the client proxy is created lazily on first use
  private UnsafeInMemorySecretsManagerFactory_ClientProxy proxy() {
    // The volatile field is read once into a local, so the null check and the return see the same
    // value.
    UnsafeInMemorySecretsManagerFactory_ClientProxy p = proxy;
    if (p == null) {
      p = new UnsafeInMemorySecretsManagerFactory_ClientProxy("NM1wHi7i_uab5xDlBGLWGDleOHG");
      proxy = p;
     }
    return p;
  }
  public UnsafeInMemorySecretsManagerFactory_Bean () 
  { 
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      // Classes are loaded through the thread context class loader without running their static
      // initializers; a missing class is rethrown unchanged by rethrow.
      this.types = Sets.of(Class.forName("org.apache.polaris.service.secrets.UnsafeInMemorySecretsManagerFactory", false, cl), Class.forName("org.apache.polaris.core.secrets.UserSecretsManagerFactory", false, cl), Object.class);
      this.qualifiers = Sets.of(Any.Literal.INSTANCE, new Identifier_ArcAnnotationLiteral("in-memory"));
    } catch (Throwable __rethrown) {
      throw rethrow(__rethrown);
    } 
  }
  public String getIdentifier() {
    return "NM1wHi7i_uab5xDlBGLWGDleOHG";
  }
  public Object get() {
    return this;
  }
  // throws any throwable, checked or not, without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }
  @Override
  public UnsafeInMemorySecretsManagerFactory create(CreationalContext<UnsafeInMemorySecretsManagerFactory> creationalContext) {
    try {
      return doCreate(creationalContext);
    } catch (Exception e) {
      // Unchecked exceptions pass through untouched; only checked ones are wrapped in
      // CreationException.
      if (e instanceof RuntimeException) {
        throw (RuntimeException)e;
      }
      throw new CreationException(e);
    }
  }
  private UnsafeInMemorySecretsManagerFactory doCreate(CreationalContext<UnsafeInMemorySecretsManagerFactory> creationalContext) {
      return new UnsafeInMemorySecretsManagerFactory();
  }
  @Override
    public UnsafeInMemorySecretsManagerFactory get
      (CreationalContext<UnsafeInMemorySecretsManagerFactory> creationalContext) {
    // Returns the proxy, not a new object; each call on the proxy fetches the instance from the
    // application-scoped context.
    return this.proxy();
  }
  @Override
    public Set<Type> getTypes() {
    return this.types;
  }
  @Override
    public Class<? extends Annotation> getScope() {
    return ApplicationScoped.class;
  }
  @Override
    public Set<Annotation> getQualifiers() {
    return this.qualifiers;
  }
  @Override
    public boolean isSuppressed() {
    return false;
  }
  @Override
    public Class<?> getBeanClass() {
    return UnsafeInMemorySecretsManagerFactory.class;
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
      return this.getIdentifier().equals(((InjectableBean)obj).getIdentifier());
   }
    return false;
  }
  @Override
    public int hashCode() {
    return 1480578195;
  }
  @Override
    public String toString() {
    return Beans.toString(this);
  }
}

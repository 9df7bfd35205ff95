/*
 * Creates BootstrapCommand instances for the ArC container and describes them to it. The
 * constructor keeps a supplier of the reference provider for the MetaStoreManagerFactory and
 * records the bean types Callable<Integer>, BootstrapCommand, BaseCommand and Object. get(context)
 * runs create, which runs doCreate to build the command and set its metaStoreManagerFactory field.
 * get then ties the command to the parent context when dependents were made. Bean identity rests
 * on a fixed identifier string.
 */
package org.apache.polaris.admintool;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import org.apache.polaris.core.persistence.MetaStoreManagerFactory;

public class BootstrapCommand_Bean implements InjectableBean, Supplier {
   private final Set types;
   private final Supplier injectProvider;

   @Override
   public String getIdentifier() {
      return "9xMc7czcQJXnsfPP7B9NzPpnVlo";
   }

   private BootstrapCommand doCreate(CreationalContext context) {
      BootstrapCommand command = new BootstrapCommand();

      try {
         // The provider comes from the supplier on every creation, and the factory is resolved in
         // a child context so that anything made for it is tracked under this command.
         InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProvider.get();
         CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
         Object instance = (Object)provider.get(childContext);
         command.metaStoreManagerFactory = (MetaStoreManagerFactory)instance;
         return command;
      } catch (RuntimeException e) {
         // Any runtime failure, including a failed cast, is wrapped with the name of the field
         // being injected.
         throw new RuntimeException("Error injecting org.apache.polaris.core.persistence.MetaStoreManagerFactory org.apache.polaris.admintool.BaseCommand.metaStoreManagerFactory", e);
      }
   }

   public BootstrapCommand create(CreationalContext context) {
      try {
         return this.doCreate(context);
      } catch (Exception e) {
         // Runtime exceptions pass through unchanged; only checked ones are wrapped in
         // CreationException.
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else {
            throw new CreationException(e);
         }
      }
   }

   public BootstrapCommand get(CreationalContext context) {
      BootstrapCommand command = this.create(context);
      // With no dependent instances there is nothing to release later; otherwise the command is
      // registered with its parent so its dependents are destroyed along with it.
      if (!((CreationalContextImpl)context).hasDependentInstances()) {
         return command;
      } else {
         CreationalContextImpl.addDependencyToParent(this, command, context);
         return command;
      }
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getBeanClass() {
      return BootstrapCommand.class;
   }

   public boolean isSuppressed() {
      return false;
   }

   public boolean equals(Object other) {
      // Any InjectableBean reporting the same identifier counts as equal, whatever its class; the
      // constant hashCode keeps this consistent.
      return this == other ? true : (other != null ? (other instanceof InjectableBean ? "9xMc7czcQJXnsfPP7B9NzPpnVlo".equals(((InjectableBean)other).getIdentifier()) : false) : false);
   }

   public int hashCode() {
      return -1577759143;
   }

   public String toString() {
      return Beans.toString(this);
   }

   public BootstrapCommand_Bean(Supplier injectProvider) {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         this.injectProvider = injectProvider;
         // Classes are loaded through the context class loader without being initialized; a
         // ClassNotFoundException goes on to sneakyThrow.
         Object[] beanTypes = new Object[]{new ParameterizedTypeImpl(Callable.class, new Type[]{Integer.class}, (Type)null), Class.forName("org.apache.polaris.admintool.BootstrapCommand", false, contextClassLoader), Object.class, Class.forName("org.apache.polaris.admintool.BaseCommand", false, contextClassLoader)};
         this.types = Sets.of(beanTypes);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public Object get() {
      return this;
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

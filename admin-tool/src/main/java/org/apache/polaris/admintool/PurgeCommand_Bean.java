/*
 * Defines how the ArC container builds PurgeCommand objects and which types they can be injected
 * as: Callable<Integer>, PurgeCommand, BaseCommand and Object. The constructor resolves the class
 * types and keeps a supplier of the MetaStoreManagerFactory provider. create and get build a
 * command through doCreate, inject the factory field, and register the command with its parent
 * context only if dependents were made. A fixed identifier string drives equals.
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

public class PurgeCommand_Bean implements InjectableBean, Supplier {
   private final Set types;
   private final Supplier injectProvider;

   @Override
   public String getIdentifier() {
      return "eBY735vqMc0pHl5J6yLWXT4VmcI";
   }

   private PurgeCommand doCreate(CreationalContext context) {
      PurgeCommand command = new PurgeCommand();

      try {
         // The supplier is called here rather than in the constructor, so the provider is looked
         // up each time a command is created.
         InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProvider.get();
         CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
         // The instance is cast without a check; a type mismatch surfaces as a ClassCastException
         // inside the try and is wrapped below.
         Object instance = (Object)provider.get(childContext);
         command.metaStoreManagerFactory = (MetaStoreManagerFactory)instance;
         return command;
      } catch (RuntimeException e) {
         throw new RuntimeException("Error injecting org.apache.polaris.core.persistence.MetaStoreManagerFactory org.apache.polaris.admintool.BaseCommand.metaStoreManagerFactory", e);
      }
   }

   public PurgeCommand create(CreationalContext context) {
      try {
         return this.doCreate(context);
      } catch (Exception e) {
         // Keeping the cases apart leaves runtime exceptions, including the wrapped injection
         // failure, with their own type.
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else {
            throw new CreationException(e);
         }
      }
   }

   public PurgeCommand get(CreationalContext context) {
      PurgeCommand command = this.create(context);
      // A command whose context created no dependents is returned as is; otherwise the parent
      // context keeps it so those dependents can be destroyed with it.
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
      return PurgeCommand.class;
   }

   public boolean isSuppressed() {
      return false;
   }

   public boolean equals(Object other) {
      // Because equality goes by identifier, this bean equals any InjectableBean with the same
      // identifier, and hashCode returns a constant to match.
      return this == other ? true : (other != null ? (other instanceof InjectableBean ? "eBY735vqMc0pHl5J6yLWXT4VmcI".equals(((InjectableBean)other).getIdentifier()) : false) : false);
   }

   public int hashCode() {
      return -1425576320;
   }

   public String toString() {
      return Beans.toString(this);
   }

   public PurgeCommand_Bean(Supplier injectProvider) {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         this.injectProvider = injectProvider;
         // Passing false to forName loads each class without running its static initializers.
         Object[] beanTypes = new Object[]{new ParameterizedTypeImpl(Callable.class, new Type[]{Integer.class}, (Type)null), Class.forName("org.apache.polaris.admintool.PurgeCommand", false, contextClassLoader), Object.class, Class.forName("org.apache.polaris.admintool.BaseCommand", false, contextClassLoader)};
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

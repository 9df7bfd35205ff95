/*
 * Supplies the ArC container with PolarisAdminTool instances qualified as the top picocli command.
 * The constructor stores the supplier of the MetaStoreManagerFactory's reference provider and
 * builds two fixed sets: the bean types, and the qualifiers @Any and TopCommand. When the
 * container calls get(context), create delegates to doCreate, which makes the tool and injects the
 * factory into its metaStoreManagerFactory field. get then registers the tool with the parent
 * context if dependents were created.
 */
package org.apache.polaris.admintool;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.picocli.runtime.annotations.TopCommand_ArcAnnotationLiteral;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import org.apache.polaris.core.persistence.MetaStoreManagerFactory;

public class PolarisAdminTool_Bean implements InjectableBean, Supplier {
   private final Set types;
   /**
    * Unlike the other command beans here, this one carries qualifiers, and TopCommand is what
    * marks it as the top command.
    */
   private final Set qualifiers;
   private final Supplier injectProvider;

   @Override
   public String getIdentifier() {
      return "tZmF5GIkPiO9kK8aCaHFY_juk4o";
   }

   private PolarisAdminTool doCreate(CreationalContext context) {
      PolarisAdminTool tool = new PolarisAdminTool();

      try {
         InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProvider.get();
         CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
         // The child context links whatever the provider creates to this tool's context, so the
         // factory's dependents are released along with the tool.
         Object instance = (Object)provider.get(childContext);
         tool.metaStoreManagerFactory = (MetaStoreManagerFactory)instance;
         return tool;
      } catch (RuntimeException e) {
         // The message names the injection target, so a failing lookup or cast can be traced to
         // this field.
         throw new RuntimeException("Error injecting org.apache.polaris.core.persistence.MetaStoreManagerFactory org.apache.polaris.admintool.BaseCommand.metaStoreManagerFactory", e);
      }
   }

   public PolarisAdminTool create(CreationalContext context) {
      try {
         return this.doCreate(context);
      } catch (Exception e) {
         // Only checked exceptions end up in CreationException; unchecked ones keep their own
         // type.
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else {
            throw new CreationException(e);
         }
      }
   }

   public PolarisAdminTool get(CreationalContext context) {
      PolarisAdminTool tool = this.create(context);
      // addDependencyToParent is skipped when the context holds nothing to destroy, so the parent
      // gets no entry for the tool in that case.
      if (!((CreationalContextImpl)context).hasDependentInstances()) {
         return tool;
      } else {
         CreationalContextImpl.addDependencyToParent(this, tool, context);
         return tool;
      }
   }

   public Set getTypes() {
      return this.types;
   }

   public Set getQualifiers() {
      return this.qualifiers;
   }

   public Class getBeanClass() {
      return PolarisAdminTool.class;
   }

   public boolean isSuppressed() {
      return false;
   }

   public boolean equals(Object other) {
      // Equality compares the identifier rather than the class, so another InjectableBean with
      // this identifier is equal too.
      return this == other ? true : (other != null ? (other instanceof InjectableBean ? "tZmF5GIkPiO9kK8aCaHFY_juk4o".equals(((InjectableBean)other).getIdentifier()) : false) : false);
   }

   public int hashCode() {
      return 1729440026;
   }

   public String toString() {
      return Beans.toString(this);
   }

   public PolarisAdminTool_Bean(Supplier injectProvider) {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         this.injectProvider = injectProvider;
         Object[] beanTypes = new Object[]{Class.forName("org.apache.polaris.admintool.PolarisAdminTool", false, contextClassLoader), new ParameterizedTypeImpl(Callable.class, new Type[]{Integer.class}, (Type)null), Object.class, Class.forName("org.apache.polaris.admintool.BaseCommand", false, contextClassLoader)};
         this.types = Sets.of(beanTypes);
         Object[] beanQualifiers = new Object[]{Any.Literal.INSTANCE, TopCommand_ArcAnnotationLiteral.INSTANCE};
         this.qualifiers = Sets.of(beanQualifiers);
      } catch (Throwable e) {
         // sneakyThrow always throws; the throw keyword here ends the catch path, so the final
         // fields need no assignment on it.
         throw sneakyThrow(e);
      }
   }

   /**
    * Returns the bean itself, so as a Supplier it yields this same object on every call.
    */
   public Object get() {
      return this;
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

/*
 * Describes QuarkusProducers to the ArC container as a bean with no injection points. create
 * builds a new instance with the no-argument constructor, and get hands that instance out, tying
 * it to the caller's creational context when that context tracks dependents. The remaining methods
 * report the bean's fixed identifier, types and class. Identity rests only on the identifier
 * string, so equals and hashCode stay consistent across separate descriptor objects.
 */
package org.apache.polaris.admintool.config;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class QuarkusProducers_Bean implements InjectableBean, Supplier {

   private final Set types;

   @Override
   public String getIdentifier() {
      return "YO3JOtjjRFJZX6TcQ-urSgCyIq4";
   }

   @Override
   public Object get() {
      return this;
   }

   /**
    * The context parameter goes unused because the constructor needs no injected values.
    */
   private QuarkusProducers doCreate(CreationalContext context) {
      return new QuarkusProducers();
   }

   /**
    * Runtime exceptions pass through unchanged and checked ones are wrapped in CreationException.
    * sneakyThrow lets either leave without a throws clause.
    */
   public QuarkusProducers create(CreationalContext context) {
      try {
         try {
            return this.doCreate(context);
         } catch (Exception e) {
            if (e instanceof RuntimeException) {
               throw (Throwable)e;
            } else {
               throw (Throwable)(new CreationException((Throwable)e));
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public QuarkusProducers get(CreationalContext context) {
      QuarkusProducers producers = this.create(context);
      // Only a context that already holds dependent instances gets the new object registered with
      // its parent, so the object can be destroyed together with them.
      if (!((CreationalContextImpl)context).hasDependentInstances()) {
         return producers;
      } else {
         CreationalContextImpl.addDependencyToParent(this, producers, context);
         return producers;
      }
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
    * Any InjectableBean with the same identifier counts as equal, even a different descriptor
    * object.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else {
         return other instanceof InjectableBean ? "YO3JOtjjRFJZX6TcQ-urSgCyIq4".equals(((InjectableBean)other).getIdentifier()) : false;
      }
   }

   public int hashCode() {
      return -1737251322;
   }

   public String toString() {
      return Beans.toString(this);
   }

   /**
    * The type set holds QuarkusProducers and Object. Class.forName with initialize=false loads
    * through the thread's context class loader without running static initializers. A
    * ClassNotFoundException escapes unchecked through sneakyThrow.
    */
   public QuarkusProducers_Bean() {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         HashSet typeSet = new HashSet();
         ((Set)typeSet).add(Class.forName("org.apache.polaris.admintool.config.QuarkusProducers", false, contextClassLoader));
         ((Set)typeSet).add(Object.class);
         this.types = Sets.of(((Set)typeSet).toArray());
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}

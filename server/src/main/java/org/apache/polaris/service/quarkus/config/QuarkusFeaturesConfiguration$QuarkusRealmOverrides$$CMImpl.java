/*
 * Holds the per-realm feature overrides of QuarkusFeaturesConfiguration as one string map. The
 * ConfigMappingContext constructor fills it from keys one segment below the path the name builder
 * carries in, reporting any problem to the context. Equality and hashing use only this map.
 */
package org.apache.polaris.service.quarkus.config;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext.ObjectCreator;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class QuarkusFeaturesConfiguration$QuarkusRealmOverrides$$CMImpl implements QuarkusFeaturesConfiguration.QuarkusRealmOverrides {
   private Map overrides;
   /**
    * Accepts any single key below the group's path, with no default.
    */
   private static final Map<String, String> PROPERTIES = new HashMap<>(2);

   public QuarkusFeaturesConfiguration$QuarkusRealmOverrides$$CMImpl() {
   }

   public QuarkusFeaturesConfiguration$QuarkusRealmOverrides$$CMImpl(final ConfigMappingContext mc) {
      StringBuilder nb = mc.getNameBuilder();
      int len = nb.length();
      mc.propertyName();

      try {
         // For realm r1 under the prefix polaris.features the path is
         // polaris.features.realm-overrides.r1, so a property ending in .r1.x supplies the entry
         // x.
         this.overrides = (Map)ConfigMappingContext.ObjectCreator.values(mc, nb.toString(), String.class, null, String.class, null, null, (String)null);
      } catch (RuntimeException e) {
         mc.reportProblem(e);
      }

      // Resetting leaves the shared builder at the length it had on entry.
      nb.setLength(len);
   }

   public Map overrides() {
      return this.overrides;
   }

   public static Map<String, String> getProperties() {
      return PROPERTIES;
   }

   /**
    * An object is equal only to another instance of exactly this class whose overrides map is
    * equal.
    */
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         QuarkusFeaturesConfiguration$QuarkusRealmOverrides$$CMImpl other = (QuarkusFeaturesConfiguration$QuarkusRealmOverrides$$CMImpl)o;
         return Objects.equals(this.overrides(), other.overrides());
      } else {
         return false;
      }
   }

   public int hashCode() {
      return Objects.hash(new Object[]{this.overrides});
   }

   static {
      PROPERTIES.put("*", (String)null);
   }
}

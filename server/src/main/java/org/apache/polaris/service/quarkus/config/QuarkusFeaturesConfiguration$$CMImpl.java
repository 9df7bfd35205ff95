/*
 * Binds configuration to QuarkusFeaturesConfiguration. defaults is a string map taken from keys
 * directly under the mapping's prefix, and realmOverrides maps each realm name to a
 * QuarkusRealmOverrides group. Both are read once in the ConfigMappingContext constructor, which
 * reports failures to the context rather than throwing, and the getters return the stored maps.
 */
package org.apache.polaris.service.quarkus.config;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext.ObjectCreator;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class QuarkusFeaturesConfiguration$$CMImpl implements QuarkusFeaturesConfiguration {
   private Map defaults;
   private Map realmOverrides;
   private static final Map<String, String> PROPERTIES = new HashMap<>(3);

   public QuarkusFeaturesConfiguration$$CMImpl() {
   }

   public QuarkusFeaturesConfiguration$$CMImpl(final ConfigMappingContext mc) {
      StringBuilder nb = mc.getNameBuilder();
      int len = nb.length();
      // Kebab case makes the realmOverrides member read from properties named realm-overrides, as
      // the PROPERTIES patterns also show.
      mc.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
      mc.applyBeanStyleGetters(false);
      Function pn = mc.propertyName();

      try {
         // This map is built at the unchanged prefix; with the prefix polaris.features that the
         // synthetic bean supplies, a property polaris.features.x becomes the entry x.
         this.defaults = (Map)ConfigMappingContext.ObjectCreator.values(mc, nb.toString(), String.class, null, String.class, null, null, (String)null);
      } catch (RuntimeException e) {
         mc.reportProblem(e);
      }

      // Cutting back to the saved length undoes anything the call above appended, so the
      // realmOverrides name starts from the bare prefix.
      nb.setLength(len);

      try {
         if (nb.length() != 0) {
            nb.append('.');
         }

         // With the prefix polaris.features this produces the name
         // polaris.features.realm-overrides.
         nb.append((String)pn.apply("realmOverrides"));
         this.realmOverrides = (Map)(mc.new ObjectCreator(nb.toString())).map(String.class, null, (String)null, null,(Class) null).lazyGroup(QuarkusFeaturesConfiguration.QuarkusRealmOverrides.class).get();
      } catch (RuntimeException e) {
         // As with defaults, an error here is only reported, so realmOverrides stays null and the
         // constructor still returns.
         mc.reportProblem(e);
      }

      nb.setLength(len);
   }

   public Map defaults() {
      return this.defaults;
   }

   public Map realmOverrides() {
      return this.realmOverrides;
   }

   public static Map<String, String> getProperties() {
      return PROPERTIES;
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         QuarkusFeaturesConfiguration$$CMImpl other = (QuarkusFeaturesConfiguration$$CMImpl)o;
         return Objects.equals(this.defaults(), other.defaults()) && Objects.equals(this.realmOverrides(), other.realmOverrides());
      } else {
         return false;
      }
   }

   /**
    * Hashes the same two maps that equals compares, which keeps the two methods consistent.
    */
   public int hashCode() {
      return Objects.hash(new Object[]{this.defaults, this.realmOverrides});
   }

   static {
      PROPERTIES.put("realm-overrides.*.*", (String)null);
      PROPERTIES.put("*", (String)null);
   }
}

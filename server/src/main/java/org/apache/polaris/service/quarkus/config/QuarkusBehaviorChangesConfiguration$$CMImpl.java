/*
 * Binds configuration properties to the two maps of QuarkusBehaviorChangesConfiguration. defaults
 * holds string pairs read directly under the mapping's prefix. realmOverrides is keyed by realm
 * name, and each value is a QuarkusRealmOverrides group. The ConfigMappingContext constructor
 * fills both fields and reports errors to the context instead of throwing, and the getters return
 * what it stored.
 */
package org.apache.polaris.service.quarkus.config;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext.ObjectCreator;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class QuarkusBehaviorChangesConfiguration$$CMImpl implements QuarkusBehaviorChangesConfiguration {
   private Map defaults;
   private Map realmOverrides;
   /**
    * These are the property patterns the mapping accepts, none with a default value: a bare
    * wildcard for defaults entries, and two wildcard segments (realm, then key) under
    * realm-overrides.
    */
   private static final Map<String, String> PROPERTIES = new HashMap<>(3);

   public QuarkusBehaviorChangesConfiguration$$CMImpl() {
   }

   public QuarkusBehaviorChangesConfiguration$$CMImpl(final ConfigMappingContext mc) {
      StringBuilder nb = mc.getNameBuilder();
      // The prefix length is saved so that the builder can be cut back after each property,
      // letting the next one start from the same prefix.
      int len = nb.length();
      mc.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
      mc.applyBeanStyleGetters(false);
      Function pn = mc.propertyName();

      try {
         this.defaults = (Map)ConfigMappingContext.ObjectCreator.values(mc, nb.toString(), String.class, null, String.class, null, null, (String)null);
      } catch (RuntimeException e) {
         // The context gathers the reported problem; the field stays null and building moves on to
         // the next property.
         mc.reportProblem(e);
      }

      nb.setLength(len);

      try {
         // For an empty prefix the dot is skipped, so the name becomes realm-overrides rather than
         // .realm-overrides; a prefix a.b gives a.b.realm-overrides.
         if (nb.length() != 0) {
            nb.append('.');
         }

         nb.append((String)pn.apply("realmOverrides"));
         // lazyGroup makes each map value a QuarkusRealmOverrides group whose constructor reads
         // the properties under that realm's path.
         this.realmOverrides = (Map)(mc.new ObjectCreator(nb.toString())).map(String.class, null, (String)null, null,(Class) null).lazyGroup(QuarkusBehaviorChangesConfiguration.QuarkusRealmOverrides.class).get();
      } catch (RuntimeException e) {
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
         QuarkusBehaviorChangesConfiguration$$CMImpl other = (QuarkusBehaviorChangesConfiguration$$CMImpl)o;
         return Objects.equals(this.defaults(), other.defaults()) && Objects.equals(this.realmOverrides(), other.realmOverrides());
      } else {
         return false;
      }
   }

   public int hashCode() {
      return Objects.hash(new Object[]{this.defaults, this.realmOverrides});
   }

   static {
      PROPERTIES.put("realm-overrides.*.*", (String)null);
      PROPERTIES.put("*", (String)null);
   }
}

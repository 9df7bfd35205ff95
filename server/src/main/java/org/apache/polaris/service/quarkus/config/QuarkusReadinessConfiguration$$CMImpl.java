/*
 * Holds the mapped value of QuarkusReadinessConfiguration's single property, ignoreSevereIssues.
 * The context constructor reads it as a Boolean under the current prefix, and PROPERTIES lists its
 * kebab-case key with a default of false.
 */
package org.apache.polaris.service.quarkus.config;

import io.smallrye.config.ConfigMapping.NamingStrategy;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext.ObjectCreator;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class QuarkusReadinessConfiguration$$CMImpl implements QuarkusReadinessConfiguration {
   private boolean ignoreSevereIssues;
   private static final Map<String, String> PROPERTIES;

   /**
    * This constructor reads nothing, so ignoreSevereIssues stays false.
    */
   public QuarkusReadinessConfiguration$$CMImpl() {
   }

   public QuarkusReadinessConfiguration$$CMImpl(ConfigMappingContext context) {
      StringBuilder nameBuilder = context.getNameBuilder();
      int length = nameBuilder.length();
      // Kebab case turns ignoreSevereIssues into ignore-severe-issues; with a prefix of a.b, the
      // full key becomes a.b.ignore-severe-issues.
      context.applyNamingStrategy(NamingStrategy.KEBAB_CASE);
      context.applyBeanStyleGetters(false);
      Function propertyName = context.propertyName();

      try {
         if (nameBuilder.length() != 0) {
            nameBuilder.append('.');
         }

         nameBuilder.append((String)propertyName.apply("ignoreSevereIssues"));
         this.ignoreSevereIssues = (Boolean)ObjectCreator.value(context, nameBuilder.toString(), Boolean.class, null);
      } catch (RuntimeException e) {
         // Failures, including a null value that cannot unbox to boolean, are reported to the
         // context instead of thrown from the constructor.
         context.reportProblem(e);
      }

      // Cutting the builder back to its saved length removes the appended key, so the shared
      // builder holds only the prefix again.
      nameBuilder.setLength(length);
   }

   public boolean ignoreSevereIssues() {
      return this.ignoreSevereIssues;
   }

   public static Map<String, String> getProperties() {
      return PROPERTIES;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         QuarkusReadinessConfiguration$$CMImpl that = (QuarkusReadinessConfiguration$$CMImpl)other;
         return this.ignoreSevereIssues() == that.ignoreSevereIssues();
      } else {
         return false;
      }
   }

   public int hashCode() {
      return Objects.hash(new Object[]{this.ignoreSevereIssues});
   }

   static {
      PROPERTIES = new HashMap(2);
      PROPERTIES.put("ignore-severe-issues", "false");
   }
}

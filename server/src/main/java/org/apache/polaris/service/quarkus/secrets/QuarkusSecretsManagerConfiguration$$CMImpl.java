/*
 * Implements QuarkusSecretsManagerConfiguration by reading its single type property from a
 * SmallRye ConfigMappingContext during construction. The constructor appends the kebab-case key to
 * the context's shared name builder, reads the value, then trims the builder back. equals and
 * hashCode both depend on type alone.
 */
package org.apache.polaris.service.quarkus.secrets;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class QuarkusSecretsManagerConfiguration$$CMImpl
    implements QuarkusSecretsManagerConfiguration {
  public QuarkusSecretsManagerConfiguration$$CMImpl() {}

  public QuarkusSecretsManagerConfiguration$$CMImpl(final ConfigMappingContext mappingContext) {
    final StringBuilder nameBuilder;
    final int length = (nameBuilder = mappingContext.getNameBuilder()).length();
    mappingContext.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
    mappingContext.applyBeanStyleGetters(false);
    Function<String, String> fn = mappingContext.propertyName();
    // type
    try {
      // A dot is added only when the builder already holds a prefix. If it holds
      // "polaris.secrets-manager", the key becomes "polaris.secrets-manager.type"; if it is empty,
      // the key is just "type".
      nameBuilder.append(nameBuilder.length() == 0 ? ("") : (".")).append(fn.apply("type"));
      type = (String) ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), String.class, null);
    } catch (RuntimeException e) {
      // Problems are reported to the context instead of thrown, which leaves type null.
      mappingContext.reportProblem(e);
    }
    // Restores the builder to its length on entry, so later reads through the same context see the
    // original prefix.
    nameBuilder.setLength(length);
  }

  private String type;

  public String type() {
    return this.type;
  }

  /**
   * A null value marks the property as having no default. getProperties returns this static map
   * itself, so every caller shares and can change it.
   */
  private static final Map<String, String> PROPERTIES = new HashMap<>(2);
  static {
    PROPERTIES.put("type", null);
  }

  /**
   * Returns the property names of this mapping, each without a default value.
   */
  public static Map<String, String> getProperties() {
    return PROPERTIES;
  }

  public boolean equals(final Object obj) {
    if (this == obj) return true;
    if (obj == null || getClass() != obj.getClass()) return false;
    final QuarkusSecretsManagerConfiguration$$CMImpl other = (QuarkusSecretsManagerConfiguration$$CMImpl) obj;
    return Objects.equals(this.type(), other.type());
  }

  public int hashCode() {
    return Objects.hash(type);
  }
}

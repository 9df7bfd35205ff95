/*
 * Holds the single string setting `type`, read from configuration, as an implementation of
 * QuarkusPolarisEventListenerConfiguration. The context constructor appends the kebab-case
 * property name to the shared name builder and reads the value as a String with no default. It
 * reports any failure to the context instead of throwing, then cuts the builder back to its
 * earlier length.
 */
package org.apache.polaris.service.quarkus.events;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext.ObjectCreator;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class QuarkusPolarisEventListenerConfiguration$$CMImpl implements QuarkusPolarisEventListenerConfiguration {
  private String type;
  /**
   * Maps each known property name to its default; "type" has no default, so it maps to null.
   */
  private static final Map<String, String> PROPERTIES = new HashMap<String, String>(2);

  static {
    PROPERTIES.put("type", null);
  }

  public QuarkusPolarisEventListenerConfiguration$$CMImpl() {}

  public QuarkusPolarisEventListenerConfiguration$$CMImpl(ConfigMappingContext context) {
    StringBuilder nameBuilder = context.getNameBuilder();
    int length = nameBuilder.length();
    context.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
    context.applyBeanStyleGetters(false);
    Function<String, String> propertyNamer = context.propertyName();
    try {
      // A dot is added only when a parent path exists; for example, a builder holding
      // "polaris.event-listener" yields the key "polaris.event-listener.type".
      if (nameBuilder.length() != 0) nameBuilder.append('.');
      nameBuilder.append(propertyNamer.apply("type"));
      this.type = ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), String.class, null);
    } catch (RuntimeException e) {
      context.reportProblem(e);
    }

    // Restoring the saved length undoes the append even after a reported failure, because other
    // readers of the context share this builder.
    nameBuilder.setLength(length);
  }

  public String type() {
    return this.type;
  }

  public static Map<String, String> getProperties() {
    return PROPERTIES;
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o != null && this.getClass() == o.getClass()) {
      QuarkusPolarisEventListenerConfiguration$$CMImpl that = (QuarkusPolarisEventListenerConfiguration$$CMImpl)o;
      return Objects.equals(this.type(), that.type());
    } else {
      return false;
    }
  }

  public int hashCode() {
    return Objects.hash(new Object[]{this.type});
  }
}

/*
 * Holds the mapped authentication configuration. The constructor reads the realm entries under the
 * current property prefix into a map from String keys to QuarkusAuthenticationRealmConfiguration
 * groups, and realms returns that map. The static PROPERTIES table pairs property names with
 * default values; every setting appears twice, once bare and once behind a leading * segment, and
 * null marks a setting with no default. equals and hashCode depend only on the realms map.
 */
package org.apache.polaris.service.quarkus.auth;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class QuarkusAuthenticationConfiguration$$CMImpl
    implements org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationConfiguration {
  private Map realms;
  /**
   * A capacity of 25 holds the 18 entries without resizing: at the default load factor of 0.75,
   * the threshold is 25 × 0.75 = 18.75.
   */
  private static final Map<String, String> PROPERTIES = new HashMap<>(25);

  static {
    PROPERTIES.put("token-broker.type", "rsa-key-pair");
    PROPERTIES.put("*.token-broker.rsa-key-pair.private-key-file", null);
    PROPERTIES.put("token-broker.symmetric-key.secret", null);
    PROPERTIES.put("authenticator.type", "default");
    PROPERTIES.put("token-service.type", "default");
    PROPERTIES.put("*.token-service.type", "default");
    PROPERTIES.put("*.token-broker.rsa-key-pair.public-key-file", null);
    PROPERTIES.put("token-broker.rsa-key-pair.private-key-file", null);
    PROPERTIES.put("*.token-broker.symmetric-key.secret", null);
    PROPERTIES.put("type", "internal");
    PROPERTIES.put("token-broker.symmetric-key.file", null);
    PROPERTIES.put("*.token-broker.type", "rsa-key-pair");
    PROPERTIES.put("*.type", "internal");
    // PT1H is the ISO-8601 duration for one hour.
    PROPERTIES.put("token-broker.max-token-generation", "PT1H");
    PROPERTIES.put("*.authenticator.type", "default");
    PROPERTIES.put("token-broker.rsa-key-pair.public-key-file", null);
    PROPERTIES.put("*.token-broker.max-token-generation", "PT1H");
    PROPERTIES.put("*.token-broker.symmetric-key.file", null);
  }

  public QuarkusAuthenticationConfiguration$$CMImpl() {}

  public QuarkusAuthenticationConfiguration$$CMImpl(final ConfigMappingContext mc) {
    final StringBuilder sb = mc.getNameBuilder();
    // The builder is shared with nested mappings that append to it while reading their keys, so
    // its length is saved here and restored at the end.
    final int len = sb.length();
    // With kebab-case naming and bean-style getters off, a method name maps directly to a
    // kebab-case property name, and a get prefix is not stripped.
    mc.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
    mc.applyBeanStyleGetters(false);
    mc.propertyName();

    try {
      this.realms =
          (Map)
              (mc.new ObjectCreator(sb.toString()))
                  .map(String.class, null, "<default>", null, QuarkusAuthenticationRealmConfiguration.class)
                  .lazyGroup(QuarkusAuthenticationRealmConfiguration.class)
                  .get();
    } catch (RuntimeException e) {
      // The problem is handed to the mapping context instead of thrown, so construction finishes
      // and realms stays null.
      mc.reportProblem(e);
    }

    // Truncating to the saved length drops whatever was appended here, leaving the builder as the
    // caller passed it.
    sb.setLength(len);
  }

  public Map realms() {
    return this.realms;
  }

  public static Map<String, String> getProperties() {
    // Returns the shared static map itself, so any change made by a caller is seen by every later
    // caller.
    return PROPERTIES;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o != null && this.getClass() == o.getClass()) {
      QuarkusAuthenticationConfiguration$$CMImpl that =
          (QuarkusAuthenticationConfiguration$$CMImpl) o;
      return Objects.equals(this.realms(), that.realms());
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return Objects.hash(new Object[] {this.realms});
  }
}

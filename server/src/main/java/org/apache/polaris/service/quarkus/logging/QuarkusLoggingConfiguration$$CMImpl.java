/*
 * Holds the logging settings (a request id header name and an mdc map of string to string), read
 * once in the constructor from a ConfigMappingContext. For each property, the kebab-case name is
 * appended to the context's shared name builder and the value is fetched. The builder is then cut
 * back to its starting length. A failure on one property is reported to the context instead of
 * thrown, so the other property is still read.
 */
package org.apache.polaris.service.quarkus.logging;

import io.smallrye.config.ConfigMapping.NamingStrategy;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext.ObjectCreator;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

/**
 * An implementation of {@link QuarkusLoggingConfiguration} that reads its properties from the
 * given {@link ConfigMappingContext}, using kebab-case property names.
 */
public class QuarkusLoggingConfiguration$$CMImpl implements QuarkusLoggingConfiguration {

  private String requestIdHeaderName;

  private Map mdc;

  public QuarkusLoggingConfiguration$$CMImpl() {}

  public QuarkusLoggingConfiguration$$CMImpl(final ConfigMappingContext mappingContext) {
    StringBuilder nameBuilder;
    // The builder belongs to the context and may already hold an enclosing prefix; lengthMark
    // records that length so each property can restore it.
    final int lengthMark = (nameBuilder = mappingContext.getNameBuilder()).length();
    mappingContext.applyNamingStrategy(NamingStrategy.KEBAB_CASE);
    mappingContext.applyBeanStyleGetters(false);
    final Function propertyName = mappingContext.propertyName();
    try {
      // A dot is added only after a non-empty prefix, so a prefix p gives
      // p.request-id-header-name, while no prefix gives plain request-id-header-name.
      if (nameBuilder.length() != 0) {
        nameBuilder.append('.');
      }
      nameBuilder.append((String) propertyName.apply("requestIdHeaderName"));
      requestIdHeaderName =
          (String) ObjectCreator.value(mappingContext, nameBuilder.toString(), String.class, null);
    } catch (RuntimeException e) {
      // Reporting rather than rethrowing leaves requestIdHeaderName null and lets the mdc property
      // below still be read.
      mappingContext.reportProblem(e);
    }
    // Restoring the mark is needed even after a failure, or the mdc name would be appended after
    // the previous property's name.
    nameBuilder.setLength(lengthMark);
    try {
      if (nameBuilder.length() != 0) {
        nameBuilder.append('.');
      }
      nameBuilder.append((String) propertyName.apply("mdc"));
      // Every key found under the prefixed mdc name becomes one map entry, with both key and value
      // read as String.
      mdc =
          (Map)
              ObjectCreator.values(
                  mappingContext,
                  nameBuilder.toString(),
                  String.class,
                  null,
                  String.class,
                  null,
                  null,
                  null);
    } catch (RuntimeException e) {
      mappingContext.reportProblem(e);
    }
    nameBuilder.setLength(lengthMark);
  }

  /**
   * Name: request-id-header-name <br>
   * Type: String
   */
  @Override
  public String requestIdHeaderName() {
    return requestIdHeaderName;
  }

  /**
   * Name: mdc <br>
   * Type: Map
   */
  @Override
  public Map mdc() {
    return mdc;
  }

  private static final Map<String, String> PROPERTIES;

  static {
    Map<String, String> propertiesMap = new HashMap<>(3);
    // The wildcard entry stands for any key below mdc, matching how the map property is read.
    propertiesMap.put("mdc.*", null);
    propertiesMap.put("request-id-header-name", null);
    PROPERTIES = propertiesMap;
  }

  public static Map<String, String> getProperties() {
    return PROPERTIES;
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || getClass() != other.getClass()) {
      return false;
    }
    final QuarkusLoggingConfiguration$$CMImpl that = (QuarkusLoggingConfiguration$$CMImpl) other;
    return Objects.equals(requestIdHeaderName(), that.requestIdHeaderName())
        && Objects.equals(mdc(), that.mdc());
  }

  @Override
  public int hashCode() {
    return Objects.hash(requestIdHeaderName, mdc);
  }
}

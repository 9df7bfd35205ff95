/*
 * Holds one realm's feature overrides as a string-to-string map, read from the overrides.*
 * properties under the prefix in the mapping context's name builder.
 */
package org.apache.polaris.service.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class FeaturesConfiguration$RealmOverrides$$CMImpl
        implements
            FeaturesConfiguration.RealmOverrides {

    private Map overrides;

    public Map overrides() {
        return overrides;
    }

    private static final Map<String, String> PROPERTIES;

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * Leaves overrides null; only the mapping constructor fills it.
     */
    public FeaturesConfiguration$RealmOverrides$$CMImpl() {
    }

    public FeaturesConfiguration$RealmOverrides$$CMImpl(
            final io.smallrye.config.ConfigMappingContext mappingContext) {
        StringBuilder nameBuilder = mappingContext.getNameBuilder();
        // Saved so the builder can be cut back after the member name is appended, whether reading
        // succeeds or fails.
        int nameLength = nameBuilder.length();
        Function getRootName = mappingContext.propertyName();
        try {
            if (nameBuilder.length() != 0)
                nameBuilder.append('.');
            nameBuilder.append(getRootName.apply("overrides"));
            overrides = ConfigMappingContext.ObjectCreator.values(mappingContext,
                    nameBuilder.toString(), String.class, null, String.class, null, null,
                    null);
        } catch (java.lang.RuntimeException ex) {
            // A reading failure is reported to the context, not thrown, and overrides stays null.
            mappingContext.reportProblem(ex);
        }
        nameBuilder.setLength(nameLength);
    }

    static {
        PROPERTIES = new HashMap<>(2);
        PROPERTIES.put("overrides.*", null);
    }

    /**
     * Equality and hashCode depend only on the overrides map, so two instances with equal maps
     * compare equal and hash alike.
     */
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        FeaturesConfiguration$RealmOverrides$$CMImpl that = (FeaturesConfiguration$RealmOverrides$$CMImpl) o;
        return Objects.equals(overrides(), that.overrides());
    }

    public int hashCode() {
        return Objects.hash(overrides);
    }

}

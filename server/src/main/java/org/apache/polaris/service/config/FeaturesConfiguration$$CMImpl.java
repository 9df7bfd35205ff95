/*
 * Holds the features configuration read through SmallRye Config: a string-to-string map of
 * defaults and a map of per-realm RealmOverrides groups. The mapping constructor reads each member
 * under the prefix held in the context's shared name builder. PROPERTIES lists the property
 * patterns this mapping covers.
 */
package org.apache.polaris.service.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class FeaturesConfiguration$$CMImpl
        implements
            FeaturesConfiguration {

    private Map defaults;

    public Map defaults() {
        return defaults;
    }

    private Map realmOverrides;

    public Map realmOverrides() {
        return realmOverrides;
    }

    private static final Map<String, String> PROPERTIES;

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * Leaves both maps null; only the mapping constructor fills them.
     */
    public FeaturesConfiguration$$CMImpl() {
    }

    public FeaturesConfiguration$$CMImpl(final io.smallrye.config.ConfigMappingContext mappingContext) {
        StringBuilder nameBuilder = mappingContext.getNameBuilder();
        // Saved so that each member name can be appended and then cut off again, leaving the
        // builder as it was found; for example, prefix a.b becomes a.b.defaults and is then reset
        // to a.b.
        int nameLength = nameBuilder.length();
        Function getRootName = mappingContext.propertyName();
        try {
            if (nameBuilder.length() != 0)
                nameBuilder.append('.');
            nameBuilder.append(getRootName.apply("defaults"));
            defaults = ConfigMappingContext.ObjectCreator.values(mappingContext,
                    nameBuilder.toString(), String.class, null, String.class, null, null,
                    null);
        } catch (java.lang.RuntimeException ex) {
            // The failure is reported to the context instead of thrown, so realmOverrides is still
            // read and defaults stays null; the reset below runs either way.
            mappingContext.reportProblem(ex);
        }
        nameBuilder.setLength(nameLength);
        try {
            if (nameBuilder.length() != 0)
                nameBuilder.append('.');
            nameBuilder.append(getRootName.apply("realmOverrides"));
            // Keys are the segment after realm-overrides, as the pattern in PROPERTIES shows, and
            // each value is a RealmOverrides group created lazily.
            realmOverrides = (Map) mappingContext.new ObjectCreator(nameBuilder.toString()).map(String.class, null, null, null,(Class) null)
                            .lazyGroup(FeaturesConfiguration.RealmOverrides.class).get();
        } catch (java.lang.RuntimeException ex) {
            mappingContext.reportProblem(ex);
        }
        nameBuilder.setLength(nameLength);
    }

    static {
        PROPERTIES = new HashMap<>(3);
        PROPERTIES.put("realm-overrides.*.overrides.*", null);
        PROPERTIES.put("defaults.*", null);
    }

    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        FeaturesConfiguration$$CMImpl that = (FeaturesConfiguration$$CMImpl) o;
        return Objects.equals(defaults(), that.defaults())
                && Objects.equals(realmOverrides(), that.realmOverrides());
    }

    public int hashCode() {
        return Objects.hash(defaults, realmOverrides);
    }

}

/*
 * Maps reserved-property settings from SmallRye Config into a set named allowlist and a list named
 * prefixes. The mapping constructor appends each member's name to the context's shared name
 * builder, reads the values, and cuts the builder back to its saved length before the next member.
 */
package org.apache.polaris.service.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;

public class ReservedProperties$$CMImpl implements ReservedProperties {

    /**
     * Read as a Set, so repeated entries collapse into one.
     */
    private Set allowlist;

    public Set allowlist() {
        return allowlist;
    }

    /**
     * Read as a List, which keeps the configured order.
     */
    private List prefixes;

    public List prefixes() {
        return prefixes;
    }

    private static final Map<String, String> PROPERTIES;

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public ReservedProperties$$CMImpl() {
    }

    public ReservedProperties$$CMImpl(final io.smallrye.config.ConfigMappingContext mappingContext) {
        StringBuilder nameBuilder = mappingContext.getNameBuilder();
        int nameLength = nameBuilder.length();
        Function getRootName = mappingContext.propertyName();
        try {
            if (nameBuilder.length() != 0)
                nameBuilder.append('.');
            nameBuilder.append(getRootName.apply("allowlist"));
            allowlist = ConfigMappingContext.ObjectCreator.values(mappingContext,
                    nameBuilder.toString(), String.class, null, Set.class);
        } catch (java.lang.RuntimeException ex) {
            // Reported rather than thrown, so prefixes is still read when allowlist fails, and
            // allowlist stays null.
            mappingContext.reportProblem(ex);
        }
        nameBuilder.setLength(nameLength);
        try {
            if (nameBuilder.length() != 0)
                nameBuilder.append('.');
            nameBuilder.append(getRootName.apply("prefixes"));
            prefixes = ConfigMappingContext.ObjectCreator.values(mappingContext,
                    nameBuilder.toString(), String.class, null, List.class);
        } catch (java.lang.RuntimeException ex) {
            mappingContext.reportProblem(ex);
        }
        nameBuilder.setLength(nameLength);
    }

    static {
        // Each member is listed both as a single property and in indexed form, so this mapping
        // covers either way of writing it.
        PROPERTIES = new HashMap<>(6);
        PROPERTIES.put("allowlist", null);
        PROPERTIES.put("allowlist[*]", null);
        PROPERTIES.put("prefixes", null);
        PROPERTIES.put("prefixes[*]", null);
    }

    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ReservedProperties$$CMImpl that = (ReservedProperties$$CMImpl) o;
        return Objects.equals(allowlist(), that.allowlist())
                && Objects.equals(prefixes(), that.prefixes());
    }

    /**
     * Equality and hash use both collections; the no-argument constructor leaves both null, which
     * Objects.equals and Objects.hash accept.
     */
    public int hashCode() {
        return Objects.hash(allowlist, prefixes);
    }

}

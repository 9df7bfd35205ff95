/*
 * Pairs a target type with its path; what the path means depends on the type.
 */
package org.apache.polaris.service.types;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;

/**
 * What a policy is attached to: the catalog (no path), a namespace (its levels) or a table of any
 * kind (its namespace's levels, then its name).
 */
public record PolicyAttachmentTarget(@JsonProperty("type") Type type, @JsonProperty("path") List<String> path) {

    /**
     * Jackson maps these by constant name, so the JSON carries values such as "TABLE_LIKE".
     */
    public enum Type {
        CATALOG,
        NAMESPACE,
        TABLE_LIKE
    }
}

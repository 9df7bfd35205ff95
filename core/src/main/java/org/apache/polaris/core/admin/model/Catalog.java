/*
 * Catalog body. A non-null type and a name of 1 to 256 characters are required. The storage and
 * connection configs are optional, but when present @Valid checks their own constraints too. The
 * timestamps and entityVersion are boxed, so they stay null when absent and NON_NULL leaves them
 * out.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;
import java.util.Map;

/**
 * A catalog: INTERNAL when this server manages its tables, EXTERNAL when they are managed
 * elsewhere. Its properties must hold {@code default-base-location} for an internal catalog.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public record Catalog(
        @JsonProperty("type") @NotNull Type type,
        @JsonProperty("name") @NotNull @Size(min = 1, max = 256) String name,
        @JsonProperty("properties") Map<String, String> properties,
        @JsonProperty("storageConfigInfo") @Valid StorageConfigInfo storageConfigInfo,
        @JsonProperty("connectionConfigInfo") @Valid ConnectionConfigInfo connectionConfigInfo,
        @JsonProperty("createTimestamp") Long createTimestamp,
        @JsonProperty("lastUpdateTimestamp") Long lastUpdateTimestamp,
        @JsonProperty("entityVersion") Integer entityVersion) {

    /**
     * Jackson writes the constant name, "INTERNAL" or "EXTERNAL", as the catalog's type value.
     */
    public enum Type {
        INTERNAL,
        EXTERNAL
    }
}

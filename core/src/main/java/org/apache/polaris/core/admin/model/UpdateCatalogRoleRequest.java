package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import jakarta.validation.constraints.NotNull;
import java.util.Map;

/** New properties, applied only while the entity still has the given version. */
public record UpdateCatalogRoleRequest(
        @JsonProperty("currentEntityVersion") @NotNull Integer currentEntityVersion,
        @JsonProperty("properties") @NotNull Map<String, String> properties) {}

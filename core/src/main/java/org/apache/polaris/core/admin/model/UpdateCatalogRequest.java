package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;
import java.util.Map;

/** New properties and storage settings, applied only while the catalog still has the given version. */
public record UpdateCatalogRequest(
        @JsonProperty("currentEntityVersion") @NotNull Integer currentEntityVersion,
        @JsonProperty("properties") Map<String, String> properties,
        @JsonProperty("storageConfigInfo") @Valid StorageConfigInfo storageConfigInfo) {}

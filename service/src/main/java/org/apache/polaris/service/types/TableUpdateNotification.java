package org.apache.polaris.service.types;

import com.fasterxml.jackson.annotation.JsonProperty;

/** A table's new state: its metadata file, and when it was written. */
public record TableUpdateNotification(
        @JsonProperty("table-name") String tableName,
        @JsonProperty("timestamp") Long timestamp,
        @JsonProperty("table-uuid") String tableUuid,
        @JsonProperty("metadata-location") String metadataLocation) {}

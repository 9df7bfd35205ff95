package org.apache.polaris.service.types;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.Map;

/** A table of a format other than Iceberg, kept in a namespace of a catalog. */
public record GenericTable(
        @JsonProperty("name") String name,
        @JsonProperty("format") String format,
        @JsonProperty("base-location") String baseLocation,
        @JsonProperty("doc") String doc,
        @JsonProperty("properties") Map<String, String> properties) {}

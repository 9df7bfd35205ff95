package org.apache.polaris.service.types;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;

/**
 * A policy kept in a namespace: its type, named by the caller, a description and JSON content. Its
 * version grows with each update.
 */
public record Policy(
        @JsonProperty("namespace") List<String> namespace,
        @JsonProperty("name") String name,
        @JsonProperty("type") String type,
        @JsonProperty("description") String description,
        @JsonProperty("content") String content,
        @JsonProperty("version") int version) {}

package org.apache.polaris.service.types;

import com.fasterxml.jackson.annotation.JsonProperty;

/** A new policy: its name and type are required; its content, when given, is a JSON document. */
public record CreatePolicyRequest(
        @JsonProperty("name") String name,
        @JsonProperty("type") String type,
        @JsonProperty("description") String description,
        @JsonProperty("content") String content) {}

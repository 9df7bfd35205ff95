package org.apache.polaris.service.types;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * New description and content of a policy; what is absent stays. With the current version given,
 * the update fails when the policy has another.
 */
public record UpdatePolicyRequest(
        @JsonProperty("description") String description,
        @JsonProperty("content") String content,
        @JsonProperty("current-policy-version") Integer currentPolicyVersion) {}

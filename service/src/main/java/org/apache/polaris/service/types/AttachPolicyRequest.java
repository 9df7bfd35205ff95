package org.apache.polaris.service.types;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.Map;

/** Attaches a policy to a target, with parameters of the attachment. */
public record AttachPolicyRequest(
        @JsonProperty("target") PolicyAttachmentTarget target,
        @JsonProperty("parameters") Map<String, String> parameters) {}

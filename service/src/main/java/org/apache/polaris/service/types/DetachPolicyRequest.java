/*
 * Names the target to detach a policy from, in the same form used to attach it.
 */
package org.apache.polaris.service.types;

import com.fasterxml.jackson.annotation.JsonProperty;

public record DetachPolicyRequest(@JsonProperty("target") PolicyAttachmentTarget target) {}

/*
 * Wraps one policy under the JSON key "policy".
 */
package org.apache.polaris.service.types;

import com.fasterxml.jackson.annotation.JsonProperty;

public record LoadPolicyResponse(@JsonProperty("policy") Policy policy) {}

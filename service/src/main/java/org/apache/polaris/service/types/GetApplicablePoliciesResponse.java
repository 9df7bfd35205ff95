package org.apache.polaris.service.types;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;

/**
 * The policies that apply to a target: those attached to its catalog, then to each of its
 * namespaces from the outermost, then to itself.
 */
public record GetApplicablePoliciesResponse(@JsonProperty("applicable-policies") List<Policy> applicablePolicies) {}

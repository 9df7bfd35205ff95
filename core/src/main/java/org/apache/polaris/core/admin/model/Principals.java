/*
 * Wraps a list of principals under "principals".
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;

public record Principals(@JsonProperty("principals") List<Principal> principals) {}

/*
 * Principal role body. The name must be non-null and 1 to 256 characters long. Properties,
 * timestamps and version are optional and left out of the JSON when null.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
public record PrincipalRole(
        @JsonProperty("name") @NotNull @Size(min = 1, max = 256) String name,
        @JsonProperty("properties") Map<String, String> properties,
        @JsonProperty("createTimestamp") Long createTimestamp,
        @JsonProperty("lastUpdateTimestamp") Long lastUpdateTimestamp,
        @JsonProperty("entityVersion") Integer entityVersion) {}

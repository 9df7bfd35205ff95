/*
 * Counterpart of AddGrantRequest: the grant to revoke under "grant", with its fields validated
 * through @Valid.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

public record RevokeGrantRequest(@JsonProperty("grant") @NotNull @Valid GrantResource grant) {}

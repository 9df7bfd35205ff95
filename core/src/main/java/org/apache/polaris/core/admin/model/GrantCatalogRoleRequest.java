/*
 * Names a catalog role under "catalogRole". Without @Valid, only its presence is checked, not the
 * role's own constraints.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import jakarta.validation.constraints.NotNull;

public record GrantCatalogRoleRequest(@JsonProperty("catalogRole") @NotNull CatalogRole catalogRole) {}

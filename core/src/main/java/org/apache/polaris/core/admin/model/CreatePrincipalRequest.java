package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

/** With credential rotation required, the principal must rotate its credentials before anything else. */
public record CreatePrincipalRequest(
        @JsonProperty("principal") @NotNull @Valid Principal principal,
        @JsonProperty("credentialRotationRequired") Boolean credentialRotationRequired) {}

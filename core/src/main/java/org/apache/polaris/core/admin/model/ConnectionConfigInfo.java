package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import jakarta.validation.constraints.NotNull;
import java.util.List;

/**
 * How an external catalog is reached: its connection type, URI, the name of the catalog there, and
 * the credentials to sign in with. Secrets given here are kept by the user secrets manager and are
 * never shown again.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public record ConnectionConfigInfo(
        @JsonProperty("connectionType") @NotNull String connectionType,
        @JsonProperty("uri") @NotNull String uri,
        @JsonProperty("remoteCatalogName") String remoteCatalogName,
        @JsonProperty("authenticationParameters") AuthenticationParameters authenticationParameters) {

    /** OAUTH (client credentials at a token endpoint) or BEARER (a fixed token). */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public record AuthenticationParameters(
            @JsonProperty("authenticationType") @NotNull String authenticationType,
            @JsonProperty("tokenUri") String tokenUri,
            @JsonProperty("clientId") String clientId,
            @JsonProperty("clientSecret") String clientSecret,
            @JsonProperty("scopes") List<String> scopes,
            @JsonProperty("bearerToken") String bearerToken) {}
}

/*
 * Serialised as {"principal": ..., "credentials": {"clientId": ..., "clientSecret": ...}}, pairing
 * a principal with its client id and secret.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/** A principal with its client credentials, shown only when they are made. */
public record PrincipalWithCredentials(
        @JsonProperty("principal") Principal principal,
        @JsonProperty("credentials") Credentials credentials) {

    public record Credentials(
            @JsonProperty("clientId") String clientId, @JsonProperty("clientSecret") String clientSecret) {}
}

/*
 * Maps each token-exchange type to its URN in both directions: getValue and toString give the URN,
 * and fromString finds the constant for a URN.
 */
package org.apache.polaris.service.types;

import java.util.Arrays;

/** The token types of OAuth 2.0 token exchange (RFC 8693), by their URNs. */
public enum TokenType {
    ACCESS_TOKEN("urn:ietf:params:oauth:token-type:access_token"),
    REFRESH_TOKEN("urn:ietf:params:oauth:token-type:refresh_token"),
    ID_TOKEN("urn:ietf:params:oauth:token-type:id_token"),
    SAML1("urn:ietf:params:oauth:token-type:saml1"),
    SAML2("urn:ietf:params:oauth:token-type:saml2"),
    JWT("urn:ietf:params:oauth:token-type:jwt");

    private final String value;

    TokenType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** The token type of a URN, as a request parameter gives it. */
    public static TokenType fromString(String value) {
        // Does a linear scan over the six constants; for example, the jwt URN gives JWT, while an
        // unknown or null value throws IllegalArgumentException.
        return Arrays.stream(values())
                .filter(type -> type.value.equals(value))
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unknown token type: " + value));
    }

    @Override
    public String toString() {
        // Gives the URN rather than the constant name, so logs and string concatenation show the
        // form that fromString reads.
        return value;
    }
}

/*
 * Defines what the token endpoint needs from a realm's token issuer: which grants and token types
 * it serves, issuing from client credentials or from an existing token, and verifying its own
 * tokens.
 */
package org.apache.polaris.service.auth;

import org.apache.polaris.service.types.TokenType;

/** Issues the server's own access tokens for principals, and verifies them. */
public interface TokenBroker {

    /**
     * These are the grant type values as sent in the OAuth token request; the endpoint sends only
     * client_credentials to the credentials path.
     */
    String CLIENT_CREDENTIALS = "client_credentials";
    String TOKEN_EXCHANGE = "urn:ietf:params:oauth:grant-type:token-exchange";

    boolean supportsGrantType(String grantType);

    boolean supportsRequestedTokenType(TokenType tokenType);

    /** A token for the principal with these client credentials, or the reason there is none. */
    TokenResponse generateFromClientSecrets(
            String clientId, String clientSecret, String grantType, String scope, TokenType requestedTokenType);

    /** A new token for the principal of a valid token, or the reason there is none. */
    TokenResponse generateFromToken(
            TokenType subjectTokenType, String subjectToken, String grantType, String scope, TokenType requestedTokenType);

    /**
     * What a token says, when it is one of this broker's and still valid.
     *
     * @throws org.apache.iceberg.exceptions.NotAuthorizedException otherwise
     */
    DecodedToken verify(String token);
}

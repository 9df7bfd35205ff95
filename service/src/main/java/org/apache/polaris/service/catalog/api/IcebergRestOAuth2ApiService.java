/*
 * Declares the token operation that the OAuth2 resource delegates to. It receives the raw
 * Authorization header as authHeader, and the form fields of client-credentials and token-exchange
 * grants as nullable strings and token types.
 */
package org.apache.polaris.service.catalog.api;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.types.TokenType;

/** The OAuth2 token endpoint of the Iceberg REST catalog protocol. */
public interface IcebergRestOAuth2ApiService {
    Response getToken(
            String authHeader,
            String grantType,
            String scope,
            String clientId,
            String clientSecret,
            TokenType requestedTokenType,
            String subjectToken,
            TokenType subjectTokenType,
            String actorToken,
            TokenType actorTokenType,
            RealmContext realmContext,
            SecurityContext securityContext);
}

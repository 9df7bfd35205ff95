/*
 * Serves the OAuth2 token request of the Iceberg REST protocol through the realm's token broker.
 * When the form carries no client id, it first takes client credentials from an HTTP Basic header.
 * It then checks the grant type and the requested token type against the broker and calls the
 * broker's client-credentials path or its token-exchange path. The result is mapped either to a
 * JSON token response or to an OAuth error body.
 */
package org.apache.polaris.service.auth;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import org.apache.iceberg.rest.auth.OAuth2Properties;
import org.apache.iceberg.rest.responses.OAuthTokenResponse;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.catalog.api.IcebergRestOAuth2ApiService;
import org.apache.polaris.service.types.TokenType;

/**
 * The token endpoint: client credentials (in the form, or as HTTP basic credentials) or a valid
 * access token are exchanged for an access token of the realm's token broker.
 */
@RequestScoped
@Identifier("default")
public class DefaultOAuth2ApiService implements IcebergRestOAuth2ApiService {

    private final TokenBroker tokenBroker;
    private final CallContext callContext;

    @Inject
    public DefaultOAuth2ApiService(TokenBroker tokenBroker, CallContext callContext) {
        this.tokenBroker = tokenBroker;
        this.callContext = callContext;
    }

    @Override
    public Response getToken(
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
            SecurityContext securityContext) {
        // The Basic header is used only when the form has no client id, and its scheme is matched
        // case-insensitively, so "basic " also works.
        if (clientId == null && authHeader != null && authHeader.regionMatches(true, 0, "Basic ", 0, 6)) {
            String decoded = new String(Base64.getDecoder().decode(authHeader.substring(6).trim()), StandardCharsets.UTF_8);
            // The value is split at the first colon, so the secret may itself contain colons:
            // "abc:x:y" gives id "abc" and secret "x:y". No colon, or a colon in first position,
            // leaves the credentials unset.
            int colon = decoded.indexOf(':');
            if (colon > 0) {
                clientId = decoded.substring(0, colon);
                clientSecret = decoded.substring(colon + 1);
            }
        }
        // The grant type is checked before the token type, so a request that fails both checks
        // reports unsupported_grant_type.
        if (!tokenBroker.supportsGrantType(grantType)) {
            return error("unsupported_grant_type", "Unsupported grant type: " + grantType);
        }
        if (!tokenBroker.supportsRequestedTokenType(requestedTokenType)) {
            return error("invalid_request", "Unsupported requested token type: " + requestedTokenType);
        }
        // Any supported grant other than client_credentials goes to the token path; with JWTBroker
        // that can only be token exchange.
        TokenResponse token = TokenBroker.CLIENT_CREDENTIALS.equals(grantType)
                ? tokenBroker.generateFromClientSecrets(clientId, clientSecret, grantType, scope, requestedTokenType)
                : tokenBroker.generateFromToken(subjectTokenType, subjectToken, grantType, scope, requestedTokenType);
        if (!token.isValid()) {
            return error(token.error(), token.errorDescription());
        }
        return Response.ok(OAuthTokenResponse.builder()
                        .withToken(token.accessToken())
                        .withTokenType("bearer")
                        .withIssuedTokenType(OAuth2Properties.ACCESS_TOKEN_TYPE)
                        .setExpirationInSeconds((int) token.expiresIn())
                        .build())
                .type(MediaType.APPLICATION_JSON_TYPE)
                .build();
    }

    private static Response error(String error, String description) {
        // invalid_client and unauthorized_client give 401, and every other error code gives 400.
        int status = "invalid_client".equals(error) || "unauthorized_client".equals(error) ? 401 : 400;
        return Response.status(status)
                .entity(Map.of("error", error, "error_description", description))
                .type(MediaType.APPLICATION_JSON_TYPE)
                .build();
    }
}

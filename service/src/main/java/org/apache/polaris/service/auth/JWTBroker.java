/*
 * Issues and verifies the access tokens of one realm as signed JSON web tokens. Both grant paths
 * end in sign once the caller is checked: client credentials against the stored secrets, or a
 * subject token through verify. Each time, the principal entity is reloaded from the metastore, so
 * a principal that no longer exists gets no token. verify checks the signature, issuer, subject,
 * expiry and realm claim, then rebuilds the caller info from the claims.
 */
package org.apache.polaris.service.auth;

import java.security.Key;
import java.util.Set;
import org.apache.iceberg.exceptions.NotAuthorizedException;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.entity.PolarisPrincipalSecrets;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.TransactionalMetaStoreManager;
import org.apache.polaris.service.types.TokenType;
import org.jose4j.jws.JsonWebSignature;
import org.jose4j.jwt.JwtClaims;
import org.jose4j.jwt.MalformedClaimException;
import org.jose4j.jwt.consumer.InvalidJwtException;
import org.jose4j.jwt.consumer.JwtConsumer;
import org.jose4j.jwt.consumer.JwtConsumerBuilder;
import org.jose4j.lang.JoseException;

/**
 * Issues signed JSON web tokens for one realm: the subject is the principal's id, with its name,
 * client id, scope and realm as claims. A token is valid in its realm only.
 */
public class JWTBroker implements TokenBroker {

    /**
     * Written into every token and required by verify, so tokens from any other issuer are
     * refused.
     */
    static final String ISSUER = "catalog-server";
    /**
     * These claim names are shared by sign and verify; changing one breaks the reading or
     * verification of tokens already issued.
     */
    static final String CLAIM_PRINCIPAL_NAME = "principal_name";
    static final String CLAIM_CLIENT_ID = "client_id";
    static final String CLAIM_SCOPE = "scope";
    static final String CLAIM_REALM = "realm";

    private final PolarisMetaStoreManager metaStoreManager;
    private final String realm;
    /**
     * The token lifetime in seconds, used both for the expiry claim and for the expires-in of the
     * response.
     */
    private final int maxTokenGenerationSeconds;
    private final String algorithm;
    /**
     * For RS256 the private key signs and the public key verifies; for HS256 the symmetric factory
     * passes the same key twice.
     */
    private final Key signingKey;
    private final Key verificationKey;

    /** A broker signing with the algorithm (a JWS name such as RS256) and keys given. */
    public JWTBroker(
            PolarisMetaStoreManager metaStoreManager,
            String realm,
            int maxTokenGenerationSeconds,
            String algorithm,
            Key signingKey,
            Key verificationKey) {
        this.metaStoreManager = metaStoreManager;
        this.realm = realm;
        this.maxTokenGenerationSeconds = maxTokenGenerationSeconds;
        this.algorithm = algorithm;
        this.signingKey = signingKey;
        this.verificationKey = verificationKey;
    }

    @Override
    public boolean supportsGrantType(String grantType) {
        return CLIENT_CREDENTIALS.equals(grantType) || TOKEN_EXCHANGE.equals(grantType);
    }

    @Override
    public boolean supportsRequestedTokenType(TokenType tokenType) {
        // A request that names no token type is accepted as asking for an access token.
        return tokenType == null || tokenType == TokenType.ACCESS_TOKEN;
    }

    @Override
    public TokenResponse generateFromClientSecrets(
            String clientId, String clientSecret, String grantType, String scope, TokenType requestedTokenType) {
        if (clientId == null || clientSecret == null) {
            return TokenResponse.error("invalid_client", "The client id and secret are required");
        }
        PolarisPrincipalSecrets secrets = metaStoreManager.loadPrincipalSecrets(clientId);
        // An unknown client, a wrong secret and a missing principal all give the same
        // invalid_client text, so the reply does not show which check failed.
        if (secrets == null || !secrets.matchesSecret(clientSecret)) {
            return TokenResponse.error("invalid_client", "The client credentials are not valid");
        }
        PolarisBaseEntity principal =
                metaStoreManager.loadEntity(TransactionalMetaStoreManager.ROOT_ENTITY_ID, secrets.getPrincipalId());
        if (principal == null || principal.getType() != PolarisEntityType.PRINCIPAL) {
            return TokenResponse.error("invalid_client", "The client credentials are not valid");
        }
        return TokenResponse.of(sign(principal, clientId, scope), maxTokenGenerationSeconds);
    }

    @Override
    public TokenResponse generateFromToken(
            TokenType subjectTokenType, String subjectToken, String grantType, String scope, TokenType requestedTokenType) {
        // Only an access token can be exchanged; any other subject token type, or a missing token,
        // is invalid_request.
        if (subjectTokenType != TokenType.ACCESS_TOKEN || subjectToken == null) {
            return TokenResponse.error("invalid_request", "An access token is required as subject token");
        }
        DecodedToken decoded;
        try {
            decoded = verify(subjectToken);
        } catch (NotAuthorizedException e) {
            // A token that fails verification, including one from another realm, is reported as
            // invalid_client with the verifier's message.
            return TokenResponse.error("invalid_client", e.getMessage());
        }
        PolarisBaseEntity principal =
                metaStoreManager.loadEntity(TransactionalMetaStoreManager.ROOT_ENTITY_ID, decoded.getPrincipalId());
        if (principal == null || principal.getType() != PolarisEntityType.PRINCIPAL) {
            return TokenResponse.error("invalid_client", "The principal of the subject token does not exist");
        }
        // Without a new scope, the exchanged token keeps the subject token's scope; it always
        // keeps the subject token's client id.
        String newScope = scope != null ? scope : decoded.getScope();
        return TokenResponse.of(sign(principal, decoded.getClientId(), newScope), maxTokenGenerationSeconds);
    }

    private String sign(PolarisBaseEntity principal, String clientId, String scope) {
        JwtClaims claims = new JwtClaims();
        claims.setIssuer(ISSUER);
        // The subject is the principal id as a decimal string, which verify parses back with
        // Long.parseLong.
        claims.setSubject(Long.toString(principal.getId()));
        claims.setClaim(CLAIM_PRINCIPAL_NAME, principal.getName());
        claims.setClaim(CLAIM_CLIENT_ID, clientId);
        // A null scope is stored as PRINCIPAL_ROLE:ALL, which parses to all of the principal's
        // roles.
        claims.setClaim(CLAIM_SCOPE, scope == null ? PrincipalRoleScopes.ALL : scope);
        claims.setClaim(CLAIM_REALM, realm);
        claims.setIssuedAtToNow();
        // Float division keeps sub-minute parts: 3600 seconds gives 60.0 minutes and 90 gives 1.5,
        // where integer division would give 1.
        claims.setExpirationTimeMinutesInTheFuture(maxTokenGenerationSeconds / 60f);
        claims.setGeneratedJwtId();
        JsonWebSignature jws = new JsonWebSignature();
        jws.setPayload(claims.toJson());
        jws.setKey(signingKey);
        jws.setAlgorithmHeaderValue(algorithm);
        try {
            return jws.getCompactSerialization();
        } catch (JoseException e) {
            // A signing failure, such as a key unfit for the algorithm, escapes as an unchecked
            // exception rather than as an OAuth error.
            throw new IllegalStateException("Unable to sign a token", e);
        }
    }

    @Override
    public DecodedToken verify(String token) {
        // The consumer checks the signature with the verification key, requires an expiry and a
        // subject, and requires this broker's issuer; the expiry is checked against the current
        // time.
        JwtConsumer consumer = new JwtConsumerBuilder()
                .setRequireExpirationTime()
                .setRequireSubject()
                .setExpectedIssuer(ISSUER)
                .setVerificationKey(verificationKey)
                .build();
        try {
            JwtClaims claims = consumer.processToClaims(token);
            // A missing realm claim reads as null and fails this check just like a foreign realm.
            // This exception is not one of the caught types, so it propagates unchanged.
            if (!realm.equals(claims.getStringClaimValue(CLAIM_REALM))) {
                throw new NotAuthorizedException("The token is not valid in this realm");
            }
            long principalId = Long.parseLong(claims.getSubject());
            String principalName = claims.getStringClaimValue(CLAIM_PRINCIPAL_NAME);
            String clientId = claims.getStringClaimValue(CLAIM_CLIENT_ID);
            String scope = claims.getStringClaimValue(CLAIM_SCOPE);
            // The role names are derived here once, from the scope claim; an absent scope yields
            // an empty set, which means all roles.
            Set<String> roles = PrincipalRoleScopes.parse(scope);
            return new DecodedToken() {
                @Override
                public Long getPrincipalId() {
                    return principalId;
                }

                @Override
                public String getPrincipalName() {
                    return principalName;
                }

                @Override
                public Set<String> getPrincipalRoles() {
                    return roles;
                }

                @Override
                public String getClientId() {
                    return clientId;
                }

                @Override
                public String getScope() {
                    return scope;
                }
            };
        } catch (InvalidJwtException | MalformedClaimException | NumberFormatException e) {
            // A bad signature, an expired or malformed token, or a non-numeric subject all become
            // the same authorization failure.
            throw new NotAuthorizedException(e, "Failed to verify the token");
        }
    }
}

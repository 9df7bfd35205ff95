/*
 * Checks how tokens are accepted per realm when OIDC tokens come from a key pair that the test
 * makes itself. start sets up two realms and gives the server the public key and issuer, and token
 * then signs JWTs with the matching private key, so each test can mint valid tokens or ones that
 * should fail. listPrincipals makes one management call with a given token, and its status shows
 * whether the token was accepted and whether it carried enough roles. The last test starts a
 * second server of its own with a different role mapping.
 */
package org.apache.polaris.service.it;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import org.jose4j.jws.AlgorithmIdentifiers;
import org.jose4j.jws.JsonWebSignature;
import org.jose4j.jwt.JwtClaims;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A server whose realm POLARIS takes internal and OIDC tokens and whose realm EXT takes OIDC
 * tokens only, signed by the test's own key; the principal's name is the claim
 * {@code catalog/principal}, and groups {@code idp_<role>} name principal roles.
 */
class OidcAuthenticationIT {

    static final String M = ManagementApiIT.M;
    static final String ISSUER = "https://issuer.test";

    static KeyPair issuerKey;
    static TestServer server;

    @BeforeAll
    static void start() throws Exception {
        issuerKey = newKey();
        Map<String, String> config = new HashMap<>(TestServer.DEFAULT_CONFIG);
        config.put("polaris.realm-context.realms", "POLARIS,EXT");
        // Gives EXT a root principal with fixed internal credentials, so a test can show that an
        // internal token is refused there.
        config.put("polaris.persistence.bootstrap-credentials.EXT", "root,s3cr3t");
        config.put("polaris.authentication.type", "mixed");
        config.put("polaris.authentication.EXT.type", "external");
        config.put("polaris.oidc.principal-mapper.name-claim-path", "catalog/principal");
        // A group such as "idp_service_admin" becomes "PRINCIPAL_ROLE:service_admin"; groups
        // without the prefix map to nothing.
        config.put("polaris.oidc.principal-roles-mapper.mappings[0].regex", "idp_(.*)");
        config.put("polaris.oidc.principal-roles-mapper.mappings[0].replacement", "PRINCIPAL_ROLE:$1");
        config.put("quarkus.oidc.tenant-enabled", "true");
        // The server verifies signatures with the public half of the key that token signs with.
        config.put("quarkus.oidc.public-key", Base64.getEncoder().encodeToString(issuerKey.getPublic().getEncoded()));
        config.put("quarkus.oidc.token.issuer", ISSUER);
        server = TestServer.start(config);
    }

    @AfterAll
    static void stop() {
        server.close();
    }

    static KeyPair newKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        return generator.generateKeyPair();
    }

    /**
     * Builds and signs a JWT that expires in ten minutes; the principal's name goes into the
     * nested claim catalog.principal, the subject holds a different value, and groups lists the
     * raw group names given.
     */
    static String token(PrivateKey key, String issuer, String principal, String... groups) throws Exception {
        JwtClaims claims = new JwtClaims();
        claims.setIssuer(issuer);
        claims.setSubject("user-" + principal);
        claims.setIssuedAtToNow();
        claims.setExpirationTimeMinutesInTheFuture(10);
        claims.setClaim("catalog", Map.of("principal", principal));
        claims.setStringListClaim("groups", groups);
        JsonWebSignature jws = new JsonWebSignature();
        jws.setPayload(claims.toJson());
        jws.setKey(key);
        // RS256 signing matches the RSA key from newKey.
        jws.setAlgorithmHeaderValue(AlgorithmIdentifiers.RSA_USING_SHA256);
        return jws.getCompactSerialization();
    }

    static int listPrincipals(String realm, String token) throws Exception {
        return new Http(server, realm, token).get(M + "/principals").status();
    }

    @Test
    void aRealmWithExternalAuthenticationTakesTheCallerFromTheOidcTokensClaimsOnly() throws Exception {
        assertEquals(200, listPrincipals("EXT", token(issuerKey.getPrivate(), ISSUER, "root", "idp_service_admin")));
        // A token issued by the server's own login for EXT's root is still refused, because EXT
        // takes external tokens only.
        assertEquals(401, listPrincipals("EXT", Http.as(server, "EXT", "root", "s3cr3t").token()));
    }

    @Test
    void aRealmWithMixedAuthenticationTakesInternalAndOidcTokens() throws Exception {
        assertEquals(200, listPrincipals("POLARIS", Http.as(server, "POLARIS", "root", "s3cr3t").token()));
        assertEquals(200, listPrincipals("POLARIS", token(issuerKey.getPrivate(), ISSUER, "root", "idp_service_admin")));
    }

    @Test
    void tokensOfUnknownPrincipalsOtherIssuersOrOtherKeysAreRefused() throws Exception {
        // The token is valid, but no principal by that name exists in EXT, so it is refused.
        assertEquals(401, listPrincipals("EXT", token(issuerKey.getPrivate(), ISSUER, "nobody", "idp_service_admin")));
        assertEquals(401, listPrincipals("EXT", token(issuerKey.getPrivate(), "https://other.test", "root", "idp_service_admin")));
        // A freshly generated key has the right issuer and claims, but its signature doesn't match
        // the configured public key.
        assertEquals(401, listPrincipals("EXT", token(newKey().getPrivate(), ISSUER, "root", "idp_service_admin")));
    }

    @Test
    void onlyThePrincipalRolesThatTheMappingYieldsAreActive() throws Exception {
        Http root = new Http(server, "EXT", token(issuerKey.getPrivate(), ISSUER, "root", "idp_service_admin"));
        String idle = ManagementApiIT.unique("idle");
        root.post(M + "/principal-roles", Map.of("principalRole", Map.of("name", idle)));
        // idle is assigned to root, so only the mapping decides whether the role is active.
        assertEquals(201, root.put(M + "/principals/root/principal-roles", Map.of("principalRole", Map.of("name", idle))).status());

        // "service_admin" without the prefix doesn't match the regex, so only idle is active and
        // listing principals is forbidden.
        assertEquals(403, listPrincipals("EXT", token(issuerKey.getPrivate(), ISSUER, "root", "idp_" + idle, "service_admin")));
        assertEquals(200, listPrincipals("EXT", token(issuerKey.getPrivate(), ISSUER, "root", "idp_" + idle, "idp_service_admin")));
    }

    @Test
    void aMappingWhoseRegexCapturesTheWholeRoleMapsItOnce() throws Exception {
        Map<String, String> config = new HashMap<>(TestServer.DEFAULT_CONFIG);
        config.put("polaris.authentication.type", "external");
        config.put("polaris.oidc.principal-mapper.name-claim-path", "catalog/principal");
        // A regex that captures the whole group maps "service_admin" straight to
        // PRINCIPAL_ROLE:service_admin, and the 200 below shows that the role takes effect.
        config.put("polaris.oidc.principal-roles-mapper.mappings[0].regex", "(.*)");
        config.put("polaris.oidc.principal-roles-mapper.mappings[0].replacement", "PRINCIPAL_ROLE:$1");
        config.put("quarkus.oidc.tenant-enabled", "true");
        config.put("quarkus.oidc.public-key", Base64.getEncoder().encodeToString(issuerKey.getPublic().getEncoded()));
        config.put("quarkus.oidc.token.issuer", ISSUER);
        // try-with-resources shuts this extra server down even when the assertion fails.
        try (TestServer catchAll = TestServer.start(config)) {
            String token = token(issuerKey.getPrivate(), ISSUER, "root", "service_admin");
            assertEquals(200, new Http(catchAll, "POLARIS", token).get(M + "/principals").status());
        }
    }
}

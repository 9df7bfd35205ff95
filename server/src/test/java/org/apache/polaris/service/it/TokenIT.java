/*
 * Exercises the token endpoint and bearer authentication of the test servers through the Http
 * helper: a client-credentials token works, while a wrong secret, an unknown client, another realm
 * and an unsupported grant are refused, a token can be exchanged for a new one, and a server
 * started with a symmetric-key broker issues tokens that expire. Only the last test starts its own
 * server; the rest share one.
 */
package org.apache.polaris.service.it;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

class TokenIT {

    @Test
    void clientCredentialsGiveATokenThatAuthenticatesCalls() throws Exception {
        Http root = Http.root();
        // A 200 from the principals listing shows the root token is accepted for a management
        // call.
        assertEquals(200, root.get("/api/management/v1/principals").status());
    }

    @Test
    void wrongCredentialsAndUnsupportedGrantsAreRefused() throws Exception {
        TestServer server = TestServer.shared();
        Http.Reply wrongSecret = Http.tokenRequest(server, "POLARIS", Map.of(
                "grant_type", "client_credentials", "client_id", "root", "client_secret", "wrong"));
        assertEquals(401, wrongSecret.status());
        assertEquals("invalid_client", wrongSecret.body().get("error").asText());
        Http.Reply unknownClient = Http.tokenRequest(server, "POLARIS", Map.of(
                "grant_type", "client_credentials", "client_id", "nobody", "client_secret", "s3cr3t"));
        assertEquals(401, unknownClient.status());
        // Root's bootstrap credentials are configured only for the POLARIS realm in
        // DEFAULT_CONFIG, so the same pair is refused in OTHER.
        Http.Reply otherRealm = Http.tokenRequest(server, "OTHER", Map.of(
                "grant_type", "client_credentials", "client_id", "root", "client_secret", "s3cr3t"));
        assertEquals(401, otherRealm.status());
        // The password grant is refused with 400 as an unsupported grant type rather than with 401
        // as bad credentials.
        Http.Reply password = Http.tokenRequest(server, "POLARIS", Map.of(
                "grant_type", "password", "client_id", "root", "client_secret", "s3cr3t"));
        assertEquals(400, password.status());
        assertEquals("unsupported_grant_type", password.body().get("error").asText());
    }

    @Test
    void callsWithoutAValidTokenOfTheRealmAreUnauthenticated() throws Exception {
        TestServer server = TestServer.shared();
        String path = "/api/management/v1/principals";
        // No token and a malformed one are both refused with 401.
        assertEquals(401, new Http(server, "POLARIS", null).get(path).status());
        assertEquals(401, new Http(server, "POLARIS", "not.a.token").get(path).status());
        String rootToken = Http.root().token();
        // Replacing the last four characters of a valid token alters it while keeping its shape,
        // and the altered token must still be rejected.
        assertEquals(401, new Http(server, "POLARIS", rootToken.substring(0, rootToken.length() - 4) + "AAAA")
                .get(path).status());
        // A token valid in POLARIS is refused when presented to the OTHER realm.
        assertEquals(401, new Http(server, "OTHER", rootToken).get(path).status());
    }

    @Test
    void aTokenIsExchangedForANewOne() throws Exception {
        TestServer server = TestServer.shared();
        // The root token is sent as the subject token of a token-exchange grant; the returned
        // access token must authenticate calls on its own.
        Http.Reply exchanged = Http.tokenRequest(server, "POLARIS", Map.of(
                "grant_type", "urn:ietf:params:oauth:grant-type:token-exchange",
                "subject_token", Http.root().token(),
                "subject_token_type", "urn:ietf:params:oauth:token-type:access_token"));
        assertEquals(200, exchanged.status());
        Http renewed = new Http(server, "POLARIS", exchanged.body().get("access_token").asText());
        assertEquals(200, renewed.get("/api/management/v1/principals").status());
    }

    @Test
    void aSymmetricKeyBrokerIssuesTokensThatExpire() throws Exception {
        Map<String, String> config = new HashMap<>(TestServer.DEFAULT_CONFIG);
        config.put("polaris.authentication.token-broker.type", "symmetric-key");
        config.put("polaris.authentication.token-broker.symmetric-key.secret", "a-secret-of-at-least-thirty-two-bytes");
        // PT5S is an ISO-8601 duration of five seconds, the limit the expiry check below relies
        // on.
        config.put("polaris.authentication.token-broker.max-token-generation", "PT5S");
        // A private server with these settings; try-with-resources stops it even when an assertion
        // fails.
        try (TestServer server = TestServer.start(config)) {
            Http root = Http.as(server, "POLARIS", "root", "s3cr3t");
            assertEquals(200, root.get("/api/management/v1/principals").status());
            // Six seconds outlasts the five-second limit, so the same client's token is expected
            // to be refused afterwards.
            Thread.sleep(6000);
            assertEquals(401, root.get("/api/management/v1/principals").status());
        }
    }
}

/*
 * Checks how the realm is chosen from the Polaris-Realm header and what happens at start-up, using
 * the shared server and short-lived servers with changed settings. get always calls the catalog
 * config endpoint, and refusedForRealm tells a realm refusal apart from other answers such as 401.
 */
package org.apache.polaris.service.it;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

class RealmContextIT {

    private static HttpResponse<String> get(URI uri, String realm) throws Exception {
        // Resolving an absolute path replaces any path in the base URI, so every call reaches the
        // config endpoint.
        HttpRequest.Builder request = HttpRequest.newBuilder(uri.resolve("/api/catalog/v1/config"));
        if (realm != null) {
            request.header("Polaris-Realm", realm);
        }
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static boolean refusedForRealm(HttpResponse<String> response) {
        // A realm refusal is a 404 whose body names MissingOrInvalidRealm; an auth failure doesn't
        // count.
        return response.statusCode() == 404 && response.body().contains("MissingOrInvalidRealm");
    }

    @Test
    void configuredRealmsAreBootstrappedAtStartWithConfiguredOrPrintedCredentials() throws Exception {
        String output = TestServer.shared().output();
        assertTrue(output.contains("realm: OTHER root principal credentials: "), output);
        // Only OTHER's root credentials are printed in the output; POLARIS's never are.
        assertFalse(output.contains("realm: POLARIS root principal credentials: "), output);
    }

    @Test
    void theRealmComesFromTheHeaderAndAnUnknownRealmIsRefused() throws Exception {
        URI uri = TestServer.shared().baseUri();
        assertFalse(refusedForRealm(get(uri, "OTHER")));
        // With the header optional, a request without it isn't refused for its realm.
        assertFalse(refusedForRealm(get(uri, null)));
        assertTrue(refusedForRealm(get(uri, "UNKNOWN")));
    }

    @Test
    void aRequiredHeaderMustBeThere() throws Exception {
        Map<String, String> config = new HashMap<>(TestServer.DEFAULT_CONFIG);
        config.put("polaris.realm-context.require-header", "true");
        try (TestServer server = TestServer.start(config)) {
            assertTrue(refusedForRealm(get(server.baseUri(), null)));
            assertFalse(refusedForRealm(get(server.baseUri(), "POLARIS")));
        }
    }

    @Test
    void aSevereReadinessIssueStopsTheStartUnlessIgnored() {
        Map<String, String> config = new HashMap<>(TestServer.DEFAULT_CONFIG);
        // Dropping this setting lets the severe readiness issue stop the start.
        config.remove("polaris.readiness.ignore-severe-issues");
        IllegalStateException failure = assertThrows(IllegalStateException.class, () -> TestServer.start(config));
        // The failure message names the storage-type setting as the severe issue.
        assertTrue(failure.getMessage().contains("SUPPORTED_CATALOG_STORAGE_TYPES"), failure.getMessage());
        assertEquals(true, failure.getMessage().contains("Severe production readiness issues found"));
    }
}

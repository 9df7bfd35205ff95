/*
 * Starts or reuses the shared test server and checks that its management port answers the health
 * endpoint with HTTP 200 and an UP status.
 */
package org.apache.polaris.service.it;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.junit.jupiter.api.Test;

class ServerStartIT {

    @Test
    void healthIsUpOnTheManagementPort() throws Exception {
        TestServer server = TestServer.shared();
        HttpResponse<String> response = HttpClient.newHttpClient().send(
                HttpRequest.newBuilder(server.managementUri().resolve("/q/health")).build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals(200, response.statusCode());
        // Spaces are stripped so the check holds whether the JSON is printed compact or spaced;
        // the raw body is the failure message.
        assertTrue(response.body().replace(" ", "").contains("\"status\":\"UP\""), response.body());
    }
}

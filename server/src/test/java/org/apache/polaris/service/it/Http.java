/*
 * Sends JSON requests to a test server, each carrying the realm header and a bearer token when one
 * is present. as obtains the token by posting a form to the OAuth endpoint through tokenRequest.
 * call builds every other request, and send turns the response into a Reply holding the status and
 * the parsed JSON tree. An instance holds only a server, a realm and a token, and one static
 * HttpClient serves all instances.
 */
package org.apache.polaris.service.it;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.stream.Collectors;

/** Calls a test server's HTTP API with JSON bodies, as a given realm and caller. */
public final class Http {

    /**
     * Public so that tests can build JSON bodies the same way call serializes them.
     */
    public static final ObjectMapper MAPPER = new ObjectMapper();
    private static final HttpClient CLIENT = HttpClient.newHttpClient();

    private final TestServer server;
    private final String realm;
    /**
     * The token may be null. call then sends no Authorization header.
     */
    private final String token;

    public Http(TestServer server, String realm, String token) {
        this.server = server;
        this.realm = realm;
        this.token = token;
    }

    /** A caller with a token for the client credentials, in the realm. */
    public static Http as(TestServer server, String realm, String clientId, String clientSecret) throws Exception {
        Reply reply = tokenRequest(server, realm, Map.of(
                "grant_type", "client_credentials",
                "client_id", clientId,
                "client_secret", clientSecret,
                "scope", "PRINCIPAL_ROLE:ALL"));
        // Any status other than 200 fails at once, with the reply in the message, instead of
        // yielding a caller with no token.
        if (reply.status() != 200) {
            throw new IllegalStateException("No token: " + reply);
        }
        return new Http(server, realm, reply.body().get("access_token").asText());
    }

    /** The root principal of the shared server's realm POLARIS. */
    public static Http root() throws Exception {
        return as(TestServer.shared(), "POLARIS", "root", "s3cr3t");
    }

    public static Reply tokenRequest(TestServer server, String realm, Map<String, String> form) throws Exception {
        // Values are URL-encoded but keys are not, so keys must already be form-safe. For example,
        // a secret a&b is sent as a%26b.
        String body = form.entrySet().stream()
                .map(e -> e.getKey() + "=" + URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8))
                .collect(Collectors.joining("&"));
        // Resolving an absolute path replaces any path in the base URI, so the token endpoint
        // always sits at the server root.
        HttpRequest request = HttpRequest.newBuilder(server.baseUri().resolve("/api/catalog/v1/oauth/tokens"))
                .header("Polaris-Realm", realm)
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(body))
                .build();
        return send(request);
    }

    public String token() {
        return token;
    }

    public Reply get(String path) throws Exception {
        return call("GET", path, null);
    }

    public Reply post(String path, Object body) throws Exception {
        return call("POST", path, body);
    }

    public Reply put(String path, Object body) throws Exception {
        return call("PUT", path, body);
    }

    public Reply delete(String path) throws Exception {
        return call("DELETE", path, null);
    }

    public Reply call(String method, String path, Object body) throws Exception {
        // A String body is sent as it is, so prebuilt JSON such as a metrics report is not quoted
        // a second time. Any other object is serialized by MAPPER, and null sends no body.
        HttpRequest.Builder request = HttpRequest.newBuilder(server.baseUri().resolve(path))
                .header("Polaris-Realm", realm)
                .header("Content-Type", "application/json")
                .method(method, body == null
                        ? HttpRequest.BodyPublishers.noBody()
                        : HttpRequest.BodyPublishers.ofString(body instanceof String s ? s : MAPPER.writeValueAsString(body)));
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        return send(request.build());
    }

    private static Reply send(HttpRequest request) throws Exception {
        HttpResponse<String> response = CLIENT.send(request, HttpResponse.BodyHandlers.ofString());
        // An empty body, as in a 204 reply, becomes a null body instead of a parse error. Callers
        // must check the status before reading the body.
        JsonNode body = response.body().isEmpty() ? null : MAPPER.readTree(response.body());
        return new Reply(response.statusCode(), body);
    }

    /** A response: its status and JSON body (null when empty). */
    public record Reply(int status, JsonNode body) {}
}

/*
 * Runs its own server, which sends traces to an HTTP collector inside the test and has a
 * one-request-per-second rate limit, then checks rate limiting, log lines, spans, metric tags and
 * the older management paths. start brings the collector up first, because its random port must be
 * written into the server's exporter endpoint. Every request the collector receives is appended as
 * raw bytes to SPANS, and the span test polls those bytes until the expected text appears. stop
 * closes the server before the collector.
 */
package org.apache.polaris.service.it;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Rate limiting per realm, request logging, tracing, metrics and the legacy management routes. */
class ObservabilityIT {

    private static final HttpClient CLIENT = HttpClient.newHttpClient();
    /**
     * Written by the collector's handler thread and read by the test thread, so every access locks
     * on it.
     */
    private static final ByteArrayOutputStream SPANS = new ByteArrayOutputStream();
    private static HttpServer collector;
    private static TestServer server;

    @BeforeAll
    static void start() throws Exception {
        // Port 0 lets the operating system choose a free port; the port is read back below for the
        // exporter endpoint.
        collector = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        collector.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            synchronized (SPANS) {
                SPANS.writeBytes(body);
            }
            // A length of -1 sends the 200 with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        collector.start();
        Map<String, String> config = new HashMap<>(TestServer.DEFAULT_CONFIG);
        config.put("polaris.rate-limiter.filter.type", "default");
        // One request per second lets a quick burst of requests drain a realm's bucket within this
        // class.
        config.put("polaris.rate-limiter.token-bucket.requests-per-second", "1");
        config.put("polaris.rate-limiter.token-bucket.window", "PT10S");
        config.put("polaris.metrics.realm-id-tag.enabled", "true");
        config.put("polaris.metrics.tags.environment", "test");
        config.put("quarkus.otel.sdk.disabled", "false");
        config.put("quarkus.otel.exporter.otlp.traces.protocol", "http/protobuf");
        config.put("quarkus.otel.exporter.otlp.traces.endpoint", "http://localhost:" + collector.getAddress().getPort());
        // A short export delay means spans reach the collector within the polling time of
        // awaitContains.
        config.put("quarkus.otel.bsp.schedule.delay", "PT0.1S");
        server = TestServer.start(config);
    }

    @AfterAll
    static void stop() {
        server.close();
        collector.stop(0);
    }

    private static HttpResponse<String> get(URI uri, String realm, String requestId) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(uri).header("Polaris-Realm", realm);
        if (requestId != null) {
            request.header("Polaris-Request-Id", requestId);
        }
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static HttpResponse<String> config(String realm, String requestId) throws Exception {
        return get(server.baseUri().resolve("/api/catalog/v1/config"), realm, requestId);
    }

    /**
     * Polls up to 50 times, 100 ms apart, so it waits about five seconds before the final
     * assertion, which shows the last text on failure.
     */
    private static void awaitContains(Supplier<String> text, String... parts) throws Exception {
        for (int i = 0; i < 50 && !containsAll(text.get(), parts); i++) {
            Thread.sleep(100);
        }
        assertTrue(containsAll(text.get(), parts), text.get());
    }

    private static boolean containsAll(String text, String... parts) {
        for (String part : parts) {
            if (!text.contains(part)) {
                return false;
            }
        }
        return true;
    }

    @Test
    void aRealmIsRefusedOnceItsBucketRunsDryAndOtherRealmsAreNot() throws Exception {
        // Twenty requests in a row from OTHER must use up its bucket, so at least one of them is
        // refused with 429.
        int refused = 0;
        for (int i = 0; i < 20; i++) {
            refused += config("OTHER", null).statusCode() == 429 ? 1 : 0;
        }
        assertTrue(refused > 0);
        // POLARIS still gets past the limiter and is refused only for lacking credentials, so
        // OTHER's empty bucket hasn't touched POLARIS.
        assertEquals(401, config("POLARIS", null).statusCode());
    }

    @Test
    void theRequestIdAndRealmAreLogged() throws Exception {
        config("POLARIS", "log-request-1");
        // The log line carries the request id and the realm side by side in brackets.
        awaitContains(server::output, "[log-request-1,POLARIS]");
    }

    @Test
    void theRequestIdAndRealmAreOnTheSpan() throws Exception {
        config("POLARIS", "span-request-1");
        awaitContains(() -> {
            synchronized (SPANS) {
                // ISO-8859-1 turns every byte into one character, so the binary protobuf payload
                // decodes without error and its ASCII attribute names and values stay searchable.
                return SPANS.toString(StandardCharsets.ISO_8859_1);
            }
        }, "request_id", "span-request-1", "realm_id", "POLARIS");
    }

    @Test
    void metricsCarryTheCommonTagsAndTheRealm() throws Exception {
        config("POLARIS", null);
        String metrics = get(server.managementUri().resolve("/q/metrics"), "POLARIS", null).body();
        // Only the request counter line is checked, and it must carry the common application and
        // environment tags together with the realm tag.
        assertTrue(metrics.lines().anyMatch(line -> line.startsWith("http_server_requests_seconds_count{")
                && containsAll(line, "application=\"Polaris\"", "environment=\"test\"", "realm_id=\"POLARIS\"")),
                metrics);
    }

    @Test
    void legacyManagementPathsAnswerAsTheCurrentRoutes() throws Exception {
        HttpResponse<String> health = get(server.managementUri().resolve("/healthcheck"), "POLARIS", null);
        assertEquals(200, health.statusCode());
        // The old health path must return the same body as the current one.
        assertEquals(get(server.managementUri().resolve("/q/health"), "POLARIS", null).body(), health.body());
        HttpResponse<String> metrics = get(server.managementUri().resolve("/metrics"), "POLARIS", null);
        assertEquals(200, metrics.statusCode());
        // The old metrics path is shown to be served by the presence of a standard JVM thread
        // gauge.
        assertTrue(metrics.body().contains("jvm_threads_live_threads{"), metrics.body());
    }
}

/*
 * Launches the packaged server jar as a separate JVM on two freshly chosen ports, passing every
 * setting as a system property, and polls the management health endpoint until it answers 200
 * before handing the instance back. shared() starts one such server lazily for the whole test JVM
 * and closes it from a shutdown hook, while start() gives a test a private server that it must
 * close itself. The server's combined output goes to a log file, which output() and
 * printedRootCredentials() read back. runAdminTool runs the neighbouring admin tool jar the same
 * way and waits for it to exit.
 */
package org.apache.polaris.service.it;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The server as it is built ({@code java -jar target/quarkus-app/quarkus-run.jar}), started on
 * free ports with the given settings; it runs until closed or until the tests end.
 */
public final class TestServer implements AutoCloseable {

    /** Settings of the shared server: a known realm and root principal, FILE storage allowed. */
    public static final Map<String, String> DEFAULT_CONFIG = Map.of(
            "polaris.realm-context.realms", "POLARIS,OTHER",
            "polaris.persistence.bootstrap-credentials.POLARIS", "root,s3cr3t",
            "polaris.features.\"SUPPORTED_CATALOG_STORAGE_TYPES\"", "[\"FILE\",\"S3\",\"GCS\",\"AZURE\"]",
            "polaris.features.realm-overrides.\"OTHER\".\"SUPPORTED_CATALOG_STORAGE_TYPES\"", "[\"S3\"]",
            "polaris.readiness.ignore-severe-issues", "true");

    /**
     * Set once under the class lock by shared() and never cleared, so every caller gets the same
     * process.
     */
    private static TestServer shared;

    private final Process process;
    private final Path output;
    private final int port;
    private final int managementPort;

    private TestServer(Process process, Path output, int port, int managementPort) {
        this.process = process;
        this.output = output;
        this.port = port;
        this.managementPort = managementPort;
    }

    /** The server most tests share, with {@link #DEFAULT_CONFIG}. */
    public static synchronized TestServer shared() throws Exception {
        if (shared == null) {
            shared = start(DEFAULT_CONFIG);
            TestServer server = shared;
            // The hook stops the process when the test JVM exits; without it the child JVM would
            // outlive the tests.
            Runtime.getRuntime().addShutdownHook(new Thread(server::close));
        }
        return shared;
    }

    /** Starts a server and waits until its health check answers UP. */
    public static TestServer start(Map<String, String> config) throws Exception {
        int port = freePort();
        int managementPort = freePort();
        // Copied into an insertion-ordered map, since the given map may be immutable, as
        // DEFAULT_CONFIG is; the two port entries go in last and replace any port the caller
        // passed.
        Map<String, String> settings = new LinkedHashMap<>(config);
        settings.put("quarkus.http.port", Integer.toString(port));
        settings.put("quarkus.management.port", Integer.toString(managementPort));
        List<String> command = new ArrayList<>();
        // Uses the same Java installation that runs the tests.
        command.add(Path.of(System.getProperty("java.home"), "bin", "java").toString());
        // Each setting becomes -Dkey=value before -jar, so the server reads it as a system
        // property; e.g. quarkus.http.port with port P gives -Dquarkus.http.port=P.
        settings.forEach((key, value) -> command.add("-D" + key + "=" + value));
        command.add("-jar");
        command.add(Path.of("target", "quarkus-app", "quarkus-run.jar").toAbsolutePath().toString());
        // Each server gets its own working directory named by its HTTP port, so successive servers
        // keep separate logs.
        Path workDir = Files.createDirectories(Path.of("target", "servers", "server-" + port));
        Path output = workDir.resolve("output.log");
        // Standard error is merged into standard output and both are written to output.log, which
        // is the file output() reads.
        Process process = new ProcessBuilder(command)
                .directory(workDir.toFile())
                .redirectErrorStream(true)
                .redirectOutput(output.toFile())
                .start();
        TestServer server = new TestServer(process, output, port, managementPort);
        // The constructor only records the process; start returns only once the health check has
        // passed, and throws otherwise.
        server.awaitHealthy();
        return server;
    }

    /**
     * Runs the admin tool that the module beside this one builds, with the settings as system
     * properties, and gives its exit code.
     */
    public static int runAdminTool(Map<String, String> settings, String... args) throws Exception {
        List<String> command = new ArrayList<>();
        command.add(Path.of(System.getProperty("java.home"), "bin", "java").toString());
        settings.forEach((key, value) -> command.add("-D" + key + "=" + value));
        command.add("-jar");
        // Resolved against the working directory's parent, so the tests must run from this
        // module's directory with the admin tool built beside it.
        command.add(Path.of("..", "admin-tool", "target", "quarkus-app", "quarkus-run.jar").toAbsolutePath().toString());
        command.addAll(List.of(args));
        // inheritIO sends the tool's output to the test console rather than to a file.
        Process process = new ProcessBuilder(command).inheritIO().start();
        // A tool still running after 60 seconds is killed and reported as an error instead of
        // blocking the test.
        if (!process.waitFor(60, TimeUnit.SECONDS)) {
            process.destroyForcibly();
            throw new IllegalStateException("The admin tool did not end");
        }
        return process.exitValue();
    }

    private static int freePort() throws IOException {
        // Binding port 0 lets the OS pick an unused port; the socket is closed at once so the
        // server process can bind it.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private void awaitHealthy() throws Exception {
        HttpClient client = HttpClient.newHttpClient();
        // Polls for up to 90 seconds, pausing 200 ms between attempts.
        long deadline = System.nanoTime() + Duration.ofSeconds(90).toNanos();
        while (System.nanoTime() < deadline) {
            // A process that has exited will never answer, so its log is reported at once rather
            // than waiting out the deadline.
            if (!process.isAlive()) {
                throw new IllegalStateException("The server ended at start:\n" + output());
            }
            try {
                HttpResponse<String> response = client.send(
                        HttpRequest.newBuilder(managementUri().resolve("/q/health")).build(),
                        HttpResponse.BodyHandlers.ofString());
                // Any other status, such as a not-yet-ready answer, is retried just like a refused
                // connection.
                if (response.statusCode() == 200) {
                    return;
                }
            } catch (IOException e) {
                // not listening yet
            }
            Thread.sleep(200);
        }
        // The process is stopped before throwing so that a server stuck at start does not linger.
        close();
        throw new IllegalStateException("The server did not start:\n" + output());
    }

    public URI baseUri() {
        return URI.create("http://localhost:" + port);
    }

    public URI managementUri() {
        return URI.create("http://localhost:" + managementPort);
    }

    /** The client id and secret that the server printed for the realm's root principal. */
    public String[] printedRootCredentials(String realm) {
        String marker = "realm: " + realm + " root principal credentials: ";
        String line = output().lines().filter(l -> l.startsWith(marker)).findFirst().orElseThrow();
        // Takes the first log line starting with the marker and splits the rest at the first colon
        // only, so a secret containing colons stays whole; e.g. a line ending in credentials:
        // id:se:cret gives [id, se:cret]. Throws NoSuchElementException when no such line was
        // printed.
        return line.substring(marker.length()).trim().split(":", 2);
    }

    /** What the server printed so far. */
    public String output() {
        try {
            // A read failure is returned as text so this can be embedded in error messages without
            // raising a further exception.
            return Files.readString(output);
        } catch (IOException e) {
            return e.toString();
        }
    }

    @Override
    public void close() {
        // Requests normal termination and waits without a limit; an interrupt ends the wait and
        // restores the thread's interrupt flag.
        process.destroy();
        try {
            process.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

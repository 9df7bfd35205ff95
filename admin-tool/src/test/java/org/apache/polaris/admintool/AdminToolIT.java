/*
 * Integration tests that start the built admin tool in a separate JVM and check its exit code and
 * combined output. Both run overloads end in one method: it turns a settings map into -D system
 * properties, runs the jar with the given arguments and returns a Result. The overload with no
 * settings points the default persistence at the test database. Realm names carry a suffix unique
 * to each run, and bootstrapThenPurge removes what it creates, so runs can share one database.
 */
package org.apache.polaris.admintool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;

/**
 * Runs the admin tool as it is built: {@code java -jar target/quarkus-app/quarkus-run.jar}, with its
 * default persistence on the PostgreSQL database named by the system properties
 * {@code test.jdbc.url}, {@code test.jdbc.username} and {@code test.jdbc.password} (by default the
 * local one that {@code .ci/run} prepares). Each run of the tests uses realms of its own.
 */
class AdminToolIT {

    record Result(int exitCode, String output) {}

    /**
     * Start time in base 36 (Long.toString(36, 36) is "10"). It keeps REALM1 and REALM2 apart from
     * realms left in the same database by earlier runs.
     */
    private static final String RUN = Long.toString(System.currentTimeMillis(), 36);
    private static final String REALM1 = "realm1-" + RUN;
    private static final String REALM2 = "realm2-" + RUN;

    static Result run(String... args) throws IOException, InterruptedException {
        return run(Map.of(
                "quarkus.datasource.jdbc.url", System.getProperty("test.jdbc.url", "jdbc:postgresql://localhost:5432/catalog"),
                "quarkus.datasource.username", System.getProperty("test.jdbc.username", "catalog"),
                "quarkus.datasource.password", System.getProperty("test.jdbc.password", "catalog")),
                args);
    }

    /** Runs the admin tool with the settings as system properties. */
    static Result run(Map<String, String> settings, String... args) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>();
        // Uses the java launcher of the JVM that runs the tests, not whichever one is on the PATH.
        command.add(Path.of(System.getProperty("java.home"), "bin", "java").toString());
        // Settings must come before -jar so the child JVM takes them as system properties rather
        // than as the tool's arguments. For example, the eclipse-link setting becomes
        // -Dpolaris.persistence.type=eclipse-link.
        settings.forEach((key, value) -> command.add("-D" + key + "=" + value));
        command.add("-jar");
        // Resolved against the working directory, so the tests must run from the module whose
        // target directory holds the built jar.
        command.add(Path.of("target", "quarkus-app", "quarkus-run.jar").toAbsolutePath().toString());
        command.addAll(List.of(args));
        // Standard error is merged into the output, so failure messages that the commands print on
        // their error writer can be asserted.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // The output is read to the end before waiting, so a child that fills the pipe is not left
        // blocked. The read returns once the child closes its output.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Process.exitValue throws while the process is still running, so the timeout assertion
        // has to come first.
        assertTrue(process.waitFor(60, TimeUnit.SECONDS), "the admin tool did not end");
        return new Result(process.exitValue(), output);
    }

    @Test
    void usageNamesBothCommands() throws Exception {
        Result result = run();
        assertEquals(0, result.exitCode(), result.output());
        assertTrue(result.output().contains("bootstrap"), result.output());
        assertTrue(result.output().contains("purge"), result.output());
    }

    @Test
    void bootstrapThenPurge() throws Exception {
        // REALM1 gets its root credentials from -c. REALM2 has none, so its output is only matched
        // as word characters in the form id:secret.
        Result result = run("bootstrap", "-r", REALM1, "-r", REALM2, "-c", REALM1 + ",root,s3cr3t");
        assertEquals(0, result.exitCode(), result.output());
        assertTrue(result.output().contains("Realm '" + REALM1 + "' bootstrapped; root principal credentials: root:s3cr3t"));
        assertTrue(result.output().matches(
                "(?s).*Realm '" + REALM2 + "' bootstrapped; root principal credentials: \\w+:\\w+.*"));

        // The second bootstrap fails inside the per-realm catch of BootstrapCommand, which gives
        // exit code 3.
        Result twice = run("bootstrap", "-r", REALM1);
        assertEquals(3, twice.exitCode(), twice.output());
        assertTrue(twice.output().contains("already bootstrapped"), twice.output());

        Result purge = run("purge", "-r", REALM1, "-r", REALM2);
        assertEquals(0, purge.exitCode(), purge.output());
        assertTrue(purge.output().contains("Realm '" + REALM1 + "' purged."), purge.output());
        assertTrue(purge.output().contains("Realm '" + REALM2 + "' purged."), purge.output());

        // A purged realm can be bootstrapped again. The last purge leaves the database as it was
        // before the test.
        Result again = run("bootstrap", "-r", REALM1);
        assertEquals(0, again.exitCode(), again.output());
        assertEquals(0, run("purge", "-r", REALM1).exitCode());
    }

    @Test
    void bootstrapRefusesMalformedCredentials() throws Exception {
        // Both cases fail in argument checks before any realm is bootstrapped, so the fixed name
        // realm1 can be reused. Picocli reports them with exit code 2.
        Result malformed = run("bootstrap", "-r", "realm1", "-c", "realm1,root");
        assertEquals(2, malformed.exitCode(), malformed.output());
        assertTrue(malformed.output().contains("expected realm,clientId,clientSecret"), malformed.output());

        Result foreign = run("bootstrap", "-r", "realm1", "-c", "realm2,root,s3cr3t");
        assertEquals(2, foreign.exitCode(), foreign.output());
    }
}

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

/** Runs the admin tool as it is built: {@code java -jar target/quarkus-app/quarkus-run.jar}. */
class AdminToolIT {

    record Result(int exitCode, String output) {}

    static Result run(String... args) throws IOException, InterruptedException {
        return run(Map.of("polaris.persistence.type", "in-memory"), args);
    }

    /** Runs the admin tool with the settings as system properties. */
    static Result run(Map<String, String> settings, String... args) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>();
        command.add(Path.of(System.getProperty("java.home"), "bin", "java").toString());
        settings.forEach((key, value) -> command.add("-D" + key + "=" + value));
        command.add("-jar");
        command.add(Path.of("target", "quarkus-app", "quarkus-run.jar").toAbsolutePath().toString());
        command.addAll(List.of(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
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
    void bootstrapPrintsTheGivenOrGeneratedRootCredentials() throws Exception {
        Result result = run("bootstrap", "-r", "realm1", "-r", "realm2", "-c", "realm1,root,s3cr3t");
        assertEquals(0, result.exitCode(), result.output());
        assertTrue(result.output().contains("Realm 'realm1' bootstrapped; root principal credentials: root:s3cr3t"));
        assertTrue(result.output().matches("(?s).*Realm 'realm2' bootstrapped; root principal credentials: \\w+:\\w+.*"));
    }

    @Test
    void bootstrapRefusesMalformedCredentialsAndAnAlreadyBootstrappedRealm() throws Exception {
        Result malformed = run("bootstrap", "-r", "realm1", "-c", "realm1,root");
        assertEquals(2, malformed.exitCode(), malformed.output());
        assertTrue(malformed.output().contains("expected realm,clientId,clientSecret"), malformed.output());

        Result foreign = run("bootstrap", "-r", "realm1", "-c", "realm2,root,s3cr3t");
        assertEquals(2, foreign.exitCode(), foreign.output());

        Result twice = run("bootstrap", "-r", "realm1", "-r", "realm1");
        assertEquals(3, twice.exitCode(), twice.output());
        assertTrue(twice.output().contains("already bootstrapped"), twice.output());
    }

    @Test
    void purgeRemovesEachRealm() throws Exception {
        Result result = run("purge", "-r", "realm1", "-r", "realm2");
        assertEquals(0, result.exitCode(), result.output());
        assertTrue(result.output().contains("Realm 'realm1' purged."), result.output());
        assertTrue(result.output().contains("Realm 'realm2' purged."), result.output());
    }
}

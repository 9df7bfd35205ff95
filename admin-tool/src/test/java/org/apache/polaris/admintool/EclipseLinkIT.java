/*
 * Runs the AdminToolIT sequence against the eclipse-link persistence: bootstrap, bootstrap again,
 * purge, then bootstrap again. It calls AdminToolIT.run with a settings map of its own. Each step
 * expects the same exit codes as with the default persistence, including 3 for a realm that is
 * already bootstrapped.
 */
package org.apache.polaris.admintool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import org.apache.polaris.admintool.AdminToolIT.Result;
import org.junit.jupiter.api.Test;

/**
 * The admin tool on the eclipse-link persistence, on the PostgreSQL database named by the system
 * properties {@code test.eclipselink.jdbc.url}, {@code test.jdbc.username} and
 * {@code test.jdbc.password} (by default the local one that {@code .ci/run} prepares).
 */
class EclipseLinkIT {

    /**
     * polaris.persistence.type picks the factory by identifier in QuarkusProducers. The URL
     * defaults to a different database from the one AdminToolIT uses, so the two persistences
     * don't share tables.
     */
    static final Map<String, String> SETTINGS = Map.of(
            "polaris.persistence.type", "eclipse-link",
            "quarkus.datasource.jdbc.url",
            System.getProperty("test.eclipselink.jdbc.url", "jdbc:postgresql://localhost:5432/catalog_eclipselink"),
            "quarkus.datasource.username", System.getProperty("test.jdbc.username", "catalog"),
            "quarkus.datasource.password", System.getProperty("test.jdbc.password", "catalog"));

    @Test
    void bootstrapThenPurge() throws Exception {
        // A base-36 time suffix for each run keeps this realm apart from one left behind by an
        // earlier run.
        String realm = "realm-" + Long.toString(System.currentTimeMillis(), 36);
        Result bootstrap = AdminToolIT.run(SETTINGS, "bootstrap", "-r", realm, "-c", realm + ",root,s3cr3t");
        assertEquals(0, bootstrap.exitCode(), bootstrap.output());
        assertTrue(bootstrap.output().contains("Realm '" + realm + "' bootstrapped; root principal credentials: root:s3cr3t"));

        Result twice = AdminToolIT.run(SETTINGS, "bootstrap", "-r", realm);
        assertEquals(3, twice.exitCode(), twice.output());
        assertTrue(twice.output().contains("already bootstrapped"), twice.output());

        Result purge = AdminToolIT.run(SETTINGS, "purge", "-r", realm);
        assertEquals(0, purge.exitCode(), purge.output());
        assertTrue(purge.output().contains("Realm '" + realm + "' purged."), purge.output());

        Result again = AdminToolIT.run(SETTINGS, "bootstrap", "-r", realm);
        assertEquals(0, again.exitCode(), again.output());
        assertEquals(0, AdminToolIT.run(SETTINGS, "purge", "-r", realm).exitCode());
    }
}

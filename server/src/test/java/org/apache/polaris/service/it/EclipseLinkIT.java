/*
 * Checks that a catalog, and a grant on one of its roles, outlive a server restart on the
 * eclipse-link persistence. The test bootstraps a fresh realm with the admin tool, then writes
 * through one server and reads back through a second one built from the same config. The realm is
 * purged in a finally block, so the database loses it even when an assertion fails.
 */
package org.apache.polaris.service.it;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

/**
 * The server on the eclipse-link persistence, in a realm that the admin tool (built by the module
 * beside this one) bootstraps and purges, on the PostgreSQL database named by the system properties
 * {@code test.eclipselink.jdbc.url}, {@code test.jdbc.username} and {@code test.jdbc.password} (by
 * default the local one that {@code .ci/run} prepares).
 */
class EclipseLinkIT {

    /**
     * Every property has a default, so Map.of never sees a null value. The admin tool gets exactly
     * these entries and no realm list.
     */
    private static final Map<String, String> SETTINGS = Map.of(
            "polaris.persistence.type", "eclipse-link",
            "quarkus.datasource.jdbc.url",
            System.getProperty("test.eclipselink.jdbc.url", "jdbc:postgresql://localhost:5432/catalog_eclipselink"),
            "quarkus.datasource.username", System.getProperty("test.jdbc.username", "catalog"),
            "quarkus.datasource.password", System.getProperty("test.jdbc.password", "catalog"));

    @Test
    void aRestartedServerStillHasTheCatalogAndItsGrant() throws Exception {
        String realm = ManagementApiIT.unique("eclipselink");
        String grants = ManagementApiIT.M + "/catalogs/kept/catalog-roles/catalog_admin/grants";
        // This is a mutable copy, so adding the realm list for the servers leaves SETTINGS
        // unchanged for the admin tool calls.
        Map<String, String> config = new HashMap<>(SETTINGS);
        config.put("polaris.realm-context.realms", realm);
        // Bootstrap runs before the try, so a failed bootstrap skips the purge. The root
        // credentials set here are the ones both servers sign in with.
        assertEquals(0, TestServer.runAdminTool(SETTINGS, "bootstrap", "-r", realm, "-c", realm + ",root,s3cr3t"));
        try {
            // Try-with-resources closes the first server before the second starts. Whatever the
            // second server finds must therefore have been kept by the persistence.
            try (TestServer server = TestServer.start(config)) {
                Http root = Http.as(server, realm, "root", "s3cr3t");
                assertEquals(201, root.post(ManagementApiIT.M + "/catalogs", ManagementApiIT.s3Catalog("kept")).status());
                assertEquals(201, root.put(grants, Map.of("grant", Map.of("type", "catalog", "privilege", "TABLE_READ_DATA")))
                        .status());
            }
            try (TestServer server = TestServer.start(config)) {
                Http root = Http.as(server, realm, "root", "s3cr3t");
                assertEquals(200, root.get(ManagementApiIT.M + "/catalogs/kept").status());
                assertTrue(root.get(grants).body().get("grants").toString().contains("TABLE_READ_DATA"));
            }
        } finally {
            assertEquals(0, TestServer.runAdminTool(SETTINGS, "purge", "-r", realm));
        }
    }
}

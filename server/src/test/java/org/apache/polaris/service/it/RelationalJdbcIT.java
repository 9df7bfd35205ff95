/*
 * Checks that the relational JDBC persistence keeps catalogs, principal credentials and grants
 * across a server restart. The admin tool bootstraps a new realm before the first start and purges
 * it in finally, so the database is cleaned up even when an assertion fails. Two servers are
 * started one after the other with the same settings: the first writes and the second reads. The
 * principal's reply is kept outside both blocks so that its credentials can be tried on the second
 * server.
 */
package org.apache.polaris.service.it;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

/**
 * The server on the relational JDBC persistence, in a realm that the admin tool (built by the
 * module beside this one) bootstraps and purges, on the PostgreSQL database named by the system
 * properties {@code test.jdbc.url}, {@code test.jdbc.username} and {@code test.jdbc.password} (by
 * default the local one that {@code .ci/run} prepares).
 */
class RelationalJdbcIT {

    /**
     * System properties can override each connection setting; the defaults point at a local
     * database.
     */
    private static final Map<String, String> DATASOURCE = Map.of(
            "quarkus.datasource.jdbc.url", System.getProperty("test.jdbc.url", "jdbc:postgresql://localhost:5432/catalog"),
            "quarkus.datasource.username", System.getProperty("test.jdbc.username", "catalog"),
            "quarkus.datasource.password", System.getProperty("test.jdbc.password", "catalog"));

    @Test
    void aRestartedServerKeepsCatalogsCredentialsAndGrants() throws Exception {
        // A new realm name each run keeps the fixed catalog name "kept" from colliding with
        // earlier runs in the same database.
        String realm = ManagementApiIT.unique("jdbc");
        String grants = ManagementApiIT.M + "/catalogs/kept/catalog-roles/catalog_admin/grants";
        Map<String, Object> grant = Map.of("grant", Map.of("type", "catalog", "privilege", "TABLE_READ_DATA"));
        Map<String, String> config = new HashMap<>(DATASOURCE);
        config.put("polaris.persistence.type", "relational-jdbc");
        config.put("polaris.realm-context.realms", realm);
        // The -c value joins realm, client id and secret with commas; exit code 0 means the
        // bootstrap succeeded.
        assertEquals(0, TestServer.runAdminTool(DATASOURCE, "bootstrap", "-r", realm, "-c", realm + ",root,s3cr3t"));
        try {
            Http.Reply principal;
            try (TestServer server = TestServer.start(config)) {
                Http root = Http.as(server, realm, "root", "s3cr3t");
                assertEquals(201, root.post(ManagementApiIT.M + "/catalogs", ManagementApiIT.s3Catalog("kept")).status());
                principal = root.post(ManagementApiIT.M + "/principals", Map.of("principal", Map.of("name", "alice")));
                assertEquals(201, principal.status());
                assertEquals(201, root.put(grants, grant).status());
            }
            // A new server with the same settings has only the database to read from, so anything
            // found here came through persistence.
            try (TestServer server = TestServer.start(config)) {
                Http root = Http.as(server, realm, "root", "s3cr3t");
                assertEquals(200, root.get(ManagementApiIT.M + "/catalogs/kept").status());
                // The principal made before the restart can still log in with the secret it was
                // given then.
                Http.as(server, realm,
                        principal.body().get("credentials").get("clientId").asText(),
                        principal.body().get("credentials").get("clientSecret").asText());
                assertTrue(root.get(grants).body().get("grants").toString().contains("TABLE_READ_DATA"));
            }
        } finally {
            // Purges the realm even after a failure, so runs don't leave data behind in the shared
            // database.
            assertEquals(0, TestServer.runAdminTool(DATASOURCE, "purge", "-r", realm));
        }
    }
}

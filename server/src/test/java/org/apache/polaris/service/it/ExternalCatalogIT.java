/*
 * Integration tests for EXTERNAL catalogs whose connection points back at this same test server's
 * Iceberg REST endpoint. externalCatalog builds the management-API create body with an OAuth
 * client-credentials connection. The first test chains several steps: an internal FILE catalog, a
 * new principal holding catalog_admin on it, and an external catalog that connects as that
 * principal. It then shows that namespace and table calls made through the external catalog are
 * visible through a client of the internal one. The other tests check that an unsupported
 * connection type is refused without persisting anything, and that the connection secret never
 * appears in a reply.
 */
package org.apache.polaris.service.it;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.iceberg.Table;
import org.apache.iceberg.catalog.Namespace;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.exceptions.ForbiddenException;
import org.apache.iceberg.rest.RESTCatalog;
import org.junit.jupiter.api.Test;

/** External catalogs whose calls a client of a remote Iceberg REST catalog serves. */
class ExternalCatalogIT {

    /**
     * Shares the management API prefix with ManagementApiIT so every path is built the same way.
     */
    static final String M = ManagementApiIT.M;

    static Map<String, Object> externalCatalog(String name, String connectionType, String remoteCatalog, String clientId, String secret)
            throws Exception {
        String catalogUri = TestServer.shared().baseUri() + "/api/catalog";
        return Map.of("catalog", Map.of(
                "type", "EXTERNAL",
                "name", name,
                "properties", Map.of(),
                "connectionConfigInfo", Map.of(
                        "connectionType", connectionType,
                        "uri", catalogUri,
                        "remoteCatalogName", remoteCatalog,
                        "authenticationParameters", Map.of(
                                "authenticationType", "OAUTH",
                                "tokenUri", catalogUri + "/v1/oauth/tokens",
                                "clientId", clientId,
                                "clientSecret", secret,
                                "scopes", List.of("PRINCIPAL_ROLE:ALL")))));
    }

    /**
     * An external catalog pointed at an internal catalog of the same server, signed in as a second
     * principal that administers the internal one: what is created through the external catalog
     * is in the internal one, and a call is authorized on the external catalog's own grants.
     */
    @Test
    void anExternalCatalogServesItsCallsThroughTheRemoteCatalog() throws Exception {
        Http root = Http.root();
        String internalName = ManagementApiIT.unique("files");
        // The folder is named after the unique catalog so runs do not collide. Its file URI serves
        // as both the default base location and the only allowed location.
        String base = Files.createDirectories(Path.of("target", "warehouses", internalName).toAbsolutePath()).toUri().toString();
        assertEquals(201, root.post(M + "/catalogs", Map.of("catalog", Map.of(
                "type", "INTERNAL",
                "name", internalName,
                "properties", Map.of("default-base-location", base),
                "storageConfigInfo", Map.of("storageType", "FILE", "allowedLocations", List.of(base))))).status());
        // This client of the internal catalog acting as root is used only to observe what the
        // external catalog's calls wrote.
        RESTCatalog internal = IcebergCatalogIT.client(internalName, "root:s3cr3t");
        String principal = ManagementApiIT.unique("remote_user");
        String principalRole = ManagementApiIT.unique("remote_role");
        // The reply is kept because the new principal's client id and secret are read only from
        // it, a few lines below.
        Http.Reply created = root.post(M + "/principals", Map.of("principal", Map.of("name", principal)));
        root.post(M + "/principal-roles", Map.of("principalRole", Map.of("name", principalRole)));
        root.put(M + "/principals/" + principal + "/principal-roles", Map.of("principalRole", Map.of("name", principalRole)));
        // Giving the principal role catalog_admin on the internal catalog lets the principal the
        // external catalog connects as create and drop there.
        root.put(M + "/principal-roles/" + principalRole + "/catalog-roles/" + internalName,
                Map.of("catalogRole", Map.of("name", "catalog_admin")));
        String clientId = created.body().get("credentials").get("clientId").asText();
        String secret = created.body().get("credentials").get("clientSecret").asText();

        String externalName = ManagementApiIT.unique("external");
        // remoteCatalogName is the internal catalog's name, and the credentials are the second
        // principal's, so calls are carried out in the internal catalog under that principal.
        Http.Reply external = root.post(M + "/catalogs", externalCatalog(externalName, "ICEBERG_REST", internalName, clientId, secret));
        assertEquals(201, external.status(), external.toString());

        // The client of the external catalog signs in as root; the assertions below hold only if
        // its calls reach the internal catalog.
        RESTCatalog client = IcebergCatalogIT.client(externalName, "root:s3cr3t");
        Namespace ns = Namespace.of(ManagementApiIT.unique("ns_remote"));
        TableIdentifier id = TableIdentifier.of(ns, "t1");
        client.createNamespace(ns, new HashMap<>(Map.of("owner", "remote")));
        client.createTable(id, IcebergCatalogIT.SCHEMA);
        assertEquals(List.of(id), client.listTables(ns));

        Table inInternal = internal.loadTable(id);
        assertEquals("remote", internal.loadNamespaceMetadata(ns).get("owner"));
        assertEquals(IcebergCatalogIT.SCHEMA.asStruct(), inInternal.schema().asStruct());
        // Stripping a trailing slash from base makes the prefix check hold whether or not the
        // warehouse URI ends in "/", e.g. "file:/x/files_ab/" becomes "file:/x/files_ab".
        assertTrue(inInternal.location().startsWith(base.replaceAll("/$", "")));

        // The drop is without purge; the table must then be gone from the internal catalog as
        // well.
        assertTrue(client.dropTable(id, false));
        assertFalse(internal.tableExists(id));

        // The second principal has a role only on the internal catalog and no grant on the
        // external one, so building a client for the external catalog with its credentials is
        // already refused.
        assertThrows(ForbiddenException.class, () -> IcebergCatalogIT.client(externalName, clientId + ":" + secret));
    }

    @Test
    void aConnectionTypeOutsideTheSupportedOnesIsRefused() throws Exception {
        Http root = Http.root();
        String name = ManagementApiIT.unique("external");
        // HIVE is not an accepted connection type. The following 404 shows that the refused create
        // left no catalog behind.
        assertEquals(400, root.post(M + "/catalogs", externalCatalog(name, "HIVE", "remote", "id", "secret")).status());
        assertEquals(404, root.get(M + "/catalogs/" + name).status());
    }

    /** The secret is handed to the user secrets manager; the catalog shows the connection without it. */
    @Test
    void aConnectionSecretIsNeverShown() throws Exception {
        Http root = Http.root();
        String name = ManagementApiIT.unique("external");
        // A unique secret ensures the contains check on the whole reply cannot match by chance.
        String secret = ManagementApiIT.unique("very_secret");
        // The remote catalog name "remote" need not exist; creation succeeds anyway.
        Http.Reply created = root.post(M + "/catalogs", externalCatalog(name, "ICEBERG_REST", "remote", "someone", secret));
        assertEquals(201, created.status(), created.toString());
        Http.Reply read = root.get(M + "/catalogs/" + name);
        // Both the create reply and a later read must show the client id and omit the secret.
        for (Http.Reply reply : List.of(created, read)) {
            assertEquals("someone", reply.body().get("connectionConfigInfo").get("authenticationParameters").get("clientId").asText());
            assertFalse(reply.body().toString().contains(secret), reply.toString());
        }
    }
}

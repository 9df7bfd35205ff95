/*
 * Management API tests, each acting as root through Http.root(), for catalogs, principals,
 * principal roles, catalog roles, grants, and a realm-dependent storage-type rule. unique,
 * s3Catalog and names are shared helpers also used by the other test classes. Updates carry
 * currentEntityVersion: the first update at version 1 succeeds and bumps the version, and
 * repeating it with the stale version returns 409.
 */
package org.apache.polaris.service.it;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.StreamSupport;
import org.junit.jupiter.api.Test;

class ManagementApiIT {

    static final String M = "/api/management/v1";

    /**
     * Appends the first 8 characters of a random UUID, so unique("files") gives a name such as
     * files_3f2a9c1b and repeated runs against one server do not clash.
     */
    static String unique(String prefix) {
        return prefix + "_" + UUID.randomUUID().toString().substring(0, 8);
    }

    /**
     * An internal S3 catalog body with a default base location under the catalog's name and no
     * allowed locations.
     */
    static Map<String, Object> s3Catalog(String name) {
        return Map.of("catalog", Map.of(
                "type", "INTERNAL",
                "name", name,
                "properties", Map.of("default-base-location", "s3://bucket/" + name),
                "storageConfigInfo", Map.of("storageType", "S3", "roleArn", "arn:aws:iam::123456789012:role/r")));
    }

    /**
     * Collects the name of each element of the array under field, in reply order; a missing field
     * makes list.get return null and the stream call throw.
     */
    static List<String> names(JsonNode list, String field) {
        return StreamSupport.stream(list.get(field).spliterator(), false).map(n -> n.get("name").asText()).toList();
    }

    @Test
    void catalogsAreCreatedListedReadUpdatedAndDeleted() throws Exception {
        Http root = Http.root();
        String name = unique("catalog");
        Http.Reply created = root.post(M + "/catalogs", s3Catalog(name));
        assertEquals(201, created.status(), created.toString());
        // A second create with the same name conflicts.
        assertEquals(409, root.post(M + "/catalogs", s3Catalog(name)).status());
        assertTrue(names(root.get(M + "/catalogs").body(), "catalogs").contains(name));
        assertEquals("s3://bucket/" + name, root.get(M + "/catalogs/" + name).body()
                .get("properties").get("default-base-location").asText());

        // Version 1 is the one the catalog has after creation; the update moves it to 2, so
        // sending the same update again is stale and gets 409.
        Map<String, Object> update = Map.of(
                "currentEntityVersion", 1,
                "properties", Map.of("default-base-location", "s3://bucket/" + name, "owner", "team"));
        Http.Reply updated = root.put(M + "/catalogs/" + name, update);
        assertEquals(200, updated.status());
        assertEquals(2, updated.body().get("entityVersion").asInt());
        assertEquals(409, root.put(M + "/catalogs/" + name, update).status());

        assertEquals(204, root.delete(M + "/catalogs/" + name).status());
        assertEquals(404, root.get(M + "/catalogs/" + name).status());
    }

    @Test
    void principalsGetCredentialsRotationAndPrincipalRoles() throws Exception {
        Http root = Http.root();
        String name = unique("principal");
        String role = unique("role");
        Http.Reply created = root.post(M + "/principals", Map.of("principal", Map.of("name", name)));
        assertEquals(201, created.status());
        String clientId = created.body().get("credentials").get("clientId").asText();
        String secret = created.body().get("credentials").get("clientSecret").asText();
        // The returned client is not used; only the sign-in with the fresh credentials matters
        // here.
        Http.as(TestServer.shared(), "POLARIS", clientId, secret);

        assertTrue(names(root.get(M + "/principals").body(), "principals").contains(name));
        assertEquals(clientId, root.get(M + "/principals/" + name).body().get("clientId").asText());
        assertEquals(200, root.put(M + "/principals/" + name,
                Map.of("currentEntityVersion", 1, "properties", Map.of("team", "a"))).status());

        // Rotation takes no body and returns a new secret for the same client id.
        Http.Reply rotated = root.post(M + "/principals/" + name + "/rotate", null);
        assertEquals(200, rotated.status());
        Http.as(TestServer.shared(), "POLARIS", clientId, rotated.body().get("credentials").get("clientSecret").asText());

        assertEquals(201, root.post(M + "/principal-roles", Map.of("principalRole", Map.of("name", role))).status());
        assertEquals(201, root.put(M + "/principals/" + name + "/principal-roles",
                Map.of("principalRole", Map.of("name", role))).status());
        assertEquals(List.of(role), names(root.get(M + "/principals/" + name + "/principal-roles").body(), "roles"));
        assertEquals(204, root.delete(M + "/principals/" + name + "/principal-roles/" + role).status());
        assertEquals(List.of(), names(root.get(M + "/principals/" + name + "/principal-roles").body(), "roles"));

        assertEquals(204, root.delete(M + "/principals/" + name).status());
        // After the principal is deleted, its original credentials can no longer obtain a token.
        assertEquals(401, Http.tokenRequest(TestServer.shared(), "POLARIS", Map.of(
                "grant_type", "client_credentials", "client_id", clientId, "client_secret", secret)).status());
        // The root principal cannot be deleted.
        assertEquals(400, root.delete(M + "/principals/root").status());
    }

    @Test
    void principalRolesHoldCatalogRolesAndListTheirPrincipals() throws Exception {
        Http root = Http.root();
        String catalog = unique("catalog");
        String role = unique("prole");
        String principal = unique("principal");
        root.post(M + "/catalogs", s3Catalog(catalog));
        assertEquals(201, root.post(M + "/principal-roles", Map.of("principalRole", Map.of("name", role))).status());
        assertTrue(names(root.get(M + "/principal-roles").body(), "roles").contains(role));
        assertEquals(role, root.get(M + "/principal-roles/" + role).body().get("name").asText());
        assertEquals(200, root.put(M + "/principal-roles/" + role,
                Map.of("currentEntityVersion", 1, "properties", Map.of("k", "v"))).status());

        root.post(M + "/principals", Map.of("principal", Map.of("name", principal)));
        root.put(M + "/principals/" + principal + "/principal-roles", Map.of("principalRole", Map.of("name", role)));
        assertEquals(List.of(principal), names(root.get(M + "/principal-roles/" + role + "/principals").body(), "principals"));

        String path = M + "/principal-roles/" + role + "/catalog-roles/" + catalog;
        // catalog_admin exists in every new catalog, as the listing in
        // catalogRolesAreManagedWithinTheirCatalog also shows, so it can be assigned without
        // creating it.
        assertEquals(201, root.put(path, Map.of("catalogRole", Map.of("name", "catalog_admin"))).status());
        assertEquals(List.of("catalog_admin"), names(root.get(path).body(), "roles"));
        assertEquals(204, root.delete(path + "/catalog_admin").status());
        assertEquals(List.of(), names(root.get(path).body(), "roles"));

        assertEquals(204, root.delete(M + "/principal-roles/" + role).status());
        assertEquals(404, root.get(M + "/principal-roles/" + role).status());
        // The service_admin principal role cannot be deleted.
        assertEquals(400, root.delete(M + "/principal-roles/service_admin").status());
    }

    @Test
    void catalogRolesAreManagedWithinTheirCatalog() throws Exception {
        Http root = Http.root();
        String catalog = unique("catalog");
        String role = unique("crole");
        String principalRole = unique("prole");
        root.post(M + "/catalogs", s3Catalog(catalog));
        String roles = M + "/catalogs/" + catalog + "/catalog-roles";
        assertEquals(201, root.post(roles, Map.of("catalogRole", Map.of("name", role))).status());
        assertEquals(409, root.post(roles, Map.of("catalogRole", Map.of("name", role))).status());
        // containsAll is used because the listing also holds the built-in catalog_admin role.
        assertTrue(names(root.get(roles).body(), "roles").containsAll(List.of("catalog_admin", role)));
        assertEquals(role, root.get(roles + "/" + role).body().get("name").asText());
        assertEquals(200, root.put(roles + "/" + role,
                Map.of("currentEntityVersion", 1, "properties", Map.of("k", "v"))).status());

        root.post(M + "/principal-roles", Map.of("principalRole", Map.of("name", principalRole)));
        root.put(M + "/principal-roles/" + principalRole + "/catalog-roles/" + catalog,
                Map.of("catalogRole", Map.of("name", role)));
        assertEquals(List.of(principalRole), names(root.get(roles + "/" + role + "/principal-roles").body(), "roles"));

        assertEquals(204, root.delete(roles + "/" + role).status());
        assertEquals(404, root.get(roles + "/" + role).status());
    }

    @Test
    void grantsAreAddedListedAndRevoked() throws Exception {
        Http root = Http.root();
        String catalog = unique("catalog");
        String role = unique("crole");
        root.post(M + "/catalogs", s3Catalog(catalog));
        String grants = M + "/catalogs/" + catalog + "/catalog-roles/" + role + "/grants";
        root.post(M + "/catalogs/" + catalog + "/catalog-roles", Map.of("catalogRole", Map.of("name", role)));
        Map<String, Object> grant = Map.of("grant", Map.of("type", "catalog", "privilege", "TABLE_READ_DATA"));
        // Adds one catalog-level grant, which the listing below must show alone.
        assertEquals(201, root.put(grants, grant).status());
        JsonNode listed = root.get(grants).body().get("grants");
        assertEquals(1, listed.size());
        assertEquals("TABLE_READ_DATA", listed.get(0).get("privilege").asText());
        assertEquals("catalog", listed.get(0).get("type").asText());

        // SERVICE_MANAGE_ACCESS is refused as a catalog grant and an unknown privilege is refused
        // as well; a grant on a missing namespace gets 404.
        assertEquals(400, root.put(grants, Map.of("grant", Map.of("type", "catalog", "privilege", "SERVICE_MANAGE_ACCESS")))
                .status());
        assertEquals(400, root.put(grants, Map.of("grant", Map.of("type", "catalog", "privilege", "NO_SUCH"))).status());
        assertEquals(404, root.put(grants, Map.of("grant",
                Map.of("type", "namespace", "namespace", List.of("missing"), "privilege", "NAMESPACE_LIST"))).status());

        // Revoking uses POST on the same path. With cascade=true it is refused with 406 and the
        // grant stays; without cascade it is revoked; a second revoke finds nothing and gets 404.
        assertEquals(406, root.post(grants + "?cascade=true", grant).status());
        assertEquals(1, root.get(grants).body().get("grants").size());
        assertEquals(204, root.post(grants, grant).status());
        assertEquals(0, root.get(grants).body().get("grants").size());
        assertEquals(404, root.post(grants, grant).status());
    }

    @Test
    void aStorageTypeIsAllowedOnlyWhereTheRealmsSettingsAllowIt() throws Exception {
        TestServer server = TestServer.shared();
        // Reads the OTHER realm's root client id and secret at indices 0 and 1.
        String[] other = server.printedRootCredentials("OTHER");
        Http otherRoot = Http.as(server, "OTHER", other[0], other[1]);
        Map<String, Object> fileCatalog = Map.of("catalog", Map.of(
                "type", "INTERNAL",
                "name", unique("files"),
                "properties", Map.of("default-base-location", "file:///tmp/files"),
                "storageConfigInfo", Map.of("storageType", "FILE")));
        // The same FILE catalog map is refused in OTHER but accepted in POLARIS, while S3 is
        // accepted in OTHER; the shared name does not clash because the realms differ.
        assertEquals(400, otherRoot.post(M + "/catalogs", fileCatalog).status());
        assertEquals(201, otherRoot.post(M + "/catalogs", s3Catalog(unique("s3"))).status());
        assertEquals(201, Http.root().post(M + "/catalogs", fileCatalog).status());
    }
}

/*
 * Tests generic tables and policies through the Iceberg REST path of a catalog created once for
 * the class. createCatalogAndNamespace sets up the shared root caller, the catalog name and the
 * base path, and creates namespace db, which every test uses. Because the tests share that
 * namespace, the names they create (events, compact, t) have to stay distinct. The last test runs
 * on its own catalog from AuthorizationIT. It checks that attaching a policy needs a grant on the
 * policy and one on the target.
 */
package org.apache.polaris.service.it;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Generic tables and policies, beside the Iceberg REST catalog of an S3 catalog. */
class GenericTablesAndPoliciesIT {

    static Http root;
    static String catalog;
    static String base;

    @BeforeAll
    static void createCatalogAndNamespace() throws Exception {
        root = Http.root();
        catalog = ManagementApiIT.unique("catalog");
        root.post(ManagementApiIT.M + "/catalogs", ManagementApiIT.s3Catalog(catalog));
        base = "/api/catalog/v1/" + catalog;
        // The namespace create is asserted, since every test below depends on db existing.
        assertEquals(200, root.post(base + "/namespaces", Map.of("namespace", List.of("db"))).status());
    }

    /**
     * This body names namespace db as a policy target. A PUT on a policy's mappings attaches the
     * policy to it, and a POST detaches it.
     */
    static Map<String, Object> namespaceTarget() {
        return Map.of("target", Map.of("type", "NAMESPACE", "path", List.of("db")));
    }

    @Test
    void genericTablesAreCreatedListedLoadedAndDropped() throws Exception {
        String tables = base + "/namespaces/db/generic-tables";
        Map<String, Object> table = Map.of("name", "events", "format", "delta",
                "base-location", "s3://bucket/" + catalog + "/events", "properties", Map.of("owner", "team"));
        assertEquals(200, root.post(tables, table).status());
        // A second create under the same name gets 409, so a generic table name is unique within
        // its namespace.
        assertEquals(409, root.post(tables, table).status());
        assertEquals("events", root.get(tables).body().get("identifiers").get(0).get("name").asText());
        Http.Reply loaded = root.get(tables + "/events");
        assertEquals("delta", loaded.body().get("table").get("format").asText());
        assertEquals("team", loaded.body().get("table").get("properties").get("owner").asText());
        assertEquals(204, root.delete(tables + "/events").status());
        assertEquals(404, root.get(tables + "/events").status());
    }

    @Test
    void aPolicyAttachedToANamespaceAppliesToItsTablesUntilDetached() throws Exception {
        String policies = base + "/namespaces/db/policies";
        Map<String, Object> policy = Map.of("name", "compact", "type", "data-compaction", "content", "{\"enable\": true}");
        assertEquals(200, root.post(policies, policy).status());
        assertEquals(409, root.post(policies, policy).status());
        // An update sent with current-policy-version 1 comes back as version 2. The new policy
        // starts at version 1, and each update raises it by one.
        assertEquals(2, root.put(policies + "/compact", Map.of("description", "d", "current-policy-version", 1))
                .body().get("policy").get("version").asInt());
        assertEquals("d", root.get(policies + "/compact").body().get("policy").get("description").asText());
        // A generic table t in db gives the applicable-policies query a target to resolve.
        root.post(base + "/namespaces/db/generic-tables", Map.of("name", "t", "format", "csv"));

        assertEquals(204, root.put(policies + "/compact/mappings", namespaceTarget()).status());
        String applicable = base + "/applicable-policies?namespace=db&targetName=t";
        assertEquals("compact", root.get(applicable).body().get("applicable-policies").get(0).get("name").asText());
        // While the policy is attached, deleting it gets 409. After the detach below, the same
        // delete succeeds with 204.
        assertEquals(409, root.delete(policies + "/compact").status());
        assertEquals(204, root.post(policies + "/compact/mappings", namespaceTarget()).status());
        assertEquals(0, root.get(applicable).body().get("applicable-policies").size());
        assertEquals(204, root.delete(policies + "/compact").status());
        // compact was the only policy in db, so once it is deleted the list is empty.
        assertEquals(0, root.get(policies).body().get("identifiers").size());
    }

    @Test
    void attachingNeedsThePrivilegeOnThePolicyAndOnTheTarget() throws Exception {
        AuthorizationIT.Setup setup = AuthorizationIT.principalWithCatalogRole();
        String namespaces = "/api/catalog/v1/" + setup.catalog() + "/namespaces";
        root.post(namespaces, Map.of("namespace", List.of("db")));
        root.post(namespaces + "/db/policies", Map.of("name", "p", "type", "custom"));
        String grants = ManagementApiIT.M + "/catalogs/" + setup.catalog() + "/catalog-roles/" + setup.catalogRole() + "/grants";
        String mappings = namespaces + "/db/policies/p/mappings";

        // With no grants the principal is refused. POLICY_ATTACH on the policy alone still gets
        // 403. Only adding NAMESPACE_ATTACH_POLICY on db lets the attach through.
        assertEquals(403, setup.principal().put(mappings, namespaceTarget()).status());
        root.put(grants, Map.of("grant", Map.of("type", "policy", "namespace", List.of("db"), "policyName", "p",
                "privilege", "POLICY_ATTACH")));
        assertEquals(403, setup.principal().put(mappings, namespaceTarget()).status());
        root.put(grants, Map.of("grant", Map.of("type", "namespace", "namespace", List.of("db"),
                "privilege", "NAMESPACE_ATTACH_POLICY")));
        assertEquals(204, setup.principal().put(mappings, namespaceTarget()).status());
    }
}

/*
 * Checks, through the management API of the shared test server, that a principal's reach follows
 * its grants. A privilege must be granted to a catalog role that the principal holds through a
 * principal role, and revoking the grant takes the access away again. principalWithCatalogRole
 * builds that chain as root, using unique names, and returns a client signed in as the new
 * principal. The tests then add or remove grants as root and compare the caller's status codes.
 */
package org.apache.polaris.service.it;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;
import org.junit.jupiter.api.Test;

class AuthorizationIT {

    /**
     * Base path of the management API, taken from ManagementApiIT.
     */
    static final String M = ManagementApiIT.M;

    /** A principal holding a principal role that holds a catalog role of the catalog. */
    record Setup(Http principal, String principalName, String catalog, String catalogRole) {}

    /**
     * Builds the chain: a catalog, a principal, a principal role assigned to the principal, and a
     * catalog role of the catalog assigned to that principal role. The catalog role starts with no
     * grants.
     */
    static Setup principalWithCatalogRole() throws Exception {
        Http root = Http.root();
        String catalog = ManagementApiIT.unique("catalog");
        String principal = ManagementApiIT.unique("principal");
        String principalRole = ManagementApiIT.unique("prole");
        String catalogRole = ManagementApiIT.unique("crole");
        root.post(M + "/catalogs", ManagementApiIT.s3Catalog(catalog));
        Http.Reply created = root.post(M + "/principals", Map.of("principal", Map.of("name", principal)));
        root.post(M + "/principal-roles", Map.of("principalRole", Map.of("name", principalRole)));
        root.put(M + "/principals/" + principal + "/principal-roles", Map.of("principalRole", Map.of("name", principalRole)));
        root.post(M + "/catalogs/" + catalog + "/catalog-roles", Map.of("catalogRole", Map.of("name", catalogRole)));
        root.put(M + "/principal-roles/" + principalRole + "/catalog-roles/" + catalog,
                Map.of("catalogRole", Map.of("name", catalogRole)));
        // Signs in with the client id and secret from the principal's create reply; the setup
        // keeps no other copy of the secret.
        Http caller = Http.as(
                TestServer.shared(),
                "POLARIS",
                created.body().get("credentials").get("clientId").asText(),
                created.body().get("credentials").get("clientSecret").asText());
        return new Setup(caller, principal, catalog, catalogRole);
    }

    @Test
    void aCallNeedsAGrantOfItsPrivilegeAndFailsAgainOnceRevoked() throws Exception {
        Setup setup = principalWithCatalogRole();
        Http root = Http.root();
        String grants = M + "/catalogs/" + setup.catalog() + "/catalog-roles/" + setup.catalogRole() + "/grants";
        Map<String, Object> grant = Map.of("grant", Map.of("type", "catalog", "privilege", "CATALOG_READ_PROPERTIES"));

        // No grant exists yet, so reading the catalog is forbidden.
        assertEquals(403, setup.principal().get(M + "/catalogs/" + setup.catalog()).status());
        // On this grants path, PUT adds the grant and POST with the same body revokes it, as the
        // next status check shows.
        root.put(grants, grant);
        assertEquals(200, setup.principal().get(M + "/catalogs/" + setup.catalog()).status());
        root.post(grants, grant);
        assertEquals(403, setup.principal().get(M + "/catalogs/" + setup.catalog()).status());
    }

    @Test
    void managingAccessToACatalogGivesNoServiceAdministration() throws Exception {
        Setup setup = principalWithCatalogRole();
        Http root = Http.root();
        String roles = M + "/catalogs/" + setup.catalog() + "/catalog-roles";
        // Creating a catalog role needs a grant. CATALOG_MANAGE_ACCESS supplies one, but it gives
        // no right to list principals or to create catalogs.
        assertEquals(403, setup.principal().post(roles, Map.of("catalogRole", Map.of("name", "r1"))).status());
        root.put(roles + "/" + setup.catalogRole() + "/grants",
                Map.of("grant", Map.of("type", "catalog", "privilege", "CATALOG_MANAGE_ACCESS")));
        assertEquals(201, setup.principal().post(roles, Map.of("catalogRole", Map.of("name", "r1"))).status());
        assertEquals(403, setup.principal().get(M + "/principals").status());
        assertEquals(403, setup.principal().post(M + "/catalogs", ManagementApiIT.s3Catalog("nope")).status());
    }

    @Test
    void aPrincipalRotatesItsOwnCredentialsOnly() throws Exception {
        Setup setup = principalWithCatalogRole();
        // A principal may rotate its own credentials but not root's.
        assertEquals(200, setup.principal().post(M + "/principals/" + setup.principalName() + "/rotate", null).status());
        assertEquals(403, setup.principal().post(M + "/principals/root/rotate", null).status());
    }

    @Test
    void aTokenActsWithThePrincipalRolesItsScopeNames() throws Exception {
        Setup setup = principalWithCatalogRole();
        Http root = Http.root();
        String idle = ManagementApiIT.unique("idle");
        root.post(M + "/principal-roles", Map.of("principalRole", Map.of("name", idle)));
        // The principal now holds two principal roles; only the first one's catalog role gets the
        // read grant below.
        root.put(M + "/principals/" + setup.principalName() + "/principal-roles", Map.of("principalRole", Map.of("name", idle)));
        root.put(M + "/catalogs/" + setup.catalog() + "/catalog-roles/" + setup.catalogRole() + "/grants",
                Map.of("grant", Map.of("type", "catalog", "privilege", "CATALOG_READ_PROPERTIES")));
        // Rotation returns a new secret, which the test needs because the setup did not keep one.
        Http.Reply credentials = root.post(M + "/principals/" + setup.principalName() + "/rotate", null);
        String clientId = credentials.body().get("credentials").get("clientId").asText();
        String secret = credentials.body().get("credentials").get("clientSecret").asText();

        // A token whose scope names only the idle role is denied. A sign-in through Http.as with
        // the same credentials reaches the catalog. So the grant counts only when the token's
        // scope includes the role that carries it.
        Http idleOnly = new Http(TestServer.shared(), "POLARIS", Http.tokenRequest(TestServer.shared(), "POLARIS", Map.of(
                "grant_type", "client_credentials", "client_id", clientId, "client_secret", secret,
                "scope", "PRINCIPAL_ROLE:" + idle)).body().get("access_token").asText());
        assertEquals(403, idleOnly.get(M + "/catalogs/" + setup.catalog()).status());
        assertEquals(200, Http.as(TestServer.shared(), "POLARIS", clientId, secret).get(M + "/catalogs/" + setup.catalog()).status());
    }
}

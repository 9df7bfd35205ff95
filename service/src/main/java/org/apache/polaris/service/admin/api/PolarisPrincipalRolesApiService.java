/*
 * Declares the operations that PolarisPrincipalRolesApi forwards to, in its argument order, each
 * returning a complete Response built by the implementation. Every call is scoped by the
 * RealmContext and made for the caller in the SecurityContext.
 */
package org.apache.polaris.service.admin.api;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;
import org.apache.polaris.core.admin.model.CreatePrincipalRoleRequest;
import org.apache.polaris.core.admin.model.GrantCatalogRoleRequest;
import org.apache.polaris.core.admin.model.UpdatePrincipalRoleRequest;
import org.apache.polaris.core.context.RealmContext;

/** Principal roles: create, list, get, update and delete them, and assign catalog roles to them. */
public interface PolarisPrincipalRolesApiService {
    Response createPrincipalRole(CreatePrincipalRoleRequest createPrincipalRoleRequest, RealmContext realmContext, SecurityContext securityContext);

    Response listPrincipalRoles(RealmContext realmContext, SecurityContext securityContext);

    Response deletePrincipalRole(String principalRoleName, RealmContext realmContext, SecurityContext securityContext);

    Response getPrincipalRole(String principalRoleName, RealmContext realmContext, SecurityContext securityContext);

    Response updatePrincipalRole(String principalRoleName, UpdatePrincipalRoleRequest updatePrincipalRoleRequest, RealmContext realmContext, SecurityContext securityContext);

    Response listAssigneePrincipalsForPrincipalRole(String principalRoleName, RealmContext realmContext, SecurityContext securityContext);

    /**
     * catalogName restricts the result to the roles of that one catalog.
     */
    Response listCatalogRolesForPrincipalRole(String principalRoleName, String catalogName, RealmContext realmContext, SecurityContext securityContext);

    /**
     * The catalog role to assign arrives inside the request object, while the catalog is a
     * separate argument.
     */
    Response assignCatalogRoleToPrincipalRole(String principalRoleName, String catalogName, GrantCatalogRoleRequest grantCatalogRoleRequest, RealmContext realmContext, SecurityContext securityContext);

    /**
     * Unlike assignment, revocation gets the catalog role as a plain catalogRoleName argument.
     */
    Response revokeCatalogRoleFromPrincipalRole(String principalRoleName, String catalogName, String catalogRoleName, RealmContext realmContext, SecurityContext securityContext);
}

/*
 * Serves the management API for catalogs, principals, principal roles, catalog roles and grants.
 * Every endpoint first calls newAdminService, which checks the caller and builds a fresh
 * PolarisAdminService from the managers for the request's realm. The endpoint then hands the call
 * to that service and turns the result into an HTTP response. Returned entities are converted to
 * API model objects with their as* methods, and lists are wrapped in the matching collection type.
 * Creates, assigns and grant additions answer 201, deletes and revokes answer 204, and every other
 * endpoint answers 200. The six injected fields are set once in the constructor and read only by
 * newAdminService.
 */
package org.apache.polaris.service.admin;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;
import org.apache.iceberg.exceptions.NotAuthorizedException;
import org.apache.polaris.core.admin.model.AddGrantRequest;
import org.apache.polaris.core.admin.model.Catalogs;
import org.apache.polaris.core.admin.model.CatalogRoles;
import org.apache.polaris.core.admin.model.CreateCatalogRequest;
import org.apache.polaris.core.admin.model.CreateCatalogRoleRequest;
import org.apache.polaris.core.admin.model.CreatePrincipalRequest;
import org.apache.polaris.core.admin.model.CreatePrincipalRoleRequest;
import org.apache.polaris.core.admin.model.GrantCatalogRoleRequest;
import org.apache.polaris.core.admin.model.GrantPrincipalRoleRequest;
import org.apache.polaris.core.admin.model.GrantResources;
import org.apache.polaris.core.admin.model.PrincipalRoles;
import org.apache.polaris.core.admin.model.Principals;
import org.apache.polaris.core.admin.model.RevokeGrantRequest;
import org.apache.polaris.core.admin.model.UpdateCatalogRequest;
import org.apache.polaris.core.admin.model.UpdateCatalogRoleRequest;
import org.apache.polaris.core.admin.model.UpdatePrincipalRequest;
import org.apache.polaris.core.admin.model.UpdatePrincipalRoleRequest;
import org.apache.polaris.core.auth.AuthenticatedPolarisPrincipal;
import org.apache.polaris.core.auth.PolarisAuthorizer;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.entity.CatalogEntity;
import org.apache.polaris.core.entity.CatalogRoleEntity;
import org.apache.polaris.core.entity.PrincipalEntity;
import org.apache.polaris.core.entity.PrincipalRoleEntity;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.core.secrets.UserSecretsManagerFactory;
import org.apache.polaris.service.admin.api.PolarisCatalogsApiService;
import org.apache.polaris.service.admin.api.PolarisPrincipalRolesApiService;
import org.apache.polaris.service.admin.api.PolarisPrincipalsApiService;
import org.apache.polaris.service.config.RealmEntityManagerFactory;
import org.apache.polaris.service.config.ReservedProperties;

/** The management API: each call is carried out by a {@link PolarisAdminService} for its caller. */
@RequestScoped
public class PolarisServiceImpl
        implements PolarisCatalogsApiService, PolarisPrincipalsApiService, PolarisPrincipalRolesApiService {

    /**
     * Together with the fields below, this is set once by the constructor and read only in
     * newAdminService. The three factories are each asked for the manager of the realm named by
     * the call's RealmContext.
     */
    private final RealmEntityManagerFactory entityManagerFactory;
    private final MetaStoreManagerFactory metaStoreManagerFactory;
    private final UserSecretsManagerFactory userSecretsManagerFactory;
    /**
     * This authorizer and the reserved properties are handed unchanged to every
     * PolarisAdminService this class builds.
     */
    private final PolarisAuthorizer polarisAuthorizer;
    /**
     * The CallContext is the injected one, shared by all admin services built during this request.
     */
    private final CallContext callContext;
    private final ReservedProperties reservedProperties;

    @Inject
    public PolarisServiceImpl(
            RealmEntityManagerFactory entityManagerFactory,
            MetaStoreManagerFactory metaStoreManagerFactory,
            UserSecretsManagerFactory userSecretsManagerFactory,
            PolarisAuthorizer polarisAuthorizer,
            CallContext callContext,
            ReservedProperties reservedProperties) {
        this.entityManagerFactory = entityManagerFactory;
        this.metaStoreManagerFactory = metaStoreManagerFactory;
        this.userSecretsManagerFactory = userSecretsManagerFactory;
        this.polarisAuthorizer = polarisAuthorizer;
        this.callContext = callContext;
        this.reservedProperties = reservedProperties;
    }

    /**
     * This is called at the start of every endpoint. It builds a new PolarisAdminService each time
     * and caches nothing, so two calls in one request get two services. The principal check comes
     * before any factory is asked for a realm manager, so a request without an authenticated
     * principal fails without touching the realm's stores.
     */
    private PolarisAdminService newAdminService(RealmContext realmContext, SecurityContext securityContext) {
        // A null user principal also fails the instanceof test. That case therefore ends in the
        // same NotAuthorizedException as a principal of any other type.
        if (!(securityContext.getUserPrincipal() instanceof AuthenticatedPolarisPrincipal principal)) {
            throw new NotAuthorizedException("Failed to find the authenticated principal of the request");
        }
        // The realm-specific managers come from the realmContext argument, not from anything
        // stored on this object. Calls for different realms therefore reach different managers.
        return new PolarisAdminService(
                callContext,
                entityManagerFactory.getOrCreateEntityManager(realmContext),
                metaStoreManagerFactory.getOrCreateMetaStoreManager(realmContext),
                userSecretsManagerFactory.getOrCreateUserSecretsManager(realmContext),
                principal,
                polarisAuthorizer,
                reservedProperties);
    }

    // ---- catalogs

    @Override
    public Response createCatalog(CreateCatalogRequest request, RealmContext realmContext, SecurityContext securityContext) {
        // The admin service receives only the catalog model inside the request. The entity it
        // returns is converted back to a Catalog for the 201 body.
        CatalogEntity catalog = newAdminService(realmContext, securityContext).createCatalog(request.catalog());
        return Response.status(Response.Status.CREATED).entity(catalog.asCatalog()).build();
    }

    @Override
    public Response listCatalogs(RealmContext realmContext, SecurityContext securityContext) {
        // Every entity in the list is mapped with asCatalog and wrapped in Catalogs. An empty
        // result yields an empty Catalogs with status 200.
        return Response.ok(new Catalogs(newAdminService(realmContext, securityContext).listCatalogs().stream()
                        .map(CatalogEntity::asCatalog)
                        .toList()))
                .build();
    }

    @Override
    public Response getCatalog(String catalogName, RealmContext realmContext, SecurityContext securityContext) {
        // The entity returned for the name is converted with asCatalog and sent as the 200 body.
        return Response.ok(newAdminService(realmContext, securityContext).getCatalog(catalogName).asCatalog()).build();
    }

    @Override
    public Response updateCatalog(
            String catalogName, UpdateCatalogRequest request, RealmContext realmContext, SecurityContext securityContext) {
        // The client's currentEntityVersion goes to the service together with the new properties
        // and storage config. The updated entity is returned as the 200 body.
        CatalogEntity catalog = newAdminService(realmContext, securityContext).updateCatalog(
                catalogName, request.currentEntityVersion(), request.properties(), request.storageConfigInfo());
        return Response.ok(catalog.asCatalog()).build();
    }

    @Override
    public Response deleteCatalog(String catalogName, RealmContext realmContext, SecurityContext securityContext) {
        // A successful delete answers 204 with no body. Any failure surfaces as an exception from
        // the service.
        newAdminService(realmContext, securityContext).deleteCatalog(catalogName);
        return Response.noContent().build();
    }

    // ---- principals

    @Override
    public Response createPrincipal(CreatePrincipalRequest request, RealmContext realmContext, SecurityContext securityContext) {
        // Boolean.TRUE.equals turns a missing credentialRotationRequired into false. For example,
        // null gives false, FALSE gives false, and only TRUE gives true.
        var created = newAdminService(realmContext, securityContext).createPrincipal(
                request.principal().name(),
                request.principal().properties(),
                Boolean.TRUE.equals(request.credentialRotationRequired()));
        // Unlike the other create endpoints, the service's result is sent as the body as-is, with
        // no as* conversion.
        return Response.status(Response.Status.CREATED).entity(created).build();
    }

    @Override
    public Response listPrincipals(RealmContext realmContext, SecurityContext securityContext) {
        // Every principal entity is converted with asPrincipal and collected into Principals.
        return Response.ok(new Principals(newAdminService(realmContext, securityContext).listPrincipals().stream()
                        .map(PrincipalEntity::asPrincipal)
                        .toList()))
                .build();
    }

    @Override
    public Response getPrincipal(String principalName, RealmContext realmContext, SecurityContext securityContext) {
        // The named principal is looked up and returned as its API model with status 200.
        return Response.ok(newAdminService(realmContext, securityContext).getPrincipal(principalName).asPrincipal())
                .build();
    }

    @Override
    public Response updatePrincipal(
            String principalName, UpdatePrincipalRequest request, RealmContext realmContext, SecurityContext securityContext) {
        // The update passes the client's currentEntityVersion and the new properties. The updated
        // entity is converted for the 200 body.
        PrincipalEntity principal = newAdminService(realmContext, securityContext)
                .updatePrincipal(principalName, request.currentEntityVersion(), request.properties());
        return Response.ok(principal.asPrincipal()).build();
    }

    @Override
    public Response deletePrincipal(String principalName, RealmContext realmContext, SecurityContext securityContext) {
        // A deleted principal answers 204 with no body.
        newAdminService(realmContext, securityContext).deletePrincipal(principalName);
        return Response.noContent().build();
    }

    @Override
    public Response rotateCredentials(String principalName, RealmContext realmContext, SecurityContext securityContext) {
        // The service's rotation result is sent directly as the 200 body, without an as*
        // conversion.
        return Response.ok(newAdminService(realmContext, securityContext).rotateCredentials(principalName)).build();
    }

    @Override
    public Response listPrincipalRolesAssigned(String principalName, RealmContext realmContext, SecurityContext securityContext) {
        // The roles assigned to the named principal are converted with asPrincipalRole and wrapped
        // in PrincipalRoles.
        return Response.ok(new PrincipalRoles(newAdminService(realmContext, securityContext)
                        .listPrincipalRolesAssigned(principalName).stream()
                        .map(PrincipalRoleEntity::asPrincipalRole)
                        .toList()))
                .build();
    }

    @Override
    public Response assignPrincipalRole(
            String principalName, GrantPrincipalRoleRequest request, RealmContext realmContext, SecurityContext securityContext) {
        // Only the principalRole model from the request is passed on. The answer is 201 with no
        // body.
        newAdminService(realmContext, securityContext).assignPrincipalRole(principalName, request.principalRole());
        return Response.status(Response.Status.CREATED).build();
    }

    @Override
    public Response revokePrincipalRole(
            String principalName, String principalRoleName, RealmContext realmContext, SecurityContext securityContext) {
        // Both names come from the path. A successful revoke answers 204.
        newAdminService(realmContext, securityContext).revokePrincipalRole(principalName, principalRoleName);
        return Response.noContent().build();
    }

    // ---- principal roles

    @Override
    public Response createPrincipalRole(
            CreatePrincipalRoleRequest request, RealmContext realmContext, SecurityContext securityContext) {
        // The created role entity is converted with asPrincipalRole for the 201 body.
        PrincipalRoleEntity role = newAdminService(realmContext, securityContext).createPrincipalRole(request.principalRole());
        return Response.status(Response.Status.CREATED).entity(role.asPrincipalRole()).build();
    }

    @Override
    public Response listPrincipalRoles(RealmContext realmContext, SecurityContext securityContext) {
        // Every principal role in the realm, as the service returns them, is mapped with
        // asPrincipalRole.
        return Response.ok(new PrincipalRoles(newAdminService(realmContext, securityContext).listPrincipalRoles().stream()
                        .map(PrincipalRoleEntity::asPrincipalRole)
                        .toList()))
                .build();
    }

    @Override
    public Response getPrincipalRole(String principalRoleName, RealmContext realmContext, SecurityContext securityContext) {
        // The named principal role is returned as its API model.
        return Response.ok(newAdminService(realmContext, securityContext).getPrincipalRole(principalRoleName).asPrincipalRole())
                .build();
    }

    @Override
    public Response updatePrincipalRole(
            String principalRoleName,
            UpdatePrincipalRoleRequest request,
            RealmContext realmContext,
            SecurityContext securityContext) {
        // The client's currentEntityVersion is passed along with the new properties, as in the
        // other update endpoints.
        PrincipalRoleEntity role = newAdminService(realmContext, securityContext)
                .updatePrincipalRole(principalRoleName, request.currentEntityVersion(), request.properties());
        return Response.ok(role.asPrincipalRole()).build();
    }

    @Override
    public Response deletePrincipalRole(String principalRoleName, RealmContext realmContext, SecurityContext securityContext) {
        // A successful delete answers 204.
        newAdminService(realmContext, securityContext).deletePrincipalRole(principalRoleName);
        return Response.noContent().build();
    }

    @Override
    public Response listAssigneePrincipalsForPrincipalRole(
            String principalRoleName, RealmContext realmContext, SecurityContext securityContext) {
        // This lists the principals holding the named principal role. The result is converted with
        // asPrincipal into Principals.
        return Response.ok(new Principals(newAdminService(realmContext, securityContext)
                        .listAssigneePrincipalsForPrincipalRole(principalRoleName).stream()
                        .map(PrincipalEntity::asPrincipal)
                        .toList()))
                .build();
    }

    @Override
    public Response listCatalogRolesForPrincipalRole(
            String principalRoleName, String catalogName, RealmContext realmContext, SecurityContext securityContext) {
        // This lists the catalog roles of the named catalog that are granted to the principal
        // role, converted with asCatalogRole.
        return Response.ok(new CatalogRoles(newAdminService(realmContext, securityContext)
                        .listCatalogRolesForPrincipalRole(principalRoleName, catalogName).stream()
                        .map(CatalogRoleEntity::asCatalogRole)
                        .toList()))
                .build();
    }

    @Override
    public Response assignCatalogRoleToPrincipalRole(
            String principalRoleName,
            String catalogName,
            GrantCatalogRoleRequest request,
            RealmContext realmContext,
            SecurityContext securityContext) {
        // The catalog role model from the request is assigned within the named catalog. The answer
        // is 201 with no body.
        newAdminService(realmContext, securityContext)
                .assignCatalogRoleToPrincipalRole(principalRoleName, catalogName, request.catalogRole());
        return Response.status(Response.Status.CREATED).build();
    }

    @Override
    public Response revokeCatalogRoleFromPrincipalRole(
            String principalRoleName,
            String catalogName,
            String catalogRoleName,
            RealmContext realmContext,
            SecurityContext securityContext) {
        // All three names come from the path. The answer is 204.
        newAdminService(realmContext, securityContext)
                .revokeCatalogRoleFromPrincipalRole(principalRoleName, catalogName, catalogRoleName);
        return Response.noContent().build();
    }

    // ---- catalog roles and grants

    @Override
    public Response createCatalogRole(
            String catalogName, CreateCatalogRoleRequest request, RealmContext realmContext, SecurityContext securityContext) {
        // The catalog role is created inside the named catalog. The entity is converted with
        // asCatalogRole for the 201 body.
        CatalogRoleEntity role = newAdminService(realmContext, securityContext)
                .createCatalogRole(catalogName, request.catalogRole());
        return Response.status(Response.Status.CREATED).entity(role.asCatalogRole()).build();
    }

    @Override
    public Response listCatalogRoles(String catalogName, RealmContext realmContext, SecurityContext securityContext) {
        // The roles of the named catalog are mapped with asCatalogRole and wrapped in
        // CatalogRoles.
        return Response.ok(new CatalogRoles(newAdminService(realmContext, securityContext).listCatalogRoles(catalogName).stream()
                        .map(CatalogRoleEntity::asCatalogRole)
                        .toList()))
                .build();
    }

    @Override
    public Response getCatalogRole(
            String catalogName, String catalogRoleName, RealmContext realmContext, SecurityContext securityContext) {
        // Both the catalog name and the role name select the entity, which is returned as a
        // CatalogRole.
        return Response.ok(newAdminService(realmContext, securityContext)
                        .getCatalogRole(catalogName, catalogRoleName)
                        .asCatalogRole())
                .build();
    }

    @Override
    public Response updateCatalogRole(
            String catalogName,
            String catalogRoleName,
            UpdateCatalogRoleRequest request,
            RealmContext realmContext,
            SecurityContext securityContext) {
        // The client's currentEntityVersion and the new properties go to the service. The updated
        // entity is returned as the 200 body.
        CatalogRoleEntity role = newAdminService(realmContext, securityContext).updateCatalogRole(
                catalogName, catalogRoleName, request.currentEntityVersion(), request.properties());
        return Response.ok(role.asCatalogRole()).build();
    }

    @Override
    public Response deleteCatalogRole(
            String catalogName, String catalogRoleName, RealmContext realmContext, SecurityContext securityContext) {
        // A successful delete answers 204.
        newAdminService(realmContext, securityContext).deleteCatalogRole(catalogName, catalogRoleName);
        return Response.noContent().build();
    }

    @Override
    public Response listAssigneePrincipalRolesForCatalogRole(
            String catalogName, String catalogRoleName, RealmContext realmContext, SecurityContext securityContext) {
        // The principal roles holding the catalog role are converted with asPrincipalRole.
        return Response.ok(new PrincipalRoles(newAdminService(realmContext, securityContext)
                        .listAssigneePrincipalRolesForCatalogRole(catalogName, catalogRoleName).stream()
                        .map(PrincipalRoleEntity::asPrincipalRole)
                        .toList()))
                .build();
    }

    @Override
    public Response listGrantsForCatalogRole(
            String catalogName, String catalogRoleName, RealmContext realmContext, SecurityContext securityContext) {
        // The service's grant list is wrapped in GrantResources directly, with no per-item
        // conversion.
        return Response.ok(new GrantResources(
                        newAdminService(realmContext, securityContext).listGrantsForCatalogRole(catalogName, catalogRoleName)))
                .build();
    }

    @Override
    public Response addGrantToCatalogRole(
            String catalogName,
            String catalogRoleName,
            AddGrantRequest request,
            RealmContext realmContext,
            SecurityContext securityContext) {
        // Only the grant inside the request is passed. The answer is 201 with no body.
        newAdminService(realmContext, securityContext).addGrantToCatalogRole(catalogName, catalogRoleName, request.grant());
        return Response.status(Response.Status.CREATED).build();
    }

    @Override
    public Response revokeGrantFromCatalogRole(
            String catalogName,
            String catalogRoleName,
            Boolean cascade,
            RevokeGrantRequest request,
            RealmContext realmContext,
            SecurityContext securityContext) {
        // This check runs before newAdminService, so a cascading revoke fails even before the
        // caller is checked. A null or false cascade proceeds to an ordinary revoke.
        if (Boolean.TRUE.equals(cascade)) {
            throw new UnsupportedOperationException("Revoking a grant with cascade is not supported");
        }
        // Only the grant inside the request is passed to the service. A successful revoke answers
        // 204.
        newAdminService(realmContext, securityContext).revokeGrantFromCatalogRole(catalogName, catalogRoleName, request.grant());
        return Response.noContent().build();
    }
}

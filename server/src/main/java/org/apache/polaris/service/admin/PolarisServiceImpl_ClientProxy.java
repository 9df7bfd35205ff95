/*
 * Stands in for PolarisServiceImpl wherever the request-scoped bean is injected, forwarding each
 * API call to the instance that belongs to the current request. The constructor looks up the bean
 * by its identifier and keeps the first context registered for the bean's scope; both stay fixed
 * for the proxy's life. Every overridden method reads bean, and when it is set asks arc$delegate
 * for the contextual instance and calls the same method with the same arguments in the same order.
 * When bean is null, the superclass method runs on the proxy itself. The proxy keeps no
 * per-request state of its own.
 */
package org.apache.polaris.service.admin;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.admin.model.AddGrantRequest;
import org.apache.polaris.core.admin.model.CreateCatalogRequest;
import org.apache.polaris.core.admin.model.CreateCatalogRoleRequest;
import org.apache.polaris.core.admin.model.CreatePrincipalRequest;
import org.apache.polaris.core.admin.model.CreatePrincipalRoleRequest;
import org.apache.polaris.core.admin.model.GrantCatalogRoleRequest;
import org.apache.polaris.core.admin.model.GrantPrincipalRoleRequest;
import org.apache.polaris.core.admin.model.RevokeGrantRequest;
import org.apache.polaris.core.admin.model.UpdateCatalogRequest;
import org.apache.polaris.core.admin.model.UpdateCatalogRoleRequest;
import org.apache.polaris.core.admin.model.UpdatePrincipalRequest;
import org.apache.polaris.core.admin.model.UpdatePrincipalRoleRequest;
import org.apache.polaris.core.context.RealmContext;

public class PolarisServiceImpl_ClientProxy extends PolarisServiceImpl implements ClientProxy {

  /**
   * Null only while the superclass constructor runs, before this constructor assigns it; methods
   * called during that window take the superclass branch.
   */
  private final InjectableBean bean;
  /**
   * Fixed at construction; the instance for the current request is obtained from it on every
   * forwarded call.
   */
  private final InjectableContext context;

  public PolarisServiceImpl_ClientProxy(String beanIdentifier) {
    // If the container has no bean for the identifier, bean.getScope() below throws a
    // NullPointerException, so a fully constructed proxy always holds a non-null bean.
    ArcContainer container = Arc.container();
    this.bean = container.bean(beanIdentifier);
    // Takes the first context registered for the request scope; with none registered, get(0)
    // throws.
    this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
  }

  /**
   * Resolved afresh on every forwarded call and never cached, so calls made in different requests
   * reach different instances.
   */
  private PolarisServiceImpl arc$delegate() {
    InjectableBean b = this.bean;
    return (PolarisServiceImpl) ClientProxies.getSingleContextDelegate(this.context, b);
  }

  @Override
  public Object arc_contextualInstance() {
    return this.arc$delegate();
  }

  public InjectableBean arc_bean() {
    return this.bean;
  }

  /**
   * Reads bean into a local once, so the null test and the chosen branch see the same value; the
   * delegate's Response is returned as it is.
   */
  @Override
  public Response updatePrincipal(
      String principalName,
      UpdatePrincipalRequest updatePrincipalRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    InjectableBean b = this.bean;
    return b != null
        ? (Response)
            this.arc$delegate()
                .updatePrincipal(principalName, updatePrincipalRequest, realmContext, securityContext)
        : super.updatePrincipal(principalName, updatePrincipalRequest, realmContext, securityContext);
  }

  /**
   * Exceptions thrown by the request's instance reach the caller unchanged; the proxy neither
   * catches nor wraps them.
   */
  @Override
  public Response updateCatalog(
      String catalogName,
      UpdateCatalogRequest updateCatalogRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    InjectableBean b = this.bean;
    return b != null
        ? (Response)
            this.arc$delegate()
                .updateCatalog(catalogName, updateCatalogRequest, realmContext, securityContext)
        : super.updateCatalog(catalogName, updateCatalogRequest, realmContext, securityContext);
  }

  /**
   * Describes the current request's instance rather than the proxy object, so printing the proxy
   * resolves the delegate; during superclass construction the superclass text is used.
   */
  public String toString() {
    InjectableBean b = this.bean;
    return b != null ? this.arc$delegate().toString() : super.toString();
  }

  /**
   * The realm and security contexts arrive with each call and are handed over untouched, so the
   * delegate sees this call's values, not values stored on the proxy.
   */
  @Override
  public Response listAssigneePrincipalsForPrincipalRole(
      String principalRoleName, RealmContext realmContext, SecurityContext securityContext) {
    InjectableBean b = this.bean;
    return b != null
        ? (Response)
            this.arc$delegate()
                .listAssigneePrincipalsForPrincipalRole(principalRoleName, realmContext, securityContext)
        : super.listAssigneePrincipalsForPrincipalRole(principalRoleName, realmContext, securityContext);
  }

  /**
   * A null principalName is forwarded as null; the proxy checks none of its arguments.
   */
  @Override
  public Response getPrincipal(
      String principalName, RealmContext realmContext, SecurityContext securityContext) {
    InjectableBean b = this.bean;
    return b != null
        ? (Response) this.arc$delegate().getPrincipal(principalName, realmContext, securityContext)
        : super.getPrincipal(principalName, realmContext, securityContext);
  }

  /**
   * Only the role name and the two contexts are forwarded; the proxy does not look the role up or
   * confirm that it exists.
   */
  @Override
  public Response deletePrincipalRole(
      String principalRoleName, RealmContext realmContext, SecurityContext securityContext) {
    InjectableBean b = this.bean;
    return b != null
        ? (Response)
            this.arc$delegate().deletePrincipalRole(principalRoleName, realmContext, securityContext)
        : super.deletePrincipalRole(principalRoleName, realmContext, securityContext);
  }

  /**
   * Both names keep their positions: catalogName first, then catalogRoleName, as in the overridden
   * signature.
   */
  @Override
  public Response deleteCatalogRole(
      String catalogName,
      String catalogRoleName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    InjectableBean b = this.bean;
    return b != null
        ? (Response)
            this.arc$delegate()
                .deleteCatalogRole(catalogName, catalogRoleName, realmContext, securityContext)
        : super.deleteCatalogRole(catalogName, catalogRoleName, realmContext, securityContext);
  }

  /**
   * The request object is passed by reference, so any change the delegate makes to it is visible
   * to the caller.
   */
  @Override
  public Response createCatalog(
      CreateCatalogRequest createCatalogRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    InjectableBean b = this.bean;
    return b != null
        ? (Response) this.arc$delegate().createCatalog(createCatalogRequest, realmContext, securityContext)
        : super.createCatalog(createCatalogRequest, realmContext, securityContext);
  }

  /**
   * Here the principal role name comes before the catalog name, and the forwarded call keeps that
   * order.
   */
  @Override
  public Response listCatalogRolesForPrincipalRole(
      String principalRoleName,
      String catalogName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    InjectableBean b = this.bean;
    return b != null
        ? (Response)
            this.arc$delegate()
                .listCatalogRolesForPrincipalRole(
                    principalRoleName, catalogName, realmContext, securityContext)
        : super.listCatalogRolesForPrincipalRole(principalRoleName, catalogName, realmContext, securityContext);
  }

  /**
   * The catalog and catalog role names come first here, the reverse of the order in
   * listCatalogRolesForPrincipalRole above.
   */
  @Override
  public Response listAssigneePrincipalRolesForCatalogRole(
      String catalogName,
      String catalogRoleName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    InjectableBean b = this.bean;
    return b != null
        ? (Response)
            this.arc$delegate()
                .listAssigneePrincipalRolesForCatalogRole(
                    catalogName, catalogRoleName, realmContext, securityContext)
        : super.listAssigneePrincipalRolesForCatalogRole(catalogName, catalogRoleName, realmContext, securityContext);
  }

  /**
   * The principal comes as a name and the role to assign inside the request object; both reach the
   * delegate as received.
   */
  @Override
  public Response assignPrincipalRole(
      String principalName,
      GrantPrincipalRoleRequest grantPrincipalRoleRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    InjectableBean b = this.bean;
    return b != null
        ? (Response)
            this.arc$delegate()
                .assignPrincipalRole(
                    principalName, grantPrincipalRoleRequest, realmContext, securityContext)
        : super.assignPrincipalRole(principalName, grantPrincipalRoleRequest, realmContext, securityContext);
  }

  /**
   * With no name argument, only the two contexts are forwarded.
   */
  @Override
  public Response listPrincipalRoles(RealmContext realmContext, SecurityContext securityContext) {
    InjectableBean b = this.bean;
    return b != null
        ? (Response) this.arc$delegate().listPrincipalRoles(realmContext, securityContext)
        : super.listPrincipalRoles(realmContext, securityContext);
  }

  @Override
  public Response getCatalog(
      String catalogName, RealmContext realmContext, SecurityContext securityContext) {
    InjectableBean b = this.bean;
    return b != null
        ? (Response) this.arc$delegate().getCatalog(catalogName, realmContext, securityContext)
        : super.getCatalog(catalogName, realmContext, securityContext);
  }

  /**
   * Five arguments pass straight through in declaration order: two names, the update body, then
   * both contexts.
   */
  @Override
  public Response updateCatalogRole(
      String catalogName,
      String catalogRoleName,
      UpdateCatalogRoleRequest updateCatalogRoleRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    InjectableBean b = this.bean;
    return b != null
        ? (Response)
            this.arc$delegate()
                .updateCatalogRole(
                    catalogName, catalogRoleName, updateCatalogRoleRequest, realmContext, securityContext)
        : super.updateCatalogRole(catalogName, catalogRoleName, updateCatalogRoleRequest, realmContext, securityContext);
  }

  @Override
  public Response deletePrincipal(
      String principalName, RealmContext realmContext, SecurityContext securityContext) {
    InjectableBean b = this.bean;
    return b != null
        ? (Response) this.arc$delegate().deletePrincipal(principalName, realmContext, securityContext)
        : super.deletePrincipal(principalName, realmContext, securityContext);
  }

  /**
   * The proxy builds no Response itself; whatever the request's instance returns, error responses
   * included, is what the caller gets.
   */
  @Override
  public Response deleteCatalog(
      String catalogName, RealmContext realmContext, SecurityContext securityContext) {
    InjectableBean b = this.bean;
    return b != null
        ? (Response) this.arc$delegate().deleteCatalog(catalogName, realmContext, securityContext)
        : super.deleteCatalog(catalogName, realmContext, securityContext);
  }

  /**
   * The update body goes through after the role name, uninspected by the proxy.
   */
  @Override
  public Response updatePrincipalRole(
      String principalRoleName,
      UpdatePrincipalRoleRequest updatePrincipalRoleRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    InjectableBean b = this.bean;
    return b != null
        ? (Response)
            this.arc$delegate()
                .updatePrincipalRole(
                    principalRoleName, updatePrincipalRoleRequest, realmContext, securityContext)
        : super.updatePrincipalRole(principalRoleName, updatePrincipalRoleRequest, realmContext, securityContext);
  }

  @Override
  public Response listCatalogs(RealmContext realmContext, SecurityContext securityContext) {
    InjectableBean b = this.bean;
    return b != null
        ? (Response) this.arc$delegate().listCatalogs(realmContext, securityContext)
        : super.listCatalogs(realmContext, securityContext);
  }

  @Override
  public Response listGrantsForCatalogRole(
      String catalogName,
      String catalogRoleName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    InjectableBean b = this.bean;
    return b != null
        ? (Response)
            this.arc$delegate()
                .listGrantsForCatalogRole(catalogName, catalogRoleName, realmContext, securityContext)
        : super.listGrantsForCatalogRole(catalogName, catalogRoleName, realmContext, securityContext);
  }

  @Override
  public Response createCatalogRole(
      String catalogName,
      CreateCatalogRoleRequest createCatalogRoleRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    InjectableBean b = this.bean;
    return b != null
        ? (Response)
            this.arc$delegate()
                .createCatalogRole(catalogName, createCatalogRoleRequest, realmContext, securityContext)
        : super.createCatalogRole(catalogName, createCatalogRoleRequest, realmContext, securityContext);
  }

  /**
   * Forwarded exactly like a read even though it concerns credentials; the proxy adds no locking
   * or other handling around the call.
   */
  @Override
  public Response rotateCredentials(
      String principalName, RealmContext realmContext, SecurityContext securityContext) {
    InjectableBean b = this.bean;
    return b != null
        ? (Response) this.arc$delegate().rotateCredentials(principalName, realmContext, securityContext)
        : super.rotateCredentials(principalName, realmContext, securityContext);
  }

  @Override
  public Response listPrincipals(RealmContext realmContext, SecurityContext securityContext) {
    InjectableBean b = this.bean;
    return b != null
        ? (Response) this.arc$delegate().listPrincipals(realmContext, securityContext)
        : super.listPrincipals(realmContext, securityContext);
  }

  @Override
  public Response listCatalogRoles(
      String catalogName, RealmContext realmContext, SecurityContext securityContext) {
    InjectableBean b = this.bean;
    return b != null
        ? (Response) this.arc$delegate().listCatalogRoles(catalogName, realmContext, securityContext)
        : super.listCatalogRoles(catalogName, realmContext, securityContext);
  }

  /**
   * Both the principal and the role are plain names here, unlike assignPrincipalRole, which
   * carries the role inside a request object.
   */
  @Override
  public Response revokePrincipalRole(
      String principalName,
      String principalRoleName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    InjectableBean b = this.bean;
    return b != null
        ? (Response)
            this.arc$delegate()
                .revokePrincipalRole(principalName, principalRoleName, realmContext, securityContext)
        : super.revokePrincipalRole(principalName, principalRoleName, realmContext, securityContext);
  }

  /**
   * The grant to add travels in the AddGrantRequest after both names; the proxy does not inspect
   * it.
   */
  @Override
  public Response addGrantToCatalogRole(
      String catalogName,
      String catalogRoleName,
      AddGrantRequest addGrantRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    InjectableBean b = this.bean;
    return b != null
        ? (Response)
            this.arc$delegate()
                .addGrantToCatalogRole(
                    catalogName, catalogRoleName, addGrantRequest, realmContext, securityContext)
        : super.addGrantToCatalogRole(catalogName, catalogRoleName, addGrantRequest, realmContext, securityContext);
  }

  @Override
  public Response getCatalogRole(
      String catalogName,
      String catalogRoleName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    InjectableBean b = this.bean;
    return b != null
        ? (Response)
            this.arc$delegate()
                .getCatalogRole(catalogName, catalogRoleName, realmContext, securityContext)
        : super.getCatalogRole(catalogName, catalogRoleName, realmContext, securityContext);
  }

  /**
   * cascade is a boxed Boolean, so a null reaches the delegate unchanged and no default is applied
   * here.
   */
  @Override
  public Response revokeGrantFromCatalogRole(
      String catalogName,
      String catalogRoleName,
      Boolean cascade,
      RevokeGrantRequest revokeGrantRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    InjectableBean b = this.bean;
    return b != null
        ? (Response)
            this.arc$delegate()
                .revokeGrantFromCatalogRole(
                    catalogName, catalogRoleName, cascade, revokeGrantRequest, realmContext, securityContext)
        : super.revokeGrantFromCatalogRole(catalogName, catalogRoleName, cascade, revokeGrantRequest, realmContext, securityContext);
  }

  @Override
  public Response getPrincipalRole(
      String principalRoleName, RealmContext realmContext, SecurityContext securityContext) {
    InjectableBean b = this.bean;
    return b != null
        ? (Response) this.arc$delegate().getPrincipalRole(principalRoleName, realmContext, securityContext)
        : super.getPrincipalRole(principalRoleName, realmContext, securityContext);
  }

  /**
   * The principal role name comes first and the catalog second, with the catalog role to assign
   * inside the request object.
   */
  @Override
  public Response assignCatalogRoleToPrincipalRole(
      String principalRoleName,
      String catalogName,
      GrantCatalogRoleRequest grantCatalogRoleRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    InjectableBean b = this.bean;
    return b != null
        ? (Response)
            this.arc$delegate()
                .assignCatalogRoleToPrincipalRole(
                    principalRoleName, catalogName, grantCatalogRoleRequest, realmContext, securityContext)
        : super.assignCatalogRoleToPrincipalRole(principalRoleName, catalogName, grantCatalogRoleRequest, realmContext, securityContext);
  }

  @Override
  public Response createPrincipalRole(
      CreatePrincipalRoleRequest createPrincipalRoleRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    InjectableBean b = this.bean;
    return b != null
        ? (Response)
            this.arc$delegate().createPrincipalRole(createPrincipalRoleRequest, realmContext, securityContext)
        : super.createPrincipalRole(createPrincipalRoleRequest, realmContext, securityContext);
  }

  /**
   * Revocation names the catalog role directly as a third string instead of a request object, so
   * all three names go through in their declared order.
   */
  @Override
  public Response revokeCatalogRoleFromPrincipalRole(
      String principalRoleName,
      String catalogName,
      String catalogRoleName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    InjectableBean b = this.bean;
    return b != null
        ? (Response)
            this.arc$delegate()
                .revokeCatalogRoleFromPrincipalRole(
                    principalRoleName, catalogName, catalogRoleName, realmContext, securityContext)
        : super.revokeCatalogRoleFromPrincipalRole(principalRoleName, catalogName, catalogRoleName, realmContext, securityContext);
  }

  /**
   * Forwards only the principal name and the contexts; the proxy does not resolve the principal
   * itself.
   */
  @Override
  public Response listPrincipalRolesAssigned(
      String principalName, RealmContext realmContext, SecurityContext securityContext) {
    InjectableBean b = this.bean;
    return b != null
        ? (Response)
            this.arc$delegate().listPrincipalRolesAssigned(principalName, realmContext, securityContext)
        : super.listPrincipalRolesAssigned(principalName, realmContext, securityContext);
  }

  /**
   * Like every other forwarded method, this one reaches the request's instance only once bean is
   * assigned; before that, the superclass version runs on the proxy object.
   */
  @Override
  public Response createPrincipal(
      CreatePrincipalRequest createPrincipalRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    InjectableBean b = this.bean;
    return b != null
        ? (Response) this.arc$delegate().createPrincipal(createPrincipalRequest, realmContext, securityContext)
        : super.createPrincipal(createPrincipalRequest, realmContext, securityContext);
  }
}

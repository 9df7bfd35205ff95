/*
 * Request-scoped JAX-RS service for the catalog policy endpoints. Each method builds a fresh
 * PolicyCatalogHandler from the injected call context, entity manager and authorizer, the
 * principal taken from the security context, and the catalog name parsed from the URL prefix, then
 * forwards the decoded arguments to it. Calls that yield a result return it as a 200 OK body.
 * Attach, detach and drop return 204 No Content with no body. The prefix is always resolved with
 * the injected realm context.
 */
package org.apache.polaris.service.catalog.policy;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;
import org.apache.iceberg.catalog.Namespace;
import org.apache.polaris.core.auth.PolarisAuthorizer;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.persistence.PolarisEntityManager;
import org.apache.polaris.service.catalog.CatalogPrefixParser;
import org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApiService;
import org.apache.polaris.service.catalog.common.CatalogAdapter;
import org.apache.polaris.service.types.AttachPolicyRequest;
import org.apache.polaris.service.types.CreatePolicyRequest;
import org.apache.polaris.service.types.DetachPolicyRequest;
import org.apache.polaris.service.types.UpdatePolicyRequest;

/**
 * The policies API: each call is carried out by a {@link PolicyCatalogHandler} for its caller and
 * the catalog its prefix names.
 */
@RequestScoped
public class PolicyCatalogAdapter implements PolarisCatalogPolicyApiService, CatalogAdapter {

    private final RealmContext realmContext;
    private final CallContext callContext;
    private final PolarisEntityManager entityManager;
    private final PolarisAuthorizer polarisAuthorizer;
    private final CatalogPrefixParser prefixParser;

    @Inject
    public PolicyCatalogAdapter(
            RealmContext realmContext,
            CallContext callContext,
            PolarisEntityManager entityManager,
            PolarisAuthorizer polarisAuthorizer,
            CatalogPrefixParser prefixParser) {
        this.realmContext = realmContext;
        this.callContext = callContext;
        this.entityManager = entityManager;
        this.polarisAuthorizer = polarisAuthorizer;
        this.prefixParser = prefixParser;
    }

    /**
     * Builds a new handler for every call, so no state carries over between calls; principal() and
     * decodeNamespace() are inherited default methods. The handler, not this adapter, authorizes
     * the operation.
     */
    private PolicyCatalogHandler handler(String prefix, SecurityContext securityContext) {
        return new PolicyCatalogHandler(
                callContext,
                entityManager,
                principal(securityContext),
                prefixParser.prefixToCatalogName(realmContext, prefix),
                polarisAuthorizer);
    }

    @Override
    public Response createPolicy(
            String prefix,
            String namespace,
            CreatePolicyRequest createPolicyRequest,
            RealmContext realmContext,
            SecurityContext securityContext) {
        // The created policy becomes the 200 body.
        return Response.ok(handler(prefix, securityContext).createPolicy(decodeNamespace(namespace), createPolicyRequest))
                .build();
    }

    @Override
    public Response detachPolicy(
            String prefix,
            String namespace,
            String policyName,
            DetachPolicyRequest detachPolicyRequest,
            RealmContext realmContext,
            SecurityContext securityContext) {
        // Only the request's target is forwarded to the handler.
        handler(prefix, securityContext)
                .detachPolicy(decodeNamespace(namespace), policyName, detachPolicyRequest.target());
        return Response.noContent().build();
    }

    @Override
    public Response dropPolicy(
            String prefix,
            String namespace,
            String policyName,
            Boolean detachAll,
            RealmContext realmContext,
            SecurityContext securityContext) {
        // A missing detachAll value counts as false, through Boolean.TRUE.equals, so a drop
        // without it does not detach everywhere.
        handler(prefix, securityContext).dropPolicy(decodeNamespace(namespace), policyName, Boolean.TRUE.equals(detachAll));
        return Response.noContent().build();
    }

    @Override
    public Response getApplicablePolicies(
            String prefix, String namespace, String targetName, RealmContext realmContext, SecurityContext securityContext) {
        // Without a namespace the lookup targets the empty namespace, and targetName is passed on
        // as it is, possibly null.
        Namespace target = namespace == null ? Namespace.empty() : decodeNamespace(namespace);
        return Response.ok(handler(prefix, securityContext).getApplicablePolicies(target, targetName)).build();
    }

    @Override
    public Response listPolicies(String prefix, String namespace, RealmContext realmContext, SecurityContext securityContext) {
        // The namespace path segment is decoded before the handler lists the policies in it.
        return Response.ok(handler(prefix, securityContext).listPolicies(decodeNamespace(namespace))).build();
    }

    @Override
    public Response loadPolicy(
            String prefix, String namespace, String policyName, RealmContext realmContext, SecurityContext securityContext) {
        return Response.ok(handler(prefix, securityContext).loadPolicy(decodeNamespace(namespace), policyName)).build();
    }

    @Override
    public Response attachPolicy(
            String prefix,
            String namespace,
            String policyName,
            AttachPolicyRequest attachPolicyRequest,
            RealmContext realmContext,
            SecurityContext securityContext) {
        // Both the target and the parameters of the attach request are forwarded.
        handler(prefix, securityContext).attachPolicy(
                decodeNamespace(namespace), policyName, attachPolicyRequest.target(), attachPolicyRequest.parameters());
        return Response.noContent().build();
    }

    @Override
    public Response updatePolicy(
            String prefix,
            String namespace,
            String policyName,
            UpdatePolicyRequest updatePolicyRequest,
            RealmContext realmContext,
            SecurityContext securityContext) {
        // The policy as it stands after the update becomes the 200 body.
        return Response.ok(handler(prefix, securityContext)
                        .updatePolicy(decodeNamespace(namespace), policyName, updatePolicyRequest))
                .build();
    }
}

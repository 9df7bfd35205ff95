/*
 * Routes policy requests under a catalog prefix to PolarisCatalogPolicyApiService, with one
 * resource method per service method. Each method passes its path and query parameters, its JSON
 * body and the injected realm and security contexts through unchanged, and returns the service's
 * Response as is. Several routes share a path and are told apart by HTTP verb alone: the policy
 * path takes GET, PUT and DELETE, the mappings path takes PUT and POST, and the policies
 * collection takes GET and POST. The class-level annotation requires an authenticated caller for
 * every method.
 */
package org.apache.polaris.service.catalog.api;

import io.quarkus.security.Authenticated;
import jakarta.inject.Inject;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.types.AttachPolicyRequest;
import org.apache.polaris.service.types.CreatePolicyRequest;
import org.apache.polaris.service.types.DetachPolicyRequest;
import org.apache.polaris.service.types.UpdatePolicyRequest;

/**
 * The policies of a catalog's namespaces, beside the Iceberg REST catalog and with its prefix. A
 * policy's attachments are put to and taken from {@code .../policies/{policyName}/mappings}; the
 * applicable policies of a target are read from {@code applicable-policies}.
 */
@Path("/api/catalog/v1/{prefix}")
@Authenticated
public class PolarisCatalogPolicyApi {

    /**
     * One injected service handles all eight routes, so its implementation decides every status
     * code and error body.
     */
    @Inject PolarisCatalogPolicyApiService service;

    /**
     * POST on the collection creates a policy, while GET on the same path lists policies; the new
     * policy's name must come from the body, because the path holds none.
     */
    @POST
    @Path("/namespaces/{namespace}/policies")
    @Consumes("application/json")
    @Produces("application/json")
    public Response createPolicy(
            @PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            CreatePolicyRequest createPolicyRequest,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.createPolicy(prefix, namespace, createPolicyRequest, realmContext, securityContext);
    }

    /**
     * Detaching is a POST to the mappings path, while attachPolicy is a PUT to the same path.
     * Swapping the verbs on either method would swap which service call a client reaches.
     */
    @POST
    @Path("/namespaces/{namespace}/policies/{policyName}/mappings")
    @Consumes("application/json")
    @Produces("application/json")
    public Response detachPolicy(
            @PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            @PathParam("policyName") String policyName,
            DetachPolicyRequest detachPolicyRequest,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.detachPolicy(prefix, namespace, policyName, detachPolicyRequest, realmContext, securityContext);
    }

    /**
     * detachAll is a nullable Boolean bound from the query, so a request without it reaches the
     * service as null and the service decides what null means.
     */
    @DELETE
    @Path("/namespaces/{namespace}/policies/{policyName}")
    @Produces("application/json")
    public Response dropPolicy(
            @PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            @PathParam("policyName") String policyName,
            @QueryParam("detachAll") Boolean detachAll,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.dropPolicy(prefix, namespace, policyName, detachAll, realmContext, securityContext);
    }

    /**
     * Unlike the other routes, this one sits directly under the prefix and takes namespace and
     * targetName from the query. Either may therefore be null, and JAX-RS decodes the namespace
     * like any other query value rather than as a path segment.
     */
    @GET
    @Path("/applicable-policies")
    @Produces("application/json")
    public Response getApplicablePolicies(
            @PathParam("prefix") String prefix,
            @QueryParam("namespace") String namespace,
            @QueryParam("targetName") String targetName,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.getApplicablePolicies(prefix, namespace, targetName, realmContext, securityContext);
    }

    /**
     * Takes no page token or size, so every policy of the namespace is listed through one call.
     */
    @GET
    @Path("/namespaces/{namespace}/policies")
    @Produces("application/json")
    public Response listPolicies(
            @PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.listPolicies(prefix, namespace, realmContext, securityContext);
    }

    /**
     * GET, PUT and DELETE on this one policy path reach loadPolicy, updatePolicy and dropPolicy.
     */
    @GET
    @Path("/namespaces/{namespace}/policies/{policyName}")
    @Produces("application/json")
    public Response loadPolicy(
            @PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            @PathParam("policyName") String policyName,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.loadPolicy(prefix, namespace, policyName, realmContext, securityContext);
    }

    /**
     * PUT to the mappings path attaches; the AttachPolicyRequest body is read as JSON before the
     * service is called.
     */
    @PUT
    @Path("/namespaces/{namespace}/policies/{policyName}/mappings")
    @Consumes("application/json")
    @Produces("application/json")
    public Response attachPolicy(
            @PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            @PathParam("policyName") String policyName,
            AttachPolicyRequest attachPolicyRequest,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.attachPolicy(prefix, namespace, policyName, attachPolicyRequest, realmContext, securityContext);
    }

    /**
     * Changes the policy at the same path that loadPolicy reads and dropPolicy deletes, so only
     * the PUT verb sets this route apart.
     */
    @PUT
    @Path("/namespaces/{namespace}/policies/{policyName}")
    @Consumes("application/json")
    @Produces("application/json")
    public Response updatePolicy(
            @PathParam("prefix") String prefix,
            @PathParam("namespace") String namespace,
            @PathParam("policyName") String policyName,
            UpdatePolicyRequest updatePolicyRequest,
            @Context RealmContext realmContext,
            @Context SecurityContext securityContext) {
        return service.updatePolicy(prefix, namespace, policyName, updatePolicyRequest, realmContext, securityContext);
    }
}

/*
 * Answers the generic table REST calls. Each call builds a fresh GenericTableCatalogHandler from
 * the request's injected call context, entity manager, authorizer and reserved-property settings,
 * the caller's principal and the catalog name parsed from the path prefix. It then runs one
 * operation on that handler and wraps the result in a JAX-RS response. Namespaces and table names
 * arrive as path strings and go through the inherited decodeNamespace and decodeIdentifier before
 * the handler sees them.
 */
package org.apache.polaris.service.catalog.generic;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;
import org.apache.polaris.core.auth.PolarisAuthorizer;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.persistence.PolarisEntityManager;
import org.apache.polaris.service.catalog.CatalogPrefixParser;
import org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApiService;
import org.apache.polaris.service.catalog.common.CatalogAdapter;
import org.apache.polaris.service.config.ReservedProperties;
import org.apache.polaris.service.types.CreateGenericTableRequest;

/**
 * The generic tables API: each call is carried out by a {@link GenericTableCatalogHandler} for its
 * caller and the catalog its prefix names.
 */
@RequestScoped
public class GenericTableCatalogAdapter implements PolarisCatalogGenericTableApiService, CatalogAdapter {

    /**
     * handler() resolves the prefix in this injected realm; the RealmContext parameter that each
     * API method receives is not passed on.
     */
    private final RealmContext realmContext;
    private final CallContext callContext;
    private final PolarisEntityManager entityManager;
    private final PolarisAuthorizer polarisAuthorizer;
    private final CatalogPrefixParser prefixParser;
    private final ReservedProperties reservedProperties;

    @Inject
    public GenericTableCatalogAdapter(
            RealmContext realmContext,
            CallContext callContext,
            PolarisEntityManager entityManager,
            PolarisAuthorizer polarisAuthorizer,
            CatalogPrefixParser prefixParser,
            ReservedProperties reservedProperties) {
        this.realmContext = realmContext;
        this.callContext = callContext;
        this.entityManager = entityManager;
        this.polarisAuthorizer = polarisAuthorizer;
        this.prefixParser = prefixParser;
        this.reservedProperties = reservedProperties;
    }

    /**
     * A new handler is built per call, so nothing a handler holds outlives one operation; the
     * principal comes from the request's security context and the catalog name from the prefix.
     */
    private GenericTableCatalogHandler handler(String prefix, SecurityContext securityContext) {
        return new GenericTableCatalogHandler(
                callContext,
                entityManager,
                principal(securityContext),
                prefixParser.prefixToCatalogName(realmContext, prefix),
                polarisAuthorizer,
                reservedProperties);
    }

    @Override
    public Response createGenericTable(
            String prefix,
            String namespace,
            CreateGenericTableRequest createGenericTableRequest,
            RealmContext realmContext,
            SecurityContext securityContext) {
        // Responds 200 with the created table as its body; a refused or invalid request leaves the
        // handler by exception before any response is built.
        return Response.ok(handler(prefix, securityContext)
                        .createGenericTable(decodeNamespace(namespace), createGenericTableRequest))
                .build();
    }

    @Override
    public Response dropGenericTable(
            String prefix, String namespace, String genericTable, RealmContext realmContext, SecurityContext securityContext) {
        // A failed drop throws out of the handler, so the 204 with no body is built only after the
        // drop has returned.
        handler(prefix, securityContext).dropGenericTable(decodeIdentifier(namespace, genericTable));
        return Response.noContent().build();
    }

    @Override
    public Response listGenericTables(
            String prefix, String namespace, RealmContext realmContext, SecurityContext securityContext) {
        // Responds 200 with the identifiers of the namespace's generic tables, each joined to the
        // requested namespace by the handler.
        return Response.ok(handler(prefix, securityContext).listGenericTables(decodeNamespace(namespace))).build();
    }

    @Override
    public Response loadGenericTable(
            String prefix, String namespace, String genericTable, RealmContext realmContext, SecurityContext securityContext) {
        // Responds 200 with the table's name, format, base location, doc and properties as read
        // back from its entity.
        return Response.ok(handler(prefix, securityContext).loadGenericTable(decodeIdentifier(namespace, genericTable)))
                .build();
    }
}

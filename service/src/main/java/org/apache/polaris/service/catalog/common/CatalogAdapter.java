/*
 * Supplies default helpers that the catalog adapters mix in, to turn raw request strings into
 * Iceberg identifiers and to obtain the caller.
 */
package org.apache.polaris.service.catalog.common;

import jakarta.ws.rs.core.SecurityContext;
import org.apache.iceberg.catalog.Namespace;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.exceptions.NotAuthorizedException;
import org.apache.polaris.core.auth.AuthenticatedPolarisPrincipal;

/**
 * What the adapters of the catalog APIs share: reading namespaces and names from paths, and the
 * caller from the request.
 */
public interface CatalogAdapter {

    /** A namespace as a (decoded) path parameter gives it: its levels joined by the unit separator. */
    default Namespace decodeNamespace(String namespace) {
        return Namespace.of(namespace.split("\u001f", -1));
    }

    default TableIdentifier decodeIdentifier(String namespace, String name) {
        return TableIdentifier.of(decodeNamespace(namespace), name);
    }

    default AuthenticatedPolarisPrincipal principal(SecurityContext securityContext) {
        // Throws both when no principal is set and when the principal is of another type, because
        // instanceof is false for null.
        if (!(securityContext.getUserPrincipal() instanceof AuthenticatedPolarisPrincipal principal)) {
            throw new NotAuthorizedException("Failed to find the authenticated principal of the request");
        }
        return principal;
    }
}

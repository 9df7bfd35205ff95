/*
 * Role names are returned as plain strings, so callers match roles by name.
 */
package org.apache.polaris.service.auth;

import java.util.Set;
import org.apache.polaris.core.auth.AuthenticatedPolarisPrincipal;

/** Decides the principal roles a caller acts with in a request. */
public interface ActiveRolesProvider {
    Set<String> getActiveRoles(AuthenticatedPolarisPrincipal principal);
}

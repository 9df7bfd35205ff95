/*
 * Carries the authenticated caller through a request as a java.security.Principal. It pairs the
 * principal entity with a fixed set of principal role names, which authorization and its error
 * messages read back.
 */
package org.apache.polaris.core.auth;

import java.security.Principal;
import java.util.Set;
import org.apache.polaris.core.entity.PrincipalEntity;

/**
 * The caller of a request: its principal entity and the names of the principal roles it acts
 * with. Before the active roles are known, the names are those the caller's token asks for, where
 * none means all it holds.
 */
public class AuthenticatedPolarisPrincipal implements Principal {

    private final PrincipalEntity principalEntity;
    private final Set<String> activatedPrincipalRoleNames;

    public AuthenticatedPolarisPrincipal(PrincipalEntity principalEntity, Set<String> activatedPrincipalRoleNames) {
        this.principalEntity = principalEntity;
        // Set.copyOf keeps an unmodifiable copy, so later changes to the caller's set do not reach
        // this object. A null set or a null name throws NullPointerException.
        this.activatedPrincipalRoleNames = Set.copyOf(activatedPrincipalRoleNames);
    }

    @Override
    public String getName() {
        return principalEntity.getName();
    }

    public PrincipalEntity getPrincipalEntity() {
        return principalEntity;
    }

    public Set<String> getActivatedPrincipalRoleNames() {
        return activatedPrincipalRoleNames;
    }

    @Override
    public String toString() {
        return "principal " + getName() + " with roles " + activatedPrincipalRoleNames;
    }
}

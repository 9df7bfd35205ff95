package org.apache.polaris.service.quarkus.auth.external.mapping;

import io.quarkus.security.identity.SecurityIdentity;
import java.util.Set;

/** Finds the principal roles that the OIDC token of a caller asks to act with. */
public interface PrincipalRolesMapper {

    /** The names of the roles; none for all the principal holds. */
    Set<String> mapPrincipalRoles(SecurityIdentity identity);
}

/*
 * Implementations are picked by their @Identifier; PrincipalAuthInfoAugmentor turns an empty id or
 * name into null.
 */
package org.apache.polaris.service.quarkus.auth.external.mapping;

import io.quarkus.security.identity.SecurityIdentity;
import java.util.Optional;
import java.util.OptionalLong;

/** Finds the principal that the OIDC token of a caller names, by id or by name. */
public interface PrincipalMapper {

    OptionalLong mapPrincipalId(SecurityIdentity identity);

    Optional<String> mapPrincipalName(SecurityIdentity identity);
}

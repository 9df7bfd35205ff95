/*
 * Turns a verified token's caller info into an authenticated principal for the request's realm.
 * The principal is loaded from that realm's metastore by id when the info has one, otherwise by
 * name, and it must be a principal entity. Store failures surface as a service failure and an
 * unknown caller as an authorization failure. The caller's requested role names travel along
 * unchanged in the result.
 */
package org.apache.polaris.service.auth;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;
import java.util.Optional;
import org.apache.iceberg.exceptions.NotAuthorizedException;
import org.apache.iceberg.exceptions.ServiceFailureException;
import org.apache.polaris.core.auth.AuthenticatedPolarisPrincipal;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.entity.PrincipalEntity;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.TransactionalMetaStoreManager;

/** Finds the caller's principal in the realm's metastore, by id or else by name. */
@RequestScoped
@Identifier("default")
public class DefaultAuthenticator implements Authenticator<PrincipalAuthInfo, AuthenticatedPolarisPrincipal> {

    @Inject CallContext callContext;
    @Inject MetaStoreManagerFactory metaStoreManagerFactory;

    @Override
    public Optional<AuthenticatedPolarisPrincipal> authenticate(PrincipalAuthInfo authInfo) {
        PolarisBaseEntity principal;
        try {
            PolarisMetaStoreManager metaStoreManager =
                    metaStoreManagerFactory.getOrCreateMetaStoreManager(callContext.getRealmContext());
            // The id wins whenever it is present, so a name in the same info is then ignored.
            if (authInfo.getPrincipalId() != null) {
                principal = metaStoreManager.loadEntity(TransactionalMetaStoreManager.ROOT_ENTITY_ID, authInfo.getPrincipalId());
            } else {
                // With neither an id nor a name, the principal stays null and the check below
                // refuses the caller.
                principal = authInfo.getPrincipalName() == null
                        ? null
                        : metaStoreManager.lookupEntityByName(
                                TransactionalMetaStoreManager.ROOT_ENTITY_ID,
                                TransactionalMetaStoreManager.ROOT_ENTITY_ID,
                                PolarisEntityType.PRINCIPAL,
                                authInfo.getPrincipalName());
            }
        } catch (RuntimeException e) {
            // Only the lookup sits in the try, so the authorization failure below is never wrapped
            // into a service failure.
            throw new ServiceFailureException(e, "Unable to fetch principal entity");
        }
        // An id that names some other kind of entity is refused just like a missing one. This
        // method never returns an empty Optional: it either succeeds or throws.
        if (principal == null || principal.getType() != PolarisEntityType.PRINCIPAL) {
            throw new NotAuthorizedException("Unable to authenticate: unknown principal");
        }
        return Optional.of(new AuthenticatedPolarisPrincipal(PrincipalEntity.of(principal), authInfo.getPrincipalRoles()));
    }

    /** The same as {@link #authenticate(PrincipalAuthInfo)}, for callers that hold raw credentials. */
    public Optional<AuthenticatedPolarisPrincipal> authenticate(Object credentials)
            throws NotAuthorizedException, ServiceFailureException {
        return authenticate((PrincipalAuthInfo) credentials);
    }
}

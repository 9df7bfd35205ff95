/*
 * Last step of the augmentor chain. Once AuthenticatingAugmentor has set an
 * AuthenticatedPolarisPrincipal, this step asks ActiveRolesProvider which principal roles are
 * active for the request. It then rebuilds the identity so that those names are its only roles,
 * and the principal carries them as well. Identities without such a principal pass through
 * untouched.
 */
package org.apache.polaris.service.quarkus.auth;

import io.quarkus.security.identity.AuthenticationRequestContext;
import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.identity.SecurityIdentityAugmentor;
import io.quarkus.security.runtime.QuarkusSecurityIdentity;
import io.smallrye.mutiny.Uni;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import java.util.Set;
import org.apache.polaris.core.auth.AuthenticatedPolarisPrincipal;
import org.apache.polaris.service.auth.ActiveRolesProvider;

/** Gives the caller the principal roles it acts with in this request, as the identity's roles. */
@ApplicationScoped
public class ActiveRolesAugmentor implements SecurityIdentityAugmentor {

    /** After {@link AuthenticatingAugmentor}, which makes the caller a principal. */
    public static final int PRIORITY = AuthenticatingAugmentor.PRIORITY - 100;

    private final ActiveRolesProvider activeRolesProvider;

    @Inject
    public ActiveRolesAugmentor(ActiveRolesProvider activeRolesProvider) {
        this.activeRolesProvider = activeRolesProvider;
    }

    @Override
    public int priority() {
        return PRIORITY;
    }

    @Override
    public Uni<SecurityIdentity> augment(SecurityIdentity identity, AuthenticationRequestContext context) {
        // Anonymous callers, and any identity that no earlier augmentor turned into a Polaris
        // principal, keep their identity as it is.
        if (!(identity.getPrincipal() instanceof AuthenticatedPolarisPrincipal principal)) {
            return Uni.createFrom().item(identity);
        }
        // The provider call runs through runBlocking, off the I/O thread, and its result becomes
        // the new identity.
        return context.runBlocking(() -> {
            Set<String> activeRoles = activeRolesProvider.getActiveRoles(principal);
            // A fresh builder is used instead of builder(identity), so roles set earlier are
            // dropped and only the active ones remain. The old identity's anonymous flag,
            // attributes, credentials and permission checks are carried over.
            return QuarkusSecurityIdentity.builder()
                    .setAnonymous(identity.isAnonymous())
                    .setPrincipal(new AuthenticatedPolarisPrincipal(principal.getPrincipalEntity(), activeRoles))
                    .addRoles(activeRoles)
                    .addAttributes(identity.getAttributes())
                    .addCredentials(identity.getCredentials())
                    .addPermissionChecker(identity::checkPermission)
                    .build();
        });
    }
}

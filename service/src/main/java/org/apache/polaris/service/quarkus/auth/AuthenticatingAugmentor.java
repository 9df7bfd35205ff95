/*
 * Turns the PrincipalAuthInfo that an earlier step put on the identity, whether from an internal
 * token or an OIDC token, into an AuthenticatedPolarisPrincipal through the Authenticator, and
 * replaces the identity's principal with it. Quarkus runs augmentors of higher priority first. At
 * 200, this one runs after the steps at 300 and 400 that set the attribute, and before
 * ActiveRolesAugmentor at 100.
 */
package org.apache.polaris.service.quarkus.auth;

import io.quarkus.security.AuthenticationFailedException;
import io.quarkus.security.identity.AuthenticationRequestContext;
import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.identity.SecurityIdentityAugmentor;
import io.quarkus.security.runtime.QuarkusSecurityIdentity;
import io.smallrye.mutiny.Uni;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import org.apache.polaris.core.auth.AuthenticatedPolarisPrincipal;
import org.apache.polaris.service.auth.Authenticator;
import org.apache.polaris.service.auth.PrincipalAuthInfo;

/** Makes the caller of an authenticated identity a principal of the realm's metastore. */
@ApplicationScoped
public class AuthenticatingAugmentor implements SecurityIdentityAugmentor {

    public static final int PRIORITY = 200;

    private final Authenticator<PrincipalAuthInfo, AuthenticatedPolarisPrincipal> authenticator;

    @Inject
    public AuthenticatingAugmentor(Authenticator<PrincipalAuthInfo, AuthenticatedPolarisPrincipal> authenticator) {
        this.authenticator = authenticator;
    }

    @Override
    public int priority() {
        return PRIORITY;
    }

    @Override
    public Uni<SecurityIdentity> augment(SecurityIdentity identity, AuthenticationRequestContext context) {
        // Anonymous identities and those with no auth info attribute are passed through, so
        // callers of other mechanisms stay as they are.
        PrincipalAuthInfo authInfo = identity.isAnonymous() ? null : identity.getAttribute(PrincipalAuthInfo.ATTRIBUTE);
        if (authInfo == null) {
            return Uni.createFrom().item(identity);
        }
        return context.runBlocking(() -> {
            AuthenticatedPolarisPrincipal principal;
            try {
                principal = authenticator.authenticate(authInfo)
                        .orElseThrow(() -> new AuthenticationFailedException("Unable to authenticate"));
            } catch (RuntimeException e) {
                // An empty result is refused as unauthenticated, and so is any runtime failure of
                // the authenticator: it is wrapped in an AuthenticationFailedException with the
                // same message and cause.
                throw e instanceof AuthenticationFailedException afe ? afe : new AuthenticationFailedException(e.getMessage(), e);
            }
            // builder(identity) keeps the roles, attributes and credentials; only the principal
            // changes.
            return QuarkusSecurityIdentity.builder(identity).setPrincipal(principal).build();
        });
    }
}

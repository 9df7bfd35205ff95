/*
 * Accepts only the TokenAuthenticationRequests that InternalAuthenticationMechanism builds,
 * recognized by their InternalPrincipalAuthInfo token. It builds an identity with no roles.
 * AuthenticatingAugmentor later turns that identity's PrincipalAuthInfo attribute into a Polaris
 * principal.
 */
package org.apache.polaris.service.quarkus.auth.internal;

import io.quarkus.security.identity.AuthenticationRequestContext;
import io.quarkus.security.identity.IdentityProvider;
import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.identity.request.TokenAuthenticationRequest;
import io.quarkus.security.runtime.QuarkusPrincipal;
import io.quarkus.security.runtime.QuarkusSecurityIdentity;
import io.smallrye.mutiny.Uni;
import jakarta.enterprise.context.ApplicationScoped;
import org.apache.polaris.service.auth.PrincipalAuthInfo;

/**
 * Makes the identity of a caller whose token {@link InternalAuthenticationMechanism} verified;
 * other tokens are left to other providers.
 */
@ApplicationScoped
public class InternalIdentityProvider implements IdentityProvider<TokenAuthenticationRequest> {

    @Override
    public Class<TokenAuthenticationRequest> getRequestType() {
        return TokenAuthenticationRequest.class;
    }

    @Override
    public Uni<SecurityIdentity> authenticate(TokenAuthenticationRequest request, AuthenticationRequestContext context) {
        // Other token requests of the same type get a null item, so another provider can handle
        // them.
        if (!(request.getToken() instanceof InternalPrincipalAuthInfo authInfo)) {
            return Uni.createFrom().nullItem();
        }
        // The name falls back to the id's text; for example, id 7 gives "7". With neither a name
        // nor an id, String.valueOf gives "null".
        String name = authInfo.getPrincipalName() != null
                ? authInfo.getPrincipalName()
                : String.valueOf(authInfo.getPrincipalId());
        // No roles are set here; ActiveRolesAugmentor adds them after authentication.
        return Uni.createFrom().item(QuarkusSecurityIdentity.builder()
                .setPrincipal(new QuarkusPrincipal(name))
                .addCredential(authInfo)
                .addAttribute(PrincipalAuthInfo.ATTRIBUTE, authInfo)
                .build());
    }

    /** Ahead of external providers, which cannot verify this server's tokens. */
    @Override
    public int priority() {
        return 1000;
    }
}

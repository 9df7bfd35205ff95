/*
 * Quarkus HTTP authentication mechanism for this server's own bearer tokens. It reads the
 * Authorization header and verifies the token with TokenBroker. It then hands an
 * InternalPrincipalAuthInfo, wrapped in a TokenAuthenticationRequest, to the identity provider
 * manager, which routes it to InternalIdentityProvider. Returning a null item means no credentials
 * were found here, so other mechanisms may try; returning a failure ends authentication.
 */
package org.apache.polaris.service.quarkus.auth.internal;

import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.quarkus.security.AuthenticationFailedException;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.identity.request.AuthenticationRequest;
import io.quarkus.security.identity.request.TokenAuthenticationRequest;
import io.quarkus.vertx.http.runtime.security.ChallengeData;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism;
import io.quarkus.vertx.http.runtime.security.HttpCredentialTransport;
import io.quarkus.vertx.http.runtime.security.HttpSecurityUtils;
import io.smallrye.mutiny.Uni;
import io.vertx.ext.web.RoutingContext;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import java.util.Set;
import org.apache.polaris.service.auth.AuthenticationRealmConfiguration;
import org.apache.polaris.service.auth.AuthenticationType;
import org.apache.polaris.service.auth.DecodedToken;
import org.apache.polaris.service.auth.TokenBroker;

/**
 * Authenticates callers by a bearer token of this server, verified by the realm's token broker.
 * In a realm with external authentication it does nothing; in a realm with mixed authentication a
 * token it cannot verify is left to the external mechanism.
 */
@ApplicationScoped
public class InternalAuthenticationMechanism implements HttpAuthenticationMechanism {

    private static final String BEARER = "Bearer";
    /**
     * Taken as the OIDC mechanism's priority; getPriority returns one above it, which is
     * DEFAULT_PRIORITY + 2.
     */
    private static final int OIDC_PRIORITY = HttpAuthenticationMechanism.DEFAULT_PRIORITY + 1;

    private final AuthenticationRealmConfiguration configuration;
    private final TokenBroker tokenBroker;

    @Inject
    public InternalAuthenticationMechanism(AuthenticationRealmConfiguration configuration, TokenBroker tokenBroker) {
        this.configuration = configuration;
        this.tokenBroker = tokenBroker;
    }

    @Override
    public Uni<SecurityIdentity> authenticate(RoutingContext context, IdentityProviderManager identityProviderManager) {
        // In external-only realms the header is never read here, which leaves every token to the
        // OIDC mechanism.
        if (configuration.type() == AuthenticationType.EXTERNAL) {
            return Uni.createFrom().nullItem();
        }
        String authHeader = context.request().getHeader(HttpHeaderNames.AUTHORIZATION);
        // A case-insensitive match of "Bearer " including its space. For example, "bearer abc"
        // passes, while "Basic ..." or a bare "Bearer" yields no credentials.
        if (authHeader == null || !authHeader.regionMatches(true, 0, BEARER + " ", 0, BEARER.length() + 1)) {
            return Uni.createFrom().nullItem();
        }
        // Drops the 7-character prefix and any surrounding spaces: "Bearer   abc " gives "abc".
        String token = authHeader.substring(BEARER.length() + 1).trim();
        DecodedToken decodedToken;
        try {
            decodedToken = tokenBroker.verify(token);
        } catch (RuntimeException e) {
            // In mixed realms the OIDC mechanism may still try a token this broker rejects. In
            // internal-only realms authentication fails at once, carrying the broker's message.
            if (configuration.type() == AuthenticationType.MIXED) {
                return Uni.createFrom().nullItem();
            }
            return Uni.createFrom().failure(new AuthenticationFailedException(e.getMessage(), e));
        }
        // The routing context is attached to the request. The decoded token travels with the raw
        // one, so the provider does not have to verify it again.
        return identityProviderManager.authenticate(HttpSecurityUtils.setRoutingContextAttribute(
                new TokenAuthenticationRequest(new InternalPrincipalAuthInfo(token, decodedToken)), context));
    }

    /**
     * Ahead of the OIDC mechanism, which refuses the tokens it cannot verify, so that this server's
     * tokens reach this mechanism in a realm with mixed authentication.
     */
    @Override
    public int getPriority() {
        return OIDC_PRIORITY + 1;
    }

    @Override
    public Uni<ChallengeData> getChallenge(RoutingContext context) {
        return Uni.createFrom().item(new ChallengeData(
                HttpResponseStatus.UNAUTHORIZED.code(), HttpHeaderNames.WWW_AUTHENTICATE, BEARER));
    }

    @Override
    public Set<Class<? extends AuthenticationRequest>> getCredentialTypes() {
        // Only TokenAuthenticationRequest, which matches InternalIdentityProvider's request type.
        return Set.of(TokenAuthenticationRequest.class);
    }

    @Override
    public Uni<HttpCredentialTransport> getCredentialTransport(RoutingContext context) {
        // Tells Quarkus that the credential travels in the Authorization header under the
        // lower-cased bearer scheme.
        return Uni.createFrom().item(
                new HttpCredentialTransport(HttpCredentialTransport.Type.AUTHORIZATION, BEARER.toLowerCase()));
    }
}

/*
 * A TokenCredential of type bearer that also serves as PrincipalAuthInfo, answering each question
 * from the already verified DecodedToken. InternalIdentityProvider stores it both as the
 * identity's credential and as its auth info attribute.
 */
package org.apache.polaris.service.quarkus.auth.internal;

import io.quarkus.security.credential.TokenCredential;
import java.util.Set;
import org.apache.polaris.service.auth.DecodedToken;
import org.apache.polaris.service.auth.PrincipalAuthInfo;

/** A bearer token of this server, verified, with what it says of its caller. */
public class InternalPrincipalAuthInfo extends TokenCredential implements PrincipalAuthInfo {

    private final DecodedToken decodedToken;

    public InternalPrincipalAuthInfo(String token, DecodedToken decodedToken) {
        super(token, "bearer");
        this.decodedToken = decodedToken;
    }

    /**
     * The getters delegate to the decoded token, so they return whatever the broker decoded.
     */
    @Override
    public Long getPrincipalId() {
        return decodedToken.getPrincipalId();
    }

    @Override
    public String getPrincipalName() {
        return decodedToken.getPrincipalName();
    }

    @Override
    public Set<String> getPrincipalRoles() {
        return decodedToken.getPrincipalRoles();
    }
}

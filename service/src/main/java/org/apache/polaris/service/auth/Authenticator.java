package org.apache.polaris.service.auth;

import java.util.Optional;
import org.apache.iceberg.exceptions.NotAuthorizedException;
import org.apache.iceberg.exceptions.ServiceFailureException;
import org.apache.polaris.core.auth.AuthenticatedPolarisPrincipal;

/** Turns what a verified token says of its caller into a principal of the realm's metastore. */
public interface Authenticator<C extends PrincipalAuthInfo, P extends AuthenticatedPolarisPrincipal> {

    /**
     * @throws NotAuthorizedException when the caller is no principal of the realm
     * @throws ServiceFailureException when the metastore cannot be read
     */
    Optional<P> authenticate(C credentials) throws NotAuthorizedException, ServiceFailureException;
}

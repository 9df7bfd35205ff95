package org.apache.polaris.core.auth;

import org.apache.polaris.core.entity.PolarisPrincipalSecrets;

/** The client credentials of principals. */
public interface PolarisSecretsManager {

    /** The stored credentials of the client id (hashed secrets only), or null. */
    PolarisPrincipalSecrets loadPrincipalSecrets(String clientId);

    /**
     * New credentials for the principal: the main secret moves to the secondary slot and a new main
     * secret is made; with reset both are new. The result carries the new plain secrets.
     */
    PolarisPrincipalSecrets rotatePrincipalSecrets(String clientId, long principalId, boolean reset);
}

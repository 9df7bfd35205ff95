/*
 * Wraps one realm's metastore manager and hands out a new resolution manifest for each call.
 * Whatever a manifest caches therefore covers that one caller and catalog only.
 */
package org.apache.polaris.core.persistence;

import org.apache.polaris.core.auth.AuthenticatedPolarisPrincipal;

/**
 * A realm's entry to its entities for the work of requests: it resolves the entities that
 * requests name, with their grants, through the realm's metastore.
 */
public class PolarisEntityManager {

    /**
     * The no-argument constructor leaves this null.
     */
    private PolarisMetaStoreManager metaStoreManager;

    /** For proxies only. */
    protected PolarisEntityManager() {}

    public PolarisEntityManager(PolarisMetaStoreManager metaStoreManager) {
        this.metaStoreManager = metaStoreManager;
    }

    public PolarisMetaStoreManager getMetaStoreManager() {
        return metaStoreManager;
    }

    /** Resolution of what a caller's request names, in the catalog given (or in none). */
    public PolarisResolutionManifest prepareResolutionManifest(
            AuthenticatedPolarisPrincipal authenticatedPrincipal, String catalogName) {
        return new PolarisResolutionManifest(metaStoreManager, authenticatedPrincipal, catalogName);
    }
}

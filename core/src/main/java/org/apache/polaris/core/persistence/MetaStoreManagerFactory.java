/*
 * Maps realms to their metastore managers. The bootstrap and purge defaults both fetch the realm's
 * manager, creating it when needed, and hand the work to it.
 */
package org.apache.polaris.core.persistence;

import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.entity.PolarisPrincipalSecrets;
import org.apache.polaris.core.persistence.bootstrap.RootCredentials;

/**
 * Gives access to the metastore of each realm of one persistence back end, and creates and removes
 * realms there.
 */
public interface MetaStoreManagerFactory {

    PolarisMetaStoreManager getOrCreateMetaStoreManager(RealmContext realmContext);

    /**
     * Bootstraps the realm with the given root credentials, or generated ones when null.
     *
     * @return the root principal's credentials
     * @throws IllegalStateException when the realm is already bootstrapped
     */
    default PolarisPrincipalSecrets bootstrapRealm(String realm, RootCredentials rootCredentials) {
        // A lambda that returns the realm name serves as the RealmContext, so callers need only
        // the name.
        PolarisMetaStoreManager metaStoreManager = getOrCreateMetaStoreManager(() -> realm);
        // Null credentials pass two nulls on, which lets bootstrap generate the root client id and
        // secret.
        return rootCredentials == null
                ? metaStoreManager.bootstrap(null, null)
                : metaStoreManager.bootstrap(rootCredentials.clientId(), rootCredentials.clientSecret());
    }

    /** Removes all data of the realm. */
    default void purgeRealm(String realm) {
        getOrCreateMetaStoreManager(() -> realm).purge();
    }
}

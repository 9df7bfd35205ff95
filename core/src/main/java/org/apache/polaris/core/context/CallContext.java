/*
 * Bundles a request's realm with that realm's diagnostics, configuration store, clock and
 * metastore manager, so code deep in a call reads them all from one object. of builds the record
 * implementation, and copy rebuilds one for background work.
 */
package org.apache.polaris.core.context;

import java.time.Clock;
import org.apache.polaris.core.PolarisDiagnostics;
import org.apache.polaris.core.config.PolarisConfigurationStore;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;

/** What a request's work needs besides its arguments: its realm and that realm's services. */
public interface CallContext {

    RealmContext getRealmContext();

    PolarisDiagnostics getDiagServices();

    PolarisConfigurationStore getConfigurationStore();

    Clock getClock();

    PolarisMetaStoreManager getMetaStoreManager();

    static CallContext of(
            RealmContext realmContext,
            PolarisDiagnostics diagServices,
            PolarisConfigurationStore configurationStore,
            Clock clock,
            PolarisMetaStoreManager metaStoreManager) {
        return new PolarisCallContext(realmContext, diagServices, configurationStore, clock, metaStoreManager);
    }

    /** A copy that stays usable after the request, for work done in the background. */
    default CallContext copy() {
        // The identifier is read now and captured as a string, so the new context depends on the
        // request's realm context only at the moment of copying.
        String realmIdentifier = getRealmContext().getRealmIdentifier();
        // The services are passed along as they are, so the copy shares them with the original.
        return of(() -> realmIdentifier, getDiagServices(), getConfigurationStore(), getClock(), getMetaStoreManager());
    }

    /**
     * The record implementation used by of and copy; each getter returns its component.
     */
    record PolarisCallContext(
            RealmContext realmContext,
            PolarisDiagnostics diagServices,
            PolarisConfigurationStore configurationStore,
            Clock clock,
            PolarisMetaStoreManager metaStoreManager)
            implements CallContext {

        @Override
        public RealmContext getRealmContext() {
            return realmContext;
        }

        @Override
        public PolarisDiagnostics getDiagServices() {
            return diagServices;
        }

        @Override
        public PolarisConfigurationStore getConfigurationStore() {
            return configurationStore;
        }

        @Override
        public Clock getClock() {
            return clock;
        }

        @Override
        public PolarisMetaStoreManager getMetaStoreManager() {
            return metaStoreManager;
        }
    }
}

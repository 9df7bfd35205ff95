/*
 * Binds polaris.secrets-manager.type, naming the UserSecretsManagerFactory bean; it is readable
 * during static initialisation.
 */
package org.apache.polaris.service.quarkus.secrets;

import io.quarkus.runtime.annotations.StaticInitSafe;
import io.smallrye.config.ConfigMapping;

@StaticInitSafe
@ConfigMapping(prefix = "polaris.secrets-manager")
public interface QuarkusSecretsManagerConfiguration {

    /** The user secrets manager to use. */
    String type();
}

/*
 * Keeps secrets apart from entities: writeSecret returns a reference that the entity stores in the
 * secret's place, and readSecret and deleteSecret take that reference.
 */
package org.apache.polaris.core.secrets;

import org.apache.polaris.core.entity.PolarisBaseEntity;

/**
 * Keeps secrets that users hand to the server, such as the credentials of an external catalog,
 * apart from the entities that use them.
 */
public interface UserSecretsManager {

    UserSecretReference writeSecret(String secret, PolarisBaseEntity forEntity);

    /** The secret, or null when the reference is unknown. */
    String readSecret(UserSecretReference secretReference);

    void deleteSecret(UserSecretReference secretReference);
}

/*
 * Gives each realm its own map of secrets, so a reference written in one realm reads as nothing in
 * another. Writing stores the plain secret under a fresh URN and returns that URN as the
 * reference; reading and deleting look the URN up.
 */
package org.apache.polaris.service.secrets;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.ApplicationScoped;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.secrets.UserSecretReference;
import org.apache.polaris.core.secrets.UserSecretsManager;
import org.apache.polaris.core.secrets.UserSecretsManagerFactory;

/**
 * Keeps user secrets in the server's memory, in plain text: they are lost at restart and readable
 * in a heap dump, so this is for trials and tests only.
 */
@ApplicationScoped
@Identifier("in-memory")
public class UnsafeInMemorySecretsManagerFactory implements UserSecretsManagerFactory {

    /**
     * Holds one manager per realm identifier, made on first use and never dropped.
     */
    private final Map<String, UserSecretsManager> secretsManagers = new ConcurrentHashMap<>();

    @Override
    public UserSecretsManager getOrCreateUserSecretsManager(RealmContext realmContext) {
        return secretsManagers.computeIfAbsent(realmContext.getRealmIdentifier(), realm -> new InMemorySecrets());
    }

    private static final class InMemorySecrets implements UserSecretsManager {
        private final Map<String, String> secrets = new ConcurrentHashMap<>();

        @Override
        public UserSecretReference writeSecret(String secret, PolarisBaseEntity forEntity) {
            // The random UUID makes every write distinct, so writing again for the same entity
            // adds a second secret instead of replacing the first.
            String urn = "urn:secret:in-memory:" + forEntity.getId() + ":" + UUID.randomUUID();
            secrets.put(urn, secret);
            return new UserSecretReference(urn);
        }

        @Override
        public String readSecret(UserSecretReference secretReference) {
            // Returns null for a reference that was never written here or that was deleted.
            return secrets.get(secretReference.urn());
        }

        @Override
        public void deleteSecret(UserSecretReference secretReference) {
            // Removing an unknown reference does nothing.
            secrets.remove(secretReference.urn());
        }
    }
}

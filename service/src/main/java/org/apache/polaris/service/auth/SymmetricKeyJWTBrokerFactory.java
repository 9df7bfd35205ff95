/*
 * Builds each realm's HS256 token broker around one shared secret that both signs and verifies.
 * The secret is chosen at the realm's first call and cached for the life of this factory. It is
 * the configured value if set, otherwise the secret file's content, otherwise 32 random bytes. A
 * generated secret exists only in this process, so its tokens do not verify elsewhere or after a
 * restart.
 */
package org.apache.polaris.service.auth;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Key;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.service.auth.AuthenticationRealmConfiguration.TokenBrokerConfiguration;
import org.jose4j.keys.HmacKey;

/**
 * Token brokers that sign with HS256: with the realm's configured secret, or the content of its
 * secret file, or with a secret generated once per realm at first use.
 */
@ApplicationScoped
@Identifier("symmetric-key")
public class SymmetricKeyJWTBrokerFactory implements TokenBrokerFactory {

    @Inject MetaStoreManagerFactory metaStoreManagerFactory;

    @SuppressWarnings("rawtypes")
    @Inject
    AuthenticationConfiguration authenticationConfiguration;

    private final Map<String, Key> keys = new ConcurrentHashMap<>();

    @Override
    public TokenBroker apply(RealmContext realmContext) {
        String realm = realmContext.getRealmIdentifier();
        TokenBrokerConfiguration config =
                ((AuthenticationRealmConfiguration) authenticationConfiguration.forRealm(realm)).tokenBroker();
        // The key is computed once per realm; a failed file read stores nothing, so a later call
        // retries.
        Key key = keys.computeIfAbsent(realm, r -> new HmacKey(secret(config)));
        return new JWTBroker(
                metaStoreManagerFactory.getOrCreateMetaStoreManager(realmContext),
                realm,
                (int) config.maxTokenGeneration().toSeconds(),
                "HS256",
                key,
                key);
    }

    private static byte[] secret(TokenBrokerConfiguration config) {
        var symmetricKey = config.symmetricKey();
        if (symmetricKey.isPresent() && symmetricKey.get().secret().isPresent()) {
            // A configured secret wins over a secret file when both are set.
            return symmetricKey.get().secret().get().getBytes(StandardCharsets.UTF_8);
        }
        if (symmetricKey.isPresent() && symmetricKey.get().file().isPresent()) {
            try {
                // Trimming drops the file's trailing newline, which would otherwise become part of
                // the key.
                return Files.readString(symmetricKey.get().file().get()).trim().getBytes(StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new UncheckedIOException("Unable to read the token broker's secret file", e);
            }
        }
        // 32 bytes give a 256-bit key, matching the hash size of HS256.
        byte[] generated = new byte[32];
        new SecureRandom().nextBytes(generated);
        return generated;
    }
}

/*
 * Builds each realm's RS256 token broker. The first call for a realm fixes its key pair, read from
 * the configured public and private key files or else generated. That pair is cached for the life
 * of this factory, so every later broker of the realm signs and verifies with the same pair. A
 * generated pair lives only in memory, so tokens it signs verify only in this process.
 */
package org.apache.polaris.service.auth;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.service.auth.AuthenticationRealmConfiguration.TokenBrokerConfiguration;

/**
 * Token brokers that sign with RS256: with the realm's configured PEM key files, or with a key pair
 * generated once per realm at first use.
 */
@ApplicationScoped
@Identifier("rsa-key-pair")
public class RSAKeyPairJWTBrokerFactory implements TokenBrokerFactory {

    @Inject MetaStoreManagerFactory metaStoreManagerFactory;

    @SuppressWarnings("rawtypes")
    @Inject
    AuthenticationConfiguration authenticationConfiguration;

    /**
     * Keyed by realm id; changes to a realm's key-file configuration are not seen after that
     * realm's first call.
     */
    private final Map<String, KeyPair> keyPairs = new ConcurrentHashMap<>();

    @Override
    public TokenBroker apply(RealmContext realmContext) {
        String realm = realmContext.getRealmIdentifier();
        TokenBrokerConfiguration config =
                ((AuthenticationRealmConfiguration) authenticationConfiguration.forRealm(realm)).tokenBroker();
        // computeIfAbsent runs the file read or the key generation at most once per realm, even
        // under concurrent first calls. A failure stores nothing, so the next call tries again.
        KeyPair keyPair = keyPairs.computeIfAbsent(
                realm,
                r -> config.rsaKeyPair()
                        .map(files -> readKeyPair(files.publicKeyFile(), files.privateKeyFile()))
                        .orElseGet(RSAKeyPairJWTBrokerFactory::generateKeyPair));
        // The lifetime is read from configuration on every call, unlike the cached key pair, and
        // its seconds are narrowed to int.
        return new JWTBroker(
                metaStoreManagerFactory.getOrCreateMetaStoreManager(realmContext),
                realm,
                (int) config.maxTokenGeneration().toSeconds(),
                "RS256",
                keyPair.getPrivate(),
                keyPair.getPublic());
    }

    static KeyPair generateKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads an X.509 public key and a PKCS#8 private key from PEM files. */
    static KeyPair readKeyPair(Path publicKeyFile, Path privateKeyFile) {
        // The private key must be PKCS#8 ("BEGIN PRIVATE KEY"); any other encoding fails key
        // generation and is reported as IllegalStateException.
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            return new KeyPair(
                    keyFactory.generatePublic(new X509EncodedKeySpec(pemContent(publicKeyFile))),
                    keyFactory.generatePrivate(new PKCS8EncodedKeySpec(pemContent(privateKeyFile))));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Invalid RSA key file: " + e.getMessage(), e);
        }
    }

    private static byte[] pemContent(Path file) {
        try {
            // Removes the BEGIN and END lines and all whitespace, leaving the Base64 body that
            // decodes to the DER key bytes.
            String base64 = Files.readString(file)
                    .replaceAll("-----(BEGIN|END) [A-Z ]+-----", "")
                    .replaceAll("\\s", "");
            return Base64.getDecoder().decode(base64);
        } catch (IOException e) {
            throw new UncheckedIOException("Unable to read key file " + file, e);
        }
    }
}

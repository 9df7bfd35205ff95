/*
 * Groups a realm's authentication settings into authenticator, token service and token broker
 * parts, read through SmallRye Config mapping. AuthenticationConfiguration.forRealm selects one
 * such instance per realm.
 */
package org.apache.polaris.service.auth;

import io.smallrye.config.WithDefault;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Optional;

/** The authentication settings of one realm. */
public interface AuthenticationRealmConfiguration {

    /**
     * The lower-case default names INTERNAL; SmallRye Config matches enum constants regardless of
     * case.
     */
    @WithDefault("internal")
    AuthenticationType type();

    AuthenticatorConfiguration authenticator();

    TokenServiceConfiguration tokenService();

    TokenBrokerConfiguration tokenBroker();

    /** The authenticator, which turns a token's claims into a principal of the metastore. */
    interface AuthenticatorConfiguration {}

    /** The token service, which serves the OAuth2 token endpoint. */
    interface TokenServiceConfiguration {}

    /** The token broker, which issues and verifies the server's own tokens. */
    interface TokenBrokerConfiguration {

        /** How long an issued token stays valid. */
        @WithDefault("PT1H")
        Duration maxTokenGeneration();

        /** The keys of the {@code rsa-key-pair} broker; generated at start when not given. */
        Optional<RSAKeyPairConfiguration> rsaKeyPair();

        /** The key of the {@code symmetric-key} broker; generated at start when not given. */
        Optional<SymmetricKeyConfiguration> symmetricKey();

        /**
         * Both paths are required once this group is present, since neither is Optional.
         */
        interface RSAKeyPairConfiguration {
            /** A PEM file with the public key. */
            Path publicKeyFile();

            /** A PEM file with the private key. */
            Path privateKeyFile();
        }

        /**
         * Both sources are Optional, so either may be set on its own.
         */
        interface SymmetricKeyConfiguration {
            /** The secret itself. */
            Optional<String> secret();

            /** A file that holds the secret. */
            Optional<Path> file();
        }
    }
}

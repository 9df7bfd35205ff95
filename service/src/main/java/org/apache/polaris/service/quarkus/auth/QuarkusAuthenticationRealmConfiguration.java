/*
 * Narrows each component of the shared realm settings to a Quarkus mapping that adds a type string
 * for that component.
 */
package org.apache.polaris.service.quarkus.auth;

import io.smallrye.config.WithDefault;
import org.apache.polaris.service.auth.AuthenticationRealmConfiguration;

/** A realm's authentication settings, with the type of each component to select. */
public interface QuarkusAuthenticationRealmConfiguration extends AuthenticationRealmConfiguration {

    @Override
    QuarkusAuthenticatorConfiguration authenticator();

    @Override
    QuarkusTokenServiceConfiguration tokenService();

    @Override
    QuarkusTokenBrokerConfiguration tokenBroker();

    interface QuarkusAuthenticatorConfiguration extends AuthenticatorConfiguration {
        /**
         * The authenticator and the token service both default to the type named default.
         */
        @WithDefault("default")
        String type();
    }

    interface QuarkusTokenServiceConfiguration extends TokenServiceConfiguration {
        @WithDefault("default")
        String type();
    }

    interface QuarkusTokenBrokerConfiguration extends TokenBrokerConfiguration {
        /**
         * rsa-key-pair is one of the two types that ProductionReadinessChecks inspects for keys
         * generated at start.
         */
        @WithDefault("rsa-key-pair")
        String type();
    }
}

/*
 * Holds the credentials part of the OIDC client settings: two nested groups, jwt and clientSecret,
 * plus an optional plain secret string. The ConfigMappingContext constructor reads them in that
 * order under the current name-builder prefix. It builds the two groups through nested
 * ObjectCreator calls, reports any failed property and goes on. PROPERTIES gives a default entry
 * for every path under this group. equals and hashCode compare the three values.
 */
package io.quarkus.oidc.common.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class OidcClientCommonConfig$Credentials$$CMImpl implements OidcClientCommonConfig.Credentials {
    @Override
    public OidcClientCommonConfig.Credentials.Jwt jwt() {
        return this.jwt;
    }

    @Override
    public OidcClientCommonConfig.Credentials.Secret clientSecret() {
        return this.clientSecret;
    }

    @Override
    public Optional secret() {
        return this.secret;
    }

    /**
     * Returns the shared static map itself; its keys are relative to this group.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    private OidcClientCommonConfig.Credentials.Jwt jwt;

    private OidcClientCommonConfig.Credentials.Secret clientSecret;

    private Optional secret;

    private static final Map<String, String> PROPERTIES;

    public OidcClientCommonConfig$Credentials$$CMImpl() {
    }

    /**
     * Follows the prefix, append, read and reset pattern of the enclosing client config. With
     * prefix "a.credentials", and if f yields kebab-case, the keys read are "a.credentials.jwt",
     * "a.credentials.client-secret" and "a.credentials.secret".
     */
    public OidcClientCommonConfig$Credentials$$CMImpl(final ConfigMappingContext mc) {
        final StringBuilder sb = mc.getNameBuilder();
        final int length = sb.length();
        final Function f = mc.propertyName();
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("jwt"));
            jwt = (OidcClientCommonConfig.Credentials.Jwt) mc.new ObjectCreator(sb.toString()).group(OidcClientCommonConfig.Credentials.Jwt.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("clientSecret"));
            // Secret group for the client secret. Its keys appear in PROPERTIES as
            // client-secret.method, client-secret.value and client-secret.provider.*.
            clientSecret = (OidcClientCommonConfig.Credentials.Secret) mc.new ObjectCreator(sb.toString()).group(OidcClientCommonConfig.Credentials.Secret.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("secret"));
            // Plain String read, alongside the structured client-secret group.
            secret = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(length);
    }

    static {
        // The client-secret entries are the Secret group's keys with "client-secret." in front,
        // e.g. "provider.name" becomes "client-secret.provider.name". Only jwt.source ("client"),
        // jwt.assertion ("false") and jwt.lifespan ("10") have non-null defaults.
        PROPERTIES = new java.util.HashMap<>(35);
        PROPERTIES.put("jwt.key-store-file", null);
        PROPERTIES.put("jwt.signature-algorithm", null);
        PROPERTIES.put("jwt.token-key-id", null);
        PROPERTIES.put("jwt.secret-provider.keyring-name", null);
        PROPERTIES.put("client-secret.value", null);
        PROPERTIES.put("client-secret.provider.keyring-name", null);
        PROPERTIES.put("secret", null);
        PROPERTIES.put("jwt.source", "client");
        PROPERTIES.put("client-secret.provider.name", null);
        PROPERTIES.put("jwt.issuer", null);
        PROPERTIES.put("jwt.secret-provider.name", null);
        PROPERTIES.put("jwt.secret-provider.key", null);
        PROPERTIES.put("jwt.audience", null);
        PROPERTIES.put("jwt.claims.*", null);
        PROPERTIES.put("jwt.token-path", null);
        PROPERTIES.put("jwt.key-password", null);
        PROPERTIES.put("jwt.assertion", "false");
        PROPERTIES.put("jwt.key", null);
        PROPERTIES.put("jwt.key-store-password", null);
        PROPERTIES.put("jwt.key-id", null);
        PROPERTIES.put("jwt.secret", null);
        PROPERTIES.put("client-secret.method", null);
        PROPERTIES.put("client-secret.provider.key", null);
        PROPERTIES.put("jwt.key-file", null);
        PROPERTIES.put("jwt.lifespan", "10");
        PROPERTIES.put("jwt.subject", null);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final OidcClientCommonConfig$Credentials$$CMImpl that = (OidcClientCommonConfig$Credentials$$CMImpl) obj;
        // Equality of jwt and clientSecret rests on those groups' own equals.
        return Objects.equals(jwt(), that.jwt()) && Objects.equals(clientSecret(), that.clientSecret()) && Objects.equals(secret(), that.secret());
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares.
        return Objects.hash(this.jwt, this.clientSecret, this.secret);
    }
}

/*
 * Holds the client-secret settings: an optional Method value, a nested Provider group and an
 * optional String value. The constructor reads method, provider and value in that order under the
 * current name-builder prefix. It converts method to the Method type and builds provider through a
 * nested ObjectCreator group. PROPERTIES lists these paths, all with null defaults. equals and
 * hashCode compare the three values.
 */
package io.quarkus.oidc.common.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class OidcClientCommonConfig$Credentials$Secret$$CMImpl implements
        OidcClientCommonConfig.Credentials.Secret {

    @Override
    public Optional method() {
        return this.method;
    }

    @Override
    public OidcClientCommonConfig.Credentials.Provider provider() {
        return this.provider;
    }

    @Override
    public Optional value() {
        return this.value;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    private Optional method;

    private OidcClientCommonConfig.Credentials.Provider provider;

    private Optional value;

    private static final Map<String, String> PROPERTIES;

    public OidcClientCommonConfig$Credentials$Secret$$CMImpl() {
    }

    /**
     * Same prefix handling as the other groups. With prefix "c.client-secret", and if f yields
     * kebab-case, the keys are "c.client-secret.method", "c.client-secret.provider" and
     * "c.client-secret.value".
     */
    public OidcClientCommonConfig$Credentials$Secret$$CMImpl(final ConfigMappingContext mc) {
        final StringBuilder sb = mc.getNameBuilder();
        final int length = sb.length();
        final Function f = mc.propertyName();
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("method"));
            // The raw value is converted to OidcClientCommonConfig.Credentials.Secret.Method. If
            // that conversion throws a RuntimeException, it is reported and method stays null.
            method = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(),
                    OidcClientCommonConfig.Credentials.Secret.Method.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("provider"));
            // Builds the Provider group for "prefix.provider". Its keys appear in PROPERTIES as
            // provider.name, provider.keyring-name and provider.key.
            provider = (OidcClientCommonConfig.Credentials.Provider) mc.new ObjectCreator(sb.toString())
                    .group(OidcClientCommonConfig.Credentials.Provider.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("value"));
            // Optional String read last. The reset below leaves the builder at its original length
            // for the enclosing Credentials constructor.
            value = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(length);
    }

    static {
        // The provider entries match the Provider group's map with "provider." in front, and the
        // Credentials map repeats all five with "client-secret." in front.
        PROPERTIES = new java.util.HashMap<>(7);
        PROPERTIES.put("provider.keyring-name", null);
        PROPERTIES.put("method", null);
        PROPERTIES.put("provider.key", null);
        PROPERTIES.put("provider.name", null);
        PROPERTIES.put("value", null);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final OidcClientCommonConfig$Credentials$Secret$$CMImpl that = (OidcClientCommonConfig$Credentials$Secret$$CMImpl) obj;
        // Provider equality rests on Provider's equals, which compares name, keyringName and key.
        return Objects.equals(method(), that.method()) && Objects.equals(provider(), that.provider())
                && Objects.equals(value(), that.value());
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares.
        return Objects.hash(this.method, this.provider, this.value);
    }
}

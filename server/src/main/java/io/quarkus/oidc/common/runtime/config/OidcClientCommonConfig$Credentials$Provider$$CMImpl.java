/*
 * Holds three optional string settings, name, keyringName and key, for a provider group nested
 * inside the client-secret group. The constructor reads them in that order under the current
 * name-builder prefix, putting a dot and the mapped name after it and resetting the builder
 * afterward. A failed read is reported and skipped. PROPERTIES lists the three relative paths,
 * none with a default. equals and hashCode compare the same three values.
 */
package io.quarkus.oidc.common.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class OidcClientCommonConfig$Credentials$Provider$$CMImpl implements
        OidcClientCommonConfig.Credentials.Provider {
    @Override
    public Optional name() {
        return this.name;
    }

    @Override
    public Optional keyringName() {
        return this.keyringName;
    }

    @Override
    public Optional key() {
        return this.key;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    private Optional name;
    private Optional keyringName;
    private Optional key;

    private static final Map<String, String> PROPERTIES;

    public OidcClientCommonConfig$Credentials$Provider$$CMImpl() {
    }

    /**
     * With prefix "p.client-secret.provider", and if f yields kebab-case, the keys read are
     * "p.client-secret.provider.name", "p.client-secret.provider.keyring-name" and
     * "p.client-secret.provider.key". A read that throws leaves that field null, and the next one
     * still runs.
     */
    public OidcClientCommonConfig$Credentials$Provider$$CMImpl(final ConfigMappingContext mc) {
        final StringBuilder sb = mc.getNameBuilder();
        final int length = sb.length();
        final Function f = mc.propertyName();
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("name"));
            name = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("keyringName"));
            keyringName = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        // Reset outside the try, so the prefix comes back even when keyringName fails.
        sb.setLength(length);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("key"));
            key = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(length);
    }

    static {
        // The Secret group repeats these three keys under "provider.", and the Credentials group
        // repeats them under "client-secret.provider.".
        PROPERTIES = new java.util.HashMap<>(5);
        PROPERTIES.put("name", null);
        PROPERTIES.put("keyring-name", null);
        PROPERTIES.put("key", null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final OidcClientCommonConfig$Credentials$Provider$$CMImpl that = (OidcClientCommonConfig$Credentials$Provider$$CMImpl) obj;
        // Objects.equals treats two null fields as equal, which matters for instances whose reads
        // failed or that came from the no-arg constructor.
        return Objects.equals(name(), that.name()) && Objects.equals(keyringName(), that.keyringName())
                && Objects.equals(key(), that.key());
    }

    @Override
    public int hashCode() {
        // Uses the same fields that the accessors in equals return, so equal instances hash the
        // same.
        return Objects.hash(name, keyringName, key);
    }
}

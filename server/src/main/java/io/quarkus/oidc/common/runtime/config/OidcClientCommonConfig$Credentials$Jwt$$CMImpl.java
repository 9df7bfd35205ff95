/*
 * Builds the JWT credentials settings from a ConfigMappingContext and holds them for reading. The
 * long constructor reads each member in turn under the key prefix the caller left in the context's
 * shared name builder, so the same class works wherever the group is nested. Accessors return the
 * stored fields as they are, and equals and hashCode both cover all eighteen members. PROPERTIES
 * lists the relative key names with their default texts, including the three secret-provider keys
 * that the nested Provider group reads.
 */
package io.quarkus.oidc.common.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.nio.file.Path;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

/**
 * The JWT credentials group. Apart from lifespan, source, claims, secretProvider and assertion,
 * every member is an Optional that is empty when its key is unset.
 */
public class OidcClientCommonConfig$Credentials$Jwt$$CMImpl implements OidcClientCommonConfig.Credentials.Jwt {
    /**
     * Each accessor returns the field the constructor set, with no lookup or conversion on the
     * call. If that member's step failed, an Optional accessor returns null, not an empty
     * Optional.
     */
    @Override
    public Optional audience() {
        return this.audience;
    }

    @Override
    public Optional keyStorePassword() {
        return this.keyStorePassword;
    }

    @Override
    public Optional keyFile() {
        return this.keyFile;
    }

    @Override
    public Optional subject() {
        return this.subject;
    }

    /**
     * Returns 0 when the lifespan step failed, because the int field keeps its Java default.
     */
    @Override
    public int lifespan() {
        return this.lifespan;
    }

    @Override
    public Optional keyStoreFile() {
        return this.keyStoreFile;
    }

    @Override
    public Optional keyId() {
        return this.keyId;
    }

    /**
     * Returns null when the source text could not be converted, since the failure only reaches
     * reportProblem.
     */
    @Override
    public OidcClientCommonConfig.Credentials.Jwt.Source source() {
        return this.source;
    }

    @Override
    public Optional secret() {
        return this.secret;
    }

    @Override
    public Optional tokenKeyId() {
        return this.tokenKeyId;
    }

    @Override
    public Optional issuer() {
        return this.issuer;
    }

    @Override
    public Optional signatureAlgorithm() {
        return this.signatureAlgorithm;
    }

    @Override
    public Optional tokenPath() {
        return this.tokenPath;
    }

    @Override
    public Optional keyPassword() {
        return this.keyPassword;
    }

    /**
     * Returns the map object the constructor stored, and it is not copied here. With no claims
     * configured, the result is whatever values returned, and null if that step failed.
     */
    @Override
    public Map claims() {
        return this.claims;
    }

    /**
     * A nested group object, so its own keys resolve under the secret-provider part of this
     * group's prefix.
     */
    @Override
    public OidcClientCommonConfig.Credentials.Provider secretProvider() {
        return this.secretProvider;
    }

    @Override
    public boolean assertion() {
        return this.assertion;
    }

    @Override
    public Optional key() {
        return this.key;
    }

    /**
     * Returns the same static map on every call. A caller that changes it changes it for every
     * other caller and for later instances.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    private Optional audience;

    private Optional keyStorePassword;

    private Optional keyFile;

    private Optional subject;

    private int lifespan;

    private Optional keyStoreFile;

    private Optional keyId;

    private OidcClientCommonConfig.Credentials.Jwt.Source source;

    private Optional secret;

    private Optional tokenKeyId;

    private Optional issuer;

    private Optional signatureAlgorithm;

    private Optional tokenPath;

    private Optional keyPassword;

    /**
     * A raw Map. Entries hold claim names taken from the keys after the claims part, mapped to
     * their texts.
     */
    private Map claims;

    private OidcClientCommonConfig.Credentials.Provider secretProvider;

    private boolean assertion;

    private Optional key;

    private static final Map<String, String> PROPERTIES;

    /**
     * Leaves all eighteen fields at their Java defaults and reads nothing from configuration.
     */
    public OidcClientCommonConfig$Credentials$Jwt$$CMImpl() {
    }

    /**
     * Keys are built under the prefix the caller left in the builder. Every failed step leaves its
     * field null, or 0 or false for the primitives, and does not stop the steps after it.
     */
    public OidcClientCommonConfig$Credentials$Jwt$$CMImpl(final ConfigMappingContext mc) {
        // The builder belongs to the context and is shared with the enclosing and nested groups.
        // length marks where this group's prefix ends.
        final StringBuilder sb = mc.getNameBuilder();
        final int length = sb.length();
        // f turns each member name into the name part of a key. The PROPERTIES entries show the
        // dashed forms, such as key-store-password for keyStorePassword.
        final Function f = mc.propertyName();
        try {
            // With the prefix "credentials.jwt" the audience key becomes
            // "credentials.jwt.audience". With an empty prefix it would be "audience" alone, with
            // no leading dot.
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("audience"));
            // optionalValue yields an empty Optional when the key is unset, so no default is
            // needed for the Optional members.
            audience = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        // Restores the prefix before the next member. Without it the keyStorePassword key would be
        // built onto the audience key.
        sb.setLength(length);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("keyStorePassword"));
            keyStorePassword = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("keyFile"));
            // Read as a String, unlike tokenPath, which is converted to a Path.
            keyFile = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("subject"));
            subject = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("lifespan"));
            // Unboxed into an int, so a null result fails here and is reported. PROPERTIES gives
            // the default "10".
            lifespan = ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), Integer.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("keyStoreFile"));
            // Also a String, so no file check happens while the value is read.
            keyStoreFile = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("keyId"));
            keyId = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("source"));
            // Converted to the Source type with the default text "client". If the conversion
            // fails, the failure is reported and source stays null.
            source = ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), OidcClientCommonConfig.Credentials.Jwt.Source.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("secret"));
            // Resolves under this group's prefix, so it is a different key from the top-level
            // secret of the enclosing credentials group.
            secret = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("tokenKeyId"));
            tokenKeyId = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        // Each step follows the same order: add a dot if needed, add the name, read, report any
        // failure, then cut back.
        sb.setLength(length);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("issuer"));
            issuer = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("signatureAlgorithm"));
            signatureAlgorithm = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("tokenPath"));
            // The only member of this group converted to Path instead of String. equals therefore
            // compares Optional<Path> values.
            tokenPath = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), Path.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("keyPassword"));
            keyPassword = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("claims"));
            // Reads all keys under the claims name into a String-to-String map. This is what the
            // "claims.*" entry in PROPERTIES stands for.
            claims = ConfigMappingContext.ObjectCreator.values(mc, sb.toString(), String.class, null, String.class, null, null, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("secretProvider"));
            // The same Provider group that Secret uses, here placed under the secret-provider key,
            // so its keys resolve apart from client-secret.provider.
            secretProvider = (OidcClientCommonConfig.Credentials.Provider) mc.new ObjectCreator(sb.toString()).group(OidcClientCommonConfig.Credentials.Provider.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("assertion"));
            // Unboxed into a boolean, with the default "false" from PROPERTIES.
            assertion = ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("key"));
            key = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        // Leaves the builder at the length it had on entry, which the enclosing group relies on
        // when it builds its next key.
        sb.setLength(length);
    }

    static {
        // 20 entries: 20 / 0.75 = 26.7, so capacity 27 avoids a resize.
        PROPERTIES = new java.util.HashMap<>(27);
        PROPERTIES.put("audience", null);
        PROPERTIES.put("signature-algorithm", null);
        // The star matches any claim name under claims, so the claim keys are not fixed in
        // advance.
        PROPERTIES.put("claims.*", null);
        PROPERTIES.put("subject", null);
        PROPERTIES.put("lifespan", "10");
        PROPERTIES.put("secret-provider.keyring-name", null);
        PROPERTIES.put("secret-provider.name", null);
        // The default text for the source member. It is converted to the Source type when the
        // value is read.
        PROPERTIES.put("source", "client");
        PROPERTIES.put("secret", null);
        PROPERTIES.put("key-password", null);
        PROPERTIES.put("token-key-id", null);
        PROPERTIES.put("key-store-file", null);
        PROPERTIES.put("issuer", null);
        PROPERTIES.put("token-path", null);
        PROPERTIES.put("key-id", null);
        // These three secret-provider entries match the name, keyring-name and key that the
        // Provider group reads under this prefix.
        PROPERTIES.put("secret-provider.key", null);
        PROPERTIES.put("assertion", "false");
        PROPERTIES.put("key-file", null);
        PROPERTIES.put("key-store-password", null);
        PROPERTIES.put("key", null);
    }

    /**
     * Exact class required. lifespan and assertion are compared with ==, and the other 16 members
     * with Objects.equals.
     */
    @Override
    public boolean equals(final Object obj) {
        // The same instance is always equal to itself, so no members are compared.
        if (this == obj) {
            return true;
        }
        // Requires the exact class. An instance of any other type, including a subclass, is never
        // equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final OidcClientCommonConfig$Credentials$Jwt$$CMImpl that = (OidcClientCommonConfig$Credentials$Jwt$$CMImpl) obj;
        // The checks stop at the first member that differs. claims is compared through the maps'
        // own equals, and fields left null after a failed step are equal only to null.
        return Objects.equals(audience(), that.audience()) && Objects.equals(keyStorePassword(), that.keyStorePassword()) && Objects.equals(keyFile(), that.keyFile()) && Objects.equals(subject(), that.subject()) && lifespan() == that.lifespan() && Objects.equals(keyStoreFile(), that.keyStoreFile()) && Objects.equals(keyId(), that.keyId()) && Objects.equals(source(), that.source()) && Objects.equals(secret(), that.secret()) && Objects.equals(tokenKeyId(), that.tokenKeyId()) && Objects.equals(issuer(), that.issuer()) && Objects.equals(signatureAlgorithm(), that.signatureAlgorithm()) && Objects.equals(tokenPath(), that.tokenPath()) && Objects.equals(keyPassword(), that.keyPassword()) && Objects.equals(claims(), that.claims()) && Objects.equals(secretProvider(), that.secretProvider()) && assertion() == that.assertion() && Objects.equals(key(), that.key());
    }

    /**
     * Covers the same 18 members as equals, in the same order.
     */
    @Override
    public int hashCode() {
        // Objects.hash boxes lifespan and assertion and takes the members in the same order as
        // equals, so equal instances give equal hashes.
        return Objects.hash(this.audience, this.keyStorePassword, this.keyFile, this.subject, this.lifespan, this.keyStoreFile, this.keyId, this.source, this.secret, this.tokenKeyId, this.issuer, this.signatureAlgorithm, this.tokenPath, this.keyPassword, this.claims, this.secretProvider, this.assertion, this.key);
    }
}

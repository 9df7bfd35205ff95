/*
 * Holds one resolved set of OIDC client connection and credential settings as plain fields behind
 * the OidcClientCommonConfig accessors. The ConfigMappingContext constructor tries to fill all
 * sixteen fields in a fixed order, using one shared name builder. It reads scalar and Optional
 * values directly and delegates credentials, proxy and tls to nested group objects built through
 * the same context. The static PROPERTIES map lists each relative property path with its default.
 * equals and hashCode cover the same sixteen values, so instances compare by content.
 */
package io.quarkus.oidc.common.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.time.Duration;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.function.Function;

/**
 * Accessors return the stored field unchanged, with no lookup or defaulting. A field whose read
 * failed during construction comes back as null, 0 or false, and so does every field of an
 * instance made with the no-arg constructor.
 */
public class OidcClientCommonConfig$$CMImpl implements OidcClientCommonConfig {
    @Override
    public int connectionRetryCount() {
        return this.connectionRetryCount;
    }

    @Override
    public Optional clientId() {
        return this.clientId;
    }

    @Override
    public Optional clientName() {
        return this.clientName;
    }

    @Override
    public OidcClientCommonConfig.Credentials credentials() {
        return this.credentials;
    }

    @Override
    public OidcCommonConfig.Proxy proxy() {
        return this.proxy;
    }

    @Override
    public Optional discoveryEnabled() {
        return this.discoveryEnabled;
    }

    @Override
    public Optional tokenPath() {
        return this.tokenPath;
    }

    @Override
    public Optional revokePath() {
        return this.revokePath;
    }

    @Override
    public boolean followRedirects() {
        return this.followRedirects;
    }

    @Override
    public Optional registrationPath() {
        return this.registrationPath;
    }

    @Override
    public OidcCommonConfig.Tls tls() {
        return this.tls;
    }

    @Override
    public OptionalInt maxPoolSize() {
        return this.maxPoolSize;
    }

    @Override
    public Duration connectionTimeout() {
        return this.connectionTimeout;
    }

    @Override
    public Optional connectionDelay() {
        return this.connectionDelay;
    }

    @Override
    public boolean useBlockingDnsLookup() {
        return this.useBlockingDnsLookup;
    }

    @Override
    public Optional authServerUrl() {
        return this.authServerUrl;
    }

    /**
     * Returns the class-wide PROPERTIES map itself, not a copy. Its keys are paths relative to
     * this group, such as "connection-timeout", with no root prefix.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    private int connectionRetryCount;

    /**
     * The raw Optional fields hold the element type named in their constructor read: String for
     * clientId, clientName, tokenPath, revokePath, registrationPath and authServerUrl, Boolean for
     * discoveryEnabled, and Duration for connectionDelay.
     */
    private Optional clientId;

    private Optional clientName;

    private OidcClientCommonConfig.Credentials credentials;

    private OidcCommonConfig.Proxy proxy;

    private Optional discoveryEnabled;

    private Optional tokenPath;

    private Optional revokePath;

    private boolean followRedirects;

    private Optional registrationPath;

    private OidcCommonConfig.Tls tls;

    /**
     * Unlike the Optional fields, this is read with value() and OptionalInt as the target type,
     * not with optionalValue().
     */
    private OptionalInt maxPoolSize;

    private Duration connectionTimeout;

    private Optional connectionDelay;

    private boolean useBlockingDnsLookup;

    private Optional authServerUrl;

    /**
     * Maps every dotted property path under this group to its default as a string, or to null
     * where none is declared. This includes the paths of the nested credentials, proxy and tls
     * groups.
     */
    private static final Map<String, String> PROPERTIES;

    /**
     * Leaves every field at its Java default (0, false or null).
     */
    public OidcClientCommonConfig$$CMImpl() {
    }

    /**
     * Treats the builder's current contents as this group's prefix. For each property it appends a
     * dot and the name that mc.propertyName() yields for the accessor name, reads the value, then
     * cuts the builder back to the saved length. That way each property starts from the same
     * prefix, and the builder is returned to the caller as it was found.
     */
    public OidcClientCommonConfig$$CMImpl(final ConfigMappingContext mc) {
        final StringBuilder sb = mc.getNameBuilder();
        // Saved prefix length, restored after every property. Without the reset, names would pile
        // up; if f yields kebab-case, the second key would become
        // "prefix.connection-retry-count.client-id" instead of "prefix.client-id".
        final int length = sb.length();
        final Function f = mc.propertyName();
        try {
            // With an empty prefix no dot is added, so the key is just the mapped name, e.g.
            // "connection-retry-count" rather than ".connection-retry-count".
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("connectionRetryCount"));
            // value() yields an Integer that is unboxed into the int field. A null result would
            // throw NullPointerException here, and the catch reports it like any other failure.
            // PROPERTIES lists "3" as the default for this path.
            connectionRetryCount = ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), Integer.class, null);
        } catch (RuntimeException e) {
            // Catching per property lets construction go on, so each bad property is reported in
            // one pass. The failed field keeps its Java default.
            mc.reportProblem(e);
        }
        // The reset sits outside the try, so the prefix is restored even after a failed read.
        sb.setLength(length);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("clientId"));
            // optionalValue() gives an Optional rather than a bare value, so an absent client id
            // need not be a failure.
            clientId = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("clientName"));
            clientName = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("credentials"));
            // Builds the Credentials group for the path "prefix.credentials" through a nested
            // ObjectCreator. That group's keys appear in PROPERTIES under "credentials.".
            credentials = (OidcClientCommonConfig.Credentials) mc.new ObjectCreator(sb.toString()).group(OidcClientCommonConfig.Credentials.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("proxy"));
            // Proxy group. Of its keys in PROPERTIES, only proxy.port has a default ("80").
            proxy = (OidcCommonConfig.Proxy) mc.new ObjectCreator(sb.toString()).group(OidcCommonConfig.Proxy.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("discoveryEnabled"));
            discoveryEnabled = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("tokenPath"));
            tokenPath = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("revokePath"));
            revokePath = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("followRedirects"));
            // Boolean unboxed into a primitive, so a null read fails the same way as
            // connectionRetryCount. The listed default is "true".
            followRedirects = ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("registrationPath"));
            registrationPath = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("tls"));
            // TLS group, whose keys appear in PROPERTIES under "tls."; none of them carries a
            // default.
            tls = (OidcCommonConfig.Tls) mc.new ObjectCreator(sb.toString()).group(OidcCommonConfig.Tls.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("maxPoolSize"));
            maxPoolSize = ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), OptionalInt.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("connectionTimeout"));
            // A required Duration, read with value(), not optionalValue(). PROPERTIES lists "10s"
            // for connection-timeout.
            connectionTimeout = ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), Duration.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("connectionDelay"));
            // An optional Duration, with no default listed in PROPERTIES.
            connectionDelay = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), Duration.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("useBlockingDnsLookup"));
            // Unboxed like followRedirects; the listed default is "false".
            useBlockingDnsLookup = ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(length);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(f.apply("authServerUrl"));
            authServerUrl = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        // The final reset hands the builder back at its original length, so an enclosing group can
        // go on with its own next property.
        sb.setLength(length);
    }

    static {
        // The credentials entries repeat the Credentials group's own map with "credentials." in
        // front, e.g. "jwt.lifespan" becomes "credentials.jwt.lifespan" with default "10". A
        // default changed in one map needs the matching change in the other.
        PROPERTIES = new java.util.HashMap<>(75);
        PROPERTIES.put("credentials.jwt.lifespan", "10");
        PROPERTIES.put("credentials.jwt.key-password", null);
        PROPERTIES.put("tls.key-store-key-alias", null);
        PROPERTIES.put("credentials.jwt.key-store-password", null);
        PROPERTIES.put("discovery-enabled", null);
        PROPERTIES.put("tls.trust-store-provider", null);
        PROPERTIES.put("credentials.client-secret.provider.key", null);
        PROPERTIES.put("credentials.jwt.source", "client");
        PROPERTIES.put("proxy.username", null);
        PROPERTIES.put("credentials.client-secret.provider.name", null);
        PROPERTIES.put("credentials.jwt.key-id", null);
        PROPERTIES.put("connection-retry-count", "3");
        PROPERTIES.put("credentials.jwt.issuer", null);
        PROPERTIES.put("tls.key-store-file", null);
        // The "*" segment stands for any key under claims; no default is given.
        PROPERTIES.put("credentials.jwt.claims.*", null);
        PROPERTIES.put("tls.key-store-provider", null);
        PROPERTIES.put("use-blocking-dns-lookup", "false");
        PROPERTIES.put("credentials.client-secret.value", null);
        PROPERTIES.put("client-name", null);
        PROPERTIES.put("token-path", null);
        PROPERTIES.put("registration-path", null);
        PROPERTIES.put("credentials.jwt.key-file", null);
        PROPERTIES.put("tls.trust-store-file", null);
        PROPERTIES.put("proxy.password", null);
        PROPERTIES.put("follow-redirects", "true");
        PROPERTIES.put("connection-delay", null);
        PROPERTIES.put("credentials.jwt.assertion", "false");
        PROPERTIES.put("credentials.jwt.secret", null);
        PROPERTIES.put("revoke-path", null);
        PROPERTIES.put("tls.trust-store-cert-alias", null);
        PROPERTIES.put("credentials.jwt.secret-provider.keyring-name", null);
        PROPERTIES.put("tls.key-store-key-password", null);
        PROPERTIES.put("credentials.jwt.secret-provider.name", null);
        PROPERTIES.put("tls.key-store-password", null);
        PROPERTIES.put("tls.key-store-file-type", null);
        PROPERTIES.put("client-id", null);
        PROPERTIES.put("tls.trust-store-password", null);
        PROPERTIES.put("credentials.jwt.audience", null);
        PROPERTIES.put("credentials.jwt.secret-provider.key", null);
        PROPERTIES.put("proxy.port", "80");
        PROPERTIES.put("credentials.jwt.key-store-file", null);
        PROPERTIES.put("credentials.jwt.token-key-id", null);
        PROPERTIES.put("credentials.jwt.subject", null);
        PROPERTIES.put("credentials.jwt.key", null);
        PROPERTIES.put("tls.tls-configuration-name", null);
        PROPERTIES.put("connection-timeout", "10s");
        PROPERTIES.put("max-pool-size", null);
        PROPERTIES.put("credentials.jwt.token-path", null);
        PROPERTIES.put("credentials.client-secret.method", null);
        PROPERTIES.put("proxy.host", null);
        PROPERTIES.put("tls.verification", null);
        PROPERTIES.put("credentials.jwt.signature-algorithm", null);
        PROPERTIES.put("credentials.client-secret.provider.keyring-name", null);
        PROPERTIES.put("credentials.secret", null);
        PROPERTIES.put("auth-server-url", null);
        PROPERTIES.put("tls.trust-store-file-type", null);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final OidcClientCommonConfig$$CMImpl that = (OidcClientCommonConfig$$CMImpl) obj;
        // Primitives compare with ==, the rest with Objects.equals, so two empty Optionals or two
        // null fields count as equal. Nested groups compare through their own equals. The getClass
        // check makes an instance of any other class unequal, even one with the same values.
        return connectionRetryCount() == that.connectionRetryCount() && Objects.equals(clientId(), that.clientId()) && Objects.equals(clientName(), that.clientName()) && Objects.equals(credentials(), that.credentials()) && Objects.equals(proxy(), that.proxy()) && Objects.equals(discoveryEnabled(), that.discoveryEnabled()) && Objects.equals(tokenPath(), that.tokenPath()) && Objects.equals(revokePath(), that.revokePath()) && followRedirects() == that.followRedirects() && Objects.equals(registrationPath(), that.registrationPath()) && Objects.equals(tls(), that.tls()) && Objects.equals(maxPoolSize(), that.maxPoolSize()) && Objects.equals(connectionTimeout(), that.connectionTimeout()) && Objects.equals(connectionDelay(), that.connectionDelay()) && useBlockingDnsLookup() == that.useBlockingDnsLookup() && Objects.equals(authServerUrl(), that.authServerUrl());
    }

    @Override
    public int hashCode() {
        // Hashes the same sixteen fields that equals compares, so equal instances get equal
        // hashes. Objects.hash boxes the primitives and accepts nulls.
        return Objects.hash(this.connectionRetryCount, this.clientId, this.clientName, this.credentials, this.proxy, this.discoveryEnabled, this.tokenPath, this.revokePath, this.followRedirects, this.registrationPath, this.tls, this.maxPoolSize, this.connectionTimeout, this.connectionDelay, this.useBlockingDnsLookup, this.authServerUrl);
    }
}

/*
 * Holds the authentication settings of an OIDC tenant in plain fields that are filled once from a
 * SmallRye ConfigMappingContext and then read through no-argument accessors. The context
 * constructor goes through the properties in a fixed order. For each one it builds the full key in
 * the context's shared name builder, converts the raw value into the field's type, and trims the
 * builder back to its starting length before the next key. A failed conversion is passed to
 * reportProblem instead of being thrown, so one bad value does not stop the rest from loading. A
 * static map pairs each property key with a string or null, and equals and hashCode cover all 32
 * fields.
 */
package io.quarkus.oidc.runtime;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

// Generated implementation of io.quarkus.oidc.runtime.OidcTenantConfig$Authentication
public class OidcTenantConfig$Authentication$$CMImpl implements io.quarkus.oidc.runtime.OidcTenantConfig.Authentication {
    /**
     * Each primitive boolean field is filled by unboxing the Boolean that the context returns. If
     * a lookup yields null, the unboxing throws NullPointerException inside the same try block, so
     * the problem is reported and the field keeps its default of false.
     */
    private boolean cookieForceSecure;
    /**
     * Optional fields are declared raw, so their element type is fixed only by the class passed in
     * the constructor: ResponseMode here, Boolean for the *Required flags, String or Duration
     * elsewhere. After the no-argument constructor every Optional field is null, not
     * Optional.empty(), so callers of that path must not assume a non-null Optional.
     */
    private Optional responseMode;
    /**
     * Holds an Optional of a List of String read under forward-params. Unlike scopes, its elements
     * pass through TrimmedStringConverter.
     */
    private Optional forwardParams;
    private Optional userInfoRequired;
    private boolean nonceRequired;
    private boolean removeRedirectParameters;
    private boolean verifyAccessToken;
    private Optional cookiePathHeader;
    private Optional redirectPath;
    /**
     * Holds a Map of String keys to String values, read from the keys that PROPERTIES lists as
     * extra-params.*. It stays null if the no-argument constructor was used or if reading the map
     * reported a problem.
     */
    private Map extraParams;
    private Optional stateSecret;
    private Optional cookieDomain;
    private Optional sessionExpiredPath;
    private boolean restorePathAfterRedirect;
    private Optional idTokenRequired;
    private boolean allowMultipleCodeFlows;
    private Optional cookieSuffix;
    /**
     * Holds the enum constant converted from the cookie-same-site key, which PROPERTIES pairs with
     * the string "lax".
     */
    private OidcTenantConfig.Authentication.CookieSameSite cookieSameSite;
    /**
     * Converted straight to Duration, not wrapped in Optional. PROPERTIES pairs its key with "5M",
     * as it does for state-cookie-age.
     */
    private Duration sessionAgeExtension;
    private boolean javaScriptAutoRedirect;
    private Optional scopeSeparator;
    private Optional pkceSecret;
    private boolean failOnMissingStateParam;
    private Optional addOpenidScope;
    private Optional errorPath;
    private Optional forceRedirectHttpsScheme;
    /**
     * cookiePath is the only plain String field and is not wrapped in Optional. Its key is paired
     * with "/" in PROPERTIES.
     */
    private String cookiePath;
    private Optional scopes;
    private boolean failOnUnresolvedKid;
    private Duration stateCookieAge;
    private Optional pkceRequired;
    private Optional internalIdTokenLifespan;
    /**
     * Initial capacity 46 leaves room for all 34 entries without a resize: HashMap rounds 46 up to
     * a 64-slot table with a 0.75 load factor, so the threshold is 48, which is above 34.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(46);

    static {
        // The two list properties, forward-params and scopes, each appear twice: once with a "[*]"
        // suffix here and once plain further down. The single map property appears only as
        // extra-params.*.
        PROPERTIES.put("forward-params[*]", null);
        PROPERTIES.put("user-info-required", null);
        PROPERTIES.put("response-mode", null);
        PROPERTIES.put("scopes[*]", null);
        // Every key of a non-Optional, non-map field is paired with a non-null string, such as
        // "false" or "true" for the boolean flags. Every key of an Optional field is paired with
        // null.
        PROPERTIES.put("nonce-required", "false");
        PROPERTIES.put("error-path", null);
        PROPERTIES.put("remove-redirect-parameters", "true");
        PROPERTIES.put("allow-multiple-code-flows", "true");
        PROPERTIES.put("java-script-auto-redirect", "true");
        PROPERTIES.put("fail-on-unresolved-kid", "true");
        PROPERTIES.put("id-token-required", null);
        PROPERTIES.put("cookie-force-secure", "false");
        PROPERTIES.put("verify-access-token", "false");
        PROPERTIES.put("cookie-suffix", null);
        PROPERTIES.put("pkce-required", null);
        PROPERTIES.put("force-redirect-https-scheme", null);
        PROPERTIES.put("session-expired-path", null);
        PROPERTIES.put("internal-id-token-lifespan", null);
        PROPERTIES.put("pkce-secret", null);
        PROPERTIES.put("state-secret", null);
        PROPERTIES.put("scope-separator", null);
        PROPERTIES.put("cookie-path", "/");
        PROPERTIES.put("redirect-path", null);
        PROPERTIES.put("fail-on-missing-state-param", "false");
        // session-age-extension and state-cookie-age are the two Duration-typed keys with a
        // string, both "5M". The Optional Duration key internal-id-token-lifespan has null.
        PROPERTIES.put("session-age-extension", "5M");
        PROPERTIES.put("add-openid-scope", null);
        PROPERTIES.put("extra-params.*", null);
        PROPERTIES.put("cookie-domain", null);
        PROPERTIES.put("restore-path-after-redirect", "false");
        // The plain forward-params key sits alongside forward-params[*] from the top of the block.
        // Both keys are stored because their strings differ.
        PROPERTIES.put("forward-params", null);
        PROPERTIES.put("state-cookie-age", "5M");
        PROPERTIES.put("cookie-path-header", null);
        PROPERTIES.put("scopes", null);
        PROPERTIES.put("cookie-same-site", "lax");
    }

    /**
     * Leaves every field at the Java default: false for booleans and null for every Optional, Map,
     * String, Duration and enum field. The accessors then return those values unchanged.
     */
    public OidcTenantConfig$Authentication$$CMImpl() {
    }

    /**
     * Reads each of the 32 properties in turn. Every step follows the same shape: append a
     * separator and the key segment to the shared builder, convert the value, report any
     * RuntimeException, then restore the builder. The order of steps only decides the order in
     * which problems are reported.
     */
    public OidcTenantConfig$Authentication$$CMImpl(final io.smallrye.config.ConfigMappingContext mappingContext) {
        StringBuilder nameBuilder;
        // Remembers how long the prefix in the shared builder is, so each property can append its
        // own segment and then cut back. For example, with a 4-character prefix "auth", appending
        // "." plus a 5-character segment makes length 10, and setLength(4) returns the builder to
        // "auth".
        int originalLength = (nameBuilder = mappingContext.getNameBuilder()).length();
        // The context's function turns an accessor name into the key segment used in
        // configuration. The Function is raw, so every apply result is cast to String.
        Function propertyName = mappingContext.propertyName();
        try {
            // A dot is added only when a prefix exists. With an empty builder the key is just the
            // segment; otherwise it is the prefix, a dot, and the segment.
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("cookieForceSecure"));
            // Passes Boolean.class with a null converter, so the context's own conversion for
            // Boolean is used.
            cookieForceSecure = (Boolean) io.smallrye.config.ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            // reportProblem receives the exception and the constructor moves on to the next
            // property. The field keeps whatever value it held before the failed step.
            mappingContext.reportProblem(e);
        }
        // The reset sits outside the try block, so it also runs after a failure. Without it, a
        // failed key would stay in the builder and every following key would be built onto it.
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("responseMode"));
            // Requests an Optional of the ResponseMode enum, which is empty when the property is
            // not set.
            responseMode = (Optional) io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), io.quarkus.oidc.runtime.OidcTenantConfig.Authentication.ResponseMode.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("forwardParams"));
            // optionalValues collects the elements into the given List.class and applies
            // TrimmedStringConverter to each String element. The result is an Optional of that
            // list.
            forwardParams = (Optional) io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValues(mappingContext, nameBuilder.toString(), String.class, io.quarkus.runtime.configuration.TrimmedStringConverter.class, List.class);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("userInfoRequired"));
            // An Optional of Boolean has three states, empty, true and false, so an unset property
            // can be told apart from one explicitly set to false.
            userInfoRequired = (Optional) io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("nonceRequired"));
            nonceRequired = (Boolean) io.smallrye.config.ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("removeRedirectParameters"));
            removeRedirectParameters = (Boolean) io.smallrye.config.ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("verifyAccessToken"));
            verifyAccessToken = (Boolean) io.smallrye.config.ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("cookiePathHeader"));
            cookiePathHeader = (Optional) io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("redirectPath"));
            redirectPath = (Optional) io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("extraParams"));
            // Passes String.class as the key type and String.class as the value type, with null
            // for both converters and for the remaining arguments. The context gathers the entries
            // found under this key into a Map.
            extraParams = (Map) io.smallrye.config.ConfigMappingContext.ObjectCreator.values(mappingContext, nameBuilder.toString(), String.class, null, String.class, null, null, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("stateSecret"));
            stateSecret = (Optional) io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("cookieDomain"));
            cookieDomain = (Optional) io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("sessionExpiredPath"));
            sessionExpiredPath = (Optional) io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("restorePathAfterRedirect"));
            restorePathAfterRedirect = (Boolean) io.smallrye.config.ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("idTokenRequired"));
            idTokenRequired = (Optional) io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("allowMultipleCodeFlows"));
            allowMultipleCodeFlows = (Boolean) io.smallrye.config.ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("cookieSuffix"));
            cookieSuffix = (Optional) io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("cookieSameSite"));
            // The value is converted to the CookieSameSite enum by the context's default
            // conversion, since no converter is given.
            cookieSameSite = (OidcTenantConfig.Authentication.CookieSameSite) io.smallrye.config.ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), io.quarkus.oidc.runtime.OidcTenantConfig.Authentication.CookieSameSite.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("sessionAgeExtension"));
            // Reads a required Duration. A missing or unconvertible value surfaces as a reported
            // problem and leaves the field null.
            sessionAgeExtension = (Duration) io.smallrye.config.ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), Duration.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("javaScriptAutoRedirect"));
            javaScriptAutoRedirect = (Boolean) io.smallrye.config.ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("scopeSeparator"));
            scopeSeparator = (Optional) io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("pkceSecret"));
            pkceSecret = (Optional) io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("failOnMissingStateParam"));
            failOnMissingStateParam = (Boolean) io.smallrye.config.ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("addOpenidScope"));
            addOpenidScope = (Optional) io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("errorPath"));
            errorPath = (Optional) io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("forceRedirectHttpsScheme"));
            forceRedirectHttpsScheme = (Optional) io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("cookiePath"));
            // Reads a required String. If the call fails, the field stays null, and the
            // cookiePath() accessor then returns null.
            cookiePath = (String) io.smallrye.config.ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("scopes"));
            // Uses the same list-reading call as forwardParams, but with a null converter, so
            // scope strings use default String conversion rather than TrimmedStringConverter.
            scopes = (Optional) io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValues(mappingContext, nameBuilder.toString(), String.class, null, List.class);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("failOnUnresolvedKid"));
            failOnUnresolvedKid = (Boolean) io.smallrye.config.ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("stateCookieAge"));
            stateCookieAge = (Duration) io.smallrye.config.ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), Duration.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("pkceRequired"));
            pkceRequired = (Optional) io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(originalLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("internalIdTokenLifespan"));
            // The only Optional of Duration. Its key has no string in PROPERTIES, so an unset
            // value gives an empty Optional.
            internalIdTokenLifespan = (Optional) io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), Duration.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        // The final reset hands the builder back at its original length, so the caller continues
        // with its prefix unchanged.
        nameBuilder.setLength(originalLength);
    }

    public boolean cookieForceSecure() {
        return this.cookieForceSecure;
    }

    /**
     * Returns the stored Optional itself, so every call gives the same instance. This holds for
     * all the accessors.
     */
    public Optional responseMode() {
        return this.responseMode;
    }

    public Optional forwardParams() {
        return this.forwardParams;
    }

    public Optional userInfoRequired() {
        return this.userInfoRequired;
    }

    public boolean nonceRequired() {
        return this.nonceRequired;
    }

    public boolean removeRedirectParameters() {
        return this.removeRedirectParameters;
    }

    public boolean verifyAccessToken() {
        return this.verifyAccessToken;
    }

    public Optional cookiePathHeader() {
        return this.cookiePathHeader;
    }

    public Optional redirectPath() {
        return this.redirectPath;
    }

    /**
     * Returns the stored Map instance directly, the same object that the context built.
     */
    public Map extraParams() {
        return this.extraParams;
    }

    public Optional stateSecret() {
        return this.stateSecret;
    }

    public Optional cookieDomain() {
        return this.cookieDomain;
    }

    public Optional sessionExpiredPath() {
        return this.sessionExpiredPath;
    }

    public boolean restorePathAfterRedirect() {
        return this.restorePathAfterRedirect;
    }

    public Optional idTokenRequired() {
        return this.idTokenRequired;
    }

    public boolean allowMultipleCodeFlows() {
        return this.allowMultipleCodeFlows;
    }

    public Optional cookieSuffix() {
        return this.cookieSuffix;
    }

    /**
     * Returns the enum constant read for cookie-same-site, or null if the no-argument constructor
     * was used or the conversion was reported as a problem.
     */
    public OidcTenantConfig.Authentication.CookieSameSite cookieSameSite() {
        return this.cookieSameSite;
    }

    public Duration sessionAgeExtension() {
        return this.sessionAgeExtension;
    }

    public boolean javaScriptAutoRedirect() {
        return this.javaScriptAutoRedirect;
    }

    public Optional scopeSeparator() {
        return this.scopeSeparator;
    }

    public Optional pkceSecret() {
        return this.pkceSecret;
    }

    public boolean failOnMissingStateParam() {
        return this.failOnMissingStateParam;
    }

    public Optional addOpenidScope() {
        return this.addOpenidScope;
    }

    public Optional errorPath() {
        return this.errorPath;
    }

    public Optional forceRedirectHttpsScheme() {
        return this.forceRedirectHttpsScheme;
    }

    public String cookiePath() {
        return this.cookiePath;
    }

    public Optional scopes() {
        return this.scopes;
    }

    public boolean failOnUnresolvedKid() {
        return this.failOnUnresolvedKid;
    }

    public Duration stateCookieAge() {
        return this.stateCookieAge;
    }

    public Optional pkceRequired() {
        return this.pkceRequired;
    }

    public Optional internalIdTokenLifespan() {
        return this.internalIdTokenLifespan;
    }

    /**
     * Returns the static PROPERTIES map itself, so every caller sees the same map instance.
     */
    public static java.util.Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * Returns true at once for the same reference. The getClass comparison means only instances of
     * exactly this class can be equal, never another implementation of the Authentication
     * interface.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || this.getClass() != o.getClass()) {
            return false;
        } else {
            OidcTenantConfig$Authentication$$CMImpl that = (OidcTenantConfig$Authentication$$CMImpl) o;
            // Compares the boolean fields with == and the other fields with Objects.equals, which
            // treats two nulls as equal. Two instances made with the no-argument constructor are
            // therefore equal. The other side's values are read through its accessors.
            return this.cookieForceSecure == that.cookieForceSecure() && Objects.equals(this.responseMode, that.responseMode()) && Objects.equals(this.forwardParams, that.forwardParams()) && Objects.equals(this.userInfoRequired, that.userInfoRequired()) && this.nonceRequired == that.nonceRequired() && this.removeRedirectParameters == that.removeRedirectParameters() && this.verifyAccessToken == that.verifyAccessToken() && Objects.equals(this.cookiePathHeader, that.cookiePathHeader()) && Objects.equals(this.redirectPath, that.redirectPath()) && Objects.equals(this.extraParams, that.extraParams()) && Objects.equals(this.stateSecret, that.stateSecret()) && Objects.equals(this.cookieDomain, that.cookieDomain()) && Objects.equals(this.sessionExpiredPath, that.sessionExpiredPath()) && this.restorePathAfterRedirect == that.restorePathAfterRedirect() && Objects.equals(this.idTokenRequired, that.idTokenRequired()) && this.allowMultipleCodeFlows == that.allowMultipleCodeFlows() && Objects.equals(this.cookieSuffix, that.cookieSuffix()) && Objects.equals(this.cookieSameSite, that.cookieSameSite()) && Objects.equals(this.sessionAgeExtension, that.sessionAgeExtension()) && this.javaScriptAutoRedirect == that.javaScriptAutoRedirect() && Objects.equals(this.scopeSeparator, that.scopeSeparator()) && Objects.equals(this.pkceSecret, that.pkceSecret()) && this.failOnMissingStateParam == that.failOnMissingStateParam() && Objects.equals(this.addOpenidScope, that.addOpenidScope()) && Objects.equals(this.errorPath, that.errorPath()) && Objects.equals(this.forceRedirectHttpsScheme, that.forceRedirectHttpsScheme()) && Objects.equals(this.cookiePath, that.cookiePath()) && Objects.equals(this.scopes, that.scopes()) && this.failOnUnresolvedKid == that.failOnUnresolvedKid() && Objects.equals(this.stateCookieAge, that.stateCookieAge()) && Objects.equals(this.pkceRequired, that.pkceRequired()) && Objects.equals(this.internalIdTokenLifespan, that.internalIdTokenLifespan());
        }
    }

    /**
     * Hashes the same 32 fields that equals compares, so equal instances give equal hash codes.
     * Objects.hash boxes the boolean fields into its varargs array.
     */
    public int hashCode() {
        return Objects.hash(cookieForceSecure, responseMode, forwardParams, userInfoRequired, nonceRequired, removeRedirectParameters, verifyAccessToken, cookiePathHeader, redirectPath, extraParams, stateSecret, cookieDomain, sessionExpiredPath, restorePathAfterRedirect, idTokenRequired, allowMultipleCodeFlows, cookieSuffix, cookieSameSite, sessionAgeExtension, javaScriptAutoRedirect, scopeSeparator, pkceSecret, failOnMissingStateParam, addOpenidScope, errorPath, forceRedirectHttpsScheme, cookiePath, scopes, failOnUnresolvedKid, stateCookieAge, pkceRequired, internalIdTokenLifespan);
    }
}

/*
 * Reads twenty-two token-validation properties from a ConfigMappingContext in its constructor and
 * stores them in fields that the accessors return unchanged. Each read uses the context's shared
 * name builder, appending one property name to the current group prefix and then cutting back to
 * that prefix, and converts the text to the field's type: strings, booleans, durations, an
 * OptionalInt, a list, a string map, a signature algorithm and a nested binding group. Any
 * RuntimeException from a read goes to the context, and the constructor carries on. A static table
 * pairs the kebab-case property names with their default text for callers of getProperties, while
 * equals and hashCode cover the same twenty-two values.
 */
package io.quarkus.oidc.runtime;

import io.smallrye.config.ConfigMappingContext;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.function.Function;

/**
 * Token validation settings. A primitive boolean field stays false when its read fails, because
 * the problem is only reported.
 */
public class OidcTenantConfig$Token$$CMImpl implements OidcTenantConfig.Token {

    /**
     * Raw Optional that the constructor fills with a List of strings through optionalValues, so
     * callers must cast the element type themselves.
     */
    private Optional audience;
    /**
     * Boxed Boolean inside an Optional, unlike the primitive flags below, and the table gives it
     * no default.
     */
    private Optional verifyAccessTokenWithUserInfo;
    private String authorizationScheme;
    private Optional principalClaim;
    /**
     * Nested group built by its own ObjectCreator under the "binding" prefix; null if that
     * construction threw or the no-arg constructor was used.
     */
    private OidcTenantConfig.Binding binding;
    private Optional decryptionKeyLocation;
    private Optional issuer;
    private Optional signatureAlgorithm;
    /**
     * The primitive flags here and below hold only true or false, so a failed read cannot be told
     * apart from a configured false by looking at the field.
     */
    private boolean allowJwtIntrospection;
    private Map requiredClaims;
    private Optional customizerName;
    /**
     * Required Duration with no Optional wrapper; stays null if its read failed.
     */
    private Duration forcedJwkRefreshInterval;
    private boolean requireJwtIntrospectionOnly;
    private boolean subjectRequired;
    private Optional header;
    private boolean allowOpaqueTokenIntrospection;
    private boolean issuedAtRequired;
    private Optional tokenType;
    private Optional age;
    private Optional refreshTokenTimeSkew;
    /**
     * OptionalInt rather than Optional, so equals compares it with OptionalInt.equals; null on a
     * no-arg instance.
     */
    private OptionalInt lifespanGrace;
    private boolean refreshExpired;

    /**
     * Leaves the boolean fields false and every other field null.
     */
    public OidcTenantConfig$Token$$CMImpl() {}

    /**
     * The builder belongs to the context and is shared with whoever builds the enclosing and
     * sibling groups, so this constructor must leave it exactly as long as it found it; every
     * block therefore ends with setLength(rootLen).
     */
    public OidcTenantConfig$Token$$CMImpl(final ConfigMappingContext context) {
        final StringBuilder nb = context.getNameBuilder();
        // Each property name is appended to the shared builder and then cut back to this length,
        // so every name starts from the group prefix alone.
        final int rootLen = nb.length();
        // The Function is used raw, so each apply result is cast to String before it is appended;
        // the constructor always passes the accessor's camelCase name, not the kebab-case table
        // key.
        final Function propName = context.propertyName();
        try {
            // With an empty prefix no dot is added, so a root-level group yields "audience" rather
            // than ".audience".
            if (nb.length() != 0) {
                nb.append('.');
            }
            // Worked example: with prefix "p" rootLen is 1; appending '.' and a name that propName
            // returns as "audience" gives "p.audience", and setLength(1) later brings the builder
            // back to "p".
            nb.append((String) propName.apply("audience"));
            // Reads the property as a list of strings wrapped in Optional; the table also lists
            // "audience[*]", the indexed form of the same property.
            this.audience =
                    ConfigMappingContext.ObjectCreator.optionalValues(context, nb.toString(), String.class, null, List.class);
        } catch (RuntimeException e) {
            // The problem is reported instead of thrown, so the other twenty-one properties are
            // still read and one pass collects every problem.
            context.reportProblem(e);
        }
        // This sits outside the try so the builder is reset even after a failed read.
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append((String) propName.apply("verifyAccessTokenWithUserInfo"));
            this.verifyAccessTokenWithUserInfo =
                    ConfigMappingContext.ObjectCreator.optionalValue(context, nb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            // The builder now holds prefix, dot and this name only, because the previous block cut
            // it back to rootLen first.
            nb.append((String) propName.apply("authorizationScheme"));
            // A required value rather than an Optional. Its table default is "Bearer".
            this.authorizationScheme =
                    ConfigMappingContext.ObjectCreator.value(context, nb.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append((String) propName.apply("principalClaim"));
            // The next few reads are plain Optional strings with no default in the table.
            this.principalClaim =
                    ConfigMappingContext.ObjectCreator.optionalValue(context, nb.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append((String) propName.apply("binding"));
            // The nested group reads under this prefix. Its "certificate" default appears in the
            // table as "binding.certificate". The reset below restores the builder whatever length
            // the group left.
            this.binding = (OidcTenantConfig.Binding)
                    context.new ObjectCreator(nb.toString()).group(OidcTenantConfig.Binding.class).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append((String) propName.apply("decryptionKeyLocation"));
            this.decryptionKeyLocation =
                    ConfigMappingContext.ObjectCreator.optionalValue(context, nb.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append((String) propName.apply("issuer"));
            this.issuer = ConfigMappingContext.ObjectCreator.optionalValue(context, nb.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append((String) propName.apply("signatureAlgorithm"));
            // The text is converted to OidcTenantConfig.SignatureAlgorithm; if that conversion
            // throws, the catch reports it and the field stays null.
            this.signatureAlgorithm = ConfigMappingContext.ObjectCreator.optionalValue(context, nb.toString(),
                    OidcTenantConfig.SignatureAlgorithm.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            // If this read yields null, unboxing into the primitive field throws
            // NullPointerException, which the catch reports like any other failure and leaves the
            // field false.
            nb.append((String) propName.apply("allowJwtIntrospection"));
            // A Boolean read stored into a primitive field. The table default is "true".
            this.allowJwtIntrospection =
                    ConfigMappingContext.ObjectCreator.value(context, nb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append((String) propName.apply("requiredClaims"));
            // Read as a map with String keys and String values, matching the "required-claims.*"
            // pattern in the table.
            this.requiredClaims = ConfigMappingContext.ObjectCreator.values(context, nb.toString(), String.class, null,
                    String.class, null, null, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append((String) propName.apply("customizerName"));
            this.customizerName =
                    ConfigMappingContext.ObjectCreator.optionalValue(context, nb.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            // Reads a Duration; the surrounding try keeps a failed conversion from stopping the
            // later reads.
            nb.append((String) propName.apply("forcedJwkRefreshInterval"));
            // A required Duration whose table default is "10M"; the text is converted when read.
            this.forcedJwkRefreshInterval =
                    ConfigMappingContext.ObjectCreator.value(context, nb.toString(), Duration.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append((String) propName.apply("requireJwtIntrospectionOnly"));
            // Table default "false"; stored through unboxing into the primitive field like the
            // other flags.
            this.requireJwtIntrospectionOnly =
                    ConfigMappingContext.ObjectCreator.value(context, nb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append((String) propName.apply("subjectRequired"));
            // Table default "false".
            this.subjectRequired = ConfigMappingContext.ObjectCreator.value(context, nb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append((String) propName.apply("header"));
            this.header = ConfigMappingContext.ObjectCreator.optionalValue(context, nb.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append((String) propName.apply("allowOpaqueTokenIntrospection"));
            // Table default "true", so an instance whose read failed holds false, the opposite of
            // the default.
            this.allowOpaqueTokenIntrospection =
                    ConfigMappingContext.ObjectCreator.value(context, nb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append((String) propName.apply("issuedAtRequired"));
            // Table default "true"; the same failed-read caveat as allowOpaqueTokenIntrospection
            // applies.
            this.issuedAtRequired = ConfigMappingContext.ObjectCreator.value(context, nb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append((String) propName.apply("tokenType"));
            // Optional string with no table default.
            this.tokenType = ConfigMappingContext.ObjectCreator.optionalValue(context, nb.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append((String) propName.apply("age"));
            // Optional Duration with no table default; converted from text only when a value is
            // present.
            this.age = ConfigMappingContext.ObjectCreator.optionalValue(context, nb.toString(), Duration.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append((String) propName.apply("refreshTokenTimeSkew"));
            // Optional Duration, no default; read the same way as age.
            this.refreshTokenTimeSkew =
                    ConfigMappingContext.ObjectCreator.optionalValue(context, nb.toString(), Duration.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append((String) propName.apply("lifespanGrace"));
            // An OptionalInt read through value rather than optionalValue. The table gives
            // lifespan-grace no default.
            this.lifespanGrace =
                    ConfigMappingContext.ObjectCreator.value(context, nb.toString(), OptionalInt.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append((String) propName.apply("refreshExpired"));
            // Last read, table default "false"; no later property depends on the builder after the
            // reset below.
            this.refreshExpired = ConfigMappingContext.ObjectCreator.value(context, nb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        // After this reset the builder reads exactly as it did on entry, so the caller can append
        // the next sibling name.
        nb.setLength(rootLen);
    }

    /**
     * Accessors return the stored fields as they are, with no copying or defaulting, so on a
     * no-arg instance the object-typed ones return null.
     */
    public Optional audience() {
        return this.audience;
    }

    public Optional verifyAccessTokenWithUserInfo() {
        return this.verifyAccessTokenWithUserInfo;
    }

    public String authorizationScheme() {
        return this.authorizationScheme;
    }

    public Optional principalClaim() {
        return this.principalClaim;
    }

    public OidcTenantConfig.Binding binding() {
        return this.binding;
    }

    public Optional decryptionKeyLocation() {
        return this.decryptionKeyLocation;
    }

    public Optional issuer() {
        return this.issuer;
    }

    public Optional signatureAlgorithm() {
        return this.signatureAlgorithm;
    }

    /**
     * Returns false both for a no-arg instance and after a failed read.
     */
    public boolean allowJwtIntrospection() {
        return this.allowJwtIntrospection;
    }

    /**
     * Raw Map of string keys to string values, as read by values; callers cast the entry types.
     */
    public Map requiredClaims() {
        return this.requiredClaims;
    }

    public Optional customizerName() {
        return this.customizerName;
    }

    /**
     * May be null only on a no-arg instance or after a failed read, since the read itself is a
     * required value.
     */
    public Duration forcedJwkRefreshInterval() {
        return this.forcedJwkRefreshInterval;
    }

    public boolean requireJwtIntrospectionOnly() {
        return this.requireJwtIntrospectionOnly;
    }

    public boolean subjectRequired() {
        return this.subjectRequired;
    }

    public Optional header() {
        return this.header;
    }

    public boolean allowOpaqueTokenIntrospection() {
        return this.allowOpaqueTokenIntrospection;
    }

    public boolean issuedAtRequired() {
        return this.issuedAtRequired;
    }

    public Optional tokenType() {
        return this.tokenType;
    }

    public Optional age() {
        return this.age;
    }

    public Optional refreshTokenTimeSkew() {
        return this.refreshTokenTimeSkew;
    }

    /**
     * Returns null rather than OptionalInt.empty() on a no-arg instance.
     */
    public OptionalInt lifespanGrace() {
        return this.lifespanGrace;
    }

    public boolean refreshExpired() {
        return this.refreshExpired;
    }

    /**
     * 23 entries fit capacity 31 (rounded to 32, threshold 24) with one slot to spare. Two more
     * entries would pass the threshold, so the capacity should grow with the table.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(31);

    static {
        // Values are stored as text and converted when read, so boolean defaults appear as "true"
        // or "false". A null value means the property has no default.
        PROPERTIES.put("require-jwt-introspection-only", "false");
        // Both "audience" and "audience[*]" appear, the plain and the indexed name of one list
        // property, each with no default.
        PROPERTIES.put("audience", null);
        PROPERTIES.put("token-type", null);
        PROPERTIES.put("signature-algorithm", null);
        PROPERTIES.put("customizer-name", null);
        PROPERTIES.put("refresh-expired", "false");
        PROPERTIES.put("principal-claim", null);
        // The ".*" suffix stands for any key of the requiredClaims map, so a single entry covers
        // every claim name.
        PROPERTIES.put("required-claims.*", null);
        PROPERTIES.put("issuer", null);
        PROPERTIES.put("verify-access-token-with-user-info", null);
        // "10M" is the default text for forcedJwkRefreshInterval, turned into a Duration only when
        // the constructor reads it.
        PROPERTIES.put("forced-jwk-refresh-interval", "10M");
        PROPERTIES.put("issued-at-required", "true");
        PROPERTIES.put("refresh-token-time-skew", null);
        PROPERTIES.put("audience[*]", null);
        PROPERTIES.put("decryption-key-location", null);
        PROPERTIES.put("allow-jwt-introspection", "true");
        // The only string default in the table; it applies to the required authorizationScheme
        // value.
        PROPERTIES.put("authorization-scheme", "Bearer");
        PROPERTIES.put("lifespan-grace", null);
        PROPERTIES.put("header", null);
        // A default that belongs to the nested binding group, listed here under the group's prefix
        // so this table covers the whole token subtree.
        PROPERTIES.put("binding.certificate", "false");
        PROPERTIES.put("allow-opaque-token-introspection", "true");
        PROPERTIES.put("subject-required", "false");
        PROPERTIES.put("age", null);
    }

    /**
     * Returns the shared static map itself, so a change made through it is seen by every caller.
     */
    public static Map<String, String> getProperties() {
        // Callers get the same instance filled once by the static block; nothing in this class
        // copies it.
        return PROPERTIES;
    }

    /**
     * Primitive booleans are compared with ==, everything else with Objects.equals. Because
     * Objects.equals treats two nulls as equal, two instances from the no-arg constructor compare
     * equal.
     */
    public boolean equals(Object obj) {
        // Identity check first, so comparing an instance with itself skips all twenty-two field
        // checks.
        if (this == obj) {
            return true;
        }
        // Using getClass rather than instanceof means an instance of a subclass never equals an
        // instance of this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OidcTenantConfig$Token$$CMImpl other =
                (OidcTenantConfig$Token$$CMImpl) obj;
        // Reads both sides through the accessors while hashCode reads the fields; the results
        // match because each accessor returns its field unchanged.
        return Objects.equals(this.audience(), other.audience())
                && Objects.equals(this.verifyAccessTokenWithUserInfo(), other.verifyAccessTokenWithUserInfo())
                && Objects.equals(this.authorizationScheme(), other.authorizationScheme())
                && Objects.equals(this.principalClaim(), other.principalClaim())
                && Objects.equals(this.binding(), other.binding())
                && Objects.equals(this.decryptionKeyLocation(), other.decryptionKeyLocation())
                && Objects.equals(this.issuer(), other.issuer())
                && Objects.equals(this.signatureAlgorithm(), other.signatureAlgorithm())
                && this.allowJwtIntrospection() == other.allowJwtIntrospection()
                && Objects.equals(this.requiredClaims(), other.requiredClaims())
                && Objects.equals(this.customizerName(), other.customizerName())
                && Objects.equals(this.forcedJwkRefreshInterval(), other.forcedJwkRefreshInterval())
                && this.requireJwtIntrospectionOnly() == other.requireJwtIntrospectionOnly()
                && this.subjectRequired() == other.subjectRequired()
                && Objects.equals(this.header(), other.header())
                && this.allowOpaqueTokenIntrospection() == other.allowOpaqueTokenIntrospection()
                && this.issuedAtRequired() == other.issuedAtRequired()
                && Objects.equals(this.tokenType(), other.tokenType())
                && Objects.equals(this.age(), other.age())
                && Objects.equals(this.refreshTokenTimeSkew(), other.refreshTokenTimeSkew())
                && Objects.equals(this.lifespanGrace(), other.lifespanGrace())
                && this.refreshExpired() == other.refreshExpired();
    }

    /**
     * Hashes the same 22 values that equals compares, in the same order. Objects.hash boxes the
     * booleans. Adding a property to one method without the other would let equal objects hash
     * differently.
     */
    public int hashCode() {
        // Argument order changes the hash value but not equality, so it only needs to list all
        // twenty-two fields.
        return Objects.hash(audience, verifyAccessTokenWithUserInfo, authorizationScheme, principalClaim, binding,
                decryptionKeyLocation, issuer, signatureAlgorithm, allowJwtIntrospection, requiredClaims, customizerName,
                forcedJwkRefreshInterval, requireJwtIntrospectionOnly, subjectRequired, header, allowOpaqueTokenIntrospection,
                issuedAtRequired, tokenType, age, refreshTokenTimeSkew, lifespanGrace, refreshExpired);
    }
}

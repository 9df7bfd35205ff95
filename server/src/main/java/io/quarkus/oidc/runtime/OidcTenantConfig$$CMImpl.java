/*
 * Copies one tenant's settings out of a SmallRye ConfigMappingContext into plain fields and
 * returns them through the OidcTenantConfig accessors. The context constructor visits the members
 * in a fixed order. For each one it extends the context's shared name builder by a dot and the
 * name function's segment, then either reads a scalar with value, optionalValue or optionalValues,
 * or builds a nested group with a new ObjectCreator. It then cuts the builder back to its entry
 * length. Read failures go to the context's problem list instead of propagating, so accessors may
 * return Java defaults or nulls. A static table pairs each relative key with its default text, and
 * equals and hashCode cover all 39 members.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.oidc.common.runtime.config.OidcClientCommonConfig;
import io.quarkus.oidc.common.runtime.config.OidcClientCommonConfig.Credentials;
import io.quarkus.oidc.common.runtime.config.OidcCommonConfig;
import io.quarkus.oidc.common.runtime.config.OidcCommonConfig.Proxy;
import io.quarkus.oidc.common.runtime.config.OidcCommonConfig.Tls;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext.ObjectCreator;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.function.Function;

/**
 * Implementation of OidcTenantConfig whose 39 members are all read from a ConfigMappingContext.
 * Fields are written only in the constructor, and each accessor returns the stored object itself.
 */
public class OidcTenantConfig$$CMImpl implements OidcTenantConfig
{

    /**
     * A primitive int has no unset state. PROPERTIES holds the text "3" for
     * "connection-retry-count", but a failed read or the no-argument constructor leaves this field
     * at 0.
     */
    private int connectionRetryCount;
    /**
     * Raw Optional fields like this one carry no element type of their own. The class handed to
     * optionalValue in the constructor decides what they hold, here an
     * OidcTenantConfig.ApplicationType.
     */
    private Optional applicationType;
    private Optional endSessionPath;
    /**
     * Holds a Boolean inside the Optional once read. PROPERTIES gives "cache-user-info-in-idtoken"
     * no default text.
     */
    private Optional cacheUserInfoInIdtoken;
    /**
     * Nested group built under its own key segment. The field is null only when building the group
     * throws or when the no-argument constructor ran.
     */
    private OidcTenantConfig.Jwks jwks;
    private Optional clientName;
    /**
     * The Credentials group type comes from OidcClientCommonConfig rather than OidcTenantConfig.
     * Its PROPERTIES keys all begin with "credentials.", including deeper "credentials.jwt." and
     * "credentials.client-secret." entries.
     */
    private OidcClientCommonConfig.Credentials credentials;
    private OidcTenantConfig.Roles roles;
    private OidcTenantConfig.IntrospectionCredentials introspectionCredentials;
    private Optional publicKey;
    private Optional userInfoPath;
    private OidcTenantConfig.CodeGrant codeGrant;
    /**
     * Optional Boolean. PROPERTIES lists "discovery-enabled" with no default text.
     */
    private Optional discoveryEnabled;
    private Optional tokenPath;
    private OidcTenantConfig.Logout logout;
    private Optional revokePath;
    /**
     * Holds an OidcTenantConfig.Provider value once read, converted the same way as
     * applicationType.
     */
    private Optional provider;
    /**
     * PROPERTIES holds the text "true" for "follow-redirects". A failed read or the no-argument
     * constructor leaves false, so false from the accessor does not prove the key was set to
     * false.
     */
    private boolean followRedirects;
    private OidcTenantConfig.TokenStateManager tokenStateManager;
    private Optional registrationPath;
    private boolean allowUserInfoCache;
    /**
     * Plain Duration rather than an Optional. PROPERTIES gives "connection-timeout" the text
     * "10s".
     */
    private Duration connectionTimeout;
    private boolean allowTokenIntrospectionCache;
    /**
     * Optional Duration. PROPERTIES gives "connection-delay" no default text.
     */
    private Optional connectionDelay;
    private boolean useBlockingDnsLookup;
    private Optional authServerUrl;
    private OidcTenantConfig.Authentication authentication;
    private Optional clientId;
    private OidcTenantConfig.CertificateChain certificateChain;
    private Optional jwksPath;
    /**
     * Optional that wraps a List of String values collected by optionalValues.
     */
    private Optional tenantPaths;
    private OidcTenantConfig.Token token;
    private OidcCommonConfig.Proxy proxy;
    /**
     * PROPERTIES gives "tenant-enabled" the text "true", while the Java default for this field is
     * false.
     */
    private boolean tenantEnabled;
    private Optional authorizationPath;
    private Optional tenantId;
    private Optional introspectionPath;
    private OidcCommonConfig.Tls tls;
    /**
     * OptionalInt read through value() rather than optionalValue(). PROPERTIES gives
     * "max-pool-size" no default text.
     */
    private OptionalInt maxPoolSize;

    /**
     * Reads nothing. Every field keeps its Java default: groups and Optionals are null rather than
     * empty, the retry count is 0, and all flags are false.
     */
    public OidcTenantConfig$$CMImpl()
    {
    }

    /**
     * Reads every member from the context under the builder's current prefix, one property at a
     * time, in field declaration order. Each failure is reported to the context and does not abort
     * construction. A partly filled instance is therefore still returned.
     */
    public OidcTenantConfig$$CMImpl(final ConfigMappingContext context)
    {

// Declared without an initializer because the next statement assigns it in the same expression
// that takes its length, so the builder and its starting length are captured together.
StringBuilder nameBuilder;
// nameBuilder is the context's own builder and holds the enclosing prefix on entry. baselen
// records that length so each property can append its own segment and then be cut back to exactly
// the prefix. For example, prefix "x.y" has length 3; if the name function turns "tenantId" into
// "tenant-id", the builder reads "x.y.tenant-id" (length 13) during the lookup, and setLength(3)
// returns it to "x.y".
int baselen=(nameBuilder=context.getNameBuilder()).length();
// nameFunction turns each Java member name into the key segment. Every lookup goes through it, so
// all keys follow one naming scheme.
Function nameFunction=context.propertyName();
        // Each member below is read in its own try block with the same four steps. The steps are:
        // add a separator when the builder already holds text, append the name segment, read or
        // build the value, and restore the length after the block. The reset depends on baselen,
        // so no block may trim the builder below the prefix or keep text past its own reset.
        try
        {

            // With an empty prefix no leading dot is added, so the key is just the segment.
            // Otherwise a dot separates the prefix from the segment.
            if (nameBuilder.length()!=0)
            {
                nameBuilder.append((char)'.');
            }

            // nameFunction is a raw Function, so apply returns Object and needs this String cast.
            // A non-String segment would throw ClassCastException here, which the catch reports
            // before any value is read. The dot already appended is still removed by the reset
            // after the catch.
            nameBuilder.append((String)nameFunction.apply("connectionRetryCount"));
            // The cast unboxes into an int field, so a null result fails right here. That
            // NullPointerException is a RuntimeException, so it is reported by the catch below and
            // the field stays 0. The last argument passes no inline default.
            this.connectionRetryCount=(Integer)ConfigMappingContext.ObjectCreator.value(context,nameBuilder.toString(),Integer.class,null);
        }
        catch (RuntimeException e)
        {
            // Problems are collected on the context instead of being thrown, so one bad value does
            // not stop the remaining properties from being read. The field whose read failed keeps
            // its Java default: 0, false or null.
            context.reportProblem(e);
        }

        // This reset runs after the try/catch rather than inside it, so the prefix is restored
        // even when the lookup failed. Without it the next key would be built on top of this one,
        // giving something like "x.y.connection-retry-count.application-type" instead of
        // "x.y.application-type".
        nameBuilder.setLength(baselen);

        // Same pattern as the previous block, but the read target is an enum type inside an
        // Optional instead of a primitive.
        try
        {
            if (nameBuilder.length()!=0)
            {

                nameBuilder.append((char)'.');
            }

            // PROPERTIES lists this member as "application-type", with no default text.
            nameBuilder.append((String)nameFunction.apply("applicationType"));
            // The enum class is passed as the target type, so the configured text must convert to
            // an OidcTenantConfig$ApplicationType. If it does not, the problem is reported and the
            // field stays null.
            this.applicationType=(Optional)ConfigMappingContext.ObjectCreator.optionalValue(context,nameBuilder.toString(),OidcTenantConfig.ApplicationType.class,null);
        }
        catch (RuntimeException e)
        {
            context.reportProblem(e);
        }

        nameBuilder.setLength(baselen);


                // From here on the blocks differ only in member name, target type and read call.
                // The layout changes, but the separator, segment, read and reset steps match the
                // two blocks above.
                try {
                    if(nameBuilder.length() != 0) {
                        // 46 is the character code of '.', so this appends the same separator as
                        // the earlier blocks.
                        nameBuilder.append((char)46);
                    }

                    nameBuilder.append((String)nameFunction.apply("endSessionPath"));
                    // A String target keeps the configured text as given, and no path checking
                    // happens in this constructor. After a reported problem the field is null
                    // rather than an empty Optional, which matters to any caller that invokes
                    // methods on endSessionPath().
                    this.endSessionPath = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
                } catch (RuntimeException e) {
                    context.reportProblem(e);
                }

                nameBuilder.setLength(baselen);

                try {
                    if(nameBuilder.length() != 0) {
                        nameBuilder.append((char)46);
                    }

                    // PROPERTIES lists this member as "cache-user-info-in-idtoken", with no
                    // default text.
                    nameBuilder.append((String)nameFunction.apply("cacheUserInfoInIdtoken"));
                    // cacheUserInfoInIdtoken and discoveryEnabled are Optional Booleans, so "not
                    // set" stays distinct from false. followRedirects, allowUserInfoCache and the
                    // other plain boolean members have no such third state.
                    this.cacheUserInfoInIdtoken = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), Boolean.class, null);
                } catch (RuntimeException e) {
                    context.reportProblem(e);
                }

                nameBuilder.setLength(baselen);

                try {
                    if(nameBuilder.length() != 0) {
                        nameBuilder.append((char)46);
                    }

                    nameBuilder.append((String)nameFunction.apply("jwks"));
                    // A nested group is built by a new ObjectCreator given the full key as a
                    // string. Its members are therefore read under this key as their prefix, as in
                    // the "jwks.cache-size" entry of PROPERTIES. A failure anywhere inside the
                    // group is reported once here and leaves jwks null.
                    this.jwks = (OidcTenantConfig.Jwks)(context.new ObjectCreator(nameBuilder.toString())).group(OidcTenantConfig.Jwks.class).get();
                } catch (RuntimeException e) {
                    context.reportProblem(e);
                }

                nameBuilder.setLength(baselen);

                try {
                    if(nameBuilder.length() != 0) {
                        nameBuilder.append((char)46);
                    }

                    // PROPERTIES lists this member as "client-name", with no default text.
                    nameBuilder.append((String)nameFunction.apply("clientName"));
                    this.clientName = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
                } catch (RuntimeException e) {
                    context.reportProblem(e);
                }

                nameBuilder.setLength(baselen);

                try {
                    if(nameBuilder.length() != 0) {
                        nameBuilder.append((char)46);
                    }

                    nameBuilder.append((String)nameFunction.apply("credentials"));
                    // The group's members are delegated to the ObjectCreator, as with jwks, so
                    // entries such as "credentials.jwt.source" (default text "client") are read
                    // below this segment rather than below the tenant prefix.
                    this.credentials = (OidcClientCommonConfig.Credentials)(context.new ObjectCreator(nameBuilder.toString())).group(OidcClientCommonConfig.Credentials.class).get();
                } catch (RuntimeException e) {
                    context.reportProblem(e);
                }

                nameBuilder.setLength(baselen);

                try {
                    if(nameBuilder.length() != 0) {
                        nameBuilder.append((char)46);
                    }

                    nameBuilder.append((String)nameFunction.apply("roles"));
                    // PROPERTIES lists both "roles.role-claim-path" and
                    // "roles.role-claim-path[*]", so the claim path list for this group can come
                    // in plain or indexed form.
                    this.roles = (OidcTenantConfig.Roles)(context.new ObjectCreator(nameBuilder.toString())).group(OidcTenantConfig.Roles.class).get();
                } catch (RuntimeException e) {
                    context.reportProblem(e);
                }

                nameBuilder.setLength(baselen);

                try {
                    if(nameBuilder.length() != 0) {
                        nameBuilder.append((char)46);
                    }

                    nameBuilder.append((String)nameFunction.apply("introspectionCredentials"));
                    // Members of this group appear in PROPERTIES under
                    // "introspection-credentials.", for example "name", "secret", and
                    // "include-client-id" with the default text "true".
                    this.introspectionCredentials = (OidcTenantConfig.IntrospectionCredentials)(context.new ObjectCreator(nameBuilder.toString())).group(OidcTenantConfig.IntrospectionCredentials.class).get();
                } catch (RuntimeException e) {
                    context.reportProblem(e);
                }

                nameBuilder.setLength(baselen);

                try {
                    if(nameBuilder.length() != 0) {
                        nameBuilder.append((char)46);
                    }

                    nameBuilder.append((String)nameFunction.apply("publicKey"));
                    // Read as a plain String, and no key parsing happens here. A value that is not
                    // a usable key therefore raises no problem in this constructor.
                    this.publicKey = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
                } catch (RuntimeException e) {
                    context.reportProblem(e);
                }

                nameBuilder.setLength(baselen);

                try {
                    if(nameBuilder.length() != 0) {
                        nameBuilder.append((char)46);
                    }

                    nameBuilder.append((String)nameFunction.apply("userInfoPath"));
                    // Another Optional String endpoint path, listed in PROPERTIES as
                    // "user-info-path" with no default text.
                    this.userInfoPath = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
                } catch (RuntimeException e) {
                    context.reportProblem(e);
                }

                nameBuilder.setLength(baselen);

                try {
                    if(nameBuilder.length() != 0) {
                        nameBuilder.append((char)46);
                    }

                    nameBuilder.append((String)nameFunction.apply("codeGrant"));
                    // Both CodeGrant entries in PROPERTIES are map-valued ("code-grant.headers.*"
                    // and "code-grant.extra-params.*"), so this group's content comes from keys of
                    // any name below those two segments.
                    this.codeGrant = (OidcTenantConfig.CodeGrant)(context.new ObjectCreator(nameBuilder.toString())).group(OidcTenantConfig.CodeGrant.class).get();
                } catch (RuntimeException e) {
                    context.reportProblem(e);
                }

                nameBuilder.setLength(baselen);

                try {
                    if(nameBuilder.length() != 0) {
                        nameBuilder.append((char)46);
                    }

                    nameBuilder.append((String)nameFunction.apply("discoveryEnabled"));
                    // With no default text, an unset key leaves nothing to convert to true or
                    // false, which is why the member keeps a separate "not set" state.
                    this.discoveryEnabled = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), Boolean.class, null);
                } catch (RuntimeException e) {
                    context.reportProblem(e);
                }

                nameBuilder.setLength(baselen);

                try {
                    if(nameBuilder.length() != 0) {
                        nameBuilder.append((char)46);
                    }

                    nameBuilder.append((String)nameFunction.apply("tokenPath"));
                    // Optional String, listed in PROPERTIES as "token-path" with no default text.
                    this.tokenPath = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
                } catch (RuntimeException e) {
                    context.reportProblem(e);
                }

                nameBuilder.setLength(baselen);

                try {
                    if(nameBuilder.length() != 0) {
                        nameBuilder.append((char)46);
                    }

                    nameBuilder.append((String)nameFunction.apply("logout"));
                    // PROPERTIES shows keys two levels below this group, such as
                    // "logout.backchannel.token-cache-size" with the text "10". The group built
                    // here therefore holds further groups of its own.
                    this.logout = (OidcTenantConfig.Logout)(context.new ObjectCreator(nameBuilder.toString())).group(OidcTenantConfig.Logout.class).get();
                } catch (RuntimeException e) {
                    context.reportProblem(e);
                }

                nameBuilder.setLength(baselen);

                try {
                    if(nameBuilder.length() != 0) {
                        nameBuilder.append((char)46);
                    }

                    nameBuilder.append((String)nameFunction.apply("revokePath"));
                    // Optional String, listed in PROPERTIES as "revoke-path" with no default text.
                    this.revokePath = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
                } catch (RuntimeException e) {
                    context.reportProblem(e);
                }

                nameBuilder.setLength(baselen);

                try {
                    if(nameBuilder.length() != 0) {
                        nameBuilder.append((char)46);
                    }

                    nameBuilder.append((String)nameFunction.apply("provider"));
                    // Read exactly like applicationType, except that the text is converted to
                    // OidcTenantConfig.Provider.
                    this.provider = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), OidcTenantConfig.Provider.class, null);
                } catch (RuntimeException e) {
                    context.reportProblem(e);
                }

                nameBuilder.setLength(baselen);

                try {
                    if(nameBuilder.length() != 0) {
                        nameBuilder.append((char)46);
                    }

                    nameBuilder.append((String)nameFunction.apply("followRedirects"));
                    // Like connectionRetryCount, this is a primitive field. A null result fails on
                    // unboxing, is reported, and leaves the field false.
                    this.followRedirects = (Boolean)ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), Boolean.class, null);
                } catch (RuntimeException e) {
                    context.reportProblem(e);
                }

                nameBuilder.setLength(baselen);

                try {
                    if(nameBuilder.length() != 0) {
                        nameBuilder.append((char)46);
                    }

                    nameBuilder.append((String)nameFunction.apply("tokenStateManager"));
                    // The TokenStateManager group's PROPERTIES defaults include the text
                    // "keep_all_tokens" for strategy, and "true" for encryption-required.
                    this.tokenStateManager = (OidcTenantConfig.TokenStateManager)(context.new ObjectCreator(nameBuilder.toString())).group(OidcTenantConfig.TokenStateManager.class).get();
                } catch (RuntimeException e) {
                    context.reportProblem(e);
                }

                nameBuilder.setLength(baselen);

                try {
                    if(nameBuilder.length() != 0) {
                        nameBuilder.append((char)46);
                    }

                    nameBuilder.append((String)nameFunction.apply("registrationPath"));
                    // Optional String, listed in PROPERTIES as "registration-path" with no default
                    // text.
                    this.registrationPath = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
                } catch (RuntimeException e) {
                    context.reportProblem(e);
                }

                nameBuilder.setLength(baselen);

                try {
                    if(nameBuilder.length() != 0) {
                        nameBuilder.append((char)46);
                    }

                    nameBuilder.append((String)nameFunction.apply("allowUserInfoCache"));
                    // PROPERTIES gives "allow-user-info-cache" the text "true". A reported problem
                    // leaves the field false, the opposite of its default text.
                    this.allowUserInfoCache = (Boolean)ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), Boolean.class, null);
                } catch (RuntimeException e) {
                    context.reportProblem(e);
                }

                nameBuilder.setLength(baselen);

                try {
                    if(nameBuilder.length() != 0) {
                        nameBuilder.append((char)46);
                    }

                    nameBuilder.append((String)nameFunction.apply("connectionTimeout"));
                    // connectionTimeout is a plain Duration, not an Optional. If its read is
                    // reported as a problem the field remains null, so connectionTimeout() can
                    // return null even though the type suggests a required value.
                    this.connectionTimeout = (Duration)ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), Duration.class, null);
                } catch (RuntimeException e) {
                    context.reportProblem(e);
                }

                nameBuilder.setLength(baselen);

                try {
                    if(nameBuilder.length() != 0) {
                        nameBuilder.append((char)46);
                    }

                    nameBuilder.append((String)nameFunction.apply("allowTokenIntrospectionCache"));
                    // Same situation as allowUserInfoCache: the default text is "true", but a
                    // failed read leaves false.
                    this.allowTokenIntrospectionCache = (Boolean)ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), Boolean.class, null);
                } catch (RuntimeException e) {
                    context.reportProblem(e);
                }

                nameBuilder.setLength(baselen);

                try {
                    if(nameBuilder.length() != 0) {
                        nameBuilder.append((char)46);
                    }

                    nameBuilder.append((String)nameFunction.apply("connectionDelay"));
                    // Unlike connectionTimeout, connectionDelay is an Optional Duration, so an
                    // unset delay is represented as a value rather than a null field.
                    this.connectionDelay = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), Duration.class, null);
                } catch (RuntimeException e) {
                    context.reportProblem(e);
                }

                nameBuilder.setLength(baselen);

                try {
                    if(nameBuilder.length() != 0) {
                        nameBuilder.append((char)46);
                    }

                    nameBuilder.append((String)nameFunction.apply("useBlockingDnsLookup"));
                    // The default text for "use-blocking-dns-lookup" is "false", the same value a
                    // failed read leaves. The accessor therefore cannot show whether this read
                    // failed.
                    this.useBlockingDnsLookup = (Boolean)ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), Boolean.class, null);
                } catch (RuntimeException e) {
                    context.reportProblem(e);
                }

                nameBuilder.setLength(baselen);

                try {
                    if(nameBuilder.length() != 0) {
                        nameBuilder.append((char)46);
                    }

                    nameBuilder.append((String)nameFunction.apply("authServerUrl"));
                    // Read as an Optional String. The value is not parsed as a URL here, so a
                    // malformed address is not reported by this constructor.
                    this.authServerUrl = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
                } catch (RuntimeException e) {
                    context.reportProblem(e);
                }

                nameBuilder.setLength(baselen);

                try {
                    if(nameBuilder.length() != 0) {
                        nameBuilder.append((char)46);
                    }

                    nameBuilder.append((String)nameFunction.apply("authentication"));
                    // Authentication has the most entries in PROPERTIES. They include list keys
                    // such as "authentication.scopes[*]" and map keys such as
                    // "authentication.extra-params.*", all resolved below this segment.
                    this.authentication = (OidcTenantConfig.Authentication)(context.new ObjectCreator(nameBuilder.toString())).group(OidcTenantConfig.Authentication.class).get();
                } catch (RuntimeException e) {
                    context.reportProblem(e);
                }

                nameBuilder.setLength(baselen);

                try {
                    if(nameBuilder.length() != 0) {
                        nameBuilder.append((char)46);
                    }

                    nameBuilder.append((String)nameFunction.apply("clientId"));
                    // Optional String, listed in PROPERTIES as "client-id" with no default text.
                    this.clientId = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
                } catch (RuntimeException e) {
                    context.reportProblem(e);
                }

                nameBuilder.setLength(baselen);

                try {
                    if(nameBuilder.length() != 0) {
                        nameBuilder.append((char)46);
                    }

                    nameBuilder.append((String)nameFunction.apply("certificateChain"));
                    // PROPERTIES entries for this group include
                    // "certificate-chain.trust-store-file" and
                    // "certificate-chain.leaf-certificate-name", none of which has default text.
                    this.certificateChain = (OidcTenantConfig.CertificateChain)(context.new ObjectCreator(nameBuilder.toString())).group(OidcTenantConfig.CertificateChain.class).get();
                } catch (RuntimeException e) {
                    context.reportProblem(e);
                }

                nameBuilder.setLength(baselen);

                try {
                    if(nameBuilder.length() != 0) {
                        nameBuilder.append((char)46);
                    }

                    nameBuilder.append((String)nameFunction.apply("jwksPath"));
                    // Optional String, listed in PROPERTIES as "jwks-path" with no default text.
                    this.jwksPath = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
                } catch (RuntimeException e) {
                    context.reportProblem(e);
                }

                nameBuilder.setLength(baselen);

                try {
                    if(nameBuilder.length() != 0) {
                        nameBuilder.append((char)46);
                    }

                    nameBuilder.append((String)nameFunction.apply("tenantPaths"));
                    // optionalValues with List.class collects the String values into a List held
                    // inside the Optional. PROPERTIES lists both the plain key "tenant-paths" and
                    // the indexed form "tenant-paths[*]" for this member.
                    this.tenantPaths = (Optional)ConfigMappingContext.ObjectCreator.optionalValues(context, nameBuilder.toString(), String.class, null, List.class);
                } catch (RuntimeException e) {
                    context.reportProblem(e);
                }

                nameBuilder.setLength(baselen);

                try {
                    if(nameBuilder.length() != 0) {
                        nameBuilder.append((char)46);
                    }

                    nameBuilder.append((String)nameFunction.apply("token"));
                    // PROPERTIES shows the Token group holding list keys such as
                    // "token.audience[*]", map keys such as "token.required-claims.*", and a
                    // nested "token.binding" group whose certificate entry defaults to "false".
                    this.token = (OidcTenantConfig.Token)(context.new ObjectCreator(nameBuilder.toString())).group(OidcTenantConfig.Token.class).get();
                } catch (RuntimeException e) {
                    context.reportProblem(e);
                }

                nameBuilder.setLength(baselen);

                try {
                    if(nameBuilder.length() != 0) {
                        nameBuilder.append((char)46);
                    }

                    nameBuilder.append((String)nameFunction.apply("proxy"));
                    // The Proxy group type comes from OidcCommonConfig. Its PROPERTIES entries
                    // give "proxy.port" the text "80" and leave "proxy.host" without default text.
                    this.proxy = (OidcCommonConfig.Proxy)(context.new ObjectCreator(nameBuilder.toString())).group(OidcCommonConfig.Proxy.class).get();
                } catch (RuntimeException e) {
                    context.reportProblem(e);
                }

                nameBuilder.setLength(baselen);

                try {
                    if(nameBuilder.length() != 0) {
                        nameBuilder.append((char)46);
                    }

                    nameBuilder.append((String)nameFunction.apply("tenantEnabled"));
                    // PROPERTIES gives "tenant-enabled" the text "true". A failed read leaves this
                    // field false.
                    this.tenantEnabled = (Boolean)ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), Boolean.class, null);
                } catch (RuntimeException e) {
                    context.reportProblem(e);
                }

                nameBuilder.setLength(baselen);

                try {
                    if(nameBuilder.length() != 0) {
                        nameBuilder.append((char)46);
                    }

                    nameBuilder.append((String)nameFunction.apply("authorizationPath"));
                    // Optional String, listed in PROPERTIES as "authorization-path" with no
                    // default text.
                    this.authorizationPath = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
                } catch (RuntimeException e) {
                    context.reportProblem(e);
                }

                nameBuilder.setLength(baselen);

                try {
                    if(nameBuilder.length() != 0) {
                        nameBuilder.append((char)46);
                    }

                    nameBuilder.append((String)nameFunction.apply("tenantId"));
                    // Optional String, listed in PROPERTIES as "tenant-id" with no default text.
                    this.tenantId = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
                } catch (RuntimeException e) {
                    context.reportProblem(e);
                }

                nameBuilder.setLength(baselen);

                try {
                    if(nameBuilder.length() != 0) {
                        nameBuilder.append((char)46);
                    }

                    nameBuilder.append((String)nameFunction.apply("introspectionPath"));
                    // Optional String, listed in PROPERTIES as "introspection-path" with no
                    // default text.
                    this.introspectionPath = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
                } catch (RuntimeException e) {
                    context.reportProblem(e);
                }

                nameBuilder.setLength(baselen);

                try {
                    if(nameBuilder.length() != 0) {
                        nameBuilder.append((char)46);
                    }

                    nameBuilder.append((String)nameFunction.apply("tls"));
                    // The Tls group type comes from OidcCommonConfig. Its PROPERTIES entries cover
                    // key store and trust store files, passwords, aliases and providers, plus
                    // "tls.verification" and "tls.tls-configuration-name".
                    this.tls = (OidcCommonConfig.Tls)(context.new ObjectCreator(nameBuilder.toString())).group(OidcCommonConfig.Tls.class).get();
                } catch (RuntimeException e) {
                    context.reportProblem(e);
                }

                nameBuilder.setLength(baselen);

                try {
                    if(nameBuilder.length() != 0) {
                        nameBuilder.append((char)46);
                    }

                    nameBuilder.append((String)nameFunction.apply("maxPoolSize"));
                    // maxPoolSize goes through value() with OptionalInt as the target type, not
                    // through optionalValue(). Emptiness therefore comes from the OptionalInt
                    // itself. After a reported problem the field is null, not an empty
                    // OptionalInt.
                    this.maxPoolSize = (OptionalInt)ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), OptionalInt.class, null);
                } catch (RuntimeException e) {
                    context.reportProblem(e);
                }

                // The final reset leaves the shared builder exactly as it was on entry. Anyone who
                // continues with this context therefore sees the original prefix.
                nameBuilder.setLength(baselen);
            }

    /**
     * Each accessor returns the field as stored by the constructor and performs no further lookup.
     * A member whose read was reported as a problem returns its Java default.
     */
    public int connectionRetryCount()
    {
        // Returns 0 after a failed read, even though the default text in PROPERTIES is "3".
        return this.connectionRetryCount;
    }

    public Optional applicationType()
    {
        return this.applicationType;
    }

    public Optional endSessionPath()
    {
        return this.endSessionPath;
    }

    public Optional cacheUserInfoInIdtoken()
    {
        return this.cacheUserInfoInIdtoken;
    }

    public OidcTenantConfig.Jwks jwks()
    {
        // A null result means the group was never built, either because the build threw or because
        // the no-argument constructor ran.
        return this.jwks;
    }

    public Optional clientName()
    {
        return this.clientName;
    }

    public OidcClientCommonConfig.Credentials credentials()
    {
        return this.credentials;
    }

    public OidcTenantConfig.Roles roles()
    {
        return this.roles;
    }

    public OidcTenantConfig.IntrospectionCredentials introspectionCredentials()
    {
        return this.introspectionCredentials;
    }

    public Optional publicKey()
    {
        return this.publicKey;
    }

    public Optional userInfoPath()
    {
        return this.userInfoPath;
    }

    public OidcTenantConfig.CodeGrant codeGrant()
    {
        return this.codeGrant;
    }

    public Optional discoveryEnabled()
    {
        // Three results are possible: null after a failed read, an empty Optional, or one holding
        // a Boolean.
        return this.discoveryEnabled;
    }

    public Optional tokenPath()
    {
        return this.tokenPath;
    }

    public OidcTenantConfig.Logout logout()
    {
        return this.logout;
    }

    public Optional revokePath()
    {
        return this.revokePath;
    }

    public Optional provider()
    {
        return this.provider;
    }

    public boolean followRedirects()
    {
        // false may come from the configuration, from a reported problem, or from the no-argument
        // constructor.
        return this.followRedirects;
    }

    public OidcTenantConfig.TokenStateManager tokenStateManager()
    {
        return this.tokenStateManager;
    }

    public Optional registrationPath()
    {
        return this.registrationPath;
    }

    public boolean allowUserInfoCache()
    {
        return this.allowUserInfoCache;
    }

    public Duration connectionTimeout()
    {
        return this.connectionTimeout;
    }

    public boolean allowTokenIntrospectionCache()
    {
        return this.allowTokenIntrospectionCache;
    }


                    public Optional connectionDelay() {
                        return this.connectionDelay;
                    }

                    public boolean useBlockingDnsLookup() {
                        return this.useBlockingDnsLookup;
                    }

                    public Optional authServerUrl() {
                        return this.authServerUrl;
                    }

                    public OidcTenantConfig.Authentication authentication() {
                        return this.authentication;
                    }

                    public Optional clientId() {
                        return this.clientId;
                    }

                    public OidcTenantConfig.CertificateChain certificateChain() {
                        return this.certificateChain;
                    }

                    public Optional jwksPath() {
                        return this.jwksPath;
                    }

                    public Optional tenantPaths() {
                        // When present, the Optional holds a List of the configured path strings,
                        // as collected by optionalValues.
                        return this.tenantPaths;
                    }

                    public OidcTenantConfig.Token token() {
                        return this.token;
                    }

                    public OidcCommonConfig.Proxy proxy() {
                        return this.proxy;
                    }

                    public boolean tenantEnabled() {
                        // Returns false after a failed read, although the default text in
                        // PROPERTIES is "true".
                        return this.tenantEnabled;
                    }

                    public Optional authorizationPath() {
                        return this.authorizationPath;
                    }

                    public Optional tenantId() {
                        return this.tenantId;
                    }

                    public Optional introspectionPath() {
                        return this.introspectionPath;
                    }

                    public OidcCommonConfig.Tls tls() {
                        return this.tls;
                    }

                    public OptionalInt maxPoolSize() {
                        // Can return null rather than an empty OptionalInt, so calling a method on
                        // the result needs a null check first.
                        return this.maxPoolSize;
                    }

    /**
     * Maps each property key, relative to the tenant prefix, to its default value as text. Null
     * marks a known key that has no default. There are 162 entries. The capacity of 217 rounds up
     * to a 256-slot table with a resize threshold of 192 (0.75 × 256), so filling the map never
     * triggers a resize.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(217);

    static {
        // Keys ending in ".*" belong to map-valued members, and keys ending in "[*]" to indexed
        // list elements. Some lists appear in both plain and indexed form, such as
        // "token.audience" and "token.audience[*]".
        PROPERTIES.put("authentication.extra-params.*",(String)null);
        // A key stored with a null value is still present. containsKey returns true for it, but
        // get alone cannot tell it apart from a key that is missing.
        PROPERTIES.put("discovery-enabled",(String)null);
        // Three dotted segments mark a group nested two levels deep, here the binding group inside
        // token.
        PROPERTIES.put("token.binding.certificate","false");
        PROPERTIES.put("credentials.client-secret.provider.key",(String)null);
        PROPERTIES.put("credentials.jwt.source","client");
        PROPERTIES.put("authorization-path",(String)null);
        // The number is stored as the text "10", and the map itself performs no conversion.
        PROPERTIES.put("jwks.cache-size","10");
        PROPERTIES.put("token.issued-at-required","true");
        // Default text for the connectionRetryCount member.
        PROPERTIES.put("connection-retry-count","3");
        PROPERTIES.put("logout.backchannel.token-cache-size","10");
        PROPERTIES.put("authentication.remove-redirect-parameters","true");
        PROPERTIES.put("introspection-credentials.secret",(String)null);
        PROPERTIES.put("authentication.error-path",(String)null);
        PROPERTIES.put("certificate-chain.leaf-certificate-name",(String)null);
        PROPERTIES.put("logout.post-logout-path",(String)null);
        PROPERTIES.put("tls.key-store-file",(String)null);
        PROPERTIES.put("authentication.user-info-required",(String)null);
        PROPERTIES.put("certificate-chain.trust-store-file-type",(String)null);
        // Indexed form of the role claim path. The plain form "roles.role-claim-path" is put near
        // the end of this block.
        PROPERTIES.put("roles.role-claim-path[*]",(String)null);
        PROPERTIES.put("authentication.cookie-path-header",(String)null);
        PROPERTIES.put("authentication.restore-path-after-redirect","false");
        PROPERTIES.put("credentials.client-secret.value",(String)null);
        // Defaults are stored as text, including durations written in short forms like "10M" and
        // "10s".
        PROPERTIES.put("logout.backchannel.token-cache-time-to-live","10M");
        PROPERTIES.put("token.subject-required","false");
        PROPERTIES.put("authentication.verify-access-token","false");
        PROPERTIES.put("token-path",(String)null);
        PROPERTIES.put("authentication.scopes",(String)null);
        PROPERTIES.put("token.audience[*]",(String)null);
        PROPERTIES.put("roles.source",(String)null);
        PROPERTIES.put("tls.trust-store-file",(String)null);
        PROPERTIES.put("proxy.password",(String)null);
        PROPERTIES.put("allow-user-info-cache","true");
        PROPERTIES.put("token.verify-access-token-with-user-info",(String)null);
        PROPERTIES.put("authentication.forward-params[*]",(String)null);
        PROPERTIES.put("jwks.resolve-early","true");
        PROPERTIES.put("token.principal-claim",(String)null);
        PROPERTIES.put("credentials.jwt.assertion","false");
        PROPERTIES.put("credentials.jwt.secret",(String)null);
        PROPERTIES.put("authentication.redirect-path",(String)null);
        PROPERTIES.put("jwks.try-all","false");
        // Stored as lower-case text. The map does not check it against any enum.
        PROPERTIES.put("token-state-manager.strategy","keep_all_tokens");
        PROPERTIES.put("revoke-path",(String)null);
        PROPERTIES.put("authentication.force-redirect-https-scheme",(String)null);
        PROPERTIES.put("tls.trust-store-cert-alias",(String)null);
        PROPERTIES.put("credentials.jwt.secret-provider.keyring-name",(String)null);
        PROPERTIES.put("token.signature-algorithm",(String)null);
        PROPERTIES.put("authentication.cookie-suffix",(String)null);
        PROPERTIES.put("credentials.jwt.secret-provider.name",(String)null);
        PROPERTIES.put("tls.key-store-password",(String)null);
        PROPERTIES.put("jwks-path",(String)null);
        PROPERTIES.put("tls.key-store-file-type",(String)null);
        PROPERTIES.put("logout.extra-params.*",(String)null);
        PROPERTIES.put("token-state-manager.encryption-required","true");
        // Default text for token.authorization-scheme.
        PROPERTIES.put("token.authorization-scheme","Bearer");
        PROPERTIES.put("tls.trust-store-password",(String)null);
        PROPERTIES.put("credentials.jwt.audience",(String)null);
        PROPERTIES.put("credentials.jwt.secret-provider.key",(String)null);
        // The port default is stored as the text "80", not as a number.
        PROPERTIES.put("proxy.port","80");
        PROPERTIES.put("introspection-path",(String)null);
        PROPERTIES.put("credentials.jwt.key-store-file",(String)null);
        PROPERTIES.put("certificate-chain.trust-store-password",(String)null);
        PROPERTIES.put("token.allow-opaque-token-introspection","true");
        PROPERTIES.put("credentials.jwt.token-key-id",(String)null);
        PROPERTIES.put("credentials.jwt.subject",(String)null);
        // Plain form of the tenant paths list. The indexed form "tenant-paths[*]" is put further
        // down.
        PROPERTIES.put("tenant-paths",(String)null);
        PROPERTIES.put("cache-user-info-in-idtoken",(String)null);
        PROPERTIES.put("authentication.nonce-required","false");
        PROPERTIES.put("logout.backchannel.path",(String)null);
        PROPERTIES.put("credentials.jwt.key",(String)null);
        PROPERTIES.put("logout.path",(String)null);
        // Default text for the connectionTimeout member, written in the short duration form.
        PROPERTIES.put("connection-timeout","10s");
        PROPERTIES.put("token.lifespan-grace",(String)null);
        // No default text, which matches the OptionalInt member.
        PROPERTIES.put("max-pool-size",(String)null);
        PROPERTIES.put("proxy.host",(String)null);
        PROPERTIES.put("tls.verification",(String)null);
        PROPERTIES.put("allow-token-introspection-cache","true");
        PROPERTIES.put("token.allow-jwt-introspection","true");
        PROPERTIES.put("credentials.client-secret.provider.keyring-name",(String)null);
        PROPERTIES.put("end-session-path",(String)null);
        PROPERTIES.put("credentials.secret",(String)null);
        PROPERTIES.put("auth-server-url",(String)null);
        // Default text for the tenantEnabled member.
        PROPERTIES.put("tenant-enabled","true");
        PROPERTIES.put("authentication.fail-on-unresolved-kid","true");
        PROPERTIES.put("token.issuer",(String)null);
        PROPERTIES.put("authentication.cookie-same-site","lax");
        PROPERTIES.put("token.refresh-token-time-skew",(String)null);
        // A bare number with no unit suffix, unlike the "10M" and "5M" duration entries.
        PROPERTIES.put("credentials.jwt.lifespan","10");
        PROPERTIES.put("credentials.jwt.key-password",(String)null);
        PROPERTIES.put("tls.key-store-key-alias",(String)null);
        PROPERTIES.put("credentials.jwt.key-store-password",(String)null);
        // Default text for logout.post-logout-uri-param.
        PROPERTIES.put("logout.post-logout-uri-param","post_logout_redirect_uri");
        PROPERTIES.put("public-key",(String)null);
        PROPERTIES.put("tls.trust-store-provider",(String)null);
        PROPERTIES.put("token.header",(String)null);
        PROPERTIES.put("authentication.session-age-extension","5M");
        PROPERTIES.put("tenant-id",(String)null);
        PROPERTIES.put("proxy.username",(String)null);
        PROPERTIES.put("credentials.client-secret.provider.name",(String)null);
        PROPERTIES.put("token.audience",(String)null);
        PROPERTIES.put("credentials.jwt.key-id",(String)null);
        PROPERTIES.put("credentials.jwt.issuer",(String)null);
        PROPERTIES.put("authentication.internal-id-token-lifespan",(String)null);
        PROPERTIES.put("authentication.cookie-domain",(String)null);
        PROPERTIES.put("tenant-paths[*]",(String)null);
        PROPERTIES.put("credentials.jwt.claims.*",(String)null);
        PROPERTIES.put("authentication.id-token-required",(String)null);
        PROPERTIES.put("token.decryption-key-location",(String)null);
        PROPERTIES.put("authentication.pkce-required",(String)null);
        // Default text for the useBlockingDnsLookup member, equal to the value a failed read
        // leaves.
        PROPERTIES.put("use-blocking-dns-lookup","false");
        PROPERTIES.put("tls.key-store-provider",(String)null);
        PROPERTIES.put("code-grant.headers.*",(String)null);
        PROPERTIES.put("client-name",(String)null);
        PROPERTIES.put("authentication.response-mode",(String)null);
        PROPERTIES.put("authentication.state-cookie-age","5M");
        PROPERTIES.put("authentication.cookie-force-secure","false");
        PROPERTIES.put("token.refresh-expired","false");
        PROPERTIES.put("registration-path",(String)null);
        PROPERTIES.put("credentials.jwt.key-file",(String)null);
        PROPERTIES.put("authentication.allow-multiple-code-flows","true");
        // Default text for authentication.cookie-path.
        PROPERTIES.put("authentication.cookie-path","/");
        PROPERTIES.put("authentication.scopes[*]",(String)null);
        PROPERTIES.put("authentication.add-openid-scope",(String)null);
        PROPERTIES.put("follow-redirects","true");
        PROPERTIES.put("jwks.clean-up-timer-interval",(String)null);
        PROPERTIES.put("connection-delay",(String)null);
        PROPERTIES.put("authentication.session-expired-path",(String)null);
        PROPERTIES.put("code-grant.extra-params.*",(String)null);
        PROPERTIES.put("introspection-credentials.include-client-id","true");
        PROPERTIES.put("authentication.java-script-auto-redirect","true");
        PROPERTIES.put("authentication.fail-on-missing-state-param","false");
        PROPERTIES.put("tls.key-store-key-password",(String)null);
        PROPERTIES.put("certificate-chain.trust-store-cert-alias",(String)null);
        PROPERTIES.put("token-state-manager.encryption-algorithm","A256GCMKW");
        PROPERTIES.put("user-info-path",(String)null);
        PROPERTIES.put("certificate-chain.trust-store-file",(String)null);
        PROPERTIES.put("provider",(String)null);
        PROPERTIES.put("authentication.pkce-secret",(String)null);
        PROPERTIES.put("token.age",(String)null);
        PROPERTIES.put("token-state-manager.split-tokens","false");
        PROPERTIES.put("application-type",(String)null);
        PROPERTIES.put("jwks.cache-time-to-live","10M");
        PROPERTIES.put("token-state-manager.encryption-secret",(String)null);
        PROPERTIES.put("client-id",(String)null);
        PROPERTIES.put("authentication.forward-params",(String)null);
        PROPERTIES.put("token.require-jwt-introspection-only","false");
        PROPERTIES.put("authentication.state-secret",(String)null);
        PROPERTIES.put("logout.frontchannel.path",(String)null);
        PROPERTIES.put("roles.role-claim-separator",(String)null);
        PROPERTIES.put("introspection-credentials.name",(String)null);
        // Another duration default, written in the same short "10M" form as the cache time-to-live
        // entries.
        PROPERTIES.put("token.forced-jwk-refresh-interval","10M");
        PROPERTIES.put("tls.tls-configuration-name",(String)null);
        PROPERTIES.put("credentials.jwt.token-path",(String)null);
        // Default text for logout.backchannel.logout-token-key.
        PROPERTIES.put("logout.backchannel.logout-token-key","sub");
        PROPERTIES.put("credentials.client-secret.method",(String)null);
        PROPERTIES.put("token.customizer-name",(String)null);
        PROPERTIES.put("authentication.scope-separator",(String)null);
        PROPERTIES.put("credentials.jwt.signature-algorithm",(String)null);
        PROPERTIES.put("token.required-claims.*",(String)null);
        PROPERTIES.put("token.token-type",(String)null);
        PROPERTIES.put("logout.backchannel.clean-up-timer-interval",(String)null);
        PROPERTIES.put("roles.role-claim-path",(String)null);
        // The order of these puts does not affect lookups, and HashMap iteration order is not tied
        // to it.
        PROPERTIES.put("tls.trust-store-file-type",(String)null);
    }


    /**
     * Returns the static map itself rather than a copy, so every caller shares the same instance
     * that the static initializer filled.
     */
    public static Map<String, String> getProperties() {
        // The map is fully filled by the time this runs, because the static block completes during
        // class initialization before any static method can be called.
        return PROPERTIES;
    }


/**
 * Only another instance of exactly this class can be equal, because getClass() is compared rather
 * than using instanceof. Primitive members are compared with ==, and all others with
 * Objects.equals. As a result, two null fields count as equal, and nested groups compare by their
 * own equals.
 */
public boolean equals(Object o) {
        // The identity shortcut makes equals return true for the same instance without comparing
        // members, even when its fields are null.
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            // This cast cannot fail, because the classes were just compared and found equal.
            OidcTenantConfig$$CMImpl that = (OidcTenantConfig$$CMImpl)o;
            // && stops at the first member that differs, so members are compared in field order.
            // Optional.equals compares contents: two empty Optionals match, but an empty Optional
            // and a null field left by a failed read do not.
            return this.connectionRetryCount() == that.connectionRetryCount() && Objects.equals(this.applicationType(), that.applicationType()) && Objects.equals(this.endSessionPath(), that.endSessionPath()) && Objects.equals(this.cacheUserInfoInIdtoken(), that.cacheUserInfoInIdtoken()) && Objects.equals(this.jwks(), that.jwks()) && Objects.equals(this.clientName(), that.clientName()) && Objects.equals(this.credentials(), that.credentials()) && Objects.equals(this.roles(), that.roles()) && Objects.equals(this.introspectionCredentials(), that.introspectionCredentials()) && Objects.equals(this.publicKey(), that.publicKey()) && Objects.equals(this.userInfoPath(), that.userInfoPath()) && Objects.equals(this.codeGrant(), that.codeGrant()) && Objects.equals(this.discoveryEnabled(), that.discoveryEnabled()) && Objects.equals(this.tokenPath(), that.tokenPath()) && Objects.equals(this.logout(), that.logout()) && Objects.equals(this.revokePath(), that.revokePath()) && Objects.equals(this.provider(), that.provider()) && this.followRedirects() == that.followRedirects() && Objects.equals(this.tokenStateManager(), that.tokenStateManager()) && Objects.equals(this.registrationPath(), that.registrationPath()) && this.allowUserInfoCache() == that.allowUserInfoCache() && Objects.equals(this.connectionTimeout(), that.connectionTimeout()) && this.allowTokenIntrospectionCache() == that.allowTokenIntrospectionCache() && Objects.equals(this.connectionDelay(), that.connectionDelay()) && this.useBlockingDnsLookup() == that.useBlockingDnsLookup() && Objects.equals(this.authServerUrl(), that.authServerUrl()) && Objects.equals(this.authentication(), that.authentication()) && Objects.equals(this.clientId(), that.clientId()) && Objects.equals(this.certificateChain(), that.certificateChain()) && Objects.equals(this.jwksPath(), that.jwksPath()) && Objects.equals(this.tenantPaths(), that.tenantPaths()) && Objects.equals(this.token(), that.token()) && Objects.equals(this.proxy(), that.proxy()) && this.tenantEnabled() == that.tenantEnabled() && Objects.equals(this.authorizationPath(), that.authorizationPath()) && Objects.equals(this.tenantId(), that.tenantId()) && Objects.equals(this.introspectionPath(), that.introspectionPath()) && Objects.equals(this.tls(), that.tls()) && Objects.equals(this.maxPoolSize(), that.maxPoolSize());
        } else {
            // null and every other class end up here, including other OidcTenantConfig
            // implementations that hold the same values.
            return false;
        }
    }

    /**
     * Hashes the same 39 members that equals compares, boxing the primitives, so equal instances
     * get equal hash codes. Objects.hash accepts the null fields left by a failed read or by the
     * no-argument constructor. equals goes through the accessors while this method reads the
     * fields directly. The two agree only while every accessor returns its field unchanged.
     */
    public int hashCode() {
        // The array order follows the field order, and changing it would change hash values
        // without changing equality. The int and boolean fields are boxed to Integer and Boolean.
        // Nested groups contribute their own hashCode, so this method agrees with equals only
        // while each group's hashCode agrees with its equals.
        return Objects.hash(new Object[]{this.connectionRetryCount, this.applicationType, this.endSessionPath, this.cacheUserInfoInIdtoken, this.jwks, this.clientName, this.credentials, this.roles, this.introspectionCredentials, this.publicKey, this.userInfoPath, this.codeGrant, this.discoveryEnabled, this.tokenPath, this.logout, this.revokePath, this.provider, this.followRedirects, this.tokenStateManager, this.registrationPath, this.allowUserInfoCache, this.connectionTimeout, this.allowTokenIntrospectionCache, this.connectionDelay, this.useBlockingDnsLookup, this.authServerUrl, this.authentication, this.clientId, this.certificateChain, this.jwksPath, this.tenantPaths, this.token, this.proxy, this.tenantEnabled, this.authorizationPath, this.tenantId, this.introspectionPath, this.tls, this.maxPoolSize});
    }
}

/*
 * Builds a tenant's logout settings from configuration through a SmallRye ConfigMappingContext,
 * then serves them through plain accessors. The context constructor reads six properties in turn
 * on the shared name builder. For each, it appends a dot (only when the prefix is non-empty) and
 * the name mapped by the context's property-name function, reads the value, then cuts the builder
 * back to its starting length. A failure on one property is reported to the context instead of
 * thrown, so later properties are still read. A static table pairs relative property names with
 * default strings, and equals and hashCode cover all six values.
 */
package io.quarkus.oidc.runtime;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class OidcTenantConfig$Logout$$CMImpl implements OidcTenantConfig.Logout {

    private Optional path;
    private Optional postLogoutPath;
    private OidcTenantConfig.Frontchannel frontchannel;
    private Map extraParams;
    private String postLogoutUriParam;
    private OidcTenantConfig.Backchannel backchannel;

    /**
     * Leaves every field null; only the context constructor fills them.
     */
    public OidcTenantConfig$Logout$$CMImpl() {}

    /**
     * The builder belongs to the context, so each block must restore it: with "a.logout" held
     * (rootLen 8), reading path gives "a.logout." plus the mapped name, and setLength(8) returns
     * it to "a.logout" for the next property.
     */
    public OidcTenantConfig$Logout$$CMImpl(final ConfigMappingContext context) {
        final StringBuilder nb = context.getNameBuilder();
        final int rootLen = nb.length();
        final Function propName = context.propertyName();
        try {
            // An empty prefix means this mapping sits at the root, so no leading dot is added.
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append((String) propName.apply("path"));
            this.path = ConfigMappingContext.ObjectCreator.optionalValue(context, nb.toString(), String.class, null);
        } catch (RuntimeException e) {
            // The problem is collected by the context and the field stays null; construction
            // carries on with the next property.
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append((String) propName.apply("postLogoutPath"));
            this.postLogoutPath =
                    ConfigMappingContext.ObjectCreator.optionalValue(context, nb.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append((String) propName.apply("frontchannel"));
            // The nested group is built under the current name as its prefix, so its own
            // properties resolve beneath "frontchannel".
            this.frontchannel = (OidcTenantConfig.Frontchannel)
                    context.new ObjectCreator(nb.toString()).group(OidcTenantConfig.Frontchannel.class)
                            .get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append((String) propName.apply("extraParams"));
            // Collects every String-keyed String value under this prefix into a map, matching the
            // "extra-params.*" table entry.
            this.extraParams = ConfigMappingContext.ObjectCreator.values(context, nb.toString(), String.class,
                    null, String.class, null, null, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append((String) propName.apply("postLogoutUriParam"));
            // Unlike path, this is read as a plain value, not an Optional; the table supplies a
            // default for it.
            this.postLogoutUriParam =
                    ConfigMappingContext.ObjectCreator.value(context, nb.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(rootLen);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append((String) propName.apply("backchannel"));
            this.backchannel = (OidcTenantConfig.Backchannel)
                    context.new ObjectCreator(nb.toString()).group(OidcTenantConfig.Backchannel.class)
                            .get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        // The final reset hands the builder back to the caller at the length it was received with.
        nb.setLength(rootLen);
    }

    public Optional path() {
        return this.path;
    }

    public Optional postLogoutPath() {
        return this.postLogoutPath;
    }

    public OidcTenantConfig.Frontchannel frontchannel() {
        return this.frontchannel;
    }

    public Map extraParams() {
        return this.extraParams;
    }

    public String postLogoutUriParam() {
        return this.postLogoutUriParam;
    }

    public OidcTenantConfig.Backchannel backchannel() {
        return this.backchannel;
    }

    /**
     * Maps relative property names to default strings, with null meaning no default; "*" stands
     * for any map key under extra-params.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(14);

    static {
        PROPERTIES.put("path", null);
        PROPERTIES.put("backchannel.token-cache-time-to-live", "10M");
        PROPERTIES.put("backchannel.token-cache-size", "10");
        PROPERTIES.put("backchannel.logout-token-key", "sub");
        PROPERTIES.put("backchannel.clean-up-timer-interval", null);
        PROPERTIES.put("post-logout-path", null);
        PROPERTIES.put("frontchannel.path", null);
        PROPERTIES.put("post-logout-uri-param", "post_logout_redirect_uri");
        PROPERTIES.put("extra-params.*", null);
        PROPERTIES.put("backchannel.path", null);
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OidcTenantConfig$Logout$$CMImpl other =
                (OidcTenantConfig$Logout$$CMImpl) obj;
        // Compares the values through the accessors, so two instances built from the same
        // configuration are equal.
        return Objects.equals(this.path(), other.path())
                && Objects.equals(this.postLogoutPath(), other.postLogoutPath())
                && Objects.equals(this.frontchannel(), other.frontchannel())
                && Objects.equals(this.extraParams(), other.extraParams())
                && Objects.equals(this.postLogoutUriParam(), other.postLogoutUriParam())
                && Objects.equals(this.backchannel(), other.backchannel());
    }

    public int hashCode() {
        // Hashes the same six values that equals compares, keeping the two consistent.
        return Objects.hash(path, postLogoutPath, frontchannel, extraParams, postLogoutUriParam, backchannel);
    }
}

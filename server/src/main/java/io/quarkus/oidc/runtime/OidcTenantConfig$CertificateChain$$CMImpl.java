/*
 * Collects five optional trust-store and leaf-certificate settings from a ConfigMappingContext and
 * returns them through the CertificateChain interface. The context constructor appends each mapped
 * property name to the context's shared name builder and reads the value as an Optional of String
 * or Path. It then trims the builder back to its starting length before the next read. Read
 * failures go to reportProblem rather than being thrown, so every property is attempted. None of
 * the properties has a default, which is why every entry in PROPERTIES maps to null.
 */
package io.quarkus.oidc.runtime;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext.ObjectCreator;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class OidcTenantConfig$CertificateChain$$CMImpl
        implements OidcTenantConfig.CertificateChain {
    /**
     * Each of the five fields stays null after the no-argument constructor or after a reported
     * failure.
     */
    private Optional<String> trustStorePassword;
    private Optional<Path> trustStoreFile;
    private Optional<String> trustStoreFileType;
    private Optional<String> trustStoreCertAlias;
    private Optional<String> leafCertificateName;
    /**
     * Keys are the dashed property names. Every value is null because none of these properties has
     * a default.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(7);

    static {
        PROPERTIES.put("trust-store-file-type", null);
        PROPERTIES.put("leaf-certificate-name", null);
        PROPERTIES.put("trust-store-file", null);
        PROPERTIES.put("trust-store-cert-alias", null);
        PROPERTIES.put("trust-store-password", null);
    }

    public OidcTenantConfig$CertificateChain$$CMImpl() {
    }

    public OidcTenantConfig$CertificateChain$$CMImpl(
            final ConfigMappingContext ____context) {
        final StringBuilder ____nameBuilder;
        final int ____length;
        ____nameBuilder = ____context.getNameBuilder();
        // Saved so every property below starts from the same prefix. With a prefix x, each read
        // uses x. plus the mapped name, and setLength returns the builder to x.
        ____length = ____nameBuilder.length();
        final Function<String, String> ____propertyName = ____context.propertyName();
        try {
            if (____nameBuilder.length() != 0) {
                ____nameBuilder.append('.');
            }
            ____nameBuilder.append(
                    ____propertyName.apply("trustStorePassword"));
            trustStorePassword = (Optional<String>) (ObjectCreator.optionalValue(
                    ____context, ____nameBuilder.toString(), String.class,
                    null));

        } catch (final RuntimeException ____re) {
            // Reporting instead of throwing lets the remaining four properties still be read.
            ____context.reportProblem(____re);
        }
        ____nameBuilder.setLength(____length);
        try {
            if (____nameBuilder.length() != 0) {
                ____nameBuilder.append('.');
            }
            ____nameBuilder.append(____propertyName.apply("trustStoreFile"));
            // Requests Path as the element type, so the text value is converted to a path. A
            // failed conversion lands in the catch and leaves the field null.
            trustStoreFile = (Optional<Path>) (ObjectCreator.optionalValue(
                    ____context, ____nameBuilder.toString(), Path.class, null));

        } catch (final RuntimeException ____re) {
            ____context.reportProblem(____re);
        }
        ____nameBuilder.setLength(____length);
        try {
            if (____nameBuilder.length() != 0) {
                ____nameBuilder.append('.');
            }
            ____nameBuilder.append(____propertyName.apply("trustStoreFileType"));
            trustStoreFileType = (Optional<String>) (ObjectCreator.optionalValue(
                    ____context, ____nameBuilder.toString(), String.class,
                    null));

        } catch (final RuntimeException ____re) {
            ____context.reportProblem(____re);
        }
        ____nameBuilder.setLength(____length);
        try {
            if (____nameBuilder.length() != 0) {
                ____nameBuilder.append('.');
            }
            ____nameBuilder.append(____propertyName.apply("trustStoreCertAlias"));
            trustStoreCertAlias = (Optional<String>) (ObjectCreator.optionalValue(
                    ____context, ____nameBuilder.toString(), String.class,
                    null));

        } catch (final RuntimeException ____re) {
            ____context.reportProblem(____re);
        }
        ____nameBuilder.setLength(____length);
        try {
            if (____nameBuilder.length() != 0) {
                ____nameBuilder.append('.');
            }
            ____nameBuilder.append(____propertyName.apply("leafCertificateName"));
            leafCertificateName = (Optional<String>) (ObjectCreator.optionalValue(
                    ____context, ____nameBuilder.toString(), String.class,
                    null));

        } catch (final RuntimeException ____re) {
            ____context.reportProblem(____re);
        }
        // Leaves the builder exactly as long as it was on entry.
        ____nameBuilder.setLength(____length);
    }

    public Optional<String> trustStorePassword() {
        return trustStorePassword;
    }

    public Optional<Path> trustStoreFile() {
        return trustStoreFile;
    }

    public Optional<String> trustStoreFileType() {
        return trustStoreFileType;
    }

    public Optional<String> trustStoreCertAlias() {
        return trustStoreCertAlias;
    }

    public Optional<String> leafCertificateName() {
        return leafCertificateName;
    }

    /**
     * Returns the shared static map, not a copy.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OidcTenantConfig$CertificateChain$$CMImpl other = (OidcTenantConfig$CertificateChain$$CMImpl) o;

        // Compares all five Optionals with Objects.equals. Two null fields count as equal, but a
        // null field never equals an empty Optional.
        return Objects.equals(trustStorePassword(),
                other.trustStorePassword()) &&
                Objects.equals(trustStoreFile(), other.trustStoreFile()) &&
                Objects.equals(trustStoreFileType(),
                        other.trustStoreFileType()) &&
                Objects.equals(trustStoreCertAlias(),
                        other.trustStoreCertAlias()) &&
                Objects.equals(leafCertificateName(),
                        other.leafCertificateName());
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal objects get equal hashes.
        return Objects.hash(trustStorePassword, trustStoreFile,
                trustStoreFileType, trustStoreCertAlias, leafCertificateName);
    }
}

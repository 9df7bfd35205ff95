/*
 * Holds optional storage credentials and a GCP token lifespan, read from configuration when built
 * with a mapping context. The constructor reads each of the four properties under the context's
 * current name prefix and wraps each in an Optional. It reports any failure to the context instead
 * of throwing, so the remaining properties are still read. Equality and hashing cover all four
 * fields.
 */
package org.apache.polaris.service.storage;

import io.smallrye.config.ConfigMappingContext;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class StorageConfiguration$$CMImpl implements StorageConfiguration {

    /**
     * Each field stays null, not Optional.empty(), if its read fails or the no-argument
     * constructor is used, so the accessors can return null.
     */
    private Optional<Duration> gcpAccessTokenLifespan;

    private Optional<String> gcpAccessToken;

    private Optional<String> awsAccessKey;

    private Optional<String> awsSecretKey;

    @Override
    public Optional<Duration> gcpAccessTokenLifespan() {
        return this.gcpAccessTokenLifespan;
    }

    @Override
    public Optional<String> gcpAccessToken() {
        return this.gcpAccessToken;
    }

    @Override
    public Optional<String> awsAccessKey() {
        return this.awsAccessKey;
    }

    @Override
    public Optional<String> awsSecretKey() {
        return this.awsSecretKey;
    }

    public StorageConfiguration$$CMImpl() {
    }

    public StorageConfiguration$$CMImpl(final ConfigMappingContext mappingContext) {
        StringBuilder nameBuilder;
        // each property name is appended to the shared prefix, read, then trimmed back
        int nameLength = (nameBuilder = mappingContext.getNameBuilder()).length();
        Function<String, String> propertyNameFunction = mappingContext.propertyName();
        try {
            // Skipping the dot for an empty prefix keeps a name like "x" from becoming ".x". With
            // prefix "p" the name is "p." plus the mapped name, and setLength(1) restores "p".
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("gcpAccessTokenLifespan"));
            // optionalValue yields an Optional of Duration rather than failing on an absent
            // property; a value that cannot be converted still throws and is reported below.
            this.gcpAccessTokenLifespan = ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), Duration.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        // Trimming even after a failure keeps the next property's name from carrying this one.
        nameBuilder.setLength(nameLength);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("gcpAccessToken"));
            this.gcpAccessToken = ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(nameLength);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("awsAccessKey"));
            this.awsAccessKey = ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(nameLength);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("awsSecretKey"));
            this.awsSecretKey = ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(nameLength);
    }

    /**
     * Keys are the dashed names of the four mapped properties, each mapped to null.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(6);

    static {
        PROPERTIES.put("gcp-access-token-lifespan", null);
        PROPERTIES.put("aws-access-key", null);
        PROPERTIES.put("aws-secret-key", null);
        PROPERTIES.put("gcp-access-token", null);
    }

    /**
     * Returns the static map itself, so any change a caller makes is seen by every later caller.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) { return true; }
        if (other == null || this.getClass() != other.getClass()) { return false; }
        final StorageConfiguration$$CMImpl object = (StorageConfiguration$$CMImpl) other;
        // Optionals compare by content, so two instances whose values are the same or both empty
        // are equal; a null field equals only null.
        return Objects.equals(this.gcpAccessTokenLifespan(), object.gcpAccessTokenLifespan()) && Objects.equals(this.gcpAccessToken(), object.gcpAccessToken()) && Objects.equals(this.awsAccessKey(), object.awsAccessKey()) && Objects.equals(this.awsSecretKey(), object.awsSecretKey());
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.gcpAccessTokenLifespan, this.gcpAccessToken, this.awsAccessKey, this.awsSecretKey);
    }
}

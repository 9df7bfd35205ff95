/*
 * Holds a catalog's S3 settings, bound to and from its stored JSON by Jackson: the role to assume,
 * the external id passed when assuming it, the user ARN and an optional region, next to the
 * allowed locations the base class keeps. Its storage type is S3, the name under which the base
 * class registers it.
 */
package org.apache.polaris.core.storage;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;

/** Storage in S3, reached by assuming the catalog's IAM role. */
public class AwsStorageConfigurationInfo extends PolarisStorageConfigurationInfo {

    private final String roleArn;
    private final String externalId;
    private final String userArn;
    /**
     * Null means no region: the credentials integration then uses the global STS endpoint and sets
     * no client region.
     */
    private final String region;

    @JsonCreator
    public AwsStorageConfigurationInfo(
            @JsonProperty("allowedLocations") List<String> allowedLocations,
            @JsonProperty("roleArn") String roleArn,
            @JsonProperty("externalId") String externalId,
            @JsonProperty("userArn") String userArn,
            @JsonProperty("region") String region) {
        super(allowedLocations);
        this.roleArn = roleArn;
        this.externalId = externalId;
        this.userArn = userArn;
        this.region = region;
    }

    @Override
    public StorageType getStorageType() {
        return StorageType.S3;
    }

    public String getRoleArn() {
        return roleArn;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getUserArn() {
        return userArn;
    }

    public String getRegion() {
        return region;
    }
}

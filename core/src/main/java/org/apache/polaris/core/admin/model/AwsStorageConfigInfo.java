/*
 * S3 storage config, with roleArn, externalId, userArn and region as bean properties. Jackson
 * builds it with the no-argument constructor and the setters when StorageConfigInfo sees
 * storageType "S3". NON_NULL leaves unset properties out of the JSON.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;

/** S3 storage, reached by assuming an IAM role. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AwsStorageConfigInfo extends StorageConfigInfo {
    private String roleArn;
    private String externalId;
    private String userArn;
    private String region;

    public AwsStorageConfigInfo() {}

    public AwsStorageConfigInfo(List<String> allowedLocations, String roleArn, String externalId, String userArn, String region) {
        // Passing S3 keeps the storageType field in line with this subclass. Under
        // EXISTING_PROPERTY that field is what gets written back as the type name.
        super(StorageType.S3, allowedLocations);
        this.roleArn = roleArn;
        this.externalId = externalId;
        this.userArn = userArn;
        this.region = region;
    }

    @JsonProperty("roleArn")
    public String getRoleArn() {
        return roleArn;
    }

    public void setRoleArn(String roleArn) {
        this.roleArn = roleArn;
    }

    @JsonProperty("externalId")
    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    @JsonProperty("userArn")
    public String getUserArn() {
        return userArn;
    }

    public void setUserArn(String userArn) {
        this.userArn = userArn;
    }

    @JsonProperty("region")
    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}

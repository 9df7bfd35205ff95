/*
 * Maps a PolarisPolicyMappingRecord to a POLICY_MAPPING_RECORDS row and back, adding the realm id
 * on the way in and dropping it on the way out.
 */
package org.apache.polaris.extension.persistence.impl.eclipselink;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import org.apache.polaris.core.policy.PolarisPolicyMappingRecord;

/** The row of a policy attached to a target in a realm. */
@Entity
@Table(name = "POLICY_MAPPING_RECORDS")
class ModelPolicyMappingRecord {

    /**
     * The key is realm, target and policy, without type or parameters. A target therefore holds a
     * given policy at most once, and a second mapping of the same pair must replace this row's
     * type and parameters.
     */
    @Id private String realmId;
    @Id private long targetCatalogId;
    @Id private long targetId;
    @Id private long policyCatalogId;
    @Id private long policyId;
    private int policyTypeCode;
    private String parameters;

    protected ModelPolicyMappingRecord() {}

    static ModelPolicyMappingRecord fromPolicyMappingRecord(String realmId, PolarisPolicyMappingRecord record) {
        ModelPolicyMappingRecord model = new ModelPolicyMappingRecord();
        model.realmId = realmId;
        model.targetCatalogId = record.targetCatalogId();
        model.targetId = record.targetId();
        model.policyCatalogId = record.policyCatalogId();
        model.policyId = record.policyId();
        model.policyTypeCode = record.policyTypeCode();
        model.parameters = record.parameters();
        return model;
    }

    PolarisPolicyMappingRecord toPolicyMappingRecord() {
        return new PolarisPolicyMappingRecord(
                targetCatalogId, targetId, policyCatalogId, policyId, policyTypeCode, parameters);
    }
}

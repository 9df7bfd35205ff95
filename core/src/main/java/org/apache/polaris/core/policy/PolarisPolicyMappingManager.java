package org.apache.polaris.core.policy;

import java.util.List;
import org.apache.polaris.core.entity.PolarisBaseEntity;

/** Attachments of policies to catalogs, namespaces and tables. */
public interface PolarisPolicyMappingManager {

    /** Attaches the policy to the target, replacing the parameters of an earlier attachment. */
    void attachPolicyToEntity(PolarisBaseEntity target, PolarisBaseEntity policy, int policyTypeCode, String parameters);

    /** Detaches the policy; false when it was not attached to the target. */
    boolean detachPolicyFromEntity(PolarisBaseEntity target, PolarisBaseEntity policy);

    /** The policies attached directly to the target. */
    List<PolarisPolicyMappingRecord> loadPoliciesOnEntity(PolarisBaseEntity target);

    /** The attachments of the policy, to any target. */
    List<PolarisPolicyMappingRecord> loadTargetsOfPolicy(PolarisBaseEntity policy);
}

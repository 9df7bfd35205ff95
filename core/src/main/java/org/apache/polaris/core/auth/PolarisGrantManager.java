/*
 * Manages two kinds of grant: roles given to grantees, and privileges on securables given to
 * roles. Grants can be looked up from either side, as those on a securable or as those held by a
 * grantee, each entity addressed by catalog id plus entity id.
 */
package org.apache.polaris.core.auth;

import java.util.List;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisGrantRecord;
import org.apache.polaris.core.entity.PolarisPrivilege;

/** Grants of roles to grantees and of privileges on securables to roles. */
public interface PolarisGrantManager {

    /** Gives a principal role to a principal, or a catalog role to a principal role. */
    void grantUsageOnRoleToGrantee(PolarisBaseEntity role, PolarisBaseEntity grantee);

    /** Takes a role back; false when the grantee did not hold it. */
    boolean revokeUsageOnRoleFromGrantee(PolarisBaseEntity role, PolarisBaseEntity grantee);

    /**
     * Gives the role the privilege on that securable.
     */
    void grantPrivilegeOnSecurableToRole(PolarisBaseEntity grantee, PolarisBaseEntity securable, PolarisPrivilege privilege);

    /** Takes a privilege back; false when the grantee did not hold it. */
    boolean revokePrivilegeOnSecurableFromRole(
            PolarisBaseEntity grantee, PolarisBaseEntity securable, PolarisPrivilege privilege);

    /**
     * All grant records whose securable is the given entity.
     */
    List<PolarisGrantRecord> loadGrantsOnSecurable(long securableCatalogId, long securableId);

    /**
     * All grant records whose grantee is the given entity.
     */
    List<PolarisGrantRecord> loadGrantsToGrantee(long granteeCatalogId, long granteeId);
}

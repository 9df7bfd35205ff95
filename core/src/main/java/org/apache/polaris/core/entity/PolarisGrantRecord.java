/*
 * Holds one grant as the catalog id and entity id of each side plus a stored privilege code;
 * getPrivilege decodes that code and throws IllegalArgumentException for an unknown one.
 */
package org.apache.polaris.core.entity;

/**
 * One grant: the grantee (a principal, principal role or catalog role) holds the privilege on the
 * securable. A role given to a grantee is a grant of the role's usage privilege on the role.
 */
public record PolarisGrantRecord(
        long securableCatalogId, long securableId, long granteeCatalogId, long granteeId, int privilegeCode) {

    public PolarisPrivilege getPrivilege() {
        return PolarisPrivilege.fromCode(privilegeCode);
    }
}

/*
 * Lists the privileges with the numeric code each grant record stores and the type of securable
 * each belongs to. Creating and listing are attached to the parent type, so TABLE_CREATE and
 * POLICY_LIST sit on NAMESPACE and CATALOG_CREATE on ROOT, while dropping sits on the entity
 * itself, as TABLE_DROP does on TABLE_LIKE. fromCode decodes a stored code and throws
 * IllegalArgumentException for an unknown one.
 */
package org.apache.polaris.core.entity;

import java.util.Arrays;

/** The privileges a grant can carry, with the type of entity each is granted on. */
public enum PolarisPrivilege {
    /**
     * These codes are what grant records store, so changing or reusing one would read existing
     * grants back as a different privilege.
     */
    SERVICE_MANAGE_ACCESS(1, PolarisEntityType.ROOT),
    CATALOG_MANAGE_ACCESS(2, PolarisEntityType.CATALOG),
    CATALOG_ROLE_USAGE(3, PolarisEntityType.CATALOG_ROLE),
    PRINCIPAL_ROLE_USAGE(4, PolarisEntityType.PRINCIPAL_ROLE),
    NAMESPACE_CREATE(5, PolarisEntityType.NAMESPACE),
    TABLE_CREATE(6, PolarisEntityType.NAMESPACE),
    /**
     * View privileges use the same securable type as table ones, since tables and views are both
     * TABLE_LIKE entities that differ only in sub-type.
     */
    VIEW_CREATE(7, PolarisEntityType.NAMESPACE),
    NAMESPACE_DROP(8, PolarisEntityType.NAMESPACE),
    TABLE_DROP(9, PolarisEntityType.TABLE_LIKE),
    VIEW_DROP(10, PolarisEntityType.TABLE_LIKE),
    NAMESPACE_LIST(11, PolarisEntityType.NAMESPACE),
    TABLE_LIST(12, PolarisEntityType.NAMESPACE),
    VIEW_LIST(13, PolarisEntityType.NAMESPACE),
    NAMESPACE_READ_PROPERTIES(14, PolarisEntityType.NAMESPACE),
    TABLE_READ_PROPERTIES(15, PolarisEntityType.TABLE_LIKE),
    VIEW_READ_PROPERTIES(16, PolarisEntityType.TABLE_LIKE),
    NAMESPACE_WRITE_PROPERTIES(17, PolarisEntityType.NAMESPACE),
    TABLE_WRITE_PROPERTIES(18, PolarisEntityType.TABLE_LIKE),
    VIEW_WRITE_PROPERTIES(19, PolarisEntityType.TABLE_LIKE),
    TABLE_READ_DATA(20, PolarisEntityType.TABLE_LIKE),
    TABLE_WRITE_DATA(21, PolarisEntityType.TABLE_LIKE),
    NAMESPACE_FULL_METADATA(22, PolarisEntityType.NAMESPACE),
    TABLE_FULL_METADATA(23, PolarisEntityType.TABLE_LIKE),
    VIEW_FULL_METADATA(24, PolarisEntityType.TABLE_LIKE),
    CATALOG_CREATE(25, PolarisEntityType.ROOT),
    CATALOG_DROP(26, PolarisEntityType.CATALOG),
    CATALOG_LIST(27, PolarisEntityType.ROOT),
    CATALOG_READ_PROPERTIES(28, PolarisEntityType.CATALOG),
    CATALOG_WRITE_PROPERTIES(29, PolarisEntityType.CATALOG),
    CATALOG_FULL_METADATA(30, PolarisEntityType.CATALOG),
    /**
     * The catalog-level manage privileges sit on CATALOG, next to its read, write and
     * full-metadata privileges.
     */
    CATALOG_MANAGE_METADATA(31, PolarisEntityType.CATALOG),
    CATALOG_MANAGE_CONTENT(32, PolarisEntityType.CATALOG),
    /**
     * Policies are created and listed on a namespace but read, dropped, changed, attached and
     * detached on the policy itself.
     */
    POLICY_CREATE(33, PolarisEntityType.NAMESPACE),
    POLICY_READ(34, PolarisEntityType.POLICY),
    POLICY_DROP(35, PolarisEntityType.POLICY),
    POLICY_WRITE(36, PolarisEntityType.POLICY),
    POLICY_LIST(37, PolarisEntityType.NAMESPACE),
    POLICY_FULL_METADATA(38, PolarisEntityType.POLICY),
    POLICY_ATTACH(39, PolarisEntityType.POLICY),
    POLICY_DETACH(40, PolarisEntityType.POLICY),
    /**
     * Target-side attach and detach privileges exist for catalogs, namespaces and table-like
     * entities, apart from POLICY_ATTACH and POLICY_DETACH on the policy.
     */
    CATALOG_ATTACH_POLICY(41, PolarisEntityType.CATALOG),
    CATALOG_DETACH_POLICY(42, PolarisEntityType.CATALOG),
    NAMESPACE_ATTACH_POLICY(43, PolarisEntityType.NAMESPACE),
    NAMESPACE_DETACH_POLICY(44, PolarisEntityType.NAMESPACE),
    TABLE_ATTACH_POLICY(45, PolarisEntityType.TABLE_LIKE),
    TABLE_DETACH_POLICY(46, PolarisEntityType.TABLE_LIKE);

    private final int code;
    private final PolarisEntityType securableType;

    PolarisPrivilege(int code, PolarisEntityType securableType) {
        this.code = code;
        this.securableType = securableType;
    }

    public int getCode() {
        return code;
    }

    /** The type of entity the privilege is granted on, or on a parent of. */
    public PolarisEntityType getSecurableType() {
        return securableType;
    }

    /**
     * Scans all constants; the codes are distinct, so at most one matches.
     */
    public static PolarisPrivilege fromCode(int code) {
        return Arrays.stream(values())
                .filter(privilege -> privilege.code == code)
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unknown privilege code " + code));
    }
}

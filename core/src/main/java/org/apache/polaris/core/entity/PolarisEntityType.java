/*
 * Lists the entity types with the numeric code each stored entity carries, the parent type that
 * shapes the tree from ROOT down to table-like entities and policies, and whether grants can be
 * made to it. fromCode maps a stored code back to a constant and throws IllegalArgumentException
 * for a code no constant has.
 */
package org.apache.polaris.core.entity;

import java.util.Arrays;

/** The kinds of entity the metastore holds, with the kind each sits under. */
public enum PolarisEntityType {
    NULL_TYPE(0, null, false),
    ROOT(1, null, false),
    /**
     * PRINCIPAL, PRINCIPAL_ROLE and CATALOG_ROLE are the only constants marked as grantees.
     */
    PRINCIPAL(2, ROOT, true),
    PRINCIPAL_ROLE(3, ROOT, true),
    CATALOG(4, ROOT, false),
    CATALOG_ROLE(5, CATALOG, true),
    NAMESPACE(6, CATALOG, false),
    TABLE_LIKE(7, NAMESPACE, false),
    TASK(8, ROOT, false),
    POLICY(9, NAMESPACE, false);

    private final int code;
    private final PolarisEntityType parentType;
    private final boolean isGrantee;

    PolarisEntityType(int code, PolarisEntityType parentType, boolean isGrantee) {
        this.code = code;
        this.parentType = parentType;
        this.isGrantee = isGrantee;
    }

    public int getCode() {
        return code;
    }

    /** The type of the entity this type sits under; namespaces may also nest in namespaces. */
    public PolarisEntityType getParentType() {
        return parentType;
    }

    /** Whether grants can be made to entities of this type. */
    public boolean isGrantee() {
        return isGrantee;
    }

    /** Whether entities of this type live inside a catalog. */
    public boolean isCatalogContent() {
        // Listed by hand rather than derived from the parent type: CATALOG itself is not content,
        // and TASK sits under ROOT.
        return this == CATALOG_ROLE || this == NAMESPACE || this == TABLE_LIKE || this == POLICY;
    }

    public static PolarisEntityType fromCode(int code) {
        return Arrays.stream(values())
                .filter(type -> type.code == code)
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unknown entity type code " + code));
    }
}

/*
 * Lists the sub-types with the numeric code each stored entity carries and the type each one
 * refines; ANY_SUBTYPE and NULL_SUBTYPE refine no type. fromCode turns a stored code back into a
 * constant and throws IllegalArgumentException for an unknown one.
 */
package org.apache.polaris.core.entity;

import java.util.Arrays;

/** Refines a type: the table-like entities are Iceberg tables, Iceberg views or generic tables. */
public enum PolarisEntitySubType {
    /** Matches any sub-type in lookups and listings. */
    ANY_SUBTYPE(-1, null),
    NULL_SUBTYPE(0, null),
    ICEBERG_TABLE(1, PolarisEntityType.TABLE_LIKE),
    ICEBERG_VIEW(2, PolarisEntityType.TABLE_LIKE),
    GENERIC_TABLE(3, PolarisEntityType.TABLE_LIKE);

    private final int code;
    private final PolarisEntityType parentType;

    PolarisEntitySubType(int code, PolarisEntityType parentType) {
        this.code = code;
        this.parentType = parentType;
    }

    public int getCode() {
        return code;
    }

    public PolarisEntityType getParentType() {
        return parentType;
    }

    /**
     * Scans all constants; the codes are distinct, so at most one matches.
     */
    public static PolarisEntitySubType fromCode(int code) {
        return Arrays.stream(values())
                .filter(type -> type.code == code)
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unknown entity sub-type code " + code));
    }
}

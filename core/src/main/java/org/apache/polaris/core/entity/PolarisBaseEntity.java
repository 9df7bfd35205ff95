/*
 * Holds one stored entity as a flat, immutable record: ids, type and sub-type codes, name, the two
 * versions, timestamps, and the two property maps kept as JSON text. Every field is final, so a
 * change is made by building a new instance, never by changing one. Typed wrappers reach it
 * through PolarisEntity by copying these fields. Equality covers ids, placement, codes, versions,
 * name and both property strings, but not the timestamps.
 */
package org.apache.polaris.core.entity;

import java.util.Objects;

/**
 * An entity as the metastore stores it. An entity is identified by its catalog id (0 outside any
 * catalog) and its id; it sits under its parent, by name, unique among the entities of its type
 * there. Each write increments the entity version, and each change of the grants on the entity or
 * to it increments its grant records version. Properties are stored as JSON maps: the public ones
 * are shown to users, the internal ones are not.
 */
public class PolarisBaseEntity {

    /**
     * The id value meaning no entity; a new builder leaves its ids at this value until they are
     * set, since long fields start at zero.
     */
    public static final long NULL_ID = 0L;
    /**
     * JSON text of an empty object; the constructor puts it in place of a null property string, so
     * a property getter never returns null and parsing it gives an empty map.
     */
    public static final String EMPTY_MAP = "{}";

    private final long catalogId;
    private final long id;
    private final long parentId;
    /**
     * Kept as numeric codes rather than enums; getType and getSubType map them back on each call.
     */
    private final int typeCode;
    private final int subTypeCode;
    private final String name;
    private final int entityVersion;
    private final long createTimestamp;
    private final long dropTimestamp;
    private final long purgeTimestamp;
    private final long toPurgeTimestamp;
    private final long lastUpdateTimestamp;
    private final String properties;
    private final String internalProperties;
    private final int grantRecordsVersion;

    public PolarisBaseEntity(
            long catalogId,
            long id,
            long parentId,
            int typeCode,
            int subTypeCode,
            String name,
            int entityVersion,
            long createTimestamp,
            long dropTimestamp,
            long purgeTimestamp,
            long toPurgeTimestamp,
            long lastUpdateTimestamp,
            String properties,
            String internalProperties,
            int grantRecordsVersion) {
        this.catalogId = catalogId;
        this.id = id;
        this.parentId = parentId;
        this.typeCode = typeCode;
        this.subTypeCode = subTypeCode;
        this.name = name;
        this.entityVersion = entityVersion;
        this.createTimestamp = createTimestamp;
        this.dropTimestamp = dropTimestamp;
        this.purgeTimestamp = purgeTimestamp;
        this.toPurgeTimestamp = toPurgeTimestamp;
        this.lastUpdateTimestamp = lastUpdateTimestamp;
        // Null property strings become "{}" here, so a copy made from this entity is always
        // non-null too.
        this.properties = properties == null ? EMPTY_MAP : properties;
        this.internalProperties = internalProperties == null ? EMPTY_MAP : internalProperties;
        this.grantRecordsVersion = grantRecordsVersion;
    }

    /** A copy of another entity. */
    public PolarisBaseEntity(PolarisBaseEntity other) {
        // Every field is a primitive or an immutable String, so passing them across gives a copy
        // that shares nothing changeable with the source.
        this(
                other.catalogId,
                other.id,
                other.parentId,
                other.typeCode,
                other.subTypeCode,
                other.name,
                other.entityVersion,
                other.createTimestamp,
                other.dropTimestamp,
                other.purgeTimestamp,
                other.toPurgeTimestamp,
                other.lastUpdateTimestamp,
                other.properties,
                other.internalProperties,
                other.grantRecordsVersion);
    }

    public long getCatalogId() {
        return catalogId;
    }

    public long getId() {
        return id;
    }

    public long getParentId() {
        return parentId;
    }

    public int getTypeCode() {
        return typeCode;
    }

    /**
     * Decodes on every call; a stored code that no constant has throws IllegalArgumentException
     * from fromCode.
     */
    public PolarisEntityType getType() {
        return PolarisEntityType.fromCode(typeCode);
    }

    public int getSubTypeCode() {
        return subTypeCode;
    }

    public PolarisEntitySubType getSubType() {
        // Same decoding as getType, for the sub-type code.
        return PolarisEntitySubType.fromCode(subTypeCode);
    }

    public String getName() {
        return name;
    }

    public int getEntityVersion() {
        return entityVersion;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public long getDropTimestamp() {
        return dropTimestamp;
    }

    public long getPurgeTimestamp() {
        return purgeTimestamp;
    }

    public long getToPurgeTimestamp() {
        return toPurgeTimestamp;
    }

    public long getLastUpdateTimestamp() {
        return lastUpdateTimestamp;
    }

    public String getProperties() {
        return properties;
    }

    public String getInternalProperties() {
        return internalProperties;
    }

    public int getGrantRecordsVersion() {
        return grantRecordsVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PolarisBaseEntity other)) {
            return false;
        }
        // Timestamps are left out, so two instances that agree on ids, codes, versions, name and
        // properties are equal even when their create, drop, purge or update times differ.
        return catalogId == other.catalogId
                && id == other.id
                && parentId == other.parentId
                && typeCode == other.typeCode
                && subTypeCode == other.subTypeCode
                && entityVersion == other.entityVersion
                && grantRecordsVersion == other.grantRecordsVersion
                && Objects.equals(name, other.name)
                && Objects.equals(properties, other.properties)
                && Objects.equals(internalProperties, other.internalProperties);
    }

    @Override
    public int hashCode() {
        // Hashes only fields that equals also compares, so equal entities always share a hash;
        // entities that differ only in name, parent or properties hash alike.
        return Objects.hash(catalogId, id, entityVersion, grantRecordsVersion);
    }

    @Override
    public String toString() {
        // Prints the decoded type rather than its code, so this also goes through
        // PolarisEntityType.fromCode.
        return getClass().getSimpleName()
                + "{" + getType() + " '" + name + "' id=" + id + " catalogId=" + catalogId
                + " parentId=" + parentId + " version=" + entityVersion + "}";
    }
}

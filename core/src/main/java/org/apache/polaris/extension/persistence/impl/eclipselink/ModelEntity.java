/*
 * Maps a PolarisBaseEntity to a JPA row of the ENTITIES table and back, adding the realm id that
 * the entity itself does not carry. fromEntity sets the key once (realm, catalog id and id) and
 * then delegates the other thirteen columns to update. A caller can reapply update to an existing
 * row without touching its key. toEntity rebuilds the entity from the stored columns and drops the
 * realm.
 */
package org.apache.polaris.extension.persistence.impl.eclipselink;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import org.apache.polaris.core.entity.PolarisBaseEntity;

/** The row of an entity of a realm. */
@Entity
@Table(name = "ENTITIES")
class ModelEntity {

    /**
     * The realm is part of the key together with catalogId and id, so equal entity ids in two
     * realms are separate rows.
     */
    @Id private String realmId;
    @Id private long catalogId;
    @Id private long id;
    private long parentId;
    private int typeCode;
    private int subTypeCode;
    private String name;
    private int entityVersion;
    private long createTimestamp;
    private long dropTimestamp;
    private long purgeTimestamp;
    private long toPurgeTimestamp;
    private long lastUpdateTimestamp;
    private String properties;
    private String internalProperties;
    private int grantRecordsVersion;

    /**
     * JPA needs a no-argument constructor to instantiate rows it loads; the provider fills the
     * fields afterwards.
     */
    protected ModelEntity() {}

    static ModelEntity fromEntity(String realmId, PolarisBaseEntity entity) {
        ModelEntity model = new ModelEntity();
        model.realmId = realmId;
        model.catalogId = entity.getCatalogId();
        model.id = entity.getId();
        // The key is set before this call and update never writes it, so a row's identity stays
        // fixed across later updates.
        model.update(entity);
        return model;
    }

    /** Takes all of the entity's state but its key. */
    void update(PolarisBaseEntity entity) {
        parentId = entity.getParentId();
        typeCode = entity.getTypeCode();
        subTypeCode = entity.getSubTypeCode();
        name = entity.getName();
        entityVersion = entity.getEntityVersion();
        createTimestamp = entity.getCreateTimestamp();
        dropTimestamp = entity.getDropTimestamp();
        purgeTimestamp = entity.getPurgeTimestamp();
        toPurgeTimestamp = entity.getToPurgeTimestamp();
        lastUpdateTimestamp = entity.getLastUpdateTimestamp();
        properties = entity.getProperties();
        internalProperties = entity.getInternalProperties();
        grantRecordsVersion = entity.getGrantRecordsVersion();
    }

    int getEntityVersion() {
        return entityVersion;
    }

    /**
     * The realm id is not passed, so a round trip through this row loses only the realm.
     */
    PolarisBaseEntity toEntity() {
        return new PolarisBaseEntity(
                catalogId,
                id,
                parentId,
                typeCode,
                subTypeCode,
                name,
                entityVersion,
                createTimestamp,
                dropTimestamp,
                purgeTimestamp,
                toPurgeTimestamp,
                lastUpdateTimestamp,
                properties,
                internalProperties,
                grantRecordsVersion);
    }
}

/*
 * Maps a PolarisGrantRecord to a GRANT_RECORDS row and back, adding the realm id. Every column is
 * part of the key, so a row is either present or absent and is never updated in place.
 */
package org.apache.polaris.extension.persistence.impl.eclipselink;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import org.apache.polaris.core.entity.PolarisGrantRecord;

/** The row of a grant of a realm. */
@Entity
@Table(name = "GRANT_RECORDS")
class ModelGrantRecord {

    /**
     * Because the privilege code is in the key, granting several privileges on the same securable
     * and grantee pair gives one row per privilege.
     */
    @Id private String realmId;
    @Id private long securableCatalogId;
    @Id private long securableId;
    @Id private long granteeCatalogId;
    @Id private long granteeId;
    @Id private int privilegeCode;

    protected ModelGrantRecord() {}

    static ModelGrantRecord fromGrantRecord(String realmId, PolarisGrantRecord grant) {
        ModelGrantRecord model = new ModelGrantRecord();
        model.realmId = realmId;
        model.securableCatalogId = grant.securableCatalogId();
        model.securableId = grant.securableId();
        model.granteeCatalogId = grant.granteeCatalogId();
        model.granteeId = grant.granteeId();
        model.privilegeCode = grant.privilegeCode();
        return model;
    }

    PolarisGrantRecord toGrantRecord() {
        return new PolarisGrantRecord(securableCatalogId, securableId, granteeCatalogId, granteeId, privilegeCode);
    }
}

/*
 * Wraps a base entity as a catalog role. It offers a null-safe factory, the management API view,
 * and a builder that sets the entity type to CATALOG_ROLE.
 */
package org.apache.polaris.core.entity;

import org.apache.polaris.core.admin.model.CatalogRole;

/** A catalog role: granted to principal roles, holding privileges on a catalog's contents. */
public class CatalogRoleEntity extends PolarisEntity {

    public CatalogRoleEntity(PolarisBaseEntity source) {
        super(source);
    }

    public static CatalogRoleEntity of(PolarisBaseEntity source) {
        return source == null ? null : new CatalogRoleEntity(source);
    }

    public CatalogRole asCatalogRole() {
        // The API view includes the entity version, which is the value an update request quotes as
        // currentEntityVersion.
        return new CatalogRole(
                getName(), getPropertiesAsMap(), getCreateTimestamp(), getLastUpdateTimestamp(), getEntityVersion());
    }

    public static class Builder extends BaseBuilder<CatalogRoleEntity, Builder> {
        public Builder() {
            setType(PolarisEntityType.CATALOG_ROLE);
        }

        public Builder(CatalogRoleEntity original) {
            super(original);
        }

        @Override
        public CatalogRoleEntity build() {
            return new CatalogRoleEntity(buildBase());
        }
    }
}

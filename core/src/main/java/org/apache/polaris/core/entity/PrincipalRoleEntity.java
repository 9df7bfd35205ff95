/*
 * Wraps a stored principal role and turns it into the admin API's PrincipalRole model with its
 * name, public properties, timestamps and entity version. The builder only fixes the type to
 * PRINCIPAL_ROLE and leaves everything else to the shared setters.
 */
package org.apache.polaris.core.entity;

import org.apache.polaris.core.admin.model.PrincipalRole;

/** A principal role: granted to principals, holding catalog roles and service privileges. */
public class PrincipalRoleEntity extends PolarisEntity {

    public PrincipalRoleEntity(PolarisBaseEntity source) {
        super(source);
    }

    public static PrincipalRoleEntity of(PolarisBaseEntity source) {
        return source == null ? null : new PrincipalRoleEntity(source);
    }

    public PrincipalRole asPrincipalRole() {
        // Internal properties are not carried into the model.
        return new PrincipalRole(
                getName(), getPropertiesAsMap(), getCreateTimestamp(), getLastUpdateTimestamp(), getEntityVersion());
    }

    public static class Builder extends BaseBuilder<PrincipalRoleEntity, Builder> {
        public Builder() {
            setType(PolarisEntityType.PRINCIPAL_ROLE);
        }

        public Builder(PrincipalRoleEntity original) {
            super(original);
        }

        @Override
        public PrincipalRoleEntity build() {
            return new PrincipalRoleEntity(buildBase());
        }
    }
}

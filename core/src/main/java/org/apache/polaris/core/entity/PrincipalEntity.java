/*
 * Wraps a stored principal, reading its client id and rotation flag from internal properties and
 * turning it into the admin API's Principal model with the public properties. Its builder sets the
 * PRINCIPAL type and writes or clears those two internal keys.
 */
package org.apache.polaris.core.entity;

import org.apache.polaris.core.admin.model.Principal;

/** A principal: a user or service that signs in with client credentials. */
public class PrincipalEntity extends PolarisEntity {

    public static final String CLIENT_ID_PROPERTY = "client_id";
    public static final String CREDENTIAL_ROTATION_REQUIRED_PROPERTY = "credential_rotation_required";

    public PrincipalEntity(PolarisBaseEntity source) {
        super(source);
    }

    public static PrincipalEntity of(PolarisBaseEntity source) {
        return source == null ? null : new PrincipalEntity(source);
    }

    public String getClientId() {
        return getInternalPropertiesAsMap().get(CLIENT_ID_PROPERTY);
    }

    /** Whether the principal must rotate its credentials before it may do anything else. */
    public boolean isCredentialRotationRequired() {
        // parseBoolean gives false when the key is absent or holds anything other than "true" in
        // some letter case.
        return Boolean.parseBoolean(getInternalPropertiesAsMap().get(CREDENTIAL_ROTATION_REQUIRED_PROPERTY));
    }

    public Principal asPrincipal() {
        // Of the internal properties only the client id is exposed; the rotation flag is left out
        // of the model.
        return new Principal(
                getName(),
                getClientId(),
                getPropertiesAsMap(),
                getCreateTimestamp(),
                getLastUpdateTimestamp(),
                getEntityVersion());
    }

    public static class Builder extends BaseBuilder<PrincipalEntity, Builder> {
        public Builder() {
            setType(PolarisEntityType.PRINCIPAL);
        }

        public Builder(PrincipalEntity original) {
            super(original);
        }

        public Builder setClientId(String clientId) {
            return addInternalProperty(CLIENT_ID_PROPERTY, clientId);
        }

        /**
         * Clearing removes the key instead of storing "false", which reads back the same way.
         */
        public Builder setCredentialRotationRequired(boolean required) {
            if (required) {
                return addInternalProperty(CREDENTIAL_ROTATION_REQUIRED_PROPERTY, "true");
            }
            // Reaches the protected map directly, as the shared builder has no remove method.
            internalProperties.remove(CREDENTIAL_ROTATION_REQUIRED_PROPERTY);
            return this;
        }

        @Override
        public PrincipalEntity build() {
            return new PrincipalEntity(buildBase());
        }
    }
}

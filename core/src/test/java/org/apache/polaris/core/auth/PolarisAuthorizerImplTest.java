/*
 * Checks the authorizer's privilege rules. It tests which privileges imply others, and that a
 * grant on a namespace reaches a table below it only when the grantee role is activated and only
 * for operations the granted privilege covers. It also tests that a principal flagged for
 * credential rotation is refused everything but rotation. Each test builds an in-memory resolved
 * path of catalog, namespace and table with a single grant, so no persistence is involved.
 */
package org.apache.polaris.core.auth;

import static org.apache.polaris.core.entity.PolarisPrivilege.*;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Clock;
import java.util.List;
import java.util.Set;
import org.apache.iceberg.exceptions.ForbiddenException;
import org.apache.polaris.core.config.FeatureConfiguration;
import org.apache.polaris.core.config.PolarisConfigurationStore;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisEntity;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.entity.PolarisGrantRecord;
import org.apache.polaris.core.entity.PrincipalEntity;
import org.apache.polaris.core.persistence.PolarisResolvedPathWrapper;
import org.apache.polaris.core.persistence.ResolvedPolarisEntity;
import org.junit.jupiter.api.Test;

class PolarisAuthorizerImplTest {

    /**
     * Answers TRUE only for the rotation-check setting and null for every other key, so the
     * rotation rule is on in every test.
     */
    private static final PolarisConfigurationStore ENFORCING_ROTATION = new PolarisConfigurationStore() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> T getConfiguration(RealmContext realmContext, String configName) {
            return FeatureConfiguration.ENFORCE_PRINCIPAL_CREDENTIAL_ROTATION_REQUIRED_CHECKING.key().equals(configName)
                    ? (T) Boolean.TRUE
                    : null;
        }
    };

    private static final CallContext CALL = CallContext.of(() -> "r", null, ENFORCING_ROTATION, Clock.systemUTC(), null);
    /**
     * Its id, 50, is the grantee in tablePathWithNamespaceGrant, so activating it is what makes
     * that grant apply.
     */
    private static final PolarisBaseEntity ROLE = entity(PolarisEntityType.CATALOG_ROLE, 50, "role");

    private static PolarisBaseEntity entity(PolarisEntityType type, long id, String name) {
        return new PolarisEntity.Builder().setType(type).setId(id).setName(name).build();
    }

    /** catalog 10 > namespace 20 > table 30; the grant is on the namespace. */
    private static PolarisResolvedPathWrapper tablePathWithNamespaceGrant(int privilegeCode) {
        // Arguments are securable catalog 0 and id 20 (the namespace), grantee catalog 0 and id 50
        // (ROLE), then the privilege.
        PolarisGrantRecord grant = new PolarisGrantRecord(0, 20, 0, ROLE.getId(), privilegeCode);
        return new PolarisResolvedPathWrapper(List.of(
                new ResolvedPolarisEntity(PolarisEntity.of(entity(PolarisEntityType.CATALOG, 10, "c")), List.of()),
                new ResolvedPolarisEntity(PolarisEntity.of(entity(PolarisEntityType.NAMESPACE, 20, "ns")), List.of(grant)),
                new ResolvedPolarisEntity(PolarisEntity.of(entity(PolarisEntityType.TABLE_LIKE, 30, "t")), List.of())));
    }

    /**
     * The role set names "role", matching ROLE's name; the flag decides whether rotation is
     * demanded.
     */
    private static AuthenticatedPolarisPrincipal principal(boolean rotationRequired) {
        return new AuthenticatedPolarisPrincipal(
                new PrincipalEntity.Builder().setId(5).setName("p").setCredentialRotationRequired(rotationRequired).build(),
                Set.of("role"));
    }

    @Test
    void privilegesImplyOthersTransitivelyButNotUpwards() {
        // Covers chains through intermediate levels and the reverse direction: write implies read
        // but read does not imply write, and managing content does not give managing access.
        assertTrue(PolarisAuthorizerImpl.implies(CATALOG_MANAGE_CONTENT, TABLE_CREATE));
        assertTrue(PolarisAuthorizerImpl.implies(TABLE_WRITE_DATA, TABLE_READ_PROPERTIES));
        assertTrue(PolarisAuthorizerImpl.implies(SERVICE_MANAGE_ACCESS, CATALOG_MANAGE_ACCESS));
        assertFalse(PolarisAuthorizerImpl.implies(TABLE_READ_DATA, TABLE_WRITE_DATA));
        assertFalse(PolarisAuthorizerImpl.implies(CATALOG_MANAGE_CONTENT, CATALOG_MANAGE_ACCESS));
    }

    @Test
    void aGrantOnAParentCoversTheChildOnlyForTheActivatedRole() {
        PolarisAuthorizerImpl authorizer = new PolarisAuthorizerImpl(ENFORCING_ROTATION);
        PolarisResolvedPathWrapper table = tablePathWithNamespaceGrant(TABLE_WRITE_DATA.getCode());
        // TABLE_WRITE_DATA on the namespace suffices to load the table with read delegation when
        // ROLE is among the activated roles.
        assertDoesNotThrow(() -> authorizer.authorizeOrThrow(
                CALL, principal(false), Set.of(ROLE), PolarisAuthorizableOperation.LOAD_TABLE_WITH_READ_DELEGATION, table, null));
        // Same path and operation but no activated roles, so the namespace grant is ignored and
        // the call is forbidden.
        assertThrows(ForbiddenException.class, () -> authorizer.authorizeOrThrow(
                CALL, principal(false), Set.of(), PolarisAuthorizableOperation.LOAD_TABLE_WITH_READ_DELEGATION, table, null));
        // With ROLE active, dropping the table is still forbidden, because TABLE_WRITE_DATA does
        // not imply what dropping needs.
        assertThrows(ForbiddenException.class, () -> authorizer.authorizeOrThrow(
                CALL, principal(false), Set.of(ROLE), PolarisAuthorizableOperation.DROP_TABLE_WITHOUT_PURGE, table, null));
    }

    @Test
    void aPrincipalThatMustRotateMayOnlyRotate() {
        PolarisAuthorizerImpl authorizer = new PolarisAuthorizerImpl(ENFORCING_ROTATION);
        // SERVICE_MANAGE_ACCESS is granted so that a refusal below cannot come from missing
        // privileges.
        PolarisResolvedPathWrapper table = tablePathWithNamespaceGrant(SERVICE_MANAGE_ACCESS.getCode());
        // The rotation flag alone blocks an otherwise allowed table load.
        assertThrows(ForbiddenException.class, () -> authorizer.authorizeOrThrow(
                CALL, principal(true), Set.of(ROLE), PolarisAuthorizableOperation.LOAD_TABLE, table, null));
        // Rotating credentials stays allowed with the same flag, roles and path.
        assertDoesNotThrow(() -> authorizer.authorizeOrThrow(
                CALL, principal(true), Set.of(ROLE), PolarisAuthorizableOperation.ROTATE_CREDENTIALS, table, null));
    }
}

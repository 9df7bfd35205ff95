/*
 * Checks an operation against the grant records found along each resolved path. A static table of
 * direct implications is expanded once, at class load, into full closures, so each test is a set
 * lookup. authorizeOrThrow first applies the credential-rotation rule. It then collects the ids of
 * the activated entities and checks the target privileges, then the secondary ones. The first
 * privilege that is missing throws ForbiddenException.
 */
package org.apache.polaris.core.auth;

import static org.apache.polaris.core.entity.PolarisPrivilege.*;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import org.apache.iceberg.exceptions.ForbiddenException;
import org.apache.polaris.core.config.FeatureConfiguration;
import org.apache.polaris.core.config.PolarisConfigurationStore;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisGrantRecord;
import org.apache.polaris.core.entity.PolarisPrivilege;
import org.apache.polaris.core.persistence.PolarisResolvedPathWrapper;
import org.apache.polaris.core.persistence.ResolvedPolarisEntity;

/**
 * Grants a privilege when one of the activated roles holds it, or a privilege that implies it, on
 * the target or on any entity above the target. The service-manage-access privilege on the root
 * container implies every privilege.
 */
public class PolarisAuthorizerImpl implements PolarisAuthorizer {

    /**
     * Direct implications only. A privilege with no entry implies nothing beyond itself.
     */
    private static final Map<PolarisPrivilege, EnumSet<PolarisPrivilege>> IMPLIED = new EnumMap<>(PolarisPrivilege.class);
    /**
     * Maps each privilege to itself plus everything reachable through IMPLIED.
     */
    private static final Map<PolarisPrivilege, EnumSet<PolarisPrivilege>> CLOSURES = new EnumMap<>(PolarisPrivilege.class);

    static {
        imply(SERVICE_MANAGE_ACCESS, EnumSet.allOf(PolarisPrivilege.class));
        imply(CATALOG_MANAGE_CONTENT, EnumSet.of(
                CATALOG_MANAGE_METADATA, CATALOG_READ_PROPERTIES, CATALOG_WRITE_PROPERTIES,
                NAMESPACE_FULL_METADATA, TABLE_FULL_METADATA, VIEW_FULL_METADATA, POLICY_FULL_METADATA,
                TABLE_READ_DATA, TABLE_WRITE_DATA, CATALOG_ATTACH_POLICY, CATALOG_DETACH_POLICY,
                NAMESPACE_ATTACH_POLICY, NAMESPACE_DETACH_POLICY, TABLE_ATTACH_POLICY, TABLE_DETACH_POLICY));
        imply(CATALOG_MANAGE_METADATA, EnumSet.of(
                CATALOG_READ_PROPERTIES, CATALOG_WRITE_PROPERTIES,
                NAMESPACE_FULL_METADATA, TABLE_FULL_METADATA, VIEW_FULL_METADATA, POLICY_FULL_METADATA));
        imply(CATALOG_WRITE_PROPERTIES, EnumSet.of(CATALOG_READ_PROPERTIES));
        imply(NAMESPACE_FULL_METADATA, EnumSet.of(
                NAMESPACE_CREATE, NAMESPACE_DROP, NAMESPACE_LIST, NAMESPACE_READ_PROPERTIES, NAMESPACE_WRITE_PROPERTIES));
        imply(NAMESPACE_WRITE_PROPERTIES, EnumSet.of(NAMESPACE_READ_PROPERTIES));
        imply(TABLE_FULL_METADATA, EnumSet.of(
                TABLE_CREATE, TABLE_DROP, TABLE_LIST, TABLE_READ_PROPERTIES, TABLE_WRITE_PROPERTIES));
        imply(TABLE_WRITE_DATA, EnumSet.of(TABLE_READ_DATA, TABLE_READ_PROPERTIES, TABLE_WRITE_PROPERTIES));
        imply(TABLE_READ_DATA, EnumSet.of(TABLE_READ_PROPERTIES));
        imply(TABLE_WRITE_PROPERTIES, EnumSet.of(TABLE_READ_PROPERTIES));
        imply(VIEW_FULL_METADATA, EnumSet.of(
                VIEW_CREATE, VIEW_DROP, VIEW_LIST, VIEW_READ_PROPERTIES, VIEW_WRITE_PROPERTIES));
        imply(VIEW_WRITE_PROPERTIES, EnumSet.of(VIEW_READ_PROPERTIES));
        imply(POLICY_FULL_METADATA, EnumSet.of(POLICY_CREATE, POLICY_READ, POLICY_DROP, POLICY_WRITE, POLICY_LIST));
        imply(POLICY_WRITE, EnumSet.of(POLICY_READ));
        // This loop must stay after the imply calls, because closure reads IMPLIED as it stands;
        // run earlier, the closures would miss edges.
        for (PolarisPrivilege privilege : PolarisPrivilege.values()) {
            CLOSURES.put(privilege, closure(privilege));
        }
    }

    private static void imply(PolarisPrivilege privilege, EnumSet<PolarisPrivilege> implied) {
        // put replaces any earlier entry, so calling imply twice for one privilege keeps only the
        // second set.
        IMPLIED.put(privilege, implied);
    }

    /** The privilege with all it implies, directly or through others. */
    private static EnumSet<PolarisPrivilege> closure(PolarisPrivilege privilege) {
        // Fixed-point expansion: each pass adds what the current members imply, and the loop stops
        // after a pass that adds nothing. For example, CATALOG_MANAGE_METADATA gains
        // NAMESPACE_FULL_METADATA and five others in the first pass. The second pass adds
        // NAMESPACE_CREATE and the other direct implications of those six. The third pass adds
        // nothing, so the loop ends.
        EnumSet<PolarisPrivilege> all = EnumSet.of(privilege);
        boolean grown = true;
        while (grown) {
            grown = false;
            // The loop iterates over a copy because it adds to the live set.
            for (PolarisPrivilege held : EnumSet.copyOf(all)) {
                grown |= all.addAll(IMPLIED.getOrDefault(held, EnumSet.noneOf(PolarisPrivilege.class)));
            }
        }
        return all;
    }

    /** Whether holding {@code held} gives {@code required}. */
    public static boolean implies(PolarisPrivilege held, PolarisPrivilege required) {
        // The static block gives every privilege a closure entry, so the lookup never returns
        // null. A privilege always implies itself.
        return CLOSURES.get(held).contains(required);
    }

    private final PolarisConfigurationStore configurationStore;

    public PolarisAuthorizerImpl(PolarisConfigurationStore configurationStore) {
        this.configurationStore = configurationStore;
    }

    @Override
    public void authorizeOrThrow(
            CallContext callContext,
            AuthenticatedPolarisPrincipal authenticatedPrincipal,
            Set<PolarisBaseEntity> activatedEntities,
            PolarisAuthorizableOperation authzOp,
            PolarisResolvedPathWrapper target,
            PolarisResolvedPathWrapper secondary) {
        // A null target or secondary becomes a null list, which check treats as nothing to check.
        authorizeOrThrow(
                callContext,
                authenticatedPrincipal,
                activatedEntities,
                authzOp,
                target == null ? null : List.of(target),
                secondary == null ? null : List.of(secondary));
    }

    @Override
    public void authorizeOrThrow(
            CallContext callContext,
            AuthenticatedPolarisPrincipal authenticatedPrincipal,
            Set<PolarisBaseEntity> activatedEntities,
            PolarisAuthorizableOperation authzOp,
            List<PolarisResolvedPathWrapper> targets,
            List<PolarisResolvedPathWrapper> secondaries) {
        // Rotation is enforced only when the principal is flagged and the realm's setting is on,
        // and the setting defaults to false.
        boolean rotationRequired = authenticatedPrincipal.getPrincipalEntity().isCredentialRotationRequired()
                && configurationStore.getConfiguration(
                        callContext.getRealmContext(),
                        FeatureConfiguration.ENFORCE_PRINCIPAL_CREDENTIAL_ROTATION_REQUIRED_CHECKING);
        // This runs before any grant lookup, so a flagged principal is refused even where its
        // roles would allow the operation. ROTATE_CREDENTIALS still goes on to the normal
        // privilege checks.
        if (rotationRequired && authzOp != PolarisAuthorizableOperation.ROTATE_CREDENTIALS) {
            throw new ForbiddenException(
                    "Principal '%s' must rotate its credentials before it may do %s",
                    authenticatedPrincipal.getName(), authzOp);
        }
        // Grants are matched by grantee id, so only grants to activated entities count. With no
        // activated entities, every non-empty check fails.
        Set<Long> granteeIds = activatedEntities.stream().map(PolarisBaseEntity::getId).collect(Collectors.toSet());
        check(authenticatedPrincipal, granteeIds, authzOp, authzOp.getPrivilegesOnTarget(), targets);
        check(authenticatedPrincipal, granteeIds, authzOp, authzOp.getPrivilegesOnSecondary(), secondaries);
    }

    private void check(
            AuthenticatedPolarisPrincipal principal,
            Set<Long> granteeIds,
            PolarisAuthorizableOperation authzOp,
            EnumSet<PolarisPrivilege> required,
            List<PolarisResolvedPathWrapper> paths) {
        // Null paths or no required privileges pass without a lookup, and so does an empty path
        // list.
        if (paths == null || required.isEmpty()) {
            return;
        }
        // Every path must hold every required privilege: two targets with two required privileges
        // make four holds calls, all of which must succeed.
        for (PolarisResolvedPathWrapper path : paths) {
            for (PolarisPrivilege privilege : required) {
                if (!holds(granteeIds, privilege, path)) {
                    throw new ForbiddenException(
                            "Principal '%s' with activated principal roles %s is not authorized for op %s",
                            principal.getName(),
                            principal.getActivatedPrincipalRoleNames(),
                            authzOp);
                }
            }
        }
    }

    /**
     * Every entity on the resolved path is searched, so a grant on an enclosing entity counts as
     * much as one on the target. The first matching grant ends the search.
     */
    private static boolean holds(Set<Long> granteeIds, PolarisPrivilege required, PolarisResolvedPathWrapper path) {
        for (ResolvedPolarisEntity entity : path.getResolvedFullPath()) {
            for (PolarisGrantRecord grant : entity.grantRecordsAsSecurable()) {
                // For example, a grant of TABLE_WRITE_DATA satisfies a TABLE_READ_PROPERTIES
                // requirement, because the closure of TABLE_WRITE_DATA contains it.
                if (granteeIds.contains(grant.granteeId()) && implies(grant.getPrivilege(), required)) {
                    return true;
                }
            }
        }
        return false;
    }
}

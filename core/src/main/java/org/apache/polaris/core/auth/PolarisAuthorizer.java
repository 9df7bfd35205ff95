/*
 * Declares the check that operations run before they act. The caller, the entities it has
 * activated and the operation go in, and the method returns normally only when every needed
 * privilege is held.
 */
package org.apache.polaris.core.auth;

import java.util.List;
import java.util.Set;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.persistence.PolarisResolvedPathWrapper;

/**
 * Decides whether the caller, acting with its activated roles, holds the privileges an operation
 * needs on its targets; a refusal is an {@link org.apache.iceberg.exceptions.ForbiddenException}.
 */
public interface PolarisAuthorizer {

    /**
     * Single-entity form, for operations with one target and at most one secondary entity.
     */
    void authorizeOrThrow(
            CallContext callContext,
            AuthenticatedPolarisPrincipal authenticatedPrincipal,
            Set<PolarisBaseEntity> activatedEntities,
            PolarisAuthorizableOperation authzOp,
            PolarisResolvedPathWrapper target,
            PolarisResolvedPathWrapper secondary);

    /**
     * List form, for operations that touch several targets or several secondary entities at once.
     */
    void authorizeOrThrow(
            CallContext callContext,
            AuthenticatedPolarisPrincipal authenticatedPrincipal,
            Set<PolarisBaseEntity> activatedEntities,
            PolarisAuthorizableOperation authzOp,
            List<PolarisResolvedPathWrapper> targets,
            List<PolarisResolvedPathWrapper> secondaries);
}

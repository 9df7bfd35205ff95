/*
 * Works out, per request, the principal roles a caller may act with in the request's realm. It
 * reads the principal's grants from that realm's metastore, keeps only the role-usage grants, and
 * loads each granted role. It then narrows the roles to the names the caller asked for and hands
 * back the role names.
 */
package org.apache.polaris.service.auth;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import org.apache.polaris.core.auth.AuthenticatedPolarisPrincipal;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.entity.PolarisEntity;
import org.apache.polaris.core.entity.PolarisPrivilege;
import org.apache.polaris.core.entity.PrincipalRoleEntity;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.TransactionalMetaStoreManager;

/**
 * The active roles are the principal roles granted to the caller, all of them or those its token
 * names; a named role it does not hold is not active.
 */
@RequestScoped
@Identifier("default")
public class DefaultActiveRolesProvider implements ActiveRolesProvider {

    @Inject CallContext callContext;
    @Inject MetaStoreManagerFactory metaStoreManagerFactory;

    @Override
    public Set<String> getActiveRoles(AuthenticatedPolarisPrincipal principal) {
        // The metastore manager is chosen by the realm of the current call, so roles are always
        // read from the realm the request addresses.
        PolarisMetaStoreManager metaStoreManager =
                metaStoreManagerFactory.getOrCreateMetaStoreManager(callContext.getRealmContext());
        return loadActivePrincipalRoles(
                        principal.getActivatedPrincipalRoleNames(), principal.getPrincipalEntity(), metaStoreManager)
                .stream()
                .map(PrincipalRoleEntity::getName)
                .collect(Collectors.toSet());
    }

    public List<PrincipalRoleEntity> loadActivePrincipalRoles(
            Set<String> roleNames, PolarisEntity principal, PolarisMetaStoreManager metaStoreManager) {
        // This makes one entity load per usage grant, and a grant whose role entity loads as null
        // is dropped. Example with grants on roles a and b: names {b, c} give [b], {} gives [a,
        // b], and {c} gives an empty list, not all roles.
        return metaStoreManager.loadGrantsToGrantee(principal.getCatalogId(), principal.getId()).stream()
                .filter(grant -> grant.getPrivilege() == PolarisPrivilege.PRINCIPAL_ROLE_USAGE)
                .map(grant -> metaStoreManager.loadEntity(TransactionalMetaStoreManager.ROOT_ENTITY_ID, grant.securableId()))
                .filter(Objects::nonNull)
                .map(PrincipalRoleEntity::of)
                .filter(role -> roleNames.isEmpty() || roleNames.contains(role.getName()))
                .toList();
    }
}

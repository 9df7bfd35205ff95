/*
 * Validates a management-API grant by checking that its privilege name is a known PolarisPrivilege
 * allowed on the grant's kind of securable, and turns a stored privilege on an entity back into
 * the matching grant. The allowed sets are built once from each privilege's securable type and
 * name prefix, and the wider containers include the sets of everything they can hold.
 * PolarisAdminService uses privilege() when adding or revoking grants, of() when listing them, and
 * append() to build entity paths.
 */
package org.apache.polaris.service.admin;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;
import org.apache.iceberg.exceptions.BadRequestException;
import org.apache.polaris.core.admin.model.GrantResource;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisEntitySubType;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.entity.PolarisPrivilege;

/** Converts the management API's grants to privileges on entities, and back. */
final class GrantResources {

    /** The privileges granted on entities of each type: a privilege also covers what sits below. */
    private static final Set<PolarisPrivilege> TABLE_PRIVILEGES = privilegesOn(PolarisEntityType.TABLE_LIKE, "TABLE_");
    /**
     * TABLE_LIKE privileges are split between tables and views by their name prefix.
     */
    private static final Set<PolarisPrivilege> VIEW_PRIVILEGES = privilegesOn(PolarisEntityType.TABLE_LIKE, "VIEW_");
    private static final Set<PolarisPrivilege> POLICY_PRIVILEGES = privilegesOn(PolarisEntityType.POLICY, "POLICY_");
    /**
     * A namespace accepts its own privileges plus every table, view and policy privilege, and a
     * catalog accepts all of those plus its own, so a grant on a container can carry privileges
     * for what lies beneath it.
     */
    private static final Set<PolarisPrivilege> NAMESPACE_PRIVILEGES = union(
            privilegesOn(PolarisEntityType.NAMESPACE, ""), TABLE_PRIVILEGES, VIEW_PRIVILEGES, POLICY_PRIVILEGES);
    private static final Set<PolarisPrivilege> CATALOG_PRIVILEGES =
            union(privilegesOn(PolarisEntityType.CATALOG, ""), NAMESPACE_PRIVILEGES);

    private GrantResources() {}

    private static Set<PolarisPrivilege> privilegesOn(PolarisEntityType type, String prefix) {
        // Collects the privileges whose securable type matches and whose name starts with the
        // prefix; an empty prefix keeps every privilege of the type.
        EnumSet<PolarisPrivilege> privileges = EnumSet.noneOf(PolarisPrivilege.class);
        for (PolarisPrivilege privilege : PolarisPrivilege.values()) {
            if (privilege.getSecurableType() == type && privilege.name().startsWith(prefix)) {
                privileges.add(privilege);
            }
        }
        return privileges;
    }

    @SafeVarargs
    private static Set<PolarisPrivilege> union(Set<PolarisPrivilege>... sets) {
        EnumSet<PolarisPrivilege> union = EnumSet.noneOf(PolarisPrivilege.class);
        for (Set<PolarisPrivilege> set : sets) {
            union.addAll(set);
        }
        return union;
    }

    /**
     * The privilege of a grant, refused when unknown or not grantable on the grant's kind of
     * securable.
     */
    static PolarisPrivilege privilege(GrantResource grant) {
        Set<PolarisPrivilege> allowed;
        // Any grant that is not a catalog, namespace, table or view grant is treated as a policy
        // grant.
        if (grant instanceof GrantResource.CatalogGrant) {
            allowed = CATALOG_PRIVILEGES;
        } else if (grant instanceof GrantResource.NamespaceGrant) {
            allowed = NAMESPACE_PRIVILEGES;
        } else if (grant instanceof GrantResource.TableGrant) {
            allowed = TABLE_PRIVILEGES;
        } else if (grant instanceof GrantResource.ViewGrant) {
            allowed = VIEW_PRIVILEGES;
        } else {
            allowed = POLICY_PRIVILEGES;
        }
        PolarisPrivilege privilege;
        try {
            // An unknown name makes valueOf throw IllegalArgumentException, which becomes a 400
            // naming the privilege.
            privilege = PolarisPrivilege.valueOf(grant.privilege());
        } catch (IllegalArgumentException e) {
            throw new BadRequestException("Unknown privilege: %s", grant.privilege());
        }
        // Example: a TABLE_LIKE privilege whose name starts with VIEW_ passes on a ViewGrant, a
        // NamespaceGrant or a CatalogGrant, but a TableGrant refuses it.
        if (!allowed.contains(privilege)) {
            throw new BadRequestException("Privilege %s cannot be granted on this securable", privilege);
        }
        return privilege;
    }

    /** The grant of a privilege on an entity of a catalog under the given namespace. */
    static GrantResource of(PolarisBaseEntity securable, List<String> namespace, PolarisPrivilege privilege) {
        String name = privilege.name();
        // The namespace argument names only the namespaces above the securable, so a namespace
        // grant adds the namespace's own name; namespace b under [a] gives [a, b].
        return switch (securable.getType()) {
            case CATALOG -> new GrantResource.CatalogGrant(name);
            case NAMESPACE -> new GrantResource.NamespaceGrant(append(namespace, securable.getName()), name);
            case POLICY -> new GrantResource.PolicyGrant(namespace, securable.getName(), name);
            // Views are told apart from other TABLE_LIKE entities by the ICEBERG_VIEW subtype;
            // every other subtype is reported as a table.
            case TABLE_LIKE -> securable.getSubType() == PolarisEntitySubType.ICEBERG_VIEW
                    ? new GrantResource.ViewGrant(namespace, securable.getName(), name)
                    : new GrantResource.TableGrant(namespace, securable.getName(), name);
            default -> throw new IllegalStateException("Not a securable of a catalog: " + securable);
        };
    }

    /** The namespace with one more level. */
    static List<String> append(List<String> namespace, String name) {
        // Returns a new unmodifiable list and leaves the input untouched; append([a], t) gives [a,
        // t].
        return Stream.concat(namespace.stream(), Stream.of(name)).toList();
    }
}

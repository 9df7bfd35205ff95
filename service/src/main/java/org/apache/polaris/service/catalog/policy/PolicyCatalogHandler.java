/*
 * Serves one caller's policy requests on one catalog. Each public method first resolves the
 * namespace, table or policy path through the inherited manifest, then authorizes its operation on
 * that path, and only then reads or writes through the metastore manager. Create, load and update
 * go through the same property keys and the same policy() conversion. Attach, detach and
 * applicable-policy lookups all work on mappings between policy ids and target entities.
 */
package org.apache.polaris.service.catalog.policy;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import org.apache.iceberg.catalog.Namespace;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.exceptions.AlreadyExistsException;
import org.apache.iceberg.exceptions.BadRequestException;
import org.apache.iceberg.exceptions.CommitFailedException;
import org.apache.iceberg.exceptions.NotFoundException;
import org.apache.polaris.core.auth.AuthenticatedPolarisPrincipal;
import org.apache.polaris.core.auth.PolarisAuthorizableOperation;
import org.apache.polaris.core.auth.PolarisAuthorizer;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisEntity;
import org.apache.polaris.core.entity.PolarisEntitySubType;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.persistence.EntityAlreadyExistsException;
import org.apache.polaris.core.persistence.PolarisEntityManager;
import org.apache.polaris.core.persistence.PolarisResolvedPathWrapper;
import org.apache.polaris.core.policy.PolarisPolicyMappingRecord;
import org.apache.polaris.service.catalog.common.CatalogHandler;
import org.apache.polaris.service.types.CreatePolicyRequest;
import org.apache.polaris.service.types.GetApplicablePoliciesResponse;
import org.apache.polaris.service.types.ListPoliciesResponse;
import org.apache.polaris.service.types.LoadPolicyResponse;
import org.apache.polaris.service.types.Policy;
import org.apache.polaris.service.types.PolicyAttachmentTarget;
import org.apache.polaris.service.types.UpdatePolicyRequest;

/**
 * The policies of one caller on one catalog: entities in namespaces whose type, description and
 * content are their properties and whose version is the entity's, attached to the catalog, its
 * namespaces and its tables through the metastore's policy mappings.
 */
public class PolicyCatalogHandler extends CatalogHandler {

    /**
     * Keys under which a policy's fields sit on its entity; policy() reads the same keys back, so
     * changing one would make policies already stored read that field as null.
     */
    static final String TYPE = "type";
    static final String DESCRIPTION = "description";
    static final String CONTENT = "content";

    /**
     * The type code of the policy mappings: policy types are names given by callers, so mappings
     * carry none of their own.
     */
    static final int NO_TYPE_CODE = 0;

    /**
     * Used only to check that content parses as JSON; the parsed tree is thrown away.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    public PolicyCatalogHandler(
            CallContext callContext,
            PolarisEntityManager entityManager,
            AuthenticatedPolarisPrincipal principal,
            String catalogName,
            PolarisAuthorizer authorizer) {
        super(callContext, entityManager, principal, catalogName, authorizer);
    }

    /**
     * Appends the policy name to the namespace levels, so namespace a.b and name p look up [a, b,
     * p] as a policy of any subtype. A null resolution becomes a NotFoundException, which
     * IcebergExceptionMapper answers with 404.
     */
    private PolarisResolvedPathWrapper policyPath(Namespace namespace, String name) {
        List<String> names = new ArrayList<>(List.of(namespace.levels()));
        names.add(name);
        PolarisResolvedPathWrapper path =
                manifest.getResolvedPath(names, PolarisEntityType.POLICY, PolarisEntitySubType.ANY_SUBTYPE);
        if (path == null) {
            throw new NotFoundException("Policy does not exist: %s", TableIdentifier.of(namespace, name));
        }
        return path;
    }

    /**
     * Resolution runs before authorization, so a missing policy yields 404 rather than a
     * permission failure; the returned entity is the leaf of the authorized path, the policy
     * itself.
     */
    private PolarisEntity authorizePolicy(PolarisAuthorizableOperation op, Namespace namespace, String name) {
        PolarisResolvedPathWrapper path = policyPath(namespace, name);
        authorize(op, List.of(path), null);
        return path.getRawLeafEntity();
    }

    /**
     * Null content passes, so create and update may leave content unset. Otherwise it must parse:
     * {"a":1} passes, while {a:1} fails with a 400 carrying Jackson's message without its
     * location.
     */
    private static void validateContent(String content) {
        if (content != null) {
            try {
                MAPPER.readTree(content);
            } catch (JsonProcessingException e) {
                throw new BadRequestException("The content of a policy must be a JSON document: %s", e.getOriginalMessage());
            }
        }
    }

    /**
     * A property missing from the entity becomes a null field; the version is the entity version,
     * the same number updatePolicy compares with the caller's expected version.
     */
    private static Policy policy(List<String> namespace, PolarisBaseEntity entity) {
        Map<String, String> properties = PolarisEntity.of(entity).getPropertiesAsMap();
        return new Policy(
                namespace,
                entity.getName(),
                properties.get(TYPE),
                properties.get(DESCRIPTION),
                properties.get(CONTENT),
                entity.getEntityVersion());
    }

    /**
     * The namespace levels come from the request, whereas getApplicablePolicies rebuilds them from
     * the entity through namespaceOf.
     */
    private static LoadPolicyResponse response(Namespace namespace, PolarisBaseEntity entity) {
        return new LoadPolicyResponse(policy(List.of(namespace.levels()), entity));
    }

    public LoadPolicyResponse createPolicy(Namespace namespace, CreatePolicyRequest request) {
        // Authorization on the parent namespace comes before validation, so a caller without the
        // privilege is refused even when the request is malformed.
        PolarisResolvedPathWrapper parent = namespacePath(namespace);
        authorize(PolarisAuthorizableOperation.CREATE_POLICY, List.of(parent), null);
        // Empty strings are refused like nulls for name and type; description and content are
        // optional.
        if (request.name() == null || request.name().isEmpty() || request.type() == null || request.type().isEmpty()) {
            throw new BadRequestException("A policy needs a name and a type");
        }
        validateContent(request.content());
        // Only the fields given become properties, so an absent description reads back as null.
        Map<String, String> properties = new HashMap<>();
        properties.put(TYPE, request.type());
        if (request.description() != null) {
            properties.put(DESCRIPTION, request.description());
        }
        if (request.content() != null) {
            properties.put(CONTENT, request.content());
        }
        try {
            // The new entity gets a fresh id from the metastore and the namespace entity as
            // parent; the response is built from the entity the metastore returns, so it shows the
            // stored version.
            return response(namespace, metaStoreManager.createEntity(new PolarisEntity.Builder()
                    .setType(PolarisEntityType.POLICY)
                    .setCatalogId(catalogEntity.getId())
                    .setParentId(parent.getRawLeafEntity().getId())
                    .setId(metaStoreManager.generateNewEntityId())
                    .setName(request.name())
                    .setProperties(properties)
                    .build()));
        } catch (EntityAlreadyExistsException e) {
            // A duplicate name reported by the metastore becomes the Iceberg
            // AlreadyExistsException, answered with 409.
            throw new AlreadyExistsException("Policy already exists: %s", TableIdentifier.of(namespace, request.name()));
        }
    }

    public ListPoliciesResponse listPolicies(Namespace namespace) {
        PolarisResolvedPathWrapper parent = namespacePath(namespace);
        authorize(PolarisAuthorizableOperation.LIST_POLICY, List.of(parent), null);
        // Returns only identifiers of the namespace's direct policy children, not their content; a
        // namespace without policies gives an empty list.
        return new ListPoliciesResponse(metaStoreManager
                .listEntities(
                        catalogEntity.getId(),
                        parent.getRawLeafEntity().getId(),
                        PolarisEntityType.POLICY,
                        PolarisEntitySubType.ANY_SUBTYPE)
                .stream()
                .map(policy -> TableIdentifier.of(namespace, policy.getName()))
                .toList());
    }

    public LoadPolicyResponse loadPolicy(Namespace namespace, String name) {
        return response(namespace, authorizePolicy(PolarisAuthorizableOperation.LOAD_POLICY, namespace, name));
    }

    public LoadPolicyResponse updatePolicy(Namespace namespace, String name, UpdatePolicyRequest request) {
        PolarisEntity policy = authorizePolicy(PolarisAuthorizableOperation.UPDATE_POLICY, namespace, name);
        // A supplied expected version must equal the stored one: expected 3 against stored 4
        // throws CommitFailedException (409). Omitting the version skips the check.
        if (request.currentPolicyVersion() != null && request.currentPolicyVersion() != policy.getEntityVersion()) {
            throw new CommitFailedException(
                    "Failed to update policy %s: current version %s, expected %s",
                    name, policy.getEntityVersion(), request.currentPolicyVersion());
        }
        validateContent(request.content());
        // Starts from the stored properties, so the type and any field the request leaves null are
        // kept; a field can be replaced this way but never removed.
        Map<String, String> properties = policy.getPropertiesAsMap();
        if (request.description() != null) {
            properties.put(DESCRIPTION, request.description());
        }
        if (request.content() != null) {
            properties.put(CONTENT, request.content());
        }
        // Built from the loaded entity with only the properties replaced, so id, name, parent and
        // version are those read at the start of the call.
        return response(namespace, metaStoreManager.updateEntityIfNotChanged(
                new PolarisEntity.Builder(policy).setProperties(properties).build()));
    }

    /** Drops the policy; one still attached only when it is to be detached from everything. */
    public void dropPolicy(Namespace namespace, String name, boolean detachAll) {
        PolarisEntity policy = authorizePolicy(PolarisAuthorizableOperation.DROP_POLICY, namespace, name);
        // The targets are counted before anything is dropped. For example, a policy attached to
        // two tables, dropped with detachAll false, is refused with 409 naming 2 entities.
        int attachments = metaStoreManager.loadTargetsOfPolicy(policy).size();
        if (!detachAll && attachments > 0) {
            throw new CommitFailedException(
                    "Policy %s is attached to %d entities: detach it first, or drop it with detachAll", name, attachments);
        }
        metaStoreManager.dropEntity(policy, Map.of(), false);
    }

    /** A policy and the target of its attachment or detachment. */
    private record Attachment(PolarisEntity policy, PolarisResolvedPathWrapper target) {}

    /**
     * Resolves the policy and the target, and authorizes attaching or detaching with the operation
     * that fits the target's type.
     */
    private Attachment authorizeAttachment(Namespace namespace, String name, PolicyAttachmentTarget target, boolean attach) {
        // The policy is resolved before the target is checked, so a missing policy yields 404 even
        // when the target is malformed.
        PolarisResolvedPathWrapper policy = policyPath(namespace, name);
        if (target == null || target.type() == null) {
            throw new BadRequestException("An attachment needs a target");
        }
        // A null path counts as empty; only a catalog target may omit it, and a catalog target's
        // path is ignored.
        List<String> path = target.path() == null ? List.of() : target.path();
        if (target.type() != PolicyAttachmentTarget.Type.CATALOG && path.isEmpty()) {
            throw new BadRequestException("A %s target needs a path", target.type());
        }
        PolarisResolvedPathWrapper resolved;
        PolarisAuthorizableOperation op;
        switch (target.type()) {
            case CATALOG -> {
                // The catalog is resolved as the empty namespace, the same way
                // getApplicablePolicies resolves a catalog target.
                resolved = namespacePath(Namespace.empty());
                op = attach
                        ? PolarisAuthorizableOperation.ATTACH_POLICY_TO_CATALOG
                        : PolarisAuthorizableOperation.DETACH_POLICY_FROM_CATALOG;
            }
            case NAMESPACE -> {
                resolved = namespacePath(Namespace.of(path.toArray(String[]::new)));
                op = attach
                        ? PolarisAuthorizableOperation.ATTACH_POLICY_TO_NAMESPACE
                        : PolarisAuthorizableOperation.DETACH_POLICY_FROM_NAMESPACE;
            }
            // Every other target type is read as a table-like entity of any subtype over the whole
            // path, e.g. [db, t] is t in namespace db.
            default -> {
                resolved = tableLikePath(TableIdentifier.of(path.toArray(String[]::new)), PolarisEntitySubType.ANY_SUBTYPE);
                op = attach
                        ? PolarisAuthorizableOperation.ATTACH_POLICY_TO_TABLE
                        : PolarisAuthorizableOperation.DETACH_POLICY_FROM_TABLE;
            }
        }
        // The policy path goes in as the primary path and the target as the secondary, under an
        // operation chosen by target type and direction.
        authorize(op, List.of(policy), resolved);
        return new Attachment(policy.getRawLeafEntity(), resolved);
    }

    public void attachPolicy(Namespace namespace, String name, PolicyAttachmentTarget target, Map<String, String> parameters) {
        Attachment attachment = authorizeAttachment(namespace, name, target, true);
        metaStoreManager.attachPolicyToEntity(
                attachment.target().getRawLeafEntity(), attachment.policy(), NO_TYPE_CODE, PolarisEntity.toJson(parameters));
    }

    public void detachPolicy(Namespace namespace, String name, PolicyAttachmentTarget target) {
        Attachment attachment = authorizeAttachment(namespace, name, target, false);
        // A false result from the metastore becomes a NotFoundException, answered with 404.
        if (!metaStoreManager.detachPolicyFromEntity(attachment.target().getRawLeafEntity(), attachment.policy())) {
            throw new NotFoundException("Policy %s is not attached to %s", name, attachment.target());
        }
    }

    /**
     * The policies attached to the target or above it: to its catalog, its namespaces and itself.
     * Without a namespace the target is the catalog; with a name it is a table in the namespace.
     */
    public GetApplicablePoliciesResponse getApplicablePolicies(Namespace namespace, String targetName) {
        PolarisResolvedPathWrapper target;
        PolarisAuthorizableOperation op;
        if (targetName != null) {
            // A name with an empty namespace is refused with 400 before anything is resolved.
            if (namespace.isEmpty()) {
                throw new BadRequestException("A target name needs the target's namespace");
            }
            target = tableLikePath(TableIdentifier.of(namespace, targetName), PolarisEntitySubType.ANY_SUBTYPE);
            op = PolarisAuthorizableOperation.GET_APPLICABLE_POLICIES_ON_TABLE;
        } else {
            target = namespacePath(namespace);
            op = namespace.isEmpty()
                    ? PolarisAuthorizableOperation.GET_APPLICABLE_POLICIES_ON_CATALOG
                    : PolarisAuthorizableOperation.GET_APPLICABLE_POLICIES_ON_NAMESPACE;
        }
        authorize(op, List.of(target), null);
        // Keyed by entity id so a policy attached at several levels appears once, where first met.
        // Insertion order follows the walk over the target's full path, then each entity's mapping
        // order.
        Map<Long, Policy> policies = new LinkedHashMap<>();
        for (PolarisEntity entity : target.getRawFullPath()) {
            for (PolarisPolicyMappingRecord mapping : metaStoreManager.loadPoliciesOnEntity(entity)) {
                // Mappings carry only ids, so each policy is loaded; a null load is skipped.
                PolarisBaseEntity policy = metaStoreManager.loadEntity(mapping.policyCatalogId(), mapping.policyId());
                if (policy != null && !policies.containsKey(policy.getId())) {
                    // The namespace is rebuilt from the policy's own parents, since it may differ
                    // from the target's namespace.
                    policies.put(policy.getId(), policy(namespaceOf(policy), policy));
                }
            }
        }
        return new GetApplicablePoliciesResponse(List.copyOf(policies.values()));
    }

    /** The levels of the namespace an entity sits in. */
    private List<String> namespaceOf(PolarisBaseEntity entity) {
        // Walks parent links upward, putting each namespace name in front, and stops at the first
        // parent that is missing or not a namespace. A policy in a.b loads b, then a, and returns
        // [a, b], costing one metastore load per level.
        LinkedList<String> levels = new LinkedList<>();
        PolarisBaseEntity parent = metaStoreManager.loadEntity(entity.getCatalogId(), entity.getParentId());
        while (parent != null && parent.getType() == PolarisEntityType.NAMESPACE) {
            levels.addFirst(parent.getName());
            parent = metaStoreManager.loadEntity(parent.getCatalogId(), parent.getParentId());
        }
        return levels;
    }
}

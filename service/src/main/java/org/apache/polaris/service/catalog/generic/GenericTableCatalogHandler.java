/*
 * Carries out generic table operations for one caller on one catalog. Each operation first
 * resolves the namespace or table path and checks the caller's right to the operation on it
 * through the inherited CatalogHandler helpers. It then reads or writes metastore entities of the
 * TABLE_LIKE type and GENERIC_TABLE sub-type. A created table's format, base location and doc are
 * stored as internal properties next to the user's properties, and response() turns a stored
 * entity back into the API shape by reading the same keys.
 */
package org.apache.polaris.service.catalog.generic;

import java.util.List;
import java.util.Map;
import org.apache.iceberg.catalog.Namespace;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.exceptions.AlreadyExistsException;
import org.apache.iceberg.exceptions.BadRequestException;
import org.apache.iceberg.exceptions.ForbiddenException;
import org.apache.iceberg.rest.responses.ListTablesResponse;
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
import org.apache.polaris.core.storage.PolarisStorageConfigurationInfo;
import org.apache.polaris.service.catalog.common.CatalogHandler;
import org.apache.polaris.service.config.ReservedProperties;
import org.apache.polaris.service.types.CreateGenericTableRequest;
import org.apache.polaris.service.types.GenericTable;
import org.apache.polaris.service.types.LoadGenericTableResponse;

/**
 * The generic tables of one caller on one catalog: table-like entities of their own sub-type whose
 * format, base location and doc are kept as internal properties beside the table's properties.
 */
public class GenericTableCatalogHandler extends CatalogHandler {

    /**
     * Internal property keys written by createGenericTable and read back by response(); both sides
     * use these constants, so renaming one changes what existing entities are read under.
     */
    static final String FORMAT = "format";
    static final String BASE_LOCATION = "base-location";
    static final String DOC = "doc";

    private final ReservedProperties reservedProperties;

    public GenericTableCatalogHandler(
            CallContext callContext,
            PolarisEntityManager entityManager,
            AuthenticatedPolarisPrincipal principal,
            String catalogName,
            PolarisAuthorizer authorizer,
            ReservedProperties reservedProperties) {
        super(callContext, entityManager, principal, catalogName, authorizer);
        this.reservedProperties = reservedProperties;
    }

    /**
     * Resolves the identifier as a generic table and checks the operation against that path. It
     * returns the path so that load and drop use the same leaf entity that was authorized, without
     * a second lookup.
     */
    private PolarisResolvedPathWrapper authorizeTable(PolarisAuthorizableOperation op, TableIdentifier identifier) {
        PolarisResolvedPathWrapper path = tableLikePath(identifier, PolarisEntitySubType.GENERIC_TABLE);
        authorize(op, List.of(path), null);
        return path;
    }

    /**
     * Format, base location and doc come from the internal properties and are null when they were
     * not set at creation; the user properties are returned as the table's properties.
     */
    private static LoadGenericTableResponse response(PolarisBaseEntity entity) {
        PolarisEntity table = PolarisEntity.of(entity);
        Map<String, String> internal = table.getInternalPropertiesAsMap();
        return new LoadGenericTableResponse(new GenericTable(
                table.getName(), internal.get(FORMAT), internal.get(BASE_LOCATION), internal.get(DOC), table.getPropertiesAsMap()));
    }

    public LoadGenericTableResponse createGenericTable(Namespace namespace, CreateGenericTableRequest request) {
        PolarisResolvedPathWrapper parent = namespacePath(namespace);
        // The right to create is checked on the parent namespace before the request is validated,
        // so a caller without it is refused whatever the request holds.
        authorize(PolarisAuthorizableOperation.CREATE_GENERIC_TABLE, List.of(parent), null);
        // Name and format are both required, and null and empty are refused alike; base location
        // and doc are optional.
        if (request.name() == null || request.name().isEmpty() || request.format() == null || request.format().isEmpty()) {
            throw new BadRequestException("A generic table needs a name and a format");
        }
        TableIdentifier identifier = TableIdentifier.of(namespace, request.name());
        // The user properties are vetted by the reserved-properties settings, through
        // checkReserved, before any location check or id allocation.
        checkReserved(() -> reservedProperties.validate(request.properties()));
        PolarisStorageConfigurationInfo storage = catalogEntity.getStorageConfigurationInfo();
        // A base location is only accepted when the catalog has storage settings that allow it;
        // with no base location the check is skipped, even on a catalog without storage settings.
        if (request.baseLocation() != null && (storage == null || !storage.isLocationAllowed(request.baseLocation()))) {
            throw new ForbiddenException(
                    "Invalid location '%s' for identifier '%s': not in the catalog's allowed locations",
                    request.baseLocation(), identifier);
        }
        // The id is drawn from the metastore before the entity exists. The parent is the
        // namespace's resolved leaf entity, which is what listGenericTables lists under.
        PolarisEntity.Builder table = new PolarisEntity.Builder()
                .setType(PolarisEntityType.TABLE_LIKE)
                .setSubType(PolarisEntitySubType.GENERIC_TABLE)
                .setCatalogId(catalogEntity.getId())
                .setParentId(parent.getRawLeafEntity().getId())
                .setId(metaStoreManager.generateNewEntityId())
                .setName(request.name())
                .setProperties(request.properties())
                .addInternalProperty(FORMAT, request.format());
        // Optional values are only stored when given, so response() returns null for them rather
        // than an empty string.
        if (request.baseLocation() != null) {
            table.addInternalProperty(BASE_LOCATION, request.baseLocation());
        }
        if (request.doc() != null) {
            table.addInternalProperty(DOC, request.doc());
        }
        try {
            return response(metaStoreManager.createEntity(table.build()));
        } catch (EntityAlreadyExistsException e) {
            throw new AlreadyExistsException("Table already exists: %s", identifier);
        }
    }

    public ListTablesResponse listGenericTables(Namespace namespace) {
        PolarisResolvedPathWrapper parent = namespacePath(namespace);
        authorize(PolarisAuthorizableOperation.LIST_GENERIC_TABLES, List.of(parent), null);
        ListTablesResponse.Builder response = ListTablesResponse.builder();
        // Only entities of the generic sub-type are listed, so Iceberg tables and views in the
        // same namespace are left out.
        metaStoreManager
                .listEntities(
                        catalogEntity.getId(),
                        parent.getRawLeafEntity().getId(),
                        PolarisEntityType.TABLE_LIKE,
                        PolarisEntitySubType.GENERIC_TABLE)
                .forEach(table -> response.add(TableIdentifier.of(namespace, table.getName())));
        return response.build();
    }

    public LoadGenericTableResponse loadGenericTable(TableIdentifier identifier) {
        return response(authorizeTable(PolarisAuthorizableOperation.LOAD_GENERIC_TABLE, identifier).getRawLeafEntity());
    }

    public void dropGenericTable(TableIdentifier identifier) {
        PolarisResolvedPathWrapper table = authorizeTable(PolarisAuthorizableOperation.DROP_GENERIC_TABLE, identifier);
        // Drops the entity resolved during authorization, with an empty property map and false as
        // the last argument.
        metaStoreManager.dropEntity(table.getRawLeafEntity(), Map.of(), false);
    }
}

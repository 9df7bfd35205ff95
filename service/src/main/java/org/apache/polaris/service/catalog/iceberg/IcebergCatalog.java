/*
 * Keeps an Iceberg catalog's namespaces, tables and views as metastore entities under one catalog
 * entity. Namespaces form a chain of parents starting at the catalog, and each table or view
 * entity holds the location of its current metadata file. Lookups walk the namespace levels by
 * name from the catalog's id. Commits go through PolarisTableOperations and PolarisViewOperations,
 * which write the new metadata file through a FileIO built with credentials for the object's
 * location and then create or conditionally update its entity, so a concurrent change fails the
 * commit. commitTransaction stages several tables the same way and updates their entities in one
 * call.
 */
package org.apache.polaris.service.catalog.iceberg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import org.apache.iceberg.BaseMetastoreTableOperations;
import org.apache.iceberg.BaseTable;
import org.apache.iceberg.Table;
import org.apache.iceberg.TableMetadata;
import org.apache.iceberg.TableMetadataParser;
import org.apache.iceberg.TableOperations;
import org.apache.iceberg.TableProperties;
import org.apache.iceberg.catalog.Namespace;
import org.apache.iceberg.catalog.SupportsNamespaces;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.exceptions.AlreadyExistsException;
import org.apache.iceberg.exceptions.BadRequestException;
import org.apache.iceberg.exceptions.CommitFailedException;
import org.apache.iceberg.exceptions.ForbiddenException;
import org.apache.iceberg.exceptions.NamespaceNotEmptyException;
import org.apache.iceberg.exceptions.NoSuchNamespaceException;
import org.apache.iceberg.exceptions.NoSuchTableException;
import org.apache.iceberg.exceptions.NoSuchViewException;
import org.apache.iceberg.io.FileIO;
import org.apache.iceberg.view.BaseMetastoreViewCatalog;
import org.apache.iceberg.view.BaseViewOperations;
import org.apache.iceberg.view.ViewMetadata;
import org.apache.iceberg.view.ViewOperations;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.entity.CatalogEntity;
import org.apache.polaris.core.entity.IcebergTableLikeEntity;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisEntity;
import org.apache.polaris.core.entity.PolarisEntitySubType;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.persistence.ConcurrentEntityUpdateException;
import org.apache.polaris.core.persistence.EntityAlreadyExistsException;
import org.apache.polaris.core.persistence.EntityNotEmptyException;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.storage.PolarisStorageConfigurationInfo;
import org.apache.polaris.service.catalog.io.FileIOFactory;
import org.apache.polaris.service.catalog.io.StorageFileIO;
import org.apache.polaris.service.task.TableCleanupTaskHandler;
import org.apache.polaris.service.task.TaskExecutor;
import org.apache.polaris.service.task.TaskFileIOSupplier;

/**
 * An Iceberg catalog over the entities of one catalog of the metastore: namespaces, and tables and
 * views whose metadata files it writes through the FileIO of the catalog's storage. Every location
 * a table, view or namespace uses must lie in the catalog's allowed locations.
 */
public class IcebergCatalog extends BaseMetastoreViewCatalog implements SupportsNamespaces {

    /** The namespace property that sets the base location of the namespace's tables. */
    public static final String LOCATION_PROPERTY = "location";

    private final CallContext callContext;
    private final PolarisMetaStoreManager metaStoreManager;
    private final CatalogEntity catalogEntity;
    private final FileIOFactory fileIOFactory;
    private final TaskExecutor taskExecutor;
    /**
     * Taken from the entity once; every lookup, listing and created entity is scoped to this id.
     */
    private final long catalogId;
    /**
     * Not final: initialize may replace the entity's name, and table and view names use whichever
     * is current.
     */
    private String catalogName;
    /**
     * Empty until initialize; every FileIO starts from a copy of these, with the location's
     * credentials laid on top.
     */
    private Map<String, String> catalogProperties = Map.of();

    public IcebergCatalog(
            CallContext callContext,
            PolarisMetaStoreManager metaStoreManager,
            CatalogEntity catalogEntity,
            FileIOFactory fileIOFactory,
            TaskExecutor taskExecutor) {
        this.callContext = callContext;
        this.metaStoreManager = metaStoreManager;
        this.catalogEntity = catalogEntity;
        this.fileIOFactory = fileIOFactory;
        this.taskExecutor = taskExecutor;
        this.catalogId = catalogEntity.getId();
        this.catalogName = catalogEntity.getName();
    }

    @Override
    public void initialize(String name, Map<String, String> properties) {
        this.catalogName = name;
        // Copied, so later changes to the caller's map do not reach new FileIOs; Map.copyOf
        // refuses null keys or values.
        this.catalogProperties = Map.copyOf(properties);
    }

    @Override
    public String name() {
        return catalogName;
    }

    public CatalogEntity getCatalogEntity() {
        return catalogEntity;
    }

    // ---- entities

    /** The namespace's entity, or null; the empty namespace is the catalog itself. */
    PolarisBaseEntity lookupNamespace(Namespace namespace) {
        // Starting at the catalog makes the empty namespace return the catalog entity itself.
        PolarisBaseEntity current = catalogEntity;
        long parentId = catalogId;
        for (String level : namespace.levels()) {
            // Each level is looked up under the previous level's id: for a.b, "a" is looked up
            // under the catalog's id and then "b" under a's id.
            current = metaStoreManager.lookupEntityByName(catalogId, parentId, PolarisEntityType.NAMESPACE, level);
            if (current == null) {
                // A missing level anywhere ends the walk, so a.b is missing when a is.
                return null;
            }
            parentId = current.getId();
        }
        return current;
    }

    private PolarisBaseEntity namespaceOrThrow(Namespace namespace) {
        PolarisBaseEntity entity = lookupNamespace(namespace);
        if (entity == null) {
            throw new NoSuchNamespaceException("Namespace does not exist: %s", namespace);
        }
        return entity;
    }

    /** The table or view entity of the identifier, or null. */
    IcebergTableLikeEntity lookupTableLike(TableIdentifier identifier, PolarisEntitySubType subType) {
        PolarisBaseEntity namespace = lookupNamespace(identifier.namespace());
        if (namespace == null) {
            return null;
        }
        // Looked up by the TABLE_LIKE type only and the sub-type checked afterwards, so a view of
        // that name makes a table lookup return null rather than the view.
        PolarisBaseEntity entity = metaStoreManager.lookupEntityByName(
                catalogId, namespace.getId(), PolarisEntityType.TABLE_LIKE, identifier.name());
        return entity == null || entity.getSubType() != subType ? null : IcebergTableLikeEntity.of(entity);
    }

    private List<TableIdentifier> listTableLike(Namespace namespace, PolarisEntitySubType subType) {
        // Unlike the lookups, which return null, listing a missing namespace throws.
        PolarisBaseEntity parent = namespaceOrThrow(namespace);
        return metaStoreManager.listEntities(catalogId, parent.getId(), PolarisEntityType.TABLE_LIKE, subType).stream()
                .map(entity -> TableIdentifier.of(namespace, entity.getName()))
                .toList();
    }

    // ---- locations and storage

    private PolarisStorageConfigurationInfo storageConfiguration() {
        PolarisStorageConfigurationInfo storage = catalogEntity.getStorageConfigurationInfo();
        // A catalog without storage settings is refused every location check and every FileIO.
        if (storage == null) {
            throw new ForbiddenException("Catalog %s has no storage settings", catalogName);
        }
        return storage;
    }

    /** Refuses a location outside the catalog's allowed locations. */
    void validateLocation(Object identifier, String location) {
        // Storage settings are required first, so even a null location fails on a catalog without
        // them; on a catalog with them a null location passes.
        PolarisStorageConfigurationInfo storage = storageConfiguration();
        if (location != null && !storage.isLocationAllowed(location)) {
            throw new ForbiddenException(
                    "Invalid location '%s' for identifier '%s': not in allowed locations %s",
                    location, identifier, storage.getAllowedLocations());
        }
    }

    private void validateTableLocations(TableIdentifier identifier, Map<String, String> properties, String location) {
        // The table location and the three write-location properties are all checked; a property
        // that is not set is null and passes.
        validateLocation(identifier, location);
        validateLocation(identifier, properties.get(TableProperties.WRITE_DATA_LOCATION));
        validateLocation(identifier, properties.get(TableProperties.WRITE_METADATA_LOCATION));
        validateLocation(identifier, properties.get(TableProperties.OBJECT_STORE_PATH));
    }

    /** A FileIO for the storage of the catalog, with credentials for the location. */
    FileIO newFileIO(String location) {
        PolarisStorageConfigurationInfo storage = storageConfiguration();
        // A copy, so the credentials added for this location never reach the shared catalog
        // properties.
        Map<String, String> properties = new HashMap<>(catalogProperties);
        if (location != null) {
            // Credentials are scoped to this one location, which is passed in both location sets;
            // with a null location the FileIO gets the catalog properties only.
            properties.putAll(metaStoreManager.getSubscopedCredsForEntity(
                    catalogEntity, true, Set.of(location), Set.of(location)));
        }
        // The FileIO implementation is chosen by the catalog's storage type.
        return fileIOFactory.loadFileIO(callContext, StorageFileIO.ioImplFor(storage.getStorageType()), properties);
    }

    /**
     * Where a table or view keeps its files: where its metadata file lies (the folder above the
     * metadata folder), which a rename leaves as it is; for one not stored yet, the identifier's
     * default location.
     */
    private String storedLocation(TableIdentifier identifier, PolarisEntitySubType subType) {
        IcebergTableLikeEntity entity = lookupTableLike(identifier, subType);
        // A table or view not stored yet gets the default location its identifier would have, so
        // its FileIO covers where a new table or view is placed.
        return entity == null ? defaultWarehouseLocation(identifier) : locationOf(entity.getMetadataLocation());
    }

    /** The location of the table or view whose metadata file lies at the given location. */
    private static String locationOf(String metadataFileLocation) {
        String folder = metadataFileLocation.substring(0, metadataFileLocation.lastIndexOf('/'));
        return folder.endsWith("/metadata") ? folder.substring(0, folder.length() - "/metadata".length()) : folder;
    }

    /** Registers the metadata file, read with credentials for the location it lies in. */
    @Override
    public Table registerTable(TableIdentifier identifier, String metadataFileLocation) {
        // Checked before the metadata file is read, so registering over an existing table fails
        // without touching storage.
        if (tableExists(identifier)) {
            throw new AlreadyExistsException("Table already exists: %s", identifier);
        }
        PolarisTableOperations ops = new PolarisTableOperations(identifier);
        // Set before io() is first called, so the FileIO's credentials cover the folder of the
        // given file, for which no entity exists yet.
        ops.location = locationOf(metadataFileLocation);
        // A null base creates the table, and because the parsed metadata already has a file
        // location, that file is kept as the table's metadata location rather than a copy being
        // written.
        ops.commit(null, TableMetadataParser.read(ops.io(), metadataFileLocation));
        return new BaseTable(ops, fullTableName(name(), identifier), metricsReporter());
    }

    @Override
    protected String defaultWarehouseLocation(TableIdentifier identifier) {
        // the innermost namespace with a location of its own sets the base; one walk down the path
        String base = catalogEntity.getDefaultBaseLocation();
        List<String> levels = new ArrayList<>();
        PolarisBaseEntity parent = catalogEntity;
        for (String level : identifier.namespace().levels()) {
            // Once a level is missing, parent is null and every deeper level is added by name, so
            // a location is still produced for namespaces that do not exist yet.
            PolarisBaseEntity namespace = parent == null
                    ? null
                    : metaStoreManager.lookupEntityByName(catalogId, parent.getId(), PolarisEntityType.NAMESPACE, level);
            String location = namespace == null ? null : PolarisEntity.of(namespace).getPropertiesAsMap().get(LOCATION_PROPERTY);
            if (location != null) {
                base = location;
                levels.clear();
            } else {
                levels.add(level);
            }
            parent = namespace;
        }
        // A trailing '/' on the base is dropped so that joining levels never gives "//".
        StringBuilder path = new StringBuilder(base.endsWith("/") ? base.substring(0, base.length() - 1) : base);
        levels.forEach(level -> path.append('/').append(level));
        return path.append('/').append(identifier.name()).toString();
    }

    // ---- namespaces

    @Override
    public void createNamespace(Namespace namespace, Map<String, String> metadata) {
        if (namespace.isEmpty()) {
            throw new AlreadyExistsException("The catalog itself is the empty namespace");
        }
        String[] levels = namespace.levels();
        // The parent must exist: creating a.b.c needs a.b, and no missing level is created on the
        // way.
        PolarisBaseEntity parent = namespaceOrThrow(Namespace.of(Arrays.copyOf(levels, levels.length - 1)));
        // Checked before the entity is built, so a namespace with a location the storage settings
        // do not allow is never stored.
        validateLocation(namespace, metadata.get(LOCATION_PROPERTY));
        try {
            metaStoreManager.createEntity(new PolarisEntity.Builder()
                    .setType(PolarisEntityType.NAMESPACE)
                    .setCatalogId(catalogId)
                    .setParentId(parent.getId())
                    .setId(metaStoreManager.generateNewEntityId())
                    .setName(levels[levels.length - 1])
                    .setProperties(metadata)
                    .build());
        } catch (EntityAlreadyExistsException e) {
            throw new AlreadyExistsException("Namespace already exists: %s", namespace);
        }
    }

    @Override
    public List<Namespace> listNamespaces(Namespace namespace) {
        // Only direct children are listed, each as the parent's levels plus its own name: under a,
        // a child b is listed as a.b.
        PolarisBaseEntity parent = namespaceOrThrow(namespace);
        return metaStoreManager
                .listEntities(catalogId, parent.getId(), PolarisEntityType.NAMESPACE, PolarisEntitySubType.ANY_SUBTYPE)
                .stream()
                .map(entity -> {
                    String[] levels = Arrays.copyOf(namespace.levels(), namespace.length() + 1);
                    levels[namespace.length()] = entity.getName();
                    return Namespace.of(levels);
                })
                .toList();
    }

    @Override
    public Map<String, String> loadNamespaceMetadata(Namespace namespace) {
        // lookupNamespace returns the catalog entity for the empty namespace, so without this
        // check the catalog's properties would be returned as a namespace's.
        if (namespace.isEmpty()) {
            throw new NoSuchNamespaceException("Namespace does not exist: %s", namespace);
        }
        return PolarisEntity.of(namespaceOrThrow(namespace)).getPropertiesAsMap();
    }

    @Override
    public boolean dropNamespace(Namespace namespace) {
        // The empty namespace and a missing one both give false rather than an exception.
        PolarisBaseEntity entity = namespace.isEmpty() ? null : lookupNamespace(namespace);
        if (entity == null) {
            return false;
        }
        try {
            metaStoreManager.dropEntity(entity, Map.of(), false);
        } catch (EntityNotEmptyException e) {
            throw new NamespaceNotEmptyException("Namespace %s is not empty", namespace);
        }
        return true;
    }

    @Override
    public boolean setProperties(Namespace namespace, Map<String, String> properties) {
        // The new location is checked before any change is made; putAll then overwrites keys
        // already set.
        validateLocation(namespace, properties.get(LOCATION_PROPERTY));
        return updateNamespaceProperties(namespace, current -> current.putAll(properties));
    }

    @Override
    public boolean removeProperties(Namespace namespace, Set<String> properties) {
        return updateNamespaceProperties(namespace, current -> current.keySet().removeAll(properties));
    }

    private boolean updateNamespaceProperties(Namespace namespace, Consumer<Map<String, String>> change) {
        // The empty namespace is treated as missing, so the catalog's own properties cannot be
        // changed here.
        PolarisEntity entity = PolarisEntity.of(namespace.isEmpty() ? null : lookupNamespace(namespace));
        if (entity == null) {
            throw new NoSuchNamespaceException("Namespace does not exist: %s", namespace);
        }
        Map<String, String> properties = entity.getPropertiesAsMap();
        change.accept(properties);
        try {
            // Read, changed and written back only if the entity has not changed since it was read;
            // a concurrent change fails the call rather than overwriting it. The result is true
            // even when nothing changed.
            metaStoreManager.updateEntityIfNotChanged(new PolarisEntity.Builder(entity).setProperties(properties).build());
        } catch (ConcurrentEntityUpdateException e) {
            throw new CommitFailedException("Namespace %s changed concurrently", namespace);
        }
        return true;
    }

    // ---- tables

    @Override
    protected TableOperations newTableOps(TableIdentifier tableIdentifier) {
        return new PolarisTableOperations(tableIdentifier);
    }

    @Override
    public List<TableIdentifier> listTables(Namespace namespace) {
        return listTableLike(namespace, PolarisEntitySubType.ICEBERG_TABLE);
    }

    @Override
    public boolean dropTable(TableIdentifier identifier, boolean purge) {
        // Only Iceberg tables are dropped: a view of that name gives false.
        IcebergTableLikeEntity table = lookupTableLike(identifier, PolarisEntitySubType.ICEBERG_TABLE);
        if (table == null) {
            return false;
        }
        Map<String, String> cleanup = new HashMap<>();
        if (purge) {
            // A fresh operations object reads the table's current metadata, whose location goes to
            // the cleanup task along with the metadata file and the FileIO implementation to use.
            TableMetadata metadata = newTableOps(identifier).current();
            cleanup.put(TableCleanupTaskHandler.METADATA_LOCATION, table.getMetadataLocation());
            cleanup.put(TaskFileIOSupplier.IO_IMPL, StorageFileIO.ioImplFor(storageConfiguration().getStorageType()));
            cleanup.put(TaskFileIOSupplier.LOCATION, metadata.location());
        }
        // Without purge the cleanup map is empty. When the store returns a task entity, its id is
        // registered with the executor together with this call's context.
        PolarisBaseEntity task = metaStoreManager.dropEntity(table, cleanup, purge);
        if (task != null) {
            taskExecutor.addTaskHandlerContext(task.getId(), callContext);
        }
        return true;
    }

    @Override
    public void renameTable(TableIdentifier from, TableIdentifier to) {
        renameTableLike(from, to, PolarisEntitySubType.ICEBERG_TABLE);
    }

    private void renameTableLike(TableIdentifier from, TableIdentifier to, PolarisEntitySubType subType) {
        IcebergTableLikeEntity entity = lookupTableLike(from, subType);
        if (entity == null) {
            // The sub-type decides whether a missing source is reported as a view or as a table.
            throw subType == PolarisEntitySubType.ICEBERG_VIEW
                    ? new NoSuchViewException("View does not exist: %s", from)
                    : new NoSuchTableException("Table does not exist: %s", from);
        }
        // The target namespace must exist; the entity keeps its id and only its parent and name
        // change.
        PolarisBaseEntity newParent = namespaceOrThrow(to.namespace());
        try {
            metaStoreManager.renameEntity(entity, newParent.getId(), to.name());
        } catch (EntityAlreadyExistsException e) {
            throw new AlreadyExistsException("Cannot rename %s to %s: %s already exists", from, to, to);
        } catch (ConcurrentEntityUpdateException e) {
            throw new CommitFailedException("%s changed concurrently", from);
        }
    }

    /** Points an existing table at a metadata file written elsewhere. */
    public void updateMetadataLocation(IcebergTableLikeEntity table, String metadataLocation) {
        try {
            // No metadata file is written here: the given entity is only updated if it is still
            // unchanged in the store, so a table read before a concurrent commit fails.
            metaStoreManager.updateEntityIfNotChanged(
                    new IcebergTableLikeEntity.Builder(table).setMetadataLocation(metadataLocation).build());
        } catch (ConcurrentEntityUpdateException e) {
            throw new CommitFailedException("Table %s changed concurrently", table.getName());
        }
    }

    /**
     * Commits the new metadata of several tables at once: each table's current metadata must still
     * be the one its new metadata builds on.
     */
    public void commitTransaction(List<TableMetadataCommit> commits) {
        List<PolarisBaseEntity> updates = new ArrayList<>();
        for (TableMetadataCommit commit : commits) {
            // Creating a table needs a create step outside the transaction, so a null base refuses
            // the whole transaction before any entity is updated.
            if (commit.base() == null) {
                throw new BadRequestException("Table %s cannot be created in a transaction", commit.identifier());
            }
            PolarisTableOperations ops = (PolarisTableOperations) newTableOps(commit.identifier());
            // read the current metadata, so that the new file is numbered after it
            ops.refresh();
            // Each table's locations and base are checked and its new metadata file written here,
            // while the entities are only changed together below.
            updates.add(ops.stageCommit(commit.base(), commit.metadata()));
        }
        try {
            // Every entity is updated in one conditional call, and a change to any of them since
            // it was read fails the whole call.
            metaStoreManager.updateEntitiesIfNotChanged(updates);
        } catch (ConcurrentEntityUpdateException e) {
            throw new CommitFailedException("A table of the transaction changed concurrently: %s", e.getMessage());
        }
    }

    /** A table's new metadata, and the metadata it builds on. */
    public record TableMetadataCommit(TableIdentifier identifier, TableMetadata base, TableMetadata metadata) {}

    /** The operations of one table, keeping the location of its metadata file in its entity. */
    class PolarisTableOperations extends BaseMetastoreTableOperations {
        /**
         * Fixed for the life of these operations; tableName, io and the entity lookups all use it.
         */
        private final TableIdentifier identifier;
        /** The location the FileIO is for, when not the stored one. */
        private String location;
        /**
         * Built once on first use, so the location known at that moment decides which credentials
         * it carries.
         */
        private FileIO fileIO;

        PolarisTableOperations(TableIdentifier identifier) {
            this.identifier = identifier;
        }

        @Override
        protected String tableName() {
            // The catalog name and the identifier, for example "prod.db.t" for table t in
            // namespace db of catalog prod.
            return catalogName + "." + identifier;
        }

        @Override
        public FileIO io() {
            if (fileIO == null) {
                // location when registerTable or stageCommit set it, otherwise the location
                // derived from the stored metadata file, or the default location when nothing is
                // stored.
                fileIO = newFileIO(location != null ? location : storedLocation(identifier, PolarisEntitySubType.ICEBERG_TABLE));
            }
            return fileIO;
        }

        @Override
        protected void doRefresh() {
            IcebergTableLikeEntity entity = lookupTableLike(identifier, PolarisEntitySubType.ICEBERG_TABLE);
            if (entity != null) {
                // its credentials first: a refusal is final, while reading the metadata is retried
                io();
                refreshFromMetadataLocation(entity.getMetadataLocation());
            } else if (currentMetadataLocation() != null) {
                throw new NoSuchTableException("Table does not exist: %s", identifier);
            } else {
                disableRefresh();
            }
        }

        @Override
        protected void doCommit(TableMetadata base, TableMetadata metadata) {
            // stageCommit has already written the metadata file and checked the base against the
            // stored entity.
            PolarisBaseEntity update = stageCommit(base, metadata);
            try {
                // Only an entity newly built by stageCommit, which has version 0, is created;
                // every other commit is a conditional update of the stored entity.
                if (base == null && update.getEntityVersion() == 0) {
                    metaStoreManager.createEntity(update);
                } else {
                    metaStoreManager.updateEntityIfNotChanged(update);
                }
            } catch (EntityAlreadyExistsException e) {
                throw new AlreadyExistsException("Table already exists: %s", identifier);
            } catch (ConcurrentEntityUpdateException e) {
                throw new CommitFailedException("Table %s changed concurrently", identifier);
            }
        }

        /**
         * Writes the new metadata file and returns the table's entity changed to point at it, or a
         * new entity (version 0) for a table being created.
         */
        PolarisBaseEntity stageCommit(TableMetadata base, TableMetadata metadata) {
            // Locations are checked before anything is written, so a forbidden location leaves no
            // metadata file behind.
            validateTableLocations(identifier, metadata.properties(), metadata.location());
            PolarisBaseEntity namespace = namespaceOrThrow(identifier.namespace());
            IcebergTableLikeEntity existing = lookupTableLike(identifier, PolarisEntitySubType.ICEBERG_TABLE);
            if (base == null && existing != null) {
                throw new AlreadyExistsException("Table already exists: %s", identifier);
            }
            // The base must be the very metadata file that is stored: a commit built on file 3
            // while file 4 is stored fails without writing anything.
            if (base != null && (existing == null || !base.metadataFileLocation().equals(existing.getMetadataLocation()))) {
                throw new CommitFailedException("Cannot commit to %s: its metadata changed concurrently", identifier);
            }
            if (fileIO == null) {
                // With no FileIO yet, its credentials are taken for the new metadata's location,
                // where the file is about to be written.
                location = metadata.location();
            }
            // For a new table whose metadata already has a file, as in registerTable, that file is
            // used; otherwise a new file is written, numbered one past the current version.
            String newLocation = writeNewMetadataIfRequired(base == null, metadata);
            if (existing == null) {
                // Version 0 marks the entity as new, which is how doCommit tells that it must be
                // created rather than updated.
                return new IcebergTableLikeEntity.Builder(PolarisEntitySubType.ICEBERG_TABLE)
                        .setCatalogId(catalogId)
                        .setParentId(namespace.getId())
                        .setId(metaStoreManager.generateNewEntityId())
                        .setName(identifier.name())
                        .setEntityVersion(0)
                        .setMetadataLocation(newLocation)
                        .build();
            }
            // The existing entity keeps its id and version, so the conditional update can tell
            // whether the entity changed in between.
            return new IcebergTableLikeEntity.Builder(existing).setMetadataLocation(newLocation).build();
        }
    }

    // ---- views

    @Override
    protected ViewOperations newViewOps(TableIdentifier identifier) {
        return new PolarisViewOperations(identifier);
    }

    @Override
    public List<TableIdentifier> listViews(Namespace namespace) {
        return listTableLike(namespace, PolarisEntitySubType.ICEBERG_VIEW);
    }

    @Override
    public boolean dropView(TableIdentifier identifier) {
        // Only Iceberg views are dropped: a table of that name gives false.
        IcebergTableLikeEntity view = lookupTableLike(identifier, PolarisEntitySubType.ICEBERG_VIEW);
        if (view == null) {
            return false;
        }
        // Views are dropped with no cleanup properties and no task.
        metaStoreManager.dropEntity(view, Map.of(), false);
        return true;
    }

    @Override
    public void renameView(TableIdentifier from, TableIdentifier to) {
        renameTableLike(from, to, PolarisEntitySubType.ICEBERG_VIEW);
    }

    /** The operations of one view, keeping the location of its metadata file in its entity. */
    class PolarisViewOperations extends BaseViewOperations {
        private final TableIdentifier identifier;
        /** The location the FileIO is for, when not the stored one. */
        private String location;
        private FileIO fileIO;

        PolarisViewOperations(TableIdentifier identifier) {
            this.identifier = identifier;
        }

        @Override
        protected String viewName() {
            return catalogName + "." + identifier;
        }

        @Override
        protected FileIO io() {
            if (fileIO == null) {
                // location when doCommit set it, otherwise the location derived from the stored
                // metadata file, or the default location when nothing is stored.
                fileIO = newFileIO(location != null ? location : storedLocation(identifier, PolarisEntitySubType.ICEBERG_VIEW));
            }
            return fileIO;
        }

        @Override
        protected void doRefresh() {
            IcebergTableLikeEntity entity = lookupTableLike(identifier, PolarisEntitySubType.ICEBERG_VIEW);
            if (entity != null) {
                // its credentials first: a refusal is final, while reading the metadata is retried
                io();
                refreshFromMetadataLocation(entity.getMetadataLocation());
            } else if (currentMetadataLocation() != null) {
                throw new NoSuchViewException("View does not exist: %s", identifier);
            } else {
                disableRefresh();
            }
        }

        @Override
        protected void doCommit(ViewMetadata base, ViewMetadata metadata) {
            // Only the view's location is checked; unlike tables, no write-location properties are
            // read.
            validateLocation(identifier, metadata.location());
            PolarisBaseEntity namespace = namespaceOrThrow(identifier.namespace());
            IcebergTableLikeEntity existing = lookupTableLike(identifier, PolarisEntitySubType.ICEBERG_VIEW);
            if (base == null && existing != null) {
                throw new AlreadyExistsException("View already exists: %s", identifier);
            }
            // The base must be the metadata file that is stored, as for tables, or the commit
            // fails before anything is written.
            if (base != null && (existing == null || !base.metadataFileLocation().equals(existing.getMetadataLocation()))) {
                throw new CommitFailedException("Cannot commit to view %s: it changed concurrently", identifier);
            }
            if (fileIO == null) {
                // With no FileIO yet, its credentials are taken for the location the new metadata
                // file is written under.
                location = metadata.location();
            }
            String newLocation = writeNewMetadataIfRequired(metadata);
            try {
                // Unlike the table path, create or update is chosen from the entity found above,
                // not from its version.
                if (existing == null) {
                    metaStoreManager.createEntity(new IcebergTableLikeEntity.Builder(PolarisEntitySubType.ICEBERG_VIEW)
                            .setCatalogId(catalogId)
                            .setParentId(namespace.getId())
                            .setId(metaStoreManager.generateNewEntityId())
                            .setName(identifier.name())
                            .setMetadataLocation(newLocation)
                            .build());
                } else {
                    metaStoreManager.updateEntityIfNotChanged(
                            new IcebergTableLikeEntity.Builder(existing).setMetadataLocation(newLocation).build());
                }
            } catch (EntityAlreadyExistsException e) {
                // A view or table created under the same name since the check is reported as
                // already existing.
                throw new AlreadyExistsException("Table or view already exists: %s", identifier);
            } catch (ConcurrentEntityUpdateException e) {
                throw new CommitFailedException("View %s changed concurrently", identifier);
            }
        }
    }
}

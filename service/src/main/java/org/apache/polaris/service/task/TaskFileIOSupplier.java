/*
 * Builds the FileIO a task works with. It loads the catalog entity named in the task data, asks
 * the metastore for credentials that allow listing, reading and writing under the task's single
 * location, and passes them to the FileIO factory with the FileIO class named in the data. If the
 * catalog is gone, the FileIO gets no credential properties.
 */
package org.apache.polaris.service.task;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import org.apache.iceberg.io.FileIO;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.TaskEntity;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.TransactionalMetaStoreManager;
import org.apache.polaris.service.catalog.io.FileIOFactory;

/**
 * The FileIO a task works with: of the FileIO class its data names, with credentials for the
 * location it names in the storage of its catalog.
 */
@ApplicationScoped
public class TaskFileIOSupplier implements BiFunction<TaskEntity, CallContext, FileIO> {

    public static final String IO_IMPL = "ioImpl";
    public static final String LOCATION = "location";
    public static final String CATALOG_ID = "catalogId";

    private final FileIOFactory fileIOFactory;

    @Inject
    public TaskFileIOSupplier(FileIOFactory fileIOFactory) {
        this.fileIOFactory = fileIOFactory;
    }

    @Override
    public FileIO apply(TaskEntity taskEntity, CallContext callContext) {
        Map<String, String> data = taskEntity.getData();
        PolarisMetaStoreManager metaStoreManager = callContext.getMetaStoreManager();
        // catalogId must be a decimal long; a missing or malformed value throws
        // NumberFormatException, which the task executor counts as a failed attempt.
        PolarisBaseEntity catalog = metaStoreManager.loadEntity(
                TransactionalMetaStoreManager.ROOT_ENTITY_ID, Long.parseLong(data.get(CATALOG_ID)));
        Map<String, String> properties = catalog == null
                ? Map.of()
                : metaStoreManager.getSubscopedCredsForEntity(
                        catalog, true, Set.of(data.get(LOCATION)), Set.of(data.get(LOCATION)));
        return fileIOFactory.loadFileIO(callContext, data.get(IO_IMPL), properties);
    }
}

/*
 * Handles TABLE_CLEANUP tasks. It reads the metadata file named in the task data through a FileIO
 * scoped to the task's location, then has Iceberg delete every file that metadata reaches.
 * Returning true lets the executor drop the task; an exception from reading or deleting reaches
 * the executor, which retries the task.
 */
package org.apache.polaris.service.task;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import org.apache.iceberg.CatalogUtil;
import org.apache.iceberg.TableMetadata;
import org.apache.iceberg.TableMetadataParser;
import org.apache.iceberg.exceptions.NotFoundException;
import org.apache.iceberg.io.FileIO;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.entity.TaskEntity;
import org.jboss.logging.Logger;

/**
 * Deletes the files of a purged table: its data and delete files, manifests, manifest lists,
 * statistics and every metadata file it had.
 */
@ApplicationScoped
public class TableCleanupTaskHandler implements TaskHandler {

    /**
     * The task data key holding the metadata file to read; whoever creates the task must set it.
     */
    public static final String METADATA_LOCATION = "metadataLocation";

    private static final Logger LOGGER = Logger.getLogger(TableCleanupTaskHandler.class);

    private final TaskFileIOSupplier fileIOSupplier;

    @Inject
    public TableCleanupTaskHandler(TaskFileIOSupplier fileIOSupplier) {
        this.fileIOSupplier = fileIOSupplier;
    }

    @Override
    public boolean canHandleTask(TaskEntity task) {
        return task.getTaskType() == TaskEntity.TaskType.TABLE_CLEANUP;
    }

    @Override
    public boolean handleTask(TaskEntity task, CallContext callContext) {
        String metadataLocation = task.getData().get(METADATA_LOCATION);
        // The FileIO is closed when the cleanup ends, whether it returns or throws.
        try (FileIO fileIO = fileIOSupplier.apply(task, callContext)) {
            TableMetadata metadata;
            try {
                metadata = TableMetadataParser.read(fileIO, metadataLocation);
            } catch (NotFoundException e) {
                LOGGER.warnf("The metadata file %s of a purged table is gone; nothing to clean up", metadataLocation);
                return true;
            }
            CatalogUtil.dropTableData(fileIO, metadata);
            LOGGER.infof("Deleted the files of purged table %s", task.getData().get("entityName"));
            return true;
        }
    }
}

/*
 * Builds a new IcebergCatalog on every call. Each one shares the injected file IO factory and task
 * executor and is bound to the call's metastore manager.
 */
package org.apache.polaris.service.context.catalog;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import java.util.HashMap;
import java.util.Map;
import org.apache.iceberg.CatalogProperties;
import org.apache.iceberg.catalog.Catalog;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.entity.CatalogEntity;
import org.apache.polaris.service.catalog.io.FileIOFactory;
import org.apache.polaris.service.catalog.iceberg.IcebergCatalog;
import org.apache.polaris.service.task.TaskExecutor;

/**
 * Makes an {@link IcebergCatalog} over the catalog entity, initialized with the catalog's
 * properties and its default base location as warehouse.
 */
@ApplicationScoped
public class PolarisCallContextCatalogFactory implements CallContextCatalogFactory {

    private final FileIOFactory fileIOFactory;
    private final TaskExecutor taskExecutor;

    @Inject
    public PolarisCallContextCatalogFactory(FileIOFactory fileIOFactory, TaskExecutor taskExecutor) {
        this.fileIOFactory = fileIOFactory;
        this.taskExecutor = taskExecutor;
    }

    @Override
    public Catalog createCallContextCatalog(CallContext callContext, CatalogEntity catalogEntity) {
        IcebergCatalog catalog = new IcebergCatalog(
                callContext, callContext.getMetaStoreManager(), catalogEntity, fileIOFactory, taskExecutor);
        // Copies the entity's properties into a new map before adding the warehouse, so the map
        // read from the entity is left untouched. A default base location replaces any warehouse
        // property the catalog sets; without one, that property stays.
        Map<String, String> properties = new HashMap<>(catalogEntity.getPropertiesAsMap());
        if (catalogEntity.getDefaultBaseLocation() != null) {
            properties.put(CatalogProperties.WAREHOUSE_LOCATION, catalogEntity.getDefaultBaseLocation());
        }
        // initialize runs before the catalog is returned, so callers always get it set up with the
        // entity's name and properties.
        catalog.initialize(catalogEntity.getName(), properties);
        return catalog;
    }
}

/*
 * Builds an Iceberg catalog for a given call context and catalog entity; implementations decide
 * how it is configured.
 */
package org.apache.polaris.service.context.catalog;

import org.apache.iceberg.catalog.Catalog;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.entity.CatalogEntity;

/** Makes the Iceberg catalog that serves a call on a catalog of the metastore. */
public interface CallContextCatalogFactory {
    Catalog createCallContextCatalog(CallContext callContext, CatalogEntity catalogEntity);
}

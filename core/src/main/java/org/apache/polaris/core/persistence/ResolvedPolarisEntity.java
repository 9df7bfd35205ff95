/*
 * Pairs an entity with the grants whose securable it is, as read at resolution time.
 */
package org.apache.polaris.core.persistence;

import java.util.List;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisEntity;
import org.apache.polaris.core.entity.PolarisGrantRecord;

/** An entity with the grants made on it. */
public record ResolvedPolarisEntity(PolarisEntity entity, List<PolarisGrantRecord> grantRecordsAsSecurable) {

    public static ResolvedPolarisEntity load(PolarisMetaStoreManager metaStoreManager, PolarisBaseEntity entity) {
        // Costs one grant lookup per entity, keyed by the entity's catalog id and id.
        return new ResolvedPolarisEntity(
                PolarisEntity.of(entity),
                metaStoreManager.loadGrantsOnSecurable(entity.getCatalogId(), entity.getId()));
    }
}

/*
 * Unchecked error for a name clash. It carries the entity that already holds the name, so callers
 * can report or inspect it.
 */
package org.apache.polaris.core.persistence;

import org.apache.polaris.core.entity.PolarisBaseEntity;

/** An entity of the same type and name already sits under the same parent. */
public class EntityAlreadyExistsException extends RuntimeException {
    private final PolarisBaseEntity existingEntity;

    public EntityAlreadyExistsException(PolarisBaseEntity existingEntity) {
        // The message gives the type, then the name in single quotes, then "already exists".
        super(existingEntity.getType() + " '" + existingEntity.getName() + "' already exists");
        this.existingEntity = existingEntity;
    }

    public PolarisBaseEntity getExistingEntity() {
        return existingEntity;
    }
}

/*
 * Unchecked error raised when a drop meets a namespace or catalog that still has entities beneath
 * it.
 */
package org.apache.polaris.core.persistence;

/** The entity cannot be dropped while others sit under it. */
public class EntityNotEmptyException extends RuntimeException {
    public EntityNotEmptyException(String message) {
        super(message);
    }
}

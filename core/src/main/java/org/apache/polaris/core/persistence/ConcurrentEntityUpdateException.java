/*
 * Unchecked error raised when a write finds the stored entity's version changed, or the entity
 * gone.
 */
package org.apache.polaris.core.persistence;

/** The entity changed, or was dropped, since it was read. */
public class ConcurrentEntityUpdateException extends RuntimeException {
    public ConcurrentEntityUpdateException(String message) {
        super(message);
    }
}

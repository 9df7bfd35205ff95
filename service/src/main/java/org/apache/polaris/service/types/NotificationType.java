package org.apache.polaris.service.types;

/** What a notification tells of a table whose metadata is written elsewhere. */
public enum NotificationType {
    /** The table was created with the given metadata. */
    CREATE,
    /** The table has new metadata; it is created when unknown. */
    UPDATE,
    /** The table was dropped. */
    DROP,
    /** Nothing changes: the notification is only checked. */
    VALIDATE
}

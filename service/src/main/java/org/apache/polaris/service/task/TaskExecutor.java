package org.apache.polaris.service.task;

import org.apache.polaris.core.context.CallContext;

/** Runs background tasks, such as the cleanup of a purged table's files. */
public interface TaskExecutor {
    /** Runs the task in the background, in the call's realm. */
    void addTaskHandlerContext(long taskEntityId, CallContext callContext);
}

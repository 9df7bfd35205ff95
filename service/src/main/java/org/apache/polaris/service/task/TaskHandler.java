/*
 * Lets the task executor pick a handler with canHandleTask and then run the task with it.
 */
package org.apache.polaris.service.task;

import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.entity.TaskEntity;

/** Does the work of one kind of task. */
public interface TaskHandler {

    boolean canHandleTask(TaskEntity task);

    /** Whether the task is done; a task that is not is tried again later. */
    boolean handleTask(TaskEntity task, CallContext callContext);
}

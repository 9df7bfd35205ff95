/*
 * Sizes the queue and the concurrency of the background task executor.
 */
package org.apache.polaris.service.task;

/** Limits of the executor that runs background tasks. */
public interface TaskHandlerConfiguration {
    int maxQueuedTasks();

    int maxConcurrentTasks();
}

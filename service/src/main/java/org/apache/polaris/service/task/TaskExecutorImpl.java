/*
 * Schedules each task on the managed "task-executor" and runs it with the first handler that
 * accepts it. A run that ends with handleTask returning false, or with a runtime exception, is
 * scheduled again with a growing delay, up to MAX_ATTEMPTS runs in all. A task the store no longer
 * has, or one that no handler takes, ends its chain.
 */
package org.apache.polaris.service.task;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.Instance;
import jakarta.inject.Inject;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.TaskEntity;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.TransactionalMetaStoreManager;
import org.eclipse.microprofile.context.ManagedExecutor;
import org.jboss.logging.Logger;

/**
 * Runs each task on the task executor with the first handler that can handle it; a task that is
 * done is removed, one that failed is tried again later, a few times at most.
 */
@ApplicationScoped
public class TaskExecutorImpl implements TaskExecutor {

    static final int MAX_ATTEMPTS = 3;
    private static final Logger LOGGER = Logger.getLogger(TaskExecutorImpl.class);

    private final ManagedExecutor executor;
    private final List<TaskHandler> handlers;

    @Inject
    public TaskExecutorImpl(
            @Identifier("task-executor") ManagedExecutor executor, @Any Instance<TaskHandler> handlers) {
        this.executor = executor;
        // The handlers are listed once, at construction, in the Instance's order; when two
        // handlers accept a task, the first in that order wins.
        this.handlers = handlers.stream().toList();
    }

    @Override
    public void addTaskHandlerContext(long taskEntityId, CallContext callContext) {
        // Returns at once; attempt 1 runs with no delay, on the result of callContext.copy().
        submit(taskEntityId, callContext.copy(), 1);
    }

    private void submit(long taskEntityId, CallContext callContext, int attempt) {
        // For example, attempt 2 waits 1 << 2 = 4 seconds and attempt 3 waits 8 seconds.
        long delaySeconds = attempt == 1 ? 0 : 1L << attempt;
        CompletableFuture.runAsync(
                () -> {
                    // Each retry is scheduled from inside the failed run, so each call of
                    // addTaskHandlerContext has at most one run pending.
                    if (!run(taskEntityId, callContext) && attempt < MAX_ATTEMPTS) {
                        submit(taskEntityId, callContext, attempt + 1);
                    }
                },
                CompletableFuture.delayedExecutor(delaySeconds, TimeUnit.SECONDS, executor));
    }

    /** Whether the task is done, or gone. */
    private boolean run(long taskEntityId, CallContext callContext) {
        PolarisMetaStoreManager metaStoreManager = callContext.getMetaStoreManager();
        // A task the store no longer holds loads as null and counts as done.
        PolarisBaseEntity entity = metaStoreManager.loadEntity(TransactionalMetaStoreManager.ROOT_ENTITY_ID, taskEntityId);
        if (entity == null) {
            return true;
        }
        TaskEntity task = TaskEntity.of(entity);
        TaskHandler handler = handlers.stream().filter(h -> h.canHandleTask(task)).findFirst().orElse(null);
        if (handler == null) {
            LOGGER.errorf("No handler for task %s of type %s", taskEntityId, task.getTaskType());
            // True here means no retry, yet the task entity is not dropped either.
            return true;
        }
        try {
            if (handler.handleTask(task, callContext)) {
                metaStoreManager.dropEntity(task, null, false);
                return true;
            }
        } catch (RuntimeException e) {
            // Only RuntimeException is caught; an Error ends the run without scheduling a retry.
            LOGGER.warnf(e, "Task %s failed", taskEntityId);
        }
        return false;
    }
}

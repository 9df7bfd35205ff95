/*
 * Binds polaris.tasks, the limits of the background task executor that QuarkusProducers builds.
 */
package org.apache.polaris.service.quarkus.task;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;
import jakarta.validation.constraints.Min;
import org.apache.polaris.service.task.TaskHandlerConfiguration;

@ConfigMapping(prefix = "polaris.tasks")
public interface QuarkusTaskHandlerConfiguration extends TaskHandlerConfiguration {

    @WithDefault("4")
    @Min(1)
    @Override
    int maxConcurrentTasks();

    @WithDefault("100")
    @Min(1)
    @Override
    int maxQueuedTasks();
}

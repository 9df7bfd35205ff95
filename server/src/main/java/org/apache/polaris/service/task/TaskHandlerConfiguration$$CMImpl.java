/*
 * Holds the task handler limits read through SmallRye Config mapping: the most tasks that may be
 * queued and the most that may run at once. The mapping constructor appends each property's name
 * to the shared name builder and reads the value as an Integer. It then restores the builder's
 * length so the next property starts from the same prefix. Conversion failures are reported to the
 * mapping context rather than thrown, so both properties are tried and every problem is collected.
 */
package org.apache.polaris.service.task;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class TaskHandlerConfiguration$$CMImpl implements TaskHandlerConfiguration {
    private int maxQueuedTasks;
    private int maxConcurrentTasks;
    /**
     * Keys are the kebab-case property names; no values are set for them here.
     */
    private static final Map<String, String> PROPERTIES = new HashMap(3);

    static {
        PROPERTIES.put("max-queued-tasks", null);
        PROPERTIES.put("max-concurrent-tasks", null);
    }

    /**
     * Leaves both limits at 0.
     */
    public TaskHandlerConfiguration$$CMImpl() {
    }

    public TaskHandlerConfiguration$$CMImpl(ConfigMappingContext mappingContext) {
        StringBuilder nameBuilder = mappingContext.getNameBuilder();
        // Length of the incoming prefix, restored after each property is read.
        int length = nameBuilder.length();
        Function propRoot = mappingContext.propertyName();
        try {
            // The dot is added only after a non-empty prefix: prefix P yields P, a dot, then the
            // mapped name; an empty builder yields just the mapped name.
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propRoot.apply("maxQueuedTasks"));
            // If reading or unboxing fails, the RuntimeException is reported below and the field
            // keeps 0.
            this.maxQueuedTasks = (Integer) ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), Integer.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        // Without this reset the second name would be appended after the first instead of after
        // the prefix.
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propRoot.apply("maxConcurrentTasks"));
            this.maxConcurrentTasks = (Integer) ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), Integer.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }
        nameBuilder.setLength(length);
    }

    @Override
    public int maxQueuedTasks() {
        return this.maxQueuedTasks;
    }

    @Override
    public int maxConcurrentTasks() {
        return this.maxConcurrentTasks;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * Equal only to the same class, comparing both limits through their accessors.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TaskHandlerConfiguration$$CMImpl that = (TaskHandlerConfiguration$$CMImpl) o;
        return maxQueuedTasks() == that.maxQueuedTasks() && maxConcurrentTasks() == that.maxConcurrentTasks();
    }

    public int hashCode() {
        return Objects.hash(Integer.valueOf(this.maxQueuedTasks), Integer.valueOf(this.maxConcurrentTasks));
    }
}

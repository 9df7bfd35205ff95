/*
 * Reads and writes a task's state across both property maps: the task type and the last attempt's
 * executor id, start time and count sit in internal properties, while the task data is a nested
 * JSON string under one public key. The builder sets the TASK type, and setLastAttempt writes the
 * three attempt keys together so they always describe the same attempt.
 */
package org.apache.polaris.core.entity;

import java.util.Map;

/**
 * A background task, such as the cleanup of a dropped table's files. Its data is a map of
 * strings; an executor leases it by writing its id and the start time of the attempt.
 */
public class TaskEntity extends PolarisEntity {

    public static final String TASK_TYPE_PROPERTY = "task_type";
    public static final String DATA_PROPERTY = "data";
    public static final String EXECUTOR_PROPERTY = "last_attempt_executor_id";
    public static final String ATTEMPT_START_PROPERTY = "last_attempt_start_time";
    public static final String ATTEMPT_COUNT_PROPERTY = "attempt_count";

    /** The kinds of task. */
    public enum TaskType {
        TABLE_CLEANUP,
        MANIFEST_FILE_CLEANUP,
        METADATA_FILE_BATCH_CLEANUP
    }

    public TaskEntity(PolarisBaseEntity source) {
        super(source);
    }

    public static TaskEntity of(PolarisBaseEntity source) {
        return source == null ? null : new TaskEntity(source);
    }

    public TaskType getTaskType() {
        String type = getInternalPropertiesAsMap().get(TASK_TYPE_PROPERTY);
        // An absent type gives null; a stored name that no TaskType has makes valueOf throw
        // IllegalArgumentException.
        return type == null ? null : TaskType.valueOf(type);
    }

    public Map<String, String> getData() {
        // The data is JSON inside JSON: data with a mapped to 1 is stored as the string {"a":"1"}
        // under "data", and a missing entry parses to an empty map.
        return parseMap(getPropertiesAsMap().get(DATA_PROPERTY));
    }

    public String getLastAttemptExecutorId() {
        return getInternalPropertiesAsMap().get(EXECUTOR_PROPERTY);
    }

    public long getLastAttemptStartTime() {
        String start = getInternalPropertiesAsMap().get(ATTEMPT_START_PROPERTY);
        // A missing start time reads as 0; a non-numeric value throws NumberFormatException.
        return start == null ? 0L : Long.parseLong(start);
    }

    public int getAttemptCount() {
        String count = getInternalPropertiesAsMap().get(ATTEMPT_COUNT_PROPERTY);
        // A missing count reads as 0, the same as a task never attempted.
        return count == null ? 0 : Integer.parseInt(count);
    }

    public static class Builder extends BaseBuilder<TaskEntity, Builder> {
        public Builder() {
            setType(PolarisEntityType.TASK);
        }

        public Builder(TaskEntity original) {
            super(original);
        }

        public Builder setTaskType(TaskType taskType) {
            // Stores the constant's name, which getTaskType reads back with valueOf; a null type
            // throws NullPointerException.
            return addInternalProperty(TASK_TYPE_PROPERTY, taskType.name());
        }

        public Builder setData(Map<String, String> data) {
            // Serializes the whole data map into one string value, so setting data again replaces
            // it entirely.
            return addProperty(DATA_PROPERTY, toJson(data));
        }

        public Builder setLastAttempt(String executorId, long startTime, int attemptCount) {
            // All three keys are written in one call, so a reader never sees an executor from one
            // attempt with the start time of another.
            addInternalProperty(EXECUTOR_PROPERTY, executorId);
            addInternalProperty(ATTEMPT_START_PROPERTY, Long.toString(startTime));
            return addInternalProperty(ATTEMPT_COUNT_PROPERTY, Integer.toString(attemptCount));
        }

        @Override
        public TaskEntity build() {
            return new TaskEntity(buildBase());
        }
    }
}

package org.apache.polaris.service.types;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Tells the catalog of a change to a table whose metadata another system writes, so that the
 * catalog follows it.
 */
public record NotificationRequest(
        @JsonProperty("notification-type") NotificationType notificationType,
        @JsonProperty("payload") TableUpdateNotification payload) {}

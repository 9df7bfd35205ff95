/*
 * Wraps one generic table under the JSON key "table".
 */
package org.apache.polaris.service.types;

import com.fasterxml.jackson.annotation.JsonProperty;

public record LoadGenericTableResponse(@JsonProperty("table") GenericTable table) {}

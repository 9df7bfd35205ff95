/*
 * Wraps a list of catalogs under "catalogs".
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;

public record Catalogs(@JsonProperty("catalogs") List<Catalog> catalogs) {}

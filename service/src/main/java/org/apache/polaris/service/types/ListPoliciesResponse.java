package org.apache.polaris.service.types;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import org.apache.iceberg.catalog.TableIdentifier;

/** The policies of a namespace, each by its namespace and name. */
public record ListPoliciesResponse(@JsonProperty("identifiers") List<TableIdentifier> identifiers) {}

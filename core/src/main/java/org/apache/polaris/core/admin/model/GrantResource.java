/*
 * Sealed union of grant targets that Jackson reads and writes by a "type" name. The names
 * "catalog", "namespace", "table", "view" and "policy" select the matching record. Every variant
 * carries a privilege. All but the catalog grant also name a namespace as a list of levels, and
 * table, view and policy grants add the object's name. Because the interface is sealed, these five
 * records are its only implementations, so a switch over them can be exhaustive.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import jakarta.validation.constraints.NotNull;
import java.util.List;

/**
 * A privilege on a securable of a catalog: the catalog itself, or a namespace, table, view or
 * policy in it, named by its namespace and name.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
@JsonSubTypes({
    // The type name is written as a "type" field next to the record's own fields. For example,
    // {"type": "table", "namespace": ["a", "b"], "tableName": "t", "privilege": ...} reads as a
    // TableGrant.
    @JsonSubTypes.Type(value = GrantResource.CatalogGrant.class, name = "catalog"),
    @JsonSubTypes.Type(value = GrantResource.NamespaceGrant.class, name = "namespace"),
    @JsonSubTypes.Type(value = GrantResource.TableGrant.class, name = "table"),
    @JsonSubTypes.Type(value = GrantResource.ViewGrant.class, name = "view"),
    @JsonSubTypes.Type(value = GrantResource.PolicyGrant.class, name = "policy")
})
public sealed interface GrantResource {

    // Each record's privilege component implements this accessor, so callers can read the
    // privilege without matching on the variant.
    String privilege();

    @JsonInclude(JsonInclude.Include.NON_NULL)
    record CatalogGrant(@JsonProperty("privilege") @NotNull String privilege) implements GrantResource {}

    @JsonInclude(JsonInclude.Include.NON_NULL)
    record NamespaceGrant(
            @JsonProperty("namespace") @NotNull List<String> namespace,
            @JsonProperty("privilege") @NotNull String privilege)
            implements GrantResource {}

    @JsonInclude(JsonInclude.Include.NON_NULL)
    record TableGrant(
            @JsonProperty("namespace") @NotNull List<String> namespace,
            @JsonProperty("tableName") @NotNull String tableName,
            @JsonProperty("privilege") @NotNull String privilege)
            implements GrantResource {}

    @JsonInclude(JsonInclude.Include.NON_NULL)
    record ViewGrant(
            @JsonProperty("namespace") @NotNull List<String> namespace,
            @JsonProperty("viewName") @NotNull String viewName,
            @JsonProperty("privilege") @NotNull String privilege)
            implements GrantResource {}

    @JsonInclude(JsonInclude.Include.NON_NULL)
    record PolicyGrant(
            @JsonProperty("namespace") @NotNull List<String> namespace,
            @JsonProperty("policyName") @NotNull String policyName,
            @JsonProperty("privilege") @NotNull String privilege)
            implements GrantResource {}
}

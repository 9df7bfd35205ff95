package org.apache.polaris.core.policy;

/** A policy attached to a target: a catalog, namespace or table. */
public record PolarisPolicyMappingRecord(
        long targetCatalogId, long targetId, long policyCatalogId, long policyId, int policyTypeCode, String parameters) {}

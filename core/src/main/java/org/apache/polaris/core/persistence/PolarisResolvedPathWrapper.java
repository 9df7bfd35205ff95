/*
 * Holds an unmodifiable list of resolved entities from the root down to the leaf. It offers the
 * list whole, as raw entities, or through its last element, the target.
 */
package org.apache.polaris.core.persistence;

import java.util.List;
import org.apache.polaris.core.entity.PolarisEntity;

/**
 * An entity with every entity above it, from the realm's root container down, each with the grants
 * made on it: what authorization needs to decide on a call that targets the entity.
 */
public class PolarisResolvedPathWrapper {

    private final List<ResolvedPolarisEntity> resolvedPath;

    public PolarisResolvedPathWrapper(List<ResolvedPolarisEntity> resolvedPath) {
        // List.copyOf makes an unmodifiable copy and rejects null elements, so later changes to
        // the caller's list do not show here.
        this.resolvedPath = List.copyOf(resolvedPath);
    }

    public List<ResolvedPolarisEntity> getResolvedFullPath() {
        return resolvedPath;
    }

    public ResolvedPolarisEntity getResolvedLeafEntity() {
        // The leaf is the last element; an empty path throws IndexOutOfBoundsException.
        return resolvedPath.get(resolvedPath.size() - 1);
    }

    public PolarisEntity getRawLeafEntity() {
        return getResolvedLeafEntity().entity();
    }

    public List<PolarisEntity> getRawFullPath() {
        return resolvedPath.stream().map(ResolvedPolarisEntity::entity).toList();
    }

    @Override
    public String toString() {
        return getRawFullPath().stream().map(PolarisEntity::getName).toList().toString();
    }
}

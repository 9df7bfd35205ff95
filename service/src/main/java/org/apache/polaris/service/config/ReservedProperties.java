/*
 * Decides which property keys are reserved and rejects property maps or removal lists that touch
 * them. isReserved is the one rule both checks share.
 */
package org.apache.polaris.service.config;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Property keys that users may not set on catalogs, namespaces, tables and views: those under a
 * reserved prefix, unless allow-listed. The server keeps its own data under them.
 */
public interface ReservedProperties {

    Set<String> allowlist();

    List<String> prefixes();

    default boolean isReserved(String key) {
        // The allow-list wins over the prefixes. With prefix sys. and sys.a allow-listed, sys.b is
        // reserved but sys.a is not. No prefixes means nothing is reserved.
        return !allowlist().contains(key) && prefixes().stream().anyMatch(key::startsWith);
    }

    /**
     * Refuses properties with reserved keys.
     *
     * @throws IllegalArgumentException naming the reserved keys
     */
    default void validate(Map<String, String> properties) {
        if (properties == null) {
            return;
        }
        // Collects every reserved key, sorted, so one error names them all in a stable order; a
        // null map passes.
        List<String> reserved = properties.keySet().stream().filter(this::isReserved).sorted().toList();
        if (!reserved.isEmpty()) {
            throw new IllegalArgumentException("Reserved properties cannot be set: " + String.join(", ", reserved));
        }
    }

    /** Refuses the removal of properties with reserved keys. */
    default void validateRemovals(Iterable<String> keys) {
        if (keys == null) {
            return;
        }
        // Unlike validate, stops and reports at the first reserved key.
        for (String key : keys) {
            if (isReserved(key)) {
                throw new IllegalArgumentException("Reserved properties cannot be removed: " + key);
            }
        }
    }
}

/*
 * Reports setting problems that make a deployment unfit for production. A check is ready exactly
 * when it lists no errors, and each error names the property at fault.
 */
package org.apache.polaris.core.config;

import java.util.List;

/** The issues that make a setting unfit for production, as found at start. */
@FunctionalInterface
public interface ProductionReadinessCheck {

    /**
     * Returns an empty list, so OK is always ready.
     */
    ProductionReadinessCheck OK = List::of;

    List<Error> getErrors();

    default boolean ready() {
        return getErrors().isEmpty();
    }

    static ProductionReadinessCheck of(Error... errors) {
        // List.of copies the array into an unmodifiable list and rejects null entries.
        List<Error> list = List.of(errors);
        return () -> list;
    }

    /** An issue: what is wrong, the setting that causes it, and whether it is severe. */
    record Error(String message, String offendingProperty, boolean severe) {
        public static Error of(String message, String offendingProperty) {
            return new Error(message, offendingProperty, false);
        }

        public static Error ofSevere(String message, String offendingProperty) {
            return new Error(message, offendingProperty, true);
        }
    }
}

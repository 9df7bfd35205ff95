/*
 * Normalizes storage location strings so that they can be compared by prefix.
 */
package org.apache.polaris.core.storage;

/** Compares storage locations as paths. */
public final class StorageLocation {

    private StorageLocation() {}

    /** The location with a {@code file:} scheme made uniform and no trailing slash. */
    public static String normalize(String location) {
        String result = location;
        if (result.startsWith("file:///")) {
            result = result.substring("file://".length());
        } else if (result.startsWith("file:/")) {
            result = result.substring("file:".length());
        }
        while (result.length() > 1 && result.endsWith("/")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }
}

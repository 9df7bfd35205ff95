/*
 * Turns a list of realm,clientId,clientSecret strings into a map from realm to its root
 * principal's credentials, keeping the realms in the order given. A malformed entry or a repeated
 * realm aborts the whole parse with an IllegalArgumentException.
 */
package org.apache.polaris.core.persistence.bootstrap;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The client credentials a realm's root principal is bootstrapped with. */
public record RootCredentials(String clientId, String clientSecret) {

    /**
     * Reads {@code realm,clientId,clientSecret} specifications, one per realm.
     *
     * @throws IllegalArgumentException for a malformed specification or a realm named twice
     */
    public static Map<String, RootCredentials> parse(List<String> specifications) {
        Map<String, RootCredentials> byRealm = new LinkedHashMap<>();
        // A null list is read as an empty one, so the result is then an empty map.
        for (String specification : specifications == null ? List.<String>of() : specifications) {
            // The limit of -1 keeps trailing empty fields, so "r,id," gives three parts with a
            // blank secret and is rejected, and "r,id,s,x" gives four parts and is rejected.
            String[] parts = specification.split(",", -1);
            if (parts.length != 3 || parts[0].isBlank() || parts[1].isBlank() || parts[2].isBlank()) {
                throw new IllegalArgumentException(
                        "Invalid credentials '" + specification + "': expected realm,clientId,clientSecret");
            }
            if (byRealm.put(parts[0].trim(), new RootCredentials(parts[1].trim(), parts[2].trim())) != null) {
                throw new IllegalArgumentException("Credentials given twice for realm '" + parts[0].trim() + "'");
            }
        }
        return byRealm;
    }
}

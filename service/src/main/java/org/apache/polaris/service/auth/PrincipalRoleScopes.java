/*
 * Turns a token's space-separated scope string into the set of principal role names it asks for,
 * where an empty set means every role held.
 */
package org.apache.polaris.service.auth;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Reads the principal roles a token's scope asks for: {@code PRINCIPAL_ROLE:<name>} for each, or
 * {@code PRINCIPAL_ROLE:ALL}, or no such entry at all, for every role the principal holds.
 */
public final class PrincipalRoleScopes {

    public static final String PREFIX = "PRINCIPAL_ROLE:";
    public static final String ALL = PREFIX + "ALL";

    private PrincipalRoleScopes() {}

    /** The role names asked for; empty for all. */
    public static Set<String> parse(String scope) {
        if (scope == null) {
            return Set.of();
        }
        // Splits on runs of whitespace: "PRINCIPAL_ROLE:a PRINCIPAL_ROLE:b catalog" gives {a, b},
        // and a bare prefix or any other entry is dropped.
        Set<String> entries = Arrays.stream(scope.trim().split("\\s+")).collect(Collectors.toSet());
        // ALL outranks named roles: "PRINCIPAL_ROLE:ALL PRINCIPAL_ROLE:a" gives the empty set.
        if (entries.contains(ALL)) {
            return Set.of();
        }
        return entries.stream()
                .filter(entry -> entry.startsWith(PREFIX) && entry.length() > PREFIX.length())
                .map(entry -> entry.substring(PREFIX.length()))
                .collect(Collectors.toSet());
    }
}

/*
 * Unchecked, so it leaves the realm resolver without being declared.
 */
package org.apache.polaris.service.context;

/** A request names no realm where one is required, or names an unknown realm. */
public class UnresolvableRealmContextException extends RuntimeException {
    public UnresolvableRealmContextException(String message) {
        super(message);
    }
}

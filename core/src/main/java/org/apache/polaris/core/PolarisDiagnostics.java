/*
 * Every failing check ends in fail, which builds the message and throws. The check overloads and
 * checkNotNull only decide whether to call fail. checkNotNull returns its argument, so it can wrap
 * an expression inline.
 */
package org.apache.polaris.core;

/**
 * Internal consistency checks. A failed check is a programming or data error, not a user error,
 * and ends the operation with an {@link IllegalStateException} that names the failed check.
 */
public class PolarisDiagnostics {

    public PolarisDiagnostics() {}

    /** Fails unless the condition holds. */
    public void check(boolean condition, String signature) {
        if (!condition) {
            fail(signature, "check failed");
        }
    }

    /** Fails unless the condition holds; the message is formatted with {@link String#format}. */
    public void check(boolean condition, String signature, String format, Object... args) {
        if (!condition) {
            fail(signature, format, args);
        }
    }

    /** Returns the reference, failing when it is null. */
    public <T> T checkNotNull(T reference, String signature) {
        if (reference == null) {
            fail(signature, "unexpected null");
        }
        return reference;
    }

    /** Always fails. */
    public RuntimeException fail(String signature, String format, Object... args) {
        // Only the message is formatted, never the signature: fail("loadEntity", "id %d missing",
        // 7) throws "loadEntity: id 7 missing". The RuntimeException return type lets a caller
        // write throw fail(...), though the method never returns.
        throw new IllegalStateException(signature + ": " + String.format(format, args));
    }
}

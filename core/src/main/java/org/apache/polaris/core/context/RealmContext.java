/*
 * A one-method interface, so a lambda can serve as a realm context.
 */
package org.apache.polaris.core.context;

/** The realm a request or a piece of work belongs to: a tenant with its own metastore. */
@FunctionalInterface
public interface RealmContext {
    String getRealmIdentifier();
}

/*
 * Adds a verified token's client id and scope to its caller info.
 */
package org.apache.polaris.service.auth;

/** A verified token of this server. */
public interface DecodedToken extends PrincipalAuthInfo {

    String getClientId();

    /** The scope the token was issued with. */
    String getScope();
}

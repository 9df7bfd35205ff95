/*
 * Carries what a verified token says about its caller to the authenticator, which looks the
 * principal up and keeps the requested role names.
 */
package org.apache.polaris.service.auth;

import java.util.Set;

/**
 * What a verified token says of its caller: the principal, by id or by name, and the principal
 * roles the caller asks to act with (none for all it holds).
 */
public interface PrincipalAuthInfo {

    /** The identity attribute that holds the caller's info. */
    String ATTRIBUTE = "principal-auth-info";

    /** The principal's id, or null when the principal is known by name. */
    Long getPrincipalId();

    String getPrincipalName();

    Set<String> getPrincipalRoles();
}

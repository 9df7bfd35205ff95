package org.apache.polaris.service.auth;

/** How the callers of a realm authenticate. */
public enum AuthenticationType {
    /** With tokens this server issues for principals' client credentials. */
    INTERNAL,
    /** With tokens of an external identity provider (OIDC). */
    EXTERNAL,
    /** With either. */
    MIXED
}

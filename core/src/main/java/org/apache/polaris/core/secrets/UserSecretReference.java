package org.apache.polaris.core.secrets;

/** Where a user secret is kept: the reference stored in its entity's place. */
public record UserSecretReference(String urn) {}

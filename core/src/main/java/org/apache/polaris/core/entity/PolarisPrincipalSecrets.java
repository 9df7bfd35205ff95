/*
 * Makes, rotates and checks a principal's client credentials. generate and rotate return new
 * immutable instances carrying both the plain secrets and their hashes; withoutPlainSecrets drops
 * the plain values, leaving what is stored, and matchesSecret checks a presented secret against
 * the two stored hashes. Every hash is SHA-256 over the salt, a colon and the secret, written as
 * hex, and the salt stays the same across rotations, so both stored hashes can always be checked
 * with one salt.
 */
package org.apache.polaris.core.entity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HexFormat;

/**
 * The client credentials of a principal: a client id and two secrets, so that a secret can be
 * rotated while the other still works. Only salted hashes of the secrets are stored; the plain
 * secrets exist only in the object returned when they are made.
 */
public class PolarisPrincipalSecrets {

    /**
     * One SecureRandom shared by every call that makes a salt, a secret or a client id.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private final long principalId;
    private final String principalClientId;
    private final String mainSecret;
    private final String secondarySecret;
    private final String secretSalt;
    private final String mainSecretHash;
    private final String secondarySecretHash;

    public PolarisPrincipalSecrets(
            long principalId,
            String principalClientId,
            String mainSecret,
            String secondarySecret,
            String secretSalt,
            String mainSecretHash,
            String secondarySecretHash) {
        this.principalId = principalId;
        this.principalClientId = principalClientId;
        this.mainSecret = mainSecret;
        this.secondarySecret = secondarySecret;
        this.secretSalt = secretSalt;
        this.mainSecretHash = mainSecretHash;
        this.secondarySecretHash = secondarySecretHash;
    }

    /** New credentials: a random client id unless one is given, a given or random main secret. */
    public static PolarisPrincipalSecrets generate(long principalId, String clientId, String mainSecret) {
        // Sixteen random bytes give 32 hex characters, used for the salt and each generated
        // secret; a generated client id uses 8 bytes, so 16 characters.
        String salt = randomHex(16);
        // A given main secret is hashed as it is; the secondary secret is always random.
        String main = mainSecret != null ? mainSecret : randomHex(16);
        String secondary = randomHex(16);
        return new PolarisPrincipalSecrets(
                principalId,
                clientId != null ? clientId : randomHex(8),
                main,
                secondary,
                salt,
                hash(salt, main),
                hash(salt, secondary));
    }

    /**
     * Rotates: the main secret becomes the secondary one and a new main secret is made. With reset,
     * both are replaced, so the old secrets stop working at once.
     */
    public PolarisPrincipalSecrets rotate(boolean reset) {
        String main = randomHex(16);
        // Reset replaces both slots with new random secrets, so neither old secret matches any
        // more.
        if (reset) {
            String secondary = randomHex(16);
            return new PolarisPrincipalSecrets(
                    principalId, principalClientId, main, secondary, secretSalt,
                    hash(secretSalt, main), hash(secretSalt, secondary));
        }
        // Without reset, the old main hash moves into the secondary slot, so the previous main
        // secret still matches and the old secondary stops working; the plain secondary is null
        // because only its hash is known.
        return new PolarisPrincipalSecrets(
                principalId, principalClientId, main, null, secretSalt, hash(secretSalt, main), mainSecretHash);
    }

    /** Whether the secret is the main or the secondary one. */
    public boolean matchesSecret(String secret) {
        // A null secret never matches and is not hashed.
        if (secret == null) {
            return false;
        }
        // Hashes with this instance's salt and compares the hex text with MessageDigest.isEqual,
        // which checks every byte instead of returning at the first difference.
        byte[] candidate = hash(secretSalt, secret).getBytes(StandardCharsets.UTF_8);
        return MessageDigest.isEqual(candidate, mainSecretHash.getBytes(StandardCharsets.UTF_8))
                || MessageDigest.isEqual(candidate, secondarySecretHash.getBytes(StandardCharsets.UTF_8));
    }

    /** The same credentials without the plain secrets, as they are stored. */
    public PolarisPrincipalSecrets withoutPlainSecrets() {
        // Keeps the salt and both hashes, which is all matchesSecret needs.
        return new PolarisPrincipalSecrets(
                principalId, principalClientId, null, null, secretSalt, mainSecretHash, secondarySecretHash);
    }

    public long getPrincipalId() {
        return principalId;
    }

    public String getPrincipalClientId() {
        return principalClientId;
    }

    public String getMainSecret() {
        return mainSecret;
    }

    public String getSecondarySecret() {
        return secondarySecret;
    }

    public String getSecretSalt() {
        return secretSalt;
    }

    public String getMainSecretHash() {
        return mainSecretHash;
    }

    public String getSecondarySecretHash() {
        return secondarySecretHash;
    }

    /**
     * For salt s and secret x the digest input is the UTF-8 bytes of "s:x", and the result is 64
     * lowercase hex characters.
     */
    static String hash(String salt, String secret) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(digest.digest((salt + ":" + secret).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns twice as many hex characters as bytes requested.
     */
    private static String randomHex(int bytes) {
        byte[] buffer = new byte[bytes];
        RANDOM.nextBytes(buffer);
        return HexFormat.of().formatHex(buffer);
    }
}

/*
 * Carries a broker's answer to the token endpoint, which sends the token on success and otherwise
 * the error code and description.
 */
package org.apache.polaris.service.auth;

/** An issued token with its lifetime, or the OAuth error code and description of a refusal. */
public record TokenResponse(String accessToken, long expiresIn, String error, String errorDescription) {

    public static TokenResponse of(String accessToken, long expiresIn) {
        return new TokenResponse(accessToken, expiresIn, null, null);
    }

    public static TokenResponse error(String error, String errorDescription) {
        return new TokenResponse(null, 0, error, errorDescription);
    }

    /**
     * Validity rests on the error code alone.
     */
    public boolean isValid() {
        return error == null;
    }
}

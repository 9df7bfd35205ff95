/*
 * A rate limiter that never refuses, registered under the identifier "no-op" as the alternative to
 * a token bucket.
 */
package org.apache.polaris.service.ratelimiter;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.ApplicationScoped;

/** Lets every request go on. */
@ApplicationScoped
@Identifier("no-op")
public class NoOpRateLimiter implements RateLimiter {

    @Override
    public boolean canProceed() {
        return true;
    }
}

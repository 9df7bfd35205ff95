package org.apache.polaris.service.ratelimiter;

/** Decides whether a request may go on. */
public interface RateLimiter {

    /** Whether the current request may go on; a request that may not is refused. */
    boolean canProceed();
}

/*
 * Supplies the rate and window that each realm's token bucket is built from.
 */
package org.apache.polaris.service.ratelimiter;

import java.time.Duration;

/** A token bucket: the sustained rate, and the window whose worth of tokens it holds at most. */
public interface TokenBucketConfiguration {
    long requestsPerSecond();

    Duration window();
}

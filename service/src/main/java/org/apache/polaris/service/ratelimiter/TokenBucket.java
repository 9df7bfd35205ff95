/*
 * Refills lazily: each tryAcquire first adds the tokens earned since the last call, capped at
 * capacity, then takes one if a whole token is there.
 */
package org.apache.polaris.service.ratelimiter;

import java.time.Clock;
import java.time.Duration;

/**
 * Holds at most a window's worth of tokens and gains them back at the given rate; it starts
 * full.
 */
public class TokenBucket {

    private final double tokensPerMilli;
    private final double capacity;
    private final Clock clock;
    private double tokens;
    private long lastMillis;

    public TokenBucket(long tokensPerSecond, Duration window, Clock clock) {
        this.tokensPerMilli = tokensPerSecond / 1000.0;
        // For example, 10 per second with a 5 second window gives 0.01 tokens per milli and a
        // capacity of 50.
        this.capacity = tokensPerMilli * window.toMillis();
        this.clock = clock;
        this.tokens = capacity;
        this.lastMillis = clock.millis();
    }

    /** Takes a token if there is one. */
    public synchronized boolean tryAcquire() {
        long now = clock.millis();
        // At that rate, 250 ms since the last call adds 2.5 tokens; fractions carry over to later
        // calls.
        tokens = Math.min(capacity, tokens + (now - lastMillis) * tokensPerMilli);
        lastMillis = now;
        if (tokens < 1) {
            return false;
        }
        tokens--;
        return true;
    }
}

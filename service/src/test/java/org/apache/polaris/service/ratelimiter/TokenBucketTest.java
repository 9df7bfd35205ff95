/*
 * Drives a TokenBucket with a hand-made Clock whose instant is the mutable now field, so the test
 * moves time forward without sleeping.
 */
package org.apache.polaris.service.ratelimiter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import org.junit.jupiter.api.Test;

class TokenBucketTest {

    private Instant now = Instant.EPOCH;
    private final Clock clock = new Clock() {
        @Override
        public ZoneOffset getZone() {
            return ZoneOffset.UTC;
        }

        @Override
        public Clock withZone(ZoneId zone) {
            return this;
        }

        @Override
        public Instant instant() {
            return now;
        }
    };

    private int acquired(TokenBucket bucket, int tries) {
        int acquired = 0;
        for (int i = 0; i < tries; i++) {
            acquired += bucket.tryAcquire() ? 1 : 0;
        }
        return acquired;
    }

    @Test
    void holdsAWindowOfTokensAndGainsThemBackAtItsRateButNoMore() {
        // Two tokens per second over a three-second window gives a capacity of six, so ten tries
        // take six from the full bucket.
        TokenBucket bucket = new TokenBucket(2, Duration.ofSeconds(3), clock);
        assertEquals(6, acquired(bucket, 10));
        now = now.plusMillis(1500);
        // After 1.5 seconds at two per second, three tokens have refilled.
        assertEquals(3, acquired(bucket, 10));
        now = now.plusSeconds(60);
        // Sixty seconds would add 120 tokens, but the bucket stays capped at six.
        assertEquals(6, acquired(bucket, 10));
    }
}

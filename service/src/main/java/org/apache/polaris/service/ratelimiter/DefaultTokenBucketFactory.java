/*
 * Hands out one token bucket per realm id and reuses it for every later request of that realm. The
 * bucket is built on the realm's first request from the configuration and the shared clock.
 */
package org.apache.polaris.service.ratelimiter;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import java.time.Clock;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.apache.polaris.core.context.RealmContext;

/** Gives each realm a bucket of the configured rate and window, kept for the server's life. */
@ApplicationScoped
@Identifier("default")
public class DefaultTokenBucketFactory implements TokenBucketFactory {

    /**
     * The map is keyed by realm identifier and its entries are never removed; computeIfAbsent
     * makes concurrent first requests of a realm share one bucket.
     */
    private final Map<String, TokenBucket> buckets = new ConcurrentHashMap<>();
    private final TokenBucketConfiguration configuration;
    private final Clock clock;

    @Inject
    public DefaultTokenBucketFactory(TokenBucketConfiguration configuration, Clock clock) {
        this.configuration = configuration;
        this.clock = clock;
    }

    @Override
    public TokenBucket getOrCreateTokenBucket(RealmContext realmContext) {
        // Rate and window are read only when the bucket is made, so a realm's bucket keeps the
        // values it was first built with.
        return buckets.computeIfAbsent(
                realmContext.getRealmIdentifier(),
                realm -> new TokenBucket(configuration.requestsPerSecond(), configuration.window(), clock));
    }
}

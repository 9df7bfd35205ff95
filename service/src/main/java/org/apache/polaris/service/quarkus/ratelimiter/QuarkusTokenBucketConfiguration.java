/*
 * Binds polaris.rate-limiter.token-bucket: the factory name QuarkusProducers selects, plus the
 * bucket settings from TokenBucketConfiguration.
 */
package org.apache.polaris.service.quarkus.ratelimiter;

import io.smallrye.config.ConfigMapping;
import org.apache.polaris.service.ratelimiter.TokenBucketConfiguration;

@ConfigMapping(prefix = "polaris.rate-limiter.token-bucket")
public interface QuarkusTokenBucketConfiguration extends TokenBucketConfiguration {

    /** The token bucket factory to use. */
    String type();
}

/*
 * Binds polaris.rate-limiter.filter.type, the name of the RateLimiter bean that QuarkusProducers
 * selects.
 */
package org.apache.polaris.service.quarkus.ratelimiter;

import io.smallrye.config.ConfigMapping;

@ConfigMapping(prefix = "polaris.rate-limiter.filter")
public interface QuarkusRateLimiterFilterConfiguration {

    /** The rate limiter to use. */
    String type();
}

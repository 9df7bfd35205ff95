/*
 * Each check takes one token from the bucket of the current request's realm.
 */
package org.apache.polaris.service.ratelimiter;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;
import org.apache.polaris.core.context.RealmContext;

/** Lets a request go on while the token bucket of its realm holds a token, and takes it. */
@RequestScoped
@Identifier("default")
public class RealmTokenBucketRateLimiter implements RateLimiter {

    @Inject TokenBucketFactory tokenBucketFactory;
    /**
     * This bean is request scoped, so this is the realm of the request being filtered; every call
     * to canProceed costs one token.
     */
    @Inject RealmContext realmContext;

    @Override
    public boolean canProceed() {
        return tokenBucketFactory.getOrCreateTokenBucket(realmContext).tryAcquire();
    }
}

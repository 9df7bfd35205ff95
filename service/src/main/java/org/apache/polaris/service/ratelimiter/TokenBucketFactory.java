/*
 * Maps a realm to the token bucket its requests draw from.
 */
package org.apache.polaris.service.ratelimiter;

import org.apache.polaris.core.context.RealmContext;

/** Keeps a token bucket per realm. */
public interface TokenBucketFactory {

    TokenBucket getOrCreateTokenBucket(RealmContext realmContext);
}

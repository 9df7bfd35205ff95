/*
 * Resolves the settings of a realm by its identifier, falling back to a shared entry.
 */
package org.apache.polaris.service.auth;

import java.util.Map;
import org.apache.polaris.core.context.RealmContext;

/** Authentication settings per realm; a realm without its own settings has the default ones. */
public interface AuthenticationConfiguration<R extends AuthenticationRealmConfiguration> {

    String DEFAULT_REALM_KEY = "<default>";

    Map<String, R> realms();

    default R forRealm(RealmContext realmContext) {
        return forRealm(realmContext.getRealmIdentifier());
    }

    /**
     * A realm that is a key of realms() wins; otherwise the "<default>" entry is used. For
     * example, realms {"<default>": A, "r1": B} give B for r1 and A for r2, and the result is null
     * if there is no default entry.
     */
    default R forRealm(String realmIdentifier) {
        return realms().containsKey(realmIdentifier)
                ? realms().get(realmIdentifier)
                : realms().get(DEFAULT_REALM_KEY);
    }
}

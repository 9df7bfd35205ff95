/*
 * Resolves a request's realm from one configured header only, checking it against the configured
 * realms; the URL, method and path are not consulted.
 */
package org.apache.polaris.service.context;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import java.util.function.Function;
import org.apache.polaris.core.context.RealmContext;

/**
 * Takes the realm from the configured header. Without the header, a request gets the default
 * realm, or is refused when the header is required; a header naming an unknown realm is refused.
 */
@ApplicationScoped
@Identifier("default")
public class DefaultRealmContextResolver implements RealmContextResolver {

    private final RealmContextConfiguration configuration;

    @Inject
    public DefaultRealmContextResolver(RealmContextConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    public RealmContext resolveRealmContext(
            String requestURL, String method, String path, Function<String, String> headers) {
        String realm = headers.apply(configuration.headerName());
        // Null means the header is absent. An empty value is not null, so it goes on to the realm
        // check and fails unless listed.
        if (realm == null) {
            if (configuration.requireHeader()) {
                throw new UnresolvableRealmContextException(
                        "Missing required realm header: " + configuration.headerName());
            }
            return defaultRealmContext();
        }
        // Only a realm named in the header is checked; the default is the first configured realm
        // and needs no check.
        if (!configuration.realms().contains(realm)) {
            throw new UnresolvableRealmContextException("Unknown realm: " + realm);
        }
        // Each call returns a new lambda carrying the realm string as its identifier.
        return () -> realm;
    }

    @Override
    public RealmContext defaultRealmContext() {
        String realm = configuration.defaultRealm();
        return () -> realm;
    }
}

package org.apache.polaris.service.context;

import java.util.function.Function;
import org.apache.polaris.core.context.RealmContext;

/** Finds the realm of a request. */
public interface RealmContextResolver {

    /**
     * @param headers the request's headers by name, null for a header the request lacks
     * @throws UnresolvableRealmContextException when the request names no realm or an unknown one
     */
    RealmContext resolveRealmContext(String requestURL, String method, String path, Function<String, String> headers);

    /** The realm of requests that name none. */
    RealmContext defaultRealmContext();
}

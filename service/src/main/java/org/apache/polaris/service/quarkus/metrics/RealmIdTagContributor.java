/*
 * Adds a realm_id tag to Quarkus HTTP server metrics. It resolves the realm again from the raw
 * Vert.x request, using the same resolver bean as RealmContextFilter but independently of that
 * filter.
 */
package org.apache.polaris.service.quarkus.metrics;

import io.micrometer.core.instrument.Tags;
import io.quarkus.micrometer.runtime.HttpServerMetricsTagsContributor;
import io.vertx.core.http.HttpServerRequest;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import org.apache.polaris.service.context.RealmContextResolver;
import org.apache.polaris.service.context.UnresolvableRealmContextException;

/**
 * Tags the HTTP server metrics of a request with its realm, when enabled; a request whose realm
 * cannot be found gets an empty realm tag.
 */
@ApplicationScoped
public class RealmIdTagContributor implements HttpServerMetricsTagsContributor {

    public static final String TAG_REALM = "realm_id";

    @Inject QuarkusMetricsConfiguration metricsConfiguration;
    @Inject RealmContextResolver realmContextResolver;

    @Override
    public Tags contribute(Context context) {
        // The switch defaults to false, so with default configuration no realm tag is added at
        // all.
        if (!metricsConfiguration.realmIdTag().enabled()) {
            return Tags.empty();
        }
        HttpServerRequest request = context.request();
        String realm;
        try {
            // The resolver receives the absolute URI, the method name, the path and a header
            // lookup, the same inputs RealmContextFilter passes from the JAX-RS request.
            realm = realmContextResolver
                    .resolveRealmContext(request.absoluteURI(), request.method().name(), request.path(), request::getHeader)
                    .getRealmIdentifier();
        } catch (UnresolvableRealmContextException e) {
            // Requests whose realm cannot be resolved, which the filter answers with 404, still
            // get a realm_id tag, with an empty value.
            realm = "";
        }
        return Tags.of(TAG_REALM, realm);
    }
}

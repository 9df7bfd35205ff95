/*
 * Supplies the value of the realmIdentifier expression for Micrometer MeterTag annotations, gated
 * by the realm-tag switch in the metrics configuration.
 */
package org.apache.polaris.service.quarkus.metrics;

import io.micrometer.common.annotation.ValueExpressionResolver;
import io.quarkus.arc.Unremovable;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import org.apache.polaris.core.context.RealmContext;

/**
 * Resolves the expression {@code realmIdentifier} of a {@code @MeterTag} on a {@link
 * RealmContext} parameter to the realm's id, or to an empty value when the realm tag is disabled.
 * Micrometer looks it up only when a method is metered, so it is kept although nothing injects it.
 */
@ApplicationScoped
@Unremovable
public class QuarkusValueExpressionResolver implements ValueExpressionResolver {

    @Inject QuarkusMetricsConfiguration metricsConfiguration;

    @Override
    public String resolve(String expression, Object parameter) {
        // Any other expression, or a parameter that is not a RealmContext (including null), is
        // refused with IllegalArgumentException and produces no tag value.
        if (!"realmIdentifier".equals(expression) || !(parameter instanceof RealmContext realmContext)) {
            throw new IllegalArgumentException("Cannot resolve " + expression + " on " + parameter);
        }
        // When disabled, the tag is still present but always empty, so meters are not split by
        // realm.
        return metricsConfiguration.realmIdTag().enabled() ? realmContext.getRealmIdentifier() : "";
    }
}

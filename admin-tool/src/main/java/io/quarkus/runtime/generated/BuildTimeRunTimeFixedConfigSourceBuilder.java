/*
 * Supplies a fixed set of configuration values, covering application identity, datasource,
 * live-reload and logging settings, to a SmallRye config builder. The static initializer puts the
 * values into a map once and turns them into a single source held in a static field. configBuilder
 * then adds that same instance to whatever builder it is given.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.ConfigBuilder;
import io.quarkus.runtime.configuration.DisableableConfigSource;
import io.smallrye.config.DefaultValuesConfigSource;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.microprofile.config.spi.ConfigSource;

/*
 * Generated config source builder for source: BuildTime RunTime Fixed
 * Priority: 2147483647
 */
public final class BuildTimeRunTimeFixedConfigSourceBuilder implements ConfigBuilder {
    /**
     * Assigned exactly once, during class initialization, so every call to configBuilder sees a
     * fully built source.
     */
    static final ConfigSource source;

    static {
        Map<String, String> map = new HashMap<>();
        map.put("quarkus.analytics.timeout", "3000");
        map.put("quarkus.application.name", "Apache Polaris Admin Tool (incubating)");
        map.put("quarkus.application.ui-header", "{applicationName} (powered by Quarkus)");
        map.put("quarkus.application.version", "1.0.0-incubating");
        map.put("quarkus.datasource.dev-ui.allow-sql", "false");
        map.put("quarkus.datasource.dev-ui.enabled", "true");
        map.put("quarkus.datasource.devservices.image-name", "postgres:17-alpine");
        map.put("quarkus.datasource.devservices.reuse", "true");
        map.put("quarkus.datasource.devservices.show-logs", "false");
        map.put("quarkus.datasource.health-exclude", "false");
        map.put("quarkus.datasource.health.enabled", "true");
        map.put("quarkus.datasource.jdbc", "true");
        map.put("quarkus.datasource.jdbc.telemetry", "false");
        map.put("quarkus.datasource.jdbc.transactions", "enabled");
        map.put("quarkus.datasource.metrics.enabled", "false");
        map.put("quarkus.live-reload.connect-timeout", "30s");
        map.put("quarkus.live-reload.enabled", "true");
        map.put("quarkus.live-reload.instrumentation", "false");
        map.put("quarkus.live-reload.retry-interval", "2s");
        map.put("quarkus.live-reload.retry-max-attempts", "10");
        // The value is a property expression, expanded when read: user.language falls back to en
        // and user.country to empty, so with neither set the result is "en-".
        map.put("quarkus.locales", "${user.language:en}-${user.country:}");
        map.put("quarkus.log.decorate-stacktraces", "true");
        map.put("quarkus.log.metrics.enabled", "false");
        map.put("quarkus.log.min-level", "DEBUG");
        // The ordinal is Integer.MAX_VALUE, and in MicroProfile Config a higher ordinal wins, so
        // for these keys this source outranks any other source holding the same key.
        DefaultValuesConfigSource defaultValuesSource = new DefaultValuesConfigSource(
                map,
                "BuildTime RunTime Fixed",
                Integer.MAX_VALUE);
        // The field holds the wrapper rather than the raw DefaultValuesConfigSource, so builders
        // only ever receive the wrapped form.
        source = new DisableableConfigSource(defaultValuesSource);
    }

    @Override
    public SmallRyeConfigBuilder configBuilder(SmallRyeConfigBuilder builder) {
        // Each builder passed in gets the same static source object; nothing new is created per
        // call.
        return builder.withSources(source);
    }
}

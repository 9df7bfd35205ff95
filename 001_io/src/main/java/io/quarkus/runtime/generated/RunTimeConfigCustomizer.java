package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.smallrye.config.PropertiesLocationConfigSourceFactory;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds default values, type converters, a properties-location source factory and config mappings
 * to one SmallRyeConfigBuilder, in that order.
 */
public final class RunTimeConfigCustomizer extends AbstractConfigBuilder
        implements SmallRyeConfigBuilderCustomizer {
    /**
     * Capacity 13 gives a 16-slot table that resizes after 12 entries, so the nine defaults fit
     * without a resize.
     */
    static Map defaults = new HashMap<String, String>(13);
    static {
        // The quotes keep a dotted logger name as one key segment, so com.arjuna.ats.jbossatx is a
        // single name, not four.
        defaults.put("quarkus.log.filter.\"com.arjuna.ats.jbossatx\".if-starts-with", "ARJUNA032010:,ARJUNA032013:");
        defaults.put("quarkus.log.level", "WARN");
        defaults.put("quarkus.log.console.darken", "0");
        defaults.put("polaris.persistence.type", "relational-jdbc");
        defaults.put("quarkus.banner.enabled", "false");
        defaults.put("quarkus.log.filter.\"org.jboss.threads\".if-starts-with", "JBoss Threads version");
        defaults.put("platform.quarkus.native.builder-image", "mandrel");
        // Like every entry here, prod applies only when no config source supplies the key.
        defaults.put("quarkus.profile", "prod");
        defaults.put("quarkus.log.category.\"io.agroal.pool\".level", "WARNING");
    }

    @Override
    public void configBuilder(SmallRyeConfigBuilder __smallRyeConfigBuilder) {
        // default values and converters
        withDefaultValues(__smallRyeConfigBuilder, defaults);
        // Priority 200 outranks converters registered without a priority, which count as 100. The
        // type is matched by its fully qualified name, so the string must be exact.
        withConverter(__smallRyeConfigBuilder, "io.smallrye.common.net.CidrAddress", 200, SharedConfig.conv$0);
        withConverter(__smallRyeConfigBuilder, "io.quarkus.runtime.configuration.MemorySize", 200, SharedConfig.conv$1);
        withConverter(__smallRyeConfigBuilder, "java.util.Locale", 200, SharedConfig.conv$2);
        withConverter(__smallRyeConfigBuilder, "java.util.logging.Level", 200, SharedConfig.conv$3);
        withConverter(__smallRyeConfigBuilder, "java.net.InetSocketAddress", 200, SharedConfig.conv$4);
        withConverter(__smallRyeConfigBuilder, "java.nio.charset.Charset", 200, SharedConfig.conv$5);
        withConverter(__smallRyeConfigBuilder, "java.net.InetAddress", 200, SharedConfig.conv$6);
        withConverter(__smallRyeConfigBuilder, "java.util.regex.Pattern", 200, SharedConfig.conv$7);
        withConverter(__smallRyeConfigBuilder, "java.time.ZoneId", 200, SharedConfig.conv$8);
        withConverter(__smallRyeConfigBuilder, "java.time.Duration", 200, SharedConfig.conv$9);
        withConverter(__smallRyeConfigBuilder, "java.nio.file.Path", 200, SharedConfig.conv$10);

        // ConfigSourceFactories
        withSource(__smallRyeConfigBuilder, new PropertiesLocationConfigSourceFactory());

        // config mappings
        withMappingInstance(__smallRyeConfigBuilder, SharedConfig.mapping$11);
        // Every mapping$N from 0 to 19 is registered exactly once, split between
        // withMappingInstance and withMapping.
        withMappingInstance(__smallRyeConfigBuilder, SharedConfig.mapping$14);
        withMappingInstance(__smallRyeConfigBuilder, SharedConfig.mapping$2);
        withMappingInstance(__smallRyeConfigBuilder, SharedConfig.mapping$16);
        withMappingInstance(__smallRyeConfigBuilder, SharedConfig.mapping$7);
        withMappingInstance(__smallRyeConfigBuilder, SharedConfig.mapping$18);
        withMapping(__smallRyeConfigBuilder, SharedConfig.mapping$0);
        withMapping(__smallRyeConfigBuilder, SharedConfig.mapping$1);
        withMapping(__smallRyeConfigBuilder, SharedConfig.mapping$3);
        withMapping(__smallRyeConfigBuilder, SharedConfig.mapping$4);
        withMapping(__smallRyeConfigBuilder, SharedConfig.mapping$5);
        withMapping(__smallRyeConfigBuilder, SharedConfig.mapping$6);
        withMapping(__smallRyeConfigBuilder, SharedConfig.mapping$8);
        withMapping(__smallRyeConfigBuilder, SharedConfig.mapping$9);
        withMapping(__smallRyeConfigBuilder, SharedConfig.mapping$10);
        withMapping(__smallRyeConfigBuilder, SharedConfig.mapping$12);
        withMapping(__smallRyeConfigBuilder, SharedConfig.mapping$13);
        withMapping(__smallRyeConfigBuilder, SharedConfig.mapping$15);
        withMapping(__smallRyeConfigBuilder, SharedConfig.mapping$17);
        withMapping(__smallRyeConfigBuilder, SharedConfig.mapping$19);
    }
}

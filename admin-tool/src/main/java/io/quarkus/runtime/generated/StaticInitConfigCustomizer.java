/*
 * Prepares a SmallRye config builder for static initialization. It adds a fixed table of default
 * values, registers one converter per supported value type, adds a properties-location source
 * factory, and binds six mappings. The converter and mapping objects all come from SharedConfig's
 * static fields, so the first read here triggers SharedConfig's initialization.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.smallrye.config.ConfigSourceFactory;
import io.smallrye.config.PropertiesLocationConfigSourceFactory;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

import java.util.HashMap;
import java.util.Map;

public final class StaticInitConfigCustomizer extends AbstractConfigBuilder implements SmallRyeConfigBuilderCustomizer {
    /**
     * Nine entries are stored; 13 is only the initial capacity. Quoted segments, as in
     * quarkus.log.category."io.agroal.pool".level, keep the dots in a category name from splitting
     * the property path.
     */
    static Map defaults = new HashMap(13);
    static {
        defaults.put("quarkus.log.filter.\"com.arjuna.ats.jbossatx\".if-starts-with", "ARJUNA032010:,ARJUNA032013:");
        defaults.put("quarkus.log.level", "WARN");
        defaults.put("quarkus.log.console.darken", "0");
        defaults.put("polaris.persistence.type", "relational-jdbc");
        defaults.put("quarkus.banner.enabled", "false");
        defaults.put("quarkus.log.filter.\"org.jboss.threads\".if-starts-with", "JBoss Threads version");
        defaults.put("platform.quarkus.native.builder-image", "mandrel");
        defaults.put("quarkus.profile", "prod");
        defaults.put("quarkus.log.category.\"io.agroal.pool\".level", "WARNING");
    }

    @Override
    public void configBuilder(final SmallRyeConfigBuilder builder) {
        // Added as defaults, so each applies only when no source supplies the key. For example,
        // quarkus.log.level resolves to WARN unless it is set elsewhere.
        withDefaultValues(builder, defaults);
        // The target type is named by string, and all eleven converters share priority 200.
        withConverter(builder, "io.smallrye.common.net.CidrAddress", 200, SharedConfig.cidrAddressConverter);
        withConverter(builder, "io.quarkus.runtime.configuration.MemorySize", 200, SharedConfig.memorySizeConverter);
        withConverter(builder, "java.util.Locale", 200, SharedConfig.localeConverter);
        withConverter(builder, "java.util.logging.Level", 200, SharedConfig.levelConverter);
        withConverter(builder, "java.net.InetSocketAddress", 200, SharedConfig.inetSocketAddressConverter);
        withConverter(builder, "java.nio.charset.Charset", 200, SharedConfig.charsetConverter);
        withConverter(builder, "java.net.InetAddress", 200, SharedConfig.inetAddressConverter);
        withConverter(builder, "java.util.regex.Pattern", 200, SharedConfig.regexConverter);
        withConverter(builder, "java.time.ZoneId", 200, SharedConfig.zoneIdConverter);
        withConverter(builder, "java.time.Duration", 200, SharedConfig.durationConverter);
        withConverter(builder, "java.nio.file.Path", 200, SharedConfig.pathConverter);
        withSource(builder, (ConfigSourceFactory) new PropertiesLocationConfigSourceFactory());
        // Only these six mappings are bound here. SharedConfig's runtime mappings, such as
        // logRuntimeConfigMapping, are not registered by this customizer.
        withMapping(builder, SharedConfig.dataSourcesJdbcBuildTimeConfigMapping);
        withMapping(builder, SharedConfig.applicationConfigMapping);
        withMapping(builder, SharedConfig.dataSourcesBuildTimeConfigMapping);
        withMapping(builder, SharedConfig.logBuildTimeConfigMapping);
        withMapping(builder, SharedConfig.liveReloadConfigMapping);
        withMapping(builder, SharedConfig.localesBuildTimeConfigMapping);
    }
}

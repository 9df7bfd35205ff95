/*
 * Registers the runtime configuration pieces with a SmallRye config builder: default values, typed
 * converters, a factory for properties-file sources, and config mappings. The default values live
 * in a static map filled once at class initialization. The converters and mappings are fields of
 * SharedConfig, so every builder configured here shares those same instances. configBuilder is the
 * single entry point and makes each registration through helpers inherited from
 * AbstractConfigBuilder.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.smallrye.config.PropertiesLocationConfigSourceFactory;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

import java.util.HashMap;
import java.util.Map;

public final class RunTimeConfigCustomizer extends AbstractConfigBuilder
        implements SmallRyeConfigBuilderCustomizer {
    /**
     * Shared by every instance and every call, and filled before configBuilder can run because it
     * is populated in the static initializer.
     */
    static Map defaults = new HashMap<String, String>(13);
    static {
        // The quoted segment keeps a dotted logger name together as one key element, so the filter
        // belongs to that single category and is not split at its dots.
        defaults.put("quarkus.log.filter.\"com.arjuna.ats.jbossatx\".if-starts-with", "ARJUNA032010:,ARJUNA032013:");
        defaults.put("quarkus.log.level", "WARN");
        defaults.put("quarkus.log.console.darken", "0");
        defaults.put("polaris.persistence.type", "relational-jdbc");
        defaults.put("quarkus.banner.enabled", "false");
        defaults.put("quarkus.log.filter.\"org.jboss.threads\".if-starts-with", "JBoss Threads version");
        defaults.put("platform.quarkus.native.builder-image", "mandrel");
        // Because this is only a default value, prod applies just when no other source sets
        // quarkus.profile.
        defaults.put("quarkus.profile", "prod");
        defaults.put("quarkus.log.category.\"io.agroal.pool\".level", "WARNING");
    }

    /**
     * Each helper call hands this class's static or SharedConfig data to the builder given as the
     * argument, so the same objects end up in every builder configured here.
     */
    @Override
    public void configBuilder(SmallRyeConfigBuilder __smallRyeConfigBuilder) {
        // default values and converters
        withDefaultValues(__smallRyeConfigBuilder, defaults);
        // Every converter here is registered at priority 200. In MicroProfile Config the higher
        // priority wins when several converters exist for one type, so these outrank converters at
        // the default of 100. The target type is given by name as a string.
        withConverter(__smallRyeConfigBuilder, "io.smallrye.common.net.CidrAddress", 200, SharedConfig.cidrAddressConverter);
        withConverter(__smallRyeConfigBuilder, "io.quarkus.runtime.configuration.MemorySize", 200, SharedConfig.memorySizeConverter);
        withConverter(__smallRyeConfigBuilder, "java.util.Locale", 200, SharedConfig.localeConverter);
        withConverter(__smallRyeConfigBuilder, "java.util.logging.Level", 200, SharedConfig.levelConverter);
        withConverter(__smallRyeConfigBuilder, "java.net.InetSocketAddress", 200, SharedConfig.inetSocketAddressConverter);
        withConverter(__smallRyeConfigBuilder, "java.nio.charset.Charset", 200, SharedConfig.charsetConverter);
        withConverter(__smallRyeConfigBuilder, "java.net.InetAddress", 200, SharedConfig.inetAddressConverter);
        withConverter(__smallRyeConfigBuilder, "java.util.regex.Pattern", 200, SharedConfig.regexConverter);
        withConverter(__smallRyeConfigBuilder, "java.time.ZoneId", 200, SharedConfig.zoneIdConverter);
        withConverter(__smallRyeConfigBuilder, "java.time.Duration", 200, SharedConfig.durationConverter);
        // Converter strings are class names, so a misspelled type name would silently fail to line
        // up with the intended type.
        withConverter(__smallRyeConfigBuilder, "java.nio.file.Path", 200, SharedConfig.pathConverter);

        // ConfigSourceFactories
        withSource(__smallRyeConfigBuilder, new PropertiesLocationConfigSourceFactory());

        // config mappings
        withMappingInstance(__smallRyeConfigBuilder, SharedConfig.dataSourcesJdbcBuildTimeConfigMapping);
        // The first six mappings go through withMappingInstance and the rest through withMapping,
        // so moving an entry between the two groups changes which helper receives the SharedConfig
        // value.
        withMappingInstance(__smallRyeConfigBuilder, SharedConfig.applicationConfigMapping);
        withMappingInstance(__smallRyeConfigBuilder, SharedConfig.dataSourcesBuildTimeConfigMapping);
        withMappingInstance(__smallRyeConfigBuilder, SharedConfig.logBuildTimeConfigMapping);
        withMappingInstance(__smallRyeConfigBuilder, SharedConfig.liveReloadConfigMapping);
        withMappingInstance(__smallRyeConfigBuilder, SharedConfig.localesBuildTimeConfigMapping);
        // From here on, each SharedConfig value is passed to withMapping instead of
        // withMappingInstance.
        withMapping(__smallRyeConfigBuilder, SharedConfig.launchConfigMapping);
        withMapping(__smallRyeConfigBuilder, SharedConfig.picocliConfigMapping);
        withMapping(__smallRyeConfigBuilder, SharedConfig.bannerRuntimeConfigMapping);
        withMapping(__smallRyeConfigBuilder, SharedConfig.threadPoolConfigMapping);
        withMapping(__smallRyeConfigBuilder, SharedConfig.configConfigMapping);
        withMapping(__smallRyeConfigBuilder, SharedConfig.eclipseLinkConfigMapping);
        withMapping(__smallRyeConfigBuilder, SharedConfig.transactionManagerConfigMapping);
        withMapping(__smallRyeConfigBuilder, SharedConfig.logRuntimeConfigMapping);
        withMapping(__smallRyeConfigBuilder, SharedConfig.relationalJdbcConfigMapping);
        withMapping(__smallRyeConfigBuilder, SharedConfig.dataSourcesRuntimeConfigMapping);
        withMapping(__smallRyeConfigBuilder, SharedConfig.shutdownConfigMapping);
        withMapping(__smallRyeConfigBuilder, SharedConfig.dataSourcesJdbcRuntimeConfigMapping);
        withMapping(__smallRyeConfigBuilder, SharedConfig.consoleRuntimeConfigMapping);
        // This is the last mapping registered; configBuilder returns nothing and works only
        // through the builder passed in.
        withMapping(__smallRyeConfigBuilder, SharedConfig.initRuntimeConfigMapping);
    }
}

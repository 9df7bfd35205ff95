/*
 * Holds, as static fields, the converter instances and config-mapping descriptors that config
 * builders in this package share, so each is created once rather than once per builder. The static
 * initializer pairs each mapping interface name with the property prefix it binds, for instance
 * the launch mapping with quarkus.launch, and calls ensureLoaded with that name and with the names
 * of related types listed after it. StaticInitConfigCustomizer reads these fields directly when it
 * registers converters and mappings. The JVM runs this class's static initialization on the first
 * access to any of its fields, so readers always see the fields already filled.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.runtime.configuration.CharsetConverter;
import io.quarkus.runtime.configuration.CidrAddressConverter;
import io.quarkus.runtime.configuration.DurationConverter;
import io.quarkus.runtime.configuration.InetAddressConverter;
import io.quarkus.runtime.configuration.InetSocketAddressConverter;
import io.quarkus.runtime.configuration.LocaleConverter;
import io.quarkus.runtime.configuration.MemorySizeConverter;
import io.quarkus.runtime.configuration.PathConverter;
import io.quarkus.runtime.configuration.RegexConverter;
import io.quarkus.runtime.configuration.ZoneIdConverter;
import io.quarkus.runtime.logging.LevelConverter;
import io.smallrye.config.ConfigMappings.ConfigClass;
import io.smallrye.config.SmallRyeConfigBuilder;

import org.eclipse.microprofile.config.spi.Converter;

/**
 * configClass and ensureLoaded are inherited from AbstractConfigBuilder, which is why the field
 * initializers and static block can call them unqualified.
 */
public final class SharedConfig extends AbstractConfigBuilder {
    /**
     * One converter instance per value type; the raw Converter type lets a single declaration type
     * serve all eleven.
     */
    static Converter cidrAddressConverter = new CidrAddressConverter();
    static Converter memorySizeConverter = new MemorySizeConverter();
    static Converter localeConverter = new LocaleConverter();
    static Converter levelConverter = new LevelConverter();
    static Converter inetSocketAddressConverter = new InetSocketAddressConverter();
    static Converter charsetConverter = new CharsetConverter();
    static Converter inetAddressConverter = new InetAddressConverter();
    static Converter regexConverter = new RegexConverter();
    static Converter zoneIdConverter = new ZoneIdConverter();
    static Converter durationConverter = new DurationConverter();
    static Converter pathConverter = new PathConverter();
    /**
     * Unlike the other mappings, this one is built in its field initializer. Java runs static
     * field initializers and static blocks in textual order, so it exists before the first
     * ensureLoaded call below.
     */
    static ConfigClass launchConfigMapping = configClass("io.quarkus.runtime.LaunchConfig",
            "quarkus.launch");
    /**
     * Assigned once in the static block below, in the order written there.
     */
    static ConfigClass picocliConfigMapping;
    static ConfigClass dataSourcesBuildTimeConfigMapping;
    static ConfigClass bannerRuntimeConfigMapping;
    static ConfigClass threadPoolConfigMapping;
    static ConfigClass configConfigMapping;
    static ConfigClass eclipseLinkConfigMapping;
    static ConfigClass liveReloadConfigMapping;
    static ConfigClass transactionManagerConfigMapping;
    static ConfigClass logRuntimeConfigMapping;
    static ConfigClass relationalJdbcConfigMapping;
    static ConfigClass dataSourcesJdbcBuildTimeConfigMapping;
    static ConfigClass dataSourcesRuntimeConfigMapping;
    static ConfigClass shutdownConfigMapping;
    static ConfigClass applicationConfigMapping;
    static ConfigClass dataSourcesJdbcRuntimeConfigMapping;
    static ConfigClass logBuildTimeConfigMapping;
    static ConfigClass consoleRuntimeConfigMapping;
    static ConfigClass localesBuildTimeConfigMapping;
    static ConfigClass initRuntimeConfigMapping;

    static {
        ensureLoaded("io.quarkus.runtime.LaunchConfig");
        picocliConfigMapping = configClass("io.quarkus.picocli.runtime.PicocliConfiguration",
                "quarkus.picocli");
        ensureLoaded("io.quarkus.picocli.runtime.PicocliConfiguration");
        // Four mappings bind the same quarkus.datasource prefix: build-time here, plus the JDBC
        // build-time, runtime and JDBC runtime ones below. Each has its own field, so one prefix
        // can serve several mapping interfaces.
        dataSourcesBuildTimeConfigMapping = configClass("io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig",
                "quarkus.datasource");
        ensureLoaded("io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig");
        // ensureLoaded is also called for related type names after a mapping's own name, not only
        // for the mapping root.
        ensureLoaded("io.quarkus.datasource.runtime.DataSourceBuildTimeConfig");
        ensureLoaded("io.quarkus.datasource.runtime.DevServicesBuildTimeConfig");
        bannerRuntimeConfigMapping = configClass("io.quarkus.runtime.BannerRuntimeConfig", "quarkus.banner");
        ensureLoaded("io.quarkus.runtime.BannerRuntimeConfig");
        threadPoolConfigMapping = configClass("io.quarkus.runtime.ThreadPoolConfig", "quarkus.thread-pool");
        ensureLoaded("io.quarkus.runtime.ThreadPoolConfig");
        // This mapping, the locales mapping and the init mapping use the bare prefix quarkus, so
        // their keys sit directly under quarkus. rather than in a sub-namespace.
        configConfigMapping = configClass("io.quarkus.runtime.ConfigConfig", "quarkus");
        ensureLoaded("io.quarkus.runtime.ConfigConfig");
        // Bound under polaris.persistence.eclipselink, outside the quarkus namespace.
        eclipseLinkConfigMapping = configClass("org.apache.polaris.extension.persistence.impl.eclipselink.EclipseLinkConfiguration", "polaris.persistence.eclipselink");
        ensureLoaded("org.apache.polaris.extension.persistence.impl.eclipselink.EclipseLinkConfiguration");
        liveReloadConfigMapping = configClass("io.quarkus.runtime.LiveReloadConfig", "quarkus.live-reload");
        ensureLoaded("io.quarkus.runtime.LiveReloadConfig");
        transactionManagerConfigMapping = configClass("io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration", "quarkus.transaction-manager");
        ensureLoaded("io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration");
        // Nested types are named by binary name with $, the form that loading a class by name
        // requires.
        ensureLoaded("io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration$ObjectStoreConfig");
        // quarkus.log is bound by both this runtime mapping and the build-time log mapping below.
        // StaticInitConfigCustomizer registers only the build-time one.
        logRuntimeConfigMapping = configClass("io.quarkus.runtime.logging.LogRuntimeConfig", "quarkus.log");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$FileConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$AsyncConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$FileConfig$RotationConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$ConsoleConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$CleanupFilterConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$SyslogConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$SocketConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$CategoryConfig");
        // Bound under polaris.persistence.relational.jdbc. ensureLoaded then also covers
        // RelationalJdbcConfiguration from a different package.
        relationalJdbcConfigMapping = configClass("org.apache.polaris.quarkus.common.config.jdbc.QuarkusRelationalJdbcConfiguration", "polaris.persistence.relational.jdbc");
        ensureLoaded("org.apache.polaris.quarkus.common.config.jdbc.QuarkusRelationalJdbcConfiguration");
        ensureLoaded("org.apache.polaris.persistence.relational.jdbc.RelationalJdbcConfiguration");
        dataSourcesJdbcBuildTimeConfigMapping = configClass("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig",
                "quarkus.datasource");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig$DataSourceJdbcOuterNamedBuildTimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourceJdbcBuildTimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig$DevUIBuildTimeConfig");
        dataSourcesRuntimeConfigMapping = configClass("io.quarkus.datasource.runtime.DataSourcesRuntimeConfig",
                "quarkus.datasource");
        ensureLoaded("io.quarkus.datasource.runtime.DataSourcesRuntimeConfig");
        ensureLoaded("io.quarkus.datasource.runtime.DataSourceRuntimeConfig");
        shutdownConfigMapping = configClass("io.quarkus.runtime.shutdown.ShutdownConfig", "quarkus.shutdown");
        ensureLoaded("io.quarkus.runtime.shutdown.ShutdownConfig");
        applicationConfigMapping = configClass("io.quarkus.runtime.ApplicationConfig", "quarkus.application");
        ensureLoaded("io.quarkus.runtime.ApplicationConfig");
        dataSourcesJdbcRuntimeConfigMapping = configClass("io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig",
                "quarkus.datasource");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig$DataSourceJdbcOuterNamedRuntimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourceJdbcRuntimeConfig");
        logBuildTimeConfigMapping = configClass("io.quarkus.runtime.logging.LogBuildTimeConfig", "quarkus.log");
        ensureLoaded("io.quarkus.runtime.logging.LogBuildTimeConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogBuildTimeConfig$CategoryBuildTimeConfig");
        consoleRuntimeConfigMapping = configClass("io.quarkus.runtime.console.ConsoleRuntimeConfig", "quarkus.console");
        ensureLoaded("io.quarkus.runtime.console.ConsoleRuntimeConfig");
        localesBuildTimeConfigMapping = configClass("io.quarkus.runtime.LocalesBuildTimeConfig", "quarkus");
        ensureLoaded("io.quarkus.runtime.LocalesBuildTimeConfig");
        initRuntimeConfigMapping = configClass("io.quarkus.runtime.init.InitRuntimeConfig", "quarkus");
        ensureLoaded("io.quarkus.runtime.init.InitRuntimeConfig");
    }

    /** Quarkus emits this class without the method; it only holds the shared fields. */
    @Override
    public void configBuilder(SmallRyeConfigBuilder builder) {}
}

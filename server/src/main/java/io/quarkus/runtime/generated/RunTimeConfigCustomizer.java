/*
 * Feeds a SmallRye configuration builder with what this server's runtime configuration needs: a
 * table of default property values, type converters, source interceptors, a properties-location
 * source, and the config mapping objects held in SharedConfig. The static block fills the defaults
 * map once, at class initialization, so the map is complete before configBuilder can read it.
 * configBuilder keeps no state of its own and only hands each item to a helper inherited from
 * AbstractConfigBuilder, in a fixed order: defaults, converters, interceptors, source, then
 * mappings.
 */
package io.quarkus.runtime.generated;

import io.quarkus.opentelemetry.runtime.config.MpTelemetryRelocateConfigSourceInterceptor;
import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfigRelocate;
import io.smallrye.config.ConfigSourceFactory;
import io.smallrye.config.ConfigSourceInterceptor;
import io.smallrye.config.ConfigSourceInterceptorFactory;
import io.smallrye.config.LoggingConfigSourceInterceptor;
import io.smallrye.config.PropertiesLocationConfigSourceFactory;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

import java.util.HashMap;
import java.util.Map;

public final class RunTimeConfigCustomizer extends AbstractConfigBuilder implements SmallRyeConfigBuilderCustomizer {
    /**
     * Raw-typed, package-visible and mutable, so every instance shares this one map and anything
     * added to it later changes the defaults seen by later builds. The capacity of 109 rounds up
     * to 128 buckets with a resize threshold of 96 under the default 0.75 load factor, so the 81
     * entries put below fit without a resize. This declaration has to stay above the static block,
     * since reading defaults there before its declaration would be an illegal forward reference.
     */
    static Map defaults = (Map) new HashMap<>(109);
    
    /**
     * SmallRye calls this with the builder it is assembling; the JVM finishes class initialization
     * before any instance exists, so the static block has already filled defaults by the time this
     * runs.
     */
    public void configBuilder(final SmallRyeConfigBuilder builder) {
        // Defaults only supply keys that no other source sets: quarkus.http.port falls back to
        // 8181 here, but a value from the environment or a properties file wins over it.
        withDefaultValues(builder, defaults);
        // Each converter is keyed by the fully qualified name of the type it produces and given
        // priority 200, which outranks a converter for the same type at the MicroProfile default
        // priority of 100.
        withConverter(builder, "io.smallrye.common.net.CidrAddress", 200, SharedConfig.cidrAddressConverter);
        withConverter(builder, "io.quarkus.runtime.configuration.MemorySize", 200, SharedConfig.memorySizeConverter);
        withConverter(builder, "java.util.Locale", 200, SharedConfig.localeConverter);
        withConverter(builder, "java.util.logging.Level", 200, SharedConfig.levelConverter);
        withConverter(builder, "java.net.InetSocketAddress", 200, SharedConfig.inetSocketAddressConverter);
        withConverter(builder, "java.nio.charset.Charset", 200, SharedConfig.charsetConverter);
        withConverter(builder, "java.net.InetAddress", 200, SharedConfig.inetAddressConverter);
        withConverter(builder, "java.util.regex.Pattern", 200, SharedConfig.regexConverter);
        withConverter(builder, "java.time.ZoneId", 200, SharedConfig.zoneIdConverter);
        // The $ is part of the binary name of a nested class, so this key has to keep it rather
        // than a dot to match the type.
        withConverter(builder, "io.quarkus.vertx.http.runtime.TrustedProxyCheck$TrustedProxyCheckPart", 200, SharedConfig.trustedProxyCheckPartConverter);
        withConverter(builder, "java.time.Duration", 200, SharedConfig.durationConverter);
        withConverter(builder, "java.nio.file.Path", 200, SharedConfig.pathConverter);
        // The cast through Object moves the type check to run time: an instance that did not
        // implement ConfigSourceInterceptor would throw ClassCastException when configBuilder runs
        // instead of failing compilation.
        withInterceptor(builder, (ConfigSourceInterceptor)(Object)new SmallRyeFaultToleranceConfigRelocate());
        withInterceptor(builder, (ConfigSourceInterceptor)(Object)new LoggingConfigSourceInterceptor());
        // Unlike the two lines above, this registers a factory, which the builder asks for the
        // interceptor later, with its own context, instead of receiving a finished instance.
        withInterceptorFactory(builder, (ConfigSourceInterceptorFactory)(Object)new MpTelemetryRelocateConfigSourceInterceptor());
        // Adds the factory that turns configured property-file locations into config sources, so
        // those files are read alongside the defaults above.
        withSource(builder, (ConfigSourceFactory)(Object)new PropertiesLocationConfigSourceFactory());
        // This first group of SharedConfig mappings goes through withMappingInstance and the group
        // starting at oidcConfigurationMapping goes through withMapping, so moving a field between
        // the groups changes which helper registers it.
        withMappingInstance(builder, SharedConfig.otlpExporterBuildConfigMapping);
        withMappingInstance(builder, SharedConfig.micrometerConfigMapping);
        withMappingInstance(builder, SharedConfig.jacksonBuildTimeConfigMapping);
        withMappingInstance(builder, SharedConfig.quarkusSecretsManagerConfigurationMapping);
        withMappingInstance(builder, SharedConfig.localesBuildTimeConfigMapping);
        withMappingInstance(builder, SharedConfig.applicationConfigMapping);
        withMappingInstance(builder, SharedConfig.quarkusReadinessConfigurationMapping);
        withMappingInstance(builder, SharedConfig.resteasyReactiveConfigMapping);
        withMappingInstance(builder, SharedConfig.hibernateValidatorBuildTimeConfigMapping);
        withMappingInstance(builder, SharedConfig.liveReloadConfigMapping);
        withMappingInstance(builder, SharedConfig.virtualThreadsConfigMapping);
        withMappingInstance(builder, SharedConfig.smallRyeHealthBuildFixedConfigMapping);
        withMappingInstance(builder, SharedConfig.oTelBuildConfigMapping);
        withMappingInstance(builder, SharedConfig.logBuildTimeConfigMapping);
        withMappingInstance(builder, SharedConfig.quarkusPolarisEventListenerConfigurationMapping);
        withMappingInstance(builder, SharedConfig.managementInterfaceBuildTimeConfigMapping);
        withMappingInstance(builder, SharedConfig.vertxHttpBuildTimeConfigMapping);
        withMappingInstance(builder, SharedConfig.smallRyeFaultToleranceBuildTimeConfigMapping);
        withMappingInstance(builder, SharedConfig.dataSourcesBuildTimeConfigMapping);
        withMappingInstance(builder, SharedConfig.dataSourcesJdbcBuildTimeConfigMapping);
        // With validate-unknown set to true in the defaults below, a key under a mapped prefix
        // that no registered mapping claims is reported, so a mapping dropped from this list can
        // turn its keys into unknown ones.
        withMapping(builder, SharedConfig.oidcConfigurationMapping);
        withMapping(builder, SharedConfig.quarkusFeaturesConfigurationMapping);
        withMapping(builder, SharedConfig.bannerRuntimeConfigMapping);
        withMapping(builder, SharedConfig.smallRyeFaultToleranceConfigMapping);
        withMapping(builder, SharedConfig.oTelRuntimeConfigMapping);
        withMapping(builder, SharedConfig.quarkusReservedPropertiesMapping);
        withMapping(builder, SharedConfig.httpClientConfigMapping);
        withMapping(builder, SharedConfig.dataSourcesRuntimeConfigMapping);
        withMapping(builder, SharedConfig.eclipseLinkConfigurationMapping);
        withMapping(builder, SharedConfig.otlpExporterRuntimeConfigMapping);
        withMapping(builder, SharedConfig.oidcConfigMapping);
        withMapping(builder, SharedConfig.threadPoolConfigMapping);
        withMapping(builder, SharedConfig.logRuntimeConfigMapping);
        withMapping(builder, SharedConfig.tlsConfigMapping);
        withMapping(builder, SharedConfig.quarkusFileIOConfigurationMapping);
        withMapping(builder, SharedConfig.httpServerConfigMapping);
        withMapping(builder, SharedConfig.vertxConfigMapping);
        withMapping(builder, SharedConfig.quarkusBehaviorChangesConfigurationMapping);
        withMapping(builder, SharedConfig.quarkusAuthenticationConfigurationMapping);
        withMapping(builder, SharedConfig.managementConfigMapping);
        withMapping(builder, SharedConfig.initRuntimeConfigMapping);
        withMapping(builder, SharedConfig.consoleRuntimeConfigMapping);
        withMapping(builder, SharedConfig.prometheusRuntimeConfigMapping);
        withMapping(builder, SharedConfig.transactionManagerConfigurationMapping);
        withMapping(builder, SharedConfig.quarkusRelationalJdbcConfigurationMapping);
        withMapping(builder, SharedConfig.resteasyReactiveServerRuntimeConfigMapping);
        withMapping(builder, SharedConfig.quarkusMetricsConfigurationMapping);
        withMapping(builder, SharedConfig.vertxConfigurationMapping);
        withMapping(builder, SharedConfig.securityConfigMapping);
        withMapping(builder, SharedConfig.quarkusPersistenceConfigurationMapping);
        withMapping(builder, SharedConfig.quarkusTaskHandlerConfigurationMapping);
        withMapping(builder, SharedConfig.smallRyeHealthRuntimeConfigMapping);
        withMapping(builder, SharedConfig.configConfigMapping);
        withMapping(builder, SharedConfig.quarkusTokenBucketConfigurationMapping);
        withMapping(builder, SharedConfig.quarkusLoggingConfigurationMapping);
        withMapping(builder, SharedConfig.quarkusRealmContextConfigurationMapping);
        withMapping(builder, SharedConfig.launchConfigMapping);
        withMapping(builder, SharedConfig.dataSourcesJdbcRuntimeConfigMapping);
        withMapping(builder, SharedConfig.jsonLogConfigMapping);
        withMapping(builder, SharedConfig.quarkusRateLimiterFilterConfigurationMapping);
        withMapping(builder, SharedConfig.vertxHttpConfigMapping);
        withMapping(builder, SharedConfig.shutdownConfigMapping);
        withMapping(builder, SharedConfig.quarkusStorageConfigurationMapping);
    }
    
    static {
        // A quoted segment keeps a dotted name together as one segment, so org.apache.polaris is a
        // single log category here rather than three nested keys. Every value is stored as text
        // and only becomes typed when read through the converters above or the built-in ones.
        defaults.put((Object)"quarkus.log.category.\"org.apache.polaris\".level", (Object)"INFO");
        defaults.put((Object)"quarkus.http.access-log.enabled", (Object)"true");
        defaults.put((Object)"polaris.file-io.type", (Object)"default");
        // Zero means console output is not darkened at all.
        defaults.put((Object)"quarkus.log.console.darken", (Object)"0");
        defaults.put((Object)"polaris.features.\"ENFORCE_PRINCIPAL_CREDENTIAL_ROTATION_REQUIRED_CHECKING\"", (Object)"false");
        defaults.put((Object)"quarkus.log.category.\"io.smallrye.config\".level", (Object)"INFO");
        defaults.put((Object)"polaris.realm-context.require-header", (Object)"false");
        // Together with max-backup-index and max-file-size below, the log file rotates at 10M and
        // keeps up to 14 rotated files, named with this date suffix and a .gz ending.
        defaults.put((Object)"quarkus.log.file.rotation.file-suffix", (Object)".yyyy-MM-dd.gz");
        defaults.put((Object)"quarkus.log.file.rotation.max-backup-index", (Object)"14");
        // Messages from this logger that start with the given text are matched by the filter;
        // entries that also set target-level, such as those for DnsServerAddressStreamProviders
        // and PlatformDependent0, name the level the matched messages are moved to.
        defaults.put((Object)"quarkus.log.filter.\"io.netty.resolver.HostsFileParser\".if-starts-with", (Object)"Failed to load and parse hosts file");
        defaults.put((Object)"quarkus.config.mapping.validate-unknown", (Object)"true");
        defaults.put((Object)"quarkus.log.category.\"io.opentelemetry.exporter.internal.http.HttpExporter\".level", (Object)"OFF");
        // The value is JSON text inside a string; the escaped quotes belong to the value, so this
        // list holds one element, while the storage-types entry below holds three.
        defaults.put((Object)"polaris.features.\"SUPPORTED_CATALOG_CONNECTION_TYPES\"", (Object)"[\"ICEBERG_REST\"]");
        // ISO-8601 duration text, ten minutes, read through the Duration converter registered
        // above.
        defaults.put((Object)"quarkus.http.cors.access-control-max-age", (Object)"PT10M");
        defaults.put((Object)"quarkus.http.cors.headers", (Object)"*");
        defaults.put((Object)"platform.quarkus.native.builder-image", (Object)"mandrel");
        defaults.put((Object)"polaris.active-roles-provider.type", (Object)"default");
        defaults.put((Object)"quarkus.http.cors.access-control-allow-credentials", (Object)"true");
        // Zero asks for a free port chosen at startup when testing; the management test port below
        // uses the same rule.
        defaults.put((Object)"quarkus.http.test-port", (Object)"0");
        defaults.put((Object)"quarkus.log.filter.\"io.vertx.core.impl.ContextImpl\".if-starts-with", (Object)"You have disabled TCCL checks");
        defaults.put((Object)"polaris.secrets-manager.type", (Object)"in-memory");
        defaults.put((Object)"io.smallrye.health.delayChecksInitializations", (Object)"true");
        defaults.put((Object)"quarkus.http.body.handle-file-uploads", (Object)"false");
        defaults.put((Object)"quarkus.log.category.\"io.vertx.core.http.impl.Http1xServerRequest\".level", (Object)"OFF");
        defaults.put((Object)"quarkus.http.cors.methods", (Object)"PATCH, POST, DELETE, GET, PUT");
        defaults.put((Object)"quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".if-starts-with", (Object)"Can not find io.netty.resolver.dns.macos.MacOSDnsServerAddressStreamProvider in the classpath");
        // The management interface listens apart from the main HTTP port 8181 set at the end, so
        // the two must differ.
        defaults.put((Object)"quarkus.management.port", (Object)"8182");
        defaults.put((Object)"polaris.oidc.principal-roles-mapper.type", (Object)"default");
        defaults.put((Object)"quarkus.log.category.\"io.micrometer.core.instrument.composite.CompositeMeterRegistry\".level", (Object)"ERROR");
        defaults.put((Object)"quarkus.log.file.rotation.max-file-size", (Object)"10M");
        defaults.put((Object)"quarkus.oidc.tenant-enabled", (Object)"false");
        defaults.put((Object)"polaris.authentication.type", (Object)"internal");
        defaults.put((Object)"polaris.realm-context.header-name", (Object)"Polaris-Realm");
        defaults.put((Object)"quarkus.log.file.json", (Object)"false");
        // The value holds three comma-separated prefixes, each matched on its own, so a message
        // starting with any of them is filtered.
        defaults.put((Object)"quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".if-starts-with", (Object)"direct buffer constructor,jdk.internal.misc.Unsafe,sun.misc.Unsafe");
        defaults.put((Object)"polaris.persistence.type", (Object)"in-memory");
        defaults.put((Object)"quarkus.log.filter.\"org.jboss.threads\".if-starts-with", (Object)"JBoss Threads version");
        defaults.put((Object)"quarkus.log.file.level", (Object)"ALL");
        defaults.put((Object)"quarkus.micrometer.export.prometheus.enabled", (Object)"true");
        // The %X{...} fields read request, realm and trace keys from the logging context; the file
        // format below repeats the same pattern, so changing one leaves the other unchanged.
        defaults.put((Object)"quarkus.log.console.format", (Object)"%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c{3.}] [%X{requestId},%X{realmId}] [%X{traceId},%X{parentId},%X{spanId},%X{sampled}] (%t) %s%e%n");
        defaults.put((Object)"polaris.features.\"SUPPORTED_CATALOG_STORAGE_TYPES\"", (Object)"[\"S3\",\"GCS\",\"AZURE\"]");
        defaults.put((Object)"quarkus.fault-tolerance.global.timeout.enabled", (Object)"false");
        defaults.put((Object)"polaris.authentication.token-service.type", (Object)"default");
        defaults.put((Object)"polaris.event-listener.type", (Object)"no-op");
        defaults.put((Object)"quarkus.http.ssl-port", (Object)"8443");
        defaults.put((Object)"quarkus.otel.sdk.disabled", (Object)"true");
        defaults.put((Object)"polaris.oidc.principal-mapper.type", (Object)"default");
        defaults.put((Object)"quarkus.log.file.enable", (Object)"true");
        // ISO-8601 duration text, one hour.
        defaults.put((Object)"polaris.authentication.token-broker.max-token-generation", (Object)"PT1H");
        defaults.put((Object)"quarkus.log.console.json", (Object)"false");
        defaults.put((Object)"quarkus.management.test-port", (Object)"0");
        defaults.put((Object)"smallrye.faulttolerance.mp-compatibility", (Object)"false");
        defaults.put((Object)"quarkus.log.console.level", (Object)"ALL");
        // Ten seconds as a duration; read together with requests-per-second further down.
        defaults.put((Object)"polaris.rate-limiter.token-bucket.window", (Object)"PT10S");
        defaults.put((Object)"polaris.authentication.token-broker.type", (Object)"rsa-key-pair");
        defaults.put((Object)"quarkus.log.category.\"io.vertx.core.impl.ContextImpl\".level", (Object)"ERROR");
        // Pairs with the DnsServerAddressStreamProviders if-starts-with entry above and sets the
        // level its matched messages are moved to.
        defaults.put((Object)"quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".target-level", (Object)"WARN");
        defaults.put((Object)"polaris.realm-context.type", (Object)"default");
        defaults.put((Object)"quarkus.http.cors.origins", (Object)"http://localhost:8080");
        defaults.put((Object)"quarkus.log.filter.\"com.arjuna.ats.jbossatx\".if-starts-with", (Object)"ARJUNA032010:,ARJUNA032013:");
        // A relative path, resolved against the process working directory at startup, so where the
        // file lands depends on where the server is launched.
        defaults.put((Object)"quarkus.log.file.path", (Object)"./logs/polaris.log");
        defaults.put((Object)"quarkus.http.static-resources.index-page", (Object)"index.html");
        defaults.put((Object)"quarkus.log.file.format", (Object)"%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c{3.}] [%X{requestId},%X{realmId}] [%X{traceId},%X{parentId},%X{spanId},%X{sampled}] (%t) %s%e%n");
        defaults.put((Object)"quarkus.log.filter.\"org.hibernate.validator.internal.util.Version\".if-starts-with", (Object)"HV000001:");
        defaults.put((Object)"quarkus.http.cors.exposed-headers", (Object)"*");
        // Only a default: any source that sets quarkus.profile takes precedence over prod.
        defaults.put((Object)"quarkus.profile", (Object)"prod");
        defaults.put((Object)"polaris.authentication.authenticator.type", (Object)"default");
        defaults.put((Object)"quarkus.log.category.\"io.agroal.pool\".level", (Object)"WARNING");
        defaults.put((Object)"quarkus.log.category.\"org.apache.iceberg.rest\".level", (Object)"INFO");
        defaults.put((Object)"quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".target-level", (Object)"TRACE");
        defaults.put((Object)"polaris.log.request-id-header-name", (Object)"Polaris-Request-Id");
        defaults.put((Object)"quarkus.log.category.\"io.opentelemetry.exporter.internal.grpc.GrpcExporter\".level", (Object)"OFF");
        // Parsed by the MemorySize converter registered above; the K suffix scales the number
        // 10240 by that unit.
        defaults.put((Object)"quarkus.http.limits.max-body-size", (Object)"10240K");
        defaults.put((Object)"polaris.rate-limiter.token-bucket.type", (Object)"default");
        defaults.put((Object)"quarkus.log.level", (Object)"INFO");
        defaults.put((Object)"polaris.rate-limiter.token-bucket.requests-per-second", (Object)"9999");
        defaults.put((Object)"polaris.metrics.tags.application", (Object)"Polaris");
        defaults.put((Object)"polaris.rate-limiter.filter.type", (Object)"no-op");
        defaults.put((Object)"polaris.realm-context.realms", (Object)"POLARIS");
        defaults.put((Object)"quarkus.log.console.enable", (Object)"true");
        // The plain HTTP port; the TLS port is 8443 and the management port 8182, all set in this
        // table.
        defaults.put((Object)"quarkus.http.port", (Object)"8181");
    }
}

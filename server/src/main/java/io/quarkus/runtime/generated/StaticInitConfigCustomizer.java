/*
 * Feeds the configuration builder a fixed table of default property values, a set of type
 * converters, two source interceptors, a properties-location source factory and a list of config
 * mapping roots. The static initializer fills the defaults map once, when the class loads. Later,
 * configBuilder hands that same map to the builder and then adds the converters, interceptors,
 * source factory and mappings. The converter and mapping objects all come from SharedConfig
 * fields, so the defaults map is the only state this class holds. The converters registered here
 * are what turn default strings such as PT10M or 10240K into typed values when they are read.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfigRelocate;
import io.smallrye.config.ConfigSourceFactory;
import io.smallrye.config.ConfigSourceInterceptor;
import io.smallrye.config.LoggingConfigSourceInterceptor;
import io.smallrye.config.PropertiesLocationConfigSourceFactory;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

import java.util.HashMap;
import java.util.Map;

public final class StaticInitConfigCustomizer extends AbstractConfigBuilder implements SmallRyeConfigBuilderCustomizer {

    /**
     * Map shared between the static initializer and configBuilder. Keys are full property names
     * and values are unparsed strings, so a value only gets a type when it is read through a
     * converter.
     */
    static Map defaults;
    static {
        // A capacity of 109 with the default load factor of 0.75 holds 81 entries before a resize
        // (109 × 0.75 = 81.75), which matches the 81 puts below. A repeated key would keep only
        // its last value.
        defaults = new HashMap<String, String>(109);
        // The quoted segment keeps a dotted logger name as one key segment, so the category name
        // is not split at each dot.
        defaults.put("quarkus.log.category.\"org.apache.polaris\".level", "INFO");
        defaults.put("quarkus.http.access-log.enabled", "true");
        defaults.put("polaris.file-io.type", "default");
        defaults.put("quarkus.log.console.darken", "0");
        defaults.put("polaris.features.\"ENFORCE_PRINCIPAL_CREDENTIAL_ROTATION_REQUIRED_CHECKING\"", "false");
        defaults.put("quarkus.log.category.\"io.smallrye.config\".level", "INFO");
        defaults.put("polaris.realm-context.require-header", "false");
        defaults.put("quarkus.log.file.rotation.file-suffix", ".yyyy-MM-dd.gz");
        defaults.put("quarkus.log.file.rotation.max-backup-index", "14");
        defaults.put("quarkus.log.filter.\"io.netty.resolver.HostsFileParser\".if-starts-with", "Failed to load and parse hosts file");
        defaults.put("quarkus.config.mapping.validate-unknown", "true");
        defaults.put("quarkus.log.category.\"io.opentelemetry.exporter.internal.http.HttpExporter\".level", "OFF");
        // The list is stored as one string, brackets and escaped quotes included, and is left for
        // the reader of the feature to parse.
        defaults.put("polaris.features.\"SUPPORTED_CATALOG_CONNECTION_TYPES\"", "[\"ICEBERG_REST\"]");
        // PT10M is an ISO-8601 duration of ten minutes and is read through the Duration converter
        // registered in configBuilder. The PT1H and PT10S values further down use the same form.
        defaults.put("quarkus.http.cors.access-control-max-age", "PT10M");
        defaults.put("quarkus.http.cors.headers", "*");
        defaults.put("platform.quarkus.native.builder-image", "mandrel");
        defaults.put("polaris.active-roles-provider.type", "default");
        defaults.put("quarkus.http.cors.access-control-allow-credentials", "true");
        // Port 0 asks the operating system for any free port, so test runs do not clash with the
        // fixed ports 8181, 8443 and 8182 set in this table.
        defaults.put("quarkus.http.test-port", "0");
        defaults.put("quarkus.log.filter.\"io.vertx.core.impl.ContextImpl\".if-starts-with", "You have disabled TCCL checks");
        defaults.put("polaris.secrets-manager.type", "in-memory");
        defaults.put("io.smallrye.health.delayChecksInitializations", "true");
        defaults.put("quarkus.http.body.handle-file-uploads", "false");
        defaults.put("quarkus.log.category.\"io.vertx.core.http.impl.Http1xServerRequest\".level", "OFF");
        defaults.put("quarkus.http.cors.methods", "PATCH, POST, DELETE, GET, PUT");
        defaults.put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".if-starts-with", "Can not find io.netty.resolver.dns.macos.MacOSDnsServerAddressStreamProvider in the classpath");
        defaults.put("quarkus.management.port", "8182");
        defaults.put("polaris.oidc.principal-roles-mapper.type", "default");
        defaults.put("quarkus.log.category.\"io.micrometer.core.instrument.composite.CompositeMeterRegistry\".level", "ERROR");
        defaults.put("quarkus.log.file.rotation.max-file-size", "10M");
        defaults.put("quarkus.oidc.tenant-enabled", "false");
        defaults.put("polaris.authentication.type", "internal");
        defaults.put("polaris.realm-context.header-name", "Polaris-Realm");
        defaults.put("quarkus.log.file.json", "false");
        // Commas separate several prefixes, and a message from this logger that starts with any
        // one of them matches the filter. A target-level entry for the same logger sets the level
        // that matched messages are given.
        defaults.put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".if-starts-with", "direct buffer constructor,jdk.internal.misc.Unsafe,sun.misc.Unsafe");
        defaults.put("polaris.persistence.type", "in-memory");
        defaults.put("quarkus.log.filter.\"org.jboss.threads\".if-starts-with", "JBoss Threads version");
        defaults.put("quarkus.log.file.level", "ALL");
        defaults.put("quarkus.micrometer.export.prometheus.enabled", "true");
        // The console and file formats are identical strings, so both outputs carry the same
        // request, realm and trace fields from the mapped diagnostic context.
        defaults.put("quarkus.log.console.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c{3.}] [%X{requestId},%X{realmId}] [%X{traceId},%X{parentId},%X{spanId},%X{sampled}] (%t) %s%e%n");
        defaults.put("polaris.features.\"SUPPORTED_CATALOG_STORAGE_TYPES\"", "[\"S3\",\"GCS\",\"AZURE\"]");
        defaults.put("quarkus.fault-tolerance.global.timeout.enabled", "false");
        defaults.put("polaris.authentication.token-service.type", "default");
        defaults.put("polaris.event-listener.type", "no-op");
        defaults.put("quarkus.http.ssl-port", "8443");
        defaults.put("quarkus.otel.sdk.disabled", "true");
        defaults.put("polaris.oidc.principal-mapper.type", "default");
        defaults.put("quarkus.log.file.enable", "true");
        defaults.put("polaris.authentication.token-broker.max-token-generation", "PT1H");
        defaults.put("quarkus.log.console.json", "false");
        defaults.put("quarkus.management.test-port", "0");
        defaults.put("smallrye.faulttolerance.mp-compatibility", "false");
        defaults.put("quarkus.log.console.level", "ALL");
        defaults.put("polaris.rate-limiter.token-bucket.window", "PT10S");
        defaults.put("polaris.authentication.token-broker.type", "rsa-key-pair");
        defaults.put("quarkus.log.category.\"io.vertx.core.impl.ContextImpl\".level", "ERROR");
        defaults.put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".target-level", "WARN");
        defaults.put("polaris.realm-context.type", "default");
        defaults.put("quarkus.http.cors.origins", "http://localhost:8080");
        defaults.put("quarkus.log.filter.\"com.arjuna.ats.jbossatx\".if-starts-with", "ARJUNA032010:,ARJUNA032013:");
        defaults.put("quarkus.log.file.path", "./logs/polaris.log");
        defaults.put("quarkus.http.static-resources.index-page", "index.html");
        defaults.put("quarkus.log.file.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c{3.}] [%X{requestId},%X{realmId}] [%X{traceId},%X{parentId},%X{spanId},%X{sampled}] (%t) %s%e%n");
        defaults.put("quarkus.log.filter.\"org.hibernate.validator.internal.util.Version\".if-starts-with", "HV000001:");
        defaults.put("quarkus.http.cors.exposed-headers", "*");
        defaults.put("quarkus.profile", "prod");
        defaults.put("polaris.authentication.authenticator.type", "default");
        // WARNING is a java.util.logging level name, parsed by the Level converter registered
        // below, which also handles values such as ALL and OFF.
        defaults.put("quarkus.log.category.\"io.agroal.pool\".level", "WARNING");
        defaults.put("quarkus.log.category.\"org.apache.iceberg.rest\".level", "INFO");
        defaults.put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".target-level", "TRACE");
        defaults.put("polaris.log.request-id-header-name", "Polaris-Request-Id");
        defaults.put("quarkus.log.category.\"io.opentelemetry.exporter.internal.grpc.GrpcExporter\".level", "OFF");
        // 10240K is a memory size of 10240 × 1024 bytes, which is 10 MiB, parsed by the MemorySize
        // converter registered in configBuilder.
        defaults.put("quarkus.http.limits.max-body-size", "10240K");
        defaults.put("polaris.rate-limiter.token-bucket.type", "default");
        defaults.put("quarkus.log.level", "INFO");
        defaults.put("polaris.rate-limiter.token-bucket.requests-per-second", "9999");
        defaults.put("polaris.metrics.tags.application", "Polaris");
        defaults.put("polaris.rate-limiter.filter.type", "no-op");
        defaults.put("polaris.realm-context.realms", "POLARIS");
        defaults.put("quarkus.log.console.enable", "true");
        defaults.put("quarkus.http.port", "8181");
    }

    /**
     * SmallRye calls this with the builder under construction. Everything this class contributes
     * is registered here, with the defaults first.
     */
    @Override
    public void configBuilder(final SmallRyeConfigBuilder builder) {
        // These entries are registered as default values, so any other source that defines the
        // same key takes precedence over them.
        withDefaultValues(builder, defaults);
        // Each converter is registered for a type named by its fully qualified class name, with
        // priority 200. When several converters exist for one type, the one with the highest
        // priority is used, so these outrank converters at the default priority of 100.
        withConverter(builder,  "io.smallrye.common.net.CidrAddress",  200,  SharedConfig.cidrAddressConverter);
        withConverter(builder,  "io.quarkus.runtime.configuration.MemorySize",  200,  SharedConfig.memorySizeConverter);
        withConverter(builder,  "java.util.Locale",  200,  SharedConfig.localeConverter);
        withConverter(builder,  "java.util.logging.Level",  200,  SharedConfig.levelConverter);
        withConverter(builder,  "java.net.InetSocketAddress",  200,  SharedConfig.inetSocketAddressConverter);
        withConverter(builder,  "java.nio.charset.Charset",  200,  SharedConfig.charsetConverter);
        withConverter(builder,  "java.net.InetAddress",  200,  SharedConfig.inetAddressConverter);
        withConverter(builder,  "java.util.regex.Pattern",  200,  SharedConfig.regexConverter);
        withConverter(builder,  "java.time.ZoneId",  200,  SharedConfig.zoneIdConverter);
        // The dollar sign gives the binary name of a nested class, which is the form that class
        // loading by name expects.
        withConverter(builder,  "io.quarkus.vertx.http.runtime.TrustedProxyCheck$TrustedProxyCheckPart",  200,  SharedConfig.trustedProxyCheckPartConverter);
        withConverter(builder,  "java.time.Duration",  200,  SharedConfig.durationConverter);
        withConverter(builder,  "java.nio.file.Path",  200,  SharedConfig.pathConverter);
        // Interceptors sit between property lookups and the config sources, so they see every name
        // and value that is resolved, not only those from one source.
        withInterceptor(builder, (ConfigSourceInterceptor) new SmallRyeFaultToleranceConfigRelocate());
        // Logs each looked-up property together with the source it was resolved from.
        withInterceptor(builder, (ConfigSourceInterceptor) new LoggingConfigSourceInterceptor());
        // A ConfigSourceFactory is given a context over the sources that already exist. This lets
        // it read a configured list of locations and load further properties files from them.
        withSource(builder, (ConfigSourceFactory) new PropertiesLocationConfigSourceFactory());
        // Each mapping registers a config interface whose properties are bound when the
        // configuration is built. With validate-unknown defaulting to true, names under a mapped
        // prefix that no mapping declares can be reported as unknown.
        withMapping(builder, SharedConfig.otlpExporterBuildConfigMapping);
        withMapping(builder, SharedConfig.micrometerConfigMapping);
        withMapping(builder, SharedConfig.jacksonBuildTimeConfigMapping);
        withMapping(builder, SharedConfig.quarkusSecretsManagerConfigurationMapping);
        withMapping(builder, SharedConfig.localesBuildTimeConfigMapping);
        withMapping(builder, SharedConfig.applicationConfigMapping);
        withMapping(builder, SharedConfig.quarkusReadinessConfigurationMapping);
        withMapping(builder, SharedConfig.resteasyReactiveConfigMapping);
        withMapping(builder, SharedConfig.hibernateValidatorBuildTimeConfigMapping);
        withMapping(builder, SharedConfig.liveReloadConfigMapping);
        withMapping(builder, SharedConfig.virtualThreadsConfigMapping);
        withMapping(builder, SharedConfig.smallRyeHealthBuildFixedConfigMapping);
        withMapping(builder, SharedConfig.oTelBuildConfigMapping);
        withMapping(builder, SharedConfig.logBuildTimeConfigMapping);
        withMapping(builder, SharedConfig.quarkusPolarisEventListenerConfigurationMapping);
        withMapping(builder, SharedConfig.managementInterfaceBuildTimeConfigMapping);
        withMapping(builder, SharedConfig.vertxHttpBuildTimeConfigMapping);
        withMapping(builder, SharedConfig.smallRyeFaultToleranceBuildTimeConfigMapping);
        withMapping(builder, SharedConfig.dataSourcesBuildTimeConfigMapping);
        withMapping(builder, SharedConfig.dataSourcesJdbcBuildTimeConfigMapping);
    }

}

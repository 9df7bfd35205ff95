/*
 * Builds a table of configuration mappings, all of it during class initialization. First come
 * twelve shared Converter instances. Then comes one ConfigMappings.ConfigClass per mapping
 * interface, each built from a fully qualified type name and a property prefix, such as
 * OidcConfiguration with polaris.oidc. After each mapping field, a static block passes that
 * interface's name to ensureLoaded, followed by the names of the group types listed with it. Java
 * runs these initializers once, top to bottom, when the class is first initialized, so every field
 * is set before configBuilder can run on an instance. Several prefixes, such as quarkus.log and
 * quarkus.datasource, are registered by more than one mapping.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;

import org.eclipse.microprofile.config.spi.Converter;

public final class SharedConfig extends AbstractConfigBuilder {
    /**
     * Each converter is created once at class initialization and shared through a static field.
     * The fields are package-private and not final, so code in the same package can read or
     * reassign them. The raw Converter type means convert results come back typed as Object, with
     * no generic check at compile time.
     */
    static Converter cidrAddressConverter = new io.quarkus.runtime.configuration.CidrAddressConverter();

    static Converter memorySizeConverter = new io.quarkus.runtime.configuration.MemorySizeConverter();

    static Converter localeConverter = new io.quarkus.runtime.configuration.LocaleConverter();

    /**
     * Comes from the logging runtime package, unlike most of its neighbours, which live in the
     * configuration package. Moving or renaming that class breaks initialization of this whole
     * class, not just log-level parsing.
     */
    static Converter levelConverter = new io.quarkus.runtime.logging.LevelConverter();

    static Converter inetSocketAddressConverter = new io.quarkus.runtime.configuration.InetSocketAddressConverter();

    static Converter charsetConverter = new io.quarkus.runtime.configuration.CharsetConverter();

    static Converter inetAddressConverter = new io.quarkus.runtime.configuration.InetAddressConverter();

    static Converter regexConverter = new io.quarkus.runtime.configuration.RegexConverter();

    static Converter zoneIdConverter = new io.quarkus.runtime.configuration.ZoneIdConverter();

    /**
     * Comes from the HTTP runtime package rather than the core configuration package. This file
     * therefore depends on that module being on the class path whenever this class initializes.
     */
    static Converter trustedProxyCheckPartConverter = new io.quarkus.vertx.http.runtime.TrustedProxyCheckPartConverter();

    static Converter durationConverter = new io.quarkus.runtime.configuration.DurationConverter();

    /**
     * This is the last converter field. Because static initializers run in textual order, all
     * twelve converters exist before the first configClass call below runs.
     */
    static Converter pathConverter = new io.quarkus.runtime.configuration.PathConverter();

    /**
     * This prefix, polaris.oidc, is separate from quarkus.oidc, which the OidcConfig mapping
     * further down registers. A key under one prefix therefore never lands in the other mapping.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass oidcConfigurationMapping = configClass("org.apache.polaris.service.quarkus.auth.external.OidcConfiguration", "polaris.oidc");

    static {
        // This block runs immediately after the field above is assigned. The names use the JVM
        // binary form, where $ separates a nested type from its outer type, as in
        // OidcTenantConfiguration$PrincipalMapper. Writing a dot instead would name a different,
        // nonexistent class. If any call in a static block throws, class initialization fails with
        // ExceptionInInitializerError, and later uses of the class fail too.
        ensureLoaded("org.apache.polaris.service.quarkus.auth.external.OidcConfiguration");
        ensureLoaded("org.apache.polaris.service.quarkus.auth.external.OidcTenantConfiguration");
        // Nesting goes two levels deep here: RegexMapping sits inside PrincipalRolesMapper, which
        // sits inside OidcTenantConfiguration. Each level is listed as its own name.
        ensureLoaded("org.apache.polaris.service.quarkus.auth.external.OidcTenantConfiguration$PrincipalRolesMapper");
        ensureLoaded("org.apache.polaris.service.quarkus.auth.external.OidcTenantConfiguration$PrincipalRolesMapper$RegexMapping");
        ensureLoaded("org.apache.polaris.service.quarkus.auth.external.OidcTenantConfiguration$PrincipalMapper");
    }

    /**
     * This mapping lists only its own interface and no nested or group types. The same holds for
     * banner, thread-pool, file-io and several other single-name blocks below.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass quarkusSecretsManagerConfigurationMapping = configClass("org.apache.polaris.service.quarkus.secrets.QuarkusSecretsManagerConfiguration", "polaris.secrets-manager");

    static {
        ensureLoaded("org.apache.polaris.service.quarkus.secrets.QuarkusSecretsManagerConfiguration");
    }

    /**
     * The polaris.features prefix. Its block mixes types from two packages: the mapping and its
     * realm-override type come first, then the base FeaturesConfiguration types.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass quarkusFeaturesConfigurationMapping = configClass("org.apache.polaris.service.quarkus.config.QuarkusFeaturesConfiguration", "polaris.features");

    static {
        ensureLoaded("org.apache.polaris.service.quarkus.config.QuarkusFeaturesConfiguration");
        ensureLoaded("org.apache.polaris.service.quarkus.config.QuarkusFeaturesConfiguration$QuarkusRealmOverrides");
        // This name appears again two lines down and once more in the behavior-changes block.
        // Repeated names are passed as they stand, so class initialization completes only if
        // ensureLoaded accepts a name it has already been given.
        ensureLoaded("org.apache.polaris.service.config.FeaturesConfiguration$RealmOverrides");
        // The enclosing FeaturesConfiguration is listed after its own nested RealmOverrides.
        // Within a block, names do not follow nesting order.
        ensureLoaded("org.apache.polaris.service.config.FeaturesConfiguration");
        ensureLoaded("org.apache.polaris.service.config.FeaturesConfiguration$RealmOverrides");
    }

    /**
     * This mapping owns the quarkus.banner prefix alone. No other entry in the table registers it.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass bannerRuntimeConfigMapping = configClass("io.quarkus.runtime.BannerRuntimeConfig", "quarkus.banner");

    static {
        ensureLoaded("io.quarkus.runtime.BannerRuntimeConfig");
    }

    /**
     * This shares the quarkus.fault-tolerance prefix with SmallRyeFaultToleranceBuildTimeConfig
     * near the end of the table. Keys under that prefix are therefore described by two mapping
     * types.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass smallRyeFaultToleranceConfigMapping = configClass("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig", "quarkus.fault-tolerance");

    static {
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig");
        // StrategiesConfig is listed first, and every name after it in this block is one of its
        // nested types. The build-time fault-tolerance block lists only three of those same nested
        // names.
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$RateLimitConfig");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$CustomBackoffConfig");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$ExponentialBackoffConfig");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$TimeoutConfig");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$FibonacciBackoffConfig");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$ApplyGuardConfig");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$BeforeRetryConfig");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$AsynchronousConfig");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$AsynchronousNonBlockingConfig");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$CircuitBreakerConfig");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$FallbackConfig");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$RetryConfig");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$BulkheadConfig");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$RetryWhenConfig");
    }

    /**
     * This is one of two mappings on quarkus.otel; OTelBuildConfig is the other. The OTLP exporter
     * mappings sit on the longer prefix quarkus.otel.exporter.otlp, which falls inside this one.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass oTelRuntimeConfigMapping = configClass("io.quarkus.opentelemetry.runtime.config.runtime.OTelRuntimeConfig", "quarkus.otel");

    static {
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.OTelRuntimeConfig");
        // Names without a $ are top-level types in the same package as the mapping, not nested
        // members of OTelRuntimeConfig.
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.SpanConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.TracesRuntimeConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.AttributeConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.InstrumentRuntimeConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.MetricsRuntimeConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.LogsRuntimeConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.BatchSpanProcessorConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.BatchLogRecordProcessorConfig");
    }

    /**
     * This pairs the application's mapping type with a ReservedProperties type from the service
     * configuration package. Both names are needed in the block for the pair to be loaded
     * together.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass quarkusReservedPropertiesMapping = configClass("org.apache.polaris.service.quarkus.config.QuarkusReservedProperties", "polaris.reserved-properties");

    static {
        ensureLoaded("org.apache.polaris.service.quarkus.config.QuarkusReservedProperties");
        ensureLoaded("org.apache.polaris.service.config.ReservedProperties");
    }

    /**
     * The prefix quarkus.micrometer.binder.http-client lies inside quarkus.micrometer, which
     * MicrometerConfig registers below. The block for that mapping also lists an
     * HttpClientConfigGroup type.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass httpClientConfigMapping = configClass("io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig", "quarkus.micrometer.binder.http-client");

    static {
        ensureLoaded("io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig");
    }

    /**
     * The two nested names use the $ binary form. Both nested types belong to
     * HibernateValidatorBuildTimeConfig.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass hibernateValidatorBuildTimeConfigMapping = configClass("io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig", "quarkus.hibernate-validator");

    static {
        ensureLoaded("io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig");
        ensureLoaded("io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig$HibernateValidatorMethodBuildTimeConfig");
        ensureLoaded("io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig$HibernateValidatorExpressionLanguageBuildTimeConfig");
    }

    /**
     * This is the first of four mappings on quarkus.datasource. The others are
     * DataSourcesBuildTimeConfig and the two JDBC mappings from the agroal package.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass dataSourcesRuntimeConfigMapping = configClass("io.quarkus.datasource.runtime.DataSourcesRuntimeConfig", "quarkus.datasource");

    static {
        ensureLoaded("io.quarkus.datasource.runtime.DataSourcesRuntimeConfig");
        // The singular DataSourceRuntimeConfig sits beside the plural container type. The two
        // names differ by one letter, so keep both when editing.
        ensureLoaded("io.quarkus.datasource.runtime.DataSourceRuntimeConfig");
    }

    /**
     * polaris.persistence.eclipselink lies inside polaris.persistence, which
     * QuarkusPersistenceConfiguration registers later in the table.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass eclipseLinkConfigurationMapping = configClass("org.apache.polaris.extension.persistence.impl.eclipselink.EclipseLinkConfiguration", "polaris.persistence.eclipselink");

    static {
        ensureLoaded("org.apache.polaris.extension.persistence.impl.eclipselink.EclipseLinkConfiguration");
    }

    /**
     * This is one of two mappings on quarkus.otel.exporter.otlp; OtlpExporterBuildConfig is the
     * other.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass otlpExporterRuntimeConfigMapping = configClass("io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterRuntimeConfig", "quarkus.otel.exporter.otlp");

    static {
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterRuntimeConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterTracesConfig");
        // OtlpExporterConfig and its three nested types are listed here and listed again at the
        // end of this block in reverse order. ensureLoaded therefore receives each of those four
        // names twice during one initialization.
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig$ProxyConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig$TrustCert");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig$KeyCert");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterMetricsConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterLogsConfig");
        // This is the repeat pass over OtlpExporterConfig, KeyCert, TrustCert and ProxyConfig.
        // Dropping these four lines still leaves every name in the block once.
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig$KeyCert");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig$TrustCert");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig$ProxyConfig");
    }

    /**
     * quarkus.oidc is kept apart from the polaris.oidc mapping at the top of the table. Each
     * prefix has exactly one mapping type here.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass oidcConfigMapping = configClass("io.quarkus.oidc.runtime.OidcConfig", "quarkus.oidc");

    static {
        ensureLoaded("io.quarkus.oidc.runtime.OidcConfig");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig");
        // This name and the ones it nests come from a common config package outside the mapping's
        // own package. The block below the OIDC mapping lists them beside OidcTenantConfig's own
        // nested types.
        ensureLoaded("io.quarkus.oidc.common.runtime.config.OidcClientCommonConfig");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$Jwks");
        ensureLoaded("io.quarkus.oidc.common.runtime.config.OidcClientCommonConfig$Credentials");
        ensureLoaded("io.quarkus.oidc.common.runtime.config.OidcClientCommonConfig$Credentials$Jwt");
        ensureLoaded("io.quarkus.oidc.common.runtime.config.OidcClientCommonConfig$Credentials$Provider");
        ensureLoaded("io.quarkus.oidc.common.runtime.config.OidcClientCommonConfig$Credentials$Secret");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$Roles");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$IntrospectionCredentials");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$CodeGrant");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$Logout");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$Frontchannel");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$Backchannel");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$TokenStateManager");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$Authentication");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$CertificateChain");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$Token");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$Binding");
        // Proxy and Tls are nested in OidcCommonConfig. Their outer type is not listed in this
        // block, only the two nested names.
        ensureLoaded("io.quarkus.oidc.common.runtime.config.OidcCommonConfig$Proxy");
        ensureLoaded("io.quarkus.oidc.common.runtime.config.OidcCommonConfig$Tls");
        ensureLoaded("io.quarkus.oidc.runtime.OidcConfig$TokenCache");
    }

    /**
     * This shares quarkus.otel with OTelRuntimeConfig. Its group types come from a build package,
     * kept apart from the runtime package listed earlier.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass oTelBuildConfigMapping = configClass("io.quarkus.opentelemetry.runtime.config.build.OTelBuildConfig", "quarkus.otel");

    static {
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.build.OTelBuildConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.build.TracesBuildConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.build.MetricsBuildConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.build.InstrumentBuildTimeConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.build.OTelBuildConfig$SecurityEvents");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.build.LogsBuildConfig");
    }

    /**
     * This mapping sits alone on quarkus.thread-pool and lists no group types.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass threadPoolConfigMapping = configClass("io.quarkus.runtime.ThreadPoolConfig", "quarkus.thread-pool");

    static {
        ensureLoaded("io.quarkus.runtime.ThreadPoolConfig");
    }

    /**
     * quarkus.log is shared by three mappings here: this one, JsonLogConfig and
     * LogBuildTimeConfig. It is separate from polaris.log, which QuarkusLoggingConfiguration
     * registers.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass logRuntimeConfigMapping = configClass("io.quarkus.runtime.logging.LogRuntimeConfig", "quarkus.log");

    static {
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$FileConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$AsyncConfig");
        // RotationConfig is nested inside FileConfig, which itself is listed two lines above as a
        // nested type of LogRuntimeConfig.
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$FileConfig$RotationConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$ConsoleConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$CleanupFilterConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$CategoryConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$SyslogConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$SocketConfig");
    }

    /**
     * The TLS block lists key-store and trust-store variants side by side, from the P12, JKS and
     * PEM names, with credential-provider types for each.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass tlsConfigMapping = configClass("io.quarkus.tls.runtime.config.TlsConfig", "quarkus.tls");

    static {
        ensureLoaded("io.quarkus.tls.runtime.config.TlsConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.TlsBucketConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.KeyStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.P12KeyStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.JKSKeyStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.PemKeyCertConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.PemKeyCertConfig$KeyCertConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.KeyStoreCredentialProviderConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.TrustStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.P12TrustStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.JKSTrustStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.PemCertsConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.TrustStoreCredentialProviderConfig");
    }

    /**
     * Under polaris.event-listener, a single type is listed with no nested names.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass quarkusPolarisEventListenerConfigurationMapping = configClass("org.apache.polaris.service.quarkus.events.QuarkusPolarisEventListenerConfiguration", "polaris.event-listener");

    static {
        ensureLoaded("org.apache.polaris.service.quarkus.events.QuarkusPolarisEventListenerConfiguration");
    }

    /**
     * Under polaris.file-io, the mapping is listed alone.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass quarkusFileIOConfigurationMapping = configClass("org.apache.polaris.service.quarkus.catalog.io.QuarkusFileIOConfiguration", "polaris.file-io");

    static {
        ensureLoaded("org.apache.polaris.service.quarkus.catalog.io.QuarkusFileIOConfiguration");
    }

    /**
     * quarkus.micrometer.binder.http-server is a sibling of the http-client binder prefix above,
     * and both sit inside quarkus.micrometer.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass httpServerConfigMapping = configClass("io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig", "quarkus.micrometer.binder.http-server");

    static {
        ensureLoaded("io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig");
    }

    /**
     * This binder prefix, quarkus.micrometer.binder.vertx, is not quarkus.vertx. The similarly
     * named VertxConfiguration mapping below owns quarkus.vertx.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass vertxConfigMapping = configClass("io.quarkus.micrometer.runtime.config.runtime.VertxConfig", "quarkus.micrometer.binder.vertx");

    static {
        ensureLoaded("io.quarkus.micrometer.runtime.config.runtime.VertxConfig");
    }

    /**
     * This is one of two mappings on quarkus.http; VertxHttpConfig is the other. The two blocks
     * list different auth types: AuthConfig and FormAuthConfig here, and the runtime variants
     * there.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass vertxHttpBuildTimeConfigMapping = configClass("io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig", "quarkus.http");

    static {
        ensureLoaded("io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.AuthConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.FormAuthConfig");
    }

    /**
     * This block reuses FeaturesConfiguration$RealmOverrides, already named in the features block,
     * so that name reaches ensureLoaded a third time.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass quarkusBehaviorChangesConfigurationMapping = configClass("org.apache.polaris.service.quarkus.config.QuarkusBehaviorChangesConfiguration", "polaris.behavior-changes");

    static {
        ensureLoaded("org.apache.polaris.service.quarkus.config.QuarkusBehaviorChangesConfiguration");
        ensureLoaded("org.apache.polaris.service.quarkus.config.QuarkusBehaviorChangesConfiguration$QuarkusRealmOverrides");
        ensureLoaded("org.apache.polaris.service.config.FeaturesConfiguration$RealmOverrides");
    }

    /**
     * quarkus.micrometer is the parent of the binder and Prometheus export prefixes registered
     * elsewhere in the table. This block lists the group types one per binder or exporter name.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass micrometerConfigMapping = configClass("io.quarkus.micrometer.runtime.config.MicrometerConfig", "quarkus.micrometer");

    static {
        ensureLoaded("io.quarkus.micrometer.runtime.config.MicrometerConfig");
        ensureLoaded("io.quarkus.micrometer.runtime.config.MicrometerConfig$ExportConfig");
        ensureLoaded("io.quarkus.micrometer.runtime.config.JsonConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.MicrometerConfig$CapabilityEnabled");
        ensureLoaded("io.quarkus.micrometer.runtime.config.PrometheusConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.MicrometerConfig$BinderConfig");
        ensureLoaded("io.quarkus.micrometer.runtime.config.HttpClientConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.GrpcClientConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.VertxConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.HttpServerConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.StorkConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.RedisConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.ReactiveMessagingConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.VirtualThreadsConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.KafkaConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.GrpcServerConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.MPMetricsConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.NettyConfigGroup");
    }

    /**
     * Every Quarkus-side authentication type here is followed by the service-side type of the same
     * role, for example QuarkusTokenBrokerConfiguration and then TokenBrokerConfiguration.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass quarkusAuthenticationConfigurationMapping = configClass("org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationConfiguration", "polaris.authentication");

    static {
        ensureLoaded("org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationConfiguration");
        ensureLoaded("org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationRealmConfiguration");
        ensureLoaded("org.apache.polaris.service.auth.AuthenticationRealmConfiguration");
        ensureLoaded("org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationRealmConfiguration$QuarkusTokenBrokerConfiguration");
        ensureLoaded("org.apache.polaris.service.auth.AuthenticationRealmConfiguration$TokenBrokerConfiguration");
        // RSAKeyPairConfiguration and SymmetricKeyConfiguration sit two levels down, inside
        // TokenBrokerConfiguration, which is itself nested in AuthenticationRealmConfiguration.
        ensureLoaded("org.apache.polaris.service.auth.AuthenticationRealmConfiguration$TokenBrokerConfiguration$RSAKeyPairConfiguration");
        ensureLoaded("org.apache.polaris.service.auth.AuthenticationRealmConfiguration$TokenBrokerConfiguration$SymmetricKeyConfiguration");
        ensureLoaded("org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationRealmConfiguration$QuarkusTokenServiceConfiguration");
        ensureLoaded("org.apache.polaris.service.auth.AuthenticationRealmConfiguration$TokenServiceConfiguration");
        ensureLoaded("org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationRealmConfiguration$QuarkusAuthenticatorConfiguration");
        ensureLoaded("org.apache.polaris.service.auth.AuthenticationRealmConfiguration$AuthenticatorConfiguration");
    }

    /**
     * The bare quarkus prefix is registered three times: here, by InitRuntimeConfig and by
     * ConfigConfig. Each of those mappings reads keys directly under quarkus.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass localesBuildTimeConfigMapping = configClass("io.quarkus.runtime.LocalesBuildTimeConfig", "quarkus");

    static {
        ensureLoaded("io.quarkus.runtime.LocalesBuildTimeConfig");
    }

    /**
     * quarkus.application has one mapping and no group names.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass applicationConfigMapping = configClass("io.quarkus.runtime.ApplicationConfig", "quarkus.application");

    static {
        ensureLoaded("io.quarkus.runtime.ApplicationConfig");
    }

    /**
     * This is one of two mappings on quarkus.management; ManagementInterfaceBuildTimeConfig is the
     * other.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass managementConfigMapping = configClass("io.quarkus.vertx.http.runtime.management.ManagementConfig", "quarkus.management");

    static {
        ensureLoaded("io.quarkus.vertx.http.runtime.management.ManagementConfig");
        // FilterConfig, ProxyConfig, BodyConfig, MultiPartConfig and several other HTTP group
        // names appear both here and in the VertxHttpConfig block. Those names therefore reach
        // ensureLoaded from two blocks.
        ensureLoaded("io.quarkus.vertx.http.runtime.FilterConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ProxyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.BodyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.MultiPartConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.management.ManagementRuntimeAuthConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.PolicyMappingConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.PolicyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.HeaderConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ServerSslConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.CertificateConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ServerLimitsConfig");
    }

    /**
     * polaris.readiness has a single mapping type and no nested names.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass quarkusReadinessConfigurationMapping = configClass("org.apache.polaris.service.quarkus.config.QuarkusReadinessConfiguration", "polaris.readiness");

    static {
        ensureLoaded("org.apache.polaris.service.quarkus.config.QuarkusReadinessConfiguration");
    }

    /**
     * This is the second mapping on the bare quarkus prefix.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass initRuntimeConfigMapping = configClass("io.quarkus.runtime.init.InitRuntimeConfig", "quarkus");

    static {
        ensureLoaded("io.quarkus.runtime.init.InitRuntimeConfig");
    }

    /**
     * quarkus.console has one type and no nested names.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass consoleRuntimeConfigMapping = configClass("io.quarkus.runtime.console.ConsoleRuntimeConfig", "quarkus.console");

    static {
        ensureLoaded("io.quarkus.runtime.console.ConsoleRuntimeConfig");
    }

    /**
     * quarkus.micrometer.export.prometheus lies inside quarkus.micrometer. The parent block also
     * lists a PrometheusConfigGroup name, which is a different type from this one.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass prometheusRuntimeConfigMapping = configClass("io.quarkus.micrometer.runtime.config.runtime.PrometheusRuntimeConfig", "quarkus.micrometer.export.prometheus");

    static {
        ensureLoaded("io.quarkus.micrometer.runtime.config.runtime.PrometheusRuntimeConfig");
    }

    /**
     * This shares quarkus.management with ManagementConfig. Its block adds ManagementAuthConfig,
     * which the runtime block does not list.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass managementInterfaceBuildTimeConfigMapping = configClass("io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig", "quarkus.management");

    static {
        ensureLoaded("io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.management.ManagementAuthConfig");
    }

    /**
     * ObjectStoreConfig is the only nested type listed under the transaction-manager mapping.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass transactionManagerConfigurationMapping = configClass("io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration", "quarkus.transaction-manager");

    static {
        ensureLoaded("io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration");
        ensureLoaded("io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration$ObjectStoreConfig");
    }

    /**
     * polaris.persistence.relational.jdbc lies inside polaris.persistence, alongside the
     * eclipselink prefix. The block pairs the Quarkus-side type with a base type from the
     * relational JDBC persistence package.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass quarkusRelationalJdbcConfigurationMapping = configClass("org.apache.polaris.quarkus.common.config.jdbc.QuarkusRelationalJdbcConfiguration", "polaris.persistence.relational.jdbc");

    static {
        ensureLoaded("org.apache.polaris.quarkus.common.config.jdbc.QuarkusRelationalJdbcConfiguration");
        ensureLoaded("org.apache.polaris.persistence.relational.jdbc.RelationalJdbcConfiguration");
    }

    /**
     * This is one of two mappings on quarkus.rest; ResteasyReactiveConfig from the common runtime
     * package is the other.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass resteasyReactiveServerRuntimeConfigMapping = configClass("io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig", "quarkus.rest");

    static {
        ensureLoaded("io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig");
        ensureLoaded("io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig$MultipartConfigGroup");
        ensureLoaded("io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig$InputPartConfigGroup");
    }

    /**
     * quarkus.jackson has one type and no nested names.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass jacksonBuildTimeConfigMapping = configClass("io.quarkus.jackson.runtime.JacksonBuildTimeConfig", "quarkus.jackson");

    static {
        ensureLoaded("io.quarkus.jackson.runtime.JacksonBuildTimeConfig");
    }

    /**
     * RealmIdTag is the only nested type listed for polaris.metrics.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass quarkusMetricsConfigurationMapping = configClass("org.apache.polaris.service.quarkus.metrics.QuarkusMetricsConfiguration", "polaris.metrics");

    static {
        ensureLoaded("org.apache.polaris.service.quarkus.metrics.QuarkusMetricsConfiguration");
        ensureLoaded("org.apache.polaris.service.quarkus.metrics.QuarkusMetricsConfiguration$RealmIdTag");
    }

    /**
     * The nested configuration names here carry no $, so all of them are top-level types in the
     * same config package.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass vertxConfigurationMapping = configClass("io.quarkus.vertx.core.runtime.config.VertxConfiguration", "quarkus.vertx");

    static {
        ensureLoaded("io.quarkus.vertx.core.runtime.config.VertxConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.AddressResolverConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.ClusterConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.EventBusConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.JksConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.PemTrustCertConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.PfxConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.PemKeyCertConfiguration");
    }

    /**
     * SecurityEventsConfig is nested inside SecurityConfig. The OpenTelemetry build block lists a
     * separate SecurityEvents type.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass securityConfigMapping = configClass("io.quarkus.security.runtime.SecurityConfig", "quarkus.security");

    static {
        ensureLoaded("io.quarkus.security.runtime.SecurityConfig");
        ensureLoaded("io.quarkus.security.runtime.SecurityConfig$SecurityEventsConfig");
    }

    /**
     * This is the parent prefix of the eclipselink and relational JDBC mappings. It lists only its
     * own type.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass quarkusPersistenceConfigurationMapping = configClass("org.apache.polaris.service.quarkus.persistence.QuarkusPersistenceConfiguration", "polaris.persistence");

    static {
        ensureLoaded("org.apache.polaris.service.quarkus.persistence.QuarkusPersistenceConfiguration");
    }

    /**
     * The Quarkus-side task type is paired with the service-side TaskHandlerConfiguration.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass quarkusTaskHandlerConfigurationMapping = configClass("org.apache.polaris.service.quarkus.task.QuarkusTaskHandlerConfiguration", "polaris.tasks");

    static {
        ensureLoaded("org.apache.polaris.service.quarkus.task.QuarkusTaskHandlerConfiguration");
        ensureLoaded("org.apache.polaris.service.task.TaskHandlerConfiguration");
    }

    /**
     * This is one of two mappings on quarkus.smallrye-health; SmallRyeHealthBuildFixedConfig is
     * the other.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass smallRyeHealthRuntimeConfigMapping = configClass("io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig", "quarkus.smallrye-health");

    static {
        ensureLoaded("io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig");
        ensureLoaded("io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig$Enabled");
    }

    /**
     * quarkus.live-reload has one type.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass liveReloadConfigMapping = configClass("io.quarkus.runtime.LiveReloadConfig", "quarkus.live-reload");

    static {
        ensureLoaded("io.quarkus.runtime.LiveReloadConfig");
    }

    /**
     * quarkus.virtual-threads has one type, from a package outside io.quarkus.runtime.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass virtualThreadsConfigMapping = configClass("io.quarkus.virtual.threads.VirtualThreadsConfig", "quarkus.virtual-threads");

    static {
        ensureLoaded("io.quarkus.virtual.threads.VirtualThreadsConfig");
    }

    /**
     * This is the third mapping on the bare quarkus prefix, alongside the locales and init
     * mappings.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass configConfigMapping = configClass("io.quarkus.runtime.ConfigConfig", "quarkus");

    static {
        ensureLoaded("io.quarkus.runtime.ConfigConfig");
    }

    /**
     * This is one of two mappings under polaris.rate-limiter; the filter mapping below is the
     * other. Each takes a distinct child prefix, token-bucket here.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass quarkusTokenBucketConfigurationMapping = configClass("org.apache.polaris.service.quarkus.ratelimiter.QuarkusTokenBucketConfiguration", "polaris.rate-limiter.token-bucket");

    static {
        ensureLoaded("org.apache.polaris.service.quarkus.ratelimiter.QuarkusTokenBucketConfiguration");
        ensureLoaded("org.apache.polaris.service.ratelimiter.TokenBucketConfiguration");
    }

    /**
     * polaris.log is separate from quarkus.log, and its mapping lists no nested types.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass quarkusLoggingConfigurationMapping = configClass("org.apache.polaris.service.quarkus.logging.QuarkusLoggingConfiguration", "polaris.log");

    static {
        ensureLoaded("org.apache.polaris.service.quarkus.logging.QuarkusLoggingConfiguration");
    }

    /**
     * The Quarkus-side realm-context type is paired with the service-side
     * RealmContextConfiguration.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass quarkusRealmContextConfigurationMapping = configClass("org.apache.polaris.service.quarkus.context.QuarkusRealmContextConfiguration", "polaris.realm-context");

    static {
        ensureLoaded("org.apache.polaris.service.quarkus.context.QuarkusRealmContextConfiguration");
        ensureLoaded("org.apache.polaris.service.context.RealmContextConfiguration");
    }

    /**
     * This is the second mapping on quarkus.datasource. DevServicesBuildTimeConfig appears only in
     * this block.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass dataSourcesBuildTimeConfigMapping = configClass("io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig", "quarkus.datasource");

    static {
        ensureLoaded("io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig");
        ensureLoaded("io.quarkus.datasource.runtime.DataSourceBuildTimeConfig");
        ensureLoaded("io.quarkus.datasource.runtime.DevServicesBuildTimeConfig");
    }

    /**
     * This shares quarkus.otel.exporter.otlp with OtlpExporterRuntimeConfig but lists only its own
     * type.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass otlpExporterBuildConfigMapping = configClass("io.quarkus.opentelemetry.runtime.config.build.exporter.OtlpExporterBuildConfig", "quarkus.otel.exporter.otlp");

    static {
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.build.exporter.OtlpExporterBuildConfig");
    }

    /**
     * quarkus.launch has one type and no nested names.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass launchConfigMapping = configClass("io.quarkus.runtime.LaunchConfig", "quarkus.launch");

    static {
        ensureLoaded("io.quarkus.runtime.LaunchConfig");
    }

    /**
     * This is the third mapping on quarkus.datasource. The outer named type is nested, but the
     * singular DataSourceJdbcRuntimeConfig is top-level.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass dataSourcesJdbcRuntimeConfigMapping = configClass("io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig", "quarkus.datasource");

    static {
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig$DataSourceJdbcOuterNamedRuntimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourceJdbcRuntimeConfig");
    }

    /**
     * This is the second mapping on quarkus.log. Its two nested types use the $ binary form.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass jsonLogConfigMapping = configClass("io.quarkus.logging.json.runtime.JsonLogConfig", "quarkus.log");

    static {
        ensureLoaded("io.quarkus.logging.json.runtime.JsonLogConfig");
        ensureLoaded("io.quarkus.logging.json.runtime.JsonLogConfig$JsonConfig");
        ensureLoaded("io.quarkus.logging.json.runtime.JsonLogConfig$AdditionalFieldConfig");
    }

    /**
     * This is the filter counterpart under polaris.rate-limiter, on the child prefix filter.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass quarkusRateLimiterFilterConfigurationMapping = configClass("org.apache.polaris.service.quarkus.ratelimiter.QuarkusRateLimiterFilterConfiguration", "polaris.rate-limiter.filter");

    static {
        ensureLoaded("org.apache.polaris.service.quarkus.ratelimiter.QuarkusRateLimiterFilterConfiguration");
    }

    /**
     * This shares quarkus.rest with the server runtime mapping. Its type comes from the common
     * runtime package.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass resteasyReactiveConfigMapping = configClass("io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveConfig", "quarkus.rest");

    static {
        ensureLoaded("io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveConfig");
    }

    /**
     * This shares quarkus.smallrye-health with the runtime health mapping.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass smallRyeHealthBuildFixedConfigMapping = configClass("io.quarkus.smallrye.health.runtime.SmallRyeHealthBuildFixedConfig", "quarkus.smallrye-health");

    static {
        ensureLoaded("io.quarkus.smallrye.health.runtime.SmallRyeHealthBuildFixedConfig");
    }

    /**
     * The HTTP group names that also appear in the management block reach ensureLoaded a second
     * time here. This block adds cookie, CORS, access-log, traffic-shaping, static-resource and
     * websocket names that appear only here.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass vertxHttpConfigMapping = configClass("io.quarkus.vertx.http.runtime.VertxHttpConfig", "quarkus.http");

    static {
        ensureLoaded("io.quarkus.vertx.http.runtime.VertxHttpConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.FilterConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ProxyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.BodyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.MultiPartConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.AuthRuntimeConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.FormAuthRuntimeConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.PolicyMappingConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.PolicyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.HeaderConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.StaticResourcesConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.WebsocketServerConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.AccessLogConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.TrafficShapingConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.SameSiteCookieConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ServerSslConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.CertificateConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ServerLimitsConfig");
        // CORSConfig comes from a cors sub-package, unlike the other names in this block.
        ensureLoaded("io.quarkus.vertx.http.runtime.cors.CORSConfig");
    }

    /**
     * This is the third mapping on quarkus.log. CategoryBuildTimeConfig is its only nested name.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass logBuildTimeConfigMapping = configClass("io.quarkus.runtime.logging.LogBuildTimeConfig", "quarkus.log");

    static {
        ensureLoaded("io.quarkus.runtime.logging.LogBuildTimeConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogBuildTimeConfig$CategoryBuildTimeConfig");
    }

    /**
     * quarkus.shutdown has one type.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass shutdownConfigMapping = configClass("io.quarkus.runtime.shutdown.ShutdownConfig", "quarkus.shutdown");

    static {
        ensureLoaded("io.quarkus.runtime.shutdown.ShutdownConfig");
    }

    /**
     * This shares quarkus.fault-tolerance with the runtime fault-tolerance mapping. It lists only
     * StrategiesConfig and two of its nested types, BeforeRetryConfig and FallbackConfig.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass smallRyeFaultToleranceBuildTimeConfigMapping = configClass("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceBuildTimeConfig", "quarkus.fault-tolerance");

    static {
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceBuildTimeConfig");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig$BeforeRetryConfig");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig$FallbackConfig");
    }

    /**
     * This is the fourth and last mapping on quarkus.datasource. DevUIBuildTimeConfig is nested in
     * the plural container type.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass dataSourcesJdbcBuildTimeConfigMapping = configClass("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig", "quarkus.datasource");

    static {
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig$DataSourceJdbcOuterNamedBuildTimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourceJdbcBuildTimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig$DevUIBuildTimeConfig");
    }

    /**
     * This is the final mapping field. Once the block after it finishes, class initialization is
     * complete, and every converter and ConfigClass field holds its value.
     */
    static io.smallrye.config.ConfigMappings.ConfigClass quarkusStorageConfigurationMapping = configClass("org.apache.polaris.service.quarkus.storage.QuarkusStorageConfiguration", "polaris.storage");

    static {
        // The Quarkus-side storage type is paired with the service-side StorageConfiguration, the
        // last two names passed to ensureLoaded.
        ensureLoaded("org.apache.polaris.service.quarkus.storage.QuarkusStorageConfiguration");
        ensureLoaded("org.apache.polaris.service.storage.StorageConfiguration");
    }

    /** Quarkus emits this class without the method; it only holds the shared fields. */
    @Override
    public void configBuilder(io.smallrye.config.SmallRyeConfigBuilder builder) {}
}

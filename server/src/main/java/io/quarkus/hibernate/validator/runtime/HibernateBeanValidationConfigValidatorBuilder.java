/*
 * Builds one configuration validator when the class is first initialized and attaches it to each
 * SmallRyeConfigBuilder handed to configBuilder. The static initializer fills two local sets: the
 * fully qualified names of two Jakarta constraint annotations, and a long list of configuration
 * classes drawn from the Quarkus extensions and the Polaris service modules. It passes both sets
 * to a HibernateBeanValidationConfigValidator and keeps the result in a static final field.
 * configBuilder registers that one shared instance through withValidator and returns the same
 * builder, so every configuration built through this class uses the same validator object.
 */
package io.quarkus.hibernate.validator.runtime;

import io.quarkus.agroal.runtime.DataSourceJdbcBuildTimeConfig$$CMImpl;
import io.quarkus.agroal.runtime.DataSourceJdbcRuntimeConfig$$CMImpl;
import io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig$$CMImpl;
import io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig$DataSourceJdbcOuterNamedBuildTimeConfig$$CMImpl;
import io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig$DevUIBuildTimeConfig$$CMImpl;
import io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig$$CMImpl;
import io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig$DataSourceJdbcOuterNamedRuntimeConfig$$CMImpl;
import io.quarkus.datasource.runtime.DataSourceBuildTimeConfig$$CMImpl;
import io.quarkus.datasource.runtime.DataSourceRuntimeConfig$$CMImpl;
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig$$CMImpl;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig$$CMImpl;
import io.quarkus.datasource.runtime.DevServicesBuildTimeConfig$$CMImpl;
import io.quarkus.jackson.runtime.JacksonBuildTimeConfig$$CMImpl;
import io.quarkus.logging.json.runtime.JsonLogConfig$$CMImpl;
import io.quarkus.logging.json.runtime.JsonLogConfig$AdditionalFieldConfig$$CMImpl;
import io.quarkus.logging.json.runtime.JsonLogConfig$JsonConfig$$CMImpl;
import io.quarkus.micrometer.runtime.config.GrpcClientConfigGroup$$CMImpl;
import io.quarkus.micrometer.runtime.config.GrpcServerConfigGroup$$CMImpl;
import io.quarkus.micrometer.runtime.config.HttpClientConfigGroup$$CMImpl;
import io.quarkus.micrometer.runtime.config.HttpServerConfigGroup$$CMImpl;
import io.quarkus.micrometer.runtime.config.JsonConfigGroup$$CMImpl;
import io.quarkus.micrometer.runtime.config.KafkaConfigGroup$$CMImpl;
import io.quarkus.micrometer.runtime.config.MPMetricsConfigGroup$$CMImpl;
import io.quarkus.micrometer.runtime.config.MicrometerConfig$$CMImpl;
import io.quarkus.micrometer.runtime.config.MicrometerConfig$BinderConfig$$CMImpl;
import io.quarkus.micrometer.runtime.config.MicrometerConfig$CapabilityEnabled$$CMImpl;
import io.quarkus.micrometer.runtime.config.MicrometerConfig$ExportConfig$$CMImpl;
import io.quarkus.micrometer.runtime.config.NettyConfigGroup$$CMImpl;
import io.quarkus.micrometer.runtime.config.PrometheusConfigGroup$$CMImpl;
import io.quarkus.micrometer.runtime.config.ReactiveMessagingConfigGroup$$CMImpl;
import io.quarkus.micrometer.runtime.config.RedisConfigGroup$$CMImpl;
import io.quarkus.micrometer.runtime.config.StorkConfigGroup$$CMImpl;
import io.quarkus.micrometer.runtime.config.VertxConfigGroup$$CMImpl;
import io.quarkus.micrometer.runtime.config.VirtualThreadsConfigGroup$$CMImpl;
import io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig$$CMImpl;
import io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig$$CMImpl;
import io.quarkus.micrometer.runtime.config.runtime.PrometheusRuntimeConfig$$CMImpl;
import io.quarkus.micrometer.runtime.config.runtime.VertxConfig$$CMImpl;
import io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration$$CMImpl;
import io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration$ObjectStoreConfig$$CMImpl;
import io.quarkus.oidc.common.runtime.config.OidcClientCommonConfig$$CMImpl;
import io.quarkus.oidc.common.runtime.config.OidcClientCommonConfig$Credentials$$CMImpl;
import io.quarkus.oidc.common.runtime.config.OidcClientCommonConfig$Credentials$Jwt$$CMImpl;
import io.quarkus.oidc.common.runtime.config.OidcClientCommonConfig$Credentials$Provider$$CMImpl;
import io.quarkus.oidc.common.runtime.config.OidcClientCommonConfig$Credentials$Secret$$CMImpl;
import io.quarkus.oidc.common.runtime.config.OidcCommonConfig$Proxy$$CMImpl;
import io.quarkus.oidc.common.runtime.config.OidcCommonConfig$Tls$$CMImpl;
import io.quarkus.oidc.runtime.OidcConfig$$CMImpl;
import io.quarkus.oidc.runtime.OidcConfig$TokenCache$$CMImpl;
import io.quarkus.oidc.runtime.OidcTenantConfig$$CMImpl;
import io.quarkus.oidc.runtime.OidcTenantConfig$Authentication$$CMImpl;
import io.quarkus.oidc.runtime.OidcTenantConfig$Backchannel$$CMImpl;
import io.quarkus.oidc.runtime.OidcTenantConfig$Binding$$CMImpl;
import io.quarkus.oidc.runtime.OidcTenantConfig$CertificateChain$$CMImpl;
import io.quarkus.oidc.runtime.OidcTenantConfig$CodeGrant$$CMImpl;
import io.quarkus.oidc.runtime.OidcTenantConfig$Frontchannel$$CMImpl;
import io.quarkus.oidc.runtime.OidcTenantConfig$IntrospectionCredentials$$CMImpl;
import io.quarkus.oidc.runtime.OidcTenantConfig$Jwks$$CMImpl;
import io.quarkus.oidc.runtime.OidcTenantConfig$Logout$$CMImpl;
import io.quarkus.oidc.runtime.OidcTenantConfig$Roles$$CMImpl;
import io.quarkus.oidc.runtime.OidcTenantConfig$Token$$CMImpl;
import io.quarkus.oidc.runtime.OidcTenantConfig$TokenStateManager$$CMImpl;
import io.quarkus.opentelemetry.runtime.config.build.InstrumentBuildTimeConfig$$CMImpl;
import io.quarkus.opentelemetry.runtime.config.build.LogsBuildConfig$$CMImpl;
import io.quarkus.opentelemetry.runtime.config.build.MetricsBuildConfig$$CMImpl;
import io.quarkus.opentelemetry.runtime.config.build.OTelBuildConfig$$CMImpl;
import io.quarkus.opentelemetry.runtime.config.build.OTelBuildConfig$SecurityEvents$$CMImpl;
import io.quarkus.opentelemetry.runtime.config.build.TracesBuildConfig$$CMImpl;
import io.quarkus.opentelemetry.runtime.config.build.exporter.OtlpExporterBuildConfig$$CMImpl;
import io.quarkus.opentelemetry.runtime.config.runtime.AttributeConfig$$CMImpl;
import io.quarkus.opentelemetry.runtime.config.runtime.BatchLogRecordProcessorConfig$$CMImpl;
import io.quarkus.opentelemetry.runtime.config.runtime.BatchSpanProcessorConfig$$CMImpl;
import io.quarkus.opentelemetry.runtime.config.runtime.InstrumentRuntimeConfig$$CMImpl;
import io.quarkus.opentelemetry.runtime.config.runtime.LogsRuntimeConfig$$CMImpl;
import io.quarkus.opentelemetry.runtime.config.runtime.MetricsRuntimeConfig$$CMImpl;
import io.quarkus.opentelemetry.runtime.config.runtime.OTelRuntimeConfig$$CMImpl;
import io.quarkus.opentelemetry.runtime.config.runtime.SpanConfig$$CMImpl;
import io.quarkus.opentelemetry.runtime.config.runtime.TracesRuntimeConfig$$CMImpl;
import io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig$$CMImpl;
import io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig$KeyCert$$CMImpl;
import io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig$ProxyConfig$$CMImpl;
import io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig$TrustCert$$CMImpl;
import io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterLogsConfig$$CMImpl;
import io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterMetricsConfig$$CMImpl;
import io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterRuntimeConfig$$CMImpl;
import io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterTracesConfig$$CMImpl;
import io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveConfig$$CMImpl;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig$$CMImpl;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig$InputPartConfigGroup$$CMImpl;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig$MultipartConfigGroup$$CMImpl;
import io.quarkus.runtime.ApplicationConfig$$CMImpl;
import io.quarkus.runtime.BannerRuntimeConfig$$CMImpl;
import io.quarkus.runtime.BuildAnalyticsConfig$$CMImpl;
import io.quarkus.runtime.BuilderConfig$$CMImpl;
import io.quarkus.runtime.CommandLineRuntimeConfig$$CMImpl;
import io.quarkus.runtime.ConfigConfig$$CMImpl;
import io.quarkus.runtime.DebugRuntimeConfig$$CMImpl;
import io.quarkus.runtime.LaunchConfig$$CMImpl;
import io.quarkus.runtime.LiveReloadConfig$$CMImpl;
import io.quarkus.runtime.LocalesBuildTimeConfig$$CMImpl;
import io.quarkus.runtime.ThreadPoolConfig$$CMImpl;
import io.quarkus.runtime.configuration.ConfigBuilder;
import io.quarkus.runtime.console.ConsoleRuntimeConfig$$CMImpl;
import io.quarkus.runtime.init.InitRuntimeConfig$$CMImpl;
import io.quarkus.runtime.logging.LogBuildTimeConfig$$CMImpl;
import io.quarkus.runtime.logging.LogBuildTimeConfig$CategoryBuildTimeConfig$$CMImpl;
import io.quarkus.runtime.logging.LogRuntimeConfig$$CMImpl;
import io.quarkus.runtime.logging.LogRuntimeConfig$AsyncConfig$$CMImpl;
import io.quarkus.runtime.logging.LogRuntimeConfig$CategoryConfig$$CMImpl;
import io.quarkus.runtime.logging.LogRuntimeConfig$CleanupFilterConfig$$CMImpl;
import io.quarkus.runtime.logging.LogRuntimeConfig$ConsoleConfig$$CMImpl;
import io.quarkus.runtime.logging.LogRuntimeConfig$FileConfig$$CMImpl;
import io.quarkus.runtime.logging.LogRuntimeConfig$FileConfig$RotationConfig$$CMImpl;
import io.quarkus.runtime.logging.LogRuntimeConfig$SocketConfig$$CMImpl;
import io.quarkus.runtime.logging.LogRuntimeConfig$SyslogConfig$$CMImpl;
import io.quarkus.runtime.shutdown.ShutdownConfig$$CMImpl;
import io.quarkus.security.runtime.SecurityConfig$$CMImpl;
import io.quarkus.security.runtime.SecurityConfig$SecurityEventsConfig$$CMImpl;
import io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceBuildTimeConfig$$CMImpl;
import io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig$$CMImpl;
import io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig$BeforeRetryConfig$$CMImpl;
import io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig$FallbackConfig$$CMImpl;
import io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$$CMImpl;
import io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$$CMImpl;
import io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$ApplyGuardConfig$$CMImpl;
import io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$AsynchronousConfig$$CMImpl;
import io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$AsynchronousNonBlockingConfig$$CMImpl;
import io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$BeforeRetryConfig$$CMImpl;
import io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$BulkheadConfig$$CMImpl;
import io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$CircuitBreakerConfig$$CMImpl;
import io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$CustomBackoffConfig$$CMImpl;
import io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$ExponentialBackoffConfig$$CMImpl;
import io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$FallbackConfig$$CMImpl;
import io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$FibonacciBackoffConfig$$CMImpl;
import io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$RateLimitConfig$$CMImpl;
import io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$RetryConfig$$CMImpl;
import io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$RetryWhenConfig$$CMImpl;
import io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$TimeoutConfig$$CMImpl;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthBuildFixedConfig$$CMImpl;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig$$CMImpl;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig$Enabled$$CMImpl;
import io.quarkus.tls.runtime.config.JKSKeyStoreConfig$$CMImpl;
import io.quarkus.tls.runtime.config.JKSTrustStoreConfig$$CMImpl;
import io.quarkus.tls.runtime.config.KeyStoreConfig$$CMImpl;
import io.quarkus.tls.runtime.config.KeyStoreCredentialProviderConfig$$CMImpl;
import io.quarkus.tls.runtime.config.P12KeyStoreConfig$$CMImpl;
import io.quarkus.tls.runtime.config.P12TrustStoreConfig$$CMImpl;
import io.quarkus.tls.runtime.config.PemCertsConfig$$CMImpl;
import io.quarkus.tls.runtime.config.PemKeyCertConfig$$CMImpl;
import io.quarkus.tls.runtime.config.PemKeyCertConfig$KeyCertConfig$$CMImpl;
import io.quarkus.tls.runtime.config.TlsBucketConfig$$CMImpl;
import io.quarkus.tls.runtime.config.TlsConfig$$CMImpl;
import io.quarkus.tls.runtime.config.TrustStoreConfig$$CMImpl;
import io.quarkus.tls.runtime.config.TrustStoreCredentialProviderConfig$$CMImpl;
import io.quarkus.vertx.core.runtime.config.AddressResolverConfiguration$$CMImpl;
import io.quarkus.vertx.core.runtime.config.ClusterConfiguration$$CMImpl;
import io.quarkus.vertx.core.runtime.config.EventBusConfiguration$$CMImpl;
import io.quarkus.vertx.core.runtime.config.JksConfiguration$$CMImpl;
import io.quarkus.vertx.core.runtime.config.PemKeyCertConfiguration$$CMImpl;
import io.quarkus.vertx.core.runtime.config.PemTrustCertConfiguration$$CMImpl;
import io.quarkus.vertx.core.runtime.config.PfxConfiguration$$CMImpl;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration$$CMImpl;
import io.quarkus.vertx.http.runtime.AccessLogConfig$$CMImpl;
import io.quarkus.vertx.http.runtime.AuthConfig$$CMImpl;
import io.quarkus.vertx.http.runtime.AuthRuntimeConfig$$CMImpl;
import io.quarkus.vertx.http.runtime.BodyConfig$$CMImpl;
import io.quarkus.vertx.http.runtime.CertificateConfig$$CMImpl;
import io.quarkus.vertx.http.runtime.FilterConfig$$CMImpl;
import io.quarkus.vertx.http.runtime.FormAuthConfig$$CMImpl;
import io.quarkus.vertx.http.runtime.FormAuthRuntimeConfig$$CMImpl;
import io.quarkus.vertx.http.runtime.HeaderConfig$$CMImpl;
import io.quarkus.vertx.http.runtime.MultiPartConfig$$CMImpl;
import io.quarkus.vertx.http.runtime.PolicyConfig$$CMImpl;
import io.quarkus.vertx.http.runtime.PolicyMappingConfig$$CMImpl;
import io.quarkus.vertx.http.runtime.ProxyConfig$$CMImpl;
import io.quarkus.vertx.http.runtime.SameSiteCookieConfig$$CMImpl;
import io.quarkus.vertx.http.runtime.ServerLimitsConfig$$CMImpl;
import io.quarkus.vertx.http.runtime.ServerSslConfig$$CMImpl;
import io.quarkus.vertx.http.runtime.StaticResourcesConfig$$CMImpl;
import io.quarkus.vertx.http.runtime.TrafficShapingConfig$$CMImpl;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig$$CMImpl;
import io.quarkus.vertx.http.runtime.VertxHttpConfig$$CMImpl;
import io.quarkus.vertx.http.runtime.WebsocketServerConfig$$CMImpl;
import io.quarkus.vertx.http.runtime.cors.CORSConfig$$CMImpl;
import io.quarkus.vertx.http.runtime.management.ManagementAuthConfig$$CMImpl;
import io.quarkus.vertx.http.runtime.management.ManagementConfig$$CMImpl;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig$$CMImpl;
import io.quarkus.vertx.http.runtime.management.ManagementRuntimeAuthConfig$$CMImpl;
import io.quarkus.virtual.threads.VirtualThreadsConfig$$CMImpl;
import io.smallrye.config.ConfigValidator;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.validator.BeanValidationConfigValidator;

import java.util.HashSet;
import java.util.Set;

import org.apache.polaris.extension.persistence.impl.eclipselink.EclipseLinkConfiguration$$CMImpl;
import org.apache.polaris.persistence.relational.jdbc.RelationalJdbcConfiguration$$CMImpl;
import org.apache.polaris.quarkus.common.config.jdbc.QuarkusRelationalJdbcConfiguration$$CMImpl;
import org.apache.polaris.service.auth.AuthenticationRealmConfiguration$$CMImpl;
import org.apache.polaris.service.auth.AuthenticationRealmConfiguration$AuthenticatorConfiguration$$CMImpl;
import org.apache.polaris.service.auth.AuthenticationRealmConfiguration$TokenBrokerConfiguration$$CMImpl;
import org.apache.polaris.service.auth.AuthenticationRealmConfiguration$TokenBrokerConfiguration$RSAKeyPairConfiguration$$CMImpl;
import org.apache.polaris.service.auth.AuthenticationRealmConfiguration$TokenBrokerConfiguration$SymmetricKeyConfiguration$$CMImpl;
import org.apache.polaris.service.auth.AuthenticationRealmConfiguration$TokenServiceConfiguration$$CMImpl;
import org.apache.polaris.service.config.FeaturesConfiguration$$CMImpl;
import org.apache.polaris.service.config.FeaturesConfiguration$RealmOverrides$$CMImpl;
import org.apache.polaris.service.config.ReservedProperties$$CMImpl;
import org.apache.polaris.service.context.RealmContextConfiguration$$CMImpl;
import org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationConfiguration$$CMImpl;
import org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationRealmConfiguration$$CMImpl;
import org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationRealmConfiguration$QuarkusAuthenticatorConfiguration$$CMImpl;
import org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationRealmConfiguration$QuarkusTokenBrokerConfiguration$$CMImpl;
import org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationRealmConfiguration$QuarkusTokenServiceConfiguration$$CMImpl;
import org.apache.polaris.service.quarkus.auth.external.OidcConfiguration$$CMImpl;
import org.apache.polaris.service.quarkus.auth.external.OidcTenantConfiguration$$CMImpl;
import org.apache.polaris.service.quarkus.auth.external.OidcTenantConfiguration$PrincipalMapper$$CMImpl;
import org.apache.polaris.service.quarkus.auth.external.OidcTenantConfiguration$PrincipalRolesMapper$$CMImpl;
import org.apache.polaris.service.quarkus.auth.external.OidcTenantConfiguration$PrincipalRolesMapper$RegexMapping$$CMImpl;
import org.apache.polaris.service.quarkus.catalog.io.QuarkusFileIOConfiguration$$CMImpl;
import org.apache.polaris.service.quarkus.config.QuarkusBehaviorChangesConfiguration$$CMImpl;
import org.apache.polaris.service.quarkus.config.QuarkusBehaviorChangesConfiguration$QuarkusRealmOverrides$$CMImpl;
import org.apache.polaris.service.quarkus.config.QuarkusFeaturesConfiguration$$CMImpl;
import org.apache.polaris.service.quarkus.config.QuarkusFeaturesConfiguration$QuarkusRealmOverrides$$CMImpl;
import org.apache.polaris.service.quarkus.config.QuarkusReadinessConfiguration$$CMImpl;
import org.apache.polaris.service.quarkus.config.QuarkusReservedProperties$$CMImpl;
import org.apache.polaris.service.quarkus.context.QuarkusRealmContextConfiguration$$CMImpl;
import org.apache.polaris.service.quarkus.events.QuarkusPolarisEventListenerConfiguration$$CMImpl;
import org.apache.polaris.service.quarkus.logging.QuarkusLoggingConfiguration$$CMImpl;
import org.apache.polaris.service.quarkus.metrics.QuarkusMetricsConfiguration$$CMImpl;
import org.apache.polaris.service.quarkus.metrics.QuarkusMetricsConfiguration$RealmIdTag$$CMImpl;
import org.apache.polaris.service.quarkus.persistence.QuarkusPersistenceConfiguration$$CMImpl;
import org.apache.polaris.service.quarkus.ratelimiter.QuarkusRateLimiterFilterConfiguration$$CMImpl;
import org.apache.polaris.service.quarkus.ratelimiter.QuarkusTokenBucketConfiguration$$CMImpl;
import org.apache.polaris.service.quarkus.secrets.QuarkusSecretsManagerConfiguration$$CMImpl;
import org.apache.polaris.service.quarkus.storage.QuarkusStorageConfiguration$$CMImpl;
import org.apache.polaris.service.quarkus.task.QuarkusTaskHandlerConfiguration$$CMImpl;
import org.apache.polaris.service.ratelimiter.TokenBucketConfiguration$$CMImpl;
import org.apache.polaris.service.storage.StorageConfiguration$$CMImpl;
import org.apache.polaris.service.task.TaskHandlerConfiguration$$CMImpl;

/**
 * Plugs into the configuration bootstrap through the Quarkus ConfigBuilder interface, which calls
 * configBuilder with a SmallRyeConfigBuilder. Instances hold no fields of their own: all state is
 * in the static field, so creating several instances costs nothing extra and gives the same
 * validator each time. The class is final, so no subclass can change how the builder is
 * customized.
 */
public final class HibernateBeanValidationConfigValidatorBuilder implements ConfigBuilder {

    /**
     * Assigned exactly once in the static block below, as Java requires of a static final field
     * with no initializer. JVM class initialization runs that block at most once, before any
     * thread can call configBuilder. Concurrent first uses therefore see one fully built
     * validator, never a partly filled one. The declared type is the SmallRye
     * BeanValidationConfigValidator, while the object stored is the
     * HibernateBeanValidationConfigValidator made at the end of the block.
     */
    private static final BeanValidationConfigValidator configValidator;

    static {
        // Holds annotation names as strings, not Class objects. Adding a name here therefore does
        // not make this class load the annotation type. A HashSet ignores duplicates: adding
        // "jakarta.validation.constraints.Size" twice still leaves one entry. The set is a local
        // variable, and after the constructor call at the end of the block this class keeps no
        // reference to it.
        Set<String> annotationNames = new HashSet<>();
        // Names must be fully qualified and spelled exactly. A typo compiles without error,
        // because the value is only a string, and the wrong name is simply passed to the validator
        // constructor.
        annotationNames.add("jakarta.validation.constraints.Size");
        // This is the second and last name added. Both names are in the
        // jakarta.validation.constraints package. Adding another constraint means one more add
        // call here, before the validator is created.
        annotationNames.add("jakarta.validation.constraints.Min");
        // Collects the configuration classes passed as the second constructor argument. Because
        // this is a HashSet, the order of the add calls below does not matter and a repeated class
        // is stored once. A group can be moved or reordered without changing the set's contents.
        // Each entry is a class literal, so every class listed must be on the classpath when this
        // class is initialized.
        Set<Class<?>> configClasses = new HashSet<>();
        // A class literal loads the named class but does not run its static initializer. If any
        // listed class is missing at run time, this block throws NoClassDefFoundError. The JVM
        // then reports ExceptionInInitializerError on first use and marks this class as failed, so
        // later uses fail as well. A class should be removed here together with the dependency
        // that provides it.
        configClasses.add(FormAuthRuntimeConfig$$CMImpl.class);
        configClasses.add(QuarkusBehaviorChangesConfiguration$$CMImpl.class);
        // Nested groups are listed as separate entries next to their enclosing type. For example,
        // OidcTenantConfig$$CMImpl is added further down, while its Authentication, Token,
        // CodeGrant, Logout and other nested classes each have their own add call. The set does
        // not infer a nested class from its outer one: each needs its own line.
        configClasses.add(OidcTenantConfig$Authentication$$CMImpl.class);
        // The fault tolerance strategy groups (timeout, retry, circuit breaker, bulkhead, the
        // backoff variants and others) are spread across the list, not kept together. Their
        // enclosing SmallRyeFaultToleranceConfig$$CMImpl and
        // SmallRyeFaultToleranceConfig$StrategiesConfig$$CMImpl classes are added separately as
        // well. The ordering has no effect, so searching the list by name is more reliable than
        // relying on its position.
        configClasses.add(SmallRyeFaultToleranceConfig$StrategiesConfig$TimeoutConfig$$CMImpl.class);
        // OTLP exporter settings come as several distinct classes: the logs, traces and metrics
        // exporter configs, the common OtlpExporterConfig, and its KeyCert, TrustCert and
        // ProxyConfig nested groups. All of them are spread through the list.
        // OtlpExporterRuntimeConfig$$CMImpl is another separate entry, and so is the build-time
        // OtlpExporterBuildConfig$$CMImpl.
        configClasses.add(OtlpExporterLogsConfig$$CMImpl.class);
        configClasses.add(AttributeConfig$$CMImpl.class);
        configClasses.add(SmallRyeFaultToleranceConfig$StrategiesConfig$ApplyGuardConfig$$CMImpl.class);
        configClasses.add(BuildAnalyticsConfig$$CMImpl.class);
        // The build-time and runtime data source classes appear as independent entries:
        // DataSourcesJdbcBuildTimeConfig, DataSourcesJdbcRuntimeConfig,
        // DataSourcesBuildTimeConfig, DataSourcesRuntimeConfig and their per-data-source and
        // nested variants. Each is a distinct Class object, so removing one from the set leaves
        // the others in place.
        configClasses.add(DataSourcesJdbcBuildTimeConfig$$CMImpl.class);
        configClasses.add(RedisConfigGroup$$CMImpl.class);
        // The Polaris authentication realm classes are listed alongside their Quarkus-specific
        // counterparts. AuthenticationRealmConfiguration$TokenBrokerConfiguration$$CMImpl and
        // QuarkusAuthenticationRealmConfiguration$QuarkusTokenBrokerConfiguration$$CMImpl are
        // different classes and each is added on its own. The symmetric key and RSA key pair
        // groups of the token broker are further separate entries.
        configClasses.add(AuthenticationRealmConfiguration$TokenBrokerConfiguration$$CMImpl.class);
        configClasses.add(OidcTenantConfig$Token$$CMImpl.class);
        configClasses.add(OtlpExporterTracesConfig$$CMImpl.class);
        // The fully qualified name refers to the same class as the matching import at the top. The
        // set therefore gets exactly the class it would get from the simple name. It is a
        // different class from QuarkusRelationalJdbcConfiguration$$CMImpl, which is added
        // separately further down.
        configClasses.add(
                org.apache.polaris.persistence.relational.jdbc.RelationalJdbcConfiguration$$CMImpl.class);
        // ProxyConfig$$CMImpl here is the one imported from the Vert.x HTTP runtime package. The
        // OTLP exporter's proxy group, OtlpExporterConfig$ProxyConfig$$CMImpl, and the OIDC proxy
        // group, OidcCommonConfig$Proxy$$CMImpl, are different classes with their own add calls.
        configClasses.add(ProxyConfig$$CMImpl.class);
        configClasses.add(GrpcServerConfigGroup$$CMImpl.class);
        configClasses.add(BatchSpanProcessorConfig$$CMImpl.class);
        configClasses.add(DataSourceBuildTimeConfig$$CMImpl.class);
        configClasses.add(SmallRyeHealthRuntimeConfig$Enabled$$CMImpl.class);
        configClasses.add(ServerLimitsConfig$$CMImpl.class);
        configClasses.add(SmallRyeFaultToleranceConfig$StrategiesConfig$CustomBackoffConfig$$CMImpl.class);
        configClasses.add(JksConfiguration$$CMImpl.class);
        configClasses.add(OtlpExporterConfig$ProxyConfig$$CMImpl.class);
        // This class has no import and is written by its simple name. With no wildcard imports in
        // this file, Java resolves it within this class's own package,
        // io.quarkus.hibernate.validator.runtime. Its nested method and expression-language groups
        // are added by the same unqualified route further down.
        configClasses.add(HibernateValidatorBuildTimeConfig$$CMImpl.class);
        configClasses.add(OidcTenantConfig$CodeGrant$$CMImpl.class);
        configClasses.add(OTelBuildConfig$$CMImpl.class);
        configClasses.add(OidcTenantConfig$Logout$$CMImpl.class);
        // QuarkusTokenBucketConfiguration$$CMImpl and TokenBucketConfiguration$$CMImpl are both
        // listed. The same pattern holds for the Polaris features, storage, task handler, realm
        // context, reserved properties and relational JDBC classes and their Quarkus-prefixed
        // forms: each pair takes two entries because the classes are distinct.
        configClasses.add(QuarkusTokenBucketConfiguration$$CMImpl.class);
        configClasses.add(LogsBuildConfig$$CMImpl.class);
        configClasses.add(EventBusConfiguration$$CMImpl.class);
        configClasses.add(QuarkusTaskHandlerConfiguration$$CMImpl.class);
        configClasses.add(ResteasyReactiveServerRuntimeConfig$InputPartConfigGroup$$CMImpl.class);
        configClasses.add(QuarkusMetricsConfiguration$$CMImpl.class);
        configClasses.add(ShutdownConfig$$CMImpl.class);
        configClasses.add(PemTrustCertConfiguration$$CMImpl.class);
        configClasses.add(SmallRyeHealthBuildFixedConfig$$CMImpl.class);
        configClasses.add(OidcClientCommonConfig$Credentials$Provider$$CMImpl.class);
        configClasses.add(StorkConfigGroup$$CMImpl.class);
        configClasses.add(MetricsRuntimeConfig$$CMImpl.class);
        configClasses.add(QuarkusAuthenticationRealmConfiguration$QuarkusTokenServiceConfiguration$$CMImpl.class);
        configClasses.add(QuarkusSecretsManagerConfiguration$$CMImpl.class);
        configClasses.add(CommandLineRuntimeConfig$$CMImpl.class);
        configClasses.add(DataSourcesJdbcBuildTimeConfig$DevUIBuildTimeConfig$$CMImpl.class);
        // The JSON logging group and its AdditionalFieldConfig and JsonConfig nested groups are
        // three separate entries. The core LogRuntimeConfig$$CMImpl and each of its handler groups
        // (console, file with its rotation group, syslog, socket, async, category, cleanup filter)
        // are added elsewhere in the list.
        configClasses.add(JsonLogConfig$$CMImpl.class);
        configClasses.add(SmallRyeFaultToleranceConfig$StrategiesConfig$FibonacciBackoffConfig$$CMImpl.class);
        // The TLS registry classes cover each keystore and truststore format as a separate entry:
        // P12, JKS and PEM, plus the generic KeyStoreConfig, TrustStoreConfig, their credential
        // provider groups, TlsBucketConfig and TlsConfig. The Vert.x core JKS, PFX and PEM
        // configuration classes are different types from these and are listed independently.
        configClasses.add(P12KeyStoreConfig$$CMImpl.class);
        configClasses.add(HttpClientConfigGroup$$CMImpl.class);
        configClasses.add(PrometheusRuntimeConfig$$CMImpl.class);
        configClasses.add(ReactiveMessagingConfigGroup$$CMImpl.class);
        configClasses.add(HeaderConfig$$CMImpl.class);
        configClasses.add(TrustStoreCredentialProviderConfig$$CMImpl.class);
        configClasses.add(OidcClientCommonConfig$Credentials$Jwt$$CMImpl.class);
        configClasses.add(DataSourcesJdbcRuntimeConfig$DataSourceJdbcOuterNamedRuntimeConfig$$CMImpl.class);
        // VertxHttpBuildTimeConfig$$CMImpl and VertxHttpConfig$$CMImpl appear as separate entries.
        // The HTTP groups reachable from them (CORS, headers, filters, body, limits, access log,
        // SSL, static resources, traffic shaping, same-site cookies, auth and form auth) are
        // listed one by one.
        configClasses.add(VertxHttpBuildTimeConfig$$CMImpl.class);
        configClasses.add(CORSConfig$$CMImpl.class);
        configClasses.add(OtlpExporterRuntimeConfig$$CMImpl.class);
        configClasses.add(AuthenticationRealmConfiguration$TokenServiceConfiguration$$CMImpl.class);
        configClasses.add(FilterConfig$$CMImpl.class);
        configClasses.add(AccessLogConfig$$CMImpl.class);
        configClasses.add(NettyConfigGroup$$CMImpl.class);
        configClasses.add(BannerRuntimeConfig$$CMImpl.class);
        configClasses.add(BodyConfig$$CMImpl.class);
        configClasses.add(OidcTenantConfig$Roles$$CMImpl.class);
        configClasses.add(MicrometerConfig$BinderConfig$$CMImpl.class);
        // The transaction manager's object store group is added here, and its enclosing
        // TransactionManagerConfiguration$$CMImpl is added further down. As with every pair in
        // this list, the order of the two lines does not matter, because the whole set is only
        // handed over after the last add.
        configClasses.add(TransactionManagerConfiguration$ObjectStoreConfig$$CMImpl.class);
        configClasses.add(TrustStoreConfig$$CMImpl.class);
        configClasses.add(JacksonBuildTimeConfig$$CMImpl.class);
        configClasses.add(ClusterConfiguration$$CMImpl.class);
        configClasses.add(TrafficShapingConfig$$CMImpl.class);
        configClasses.add(SameSiteCookieConfig$$CMImpl.class);
        configClasses.add(QuarkusAuthenticationRealmConfiguration$QuarkusTokenBrokerConfiguration$$CMImpl.class);
        configClasses.add(MPMetricsConfigGroup$$CMImpl.class);
        configClasses.add(VertxConfig$$CMImpl.class);
        configClasses.add(PolicyMappingConfig$$CMImpl.class);
        configClasses.add(PrometheusConfigGroup$$CMImpl.class);
        configClasses.add(BatchLogRecordProcessorConfig$$CMImpl.class);
        // The management interface classes (ManagementConfig, ManagementAuthConfig,
        // ManagementRuntimeAuthConfig and ManagementInterfaceBuildTimeConfig) are separate from
        // the main HTTP server's AuthConfig and AuthRuntimeConfig. Each has its own entry.
        configClasses.add(ManagementAuthConfig$$CMImpl.class);
        configClasses.add(ThreadPoolConfig$$CMImpl.class);
        configClasses.add(HttpClientConfig$$CMImpl.class);
        configClasses.add(OidcTenantConfig$TokenStateManager$$CMImpl.class);
        configClasses.add(QuarkusFeaturesConfiguration$$CMImpl.class);
        configClasses.add(QuarkusLoggingConfiguration$$CMImpl.class);
        configClasses.add(AuthenticationRealmConfiguration$TokenBrokerConfiguration$SymmetricKeyConfiguration$$CMImpl.class);
        configClasses.add(DataSourceJdbcRuntimeConfig$$CMImpl.class);
        configClasses.add(TaskHandlerConfiguration$$CMImpl.class);
        configClasses.add(JsonLogConfig$AdditionalFieldConfig$$CMImpl.class);
        configClasses.add(SecurityConfig$$CMImpl.class);
        configClasses.add(OtlpExporterMetricsConfig$$CMImpl.class);
        // The Polaris OIDC tenant mapping classes form a chain of nested groups:
        // OidcTenantConfiguration, its PrincipalMapper and PrincipalRolesMapper, and the
        // RegexMapping inside the roles mapper. Every level is added on its own. They are
        // different types from the Quarkus OidcTenantConfig classes listed elsewhere.
        configClasses.add(OidcTenantConfiguration$PrincipalRolesMapper$$CMImpl.class);
        configClasses.add(LogRuntimeConfig$CleanupFilterConfig$$CMImpl.class);
        configClasses.add(QuarkusReadinessConfiguration$$CMImpl.class);
        configClasses.add(SmallRyeFaultToleranceConfig$StrategiesConfig$CircuitBreakerConfig$$CMImpl.class);
        configClasses.add(QuarkusRateLimiterFilterConfiguration$$CMImpl.class);
        configClasses.add(LogRuntimeConfig$ConsoleConfig$$CMImpl.class);
        configClasses.add(PemCertsConfig$$CMImpl.class);
        configClasses.add(OtlpExporterConfig$$CMImpl.class);
        configClasses.add(VertxConfiguration$$CMImpl.class);
        configClasses.add(LogRuntimeConfig$CategoryConfig$$CMImpl.class);
        configClasses.add(InstrumentRuntimeConfig$$CMImpl.class);
        configClasses.add(CertificateConfig$$CMImpl.class);
        configClasses.add(ReservedProperties$$CMImpl.class);
        configClasses.add(LogRuntimeConfig$FileConfig$RotationConfig$$CMImpl.class);
        configClasses.add(SmallRyeFaultToleranceConfig$StrategiesConfig$FallbackConfig$$CMImpl.class);
        configClasses.add(OidcTenantConfiguration$$CMImpl.class);
        configClasses.add(JKSKeyStoreConfig$$CMImpl.class);
        configClasses.add(KeyStoreConfig$$CMImpl.class);
        configClasses.add(SmallRyeFaultToleranceConfig$StrategiesConfig$BeforeRetryConfig$$CMImpl.class);
        // MicrometerConfig$$CMImpl is the root for the micrometer groups, and its BinderConfig,
        // ExportConfig and CapabilityEnabled nested classes are added individually. The
        // binder-specific groups (HTTP client and server, gRPC, Kafka, Redis, Netty, Stork,
        // Vert.x, virtual threads, JSON, reactive messaging, MP metrics, Prometheus) are further
        // separate entries, and so are the micrometer runtime HTTP, Vert.x and Prometheus classes.
        configClasses.add(MicrometerConfig$$CMImpl.class);
        configClasses.add(AuthConfig$$CMImpl.class);
        configClasses.add(OtlpExporterBuildConfig$$CMImpl.class);
        configClasses.add(SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig$BeforeRetryConfig$$CMImpl.class);
        configClasses.add(OTelRuntimeConfig$$CMImpl.class);
        configClasses.add(OtlpExporterConfig$KeyCert$$CMImpl.class);
        configClasses.add(PemKeyCertConfig$$CMImpl.class);
        configClasses.add(OidcConfig$$CMImpl.class);
        configClasses.add(SecurityConfig$SecurityEventsConfig$$CMImpl.class);
        // The fully qualified name resolves to the same class as the import at the top. Writing it
        // out changes nothing about which Class object goes into the set.
        configClasses.add(org.apache.polaris.extension.persistence.impl.eclipselink.EclipseLinkConfiguration$$CMImpl.class);
        configClasses.add(OidcTenantConfig$Backchannel$$CMImpl.class);
        configClasses.add(LocalesBuildTimeConfig$$CMImpl.class);
        configClasses.add(SmallRyeHealthRuntimeConfig$$CMImpl.class);
        configClasses.add(OidcTenantConfiguration$PrincipalMapper$$CMImpl.class);
        configClasses.add(LogRuntimeConfig$AsyncConfig$$CMImpl.class);
        configClasses.add(OidcTenantConfig$IntrospectionCredentials$$CMImpl.class);
        configClasses.add(MetricsBuildConfig$$CMImpl.class);
        configClasses.add(JKSTrustStoreConfig$$CMImpl.class);
        configClasses.add(OidcTenantConfig$Frontchannel$$CMImpl.class);
        configClasses.add(QuarkusReservedProperties$$CMImpl.class);
        configClasses.add(SpanConfig$$CMImpl.class);
        configClasses.add(OtlpExporterConfig$TrustCert$$CMImpl.class);
        configClasses.add(QuarkusPolarisEventListenerConfiguration$$CMImpl.class);
        configClasses.add(QuarkusAuthenticationRealmConfiguration$$CMImpl.class);
        configClasses.add(LogRuntimeConfig$SyslogConfig$$CMImpl.class);
        configClasses.add(TokenBucketConfiguration$$CMImpl.class);
        // This is the method group nested in HibernateValidatorBuildTimeConfig. Like the outer
        // class, it is referenced without an import and so resolves in this package. Its
        // expression-language sibling is added separately, in the wrapped call further down.
        configClasses.add(HibernateValidatorBuildTimeConfig$HibernateValidatorMethodBuildTimeConfig$$CMImpl.class);
        configClasses.add(SmallRyeFaultToleranceConfig$StrategiesConfig$RetryConfig$$CMImpl.class);
        configClasses.add(OidcClientCommonConfig$Credentials$$CMImpl.class);
        configClasses.add(PemKeyCertConfig$KeyCertConfig$$CMImpl.class);
        configClasses.add(TracesRuntimeConfig$$CMImpl.class);
        configClasses.add(DataSourcesRuntimeConfig$$CMImpl.class);
        configClasses.add(TlsConfig$$CMImpl.class);
        configClasses.add(ConsoleRuntimeConfig$$CMImpl.class);
        configClasses.add(FeaturesConfiguration$$CMImpl.class);
        configClasses.add(SmallRyeFaultToleranceConfig$StrategiesConfig$AsynchronousConfig$$CMImpl.class);
        configClasses.add(StorageConfiguration$$CMImpl.class);
        configClasses.add(OidcCommonConfig$Proxy$$CMImpl.class);
        configClasses.add(DataSourcesBuildTimeConfig$$CMImpl.class);
        configClasses.add(ManagementConfig$$CMImpl.class);
        configClasses.add(SmallRyeFaultToleranceConfig$StrategiesConfig$AsynchronousNonBlockingConfig$$CMImpl.class);
        configClasses.add(OidcCommonConfig$Tls$$CMImpl.class);
        configClasses.add(OidcTenantConfig$CertificateChain$$CMImpl.class);
        configClasses.add(ManagementInterfaceBuildTimeConfig$$CMImpl.class);
        configClasses.add(PolicyConfig$$CMImpl.class);
        configClasses.add(TlsBucketConfig$$CMImpl.class);
        // The call is wrapped over two lines only because of the long class name. It adds one
        // class, like every other add call in this block.
        configClasses.add(
                HibernateValidatorBuildTimeConfig$HibernateValidatorExpressionLanguageBuildTimeConfig$$CMImpl.class);
        configClasses.add(AddressResolverConfiguration$$CMImpl.class);
        configClasses.add(QuarkusPersistenceConfiguration$$CMImpl.class);
        configClasses.add(ResteasyReactiveServerRuntimeConfig$MultipartConfigGroup$$CMImpl.class);
        configClasses.add(MicrometerConfig$ExportConfig$$CMImpl.class);
        configClasses.add(OidcClientCommonConfig$$CMImpl.class);
        // The runtime fault tolerance root is added here, and the build-time root
        // SmallRyeFaultToleranceBuildTimeConfig$$CMImpl is added elsewhere. The build-time side
        // has its own StrategiesConfig, BeforeRetryConfig and FallbackConfig groups. These are
        // different classes from the runtime groups with matching simple suffixes.
        configClasses.add(SmallRyeFaultToleranceConfig$$CMImpl.class);
        configClasses.add(VirtualThreadsConfig$$CMImpl.class);
        configClasses.add(MicrometerConfig$CapabilityEnabled$$CMImpl.class);
        configClasses.add(VertxConfigGroup$$CMImpl.class);
        configClasses.add(QuarkusAuthenticationConfiguration$$CMImpl.class);
        configClasses.add(SmallRyeFaultToleranceConfig$StrategiesConfig$$CMImpl.class);
        configClasses.add(DataSourceRuntimeConfig$$CMImpl.class);
        configClasses.add(KafkaConfigGroup$$CMImpl.class);
        configClasses.add(BuilderConfig$$CMImpl.class);
        configClasses.add(JsonLogConfig$JsonConfig$$CMImpl.class);
        configClasses.add(QuarkusAuthenticationRealmConfiguration$QuarkusAuthenticatorConfiguration$$CMImpl.class);
        configClasses.add(DataSourcesJdbcRuntimeConfig$$CMImpl.class);
        configClasses.add(TransactionManagerConfiguration$$CMImpl.class);
        // The core Quarkus runtime groups (application, banner, launch, debug, shutdown, thread
        // pool, console, init, command line, config, builder, live reload, locales and build
        // analytics) are each listed once in the set. None of them is derived from another entry.
        configClasses.add(ApplicationConfig$$CMImpl.class);
        configClasses.add(StaticResourcesConfig$$CMImpl.class);
        configClasses.add(DebugRuntimeConfig$$CMImpl.class);
        configClasses.add(GrpcClientConfigGroup$$CMImpl.class);
        configClasses.add(FormAuthConfig$$CMImpl.class);
        configClasses.add(WebsocketServerConfig$$CMImpl.class);
        configClasses.add(QuarkusFileIOConfiguration$$CMImpl.class);
        configClasses.add(QuarkusStorageConfiguration$$CMImpl.class);
        configClasses.add(QuarkusRealmContextConfiguration$$CMImpl.class);
        configClasses.add(OidcConfig$TokenCache$$CMImpl.class);
        configClasses.add(LogBuildTimeConfig$CategoryBuildTimeConfig$$CMImpl.class);
        configClasses.add(AuthenticationRealmConfiguration$AuthenticatorConfiguration$$CMImpl.class);
        configClasses.add(OidcTenantConfig$Binding$$CMImpl.class);
        configClasses.add(AuthRuntimeConfig$$CMImpl.class);
        configClasses.add(PemKeyCertConfiguration$$CMImpl.class);
        configClasses.add(SmallRyeFaultToleranceConfig$StrategiesConfig$RetryWhenConfig$$CMImpl.class);
        configClasses.add(LogRuntimeConfig$FileConfig$$CMImpl.class);
        // The OIDC tenant root is added late in the list, after many of its nested groups were
        // already added. Because a HashSet has no order, this placement has no effect.
        // OidcConfig$$CMImpl and its TokenCache group are separate entries.
        configClasses.add(OidcTenantConfig$$CMImpl.class);
        configClasses.add(OidcConfiguration$$CMImpl.class);
        configClasses.add(OTelBuildConfig$SecurityEvents$$CMImpl.class);
        configClasses.add(SmallRyeFaultToleranceBuildTimeConfig$$CMImpl.class);
        configClasses.add(SmallRyeFaultToleranceConfig$StrategiesConfig$ExponentialBackoffConfig$$CMImpl.class);
        configClasses.add(HttpServerConfig$$CMImpl.class);
        configClasses.add(MultiPartConfig$$CMImpl.class);
        configClasses.add(QuarkusRelationalJdbcConfiguration$$CMImpl.class);
        configClasses.add(LogRuntimeConfig$$CMImpl.class);
        configClasses.add(InstrumentBuildTimeConfig$$CMImpl.class);
        configClasses.add(LogBuildTimeConfig$$CMImpl.class);
        configClasses.add(ResteasyReactiveServerRuntimeConfig$$CMImpl.class);
        configClasses.add(QuarkusMetricsConfiguration$RealmIdTag$$CMImpl.class);
        configClasses.add(DevServicesBuildTimeConfig$$CMImpl.class);
        configClasses.add(ServerSslConfig$$CMImpl.class);
        configClasses.add(P12TrustStoreConfig$$CMImpl.class);
        // The Polaris AuthenticationRealmConfiguration$$CMImpl root is added here, after its token
        // broker, token service and authenticator groups.
        // QuarkusAuthenticationConfiguration$$CMImpl and
        // QuarkusAuthenticationRealmConfiguration$$CMImpl are further distinct entries.
        configClasses.add(AuthenticationRealmConfiguration$$CMImpl.class);
        configClasses.add(PfxConfiguration$$CMImpl.class);
        configClasses.add(DataSourcesJdbcBuildTimeConfig$DataSourceJdbcOuterNamedBuildTimeConfig$$CMImpl.class);
        configClasses.add(OidcClientCommonConfig$Credentials$Secret$$CMImpl.class);
        configClasses.add(LaunchConfig$$CMImpl.class);
        // OpenTelemetry build-time and runtime classes come as pairs such as LogsBuildConfig and
        // LogsRuntimeConfig, MetricsBuildConfig and MetricsRuntimeConfig, TracesBuildConfig and
        // TracesRuntimeConfig, and InstrumentBuildTimeConfig and InstrumentRuntimeConfig. Both
        // halves of each pair are added, along with the batch processor, span and attribute
        // groups.
        configClasses.add(LogsRuntimeConfig$$CMImpl.class);
        configClasses.add(SmallRyeFaultToleranceConfig$StrategiesConfig$BulkheadConfig$$CMImpl.class);
        configClasses.add(OidcTenantConfiguration$PrincipalRolesMapper$RegexMapping$$CMImpl.class);
        configClasses.add(KeyStoreCredentialProviderConfig$$CMImpl.class);
        configClasses.add(QuarkusBehaviorChangesConfiguration$QuarkusRealmOverrides$$CMImpl.class);
        configClasses.add(TracesBuildConfig$$CMImpl.class);
        configClasses.add(ConfigConfig$$CMImpl.class);
        configClasses.add(RealmContextConfiguration$$CMImpl.class);
        // The realm override groups of the features and behavior-changes configurations are nested
        // classes. Each of them, and its Polaris-side counterpart
        // FeaturesConfiguration$RealmOverrides$$CMImpl, needs its own entry next to the enclosing
        // class.
        configClasses.add(QuarkusFeaturesConfiguration$QuarkusRealmOverrides$$CMImpl.class);
        configClasses.add(SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig$$CMImpl.class);
        configClasses.add(FeaturesConfiguration$RealmOverrides$$CMImpl.class);
        configClasses.add(JsonConfigGroup$$CMImpl.class);
        configClasses.add(HttpServerConfigGroup$$CMImpl.class);
        configClasses.add(ManagementRuntimeAuthConfig$$CMImpl.class);
        configClasses.add(VirtualThreadsConfigGroup$$CMImpl.class);
        configClasses.add(LogRuntimeConfig$SocketConfig$$CMImpl.class);
        configClasses.add(AuthenticationRealmConfiguration$TokenBrokerConfiguration$RSAKeyPairConfiguration$$CMImpl.class);
        configClasses.add(LiveReloadConfig$$CMImpl.class);
        configClasses.add(ResteasyReactiveConfig$$CMImpl.class);
        configClasses.add(SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig$FallbackConfig$$CMImpl.class);
        configClasses.add(SmallRyeFaultToleranceConfig$StrategiesConfig$RateLimitConfig$$CMImpl.class);
        configClasses.add(InitRuntimeConfig$$CMImpl.class);
        configClasses.add(OidcTenantConfig$Jwks$$CMImpl.class);
        configClasses.add(VertxHttpConfig$$CMImpl.class);
        // This is the last entry. The set must be complete before the constructor call below,
        // because the validator receives it there and this class adds nothing to it afterwards. A
        // new configuration class belongs anywhere above this point.
        configClasses.add(DataSourceJdbcBuildTimeConfig$$CMImpl.class);

        // Creates the validator from the two filled sets, annotation names first and classes
        // second. If this constructor throws, the exception escapes the static block, class
        // initialization fails, and configBuilder can never run. The object is stored in the
        // static field, and configBuilder hands that same object to every builder.
        configValidator = new HibernateBeanValidationConfigValidator(annotationNames, configClasses);
    }

    /**
     * Overrides the ConfigBuilder hook. It runs each time a configuration is assembled through
     * this builder, which may be more than once per JVM. Every call reuses the static validator
     * and creates no new one.
     */
    @Override
    public SmallRyeConfigBuilder configBuilder(SmallRyeConfigBuilder builder) {
        // Attaches the shared validator to the supplied builder. If builder is null, this call
        // throws NullPointerException and nothing is registered. The method changes the builder
        // passed in rather than making a copy.
        builder.withValidator(configValidator);
        // Returns the same builder object it received, with the validator now set on it.
        return builder;
    }
}

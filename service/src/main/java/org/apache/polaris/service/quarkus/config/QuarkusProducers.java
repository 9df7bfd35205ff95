/*
 * Produces the server's CDI beans from configuration and from the current request. Most pluggable
 * services follow one pattern: a config mapping names a type, and all candidate beans are narrowed
 * to the one annotated with Identifier of that name. Request-scoped beans hang off the
 * RealmContext that RealmContextFilter stored in the request. Metastore managers, secrets
 * managers, authentication settings and token brokers are therefore looked up for that realm on
 * each request. A startup observer bootstraps realms when persistence is in memory, and a disposer
 * shuts down the task executor.
 */
package org.apache.polaris.service.quarkus.config;

import io.micrometer.core.instrument.Tag;
import io.micrometer.core.instrument.config.MeterFilter;
import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.event.Observes;
import jakarta.enterprise.inject.Disposes;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.Produces;
import jakarta.inject.Singleton;
import jakarta.ws.rs.container.ContainerRequestContext;
import java.time.Clock;
import java.util.Map;
import org.apache.polaris.core.PolarisDiagnostics;
import org.apache.polaris.core.auth.AuthenticatedPolarisPrincipal;
import org.apache.polaris.core.auth.PolarisAuthorizer;
import org.apache.polaris.core.auth.PolarisAuthorizerImpl;
import org.apache.polaris.core.config.PolarisConfigurationStore;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.entity.PolarisPrincipalSecrets;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.core.persistence.PolarisEntityManager;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.bootstrap.RootCredentials;
import org.apache.polaris.core.secrets.UserSecretsManager;
import org.apache.polaris.core.secrets.UserSecretsManagerFactory;
import org.apache.polaris.service.auth.ActiveRolesProvider;
import org.apache.polaris.service.auth.Authenticator;
import org.apache.polaris.service.auth.PrincipalAuthInfo;
import org.apache.polaris.service.auth.TokenBroker;
import org.apache.polaris.service.auth.TokenBrokerFactory;
import org.apache.polaris.service.catalog.api.IcebergRestOAuth2ApiService;
import org.apache.polaris.service.catalog.io.FileIOFactory;
import org.apache.polaris.service.config.RealmEntityManagerFactory;
import org.apache.polaris.service.context.RealmContextConfiguration;
import org.apache.polaris.service.context.RealmContextResolver;
import org.apache.polaris.service.events.PolarisEventListener;
import org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationConfiguration;
import org.apache.polaris.service.quarkus.auth.external.OidcConfiguration;
import org.apache.polaris.service.quarkus.auth.external.tenant.OidcTenantResolver;
import org.apache.polaris.service.quarkus.catalog.io.QuarkusFileIOConfiguration;
import org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationRealmConfiguration;
import org.apache.polaris.service.quarkus.context.QuarkusRealmContextConfiguration;
import org.apache.polaris.service.quarkus.context.RealmContextFilter;
import org.apache.polaris.service.quarkus.events.QuarkusPolarisEventListenerConfiguration;
import org.apache.polaris.service.quarkus.metrics.QuarkusMetricsConfiguration;
import org.apache.polaris.service.quarkus.persistence.QuarkusPersistenceConfiguration;
import org.apache.polaris.service.quarkus.ratelimiter.QuarkusRateLimiterFilterConfiguration;
import org.apache.polaris.service.quarkus.ratelimiter.QuarkusTokenBucketConfiguration;
import org.apache.polaris.service.quarkus.secrets.QuarkusSecretsManagerConfiguration;
import org.apache.polaris.service.ratelimiter.RateLimiter;
import org.apache.polaris.service.ratelimiter.TokenBucketFactory;
import org.apache.polaris.service.task.TaskHandlerConfiguration;
import org.eclipse.microprofile.context.ManagedExecutor;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.jboss.logging.Logger;

/** The server's beans that come from configuration or from the request. */
public class QuarkusProducers {

    /**
     * Used only by the bootstrap observer, to note realms that received configured credentials.
     */
    private static final Logger LOGGER = Logger.getLogger(QuarkusProducers.class);

    /**
     * One UTC system clock for the whole application, passed into every CallContext so time comes
     * from a single source.
     */
    @Produces
    @ApplicationScoped
    public Clock clock() {
        return Clock.systemUTC();
    }

    @Produces
    @Singleton
    public PolarisDiagnostics polarisDiagnostics() {
        return new PolarisDiagnostics();
    }

    /** The realm that {@link RealmContextFilter} found for the request. */
    @Produces
    @RequestScoped
    public RealmContext realmContext(ContainerRequestContext request) {
        // Returns whatever RealmContextFilter stored under REALM_CONTEXT_KEY, or null if the
        // property was never set. That filter runs before resource matching, so the property is in
        // place before any resource needs this bean.
        return (RealmContext) request.getProperty(RealmContextFilter.REALM_CONTEXT_KEY);
    }

    @Produces
    @RequestScoped
    public CallContext polarisCallContext(
            RealmContext realmContext,
            PolarisDiagnostics diagServices,
            PolarisConfigurationStore configurationStore,
            MetaStoreManagerFactory metaStoreManagerFactory,
            Clock clock) {
        // Combines the request's realm with the metastore manager the factory returns for that
        // same realm, so the CallContext carries its own realm's manager.
        return CallContext.of(
                realmContext,
                diagServices,
                configurationStore,
                clock,
                metaStoreManagerFactory.getOrCreateMetaStoreManager(realmContext));
    }

    @Produces
    public MetaStoreManagerFactory metaStoreManagerFactory(
            QuarkusPersistenceConfiguration config, @Any Instance<MetaStoreManagerFactory> metaStoreManagerFactories) {
        return metaStoreManagerFactories.select(Identifier.Literal.of(config.type())).get();
    }

    @Produces
    @RequestScoped
    public PolarisMetaStoreManager polarisMetaStoreManager(
            RealmContext realmContext, MetaStoreManagerFactory metaStoreManagerFactory) {
        // Resolved once per request for the request's realm, from the factory chosen by the
        // persistence type.
        return metaStoreManagerFactory.getOrCreateMetaStoreManager(realmContext);
    }

    @Produces
    @RequestScoped
    public PolarisEntityManager polarisEntityManager(RealmContext realmContext, RealmEntityManagerFactory factory) {
        // The same per-request, per-realm lookup, done through RealmEntityManagerFactory.
        return factory.getOrCreateEntityManager(realmContext);
    }

    @Produces
    public UserSecretsManagerFactory userSecretsManagerFactory(
            QuarkusSecretsManagerConfiguration config,
            @Any Instance<UserSecretsManagerFactory> userSecretsManagerFactories) {
        // The same selection pattern, keyed by polaris.secrets-manager.type.
        return userSecretsManagerFactories.select(Identifier.Literal.of(config.type())).get();
    }

    @Produces
    @RequestScoped
    public UserSecretsManager userSecretsManager(
            RealmContext realmContext, UserSecretsManagerFactory userSecretsManagerFactory) {
        // One secrets manager per request, asked of the chosen factory for the request's realm.
        return userSecretsManagerFactory.getOrCreateUserSecretsManager(realmContext);
    }

    @Produces
    public RealmContextResolver realmContextResolver(
            QuarkusRealmContextConfiguration config, @Any Instance<RealmContextResolver> realmContextResolvers) {
        // Keyed by polaris.realm-context.type. RealmContextFilter and RealmIdTagContributor both
        // inject the resolver chosen here, so they resolve realms the same way.
        return realmContextResolvers.select(Identifier.Literal.of(config.type())).get();
    }

    @Produces
    public PolarisEventListener polarisEventListener(
            QuarkusPolarisEventListenerConfiguration config, @Any Instance<PolarisEventListener> polarisEventListeners) {
        // Keyed by polaris.event-listener.type.
        return polarisEventListeners.select(Identifier.Literal.of(config.type())).get();
    }

    @Produces
    @ApplicationScoped
    public PolarisAuthorizer polarisAuthorizer(PolarisConfigurationStore configurationStore) {
        // Application-scoped: a single authorizer serves all realms and reads its settings from
        // the configuration store.
        return new PolarisAuthorizerImpl(configurationStore);
    }

    /** The authentication settings of the request's realm. */
    @Produces
    @RequestScoped
    public QuarkusAuthenticationRealmConfiguration realmAuthConfig(
            QuarkusAuthenticationConfiguration config, RealmContext realmContext) {
        // Each realm can carry its own authentication settings, so the token broker, token service
        // and authenticator below may differ from realm to realm.
        return config.forRealm(realmContext);
    }

    @Produces
    @RequestScoped
    public TokenBroker tokenBroker(
            QuarkusAuthenticationRealmConfiguration config,
            RealmContext realmContext,
            @Any Instance<TokenBrokerFactory> tokenBrokerFactories) {
        // Works in two steps: the realm's token broker type selects a factory, and that factory is
        // applied to the realm to build this request's broker.
        return tokenBrokerFactories
                .select(Identifier.Literal.of(config.tokenBroker().type()))
                .get()
                .apply(realmContext);
    }

    @Produces
    @RequestScoped
    public IcebergRestOAuth2ApiService icebergRestOAuth2ApiService(
            QuarkusAuthenticationRealmConfiguration config, @Any Instance<IcebergRestOAuth2ApiService> services) {
        // The token endpoint implementation is chosen per realm from its tokenService type.
        return services.select(Identifier.Literal.of(config.tokenService().type())).get();
    }

    @Produces
    @RequestScoped
    public Authenticator<PrincipalAuthInfo, AuthenticatedPolarisPrincipal> authenticator(
            QuarkusAuthenticationRealmConfiguration config,
            @Any Instance<Authenticator<PrincipalAuthInfo, AuthenticatedPolarisPrincipal>> authenticators) {
        // The authenticator is chosen per realm from its authenticator type.
        return authenticators.select(Identifier.Literal.of(config.authenticator().type())).get();
    }

    @Produces
    public OidcTenantResolver oidcTenantResolver(OidcConfiguration config, @Any Instance<OidcTenantResolver> resolvers) {
        // Keyed by the OIDC tenantResolver setting, not by a type() method.
        return resolvers.select(Identifier.Literal.of(config.tenantResolver())).get();
    }

    @Produces
    public ActiveRolesProvider activeRolesProvider(
            @ConfigProperty(name = "polaris.active-roles-provider.type") String activeRolesProviderType,
            @Any Instance<ActiveRolesProvider> activeRolesProviders) {
        // Read from a single property, not from a mapping. The property has no default, so the
        // string can only be injected when it is set.
        return activeRolesProviders.select(Identifier.Literal.of(activeRolesProviderType)).get();
    }

    @Produces
    public FileIOFactory fileIOFactory(QuarkusFileIOConfiguration config, @Any Instance<FileIOFactory> fileIOFactories) {
        // Keyed by the FileIO mapping's type.
        return fileIOFactories.select(Identifier.Literal.of(config.type())).get();
    }

    @Produces
    public RateLimiter rateLimiter(
            QuarkusRateLimiterFilterConfiguration config, @Any Instance<RateLimiter> rateLimiters) {
        // Keyed by polaris.rate-limiter.filter.type.
        return rateLimiters.select(Identifier.Literal.of(config.type())).get();
    }

    @Produces
    public TokenBucketFactory tokenBucketFactory(
            QuarkusTokenBucketConfiguration config, @Any Instance<TokenBucketFactory> tokenBucketFactories) {
        // Keyed by polaris.rate-limiter.token-bucket.type.
        return tokenBucketFactories.select(Identifier.Literal.of(config.type())).get();
    }

    /** Adds the configured common tags to every metric. */
    @Produces
    @Singleton
    public MeterFilter commonTagsFilter(QuarkusMetricsConfiguration config) {
        // Each configured entry becomes a Micrometer Tag: polaris.metrics.tags.env=prod adds
        // env=prod to every meter, and an empty map adds nothing.
        return MeterFilter.commonTags(config.tags().entrySet().stream()
                .map(entry -> Tag.of(entry.getKey(), entry.getValue()))
                .toList());
    }

    /** The executor of background tasks, within the configured limits. */
    @Produces
    @Singleton
    @Identifier("task-executor")
    public ManagedExecutor taskExecutor(TaskHandlerConfiguration config) {
        // With the defaults of the Quarkus task mapping, 4 tasks run at once and up to 100 wait in
        // the queue. A submission that finds the queue full is rejected.
        return ManagedExecutor.builder()
                .maxAsync(config.maxConcurrentTasks())
                .maxQueued(config.maxQueuedTasks())
                .build();
    }

    /**
     * CDI disposer that runs when the singleton is destroyed. After shutdown the executor takes no
     * new tasks, and this call does not wait for running tasks to finish.
     */
    public void closeTaskExecutor(@Disposes @Identifier("task-executor") ManagedExecutor executor) {
        executor.shutdown();
    }

    /**
     * Bootstraps the configured realms at start when the persistence keeps nothing across
     * restarts, with the configured root credentials or generated ones, which are printed.
     */
    public void maybeBootstrap(
            @Observes jakarta.enterprise.event.Startup event,
            MetaStoreManagerFactory factory,
            QuarkusPersistenceConfiguration config,
            RealmContextConfiguration realmContextConfiguration) {
        // Only in-memory persistence bootstraps here; every other back end returns untouched.
        if (!config.isAutoBootstrap()) {
            return;
        }
        // Each entry is joined back into realm,clientId,clientSecret form for
        // RootCredentials.parse. For example, key realm-a with value client,secret becomes
        // "realm-a,client,secret", and the result is keyed by realm.
        Map<String, RootCredentials> rootCredentials = RootCredentials.parse(
                config.bootstrapCredentials().entrySet().stream()
                        .map(entry -> entry.getKey() + "," + entry.getValue())
                        .toList());
        // Every configured realm is bootstrapped, whether or not credentials were given for it.
        for (String realm : realmContextConfiguration.realms()) {
            // This is null when the realm has no entry; passing null lets the factory generate the
            // credentials.
            RootCredentials credentials = rootCredentials.get(realm);
            PolarisPrincipalSecrets secrets = factory.bootstrapRealm(realm, credentials);
            // Generated credentials exist nowhere else, so the realm, client id and secret go to
            // standard output. For configured credentials only the realm name is logged.
            if (credentials == null) {
                String message = String.format(
                        "realm: %s root principal credentials: %s:%s",
                        realm, secrets.getPrincipalClientId(), secrets.getMainSecret());
                System.out.println(message);
            } else {
                LOGGER.infof("Realm %s bootstrapped with the configured root credentials", realm);
            }
        }
    }
}

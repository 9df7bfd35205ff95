/*
 * Each @Produces method builds a ProductionReadinessCheck bean from one part of the settings.
 * warnOnFailedChecks observes the Startup event, gathers the errors of all such beans and logs
 * them in one warning. It then throws when any error is severe, unless
 * QuarkusReadinessConfiguration says to ignore severe issues.
 */
package org.apache.polaris.service.quarkus.config;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.event.Observes;
import jakarta.enterprise.event.Startup;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.Produces;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.apache.polaris.core.config.FeatureConfiguration;
import org.apache.polaris.core.config.PolarisConfiguration;
import org.apache.polaris.core.config.ProductionReadinessCheck;
import org.apache.polaris.core.config.ProductionReadinessCheck.Error;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.core.persistence.inmemory.InMemoryMetaStoreManagerFactory;
import org.apache.polaris.service.config.FeaturesConfiguration;
import org.apache.polaris.service.context.DefaultRealmContextResolver;
import org.apache.polaris.service.context.RealmContextResolver;
import org.apache.polaris.service.events.PolarisEventListener;
import org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationConfiguration;
import org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationRealmConfiguration;
import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.ConfigValue;
import org.jboss.logging.Logger;

/**
 * Checks at start whether the configuration is fit for production, and warns of each issue. A
 * severe issue stops the start unless {@code polaris.readiness.ignore-severe-issues} is set.
 */
@ApplicationScoped
public class ProductionReadinessChecks {

    private static final Logger LOGGER = Logger.getLogger(ProductionReadinessChecks.class);

    /** The insecure storage types: they reach the server's own file system. */
    static final List<String> INSECURE_STORAGE_TYPES = List.of("FILE");

    /**
     * An exception thrown from a Startup observer aborts the start; warnings alone let it proceed.
     */
    public void warnOnFailedChecks(
            @Observes Startup event, Instance<ProductionReadinessCheck> checks, QuarkusReadinessConfiguration config) {
        List<Error> errors = new ArrayList<>();
        // Instance covers every ProductionReadinessCheck bean, including the producers below and
        // any defined elsewhere.
        checks.forEach(check -> errors.addAll(check.getErrors()));
        if (errors.isEmpty()) {
            return;
        }
        // One line per error, such as " - [SEVERE] <message> (offending setting: <property>)".
        StringBuilder message = new StringBuilder("The server is not ready for production:");
        for (Error error : errors) {
            message.append("\n - ")
                    .append(error.severe() ? "[SEVERE] " : "")
                    .append(error.message())
                    .append(" (offending setting: ")
                    .append(error.offendingProperty())
                    .append(")");
        }
        LOGGER.warn(message);
        // Only severe errors can stop the start; all errors have already been logged.
        if (errors.stream().anyMatch(Error::severe)) {
            if (!config.ignoreSevereIssues()) {
                throw new IllegalStateException(
                        "Severe production readiness issues found; set polaris.readiness.ignore-severe-issues=true"
                                + " to start anyway");
            }
            // Ignoring is logged as well, so a start with severe issues stays visible.
            LOGGER.warn("Severe production readiness issues are ignored (polaris.readiness.ignore-severe-issues=true)");
        }
    }

    @Produces
    public ProductionReadinessCheck checkInsecureStorageSettings(FeaturesConfiguration featureConfiguration) {
        PolarisConfiguration<List<String>> supported = FeatureConfiguration.SUPPORTED_CATALOG_STORAGE_TYPES;
        List<Error> errors = new ArrayList<>();
        String key = supported.key();
        // A missing default setting gives null and counts as not insecure.
        if (allowsInsecureStorage(featureConfiguration.defaults().get(key))) {
            errors.add(Error.ofSevere(
                    "The storage types allowed for catalogs include one that reaches the server's own file system",
                    "polaris.features.\"" + key + "\""));
        }
        // Each realm override is checked on its own, and the offending property path names the
        // realm, as in polaris.features.realm-overrides."r1".<key>.
        featureConfiguration.realmOverrides().forEach((realm, overrides) -> {
            if (allowsInsecureStorage(overrides.overrides().get(key))) {
                errors.add(Error.ofSevere(
                        "The storage types allowed for catalogs of realm " + realm
                                + " include one that reaches the server's own file system",
                        "polaris.features.realm-overrides.\"" + realm + "\".\"" + key + "\""));
            }
        });
        return ProductionReadinessCheck.of(errors.toArray(Error[]::new));
    }

    private static boolean allowsInsecureStorage(String supportedTypes) {
        if (supportedTypes == null) {
            return false;
        }
        // The value is turned into a list by the setting's own cast.
        List<String> types = FeatureConfiguration.SUPPORTED_CATALOG_STORAGE_TYPES.cast(supportedTypes);
        // Each type is trimmed and upper-cased, so " file " matches FILE.
        return types.stream().anyMatch(type -> INSECURE_STORAGE_TYPES.contains(type.trim().toUpperCase()));
    }

    @Produces
    public ProductionReadinessCheck checkMetastore(MetaStoreManagerFactory factory) {
        // In-memory persistence is reported with polaris.persistence.type as the offending
        // setting.
        if (factory instanceof InMemoryMetaStoreManagerFactory) {
            return ProductionReadinessCheck.of(Error.of(
                    "The in-memory persistence keeps nothing across restarts and is for trials and tests only",
                    "polaris.persistence.type"));
        }
        return ProductionReadinessCheck.OK;
    }

    @Produces
    public ProductionReadinessCheck checkPolarisEventListener(PolarisEventListener polarisEventListener) {
        return ProductionReadinessCheck.OK;
    }

    @Produces
    public ProductionReadinessCheck checkRealmResolver(Config config, RealmContextResolver resolver) {
        // Any other resolver passes this check.
        if (resolver instanceof DefaultRealmContextResolver) {
            ConfigValue realms = config.getConfigValue("polaris.realm-context.realms");
            // Parsed as: null source, or (application.properties and ordinal at most 250). A value
            // from no source, or from the packaged application.properties at ordinal 250, counts
            // as built-in. A config/application.properties (260), an environment variable (300) or
            // a system property (400) counts as configured.
            if (realms.getSourceName() == null || realms.getSourceName().contains("application.properties")
                    && realms.getSourceOrdinal() <= 250) {
                return ProductionReadinessCheck.of(Error.of(
                        "The realms are the built-in default ones; configure the realms to serve",
                        "polaris.realm-context.realms"));
            }
        }
        return ProductionReadinessCheck.OK;
    }

    @Produces
    public ProductionReadinessCheck checkTokenBrokers(QuarkusAuthenticationConfiguration configuration) {
        List<Error> errors = new ArrayList<>();
        for (Map.Entry<String, QuarkusAuthenticationRealmConfiguration> entry : configuration.realms().entrySet()) {
            // The default realm's settings have no realm segment. Realm r1 gives
            // polaris.authentication.r1.token-broker.<type>, while the default realm gives
            // polaris.authentication.token-broker.<type>.
            String prefix = QuarkusAuthenticationConfiguration.DEFAULT_REALM_KEY.equals(entry.getKey())
                    ? "polaris.authentication."
                    : "polaris.authentication." + entry.getKey() + ".";
            var tokenBroker = entry.getValue().tokenBroker();
            // Keys count as generated when rsa-key-pair has no key pair set, or when symmetric-key
            // has neither a secret nor a file or has no section at all. Other types are not
            // checked.
            boolean generatedKeys = switch (tokenBroker.type()) {
                case "rsa-key-pair" -> tokenBroker.rsaKeyPair().isEmpty();
                case "symmetric-key" -> tokenBroker.symmetricKey()
                        .map(key -> key.secret().isEmpty() && key.file().isEmpty())
                        .orElse(true);
                default -> false;
            };
            if (generatedKeys) {
                // Reported once per realm entry, the default realm included.
                errors.add(Error.of(
                        "The token broker's keys are generated at start: issued tokens stop working at restart and on"
                                + " other servers",
                        prefix + "token-broker." + tokenBroker.type()));
            }
        }
        return ProductionReadinessCheck.of(errors.toArray(Error[]::new));
    }
}

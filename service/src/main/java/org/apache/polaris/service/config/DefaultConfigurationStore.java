/*
 * Holds feature settings parsed once at construction: the defaults and each realm's overrides are
 * turned from strings into Java values. Lookups try the caller's realm overrides before the
 * defaults. Both maps are filled in the constructor and only read afterward.
 */
package org.apache.polaris.service.config;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import java.util.HashMap;
import java.util.Map;
import org.apache.polaris.core.config.PolarisConfigurationStore;
import org.apache.polaris.core.context.RealmContext;

/**
 * The configuration of {@link FeaturesConfiguration}: its defaults, and per realm its overrides.
 * Values are read as JSON once, at start; a value that is not JSON is kept as text.
 */
@ApplicationScoped
public class DefaultConfigurationStore implements PolarisConfigurationStore {

    private final Map<String, Object> defaults;
    private final Map<String, Map<String, Object>> realmOverrides;

    @Inject
    public DefaultConfigurationStore(ObjectMapper objectMapper, FeaturesConfiguration featuresConfiguration) {
        this.defaults = parse(objectMapper, featuresConfiguration.defaults());
        this.realmOverrides = new HashMap<>();
        featuresConfiguration.realmOverrides().forEach(
                (realm, overrides) -> realmOverrides.put(realm, parse(objectMapper, overrides.overrides())));
    }

    /**
     * Each value is read as any JSON value: true gives a Boolean, 10 an Integer, ["a"] a List.
     * Text that does not parse, like abc, is kept as the string itself.
     */
    private static Map<String, Object> parse(ObjectMapper objectMapper, Map<String, String> values) {
        Map<String, Object> parsed = new HashMap<>();
        values.forEach((key, value) -> {
            try {
                parsed.put(key, objectMapper.readValue(value, Object.class));
            } catch (JsonProcessingException e) {
                parsed.put(key, value);
            }
        });
        return parsed;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getConfiguration(RealmContext realmContext, String configName) {
        Map<String, Object> overrides = realmOverrides.get(realmContext.getRealmIdentifier());
        // containsKey rather than a null check lets an override whose JSON is null hide the
        // default. The unchecked cast fails only where the caller uses a value of the wrong type,
        // and an unknown key returns null.
        if (overrides != null && overrides.containsKey(configName)) {
            return (T) overrides.get(configName);
        }
        return (T) defaults.get(configName);
    }
}

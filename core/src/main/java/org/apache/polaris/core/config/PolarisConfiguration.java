/*
 * Describes one typed setting and converts raw values into its type. The default value fixes the
 * type, because cast inspects the default to pick a conversion; with a null default, cast returns
 * the value unconverted. Text is first run through parse, so "42", "true" and JSON arrays arrive
 * as a number, a boolean and a list.
 */
package org.apache.polaris.core.config;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.List;

/**
 * A configuration setting: its key, its default, and the catalog property (if any) that sets it
 * for one catalog. Values given as text are read as JSON, or as plain text when they are not JSON.
 */
public final class PolarisConfiguration<T> {

    /**
     * One mapper shared by every setting, used only for reads in parse.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final String key;
    private final String description;
    private final T defaultValue;
    /**
     * Null when the setting has no per-catalog override.
     */
    private final String catalogConfig;

    private PolarisConfiguration(String key, String description, T defaultValue, String catalogConfig) {
        this.key = key;
        this.description = description;
        this.defaultValue = defaultValue;
        this.catalogConfig = catalogConfig;
    }

    public static <T> PolarisConfiguration<T> of(String key, String description, T defaultValue) {
        return new PolarisConfiguration<>(key, description, defaultValue, null);
    }

    /** A setting that a catalog may also set, with the catalog property {@code catalogConfig}. */
    public static <T> PolarisConfiguration<T> of(String key, String description, T defaultValue, String catalogConfig) {
        return new PolarisConfiguration<>(key, description, defaultValue, catalogConfig);
    }

    public String key() {
        return key;
    }

    public String description() {
        return description;
    }

    public T defaultValue() {
        return defaultValue;
    }

    public String catalogConfig() {
        return catalogConfig;
    }

    /** Converts a value to the type of the default value. */
    @SuppressWarnings("unchecked")
    public T cast(Object value) {
        // Null means the value is unset, so the default comes back.
        if (value == null) {
            return defaultValue;
        }
        Object converted = value instanceof String text ? parse(text) : value;
        if (defaultValue instanceof Boolean) {
            // Anything but "true" in some casing becomes false, so "yes" and 1 both give false.
            return (T) Boolean.valueOf(String.valueOf(converted));
        }
        if (defaultValue instanceof Integer) {
            // Numbers are narrowed with intValue, so a long or decimal value loses digits. Text
            // that is not an int throws NumberFormatException.
            return (T) Integer.valueOf(converted instanceof Number n ? n.intValue() : Integer.parseInt(String.valueOf(converted)));
        }
        if (defaultValue instanceof Long) {
            return (T) Long.valueOf(converted instanceof Number n ? n.longValue() : Long.parseLong(String.valueOf(converted)));
        }
        // Only plain text is split, on commas and without trimming, so "S3, GCS" yields "S3" and "
        // GCS". A JSON array is already a list after parse and passes through unchanged at the
        // end.
        if (defaultValue instanceof List && converted instanceof String text) {
            return (T) List.of(text.split(","));
        }
        if (defaultValue instanceof String) {
            return (T) String.valueOf(converted);
        }
        // Any other type passes through uncast, so a type mismatch shows up only where the caller
        // uses the value.
        return (T) converted;
    }

    /** The JSON value of the text, or the text itself when it is not JSON. */
    public static Object parse(String text) {
        try {
            return MAPPER.readValue(text, Object.class);
        } catch (JsonProcessingException e) {
            return text;
        }
    }

    @Override
    public String toString() {
        return key;
    }
}

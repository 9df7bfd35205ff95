/*
 * Adds map views of the two JSON property strings and the builder hierarchy every typed entity
 * uses. Reads go through parseMap on each call, so a returned map is a fresh copy and changing it
 * never changes the entity. Writes go through a builder, which holds the properties as mutable
 * HashMaps and turns them into JSON only in buildBase. The self-typed BaseBuilder makes shared
 * setters return the subclass's builder type, so typed and shared setters chain in any order
 * before build.
 */
package org.apache.polaris.core.entity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** An entity with its properties readable as maps, and the builder that creates or changes one. */
public class PolarisEntity extends PolarisBaseEntity {

    /**
     * One Jackson mapper, package-private and shared by every parse and write here.
     */
    static final ObjectMapper MAPPER = new ObjectMapper();
    /**
     * Parses into a LinkedHashMap, which keeps the key order of the JSON text.
     */
    private static final TypeReference<LinkedHashMap<String, String>> MAP_TYPE = new TypeReference<>() {};

    public PolarisEntity(PolarisBaseEntity source) {
        super(source);
    }

    public static PolarisEntity of(PolarisBaseEntity source) {
        return source == null ? null : new PolarisEntity(source);
    }

    /**
     * Returns a new map on each call, so callers may change it freely; malformed JSON throws
     * IllegalStateException.
     */
    public Map<String, String> getPropertiesAsMap() {
        return parseMap(getProperties());
    }

    public Map<String, String> getInternalPropertiesAsMap() {
        return parseMap(getInternalProperties());
    }

    /**
     * Null or empty text gives a new empty map instead of an error. Any Jackson failure is
     * rethrown as IllegalStateException with the cause attached, so callers need not handle the
     * checked JsonProcessingException.
     */
    public static Map<String, String> parseMap(String json) {
        if (json == null || json.isEmpty()) {
            return new LinkedHashMap<>();
        }
        try {
            return MAPPER.readValue(json, MAP_TYPE);
        } catch (JsonProcessingException e) {
            throw new IllegalStateException("Malformed entity properties: " + e.getMessage(), e);
        }
    }

    public static String toJson(Map<String, String> map) {
        try {
            // A null map is written as "{}"; for example a map of a to 1 becomes {"a":"1"}.
            return MAPPER.writeValueAsString(map == null ? Map.of() : map);
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Builds an entity from scratch, or from a copy of an existing one for an update. */
    public static class Builder extends BaseBuilder<PolarisEntity, Builder> {
        /**
         * Starts with NULL_TYPE and NULL_SUBTYPE, so a caller must set a type or the entity is
         * built with code 0.
         */
        public Builder() {}

        public Builder(PolarisBaseEntity original) {
            super(original);
        }

        @Override
        public PolarisEntity build() {
            return new PolarisEntity(buildBase());
        }
    }

    /** What every entity builder sets; the typed entities add their own setters. */
    @SuppressWarnings("unchecked")
    public abstract static class BaseBuilder<T extends PolarisEntity, B extends BaseBuilder<T, B>> {
        /**
         * Protected so typed builders can reach the maps directly, as PrincipalEntity's builder
         * does to remove a key.
         */
        protected long catalogId;
        protected long id;
        protected long parentId;
        protected PolarisEntityType type = PolarisEntityType.NULL_TYPE;
        protected PolarisEntitySubType subType = PolarisEntitySubType.NULL_SUBTYPE;
        protected String name;
        /**
         * A new entity starts at version 1 for both entityVersion and grantRecordsVersion; a
         * builder made from an existing entity keeps its versions, and nothing in the builder
         * increments them.
         */
        protected int entityVersion = 1;
        protected long createTimestamp;
        /**
         * Drop, purge and to-purge times have no setters here: they stay zero for a new builder
         * and are kept from the original for a copied one.
         */
        protected long dropTimestamp;
        protected long purgeTimestamp;
        protected long toPurgeTimestamp;
        protected long lastUpdateTimestamp;
        protected Map<String, String> properties = new HashMap<>();
        protected Map<String, String> internalProperties = new HashMap<>();
        protected int grantRecordsVersion = 1;

        protected BaseBuilder() {}

        /**
         * Copies every field, decoding the codes back into enums and parsing the property strings
         * into fresh maps, so changes made through the builder never reach the original; an
         * unknown stored code throws here.
         */
        protected BaseBuilder(PolarisBaseEntity original) {
            this.catalogId = original.getCatalogId();
            this.id = original.getId();
            this.parentId = original.getParentId();
            this.type = original.getType();
            this.subType = original.getSubType();
            this.name = original.getName();
            this.entityVersion = original.getEntityVersion();
            this.createTimestamp = original.getCreateTimestamp();
            this.dropTimestamp = original.getDropTimestamp();
            this.purgeTimestamp = original.getPurgeTimestamp();
            this.toPurgeTimestamp = original.getToPurgeTimestamp();
            this.lastUpdateTimestamp = original.getLastUpdateTimestamp();
            this.properties = parseMap(original.getProperties());
            this.internalProperties = parseMap(original.getInternalProperties());
            this.grantRecordsVersion = original.getGrantRecordsVersion();
        }

        public B setCatalogId(long catalogId) {
            this.catalogId = catalogId;
            return (B) this;
        }

        public B setId(long id) {
            this.id = id;
            return (B) this;
        }

        public B setParentId(long parentId) {
            this.parentId = parentId;
            return (B) this;
        }

        public B setType(PolarisEntityType type) {
            this.type = type;
            return (B) this;
        }

        public B setSubType(PolarisEntitySubType subType) {
            this.subType = subType;
            return (B) this;
        }

        public B setName(String name) {
            this.name = name;
            return (B) this;
        }

        public B setEntityVersion(int entityVersion) {
            this.entityVersion = entityVersion;
            return (B) this;
        }

        public B setCreateTimestamp(long createTimestamp) {
            this.createTimestamp = createTimestamp;
            return (B) this;
        }

        public B setLastUpdateTimestamp(long lastUpdateTimestamp) {
            this.lastUpdateTimestamp = lastUpdateTimestamp;
            return (B) this;
        }

        public B setProperties(Map<String, String> properties) {
            // Copies into a new HashMap, so later changes to the caller's map do not reach the
            // builder; null clears all properties.
            this.properties = new HashMap<>(properties == null ? Map.of() : properties);
            return (B) this;
        }

        public B addProperty(String key, String value) {
            // Adds or overwrites one key in the builder's current map, which is what typed setters
            // build on.
            this.properties.put(key, value);
            return (B) this;
        }

        public B setInternalProperties(Map<String, String> internalProperties) {
            // Same copying rule as setProperties, for the hidden map.
            this.internalProperties = new HashMap<>(internalProperties == null ? Map.of() : internalProperties);
            return (B) this;
        }

        public B addInternalProperty(String key, String value) {
            this.internalProperties.put(key, value);
            return (B) this;
        }

        public B setGrantRecordsVersion(int grantRecordsVersion) {
            this.grantRecordsVersion = grantRecordsVersion;
            return (B) this;
        }

        /**
         * The maps become JSON only at this point, so every property change made before build is
         * captured; the enums are stored as their codes.
         */
        protected PolarisBaseEntity buildBase() {
            return new PolarisBaseEntity(
                    catalogId,
                    id,
                    parentId,
                    type.getCode(),
                    subType.getCode(),
                    name,
                    entityVersion,
                    createTimestamp,
                    dropTimestamp,
                    purgeTimestamp,
                    toPurgeTimestamp,
                    lastUpdateTimestamp,
                    toJson(properties),
                    toJson(internalProperties),
                    grantRecordsVersion);
        }

        /**
         * Each typed builder wraps the result of buildBase in its own entity class.
         */
        public abstract T build();
    }
}

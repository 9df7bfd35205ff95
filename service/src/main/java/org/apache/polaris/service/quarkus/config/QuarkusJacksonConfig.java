/*
 * Tunes the application's Jackson mapper when Quarkus builds it. The constructor reads the HTTP
 * body limit once. customize then applies field visibility, kebab-case naming, lenient handling of
 * unknown properties, Iceberg's REST serializers and read limits sized to that body limit.
 */
package org.apache.polaris.service.quarkus.config;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.StreamReadConstraints;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import io.quarkus.jackson.ObjectMapperCustomizer;
import io.quarkus.runtime.configuration.MemorySize;
import jakarta.inject.Inject;
import jakarta.inject.Singleton;
import org.apache.iceberg.rest.RESTSerializers;
import org.eclipse.microprofile.config.inject.ConfigProperty;

/**
 * Makes the server's JSON mapper read and write the Iceberg REST protocol's messages (fields,
 * kebab-case names, Iceberg's own serializers), ignore unknown properties, and accept documents and strings
 * as long as a request body may be.
 */
@Singleton
public class QuarkusJacksonConfig implements ObjectMapperCustomizer {

    private final long maxBodySize;

    @Inject
    public QuarkusJacksonConfig(@ConfigProperty(name = "quarkus.http.limits.max-body-size") MemorySize maxBodySize) {
        this.maxBodySize = maxBodySize.asLongValue();
    }

    @Override
    public void customize(ObjectMapper objectMapper) {
        // Fields of any visibility are read and written directly, so message classes need no
        // getters or setters to be mapped.
        objectMapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        objectMapper.setPropertyNamingStrategy(PropertyNamingStrategies.KEBAB_CASE);
        // Unknown properties are skipped instead of failing the request, so a client that sends
        // extra fields is still accepted.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        RESTSerializers.registerAll(objectMapper);
        // Jackson takes the string limit as an int, hence the cap. A 10 MiB body limit gives
        // 10485760 for both limits. A 4 GiB limit keeps 4294967296 for the document but 2147483647
        // for a single string.
        objectMapper.getFactory().setStreamReadConstraints(StreamReadConstraints.builder()
                .maxDocumentLength(maxBodySize)
                .maxStringLength((int) Math.min(Integer.MAX_VALUE, maxBodySize))
                .build());
    }
}

/*
 * Binds polaris.log: the header that supplies the request id and the fixed MDC entries, both read
 * by the MDC filter on every request.
 */
package org.apache.polaris.service.quarkus.logging;

import io.smallrye.config.ConfigMapping;
import java.util.Map;

@ConfigMapping(prefix = "polaris.log")
public interface QuarkusLoggingConfiguration {

    /** The request header whose value becomes the request id in the logs. */
    String requestIdHeaderName();

    /** Entries put in the logging context (MDC) of every request. */
    Map<String, String> mdc();
}

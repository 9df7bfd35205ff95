/*
 * Read by DefaultRealmContextResolver to choose and check each request's realm.
 */
package org.apache.polaris.service.context;

import jakarta.validation.constraints.Size;
import java.util.List;

/** The realms the server serves, and the request header that names a request's realm. */
public interface RealmContextConfiguration {

    /** The realms; the first is the default realm. */
    @Size(min = 1)
    List<String> realms();

    String headerName();

    /** Whether a request without the header is refused instead of served in the default realm. */
    boolean requireHeader();

    default String defaultRealm() {
        return realms().get(0);
    }
}

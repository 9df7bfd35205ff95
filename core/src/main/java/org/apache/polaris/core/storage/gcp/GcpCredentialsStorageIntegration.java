/*
 * Builds a GCS access token limited to the given locations. It collects each location's bucket and
 * object prefix and turns them into credential access boundary rules: viewing for reads and
 * writes, administering for writes, and listing where asked. It then exchanges the server's own
 * credentials for a downscoped token and returns it as FileIO properties with its expiry. An
 * optional endpoint replaces Google's both for that exchange, through a redirecting HTTP
 * transport, and as the storage host given to the client. The source credentials and endpoint are
 * fixed at construction, and each call builds its own boundary and token.
 */
package org.apache.polaris.core.storage.gcp;

import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.auth.http.HttpTransportFactory;
import com.google.auth.oauth2.AccessToken;
import com.google.auth.oauth2.CredentialAccessBoundary;
import com.google.auth.oauth2.CredentialAccessBoundary.AccessBoundaryRule;
import com.google.auth.oauth2.DownscopedCredentials;
import com.google.auth.oauth2.GoogleCredentials;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.stream.Collectors;
import org.apache.polaris.core.storage.GcpStorageConfigurationInfo;
import org.apache.polaris.core.storage.PolarisStorageIntegration;

/**
 * GCS storage: the server's access token, downscoped by a credential access boundary to the
 * objects under the given locations.
 */
public class GcpCredentialsStorageIntegration extends PolarisStorageIntegration<GcpStorageConfigurationInfo> {

    private final GoogleCredentials sourceCredentials;
    private final Optional<URI> endpoint;

    /**
     * @param sourceCredentials the server's own credentials, which the downscoped tokens derive from
     * @param endpoint the endpoint of the GCS JSON API and of the token exchange, instead of Google's
     */
    public GcpCredentialsStorageIntegration(GoogleCredentials sourceCredentials, Optional<URI> endpoint) {
        this.sourceCredentials = sourceCredentials;
        this.endpoint = endpoint;
    }

    @Override
    public Map<String, String> getSubscopedCreds(
            GcpStorageConfigurationInfo storageConfig,
            boolean allowListOperation,
            Set<String> allowedReadLocations,
            Set<String> allowedWriteLocations) {
        // Sorted maps and sets keep the rules and their conditions in the same order for the same
        // locations.
        Map<String, Set<String>> readPrefixes = new TreeMap<>();
        Map<String, Set<String>> writePrefixes = new TreeMap<>();
        allowedReadLocations.forEach(location -> addPrefix(readPrefixes, location));
        // Write locations are also added to the reads, so whatever can be written can be read and,
        // if asked, listed under the viewer rule.
        allowedWriteLocations.forEach(location -> addPrefix(readPrefixes, location));
        allowedWriteLocations.forEach(location -> addPrefix(writePrefixes, location));
        CredentialAccessBoundary.Builder boundary = CredentialAccessBoundary.newBuilder();
        readPrefixes.forEach((bucket, prefixes) ->
                boundary.addRule(rule(bucket, prefixes, "inRole:roles/storage.objectViewer", allowListOperation)));
        writePrefixes.forEach((bucket, prefixes) ->
                boundary.addRule(rule(bucket, prefixes, "inRole:roles/storage.objectAdmin", false)));
        DownscopedCredentials.Builder credentials = DownscopedCredentials.newBuilder()
                .setSourceCredential(sourceCredentials)
                .setCredentialAccessBoundary(boundary.build());
        endpoint.ifPresent(uri -> credentials.setHttpTransportFactory(transportTo(uri)));
        AccessToken token;
        try {
            // Builds the downscoped credentials and exchanges the source token for one bound by
            // the boundary; the network call happens here, and its IOException is rethrown
            // unchecked.
            token = credentials.build().refreshAccessToken();
        } catch (IOException e) {
            throw new UncheckedIOException("The access token could not be downscoped: " + e.getMessage(), e);
        }
        Map<String, String> properties = new HashMap<>();
        properties.put("gcs.oauth2.token", token.getTokenValue());
        // The expiry may be absent, and then no expires-at property is written; when present, it
        // is milliseconds since the epoch.
        if (token.getExpirationTime() != null) {
            properties.put("gcs.oauth2.token-expires-at", Long.toString(token.getExpirationTime().getTime()));
        }
        endpoint.ifPresent(uri -> properties.put("gcs.service.host", uri.toString()));
        return properties;
    }

    /** Notes the object prefix of a gs:// location under its bucket. */
    private static void addPrefix(Map<String, Set<String>> prefixesByBucket, String location) {
        String path = location.substring(location.indexOf("://") + 3);
        int slash = path.indexOf('/');
        String bucket = slash < 0 ? path : path.substring(0, slash);
        String prefix = slash < 0 ? "" : path.substring(slash + 1);
        // The trailing slash keeps prefix db/t from also matching objects under db/t2.
        if (!prefix.isEmpty() && !prefix.endsWith("/")) {
            prefix += "/";
        }
        prefixesByBucket.computeIfAbsent(bucket, b -> new TreeSet<>()).add(prefix);
    }

    /** The role on the objects of the bucket under the prefixes, and listing them if asked. */
    private static AccessBoundaryRule rule(String bucket, Set<String> prefixes, String role, boolean list) {
        // One startsWith test per prefix, joined with ||, so an object under any of the bucket's
        // prefixes qualifies.
        String objects = prefixes.stream()
                .map(prefix -> "resource.name.startsWith('projects/_/buckets/" + bucket + "/objects/" + prefix + "')")
                .collect(Collectors.joining(" || "));
        // Listing requests are matched by their list prefix, which reads as empty when absent, so
        // an empty granted prefix allows any listing of the bucket.
        String listing = prefixes.stream()
                .map(prefix -> "api.getAttribute('storage.googleapis.com/objectListPrefix', '').startsWith('" + prefix + "')")
                .collect(Collectors.joining(" || "));
        return AccessBoundaryRule.newBuilder()
                .setAvailableResource("//storage.googleapis.com/projects/_/buckets/" + bucket)
                .addAvailablePermission(role)
                .setAvailabilityCondition(AccessBoundaryRule.AvailabilityCondition.newBuilder()
                        .setExpression(list ? objects + " || " + listing : objects)
                        .build())
                .build();
    }

    /** HTTP that sends the token exchange, addressed to Google's host, to the endpoint instead. */
    private static HttpTransportFactory transportTo(URI endpoint) {
        // Trailing slashes are removed so that the base plus the request's path and query, such as
        // /v1/token, has a single slash between them.
        String base = endpoint.toString().replaceAll("/+$", "");
        NetHttpTransport transport = new NetHttpTransport.Builder()
                .setConnectionFactory(url -> (HttpURLConnection) URI.create(base + url.getFile()).toURL().openConnection())
                .build();
        // The factory hands out the same single transport each time it is asked.
        return () -> transport;
    }
}

/*
 * Gets temporary S3 credentials for a catalog by assuming its IAM role through STS with a session
 * policy built from a table's read and write locations, and returns them as FileIO properties.
 * getSubscopedCreds picks the region, takes the partition from the role ARN, reuses or creates an
 * STS client per region, and calls policy, which turns each location into bucket and key-prefix
 * resources through objects and bucketAndKey. An optional endpoint redirects both STS and S3 to a
 * store other than AWS.
 */
package org.apache.polaris.core.storage.aws;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import org.apache.polaris.core.storage.AwsStorageConfigurationInfo;
import org.apache.polaris.core.storage.PolarisStorageIntegration;
import software.amazon.awssdk.auth.credentials.AwsCredentialsProvider;
import software.amazon.awssdk.regions.Region;
import software.amazon.awssdk.services.sts.StsClient;
import software.amazon.awssdk.services.sts.StsClientBuilder;
import software.amazon.awssdk.services.sts.model.Credentials;

/**
 * S3 storage: credentials of the catalog's IAM role, assumed through STS with a session policy
 * that allows only the given locations.
 */
public class AwsCredentialsStorageIntegration extends PolarisStorageIntegration<AwsStorageConfigurationInfo> {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final AwsCredentialsProvider credentialsProvider;
    private final Optional<URI> endpoint;
    /**
     * One client per region, built on first use and kept for the life of this object;
     * computeIfAbsent keeps it to one client per region under concurrent calls.
     */
    private final Map<Region, StsClient> stsClients = new ConcurrentHashMap<>();

    /**
     * @param credentialsProvider the server's own credentials, which assume the catalogs' roles
     * @param endpoint the endpoint of S3 and STS for a store other than AWS
     */
    public AwsCredentialsStorageIntegration(AwsCredentialsProvider credentialsProvider, Optional<URI> endpoint) {
        this.credentialsProvider = credentialsProvider;
        this.endpoint = endpoint;
    }

    @Override
    public Map<String, String> getSubscopedCreds(
            AwsStorageConfigurationInfo storageConfig,
            boolean allowListOperation,
            Set<String> allowedReadLocations,
            Set<String> allowedWriteLocations) {
        // Checked first because the ARN also supplies the partition used in every policy resource.
        if (storageConfig.getRoleArn() == null) {
            throw new IllegalArgumentException("S3 storage needs the ARN of the role to assume");
        }
        // the global STS endpoint signs as us-east-1 when the catalog names no region
        Region region = storageConfig.getRegion() == null ? Region.AWS_GLOBAL : Region.of(storageConfig.getRegion());
        // The partition is the second colon-separated field of the ARN, e.g. aws from
        // arn:aws:iam::..., and prefixes every S3 resource ARN in the policy.
        String partition = storageConfig.getRoleArn().split(":", -1)[1];
        // The session policy narrows the role: the returned credentials allow only what both the
        // role and the policy allow.
        Credentials credentials = stsClients.computeIfAbsent(region, this::stsClient)
                .assumeRole(request -> request
                        .roleArn(storageConfig.getRoleArn())
                        .externalId(storageConfig.getExternalId())
                        .roleSessionName("catalog")
                        .policy(policy(partition, allowListOperation, allowedReadLocations, allowedWriteLocations)))
                .credentials();
        Map<String, String> properties = new HashMap<>();
        properties.put("s3.access-key-id", credentials.accessKeyId());
        properties.put("s3.secret-access-key", credentials.secretAccessKey());
        properties.put("s3.session-token", credentials.sessionToken());
        properties.put("s3.session-token-expires-at-ms", Long.toString(credentials.expiration().toEpochMilli()));
        // client.region is set only when the catalog names a region.
        if (storageConfig.getRegion() != null) {
            properties.put("client.region", storageConfig.getRegion());
        }
        endpoint.ifPresent(uri -> {
            properties.put("s3.endpoint", uri.toString());
            // Path-style access is forced with a custom endpoint, so the bucket name goes in the
            // path rather than the host name.
            properties.put("s3.path-style-access", "true");
        });
        return properties;
    }

    private StsClient stsClient(Region region) {
        StsClientBuilder builder = StsClient.builder().region(region).credentialsProvider(credentialsProvider);
        // The same endpoint override applies to STS.
        endpoint.ifPresent(builder::endpointOverride);
        return builder.build();
    }

    /**
     * The session policy: objects under the read locations may be read, objects under the write
     * locations also written and deleted, and each bucket listed under those locations only.
     */
    private static String policy(String partition, boolean allowList, Set<String> readLocations, Set<String> writeLocations) {
        // Sorted collections order buckets, prefixes and resources, so the same locations always
        // give the same policy text.
        Map<String, Set<String>> prefixesByBucket = new TreeMap<>();
        Set<String> readObjects = new TreeSet<>();
        Set<String> writeObjects = new TreeSet<>();
        for (String location : readLocations) {
            readObjects.add(objects(partition, location, prefixesByBucket));
        }
        for (String location : writeLocations) {
            // Write locations are readable too, so each one goes into both sets.
            readObjects.add(objects(partition, location, prefixesByBucket));
            writeObjects.add(objects(partition, location, prefixesByBucket));
        }
        ObjectNode policy = MAPPER.createObjectNode().put("Version", "2012-10-17");
        ArrayNode statements = policy.putArray("Statement");
        // Statements with no resources are left out; with no locations at all, the policy has an
        // empty Statement array.
        if (!readObjects.isEmpty()) {
            statement(statements, readObjects, "s3:GetObject", "s3:GetObjectVersion");
        }
        if (!writeObjects.isEmpty()) {
            statement(statements, writeObjects, "s3:PutObject", "s3:DeleteObject");
        }
        prefixesByBucket.forEach((bucket, prefixes) -> {
            Set<String> bucketArn = Set.of("arn:" + partition + ":s3:::" + bucket);
            statement(statements, bucketArn, "s3:GetBucketLocation");
            if (allowList) {
                ArrayNode listed = statement(statements, bucketArn, "s3:ListBucket")
                        .putObject("Condition").putObject("StringLike").putArray("s3:prefix");
                prefixes.forEach(prefix -> listed.add(prefix + "*"));
            }
        });
        return policy.toString();
    }

    /** The ARN of the objects under the location; its bucket and key prefix are noted. */
    private static String objects(String partition, String location, Map<String, Set<String>> prefixesByBucket) {
        String[] bucketAndKey = bucketAndKey(location);
        prefixesByBucket.computeIfAbsent(bucketAndKey[0], b -> new TreeSet<>()).add(bucketAndKey[1]);
        return "arn:" + partition + ":s3:::" + bucketAndKey[0] + "/" + bucketAndKey[1] + "*";
    }

    private static ObjectNode statement(ArrayNode statements, Set<String> resources, String... actions) {
        ObjectNode statement = statements.addObject().put("Effect", "Allow");
        ArrayNode actionList = statement.putArray("Action");
        for (String action : actions) {
            actionList.add(action);
        }
        ArrayNode resourceList = statement.putArray("Resource");
        resources.forEach(resourceList::add);
        return statement;
    }

    /** The bucket and the key prefix, ending in a slash unless empty, of an s3:// location. */
    private static String[] bucketAndKey(String location) {
        String path = location.substring(location.indexOf("://") + 3);
        int slash = path.indexOf('/');
        if (slash < 0) {
            return new String[] {path, ""};
        }
        String key = path.substring(slash + 1);
        // The added slash keeps a prefix from matching sibling keys: t1/ does not cover t10/,
        // while t1 would.
        return new String[] {path.substring(0, slash), key.isEmpty() || key.endsWith("/") ? key : key + "/"};
    }
}

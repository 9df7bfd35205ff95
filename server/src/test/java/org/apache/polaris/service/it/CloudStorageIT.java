/*
 * Runs catalogs on S3, GCS and Azure storage against local services and checks that tables can be
 * read with nothing but the credentials the server vends. startServerOnTheLocalServices reads the
 * three endpoints, starts a server configured with them, and creates the "warehouse" bucket and
 * container that every catalog location lies under. Each test creates a catalog whose only allowed
 * location is its own prefix. It then opens an Iceberg REST client that asks for vended
 * credentials, creates and loads a table, and reads the table's metadata file through its FileIO.
 * Two more tests inspect the S3 session policy the S3 service recorded, and show that moving a
 * catalog's allowed location stops the credentials.
 */
package org.apache.polaris.service.it;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.azure.storage.blob.BlobServiceClientBuilder;
import com.azure.storage.common.StorageSharedKeyCredential;
import com.fasterxml.jackson.databind.JsonNode;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.iceberg.BaseTable;
import org.apache.iceberg.Table;
import org.apache.iceberg.TableMetadataParser;
import org.apache.iceberg.catalog.Namespace;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.exceptions.ForbiddenException;
import org.apache.iceberg.rest.RESTCatalog;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import software.amazon.awssdk.auth.credentials.AwsBasicCredentials;
import software.amazon.awssdk.auth.credentials.StaticCredentialsProvider;
import software.amazon.awssdk.regions.Region;
import software.amazon.awssdk.services.s3.S3Client;

/**
 * Catalogs on S3, GCS and Azure storage, served on this machine by moto_server, the GCS stand-in
 * of stubs/ and Azurite, whose endpoints .ci/run hands to the build as system properties. Tables
 * are read through the FileIO of their storage with the credentials that the server vends alone.
 */
class CloudStorageIT {

    /** Azurite's own account and its published development key. */
    static final String AZURE_ACCOUNT = "devstoreaccount1";
    static final String AZURE_KEY =
            "Eby8vdM02xNOcqFlqUwJPLlmEtlCDXJ1OUzFT50uSRZ6IFsuFq2UVErCz4I6tq/K1SZFPTOtr/KBHBeksoGMGw==";
    /**
     * Role ARN that S3 catalogs name; the policy test checks that the recorded assumed role is
     * this one.
     */
    static final String ROLE_ARN = "arn:aws:iam::123456789012:role/catalog";

    /**
     * Shared by all tests of the class: started once before them and closed after them.
     */
    static TestServer server;
    static Http root;
    /**
     * Kept after setup because the policy test queries the same service's state endpoint.
     */
    static String s3Endpoint;

    @BeforeAll
    static void startServerOnTheLocalServices() throws Exception {
        // Each endpoint must be set; otherwise setup stops here, before any server is started.
        s3Endpoint = endpoint("test.s3.endpoint", "moto_server (S3 and STS)");
        String gcsEndpoint = endpoint("test.gcs.endpoint", "the GCS stand-in stubs/gcs_stub.py");
        String azureEndpoint = endpoint("test.azure.endpoint", "Azurite (Azure Blob)");
        // Copied into a new map so that the shared defaults are left unchanged.
        Map<String, String> config = new HashMap<>(TestServer.DEFAULT_CONFIG);
        config.put("polaris.storage.aws-endpoint", s3Endpoint);
        // Static key pair the server uses for its S3 and STS calls; the bucket below is created
        // with the same pair.
        config.put("polaris.storage.aws-access-key", "test");
        config.put("polaris.storage.aws-secret-key", "test");
        config.put("polaris.storage.gcp-endpoint", gcsEndpoint);
        config.put("polaris.storage.gcp-access-token", endpoint("test.gcs.token", "the GCS stand-in's source token"));
        config.put("polaris.storage.azure-endpoint", azureEndpoint);
        // The account name is part of the property key, so each account carries its own key.
        config.put("polaris.storage.azure-account-keys." + AZURE_ACCOUNT, AZURE_KEY);
        config.put("GOOGLE_CLOUD_PROJECT", "test");
        server = TestServer.start(config);
        root = Http.as(server, "POLARIS", "root", "s3cr3t");

        // Path-style addressing keeps the bucket name in the URL path instead of the host name, so
        // requests reach the endpoint exactly as given.
        try (S3Client s3 = S3Client.builder()
                .endpointOverride(URI.create(s3Endpoint))
                .forcePathStyle(true)
                .region(Region.US_EAST_1)
                .credentialsProvider(StaticCredentialsProvider.create(AwsBasicCredentials.create("test", "test")))
                .build()) {
            s3.createBucket(request -> request.bucket("warehouse"));
        }
        // The container name matches the abfs locations of the Azure catalogs, and
        // createIfNotExists lets setup run against a service that already has it.
        new BlobServiceClientBuilder()
                .endpoint(azureEndpoint + "/" + AZURE_ACCOUNT)
                .credential(new StorageSharedKeyCredential(AZURE_ACCOUNT, AZURE_KEY))
                .buildClient()
                .getBlobContainerClient("warehouse")
                .createIfNotExists();
    }

    @AfterAll
    static void stopServer() {
        // Still null when setup failed before the server started, for example when an endpoint
        // property was missing.
        if (server != null) {
            server.close();
        }
    }

    private static String endpoint(String property, String service) {
        // Defaults to empty, so an unset property and a blank one fail the same way.
        String value = System.getProperty(property, "");
        if (value.isBlank()) {
            throw new IllegalStateException("The system property " + property + " does not name " + service
                    + ": run the build through .ci/run, which starts the service, or see the README");
        }
        return value;
    }

    /** A catalog with the storage settings, its base location the only allowed one. */
    private static String catalog(String prefix, Map<String, Object> storage, String base) throws Exception {
        String name = ManagementApiIT.unique(prefix);
        Map<String, Object> storageConfig = new HashMap<>(storage);
        storageConfig.put("allowedLocations", List.of(base + name));
        Http.Reply created = root.post(ManagementApiIT.M + "/catalogs", Map.of("catalog", Map.of(
                "type", "INTERNAL",
                "name", name,
                "properties", Map.of("default-base-location", base + name),
                "storageConfigInfo", storageConfig)));
        // On refusal, the assertion fails with the whole reply in its message.
        assertEquals(201, created.status(), created.toString());
        return name;
    }

    /** A client that asks for vended credentials and reads tables through the FileIO. */
    private static RESTCatalog client(String catalogName, String ioImpl) throws Exception {
        RESTCatalog client = new RESTCatalog();
        // Signs in as root with scope PRINCIPAL_ROLE:ALL. The access-delegation header asks the
        // server to return storage credentials with each loaded table, and io-impl chooses which
        // storage's FileIO uses them.
        client.initialize("test", Map.of(
                "uri", server.baseUri() + "/api/catalog",
                "warehouse", catalogName,
                "credential", "root:s3cr3t",
                "scope", "PRINCIPAL_ROLE:ALL",
                "header.Polaris-Realm", "POLARIS",
                "header.X-Iceberg-Access-Delegation", "vended-credentials",
                "io-impl", ioImpl,
                "gcs.project-id", "test"));
        return client;
    }

    /** Creates a table, loads it with vended credentials and reads its metadata file with them. */
    private static Table tableReadWithVendedCredentials(String catalogName, String ioImpl) throws Exception {
        RESTCatalog client = client(catalogName, ioImpl);
        client.createNamespace(Namespace.of("ns"));
        TableIdentifier id = TableIdentifier.of("ns", "t1");
        Table created = client.createTable(id, IcebergCatalogIT.SCHEMA);
        Table loaded = client.loadTable(id);
        String metadataLocation = ((BaseTable) loaded).operations().current().metadataFileLocation();
        // Reading the metadata file works only if the vended credentials reach that location.
        // Comparing UUIDs ties the file that was read to the table just created.
        assertEquals(created.uuid().toString(), TableMetadataParser.read(loaded.io(), metadataLocation).uuid());
        return loaded;
    }

    @Test
    void anS3TableIsReadWithVendedCredentials() throws Exception {
        String catalogName = catalog("s3", Map.of("storageType", "S3", "roleArn", ROLE_ARN, "region", "us-east-1"),
                "s3://warehouse/");
        tableReadWithVendedCredentials(catalogName, "org.apache.iceberg.aws.s3.S3FileIO");
    }

    @Test
    void aGcsTableIsReadWithVendedCredentials() throws Exception {
        String catalogName = catalog("gcs", Map.of("storageType", "GCS"), "gs://warehouse/");
        tableReadWithVendedCredentials(catalogName, "org.apache.iceberg.gcp.gcs.GCSFileIO");
    }

    /** The server reads a table where its files lie, also after a rename or a registration. */
    @Test
    void aRenamedOrRegisteredGcsTableIsReadWhereItsFilesLie() throws Exception {
        String catalogName = catalog("gcsmove", Map.of("storageType", "GCS"), "gs://warehouse/");
        Table table = tableReadWithVendedCredentials(catalogName, "org.apache.iceberg.gcp.gcs.GCSFileIO");
        RESTCatalog client = client(catalogName, "org.apache.iceberg.gcp.gcs.GCSFileIO");
        TableIdentifier renamed = TableIdentifier.of("ns", "t2");
        client.renameTable(TableIdentifier.of("ns", "t1"), renamed);
        // After the rename, the table at its new name has the same UUID, so it is the same table
        // with its files where they were.
        assertEquals(table.uuid(), client.loadTable(renamed).uuid());
        String metadataLocation = ((BaseTable) table).operations().current().metadataFileLocation();
        // The current metadata file is registered under a third name, and the server reads the
        // registered table from that file, giving back the same UUID.
        assertEquals(table.uuid(), client.registerTable(TableIdentifier.of("ns", "t3"), metadataLocation).uuid());
    }

    @Test
    void anAzureTableIsReadWithVendedCredentials() throws Exception {
        // The location names the "warehouse" container created in setup, with the account in the
        // host name.
        String catalogName = catalog("azure", Map.of("storageType", "AZURE", "tenantId", "tenant"),
                "abfs://warehouse@" + AZURE_ACCOUNT + ".dfs.core.windows.net/");
        tableReadWithVendedCredentials(catalogName, "org.apache.iceberg.azure.adlsv2.ADLSFileIO");
    }

    @Test
    void theS3SessionPolicyNamesOnlyTheTableLocation() throws Exception {
        String catalogName = catalog("s3policy", Map.of("storageType", "S3", "roleArn", ROLE_ARN, "region", "us-east-1"),
                "s3://warehouse/");
        Table table = tableReadWithVendedCredentials(catalogName, "org.apache.iceberg.aws.s3.S3FileIO");
        String key = table.location().substring("s3://warehouse/".length()) + "/";

        // moto keeps each assumed role, with the session policy it was asked for
        HttpResponse<String> state = HttpClient.newHttpClient().send(
                HttpRequest.newBuilder(URI.create(s3Endpoint + "/moto-api/data.json")).build(),
                HttpResponse.BodyHandlers.ofString());
        String accessKey = table.io().properties().get("s3.access-key-id");
        JsonNode role = null;
        // Picks the assumed role whose access key is the one this table's FileIO holds. If several
        // matched, the last one would be kept.
        for (JsonNode assumed : Http.MAPPER.readTree(state.body()).path("sts").path("AssumedRole")) {
            if (assumed.path("access_key_id").asText().equals(accessKey)) {
                role = assumed;
            }
        }
        assertEquals(ROLE_ARN, role.path("role_arn").asText());
        List<String> resources = new ArrayList<>();
        List<String> listPrefixes = new ArrayList<>();
        // The policy is JSON text inside the record, so it is parsed a second time. Resources are
        // collected statement by statement, so the expected list follows the order of the
        // statements.
        for (JsonNode statement : Http.MAPPER.readTree(role.path("policy").asText()).path("Statement")) {
            statement.path("Resource").forEach(resource -> resources.add(resource.asText()));
            statement.path("Condition").path("StringLike").path("s3:prefix")
                    .forEach(prefix -> listPrefixes.add(prefix.asText()));
        }
        String objects = "arn:aws:s3:::warehouse/" + key + "*";
        // Object access on the table prefix appears in two statements and the bare bucket ARN in
        // two more; no resource covers anything wider than the table's prefix.
        assertEquals(List.of(objects, objects, "arn:aws:s3:::warehouse", "arn:aws:s3:::warehouse"), resources);
        // Listing is limited by condition to keys under the table prefix.
        assertEquals(List.of(key + "*"), listPrefixes);
    }

    @Test
    void aTableOutsideTheAllowedLocationsGetsNoCredentials() throws Exception {
        Map<String, Object> storage = Map.of("storageType", "S3", "roleArn", ROLE_ARN, "region", "us-east-1");
        String catalogName = catalog("s3moved", storage, "s3://warehouse/");
        // Shows that vended credentials work before the catalog moves.
        tableReadWithVendedCredentials(catalogName, "org.apache.iceberg.aws.s3.S3FileIO");

        // the catalog's storage moves: its table's location is no longer allowed
        Map<String, Object> moved = new HashMap<>(storage);
        moved.put("allowedLocations", List.of("s3://warehouse/elsewhere"));
        // The update must carry the catalog's current entity version, so that version is read just
        // before the update.
        int version = root.get(ManagementApiIT.M + "/catalogs/" + catalogName).body().get("entityVersion").asInt();
        Http.Reply updated = root.put(ManagementApiIT.M + "/catalogs/" + catalogName, Map.of(
                "currentEntityVersion", version,
                "properties", Map.of("default-base-location", "s3://warehouse/elsewhere"),
                "storageConfigInfo", moved));
        assertEquals(200, updated.status(), updated.toString());

        RESTCatalog client = client(catalogName, "org.apache.iceberg.aws.s3.S3FileIO");
        // The stored table location now lies outside the only allowed location, so loading with
        // vended credentials is forbidden, and the credentials endpoint answers 403 as well.
        assertThrows(ForbiddenException.class, () -> client.loadTable(TableIdentifier.of("ns", "t1")));
        Http.Reply credentials = root.get("/api/catalog/v1/" + catalogName + "/namespaces/ns/tables/t1/credentials");
        assertEquals(403, credentials.status(), credentials.toString());
    }
}

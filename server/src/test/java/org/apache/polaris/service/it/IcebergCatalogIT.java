/*
 * Iceberg REST protocol tests against one FILE catalog, created once in createCatalog and shared
 * by every test through static fields, so each test uses its own namespace names. client builds an
 * Iceberg RESTCatalog for any warehouse and credential and is also used by the other test classes.
 * metadataFiles lists the table metadata JSON files on local disk, so tests can check what the
 * server wrote and purged. The tests cover namespaces, the table lifecycle, multi-table
 * transactions, registration, views, location and reserved-property rules, authorization, and the
 * credentials, metrics and notification endpoints.
 */
package org.apache.polaris.service.it;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;
import org.apache.iceberg.BaseTable;
import org.apache.iceberg.Schema;
import org.apache.iceberg.Table;
import org.apache.iceberg.TableMetadata;
import org.apache.iceberg.catalog.Namespace;
import org.apache.iceberg.catalog.TableCommit;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.exceptions.BadRequestException;
import org.apache.iceberg.exceptions.CommitFailedException;
import org.apache.iceberg.exceptions.ForbiddenException;
import org.apache.iceberg.exceptions.NamespaceNotEmptyException;
import org.apache.iceberg.exceptions.NoSuchTableException;
import org.apache.iceberg.metrics.CommitMetrics;
import org.apache.iceberg.metrics.CommitMetricsResult;
import org.apache.iceberg.metrics.ImmutableCommitReport;
import org.apache.iceberg.rest.RESTCatalog;
import org.apache.iceberg.rest.requests.ReportMetricsRequest;
import org.apache.iceberg.rest.requests.ReportMetricsRequestParser;
import org.apache.iceberg.types.Types;
import org.apache.iceberg.view.View;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The Iceberg REST catalog protocol, through Iceberg's own REST client, on a FILE catalog. */
class IcebergCatalogIT {

    /**
     * The single required long column has field id 1; tests that widen this schema give the new
     * field id 2.
     */
    static final Schema SCHEMA = new Schema(Types.NestedField.required(1, "id", Types.LongType.get()));

    /**
     * Set once by createCatalog before any test runs; every test reads these three fields.
     */
    static String catalogName;
    static Path warehouse;
    static RESTCatalog catalog;

    /** A FILE catalog under a folder of the build, and a client of it acting as root. */
    @BeforeAll
    static void createCatalog() throws Exception {
        catalogName = ManagementApiIT.unique("files");
        warehouse = Files.createDirectories(Path.of("target", "warehouses", catalogName).toAbsolutePath());
        String base = warehouse.toUri().toString();
        Http.Reply created = Http.root().post(ManagementApiIT.M + "/catalogs", Map.of("catalog", Map.of(
                "type", "INTERNAL",
                "name", catalogName,
                "properties", Map.of("default-base-location", base),
                "storageConfigInfo", Map.of("storageType", "FILE", "allowedLocations", List.of(base)))));
        assertEquals(201, created.status(), created.toString());
        // The root client is kept in the static catalog field for all tests.
        catalog = client(catalogName, "root:s3cr3t");
    }

    /**
     * credential takes the "clientId:clientSecret" form. Iceberg's REST client sends each header.*
     * property as an HTTP header, so Polaris-Realm selects the POLARIS realm. The client's FileIO
     * is Iceberg's in-memory implementation rather than the local file system.
     */
    static RESTCatalog client(String warehouseName, String credential) throws Exception {
        RESTCatalog client = new RESTCatalog();
        client.initialize("test", Map.of(
                "uri", TestServer.shared().baseUri() + "/api/catalog",
                "warehouse", warehouseName,
                "credential", credential,
                "scope", "PRINCIPAL_ROLE:ALL",
                "header.Polaris-Realm", "POLARIS",
                "io-impl", "org.apache.iceberg.inmemory.InMemoryFileIO"));
        return client;
    }

    static List<Path> metadataFiles(Table table) throws Exception {
        // table.location() is a file: URI; appending /metadata and converting yields a local path.
        // A missing folder, as after a purge removes it, gives an empty list. Only names ending in
        // .metadata.json count, and try-with-resources closes the directory stream.
        Path metadata = Path.of(java.net.URI.create(table.location() + "/metadata"));
        if (!Files.isDirectory(metadata)) {
            return List.of();
        }
        try (Stream<Path> files = Files.list(metadata)) {
            return files.filter(f -> f.toString().endsWith(".metadata.json")).toList();
        }
    }

    @Test
    void namespacesAreCreatedListedLoadedUpdatedAndDropped() {
        Namespace parent = Namespace.of("ns_a");
        Namespace child = Namespace.of("ns_a", "inner");
        catalog.createNamespace(parent, new HashMap<>(Map.of("owner", "team")));
        catalog.createNamespace(child);
        assertTrue(catalog.listNamespaces().contains(parent));
        // listNamespaces(parent) returns only the direct children, here just the one.
        assertEquals(List.of(child), catalog.listNamespaces(parent));
        assertEquals("team", catalog.loadNamespaceMetadata(parent).get("owner"));
        assertTrue(catalog.namespaceExists(child));
        catalog.setProperties(parent, new HashMap<>(Map.of("k", "v")));
        catalog.removeProperties(parent, new HashSet<>(Set.of("owner")));
        // Exact map equality shows that removeProperties dropped owner and left only the property
        // set just before.
        assertEquals(Map.of("k", "v"), catalog.loadNamespaceMetadata(parent));
        // The parent cannot be dropped while the child exists, so the child is dropped first.
        assertThrows(NamespaceNotEmptyException.class, () -> catalog.dropNamespace(parent));
        assertTrue(catalog.dropNamespace(child));
        assertTrue(catalog.dropNamespace(parent));
        assertFalse(catalog.namespaceExists(parent));
    }

    @Test
    void aTableIsCreatedCommittedRenamedAndPurgedWithItsFiles() throws Exception {
        Namespace ns = Namespace.of("ns_t");
        catalog.createNamespace(ns);
        TableIdentifier id = TableIdentifier.of(ns, "t1");
        Table table = catalog.createTable(id, SCHEMA);
        assertTrue(table.location().startsWith(warehouse.toUri().toString().replaceAll("/$", "")));
        // Creation writes one metadata file; the schema commit below writes a second, hence 2
        // afterwards.
        assertEquals(1, metadataFiles(table).size());

        table.updateSchema().addColumn("name", Types.StringType.get()).commit();
        Table loaded = catalog.loadTable(id);
        assertEquals(2, loaded.schema().columns().size());
        assertEquals(2, metadataFiles(loaded).size());
        assertEquals(List.of(id), catalog.listTables(ns));

        TableIdentifier renamed = TableIdentifier.of(ns, "t2");
        catalog.renameTable(id, renamed);
        assertFalse(catalog.tableExists(id));
        assertTrue(catalog.tableExists(renamed));

        // With purge true the files are removed after the drop returns, so the loop polls every
        // 100 ms for up to 20 s. loaded was read before the rename and its location still names
        // the table's folder.
        assertTrue(catalog.dropTable(renamed, true));
        assertThrows(NoSuchTableException.class, () -> catalog.loadTable(renamed));
        long deadline = System.currentTimeMillis() + 20_000;
        while (!metadataFiles(loaded).isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        assertEquals(List.of(), metadataFiles(loaded));
    }

    @Test
    void aStagedCreateAndATransactionCommitTogether() {
        Namespace ns = Namespace.of("ns_tx");
        catalog.createNamespace(ns);
        TableIdentifier a = TableIdentifier.of(ns, "a");
        TableIdentifier b = TableIdentifier.of(ns, "b");
        // A staged create committed through a transaction creates table a, just as createTable
        // creates b.
        catalog.buildTable(a, SCHEMA).createTransaction().commitTransaction();
        catalog.createTable(b, SCHEMA);
        Table tableA = catalog.loadTable(a);
        Table tableB = catalog.loadTable(b);
        // Each current metadata is the base that its TableCommit is checked against on the server.
        TableMetadata baseA = ((BaseTable) tableA).operations().current();
        TableMetadata baseB = ((BaseTable) tableB).operations().current();
        // Both updates go in one request, so they succeed or fail together.
        catalog.commitTransaction(
                TableCommit.create(a, baseA, TableMetadata.buildFrom(baseA).setProperties(Map.of("p", "a")).build()),
                TableCommit.create(b, baseB, TableMetadata.buildFrom(baseB).setProperties(Map.of("p", "b")).build()));
        assertEquals("a", catalog.loadTable(a).properties().get("p"));
        assertEquals("b", catalog.loadTable(b).properties().get("p"));
        // The name holds /00001-, the next in the file name sequence after the one written at
        // creation, so the transaction wrote one new metadata file for b.
        assertTrue(((BaseTable) catalog.loadTable(b)).operations().current().metadataFileLocation().contains("/00001-"));

        // a schema change on a stale schema fails, and with it the whole transaction
        TableMetadata staleA = ((BaseTable) catalog.loadTable(a)).operations().current();
        // This commit moves a past staleA, making staleA out of date for the transaction below.
        catalog.loadTable(a).updateSchema().addColumn("x", Types.StringType.get()).commit();
        // The widened schema keeps field 1 and adds optional field 2, registered as schema id 2.
        Schema wider = new Schema(SCHEMA.columns().get(0), Types.NestedField.optional(2, "y", Types.StringType.get()));
        TableMetadata freshB = ((BaseTable) catalog.loadTable(b)).operations().current();
        assertThrows(CommitFailedException.class, () -> catalog.commitTransaction(
                TableCommit.create(a, staleA, TableMetadata.buildFrom(staleA).setCurrentSchema(wider, 2).build()),
                TableCommit.create(b, freshB, TableMetadata.buildFrom(freshB).setProperties(Map.of("p", "y")).build())));
        // The failed transaction left b's property at "b", not "y", so neither table changed.
        assertEquals("b", catalog.loadTable(b).properties().get("p"));
    }

    @Test
    void aTableIsRegisteredFromItsMetadataFile() throws Exception {
        Namespace ns = Namespace.of("ns_r");
        catalog.createNamespace(ns);
        Table table = catalog.createTable(TableIdentifier.of(ns, "source"), SCHEMA);
        String metadataLocation = ((BaseTable) table).operations().current().metadataFileLocation();
        // Registration reuses the source's metadata file, so both identifiers report the same
        // table uuid.
        Table registered = catalog.registerTable(TableIdentifier.of(ns, "copy"), metadataLocation);
        assertEquals(table.uuid(), registered.uuid());
    }

    @Test
    void viewsAreCreatedReplacedRenamedAndDropped() {
        Namespace ns = Namespace.of("ns_v");
        catalog.createNamespace(ns);
        TableIdentifier id = TableIdentifier.of(ns, "v1");
        View view = catalog.buildView(id)
                .withSchema(SCHEMA)
                .withDefaultNamespace(ns)
                .withQuery("spark", "select id from t")
                .create();
        assertEquals(List.of(id), catalog.listViews(ns));
        // Replacing the view adds a version, so the current version id becomes 2.
        catalog.buildView(id)
                .withSchema(SCHEMA)
                .withDefaultNamespace(ns)
                .withQuery("spark", "select id from t where id > 1")
                .replace();
        assertEquals(2, catalog.loadView(id).currentVersion().versionId());
        TableIdentifier renamed = TableIdentifier.of(ns, "v2");
        catalog.renameView(id, renamed);
        assertTrue(catalog.viewExists(renamed));
        assertTrue(catalog.dropView(renamed));
        assertFalse(catalog.viewExists(renamed));
        // The view's location falls under the catalog's file: base.
        assertTrue(view.location().startsWith("file:"));
    }

    @Test
    void aLocationOutsideTheCatalogOrAReservedPropertyIsRefused() {
        Namespace ns = Namespace.of("ns_rules");
        catalog.createNamespace(ns);
        // The location lies outside the catalog's only allowed location, so creation is forbidden.
        assertThrows(ForbiddenException.class, () -> catalog.buildTable(TableIdentifier.of(ns, "outside"), SCHEMA)
                .withLocation("file:///tmp/elsewhere/outside")
                .create());
        // Both refused keys here begin with polaris.; each is rejected as a bad request, on a
        // table and on a namespace alike.
        assertThrows(BadRequestException.class, () -> catalog.buildTable(TableIdentifier.of(ns, "reserved"), SCHEMA)
                .withProperty("polaris.internal", "x")
                .create());
        assertThrows(BadRequestException.class, () -> catalog.createNamespace(Namespace.of("ns_reserved"), new HashMap<>(Map.of("polaris.x", "y"))));
    }

    @Test
    void aCallerWithoutTheTablePrivilegeIsRefused() throws Exception {
        Namespace ns = Namespace.of("ns_authz");
        catalog.createNamespace(ns);
        TableIdentifier id = TableIdentifier.of(ns, "secret");
        catalog.createTable(id, SCHEMA);

        Http root = Http.root();
        String principal = ManagementApiIT.unique("reader");
        Http.Reply created = root.post(ManagementApiIT.M + "/principals", Map.of("principal", Map.of("name", principal)));
        String clientId = created.body().get("credentials").get("clientId").asText();
        String clientSecret = created.body().get("credentials").get("clientSecret").asText();
        String principalRole = ManagementApiIT.unique("prole");
        String catalogRole = ManagementApiIT.unique("crole");
        root.post(ManagementApiIT.M + "/principal-roles", Map.of("principalRole", Map.of("name", principalRole)));
        root.put(ManagementApiIT.M + "/principals/" + principal + "/principal-roles", Map.of("principalRole", Map.of("name", principalRole)));
        // The new principal has a principal role but no catalog role on this catalog, so even the
        // config call returns 403.
        Http caller = Http.as(TestServer.shared(), "POLARIS", clientId, clientSecret);
        assertEquals(403, caller.get("/api/catalog/v1/config?warehouse=" + catalogName).status());
        // Once a catalog role without grants is assigned, a client can be built, yet loading the
        // table is still forbidden.
        root.post(ManagementApiIT.M + "/catalogs/" + catalogName + "/catalog-roles", Map.of("catalogRole", Map.of("name", catalogRole)));
        root.put(ManagementApiIT.M + "/principal-roles/" + principalRole + "/catalog-roles/" + catalogName,
                Map.of("catalogRole", Map.of("name", catalogRole)));

        RESTCatalog reader = client(catalogName, clientId + ":" + clientSecret);
        assertThrows(ForbiddenException.class, () -> reader.loadTable(id));
        // A single TABLE_READ_PROPERTIES grant on this table allows loading it but not dropping
        // it.
        root.put(ManagementApiIT.M + "/catalogs/" + catalogName + "/catalog-roles/" + catalogRole + "/grants",
                Map.of("grant", Map.of("type", "table", "namespace", List.of("ns_authz"), "tableName", "secret",
                        "privilege", "TABLE_READ_PROPERTIES")));
        assertEquals(1, reader.loadTable(id).schema().columns().size());
        assertThrows(ForbiddenException.class, () -> reader.dropTable(id));
    }

    @Test
    void credentialsMetricsAndNotificationsOfATable() throws Exception {
        Namespace ns = Namespace.of("ns_n");
        catalog.createNamespace(ns);
        Table source = catalog.createTable(TableIdentifier.of(ns, "source"), SCHEMA);
        String metadataLocation = ((BaseTable) source).operations().current().metadataFileLocation();
        Http root = Http.root();
        // The literal ns_n in this path must match the namespace created above.
        String tables = "/api/catalog/v1/" + catalogName + "/namespaces/ns_n/tables/";

        assertEquals(200, root.get(tables + "source/credentials").status());

        // Iceberg's own parser serializes a commit report; the table name takes the
        // catalog.namespace.table form and the metrics are empty noop results.
        String report = ReportMetricsRequestParser.toJson(ReportMetricsRequest.of(ImmutableCommitReport.builder()
                .tableName(catalogName + ".ns_n.source")
                .snapshotId(1)
                .sequenceNumber(1)
                .operation("append")
                .commitMetrics(CommitMetricsResult.from(CommitMetrics.noop(), Map.of()))
                .build()));
        assertEquals(204, root.post(tables + "source/metrics", report).status());

        // A CREATE notification makes "followed" a table at the source's metadata file, so its
        // uuid equals the source's.
        Map<String, Object> create = Map.of("notification-type", "CREATE", "payload", Map.of(
                "table-name", "followed", "timestamp", 1, "table-uuid", source.uuid().toString(),
                "metadata-location", metadataLocation));
        assertEquals(204, root.post(tables + "followed/notifications", create).status());
        assertEquals(source.uuid(), catalog.loadTable(TableIdentifier.of(ns, "followed")).uuid());
        // A VALIDATE notification with a metadata location outside the allowed location gets 403.
        Map<String, Object> outside = Map.of("notification-type", "VALIDATE", "payload", Map.of(
                "table-name", "followed", "timestamp", 2, "metadata-location", "file:///tmp/elsewhere/v1.metadata.json"));
        assertEquals(403, root.post(tables + "followed/notifications", outside).status());
        // A DROP notification removes the followed table from the catalog.
        assertEquals(204, root.post(tables + "followed/notifications",
                Map.of("notification-type", "DROP", "payload", Map.of("table-name", "followed", "timestamp", 3))).status());
        assertFalse(catalog.tableExists(TableIdentifier.of(ns, "followed")));
    }
}

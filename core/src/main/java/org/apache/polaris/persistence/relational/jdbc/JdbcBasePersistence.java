/*
 * Stores one realm's entities, grant records, principal secrets and policy mappings through plain
 * JDBC, stamping and filtering every statement with the realm id given at construction. Each
 * public operation builds SQL and hands it to update or query, which run it through
 * withConnection. That method uses the connection held in the transaction thread-local when one is
 * set, and otherwise opens a short-lived one. runInTransaction sets that thread-local while its
 * work runs, reruns the whole work when the database aborts it with a retryable state, and joins
 * an outer transaction instead of nesting. Row readers map result columns by position, so each
 * must match its column-list constant.
 */
package org.apache.polaris.persistence.relational.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Supplier;
import javax.sql.DataSource;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.entity.PolarisGrantRecord;
import org.apache.polaris.core.entity.PolarisPrincipalSecrets;
import org.apache.polaris.core.persistence.BasePersistence;
import org.apache.polaris.core.persistence.ConcurrentEntityUpdateException;
import org.apache.polaris.core.persistence.EntityAlreadyExistsException;
import org.apache.polaris.core.policy.PolarisPolicyMappingRecord;

/**
 * One realm's metastore in the tables of {@code schema.sql}, where each row carries its realm. A
 * transaction holds one connection for the thread that runs it; the operations that the thread
 * runs meanwhile, nested transactions included, use that connection. Outside a transaction each
 * operation commits by itself.
 */
public class JdbcBasePersistence implements BasePersistence {

    /**
     * This order fixes the positions that entity() reads and the order of the insert's values. A
     * column added here must also be added there, and to the UPDATE statement in writeEntity.
     */
    private static final String ENTITY_COLUMNS = "catalog_id, id, parent_id, type_code, sub_type_code, name, "
            + "entity_version, create_timestamp, drop_timestamp, purge_timestamp, to_purge_timestamp, "
            + "last_update_timestamp, properties, internal_properties, grant_records_version";

    /**
     * The order matches grantRecord(), positions one to five.
     */
    private static final String GRANT_COLUMNS =
            "securable_catalog_id, securable_id, grantee_catalog_id, grantee_id, privilege_code";

    /**
     * The order matches policyMapping(); the insert puts realm_id first, which gives seven
     * placeholders.
     */
    private static final String POLICY_MAPPING_COLUMNS =
            "target_catalog_id, target_id, policy_catalog_id, policy_id, policy_type_code, parameters";

    /** SQL states of a transaction that the database aborted and that may succeed when run again. */
    private static final List<String> RETRYABLE_STATES = List.of("40001", "40P01");

    /**
     * Maps the current row of a result set to one value; query calls it once per row.
     */
    private interface Row<T> {
        T read(ResultSet resultSet) throws SQLException;
    }

    /**
     * Work that receives a connection it does not own: withConnection decides which connection it
     * gets and when that connection is closed.
     */
    private interface SqlWork<T> {
        T run(Connection connection) throws SQLException;
    }

    private final DataSource dataSource;
    private final String realmId;
    private final int maxRetries;
    /**
     * Set only while runInNewTransaction runs on this thread; a non-null value makes
     * withConnection and runInTransaction join that transaction.
     */
    private final ThreadLocal<Connection> transaction = new ThreadLocal<>();

    public JdbcBasePersistence(DataSource dataSource, String realmId, int maxRetries) {
        this.dataSource = dataSource;
        this.realmId = realmId;
        this.maxRetries = maxRetries;
    }

    @Override
    public long generateNewId() {
        // Ids come from the sequence entity_ids, which is not filtered by realm, so ids are unique
        // across all realms that share the database.
        return withConnection(connection -> {
            try (PreparedStatement statement = connection.prepareStatement("SELECT nextval('entity_ids')");
                    ResultSet resultSet = statement.executeQuery()) {
                // The sequence query yields exactly one row, so the result of next() is not
                // checked.
                resultSet.next();
                return resultSet.getLong(1);
            }
        });
    }

    @Override
    public <T> T runInTransaction(Supplier<T> work) {
        // A nested call runs on the outer transaction, without its own commit or retries. Its
        // failure propagates to the outer attempt, which rolls back and may rerun everything.
        if (transaction.get() != null) {
            return work.get();
        }
        // attempt counts from zero and the check is attempt >= maxRetries, so the work runs at
        // most maxRetries + 1 times. With the default of 3, retryable failures on attempts 0 to 2
        // are rerun and a failure on attempt 3 is thrown; with 0 the work runs once. Since a rerun
        // repeats all the work's effects outside the database, those effects must tolerate it.
        for (int attempt = 0; ; attempt++) {
            try {
                return runInNewTransaction(work);
            } catch (RuntimeException e) {
                // Non-retryable failures, including the work's own exceptions, are thrown at once.
                if (attempt >= maxRetries || !isRetryable(e)) {
                    throw e;
                }
            }
        }
    }

    private <T> T runInNewTransaction(Supplier<T> work) {
        // The connection is closed only after the finally below has cleared the thread-local and
        // restored auto-commit.
        try (Connection connection = dataSource.getConnection()) {
            // With auto-commit off, every statement the work issues through withConnection joins
            // one database transaction.
            connection.setAutoCommit(false);
            transaction.set(connection);
            try {
                T result = work.get();
                connection.commit();
                return result;
            } catch (RuntimeException | Error e) {
                connection.rollback();
                throw e;
            } finally {
                // Cleared before the connection closes, so later calls on this thread never pick
                // up a closed connection, and the thread keeps no reference to it.
                transaction.remove();
                connection.setAutoCommit(true);
            }
        } catch (SQLException e) {
            throw failure(e);
        }
    }

    /**
     * Walks the whole cause chain, so a wrapped SQLException still counts: an
     * IllegalStateException caused by an SQLException with a listed state returns true.
     */
    private static boolean isRetryable(Throwable e) {
        for (Throwable cause = e; cause != null; cause = cause.getCause()) {
            if (cause instanceof SQLException sqlException && RETRYABLE_STATES.contains(sqlException.getSQLState())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unchecked so the BasePersistence methods need not declare SQLException; the original stays
     * as the cause for isRetryable.
     */
    private static RuntimeException failure(SQLException e) {
        return new IllegalStateException("The database failed: " + e.getMessage(), e);
    }

    /** Runs the work on the thread's transaction, or on a connection of its own that commits it. */
    private <T> T withConnection(SqlWork<T> work) {
        try {
            Connection current = transaction.get();
            // Inside a transaction the connection is borrowed, so it is not closed here.
            if (current != null) {
                return work.run(current);
            }
            // Each call gets a fresh connection, closed when the work returns, so its statements
            // are never rolled back together with another call's.
            try (Connection connection = dataSource.getConnection()) {
                return work.run(connection);
            }
        } catch (SQLException e) {
            throw failure(e);
        }
    }

    private static PreparedStatement prepare(Connection connection, String sql, Object... parameters)
            throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        // JDBC parameters are 1-based, so element i binds placeholder i + 1, and the varargs order
        // must follow the placeholders in the SQL.
        for (int i = 0; i < parameters.length; i++) {
            statement.setObject(i + 1, parameters[i]);
        }
        return statement;
    }

    private int update(String sql, Object... parameters) {
        return withConnection(connection -> {
            try (PreparedStatement statement = prepare(connection, sql, parameters)) {
                // Returns the affected row count, which writeEntity relies on to detect conflicts
                // and lost updates.
                return statement.executeUpdate();
            }
        });
    }

    private <T> List<T> query(String sql, Row<T> row, Object... parameters) {
        return withConnection(connection -> {
            try (PreparedStatement statement = prepare(connection, sql, parameters);
                    ResultSet resultSet = statement.executeQuery()) {
                // Reads every row before the statement closes; an empty result gives an empty
                // list, never null.
                List<T> rows = new ArrayList<>();
                while (resultSet.next()) {
                    rows.add(row.read(resultSet));
                }
                return rows;
            }
        });
    }

    /**
     * Positions 1 to 15 follow ENTITY_COLUMNS, so callers must select exactly those columns in
     * that order.
     */
    private static PolarisBaseEntity entity(ResultSet rs) throws SQLException {
        return new PolarisBaseEntity(
                rs.getLong(1), rs.getLong(2), rs.getLong(3), rs.getInt(4), rs.getInt(5), rs.getString(6),
                rs.getInt(7), rs.getLong(8), rs.getLong(9), rs.getLong(10), rs.getLong(11), rs.getLong(12),
                rs.getString(13), rs.getString(14), rs.getInt(15));
    }

    private static PolarisGrantRecord grantRecord(ResultSet rs) throws SQLException {
        return new PolarisGrantRecord(rs.getLong(1), rs.getLong(2), rs.getLong(3), rs.getLong(4), rs.getInt(5));
    }

    private static PolarisPolicyMappingRecord policyMapping(ResultSet rs) throws SQLException {
        return new PolarisPolicyMappingRecord(
                rs.getLong(1), rs.getLong(2), rs.getLong(3), rs.getLong(4), rs.getInt(5), rs.getString(6));
    }

    /**
     * Returns null when there are no rows, which callers treat as not found.
     */
    private static <T> T first(List<T> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public void writeEntity(PolarisBaseEntity entity, boolean nameOrParentChanged, PolarisBaseEntity originalEntity) {
        // A null original means a create rather than an update.
        if (originalEntity == null) {
            // Sixteen placeholders: realm_id, then the fifteen entity columns. ON CONFLICT DO
            // NOTHING turns any uniqueness violation into a count of zero instead of an error.
            int inserted = update(
                    "INSERT INTO entities (realm_id, " + ENTITY_COLUMNS + ") "
                            + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ON CONFLICT DO NOTHING",
                    realmId, entity.getCatalogId(), entity.getId(), entity.getParentId(), entity.getTypeCode(),
                    entity.getSubTypeCode(), entity.getName(), entity.getEntityVersion(), entity.getCreateTimestamp(),
                    entity.getDropTimestamp(), entity.getPurgeTimestamp(), entity.getToPurgeTimestamp(),
                    entity.getLastUpdateTimestamp(), entity.getProperties(), entity.getInternalProperties(),
                    entity.getGrantRecordsVersion());
            // Zero rows means another row already holds this key or this name. The exception
            // carries the clashing entity, looked up by name first and by id otherwise.
            if (inserted == 0) {
                PolarisBaseEntity existing = lookupEntityByName(
                        entity.getCatalogId(), entity.getParentId(), entity.getTypeCode(), entity.getName());
                throw new EntityAlreadyExistsException(
                        existing != null ? existing : lookupEntity(entity.getCatalogId(), entity.getId()));
            }
            return;
        }
        // Only a rename or a move can collide by name, so the lookup is skipped otherwise. The
        // entity's own row is excluded by id, so saving it under its current name passes.
        if (nameOrParentChanged) {
            PolarisBaseEntity existing = lookupEntityByName(
                    entity.getCatalogId(), entity.getParentId(), entity.getTypeCode(), entity.getName());
            if (existing != null && existing.getId() != entity.getId()) {
                throw new EntityAlreadyExistsException(existing);
            }
        }
        // The version in the WHERE clause makes the update lose against any write since the read.
        int updated = update(
                "UPDATE entities SET parent_id = ?, type_code = ?, sub_type_code = ?, name = ?, entity_version = ?, "
                        + "create_timestamp = ?, drop_timestamp = ?, purge_timestamp = ?, to_purge_timestamp = ?, "
                        + "last_update_timestamp = ?, properties = ?, internal_properties = ?, grant_records_version = ? "
                        + "WHERE realm_id = ? AND catalog_id = ? AND id = ? AND entity_version = ?",
                entity.getParentId(), entity.getTypeCode(), entity.getSubTypeCode(), entity.getName(),
                entity.getEntityVersion(), entity.getCreateTimestamp(), entity.getDropTimestamp(),
                entity.getPurgeTimestamp(), entity.getToPurgeTimestamp(), entity.getLastUpdateTimestamp(),
                entity.getProperties(), entity.getInternalProperties(), entity.getGrantRecordsVersion(),
                realmId, entity.getCatalogId(), entity.getId(), originalEntity.getEntityVersion());
        // Zero rows means the stored version no longer equals the original's, or the row is gone.
        // For example, the original is at version 4 and a concurrent writer already stored 5, so
        // WHERE entity_version = 4 matches nothing.
        if (updated == 0) {
            throw new ConcurrentEntityUpdateException(
                    "The " + originalEntity.getType() + " '" + originalEntity.getName() + "' changed concurrently");
        }
    }

    @Override
    public void deleteEntity(PolarisBaseEntity entity) {
        // Deleting a missing entity is a silent no-op, and the entity's grant records and policy
        // mappings stay in their tables.
        update("DELETE FROM entities WHERE realm_id = ? AND catalog_id = ? AND id = ?",
                realmId, entity.getCatalogId(), entity.getId());
    }

    @Override
    public PolarisBaseEntity lookupEntity(long catalogId, long entityId) {
        return first(query(
                "SELECT " + ENTITY_COLUMNS + " FROM entities WHERE realm_id = ? AND catalog_id = ? AND id = ?",
                JdbcBasePersistence::entity, realmId, catalogId, entityId));
    }

    @Override
    public PolarisBaseEntity lookupEntityByName(long catalogId, long parentId, int typeCode, String name) {
        return first(query(
                "SELECT " + ENTITY_COLUMNS + " FROM entities "
                        + "WHERE realm_id = ? AND catalog_id = ? AND parent_id = ? AND type_code = ? AND name = ?",
                JdbcBasePersistence::entity, realmId, catalogId, parentId, typeCode, name));
    }

    @Override
    public List<PolarisBaseEntity> listEntities(long catalogId, long parentId, int typeCode) {
        List<PolarisBaseEntity> entities = query(
                "SELECT " + ENTITY_COLUMNS + " FROM entities "
                        + "WHERE realm_id = ? AND catalog_id = ? AND parent_id = ? AND type_code = ?",
                JdbcBasePersistence::entity, realmId, catalogId, parentId, typeCode);
        // Sorted in Java by the names' natural String order after fetching, so the SQL needs no
        // ORDER BY and the order does not depend on the database collation.
        entities.sort(Comparator.comparing(PolarisBaseEntity::getName));
        return entities;
    }

    @Override
    public boolean hasChildren(long catalogId, long parentId) {
        // parentId is bound twice: once to match children, and once to exclude a row whose own id
        // equals the parent id. Catalog roles never count, so a parent holding only catalog roles
        // reports false. LIMIT 1 stops at the first match, and the row mapper just returns true.
        return !query(
                        "SELECT 1 FROM entities WHERE realm_id = ? AND catalog_id = ? AND parent_id = ? "
                                + "AND id <> ? AND type_code <> ? LIMIT 1",
                        rs -> true, realmId, catalogId, parentId, parentId, PolarisEntityType.CATALOG_ROLE.getCode())
                .isEmpty();
    }

    @Override
    public void writeGrantRecord(PolarisGrantRecord grantRecord) {
        // Writing a grant that already exists changes nothing and raises no error, so the call can
        // be repeated.
        update("INSERT INTO grant_records (realm_id, " + GRANT_COLUMNS + ") VALUES (?, ?, ?, ?, ?, ?) "
                        + "ON CONFLICT DO NOTHING",
                realmId, grantRecord.securableCatalogId(), grantRecord.securableId(), grantRecord.granteeCatalogId(),
                grantRecord.granteeId(), grantRecord.privilegeCode());
    }

    @Override
    public void deleteGrantRecord(PolarisGrantRecord grantRecord) {
        // Matches every key column; deleting a missing grant is a no-op.
        update("DELETE FROM grant_records WHERE realm_id = ? AND securable_catalog_id = ? AND securable_id = ? "
                        + "AND grantee_catalog_id = ? AND grantee_id = ? AND privilege_code = ?",
                realmId, grantRecord.securableCatalogId(), grantRecord.securableId(), grantRecord.granteeCatalogId(),
                grantRecord.granteeId(), grantRecord.privilegeCode());
    }

    @Override
    public List<PolarisGrantRecord> loadGrantRecordsOnSecurable(long securableCatalogId, long securableId) {
        return query(
                "SELECT " + GRANT_COLUMNS + " FROM grant_records "
                        + "WHERE realm_id = ? AND securable_catalog_id = ? AND securable_id = ?",
                JdbcBasePersistence::grantRecord, realmId, securableCatalogId, securableId);
    }

    @Override
    public List<PolarisGrantRecord> loadGrantRecordsOnGrantee(long granteeCatalogId, long granteeId) {
        return query(
                "SELECT " + GRANT_COLUMNS + " FROM grant_records "
                        + "WHERE realm_id = ? AND grantee_catalog_id = ? AND grantee_id = ?",
                JdbcBasePersistence::grantRecord, realmId, granteeCatalogId, granteeId);
    }

    @Override
    public PolarisPrincipalSecrets loadPrincipalSecrets(String clientId) {
        // The select order matches the constructor: principal id, client id, the two unstored
        // arguments as null, then the salt and the two hashes. Returns null when the client id is
        // unknown in this realm.
        return first(query(
                "SELECT principal_id, principal_client_id, secret_salt, main_secret_hash, secondary_secret_hash "
                        + "FROM principal_secrets WHERE realm_id = ? AND principal_client_id = ?",
                rs -> new PolarisPrincipalSecrets(
                        rs.getLong(1), rs.getString(2), null, null, rs.getString(3), rs.getString(4), rs.getString(5)),
                realmId, clientId));
    }

    @Override
    public void writePrincipalSecrets(PolarisPrincipalSecrets secrets) {
        // An upsert on realm and client id, so a second write for the same client replaces the
        // principal id, salt and both hashes instead of failing.
        update("INSERT INTO principal_secrets (realm_id, principal_client_id, principal_id, secret_salt, "
                        + "main_secret_hash, secondary_secret_hash) VALUES (?, ?, ?, ?, ?, ?) "
                        + "ON CONFLICT (realm_id, principal_client_id) DO UPDATE SET principal_id = EXCLUDED.principal_id, "
                        + "secret_salt = EXCLUDED.secret_salt, main_secret_hash = EXCLUDED.main_secret_hash, "
                        + "secondary_secret_hash = EXCLUDED.secondary_secret_hash",
                realmId, secrets.getPrincipalClientId(), secrets.getPrincipalId(), secrets.getSecretSalt(),
                secrets.getMainSecretHash(), secrets.getSecondarySecretHash());
    }

    @Override
    public void deletePrincipalSecrets(String clientId) {
        update("DELETE FROM principal_secrets WHERE realm_id = ? AND principal_client_id = ?", realmId, clientId);
    }

    @Override
    public void writePolicyMappingRecord(PolarisPolicyMappingRecord record) {
        // Seven placeholders, realm_id first. A repeated target and policy pair replaces the type
        // and parameters of the existing row.
        update("INSERT INTO policy_mappings (realm_id, " + POLICY_MAPPING_COLUMNS + ") VALUES (?, ?, ?, ?, ?, ?, ?) "
                        + "ON CONFLICT (realm_id, target_catalog_id, target_id, policy_catalog_id, policy_id) "
                        + "DO UPDATE SET policy_type_code = EXCLUDED.policy_type_code, parameters = EXCLUDED.parameters",
                realmId, record.targetCatalogId(), record.targetId(), record.policyCatalogId(), record.policyId(),
                record.policyTypeCode(), record.parameters());
    }

    @Override
    public void deletePolicyMappingRecord(PolarisPolicyMappingRecord record) {
        // Type and parameters are not matched, so one call removes the pair whatever it holds.
        update("DELETE FROM policy_mappings WHERE realm_id = ? AND target_catalog_id = ? AND target_id = ? "
                        + "AND policy_catalog_id = ? AND policy_id = ?",
                realmId, record.targetCatalogId(), record.targetId(), record.policyCatalogId(), record.policyId());
    }

    @Override
    public List<PolarisPolicyMappingRecord> loadPolicyMappingsOnTarget(long targetCatalogId, long targetId) {
        return query(
                "SELECT " + POLICY_MAPPING_COLUMNS + " FROM policy_mappings "
                        + "WHERE realm_id = ? AND target_catalog_id = ? AND target_id = ?",
                JdbcBasePersistence::policyMapping, realmId, targetCatalogId, targetId);
    }

    @Override
    public List<PolarisPolicyMappingRecord> loadPolicyMappingsOnPolicy(long policyCatalogId, long policyId) {
        return query(
                "SELECT " + POLICY_MAPPING_COLUMNS + " FROM policy_mappings "
                        + "WHERE realm_id = ? AND policy_catalog_id = ? AND policy_id = ?",
                JdbcBasePersistence::policyMapping, realmId, policyCatalogId, policyId);
    }

    @Override
    public void deleteAll() {
        // One transaction covers all four tables, so a failure leaves none of them partly cleared;
        // inside an outer transaction it joins that one instead. Only this realm's rows go, and
        // the id sequence is not reset.
        runInTransaction(() -> {
            for (String table : List.of("entities", "grant_records", "principal_secrets", "policy_mappings")) {
                update("DELETE FROM " + table + " WHERE realm_id = ?", realmId);
            }
            return null;
        });
    }
}

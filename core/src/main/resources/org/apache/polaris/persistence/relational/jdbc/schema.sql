-- The tables of the relational JDBC persistence (PostgreSQL). Every row belongs to one realm.
-- Applied when a realm is bootstrapped; each statement leaves existing tables as they are.

CREATE SEQUENCE IF NOT EXISTS entity_ids START WITH 100001;

CREATE TABLE IF NOT EXISTS entities (
    realm_id TEXT NOT NULL,
    catalog_id BIGINT NOT NULL,
    id BIGINT NOT NULL,
    parent_id BIGINT NOT NULL,
    type_code INTEGER NOT NULL,
    sub_type_code INTEGER NOT NULL,
    name TEXT NOT NULL,
    entity_version INTEGER NOT NULL,
    create_timestamp BIGINT NOT NULL,
    drop_timestamp BIGINT NOT NULL,
    purge_timestamp BIGINT NOT NULL,
    to_purge_timestamp BIGINT NOT NULL,
    last_update_timestamp BIGINT NOT NULL,
    properties TEXT NOT NULL,
    internal_properties TEXT NOT NULL,
    grant_records_version INTEGER NOT NULL,
    PRIMARY KEY (realm_id, catalog_id, id),
    UNIQUE (realm_id, catalog_id, parent_id, type_code, name)
);

CREATE TABLE IF NOT EXISTS grant_records (
    realm_id TEXT NOT NULL,
    securable_catalog_id BIGINT NOT NULL,
    securable_id BIGINT NOT NULL,
    grantee_catalog_id BIGINT NOT NULL,
    grantee_id BIGINT NOT NULL,
    privilege_code INTEGER NOT NULL,
    PRIMARY KEY (realm_id, securable_catalog_id, securable_id, grantee_catalog_id, grantee_id, privilege_code)
);

CREATE INDEX IF NOT EXISTS grant_records_by_grantee ON grant_records (realm_id, grantee_catalog_id, grantee_id);

CREATE TABLE IF NOT EXISTS principal_secrets (
    realm_id TEXT NOT NULL,
    principal_client_id TEXT NOT NULL,
    principal_id BIGINT NOT NULL,
    secret_salt TEXT NOT NULL,
    main_secret_hash TEXT NOT NULL,
    secondary_secret_hash TEXT NOT NULL,
    PRIMARY KEY (realm_id, principal_client_id)
);

CREATE TABLE IF NOT EXISTS policy_mappings (
    realm_id TEXT NOT NULL,
    target_catalog_id BIGINT NOT NULL,
    target_id BIGINT NOT NULL,
    policy_catalog_id BIGINT NOT NULL,
    policy_id BIGINT NOT NULL,
    policy_type_code INTEGER NOT NULL,
    parameters TEXT,
    PRIMARY KEY (realm_id, target_catalog_id, target_id, policy_catalog_id, policy_id)
);

CREATE INDEX IF NOT EXISTS policy_mappings_by_policy ON policy_mappings (realm_id, policy_catalog_id, policy_id);

package org.apache.polaris.persistence.relational.jdbc;

import io.smallrye.config.WithDefault;

/** Settings of the relational JDBC persistence; the database itself is the Quarkus datasource. */
public interface RelationalJdbcConfiguration {

    /**
     * How often a transaction that the database aborted for a deadlock or a serialization failure
     * is run again before the failure is reported.
     */
    @WithDefault("3")
    int maxRetries();
}

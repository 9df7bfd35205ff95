/*
 * Counts ids per realm: the row stores the last id handed out.
 */
package org.apache.polaris.extension.persistence.impl.eclipselink;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/** The row that holds the last id given out in a realm. */
@Entity
@Table(name = "ID_COUNTERS")
class ModelIdCounter {

    @Id private String realmId;
    private long lastId;

    protected ModelIdCounter() {}

    ModelIdCounter(String realmId, long lastId) {
        this.realmId = realmId;
        this.lastId = lastId;
    }

    /**
     * Increments before returning, so a row holding 7 hands out 8 and then stores 8.
     */
    long next() {
        return ++lastId;
    }
}

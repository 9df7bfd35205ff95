/*
 * Translates between the URL prefix of catalog requests and catalog names, possibly differently
 * per realm.
 */
package org.apache.polaris.service.catalog;

import org.apache.polaris.core.context.RealmContext;

/** Maps the prefix of Iceberg REST paths to the catalog it names, and back. */
public interface CatalogPrefixParser {

    String prefixToCatalogName(RealmContext realmContext, String prefix);

    String catalogNameToPrefix(RealmContext realmContext, String catalogName);
}

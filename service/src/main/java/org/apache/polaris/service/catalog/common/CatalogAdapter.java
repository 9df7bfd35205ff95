package org.apache.polaris.service.catalog.common;

import org.apache.iceberg.catalog.Namespace;
import org.apache.iceberg.catalog.TableIdentifier;

/** What the adapters of the catalog APIs share: reading namespaces and names from paths. */
public interface CatalogAdapter {

    /** A namespace as a (decoded) path parameter gives it: its levels joined by the unit separator. */
    default Namespace decodeNamespace(String namespace) {
        return Namespace.of(namespace.split("\u001f", -1));
    }

    default TableIdentifier decodeIdentifier(String namespace, String name) {
        return TableIdentifier.of(decodeNamespace(namespace), name);
    }
}

/*
 * Wraps a stored table-like entity and reads or writes the location of its current metadata file,
 * kept in the internal properties so it stays out of the public property map. The builder either
 * fixes the type to TABLE_LIKE and takes the sub-type from the caller (Iceberg table, Iceberg view
 * or generic table), or copies every field from an existing entity for an update.
 */
package org.apache.polaris.core.entity;

/** An Iceberg table or view: the location of its current metadata file. */
public class IcebergTableLikeEntity extends PolarisEntity {

    public static final String METADATA_LOCATION_PROPERTY = "metadata-location";

    public IcebergTableLikeEntity(PolarisBaseEntity source) {
        super(source);
    }

    public static IcebergTableLikeEntity of(PolarisBaseEntity source) {
        return source == null ? null : new IcebergTableLikeEntity(source);
    }

    public String getMetadataLocation() {
        // Parses the internal JSON on every call and returns null when no location was ever set.
        return getInternalPropertiesAsMap().get(METADATA_LOCATION_PROPERTY);
    }

    public static class Builder extends BaseBuilder<IcebergTableLikeEntity, Builder> {
        public Builder(PolarisEntitySubType subType) {
            setType(PolarisEntityType.TABLE_LIKE);
            setSubType(subType);
        }

        public Builder(IcebergTableLikeEntity original) {
            super(original);
        }

        public Builder setMetadataLocation(String metadataLocation) {
            return addInternalProperty(METADATA_LOCATION_PROPERTY, metadataLocation);
        }

        @Override
        public IcebergTableLikeEntity build() {
            return new IcebergTableLikeEntity(buildBase());
        }
    }
}

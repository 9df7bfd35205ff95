/*
 * Maps each storage type to a FileIO class name: LocalFileIO for FILE, and Iceberg's cloud FileIO
 * classes for S3, GCS and Azure. The cloud classes are named only as strings, so they are loaded
 * by name when a FileIO is made.
 */
package org.apache.polaris.service.catalog.io;

import org.apache.polaris.core.storage.PolarisStorageConfigurationInfo.StorageType;

/** The FileIO implementation of each storage type. */
public final class StorageFileIO {

    private StorageFileIO() {}

    public static String ioImplFor(StorageType storageType) {
        return switch (storageType) {
            case FILE -> LocalFileIO.class.getName();
            case S3 -> "org.apache.iceberg.aws.s3.S3FileIO";
            case GCS -> "org.apache.iceberg.gcp.gcs.GCSFileIO";
            case AZURE -> "org.apache.iceberg.azure.adlsv2.ADLSFileIO";
        };
    }
}

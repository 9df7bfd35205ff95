/*
 * Reads, writes and deletes local files for Iceberg. Each location is normalized by
 * StorageLocation before the java.io or java.nio call, while the returned InputFile and OutputFile
 * report the location exactly as it was given. Missing parent directories are made when an output
 * file is requested, not when its stream is created.
 */
package org.apache.polaris.service.catalog.io;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import org.apache.iceberg.io.FileIO;
import org.apache.iceberg.io.InputFile;
import org.apache.iceberg.io.OutputFile;
import org.apache.iceberg.io.PositionOutputStream;
import org.apache.iceberg.io.SeekableInputStream;
import org.apache.polaris.core.storage.StorageLocation;

/**
 * The FileIO of FILE storage: files of the server's file system, as paths or file: URIs, which
 * keep the form they are given in.
 */
public class LocalFileIO implements FileIO {

    /**
     * All file access passes through StorageLocation.normalize, the one place where a location
     * becomes a file-system path.
     */
    private static File file(String location) {
        return new File(StorageLocation.normalize(location));
    }

    @Override
    public InputFile newInputFile(String path) {
        InputFile file = org.apache.iceberg.Files.localInput(file(path));
        return new InputFile() {
            @Override
            public long getLength() {
                return file.getLength();
            }

            @Override
            public SeekableInputStream newStream() {
                return file.newStream();
            }

            @Override
            public String location() {
                // Returns the given path, not the normalized one, so callers see the location they
                // passed in.
                return path;
            }

            @Override
            public boolean exists() {
                return file.exists();
            }
        };
    }

    @Override
    public OutputFile newOutputFile(String path) {
        File file = file(path);
        File parent = file.getParentFile();
        // mkdirs returns false when another thread made the directory first, so the directory is
        // checked again before failing. A file with no parent directory skips this step.
        if (parent != null && !parent.isDirectory() && !parent.mkdirs() && !parent.isDirectory()) {
            throw new UncheckedIOException(new IOException("Cannot create directory " + parent));
        }
        OutputFile output = org.apache.iceberg.Files.localOutput(file);
        return new OutputFile() {
            @Override
            public PositionOutputStream create() {
                return output.create();
            }

            @Override
            public PositionOutputStream createOrOverwrite() {
                return output.createOrOverwrite();
            }

            @Override
            public String location() {
                return path;
            }

            @Override
            public InputFile toInputFile() {
                return newInputFile(path);
            }
        };
    }

    @Override
    public void deleteFile(String path) {
        try {
            // A missing file is not an error. Other I/O failures are rethrown unchecked, since
            // deleteFile declares no checked exception.
            Files.deleteIfExists(Path.of(StorageLocation.normalize(path)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Map<String, String> properties() {
        // Reports no properties.
        return Map.of();
    }
}

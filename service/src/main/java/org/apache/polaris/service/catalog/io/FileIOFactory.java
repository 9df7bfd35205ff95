/*
 * Implementations receive the call context, a FileIO class name and its properties, and return an
 * initialized FileIO.
 */
package org.apache.polaris.service.catalog.io;

import java.util.Map;
import org.apache.iceberg.io.FileIO;
import org.apache.polaris.core.context.CallContext;

/** Makes the FileIO that reads and writes a table's files. */
public interface FileIOFactory {
    FileIO loadFileIO(CallContext callContext, String ioImplClassName, Map<String, String> properties);
}

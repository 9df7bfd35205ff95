/*
 * Loads the named FileIO class through Iceberg's CatalogUtil and initializes it with the
 * properties. The call context is ignored, and no Hadoop configuration is passed, so each call
 * builds a new FileIO.
 */
package org.apache.polaris.service.catalog.io;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.ApplicationScoped;
import java.util.Map;
import org.apache.iceberg.CatalogUtil;
import org.apache.iceberg.io.FileIO;
import org.apache.polaris.core.context.CallContext;

/** Makes a FileIO of the given class, initialized with the given properties. */
@ApplicationScoped
@Identifier("default")
public class DefaultFileIOFactory implements FileIOFactory {

    @Override
    public FileIO loadFileIO(CallContext callContext, String ioImplClassName, Map<String, String> properties) {
        return CatalogUtil.loadFileIO(ioImplClassName, properties, null);
    }
}

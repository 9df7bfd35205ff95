/*
 * Base of every command. Picocli calls call() and uses the Integer result as the exit code. The
 * injected factory and spec give each command its metastore and its output writers.
 */
package org.apache.polaris.admintool;

import jakarta.inject.Inject;
import java.util.concurrent.Callable;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import picocli.CommandLine;

/** What every command of the admin tool shares: the metastore of the configured persistence. */
public abstract class BaseCommand implements Callable<Integer> {

    /**
     * 3 and 4 are returned by the bootstrap and purge commands when any realm fails.
     */
    public static final int EXIT_CODE_USAGE = 2;
    public static final int EXIT_CODE_BOOTSTRAP_ERROR = 3;
    public static final int EXIT_CODE_PURGE_ERROR = 4;

    @Inject MetaStoreManagerFactory metaStoreManagerFactory;

    @CommandLine.Spec CommandLine.Model.CommandSpec spec;
}

/*
 * Purges each realm named by -r, in the order given, through the injected factory. A realm that
 * fails is reported on the error writer and the remaining realms are still purged. The exit code
 * is 0 only when every realm succeeds, and 4 otherwise.
 */
package org.apache.polaris.admintool;

import java.io.PrintWriter;
import java.util.List;
import picocli.CommandLine;

@CommandLine.Command(
        name = "purge",
        mixinStandardHelpOptions = true,
        description = "Purges realms: removes all their data.")
public class PurgeCommand extends BaseCommand {

    @CommandLine.Option(
            names = {"-r", "--realm"},
            paramLabel = "<realm>",
            required = true,
            description = "The name of a realm to purge.")
    List<String> realms;

    @Override
    public Integer call() {
        PrintWriter out = spec.commandLine().getOut();
        PrintWriter err = spec.commandLine().getErr();
        int exitCode = 0;
        for (String realm : realms) {
            try {
                metaStoreManagerFactory.purgeRealm(realm);
                out.printf("Realm '%s' purged.%n", realm);
            } catch (RuntimeException e) {
                err.printf("Purge of realm '%s' failed: %s%n", realm, e.getMessage());
                // Once set, the code is kept, so a single failure among several realms still fails
                // the command.
                exitCode = EXIT_CODE_PURGE_ERROR;
            }
        }
        out.println(exitCode == 0 ? "Purge completed." : "Purge encountered errors.");
        return exitCode;
    }
}

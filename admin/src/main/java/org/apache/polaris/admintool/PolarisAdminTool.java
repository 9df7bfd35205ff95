/*
 * Top command. Run without a subcommand, it prints usage, which lists bootstrap and purge, to
 * standard output and returns 0, as usageNamesBothCommands expects.
 */
package org.apache.polaris.admintool;

import io.quarkus.picocli.runtime.annotations.TopCommand;
import picocli.CommandLine;

/** The admin tool's top command: it only names its subcommands. */
@TopCommand
@CommandLine.Command(
        name = "admin-tool",
        mixinStandardHelpOptions = true,
        description = "Bootstraps and purges the realms of the configured persistence.",
        subcommands = {BootstrapCommand.class, PurgeCommand.class})
public class PolarisAdminTool extends BaseCommand {

    @Override
    public Integer call() {
        spec.commandLine().usage(spec.commandLine().getOut());
        return 0;
    }
}

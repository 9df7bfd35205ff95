/*
 * Bootstraps each realm named by -r and prints its root client id and secret. The -c values are
 * parsed into a map keyed by realm and checked against the -r list before anything is written. A
 * realm that fails is reported on the error writer and sets exit code 3, but the loop still
 * bootstraps the remaining realms.
 */
package org.apache.polaris.admintool;

import java.io.PrintWriter;
import java.util.List;
import java.util.Map;
import org.apache.polaris.core.entity.PolarisPrincipalSecrets;
import org.apache.polaris.core.persistence.bootstrap.RootCredentials;
import picocli.CommandLine;

@CommandLine.Command(
        name = "bootstrap",
        mixinStandardHelpOptions = true,
        description = "Bootstraps realms: creates each with its root principal and prints the root credentials.")
public class BootstrapCommand extends BaseCommand {

    @CommandLine.Option(
            names = {"-r", "--realm"},
            paramLabel = "<realm>",
            required = true,
            description = "The name of a realm to bootstrap.")
    List<String> realms;

    @CommandLine.Option(
            names = {"-c", "--credential"},
            paramLabel = "<realm,clientId,clientSecret>",
            description = "The root principal's credentials for a realm; generated for a realm without one.")
    List<String> credentials;

    @Override
    public Integer call() {
        Map<String, RootCredentials> rootCredentials;
        try {
            // An IllegalArgumentException from parsing is rethrown as a picocli
            // ParameterException, so a malformed value such as realm1,root is reported as a usage
            // error before any realm is touched.
            rootCredentials = RootCredentials.parse(credentials);
        } catch (IllegalArgumentException e) {
            throw new CommandLine.ParameterException(spec.commandLine(), e.getMessage());
        }
        // This check runs before the bootstrap loop. A credential for a realm not given with -r,
        // such as -r realm1 -c realm2,..., therefore stops the whole command, and no realm is left
        // half bootstrapped.
        for (String realm : rootCredentials.keySet()) {
            if (!realms.contains(realm)) {
                throw new CommandLine.ParameterException(
                        spec.commandLine(), "Credentials given for realm '" + realm + "', which is not to be bootstrapped");
            }
        }
        PrintWriter out = spec.commandLine().getOut();
        PrintWriter err = spec.commandLine().getErr();
        int exitCode = 0;
        for (String realm : realms) {
            try {
                // Map.get gives null for a realm without a -c entry, and that realm is the one
                // whose credentials are generated.
                PolarisPrincipalSecrets secrets = metaStoreManagerFactory.bootstrapRealm(realm, rootCredentials.get(realm));
                out.printf(
                        "Realm '%s' bootstrapped; root principal credentials: %s:%s%n",
                        realm, secrets.getPrincipalClientId(), secrets.getMainSecret());
            } catch (RuntimeException e) {
                err.printf("Bootstrap of realm '%s' failed: %s%n", realm, e.getMessage());
                // Once a realm fails, the code stays 3, and a later success does not reset it.
                exitCode = EXIT_CODE_BOOTSTRAP_ERROR;
            }
        }
        out.println(exitCode == 0 ? "Bootstrap completed." : "Bootstrap encountered errors.");
        return exitCode;
    }
}

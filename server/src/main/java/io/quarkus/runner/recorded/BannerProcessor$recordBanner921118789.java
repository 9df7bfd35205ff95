/*
 * Startup step that reads the banner configuration under the "quarkus.banner" prefix and gives it,
 * inside a RuntimeValue, to a BannerRecorder. It then asks the recorder for a banner supplier
 * built from a fixed text literal. The supplier is stored in the shared StartupContext under
 * proxykey96 for later tasks to read, and this task writes nothing to output itself.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class BannerProcessor$recordBanner921118789 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        // The step name is recorded on the context before any of the step's work runs.
        startupContext.setCurrentBuildStepName("BannerProcessor.recordBanner");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        // The cast to SmallRyeConfig is needed to call getConfigMapping; a different Config
        // implementation causes ClassCastException here.
        Object bannerConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(io.quarkus.runtime.BannerRuntimeConfig.class, "quarkus.banner");
        RuntimeValue bannerConfigValue = new RuntimeValue(bannerConfig);
        io.quarkus.runtime.BannerRecorder recorder = new io.quarkus.runtime.BannerRecorder(bannerConfigValue);
        // The banner is one string literal whose lines are separated by \n and padded with spaces.
        // Editing it changes only the text passed to provideBannerSupplier.
        Object bannerSupplier = recorder.provideBannerSupplier(
                "                                                                                                              \n @@                                                                                                           \n   @@                                                                                                         \n    @@@@                                                                                                      \n      @@@@@                     @@             @@@     @@@@@@@@     @@@      @@@@@@@@  @@@    @@@  @@@@@@@@   \n       @@@@@@@@              @@@@             @@@@@    @@@   @@@   @@@@@    @@@@  @@@@ @@@    @@@  @@@        \n         @@@@@@@@          @@@@@             @@@ @@@   @@@   @@@  @@@ @@@  @@@@        @@@@@@@@@@  @@@@@@@    \n          @@@@@@@@@    @@@@@@@              @@@  @@@   @@@@@@@@  @@@  @@@  @@@@        @@@@@@@@@@  @@@@@@@    \n            @@@@@@@@@@@@@@@@@              @@@@@@@@@@  @@@      @@@@@@@@@@  @@@@  @@@@ @@@    @@@  @@@        \n             @@@@@@@@@@@@@@               @@@     @@@@ @@@     @@@     @@@@  @@@@@@@   @@@    @@@  @@@@@@@@   \n               @@@@@@@@@@@                                                                                    \n               @@@@@@@@@@@@               @@@@@@@     @@@@@@@   @@@          @@@     @@@@@@@   @@@   @@@@@@   \n              @@@@@@@@@@@@@@@             @@@@@@@@@  @@@@@@@@@  @@@         @@@@@    @@@@@@@@  @@@  @@@  @@@  \n            @@@@@@@@@@@@@@@@@@@           @@@   @@@ @@@    @@@  @@@        @@@ @@@   @@@  @@@  @@@   @@@@     \n          @@@@@@@@       @@@@@@@@         @@@@@@@@  @@@    @@@  @@@       @@@  @@@   @@@@@@@   @@@     @@@@   \n         @@@@@@              @@@@@@       @@@       @@@@@@@@@   @@@      @@@@@@@@@@  @@@ @@@   @@@ @@@  @@@   \n       @@@@@                   @@@@@@     @@@        @@@@@@@    @@@@@@@ @@@    @@@@  @@@  @@@  @@@  @@@@@@    \n      @@@                         @@@@                                                                        \n                                    @@@@                                                                      \n                                      @@@                                                                     \n                                         @@                                                                   \n\n                                                                                     Powered by Quarkus 3.21.4\n");
        // Later tasks find the supplier only by the key proxykey96, so the key must stay
        // unchanged.
        startupContext.putValue("proxykey96", bannerSupplier);
    }

    /**
     * Returns an empty array; deploy_0 never reads its args parameter, so nothing depends on the
     * contents.
     */
    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }

}

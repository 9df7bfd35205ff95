/*
 * Startup step that enables HTTP metrics in Micrometer. It loads three config mappings, for the
 * HTTP server, HTTP client and Vert.x binders, each from its own prefix. These are passed with two
 * true flags to configureHttpMetrics. The returned object is stored under proxykey19, and nothing
 * is read from the context.
 */
package io.quarkus.runner.recorded;

import io.quarkus.micrometer.runtime.MicrometerRecorder;
import io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig;
import io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig;
import io.quarkus.micrometer.runtime.config.runtime.VertxConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class HttpBinderProcessor$enableHttpBinders493870921 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HttpBinderProcessor.enableHttpBinders");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        MicrometerRecorder recorder = new MicrometerRecorder();
        // Each lookup casts the global Config to SmallRyeConfig again; the mapping class and the
        // prefix are passed as a pair, so both must change together.
        Object serverConfigMapping = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig.class,
                        "quarkus.micrometer.binder.http-server");
        HttpServerConfig serverConfig = (HttpServerConfig) serverConfigMapping;
        Object clientConfigMapping = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig.class,
                        "quarkus.micrometer.binder.http-client");
        HttpClientConfig clientConfig = (HttpClientConfig) clientConfigMapping;
        Object vertxConfigMapping = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(io.quarkus.micrometer.runtime.config.runtime.VertxConfig.class,
                        "quarkus.micrometer.binder.vertx");
        VertxConfig vertxConfig = (VertxConfig) vertxConfigMapping;
        // The two literal true values are fixed here and are not taken from the mappings above.
        Object httpMetrics = recorder.configureHttpMetrics(true, true, serverConfig, clientConfig,
                vertxConfig);
        startupContext.putValue("proxykey19", httpMetrics);
    }

    /**
     * Empty array; deploy_0 ignores its args.
     */
    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }

}

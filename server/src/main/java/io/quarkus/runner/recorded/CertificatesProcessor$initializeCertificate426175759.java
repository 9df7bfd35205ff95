/*
 * Startup step that validates TLS certificates and then publishes the recorder's supplier under
 * proxykey335. validateCertificates receives an empty name set, the TlsConfig mapping under
 * "quarkus.tls", the RuntimeValue stored under proxykey332 and the shutdown context. The supplier
 * is fetched from the same recorder instance after validation, so the two calls must stay in this
 * order.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.tls.runtime.CertificateRecorder;
import io.quarkus.tls.runtime.config.TlsConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.HashSet;

import org.eclipse.microprofile.config.ConfigProvider;

public class CertificatesProcessor$initializeCertificate426175759 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("CertificatesProcessor.initializeCertificate");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        CertificateRecorder recorder = new CertificateRecorder();
        // Left empty; no names are added before it is passed to validateCertificates.
        HashSet names = new HashSet();
        Object tlsConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(io.quarkus.tls.runtime.config.TlsConfig.class, "quarkus.tls");
        Object proxyValue = startupContext.getValue("proxykey332");
        Object runtimeValueObject = ((RuntimeValue) proxyValue);
        RuntimeValue runtimeValue = (RuntimeValue) runtimeValueObject;
        // Read by its class-name key rather than a proxykey, then cast to ShutdownContext in the
        // call below.
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        recorder.validateCertificates(names, (TlsConfig) tlsConfig, runtimeValue,
                (ShutdownContext) shutdownContext);
        Object supplier = recorder.getSupplier();
        startupContext.putValue("proxykey335", supplier);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }

}

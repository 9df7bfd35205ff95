/*
 * Startup step that boots the Arc container. It calls initContainer with the shutdown context and
 * the RuntimeValue stored under proxykey28, then stores the container under proxykey408. The
 * listener-notification task reads that key, so this task must run first.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ArcProcessor$initializeContainer1770303700 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ArcProcessor.initializeContainer");
        // deploy_0 declares throws Exception, so any checked exception is rethrown unchanged
        // through sneaky instead of being wrapped.
        try { deploy_0(startupContext, $quarkus$createArray()); } catch (Exception e) { throw ArcProcessor$initializeContainer1770303700.<RuntimeException>sneaky(e); }
    }

    public void deploy_0(StartupContext startupContext, Object[] args) throws Exception {
        ArcRecorder recorder = new ArcRecorder();
        ShutdownContext shutdownContext = (ShutdownContext) startupContext
                .getValue("io.quarkus.runtime.ShutdownContext");
        Object proxyValue = startupContext.getValue("proxykey28");
        Object runtimeValueObject = ((RuntimeValue) proxyValue);
        RuntimeValue runtimeValue = (RuntimeValue) runtimeValueObject;
        Object container = recorder.initContainer(shutdownContext, runtimeValue, false);
        startupContext.putValue("proxykey408", container);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }

    /**
     * Relies on generic erasure: the cast to T does nothing at run time, so the original throwable
     * propagates while callers see only RuntimeException in the signature.
     */
    static <T extends Throwable> T sneaky(Throwable t) throws T { throw (T) t; }
}

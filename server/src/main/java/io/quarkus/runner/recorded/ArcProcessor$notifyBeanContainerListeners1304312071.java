/*
 * Startup step that wraps the listener stored under proxykey330 in a one-element list and passes
 * it, with the Arc container from proxykey408, to initBeanContainer. The resulting bean container
 * is stored under proxykey410, where the HTTP authentication initializer reads it.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

public class ArcProcessor$notifyBeanContainerListeners1304312071 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ArcProcessor.notifyBeanContainerListeners");
        try { deploy_0(startupContext, $quarkus$createArray()); } catch (Exception e) { throw ArcProcessor$notifyBeanContainerListeners1304312071.<RuntimeException>sneaky(e); }
    }

    public void deploy_0(StartupContext startupContext, Object[] args) throws Exception {
        ArcRecorder recorder = new ArcRecorder();
        // Capacity 1 matches the single listener added below.
        ArrayList listenerList = new ArrayList(1);
        Object listener = startupContext.getValue("proxykey330");
        listenerList.add(listener);
        List listeners = (List) listenerList;
        // Expects the ArcContainer that the initialize-container task stored under proxykey408, so
        // that task must have run first.
        Object container = startupContext.getValue("proxykey408");
        Object beanContainer = recorder.initBeanContainer((ArcContainer) container, listeners);
        startupContext.putValue("proxykey410", beanContainer);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }

    static <T extends Throwable> T sneaky(Throwable t) throws T { throw (T) t; }
}

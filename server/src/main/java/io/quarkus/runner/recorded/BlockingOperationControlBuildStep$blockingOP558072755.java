/*
 * Startup step that collects the control object stored under proxykey11 into a one-element list
 * and passes that list to BlockingOperationRecorder.control. It stores nothing back in the
 * context.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

public class BlockingOperationControlBuildStep$blockingOP558072755 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        BlockingOperationRecorder recorder = new BlockingOperationRecorder();
        ArrayList controlList = new ArrayList(1);
        Object control = startupContext.getValue("proxykey11");
        controlList.add(control);
        // Only the static type changes here; the list still holds exactly one element.
        List controls = (List) controlList;
        recorder.control(controls);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }

}

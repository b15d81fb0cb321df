/*
 * Stores the recorder's execution context handler under proxykey17, where ThreadPoolSetup reads
 * it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxContextHandlers780169010
        implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] array) {

        VertxCoreRecorder recorder = new VertxCoreRecorder();

        // The handler is created with a true argument and stored without any wrapping.
        startupContext.putValue("proxykey17", recorder.executionContextHandler(true));

    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

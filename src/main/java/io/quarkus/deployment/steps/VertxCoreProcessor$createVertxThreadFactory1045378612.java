package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/**
 * Stores the factory of the executor's Vert.x threads under proxykey26. ThreadPoolSetup.createExecutor
 * reads it as a ThreadFactory, so this task must run before that one.
 */
public class VertxCoreProcessor$createVertxThreadFactory1045378612
        implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] array) {

        VertxCoreRecorder recorder = new VertxCoreRecorder();

        startupContext.putValue("proxykey26", recorder.createThreadFactory(LaunchMode.NORMAL));

    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

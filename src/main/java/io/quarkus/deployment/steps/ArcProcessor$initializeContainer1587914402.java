/*
 * Runs as one startup task: deploy records the step name and hands an empty array to deploy_0,
 * which stores Vert.x's context factory in the startup context and then reads it back by key to
 * boot the container. The startup context is the only state this task shares with the others. A
 * checked failure during container start is turned into an unchecked one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder;

/**
 * Stores Vert.x's current-context factory under proxykey11 and the ArC container, initialised with it,
 * under proxykey12. VertxCoreProcessor.createVertxContextHandlers reads the container's factory, so this
 * static-init task must run first.
 */
public class ArcProcessor$initializeContainer1587914402
        implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ArcProcessor.initializeContainer");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] array) {

        VertxEventBusConsumerRecorder vertxRecorder = new VertxEventBusConsumerRecorder();

        startupContext.putValue("proxykey11", vertxRecorder.currentContextFactory());

        ArcRecorder recorder = new ArcRecorder();

        // The container is given whatever shutdown context the startup context holds under that
        // class name.
        ShutdownContext shutdownContext = (ShutdownContext) startupContext
                .getValue("io.quarkus.runtime.ShutdownContext");

        try {
            startupContext.putValue("proxykey12",
                    recorder.initContainer(shutdownContext, (RuntimeValue) startupContext.getValue("proxykey11"),
                            false));
        } catch (Exception e) {
            // Rethrown unchecked because deploy declares no checked exceptions; since the class
            // initializer of ApplicationImpl runs this task, the failure makes that class fail to
            // load.
            throw new RuntimeException(e);
        }

    }

    /**
     * The array is empty, and deploy_0 never reads it.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

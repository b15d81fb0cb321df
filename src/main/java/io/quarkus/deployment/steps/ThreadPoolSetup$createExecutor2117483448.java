/*
 * Creates the runtime executor from the static ThreadPoolConfig and stores it in the context under
 * proxykey36. It uses a thread factory and a context handler taken from the context.
 * SyntheticBeansProcessor.initRuntime and VertxCoreProcessor.build both read that key later.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor2117483448
        implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] array) {

        ThreadPoolConfig threadPoolConfig = Config.ThreadPoolConfig;

        ExecutorRecorder recorder = new ExecutorRecorder(threadPoolConfig);

        ShutdownContext shutdownContext = (ShutdownContext) startupContext
                .getValue("io.quarkus.runtime.ShutdownContext");

        // The launch mode is fixed at NORMAL rather than read from the context.
        LaunchMode launchMode = LaunchMode.NORMAL;

        Object proxykey26Value = startupContext.getValue("proxykey26");

        // proxykey17 is the handler stored by createVertxContextHandlers, so that task must run
        // first.
        Object proxykey17Value = startupContext.getValue("proxykey17");

        // The recorder gets the shutdown context taken from the StartupContext, and the result is
        // stored without any wrapping.
        startupContext.putValue("proxykey36",
                recorder.setupRunTime(shutdownContext, launchMode, (ThreadFactory) proxykey26Value,
                        (ContextHandler) proxykey17Value));

    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

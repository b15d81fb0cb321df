/*
 * Runs the startup tasks in a fixed order over one StartupContext kept in a static field. The
 * class initializer creates that context and runs the static-init tasks. doStart reuses it for the
 * run-time tasks once the run-time config exists, and doStop closes it. Tasks hand values to later
 * tasks through that context by string key, so the order of the calls is something those tasks
 * rely on.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.ArcProcessor$initializeContainer1587914402;
import io.quarkus.deployment.steps.OtherExtensionsStandIn;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initRuntime975230615;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initStatic1190120725;
import io.quarkus.deployment.steps.ThreadPoolSetup$createExecutor2117483448;
import io.quarkus.deployment.steps.VertxCoreProcessor$build1754895780;
import io.quarkus.deployment.steps.VertxCoreProcessor$createVertxContextHandlers780169010;
import io.quarkus.deployment.steps.VertxCoreProcessor$createVertxThreadFactory1045378612;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.generated.Config;

/**
 * The application that io.quarkus.runtime.Quarkus.run loads by this name: runs the static-init steps
 * when the class is loaded, the run-time steps on start, and the shutdown tasks they registered on stop.
 */
public class ApplicationImpl extends Application {

    /**
     * Set once by the class initializer and shared with doStart, doStop and the test, which reads
     * values that steps published in it.
     */
    static StartupContext STARTUP_CONTEXT;

    static {
        Timing.staticInitStarted(false);
        StartupContext startupContext = new StartupContext();
        STARTUP_CONTEXT = startupContext;
        // Must run first: createVertxContextHandlers, called later in doStart, reads the factory
        // that this step stores.
        new ArcProcessor$initializeContainer1587914402().deploy(startupContext);
        // Publishes values under the keys that SyntheticBeansProcessor reads, so it must come
        // before initStatic on the next line.
        new OtherExtensionsStandIn().deploy(startupContext);
        new SyntheticBeansProcessor$initStatic1190120725().deploy(startupContext);
    }

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected void doStart(String[] args) {
        StartupContext startupContext = STARTUP_CONTEXT;
        // Set before any run-time step runs; the test checks that a synthetic bean returns these
        // same arguments.
        startupContext.setCommandLineArguments(args);
        // Config.ThreadPoolConfig stays null until this call fills it.
        Config.createRunTimeConfig();
        new VertxCoreProcessor$createVertxContextHandlers780169010().deploy(startupContext);
        // Stores the thread factory under proxykey26 before createExecutor, which reads it, runs
        // on the next line.
        new VertxCoreProcessor$createVertxThreadFactory1045378612().deploy(startupContext);
        new ThreadPoolSetup$createExecutor2117483448().deploy(startupContext);
        new VertxCoreProcessor$build1754895780().deploy(startupContext);
        new SyntheticBeansProcessor$initRuntime975230615().deploy(startupContext);
        Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "3.17.8", "arc, vertx", ConfigUtils.getProfiles(), false,
                false);
    }

    @Override
    protected void doStop() {
        // Closing the context ends what the steps started; the test checks that the Vert.x event
        // loops shut down and that the executor rejects new work.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        return "startup-steps";
    }
}

/*
 * Configures Vert.x from the quarkus.vertx config mapping and the thread-pool config, reusing the
 * executor ThreadPoolSetup stored under proxykey36. It then publishes three values: the
 * configureVertx result as proxykey44, the main supplier as proxykey45 and the boss supplier as
 * proxykey46. SyntheticBeansProcessor.initRuntime reads all three.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxCoreProcessor$build1754895780
        implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] array) {

        VertxCoreRecorder recorder = new VertxCoreRecorder();

        // The cast throws ClassCastException if the current MicroProfile Config is not a
        // SmallRyeConfig.
        SmallRyeConfig smallRyeConfig = (SmallRyeConfig) ConfigProvider
                .getConfig();

        VertxConfiguration vertxConfiguration = smallRyeConfig
                .getConfigMapping(VertxConfiguration.class, "quarkus.vertx");

        ThreadPoolConfig threadPoolConfig = Config.ThreadPoolConfig;

        // An empty list is passed to configureVertx; nothing is added to it here.
        List list = new ArrayList();

        LaunchMode launchMode = LaunchMode.NORMAL;

        ShutdownContext shutdownContext = (ShutdownContext) startupContext
                .getValue("io.quarkus.runtime.ShutdownContext");

        // ThreadPoolSetup must have run first, because this value is cast to ExecutorService
        // below.
        Object proxykey36Value = startupContext.getValue("proxykey36");

        startupContext.putValue("proxykey44",
                recorder.configureVertx(vertxConfiguration, threadPoolConfig, launchMode, shutdownContext, list,
                        (ExecutorService) proxykey36Value));

        // The main and boss suppliers come from the same recorder that ran configureVertx, and
        // they are stored only after that call.
        startupContext.putValue("proxykey45", recorder.mainSupplier());

        startupContext.putValue("proxykey46", recorder.bossSupplier());

    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

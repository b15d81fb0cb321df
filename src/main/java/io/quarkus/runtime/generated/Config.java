package io.quarkus.runtime.generated;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.SmallRyeConfig;

/**
 * The run-time config that the steps read: the quarkus.thread-pool root as a field, the quarkus.vertx
 * mapping through the config installed as the current one.
 */
public class Config {

    public static ThreadPoolConfig ThreadPoolConfig;

    /**
     * Builds the run-time config, installs it as the current one and fills ThreadPoolConfig from it. The
     * start calls this before the run-time steps.
     */
    public static void createRunTimeConfig() {
        SmallRyeConfig config = ConfigUtils.configBuilder(true, LaunchMode.NORMAL)
                .withMapping(VertxConfiguration.class, "quarkus.vertx")
                .build();
        QuarkusConfigFactory.setConfig(config);

        ThreadPoolConfig threadPoolConfig = new ThreadPoolConfig();
        ConfigInstantiator.handleObject(threadPoolConfig, config);
        ThreadPoolConfig = threadPoolConfig;
    }
}

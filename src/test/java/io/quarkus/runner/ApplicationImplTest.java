/*
 * Starts the application once, before all tests, after setting system properties for three event
 * loops and two pool threads. The tests then check the running parts through the values the steps
 * published in the startup context and through ArcRecorder's synthetic-bean maps. The helper
 * methods fetch those objects by key on each call, and no test restarts the application. Only the
 * stop test has an @Order, and its maximum value puts it after every test left unordered, because
 * it shuts down what the other tests use.
 */
package io.quarkus.runner;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.arc.runtime.ArcRecorder;
import io.vertx.core.Context;
import io.vertx.core.Vertx;
import io.vertx.core.impl.VertxInternal;
import io.vertx.core.impl.VertxThread;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The program starts once per JVM: every test that needs it runs here, on one start, and the stop last.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ApplicationImplTest {

    static final String[] ARGS = { "first", "second" };

    static ApplicationImpl application;

    @BeforeAll
    static void start() {
        // Set before start because doStart builds the run-time config only once; the event-loop
        // and executor tests expect these values, 3 and 2.
        System.setProperty("quarkus.vertx.event-loops-pool-size", "3");
        System.setProperty("quarkus.thread-pool.max-threads", "2");
        application = new ApplicationImpl();
        application.start(ARGS);
    }

    static Object value(String key) {
        return ApplicationImpl.STARTUP_CONTEXT.getValue(key);
    }

    static Vertx vertx() {
        return ((Supplier<Vertx>) value("proxykey44")).get();
    }

    static ExecutorService executor() {
        return (ExecutorService) value("proxykey36");
    }

    static Object bean(String id) {
        // The bean's creation function is applied with null as its argument.
        return ArcRecorder.syntheticBeanProviders.get(id).apply(null);
    }

    @Test
    void executorRunsTasksOnVertxThreadsInTheSubmittersContext() throws Exception {
        Context context = vertx().getOrCreateContext();
        CompletableFuture<Object[]> seen = new CompletableFuture<>();
        // The task is submitted from inside the context, so the worker can be checked for both its
        // thread type and that same context being current.
        context.runOnContext(v -> executor().execute(
                () -> seen.complete(new Object[] { Thread.currentThread(), Vertx.currentContext() })));
        // The 10-second limit makes the test fail instead of hanging if the task never runs.
        Object[] result = seen.get(10, SECONDS);
        assertInstanceOf(VertxThread.class, result[0]);
        assertTrue(((Thread) result[0]).getName().startsWith("executor-thread-"));
        assertSame(context, result[1]);
    }

    @Test
    void executorRunsNoMoreThanMaxThreadsAtOnce() throws Exception {
        AtomicInteger running = new AtomicInteger();
        AtomicInteger most = new AtomicInteger();
        // Three tasks against max-threads 2: the third has to wait for a free thread. Each task
        // sleeps 300 ms so the first two overlap, and the peak count seen is 2, not 3.
        CountDownLatch done = new CountDownLatch(3);
        for (int i = 0; i < 3; i++) {
            executor().execute(() -> {
                // Atomically raises the recorded peak to the current number of running tasks.
                most.accumulateAndGet(running.incrementAndGet(), Math::max);
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that catching the exception cleared.
                    Thread.currentThread().interrupt();
                }
                running.decrementAndGet();
                done.countDown();
            });
        }
        assertTrue(done.await(10, SECONDS));
        // A peak of exactly 2 shows both the limit and that two tasks really ran at the same time.
        assertEquals(2, most.get());
    }

    @Test
    void vertxHasTheConfiguredEventLoopsAndGivesThemToTheSuppliers() {
        Vertx vertx = vertx();
        int eventLoops = 0;
        // The event-loop group is iterable, so counting its members gives the configured pool
        // size, 3.
        for (Object eventLoop : vertx.nettyEventLoopGroup()) {
            eventLoops++;
        }
        assertEquals(3, eventLoops);
        // assertSame shows that the suppliers return Vert.x's own group objects, not equal copies.
        assertSame(vertx.nettyEventLoopGroup(), ((Supplier<?>) value("proxykey45")).get());
        assertSame(((VertxInternal) vertx).getAcceptorEventLoopGroup(), ((Supplier<?>) value("proxykey46")).get());
    }

    @Test
    void staticSyntheticBeansAreHandedToArc() {
        // Only the presence of these ids is asserted; the beans behind them are never created
        // here.
        assertTrue(ArcRecorder.syntheticBeanProviders.keySet().containsAll(List.of(
                "io_quarkus_smallrye_openapi_runtime_OpenApiRecorder$UserDefinedRuntimeFilters_f0aaf7440fd9d6194f5d91cce73ed2109e194e94",
                "java_lang_Object_25204435b0ee64bbb251581924d36f7be6de1024",
                "io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da")));
    }

    @Test
    void runtimeSyntheticBeansGiveTheRunningValues() {
        assertSame(vertx(), bean("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185"));
        assertSame(executor(),
                bean("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51"));
        assertArrayEquals(ARGS, (String[]) bean("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a"));
        // Only the presence of check-active entries is asserted, not their results.
        assertTrue(ArcRecorder.syntheticBeanCheckActive.keySet().containsAll(List.of(
                "org_flywaydb_core_Flyway_19f703bad59ed158c33a662743228ecd5787c222",
                "io_quarkus_flyway_runtime_FlywayContainer_77f3a6dc2dba7f78787d51e0c3720a799a9de8c3",
                "io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680")));
    }

    /**
     * Runs last; any test after it would find Vert.x and the executor already stopped.
     */
    @Test
    @Order(Integer.MAX_VALUE)
    void stopClosesVertxAndTheExecutor() {
        // References are taken before stop so that the same objects can be checked afterward.
        Vertx vertx = vertx();
        ExecutorService executor = executor();
        // Checked first, so the later assertion shows that stop caused the shutdown.
        assertFalse(vertx.nettyEventLoopGroup().isShuttingDown());
        application.stop();
        assertTrue(vertx.nettyEventLoopGroup().isShuttingDown());
        // After stop, the executor rejects new work with RejectedExecutionException.
        assertThrows(RejectedExecutionException.class, () -> executor.execute(() -> {
        }));
    }
}

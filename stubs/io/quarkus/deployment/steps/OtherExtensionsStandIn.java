/*
 * Stand-in for the startup steps of the application's other extensions (datasource, Agroal, Hibernate ORM,
 * Flyway, Blaze-Persistence, Jackson, SmallRye OpenAPI, TLS registry, WebSockets Next, the Vert.x HTTP
 * router, context propagation). Those steps are not in this source: they carry build-time knowledge of the
 * application that no package serves. This task publishes a plain value under each key that
 * SyntheticBeansProcessor reads, so that the steps of this source run; a bean made from it fails, saying so.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ActiveResult;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.function.Function;
import java.util.function.Supplier;

public class OtherExtensionsStandIn
        implements StartupTask {

    /** Keys of Suppliers and of creation functions, with the bean type that each stands for. */
    private static final String[][] MISSING = {
            { "80", "io.quarkus.jackson.runtime.JacksonSupport" },
            { "109", "io.quarkus.smallrye.openapi.runtime.OpenApiRecorder$UserDefinedRuntimeFilters" },
            { "34", "java.util.concurrent.ExecutorService" },
            { "49", "io.smallrye.context.SmallRyeManagedExecutor" },
            { "54", "io.quarkus.hibernate.orm.runtime.JPAConfig" },
            { "61", "io.quarkus.agroal.runtime.AgroalDataSourceSupport" },
            { "94", "com.blazebit.persistence.CriteriaBuilderFactory" },
            { "95", "com.blazebit.persistence.view.EntityViewManager" },
            { "107", "org.eclipse.microprofile.openapi.OASFilter" },
            { "143", "io.quarkus.tls.TlsConfigurationRegistry" },
            { "146", "io.quarkus.websockets.next.WebSocketConnection" },
            { "148", "io.quarkus.websockets.next.runtime.WebSocketClientRecorder$ClientEndpointsContext" },
            { "84", "io.agroal.api.AgroalDataSource" },
            { "89", "org.hibernate.SessionFactory" },
            { "90", "org.hibernate.Session" },
            { "91", "org.hibernate.StatelessSession" },
            { "102", "io.quarkus.flyway.runtime.FlywayContainer" },
            { "104", "org.flywaydb.core.Flyway" } };

    /** Keys of check-active suppliers, with their bean type. */
    private static final String[][] INACTIVE = {
            { "82", "io.agroal.api.AgroalDataSource" },
            { "100", "io.quarkus.flyway.runtime.FlywayContainer" },
            { "103", "org.flywaydb.core.Flyway" } };

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("OtherExtensionsStandIn");
        for (String[] missing : MISSING) {
            startupContext.putValue("proxykey" + missing[0], new Missing(missing[1]));
        }
        for (String[] inactive : INACTIVE) {
            Supplier<ActiveResult> checkActive = () -> ActiveResult.inactive(notInBuild(inactive[1]));
            startupContext.putValue("proxykey" + inactive[0], checkActive);
        }
        for (String key : new String[] { "69", "57", "65", "66" }) {
            startupContext.putValue("proxykey" + key, new RuntimeValue<>());
        }
    }

    private static String notInBuild(String type) {
        return type + ": its extension is not part of this build";
    }

    /** A Supplier and a creation function of a bean that this build cannot make. */
    private static class Missing implements Supplier<Object>, Function<Object, Object> {

        private final String type;

        Missing(String type) {
            this.type = type;
        }

        @Override
        public Object get() {
            throw new IllegalStateException(notInBuild(type));
        }

        @Override
        public Object apply(Object context) {
            return get();
        }
    }
}

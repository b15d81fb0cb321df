/*
 * Builds the runtime-phase synthetic bean table and hands it to the ArC recorder in one pass over
 * the shared StartupContext. First, eighteen values already in the context are wrapped by
 * recorder.createFunction and stored back under proxykey154 to proxykey171. Then twenty-four
 * string bean ids are mapped to context values, eighteen of them the wrapped ones and six taken as
 * stored. A second map pairs three of those ids with check values. Both maps go to
 * initRuntimeSupplierBeans. The task reads keys written by ThreadPoolSetup and
 * VertxCoreProcessor.build, so it must run after both.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class SyntheticBeansProcessor$initRuntime975230615
        implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        // The step name is set on the shared context before any recorder work, so it is already in
        // place if a later call throws.
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] array) {

        // A fresh recorder is made on each deploy_0 call, and every wrapping and the final handoff
        // go through this one instance.
        ArcRecorder recorder = new ArcRecorder();

        // Unlike the other sources, this one is read from a fixed context key rather than a
        // proxykey entry.
        startupContext.putValue("proxykey154",
                recorder.createFunction(
                        (Supplier) startupContext.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args")));

        startupContext.putValue("proxykey155",
                recorder.createFunction((Supplier) startupContext.getValue("proxykey34")));

        // proxykey44, proxykey45 and proxykey46 are written by VertxCoreProcessor.build: the
        // configureVertx result, the main supplier and the boss supplier.
        startupContext.putValue("proxykey156",
                recorder.createFunction((Supplier) startupContext.getValue("proxykey44")));

        startupContext.putValue("proxykey157",
                recorder.createFunction((Supplier) startupContext.getValue("proxykey46")));

        startupContext.putValue("proxykey158",
                recorder.createFunction((Supplier) startupContext.getValue("proxykey45")));

        // proxykey36 is the executor stored by ThreadPoolSetup. With no cast its static type is
        // Object, so the createFunction overload that accepts that type is chosen when the code is
        // compiled.
        startupContext.putValue("proxykey159",
                recorder.createFunction(startupContext.getValue("proxykey36")));

        startupContext.putValue("proxykey160",
                recorder.createFunction((Supplier) startupContext.getValue("proxykey49")));

        startupContext.putValue("proxykey161",
                recorder.createFunction((Supplier) startupContext.getValue("proxykey54")));

        // The casts choose between the Supplier and RuntimeValue overloads. A stored value of
        // another type fails here with ClassCastException before anything reaches the recorder.
        startupContext.putValue("proxykey162",
                recorder.createFunction((RuntimeValue) startupContext.getValue("proxykey57")));

        startupContext.putValue("proxykey163",
                recorder.createFunction((Supplier) startupContext.getValue("proxykey61")));

        startupContext.putValue("proxykey164",
                recorder.createFunction((RuntimeValue) startupContext.getValue("proxykey65")));

        startupContext.putValue("proxykey165",
                recorder.createFunction((RuntimeValue) startupContext.getValue("proxykey66")));

        startupContext.putValue("proxykey166",
                recorder.createFunction((Supplier) startupContext.getValue("proxykey94")));

        startupContext.putValue("proxykey167",
                recorder.createFunction((Supplier) startupContext.getValue("proxykey95")));

        startupContext.putValue("proxykey168",
                recorder.createFunction((Supplier) startupContext.getValue("proxykey107")));

        startupContext.putValue("proxykey169",
                recorder.createFunction((Supplier) startupContext.getValue("proxykey143")));

        startupContext.putValue("proxykey170",
                recorder.createFunction((Supplier) startupContext.getValue("proxykey146")));

        startupContext.putValue("proxykey171",
                recorder.createFunction((Supplier) startupContext.getValue("proxykey148")));

        // Every id below is distinct, so no put overwrites another. The map ends with 24 entries.
        Map beans = new HashMap();

        // proxykey90 and the other keys outside 154 to 171 go into the map without any wrapping in
        // this method.
        Object proxykey90Value = startupContext.getValue("proxykey90");
        beans.put("org_hibernate_Session_e591f1489b359bbca9551b0cf0d3d3d28d72a4a5",
                proxykey90Value);

        // This reads back a value put earlier in this method, so the puts above must come first.
        // Trace: proxykey46 (boss supplier) is wrapped and stored as proxykey157, then filed under
        // this EventLoopGroup id.
        Object proxykey157Value = startupContext.getValue("proxykey157");
        beans
                .put("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3", proxykey157Value);

        Object proxykey104Value = startupContext.getValue("proxykey104");
        beans.put("org_flywaydb_core_Flyway_19f703bad59ed158c33a662743228ecd5787c222",
                proxykey104Value);

        Object proxykey169Value = startupContext.getValue("proxykey169");
        beans.put("io_quarkus_tls_TlsConfigurationRegistry_c3690e7f4866a79befda78c4c24a5b11fe6d5e3a",
                proxykey169Value);

        Object proxykey154Value = startupContext.getValue("proxykey154");
        beans.put("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a", proxykey154Value);

        Object proxykey164Value = startupContext.getValue("proxykey164");
        beans.put("io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675",
                proxykey164Value);

        Object proxykey102Value = startupContext.getValue("proxykey102");
        beans.put("io_quarkus_flyway_runtime_FlywayContainer_77f3a6dc2dba7f78787d51e0c3720a799a9de8c3",
                proxykey102Value);

        Object proxykey161Value = startupContext.getValue("proxykey161");
        beans.put("io_quarkus_hibernate_orm_runtime_JPAConfig_752f2d4061a18272e1e881e14d5ca420bdef499f",
                proxykey161Value);

        Object proxykey91Value = startupContext.getValue("proxykey91");
        beans.put("org_hibernate_StatelessSession_c4f30ad2447aebf832a9995a8e2c31b2470c24a7",
                proxykey91Value);

        Object proxykey155Value = startupContext.getValue("proxykey155");
        beans.put("java_util_concurrent_ExecutorService_5c890da2586422cd5c2dcc05d69bab75eda938b4",
                proxykey155Value);

        Object proxykey167Value = startupContext.getValue("proxykey167");
        beans
                .put("com_blazebit_persistence_view_EntityViewManager_c2578e183ef410ecc8f3b0796a346d08009944af",
                        proxykey167Value);

        Object proxykey84Value = startupContext.getValue("proxykey84");
        beans.put("io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680",
                proxykey84Value);

        Object proxykey168Value = startupContext.getValue("proxykey168");
        beans.put("org_eclipse_microprofile_openapi_OASFilter_0d9334d9bf0819e40e0fb242b8fa447168dd0eb9",
                proxykey168Value);

        Object proxykey89Value = startupContext.getValue("proxykey89");
        beans.put("org_hibernate_SessionFactory_d63d7f46bb840ac7d1203e72f16ecd3b66abdc3e",
                proxykey89Value);

        Object proxykey166Value = startupContext.getValue("proxykey166");
        beans
                .put("com_blazebit_persistence_CriteriaBuilderFactory_b94448f5f0c626f65a7239de45c0ea56f45beab6",
                        proxykey166Value);

        Object proxykey160Value = startupContext.getValue("proxykey160");
        beans.put("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8",
                proxykey160Value);

        Object proxykey163Value = startupContext.getValue("proxykey163");
        beans
                .put("io_quarkus_agroal_runtime_AgroalDataSourceSupport_347068e313f91775d62fdb7a08244b466149d415",
                        proxykey163Value);

        // A second EventLoopGroup id gets the main supplier by the path proxykey45 to proxykey158.
        // The ids differ, so both entries survive.
        Object proxykey158Value = startupContext.getValue("proxykey158");
        beans
                .put("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8", proxykey158Value);

        // This bean comes from the same ThreadPoolSetup executor that VertxCoreProcessor.build
        // casts to ExecutorService.
        Object proxykey159Value = startupContext.getValue("proxykey159");
        beans
                .put("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51",
                        proxykey159Value);

        Object proxykey170Value = startupContext.getValue("proxykey170");
        beans
                .put("io_quarkus_websockets_next_WebSocketConnection_c938a1659b8007624437df61a44785139ab08459",
                        proxykey170Value);

        Object proxykey162Value = startupContext.getValue("proxykey162");
        beans
                .put("io_quarkus_datasource_runtime_DataSourceSupport_f2cd6de2f5ebdf7a97f46dda37f1938b9d43bde4",
                        proxykey162Value);

        Object proxykey165Value = startupContext.getValue("proxykey165");
        beans.put("io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790",
                proxykey165Value);

        Object proxykey171Value = startupContext.getValue("proxykey171");
        beans.put(
                "io_quarkus_websockets_next_runtime_WebSocketClientRecorder$ClientEndpointsContext_692631d375230b6873fe156856eba2ac56e99ab1",
                proxykey171Value);

        Object proxykey156Value = startupContext.getValue("proxykey156");
        beans.put("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185", proxykey156Value);

        // Each of these three keys repeats an id already put in beans, pairing that bean with an
        // extra value read from the context.
        Map checkActiveSuppliers = new HashMap();

        Object proxykey103Value = startupContext.getValue("proxykey103");
        checkActiveSuppliers.put("org_flywaydb_core_Flyway_19f703bad59ed158c33a662743228ecd5787c222",
                proxykey103Value);

        Object proxykey100Value = startupContext.getValue("proxykey100");
        checkActiveSuppliers.put("io_quarkus_flyway_runtime_FlywayContainer_77f3a6dc2dba7f78787d51e0c3720a799a9de8c3",
                proxykey100Value);

        Object proxykey82Value = startupContext.getValue("proxykey82");
        checkActiveSuppliers.put("io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680",
                proxykey82Value);

        // Both maps are complete by this point, and nothing is added to them after the handoff.
        recorder.initRuntimeSupplierBeans(beans, checkActiveSuppliers);

    }

    /**
     * Returns a new zero-length array on each call.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

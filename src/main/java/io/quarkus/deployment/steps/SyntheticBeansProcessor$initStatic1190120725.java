/*
 * Registers the static-init synthetic beans. Three context values are wrapped by
 * recorder.createFunction and stored as proxykey150 to proxykey152, then read back into a bean map
 * keyed by string ids. The map goes to initStaticSupplierBeans with an empty check map.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class SyntheticBeansProcessor$initStatic1190120725
        implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] array) {

        ArcRecorder recorder = new ArcRecorder();

        // proxykey69 must hold a RuntimeValue and the other two sources a Supplier. A different
        // type throws ClassCastException at the cast.
        startupContext.putValue("proxykey150",
                recorder.createFunction((RuntimeValue) startupContext.getValue("proxykey69")));

        startupContext.putValue("proxykey151",
                recorder.createFunction((Supplier) startupContext.getValue("proxykey80")));

        startupContext.putValue("proxykey152",
                recorder.createFunction((Supplier) startupContext.getValue("proxykey109")));

        // The puts above must come before these reads, since the map is filled from the keys they
        // just wrote.
        Map beans = new HashMap();

        Object proxykey152Value = startupContext.getValue("proxykey152");
        beans.put(
                "io_quarkus_smallrye_openapi_runtime_OpenApiRecorder$UserDefinedRuntimeFilters_f0aaf7440fd9d6194f5d91cce73ed2109e194e94",
                proxykey152Value);

        Object proxykey150Value = startupContext.getValue("proxykey150");
        beans.put("java_lang_Object_25204435b0ee64bbb251581924d36f7be6de1024", proxykey150Value);

        Object proxykey151Value = startupContext.getValue("proxykey151");
        beans.put("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da",
                proxykey151Value);

        // Nothing is added to checkActiveSuppliers, so the recorder receives an empty, non-null map.
        Map checkActiveSuppliers = new HashMap();

        // Unlike the runtime task, this calls the static-init entry point.
        recorder.initStaticSupplierBeans(beans, checkActiveSuppliers);

    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

package com.galdalin.host;

import com.galdalin.backend.Backend;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.junit.runners.model.Statement;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.lang.reflect.Field;

/**
 * Robolectric as the app's host, with the backend replacement running beside it: the backend is
 * started once per JVM, outside Robolectric's sandbox, before the app (DriverApp) is created. Each
 * test is one run of the app's process: afterwards the process-wide state
 * (DriverApp's component, ButterKnife's click gate) is dropped as a process end would drop it, and
 * the backend is seeded anew.
 */
public class AppRunner extends RobolectricTestRunner {

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        Backend.start();
    }

    /** One configuration for every test, so that all of them share one sandbox. */
    private static InstrumentationConfiguration configuration;

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        if (configuration == null) {
            configuration = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("com.galdalin.backend")
                    .build();
        }
        return configuration;
    }

    @Override
    protected HelperTestRunner getHelperTestRunner(Class<?> bootstrappedTestClass) {
        try {
            return new HelperTestRunner(bootstrappedTestClass) {
                @Override
                protected Statement methodInvoker(FrameworkMethod method, Object test) {
                    Statement run = super.methodInvoker(method, test);
                    return new Statement() {
                        @Override
                        public void evaluate() throws Throwable {
                            try {
                                run.evaluate();
                            } finally {
                                endProcess(bootstrappedTestClass.getClassLoader());
                            }
                        }
                    };
                }
            };
        } catch (InitializationError e) {
            throw new IllegalStateException(e);
        }
    }

    private static void endProcess(ClassLoader sandbox) throws Exception {
        Field component = sandbox.loadClass("com.galdalin.driver2.DriverApp").getDeclaredField("appComponent");
        component.setAccessible(true);
        component.set(null, null);
        // ButterKnife re-enables clicks from a posted runnable that a test's end may drop.
        Field clicks = sandbox.loadClass("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        Backend.reset();
    }
}

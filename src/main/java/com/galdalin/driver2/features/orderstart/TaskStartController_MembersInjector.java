/*
 * Fills a task start controller's injected fields from four providers. The navigator, presenter
 * and maps provider are fetched eagerly when injectMembers runs. The progress provider is wrapped
 * so that it is resolved only when the controller first uses it.
 */
package com.galdalin.driver2.features.orderstart;

import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.maps.GoogleMapsProvider;
import com.galdalin.driver2.utils.ui.ProgressProvider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class TaskStartController_MembersInjector implements MembersInjector<TaskStartController> {
    private final Provider<ProgressProvider> dialogLazyProvider;

    private final Provider<GoogleMapsProvider> mapsProvider;

    private final Provider<MainNavigator> navigatorProvider;

    private final Provider<TaskStartPresenter> presenterProvider;

    /**
     * The asserts reject null providers only when assertions are enabled. Otherwise a null
     * provider is stored and fails with a NullPointerException in injectMembers.
     */
    public TaskStartController_MembersInjector(Provider<MainNavigator> navigatorProvider, Provider<TaskStartPresenter> presenterProvider, Provider<GoogleMapsProvider> mapsProvider, Provider<ProgressProvider> dialogLazyProvider) {
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert mapsProvider != null;
        this.mapsProvider = mapsProvider;
        assert dialogLazyProvider != null;
        this.dialogLazyProvider = dialogLazyProvider;
    }

    public static MembersInjector<TaskStartController> create(Provider<MainNavigator> navigatorProvider, Provider<TaskStartPresenter> presenterProvider, Provider<GoogleMapsProvider> mapsProvider, Provider<ProgressProvider> dialogLazyProvider) {
        return new TaskStartController_MembersInjector(navigatorProvider, presenterProvider, mapsProvider, dialogLazyProvider);
    }

    @Override
    public void injectMembers(TaskStartController instance) {
        // A null target fails fast, before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.navigator = this.navigatorProvider.get();
        instance.presenter = this.presenterProvider.get();
        instance.mapsProvider = this.mapsProvider.get();
        // DoubleCheck.lazy defers dialogLazyProvider.get() until the controller first calls get()
        // on the Lazy. It then caches that one instance for every later call.
        instance.dialogLazy = DoubleCheck.lazy(this.dialogLazyProvider);
    }
}

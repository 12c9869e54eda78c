/*
 * Builds a task start presenter from six providers, then runs a members injector on the new
 * instance before returning it. Each get() call creates a new presenter and asks every provider
 * for a value. Whether those dependencies are shared across presenters therefore depends on how
 * each provider is scoped. create is the static entry point and wraps the constructor, with the
 * same parameters in the same order.
 */
package com.galdalin.driver2.features.orderstart;

import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver2.features.orderstart.usecases.ChangeTaskStatusUseCase;
import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.NetworkListener;
import com.galdalin.driver2.utils.location.LocationManager;
import com.galdalin.driver2.utils.rx.TimeGetter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TaskStartPresenter_Factory implements Factory<TaskStartPresenter> {
    private final Provider<ApiService> apiServiceProvider;

    private final Provider<ChangeTaskStatusUseCase> changeTaskStatusUseCaseProvider;

    private final Provider<LocationManager> locationManagerProvider;

    private final Provider<MainNavigator> navigatorProvider;

    private final Provider<NetworkListener> listenerProvider;

    /**
     * Applied to each new presenter right after construction; the instance it returns is the one
     * get() hands out.
     */
    private final MembersInjector<TaskStartPresenter> taskStartPresenterMembersInjector;

    private final Provider<TimeGetter> timeGetterProvider;

    /**
     * The asserts check for null providers only when the JVM runs with assertions enabled.
     * Otherwise a null provider is stored and fails at the first get().
     */
    public TaskStartPresenter_Factory(MembersInjector<TaskStartPresenter> taskStartPresenterMembersInjector, Provider<ApiService> apiServiceProvider, Provider<LocationManager> locationManagerProvider, Provider<TimeGetter> timeGetterProvider, Provider<NetworkListener> listenerProvider, Provider<MainNavigator> navigatorProvider, Provider<ChangeTaskStatusUseCase> changeTaskStatusUseCaseProvider) {
        assert taskStartPresenterMembersInjector != null;
        this.taskStartPresenterMembersInjector = taskStartPresenterMembersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert locationManagerProvider != null;
        this.locationManagerProvider = locationManagerProvider;
        assert timeGetterProvider != null;
        this.timeGetterProvider = timeGetterProvider;
        assert listenerProvider != null;
        this.listenerProvider = listenerProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert changeTaskStatusUseCaseProvider != null;
        this.changeTaskStatusUseCaseProvider = changeTaskStatusUseCaseProvider;
    }

    @Override
    public TaskStartPresenter get() {
        // Arguments follow the presenter constructor's order: api service, location manager, time
        // getter, network listener, navigator, use case. This differs from the alphabetical order
        // of the fields above, so a change to that constructor must be matched here.
        return MembersInjectors.injectMembers(this.taskStartPresenterMembersInjector, new TaskStartPresenter(this.apiServiceProvider.get(), this.locationManagerProvider.get(), this.timeGetterProvider.get(), this.listenerProvider.get(), this.navigatorProvider.get(), this.changeTaskStatusUseCaseProvider.get()));
    }

    public static Factory<TaskStartPresenter> create(MembersInjector<TaskStartPresenter> taskStartPresenterMembersInjector, Provider<ApiService> apiServiceProvider, Provider<LocationManager> locationManagerProvider, Provider<TimeGetter> timeGetterProvider, Provider<NetworkListener> listenerProvider, Provider<MainNavigator> navigatorProvider, Provider<ChangeTaskStatusUseCase> changeTaskStatusUseCaseProvider) {
        return new TaskStartPresenter_Factory(taskStartPresenterMembersInjector, apiServiceProvider, locationManagerProvider, timeGetterProvider, listenerProvider, navigatorProvider, changeTaskStatusUseCaseProvider);
    }
}

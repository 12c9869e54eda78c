/*
 * Fills the four injected fields of a TaskProofController from Dagger providers. create builds the
 * injector with one provider per field. The controller's onSetupComponent injects itself through
 * the activity component, which leads to injectMembers, and that must finish before onViewBound
 * uses the presenter, animator and bus.
 */
package com.galdalin.driver2.features.orderproof;

import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver.uikit.anims.StatefulValueAnimator;
import com.galdalin.driver2.features.orderproof.presenter.TaskProofPresenter;
import com.galdalin.driver2.navigator.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskProofController_MembersInjector
        implements MembersInjector<TaskProofController> {
    private final Provider<MainNavigator> navigatorProvider;
    private final Provider<TaskProofPresenter> presenterProvider;
    private final Provider<StatefulValueAnimator> valueAnimatorProvider;
    private final Provider<RxBus> rxBusProvider;

    public TaskProofController_MembersInjector(
            Provider<MainNavigator> navigatorProvider,
            Provider<TaskProofPresenter> presenterProvider,
            Provider<StatefulValueAnimator> valueAnimatorProvider,
            Provider<RxBus> rxBusProvider) {
        // These checks run only when assertions are enabled. Otherwise a null provider is stored
        // and fails later, in injectMembers.
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert valueAnimatorProvider != null;
        this.valueAnimatorProvider = valueAnimatorProvider;
        assert rxBusProvider != null;
        this.rxBusProvider = rxBusProvider;
    }

    public static MembersInjector<TaskProofController> create(
            Provider<MainNavigator> navigatorProvider,
            Provider<TaskProofPresenter> presenterProvider,
            Provider<StatefulValueAnimator> valueAnimatorProvider,
            Provider<RxBus> rxBusProvider) {
        return new TaskProofController_MembersInjector(
                navigatorProvider, presenterProvider, valueAnimatorProvider, rxBusProvider);
    }

    @Override
    public void injectMembers(TaskProofController instance) {
        // A null controller fails at once with a clear message, before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get on its provider, so the scoping of each provider decides
        // whether the controller gets a shared or a fresh instance.
        instance.navigator = navigatorProvider.get();
        instance.presenter = presenterProvider.get();
        instance.valueAnimator = valueAnimatorProvider.get();
        instance.rxBus = rxBusProvider.get();
    }
}

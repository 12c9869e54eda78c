/*
 * Builds a new InvalidTimePresenter on every get(). It pulls a TimeGetter, a MainNavigator and an
 * AppStore from their providers, calls the constructor, then runs the members injector on the new
 * object before returning it.
 */
package com.galdalin.driver2.features.orderstart;

import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.rx.TimeGetter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InvalidTimePresenter_Factory implements Factory<InvalidTimePresenter> {
  private final MembersInjector<InvalidTimePresenter> invalidTimePresenterMembersInjector;
  private final Provider<TimeGetter> timeGetterProvider;
  private final Provider<MainNavigator> navigatorProvider;
  private final Provider<AppStore> appStoreProvider;

  public InvalidTimePresenter_Factory(
      MembersInjector<InvalidTimePresenter> invalidTimePresenterMembersInjector,
      Provider<TimeGetter> timeGetterProvider,
      Provider<MainNavigator> navigatorProvider,
      Provider<AppStore> appStoreProvider) {
    // These asserts only run when assertions are enabled; otherwise a null argument is stored and
    // fails later, at get().
    assert invalidTimePresenterMembersInjector != null;
    this.invalidTimePresenterMembersInjector = invalidTimePresenterMembersInjector;
    assert timeGetterProvider != null;
    this.timeGetterProvider = timeGetterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert appStoreProvider != null;
    this.appStoreProvider = appStoreProvider;
  }

  @Override
  public InvalidTimePresenter get() {
    // Constructor arguments are supplied first and member injection runs second, so the
    // constructor never sees injected fields; nothing is cached, so each get() returns a fresh
    // presenter.
    return MembersInjectors.injectMembers(
        invalidTimePresenterMembersInjector,
        new InvalidTimePresenter(timeGetterProvider.get(), navigatorProvider.get(), appStoreProvider.get()));
  }

  /**
   * Static counterpart of the constructor, returning the factory as a Factory.
   */
  public static Factory<InvalidTimePresenter> create(
      MembersInjector<InvalidTimePresenter> invalidTimePresenterMembersInjector,
      Provider<TimeGetter> timeGetterProvider,
      Provider<MainNavigator> navigatorProvider,
      Provider<AppStore> appStoreProvider) {
    return new InvalidTimePresenter_Factory(
        invalidTimePresenterMembersInjector, timeGetterProvider, navigatorProvider, appStoreProvider);
  }
}

/*
 * Fills the controller's injected fields from the providers it was built with. The adapter,
 * presenter and bus are resolved as soon as injectMembers runs. The navigator and progress
 * provider are only wrapped as lazies, so their providers are consulted on the first get() and
 * that instance is reused on later calls.
 */
package com.galdalin.driver2.features.packages;

import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver2.features.packages.adapters.PackageListAdapter;
import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.ui.ProgressProvider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PackageListController_MembersInjector implements MembersInjector<PackageListController> {
  private final Provider<PackageListAdapter> adapterProvider;
  private final Provider<PackageListPresenter> presenterProvider;
  private final Provider<MainNavigator> navigatorLazyProvider;
  private final Provider<ProgressProvider> dialogLazyProvider;
  private final Provider<RxBus> busProvider;

  public PackageListController_MembersInjector(Provider<PackageListAdapter> adapterProvider, Provider<PackageListPresenter> presenterProvider, Provider<MainNavigator> navigatorLazyProvider, Provider<ProgressProvider> dialogLazyProvider, Provider<RxBus> busProvider) {  
    // These asserts only run when the VM enables assertions; otherwise null providers pass
    // silently.
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert navigatorLazyProvider != null;
    this.navigatorLazyProvider = navigatorLazyProvider;
    assert dialogLazyProvider != null;
    this.dialogLazyProvider = dialogLazyProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<PackageListController> create(Provider<PackageListAdapter> adapterProvider, Provider<PackageListPresenter> presenterProvider, Provider<MainNavigator> navigatorLazyProvider, Provider<ProgressProvider> dialogLazyProvider, Provider<RxBus> busProvider) {  
      return new PackageListController_MembersInjector(adapterProvider, presenterProvider, navigatorLazyProvider, dialogLazyProvider, busProvider);
  }

  @Override
  public void injectMembers(PackageListController instance) {  
    // A null controller is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } 
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
    // DoubleCheck.lazy resolves the provider once on the first get() and then caches the result.
    instance.navigatorLazy = DoubleCheck.lazy(navigatorLazyProvider);
    instance.dialogLazy = DoubleCheck.lazy(dialogLazyProvider);
    instance.bus = busProvider.get();
  }
}

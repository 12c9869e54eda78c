/*
 * Builds a PackageListAdapter from a provided Context and then runs member injection on the new
 * instance. create returns a factory over the same two inputs.
 */
package com.galdalin.driver2.features.packages.adapters;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PackageListAdapter_Factory implements Factory<PackageListAdapter> {
  private final MembersInjector<PackageListAdapter> packageListAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  public PackageListAdapter_Factory(
      MembersInjector<PackageListAdapter> packageListAdapterMembersInjector,
      Provider<Context> contextProvider) {
    // These asserts run only when Java assertions are enabled; otherwise null arguments are stored
    // as given.
    assert packageListAdapterMembersInjector != null;
    this.packageListAdapterMembersInjector = packageListAdapterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageListAdapter get() {
    // Each get call builds a new adapter; nothing is cached.
    return MembersInjectors.injectMembers(
        packageListAdapterMembersInjector, new PackageListAdapter(contextProvider.get()));
  }

  public static Factory<PackageListAdapter> create(
      MembersInjector<PackageListAdapter> packageListAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new PackageListAdapter_Factory(packageListAdapterMembersInjector, contextProvider);
  }
}

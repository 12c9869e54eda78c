/*
 * Builds a RelationAdapter for Dagger by taking a Context from its provider, constructing the
 * adapter and then running member injection on it.
 */
package com.galdalin.driver2.features.orderproof.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RelationAdapter_Factory implements Factory<RelationAdapter> {
  private final MembersInjector<RelationAdapter> relationAdapterMembersInjector;
  private final Provider<Context> contextProvider;

  public RelationAdapter_Factory(
      MembersInjector<RelationAdapter> relationAdapterMembersInjector, Provider<Context> contextProvider) {  
    // These asserts run only when JVM assertions are enabled.
    assert relationAdapterMembersInjector != null;
    this.relationAdapterMembersInjector = relationAdapterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RelationAdapter get() {  
    // Each get call creates a new adapter and asks contextProvider for a Context again.
    return MembersInjectors.injectMembers(
        relationAdapterMembersInjector, new RelationAdapter(contextProvider.get()));
  }

  public static Factory<RelationAdapter> create(
      MembersInjector<RelationAdapter> relationAdapterMembersInjector, Provider<Context> contextProvider) {  
    // Static entry point; it only passes both arguments on to the constructor.
    return new RelationAdapter_Factory(relationAdapterMembersInjector, contextProvider);
  }
}

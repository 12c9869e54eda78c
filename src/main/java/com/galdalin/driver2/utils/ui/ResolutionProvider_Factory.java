/*
 * Creates a new ResolutionProvider on each get() call, using whatever Context the injected
 * provider returns at that moment.
 */
package com.galdalin.driver2.utils.ui;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResolutionProvider_Factory implements Factory<ResolutionProvider> {
  private final Provider<Context> contextProvider;

  public ResolutionProvider_Factory(Provider<Context> contextProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails later, at
    // the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResolutionProvider get() {
    return new ResolutionProvider(contextProvider.get());
  }

  public static Factory<ResolutionProvider> create(Provider<Context> contextProvider) {
    return new ResolutionProvider_Factory(contextProvider);
  }
}

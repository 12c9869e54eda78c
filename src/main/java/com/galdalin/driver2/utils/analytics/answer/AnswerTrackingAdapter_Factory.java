/*
 * Dagger factory that builds a new AnswerTrackingAdapter on each get(), taking the mapper from the
 * injected provider at that moment.
 */
package com.galdalin.driver2.utils.analytics.answer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnswerTrackingAdapter_Factory implements Factory<AnswerTrackingAdapter> {
  private final Provider<AnswerTrackingMapper> mapperProvider;

  public AnswerTrackingAdapter_Factory(Provider<AnswerTrackingMapper> mapperProvider) {
    assert mapperProvider != null;
    // The provider is kept, not resolved, so each get() asks it again for a mapper.
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AnswerTrackingAdapter get() {
    return new AnswerTrackingAdapter(mapperProvider.get());
  }

  public static Factory<AnswerTrackingAdapter> create(Provider<AnswerTrackingMapper> mapperProvider) {
    // Static entry point used to wire this factory to a mapper provider.
    return new AnswerTrackingAdapter_Factory(mapperProvider);
  }
}

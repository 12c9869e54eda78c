/*
 * Dagger factory for AnswerTrackingMapper; the mapper needs no dependencies, so one shared factory
 * instance serves all callers.
 */
package com.galdalin.driver2.utils.analytics.answer;

import dagger.internal.Factory;

public final class AnswerTrackingMapper_Factory implements Factory<AnswerTrackingMapper> {
  private static final AnswerTrackingMapper_Factory INSTANCE = new AnswerTrackingMapper_Factory();

  @Override
  public AnswerTrackingMapper get() {
    // Returns a new mapper on each call, even though the factory itself is shared.
    return new AnswerTrackingMapper();
  }

  public static Factory<AnswerTrackingMapper> create() {
    return INSTANCE;
  }
}

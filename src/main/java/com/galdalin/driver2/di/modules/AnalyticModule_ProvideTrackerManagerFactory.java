/*
 * Builds a TrackerManager on request by gathering the answer adapter, logger and user store from
 * their providers and passing them to AnalyticModule.provideTrackerManager. No instance is kept
 * between calls; each get() runs the whole chain again, including Tracker.init.
 */
package com.galdalin.driver2.di.modules;

import com.galdalin.driver.data.storages.preferences.UserStore;
import com.galdalin.driver2.utils.analytics.TrackerManager;
import com.galdalin.driver2.utils.analytics.answer.AnswerTrackingAdapter;
import com.orhanobut.tracklytics.TracklyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticModule_ProvideTrackerManagerFactory implements Factory<TrackerManager> {
  private final AnalyticModule module;
  /**
   * The three providers are resolved lazily, only inside get(), so building this factory does not
   * create any of their objects.
   */
  private final Provider<AnswerTrackingAdapter> answerProvider;
  private final Provider<TracklyticsLogger> loggerProvider;
  private final Provider<UserStore> userStoreProvider;

  public AnalyticModule_ProvideTrackerManagerFactory(
      AnalyticModule module, 
      Provider<AnswerTrackingAdapter> answerProvider, 
      Provider<TracklyticsLogger> loggerProvider, 
      Provider<UserStore> userStoreProvider) {  
    // Each assert only runs with JVM assertions on; otherwise a null provider shows up as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert answerProvider != null;
    this.answerProvider = answerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public TrackerManager get() {  
    // Arguments are fetched in parameter order: answer, then logger, then userStore. Any exception
    // from one of those providers stops the call before the module method runs.
    return Preconditions.checkNotNull(
        module.provideTrackerManager(
            answerProvider.get(), loggerProvider.get(), userStoreProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; lets the graph wire this factory from the module and the three
   * providers.
   */
  public static Factory<TrackerManager> create(
      AnalyticModule module, 
      Provider<AnswerTrackingAdapter> answerProvider, 
      Provider<TracklyticsLogger> loggerProvider, 
      Provider<UserStore> userStoreProvider) {  
    return new AnalyticModule_ProvideTrackerManagerFactory(
        module, answerProvider, loggerProvider, userStoreProvider);
  }
}

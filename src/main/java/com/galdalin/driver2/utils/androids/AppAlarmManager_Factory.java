/*
 * Dagger factory that builds an AppAlarmManager on each get(), using the system AlarmManager its
 * provider supplies.
 */
package com.galdalin.driver2.utils.androids;

import android.app.AlarmManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppAlarmManager_Factory implements Factory<AppAlarmManager> {
  private final Provider<AlarmManager> alarmManagerProvider;

  public AppAlarmManager_Factory(Provider<AlarmManager> alarmManagerProvider) {
    assert alarmManagerProvider != null;
    this.alarmManagerProvider = alarmManagerProvider;
  }

  @Override
  public AppAlarmManager get() {
    // Asks the provider on every call, so each AppAlarmManager gets whatever AlarmManager the
    // provider returns at that moment.
    return new AppAlarmManager(alarmManagerProvider.get());
  }

  public static Factory<AppAlarmManager> create(Provider<AlarmManager> alarmManagerProvider) {
    // Static creation point for wiring the factory to its AlarmManager provider.
    return new AppAlarmManager_Factory(alarmManagerProvider);
  }
}

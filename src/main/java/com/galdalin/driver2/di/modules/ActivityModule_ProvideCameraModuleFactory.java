/*
 * Exposes ActivityModule.provideCameraModule through Dagger's Factory interface, so the graph can
 * ask for a CameraModule. Each get() calls the module again and returns a new DefaultCameraModule.
 */
package com.galdalin.driver2.di.modules;

import com.esafirm.imagepicker.features.camera.CameraModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideCameraModuleFactory implements Factory<CameraModule> {
  private final ActivityModule module;

  public ActivityModule_ProvideCameraModuleFactory(ActivityModule module) {  
    // The assert only runs when JVM assertions are on; otherwise a null module passes here and
    // fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public CameraModule get() {  
    // checkNotNull throws a NullPointerException with this message if the module method ever
    // returns null.
    return Preconditions.checkNotNull(
        module.provideCameraModule(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CameraModule> create(ActivityModule module) {  
    return new ActivityModule_ProvideCameraModuleFactory(module);
  }
}

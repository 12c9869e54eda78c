/*
 * Dagger factory for ImageRequestManager. The manager has no dependencies, so create always
 * returns one shared factory, while get still builds a new manager on each call.
 */
package com.galdalin.driver2.features.imagepicker.imagerequest;

import dagger.internal.Factory;

public final class ImageRequestManager_Factory implements Factory<ImageRequestManager> {
  private static final ImageRequestManager_Factory INSTANCE = new ImageRequestManager_Factory();

  @Override
  public ImageRequestManager get() {
    return new ImageRequestManager();
  }

  public static Factory<ImageRequestManager> create() {
    return INSTANCE;
  }
}

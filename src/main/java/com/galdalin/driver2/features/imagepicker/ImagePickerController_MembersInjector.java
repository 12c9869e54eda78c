/*
 * Fills the injectable fields of ImagePickerController from five providers that it receives once
 * through create or its constructor. The presenter, navigator and request manager are fetched
 * eagerly on each injectMembers call. The camera module and progress provider are wrapped with
 * DoubleCheck.lazy, so each wrapper resolves its provider only on its first get(). A controller
 * therefore needs injectMembers to run before any of those fields are read, which its
 * onSetupComponent does through the activity component.
 */
package com.galdalin.driver2.features.imagepicker;

import com.esafirm.imagepicker.features.camera.CameraModule;
import com.galdalin.driver2.features.imagepicker.imagerequest.ImageRequestManager;
import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.ui.ProgressProvider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ImagePickerController_MembersInjector
    implements MembersInjector<ImagePickerController> {
  /**
   * Each provider is kept for the injector's lifetime, and every injectMembers call reads from it
   * again.
   */
  private final Provider<ImagePickerPresenter> presenterProvider;
  private final Provider<MainNavigator> navigatorProvider;
  private final Provider<ImageRequestManager> requestManagerProvider;
  private final Provider<CameraModule> cameraModuleLazyProvider;
  private final Provider<ProgressProvider> dialogLazyProvider;

  public ImagePickerController_MembersInjector(
      Provider<ImagePickerPresenter> presenterProvider,
      Provider<MainNavigator> navigatorProvider,
      Provider<ImageRequestManager> requestManagerProvider,
      Provider<CameraModule> cameraModuleLazyProvider,
      Provider<ProgressProvider> dialogLazyProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null provider fails
    // later, in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert requestManagerProvider != null;
    this.requestManagerProvider = requestManagerProvider;
    assert cameraModuleLazyProvider != null;
    this.cameraModuleLazyProvider = cameraModuleLazyProvider;
    assert dialogLazyProvider != null;
    this.dialogLazyProvider = dialogLazyProvider;
  }

  /**
   * Static factory with the same argument order as the constructor, for callers that want a
   * MembersInjector.
   */
  public static MembersInjector<ImagePickerController> create(
      Provider<ImagePickerPresenter> presenterProvider,
      Provider<MainNavigator> navigatorProvider,
      Provider<ImageRequestManager> requestManagerProvider,
      Provider<CameraModule> cameraModuleLazyProvider,
      Provider<ProgressProvider> dialogLazyProvider) {
    return new ImagePickerController_MembersInjector(
        presenterProvider,
        navigatorProvider,
        requestManagerProvider,
        cameraModuleLazyProvider,
        dialogLazyProvider);
  }

  @Override
  public void injectMembers(ImagePickerController instance) {
    // Rejects a null target explicitly, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct fields take a fresh get() on each injection, so their scoping depends on how each
    // provider is bound.
    instance.presenter = presenterProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.requestManager = requestManagerProvider.get();
    // DoubleCheck.lazy makes a new wrapper per injected instance; that wrapper calls its provider
    // at most once and then reuses the value.
    instance.cameraModuleLazy = DoubleCheck.lazy(cameraModuleLazyProvider);
    instance.dialogLazy = DoubleCheck.lazy(dialogLazyProvider);
  }
}

/*
 * Drives the login screen's flow. checkUpdateStatus fetches update info and either shows the
 * update dialog or continues to checkOutstandingPayment. For a logged-out user that shows the
 * form; otherwise, once a location arrives, it routes to the outstanding screen or the task list.
 * login signs in, checks for outstanding payments, and routes to onboarding or the outstanding
 * screen. Network status is pushed to the view only while it is attached.
 */
package com.galdalin.driver2.features.auth;

import com.galdalin.driver.data.manager.CodDataManager;
import com.galdalin.driver.data.model.location.DriverLocation;
import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver.data.storages.preferences.UserStore;
import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver.data.utils.rx.RxUtil;
import com.galdalin.driver.data.utils.rx.SingleTransformers;
import com.galdalin.driver.data.utils.rx.Transformers;
import com.galdalin.driver2.features.auth.usecases.CheckUpdateUseCase;
import com.galdalin.driver2.features.auth.usecases.LoginUseCase;
import com.galdalin.driver2.mvp.AbsPresenter;
import com.galdalin.driver2.utils.NetworkListener;
import com.galdalin.driver2.utils.errors.ErrorHandler;
import com.galdalin.driver2.utils.errors.parts.LocationErrorHandler;
import com.galdalin.driver2.utils.location.LocationManager;
import com.galdalin.driver2.utils.location.Locations;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class LoginPresenter extends AbsPresenter<LoginView> {

  private final LocationManager locationManager;
  private final CodDataManager dataManager;
  private final UserStore userStore;
  private final AppStore store;
  private final NetworkListener listener;
  private final CheckUpdateUseCase checkUpdateUseCase;
  private final LoginUseCase loginUseCase;
  private final RxBus bus;
  /**
   * Created in onViewAttached and released in onViewDetached. It holds only the network listener,
   * not the update, login or location chains.
   */
  private CompositeSubscription subscriptions;

  public LoginPresenter(LocationManager locationManager, CodDataManager dataManager,
      AppStore store, NetworkListener listener, CheckUpdateUseCase checkUpdateUseCase,
      LoginUseCase loginUseCase, RxBus bus) {
    this.locationManager = locationManager;
    this.dataManager = dataManager;
    // The user store is taken from the app store once, here, and reused for every login-state
    // check.
    this.userStore = store.getUserStore();
    this.store = store;
    this.listener = listener;
    this.checkUpdateUseCase = checkUpdateUseCase;
    this.loginUseCase = loginUseCase;
    this.bus = bus;
  }

  @Override
  protected void onViewAttached() {
    subscriptions = new CompositeSubscription(
        listenToNetworkChanges()
    );
  }

  @Override
  protected void onViewDetached() {
    RxUtil.unsubscribe(subscriptions);
  }

  @Override
  protected Class<LoginView> getClassOfView() {
    return LoginView.class;
  }

  private Subscription listenToNetworkChanges() {
    // Each connectivity flag becomes one banner update, and errors go to the handler without a
    // view.
    return listener.getNetworkStatusObservable()
        .subscribe(isConnected -> getView().showConnectionStatus(isConnected), ErrorHandler::handleError);
  }

  public void checkUpdateStatus() {
    // Type 1 shows the inline progress bar, not the dialog, while update info loads.
    getView().showLoading(true, 1);
    // current app version code
    checkUpdateUseCase.execute(2080699)
        .compose(SingleTransformers.applyScheduler())
        .subscribe(updateInfo -> {
          // With an update, the flow pauses at the dialog, and only an optional update's Later
          // button resumes it. Without one, it continues straight to the outstanding check.
          if (updateInfo.isUpdate()) {
            getView().showUpdateDialog(updateInfo.isMandatory(), updateInfo.getStoreUrl());
          } else {
            checkOutstandingPayment();
          }
        }, throwable -> ErrorHandler.handleError(throwable, getView()));
  }

  public void checkOutstandingPayment() {
    // A logged-out user gets the form and the spinner stops here. A logged-in user never sees the
    // form and is routed once a location is found.
    if (!userStore.isLoggedIn()) {
      getView().initLoginPage();
      getView().showLoading(false, 1);
    } else {
      getView().showLoading(true, 1);
      // The outstanding check starts only after a location is emitted. If none arrives,
      // whenLocationEnabled's error path stops the spinner and no route is taken.
      whenLocationEnabled(location ->
          dataManager.shouldShowOutstanding()
              .compose(Transformers.applyScheduler())
              .doAfterTerminate(() ->
                  getView().showLoading(false, 1))
              .subscribe(showOutstanding -> {
                if (showOutstanding) {
                  getView().goToOutstanding();
                } else {
                  // With nothing outstanding, the active-task lookup decides which mode
                  // goToTaskList opens MainActivity in.
                  isHaveActiveTask()
                      .subscribe(haveActiveTask -> getView().goToTaskList(haveActiveTask),
                          throwable -> ErrorHandler.handleError(throwable, getView()));
                }

              }, throwable -> ErrorHandler.handleError(throwable, getView())));
    }
  }

  private Observable<Boolean> isHaveActiveTask() {
    // fromCallable delays the store read until subscription, so the lookup runs under the
    // scheduler applyScheduler sets instead of on the caller's thread.
    return Observable.fromCallable(() -> (store.getActiveTaskStore().getActiveTask() != null))
        .compose(Transformers.applyScheduler());
  }

  public void login(String phone, String password) {
    getView().showLoading(true, 0);
    // The outstanding check is built and run only after login completes (deferred, so it reads the
    // session key sign-in stored); a login failure skips it and goes to the error handler.
    loginUseCase.login(phone, password)
        .andThen(Observable.defer(() -> dataManager.shouldShowOutstanding()))
        .compose(Transformers.applyScheduler())
        .doAfterTerminate(() -> getView().showLoading(false, 0))
        .subscribe(showOutstanding -> {
          // After a fresh login, no outstanding payment leads to onboarding rather than the task
          // list, unlike the already-logged-in path in checkOutstandingPayment.
          if (!showOutstanding) {
            getView().goToOnboarding();
          } else {
            getView().goToOutstanding();
          }
        }, throwable -> ErrorHandler.handleError(throwable, getView()));
  }

  private void whenLocationEnabled(Action1<DriverLocation> onLocation) {
    // The location is passed through handleLocationResolution with the bus before it reaches
    // onLocation, and whenLocationEnabled itself holds no subscription.
    locationManager.getLocationWithTimeOut()
        .compose(Transformers.applyScheduler())
        .compose(Locations.handleLocationResolution(bus))
        .doAfterTerminate(() -> getView().showLoading(false, 0))
        .subscribe(onLocation,
            throwable -> {
              // On failure, the inline spinner is stopped and the error goes to the
              // location-specific handler, so onLocation never runs and no navigation happens.
              getView().showLoading(false, 1);
              ErrorHandler.handleError(throwable, getView(), LocationErrorHandler.class);
            });
  }

}

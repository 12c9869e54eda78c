/*
 * Serves the side menu: logout, the driver's availability switch and the profile header. Requests
 * run as Rx chains whose results reach the view through getView(), and errors go to ErrorHandler.
 * Profile name, picture and referral code are read from UserStore each time they are asked for.
 */
package com.galdalin.driver2.features.main;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galdalin.driver.data.model.auth.User;
import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver.data.storages.preferences.UserStore;
import com.galdalin.driver.data.utils.rx.Transformers;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.features.onboard.usecase.DriverAvailabilityUseCase;
import com.galdalin.driver2.mvp.AbsPresenter;
import com.galdalin.driver2.utils.Utils;
import com.galdalin.driver2.utils.errors.ErrorHandler;
import com.galdalin.driver2.utils.ui.CropCircleTransformation;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SidePresenter extends AbsPresenter<SideView> {

    private final ApiService apiService;
    private final UserStore store;
    private final DriverAvailabilityUseCase availabilityUseCase;
    private final AppStore appStore;

    public SidePresenter(ApiService apiService, UserStore store, AppStore appStore, DriverAvailabilityUseCase availabilityUseCase) {
        this.apiService = apiService;
        this.store = store;
        this.appStore = appStore;
        this.availabilityUseCase = availabilityUseCase;
    }

    @Override protected Class<SideView> getClassOfView() {
        return SideView.class;
    }

    public void logout() {
        getView().showLoading(true);
        // The session key is read inside fromCallable so the read happens on the io scheduler.
        // toCompletable drops the sign-out response, and stored data is cleared only after
        // sign-out succeeds. appStore.clear() itself is called while the chain is assembled; only
        // its returned Completable waits. A failure at any step skips clear and showLogout, and
        // doAfterTerminate hides the dialog on either outcome.
        Observable.fromCallable(store::getLoginSessionKey)
                .flatMap(apiService::signOut)
                .toCompletable()
                .andThen(appStore.clear())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getView().showLoading(false))
                .subscribe(() -> getView().showLogout(), throwable -> ErrorHandler.handleError(throwable, getView()));
    }

    public void changeDriverAvailability(boolean availability) {
        // The view is updated with the value the use case returns, not the requested one; errors
        // use the handler overload without the view.
        availabilityUseCase.setAvailability(availability)
                .compose(Transformers.applyScheduler())
                .subscribe(driverAvailability -> getView().updateDriverAvailability(driverAvailability.isDriverAvailability()), ErrorHandler::handleError);
    }

    public void loadChangeDriverAvailability() {
        // Called from onViewBound to set the switch to the current availability.
        availabilityUseCase.getAvailability()
                .compose(Transformers.applyScheduler())
                .subscribe(driverAvailability -> getView().updateDriverAvailability(driverAvailability.isDriverAvailability()), throwable -> ErrorHandler.handleError(throwable, getView()));
    }

    public void setDataDriver(ImageView profilePicImgView, TextView profileLabel) {
        User user = store.getUserProfile();
        // Glide loads the picture with the application context and crops it to a circle before
        // placing it in the image view.
        Glide
                .with(DriverApp.appContext())
                .load(user.getPictureUrl())
                .bitmapTransform(new CropCircleTransformation(DriverApp.appContext()))
                .into(profilePicImgView);
        profileLabel.setText(Utils.getFullName(user.getFirstName(), user.getLastName()));
    }

    public String getReferralCode() {
        return store.getUserProfile().getReferralCode();
    }
}

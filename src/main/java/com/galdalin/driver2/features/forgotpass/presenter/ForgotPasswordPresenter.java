/*
 * Sends a password-recovery request for a phone number and reports back through the attached view.
 * The loading indicator is turned on, the API call runs through the shared scheduler transformer,
 * and the reply is reduced to its message. The message or error then goes to the view, and the
 * indicator is turned off once the stream ends, whether it succeeded or failed.
 */
package com.galdalin.driver2.features.forgotpass.presenter;

import com.galdalin.driver.data.model.commons.ApiResponse;
import com.galdalin.driver.data.model.forgotpass.RecoverPasswordResponse;
import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.preferences.UserStore;
import com.galdalin.driver.data.utils.rx.Transformers;
import com.galdalin.driver2.features.forgotpass.view.ForgotPasswordView;
import com.galdalin.driver2.mvp.AbsPresenter;
import com.galdalin.driver2.utils.PhoneFormatter;
import com.galdalin.driver2.utils.errors.ErrorHandler;

import javax.inject.Inject;

import rx.Observable;

public class ForgotPasswordPresenter extends AbsPresenter<ForgotPasswordView> {
    private final ApiService api;
    private final UserStore userStore;

    @Inject
    public ForgotPasswordPresenter(ApiService api, UserStore userStore) {
        this.api = api;
        this.userStore = userStore;
    }

    @Override
    protected Class<ForgotPasswordView> getClassOfView() {
        return ForgotPasswordView.class;
    }

    public void changePassword(String phoneNumber) {
        getView().showLoading(true, 2);
        Observable<ApiResponse<RecoverPasswordResponse>> apiObs = api.recoverPassword(userStore.getLoginSessionKey(),
                                                                                           "PhoneNo", phoneNumber, PhoneFormatter.getCountryCode());
        // An exception thrown here, such as one from a reply with no data, goes to the error
        // callback instead of reaching showContent.
        Observable<String> startObs = apiObs.map(res -> res.getData()
                                                           .getMessage());
        startObs.compose(Transformers.applyScheduler())
                .doAfterTerminate(() -> getView().showLoading(false, 2))
                .subscribe(res -> getView().showContent(res), throwable -> ErrorHandler.handleError(throwable, getView()));
    }

}

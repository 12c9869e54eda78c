/*
 * Sends the change-password request with the stored login session key. It shows loading before the
 * request and hides it after the request ends either way. The response message goes to
 * showContent, and failures go through ErrorHandler to the view.
 */
package com.galdalin.driver2.features.changepass;

import com.galdalin.driver.data.model.commons.ApiResponse;
import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.preferences.UserStore;
import com.galdalin.driver.data.utils.rx.Transformers;
import com.galdalin.driver2.mvp.AbsPresenter;
import com.galdalin.driver2.utils.errors.ErrorHandler;

import javax.inject.Inject;

public class ChangePasswordPresenter extends AbsPresenter<ChangePasswordView> {

    private final ApiService api;
    private final UserStore userStore;

    @Inject
    public ChangePasswordPresenter(ApiService api, UserStore userStore) {
        this.api = api;
        this.userStore = userStore;
    }

    @Override protected Class<ChangePasswordView> getClassOfView() {
        return ChangePasswordView.class;
    }

    public void changePassword(String oldPass, String newPass) {
        // The same requestCode 2 is used here and when hiding, so both calls refer to one request.
        getView().showLoading(true, 2);
        String loginSessionKey = userStore.getLoginSessionKey();

        // ApiResponse is unwrapped to its data before subscribing. doAfterTerminate hides loading
        // after success or error alike.
        api.changePassword(loginSessionKey, oldPass, newPass)
                .map(ApiResponse::getData)
                .compose(Transformers.applyScheduler())
                .doAfterTerminate(() -> getView().showLoading(false, 2))
                .subscribe(res -> getView().showContent(res.getMessage()),
                        throwable -> ErrorHandler.handleError(throwable, getView()));
    }
}

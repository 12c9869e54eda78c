/*
 * View callbacks the relogin presenter drives during logout, plus error display.
 */
package com.galdalin.driver2.features.referralcode;

import com.galdalin.driver2.mvp.MvpErrorView;

public interface ReloginReferralView extends MvpErrorView {
    void showLoading(boolean isLoading);
    void showLogout();
}

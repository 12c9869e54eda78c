/*
 * Callbacks SidePresenter uses to drive the side menu: logout navigation, loading dialog,
 * availability switch.
 */
package com.galdalin.driver2.features.main;

import com.galdalin.driver2.mvp.MvpErrorView;

public interface SideView extends MvpErrorView {

    void showLogout();

    void showLoading(boolean show);

    void updateDriverAvailability(boolean availability);

}

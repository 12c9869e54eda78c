/*
 * Contract the presenter uses to push connectivity changes to the screen.
 */
package com.galdalin.driver2.features.main.container;

import com.galdalin.driver2.mvp.MvpView;

public interface MainActivityView extends MvpView {

    void showNetworkStatusChange(boolean connectionEstablished);

}

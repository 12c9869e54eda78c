/*
 * Callbacks a presenter uses to drive the login screen: page setup, three navigation targets,
 * connection status and the update prompt, plus inherited error and loading display.
 */
package com.galdalin.driver2.features.auth;

import com.galdalin.driver2.mvp.MvpErrorView;
import com.galdalin.driver2.mvp.MvpLoadingView;

public interface LoginView extends MvpErrorView, MvpLoadingView {

  void initLoginPage();

  void goToOnboarding();

  void goToOutstanding();

  void goToTaskList(boolean isAutoLogin);

  void showConnectionStatus(boolean isActive);

  void showUpdateDialog(boolean isMandatory, String url);
}

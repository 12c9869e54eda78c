/*
 * View contract for the forgot-password screen, with String content.
 */
package com.galdalin.driver2.features.forgotpass.view;

import com.galdalin.driver2.mvp.MvpLceView;

public interface ForgotPasswordView extends MvpLceView<String> {
}

/*
 * Display contract the presenter drives, with String messages as content.
 */
package com.galdalin.driver2.features.changepass;

import com.galdalin.driver2.mvp.MvpLceView;

public interface ChangePasswordView extends MvpLceView<String> {

}

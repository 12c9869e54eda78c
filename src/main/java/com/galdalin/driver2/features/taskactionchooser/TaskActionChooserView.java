/*
 * Combines the error and loading view contracts that the presenter calls into.
 */
package com.galdalin.driver2.features.taskactionchooser;

import com.galdalin.driver2.mvp.MvpErrorView;
import com.galdalin.driver2.mvp.MvpLoadingView;

public interface TaskActionChooserView extends MvpErrorView, MvpLoadingView {

}

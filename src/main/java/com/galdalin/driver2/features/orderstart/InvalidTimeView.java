/*
 * View type for InvalidTimePresenter; it adds no methods to error and loading display.
 */
package com.galdalin.driver2.features.orderstart;

import com.galdalin.driver2.mvp.MvpErrorView;
import com.galdalin.driver2.mvp.MvpLoadingView;

public interface InvalidTimeView  extends MvpErrorView, MvpLoadingView {
}

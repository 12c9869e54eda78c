/*
 * View contract for showing a loading state, flagging whether pull-to-refresh triggered it.
 */
package com.galdalin.driver2.mvp;

public interface MvpLoadingView extends MvpView {

	void showLoading(boolean pullToRefresh, int message);
}

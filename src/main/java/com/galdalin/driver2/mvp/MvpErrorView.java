/*
 * View contract for screens that can display an error raised during work.
 */
package com.galdalin.driver2.mvp;

public interface MvpErrorView extends MvpView {

	void showError(Throwable e);
}

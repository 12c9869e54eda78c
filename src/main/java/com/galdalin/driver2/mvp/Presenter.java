/*
 * Lifecycle contract through which a screen hands its view to a presenter and withdraws it.
 */
package com.galdalin.driver2.mvp;

public interface Presenter<V extends MvpView> {

	void attachView(V view);

	void detachView();
}

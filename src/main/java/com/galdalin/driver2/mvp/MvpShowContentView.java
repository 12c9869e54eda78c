/*
 * View contract for screens that render a content value of type T.
 */
package com.galdalin.driver2.mvp;

public interface MvpShowContentView<T> extends MvpView {

	void showContent(T content);
}

/*
 * Combines loading, content and error display into one view type.
 */
package com.galdalin.driver2.mvp;

public interface MvpLceView<T> extends MvpErrorView, MvpLoadingView, MvpShowContentView<T> {
}

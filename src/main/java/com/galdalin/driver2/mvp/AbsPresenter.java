/*
 * Base presenter that keeps its view through a weak reference. After detaching it falls back to a
 * null-object view, so calls made late in the lifecycle reach a do-nothing implementation instead
 * of null.
 */
package com.galdalin.driver2.mvp;

import com.galdalin.driver2.utils.NullObject;
import com.galdalin.driver2.utils.errors.ErrorHandler;

import java.lang.ref.WeakReference;

public abstract class AbsPresenter<V extends MvpView> implements Presenter<V> {

  private V nullView;
  /**
   * Weak so a presenter outliving its screen does not keep the view alive; it is set to null by
   * detachView.
   */
  private WeakReference<V> view;

  @Override
  public void attachView(V view) {
    this.view = new WeakReference<>(view);

    onViewAttached();
  }

  protected void onViewAttached() {
  }

  @Override
  public void detachView() {
    view = null;
    // Rebuilt from getClassOfView on every detach; getView returns it until a real view is
    // available again.
    this.nullView = NullObject.create(getClassOfView());

    onViewDetached();
  }

  protected void onViewDetached() {
  }

  protected abstract Class<V> getClassOfView();

  public V getView() {
    if (view != null) {
      final V realView = view.get();
      if (realView != null) {
        return realView;
      }
    }

    // Reached when no live view is held and detachView has never run, including when an attached
    // view was garbage collected before any detach.
    if (nullView == null) {
      throw new IllegalStateException("You must call attachView first");
    }

    // Reported rather than thrown, so the caller carries on with the null-object view.
    ErrorHandler.handleError(new IllegalStateException("Null view reached on " + getClass() + getClassOfView()));
    return nullView;
  }

  public V getRealView() {
    // Unlike getView, this returns null instead of the null-object view and reports nothing.
    return view == null ? null : view.get();
  }
}

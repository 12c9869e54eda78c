/*
 * Shared base for the controllers. The constructor registers a lifecycle listener and calls
 * onInit. On the first onCreateView it calls onSetupComponent once, then inflates and binds the
 * layout and calls onViewBound. onDestroyView detaches presenters and unbinds, so a later view
 * gets fresh bindings. The controller component is built lazily from the host AbsDriverAct's
 * component.
 */
package com.galdalin.driver2.common;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.rxlifecycle.RxController;
import com.galdalin.driver2.delegates.controllers.RefWatcherControllerDelegate;
import com.galdalin.driver2.di.components.ActivityComponent;
import com.galdalin.driver2.di.components.ControllerComponent;
import com.galdalin.driver2.di.modules.ControllerModule;
import com.galdalin.driver2.mvp.MvpView;
import com.galdalin.driver2.mvp.Presenter;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base controller: injects itself once (onSetupComponent) before its first view is bound, inflates
 * and binds its layout, and detaches bound presenters when the view is destroyed.
 */
public abstract class AbsDriverController extends RxController {

    private ControllerComponent component;
    /**
     * Guards onSetupComponent so it runs on the first view only, not each time the view is
     * re-created.
     */
    private boolean isComponentSetup;
    private Unbinder unbinder;
    /**
     * Presenters attached to the current view; the list is emptied on each onDestroyView.
     */
    private final List<Presenter<?>> presenters = new ArrayList<>();

    public AbsDriverController() {
        // Delegates with null arguments, so both constructors register the listener and call
        // onInit.
        this(null);
    }

    public AbsDriverController(Bundle args) {
        super(args);
        // Added in the constructor, so it sees every lifecycle event of this controller.
        addLifecycleListener(RefWatcherControllerDelegate.INSTANCE);
        // Called from the base constructor, before the subclass's field initializers have run;
        // overrides must not depend on subclass fields.
        onInit();
    }

    protected void onInit() {
    }

    protected void onSetupComponent() {
    }

    protected abstract int getLayoutResId();

    protected abstract void onViewBound(View view);

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // The flag is set before the call, so onSetupComponent runs at most once per controller
        // instance.
        if (!isComponentSetup) {
            isComponentSetup = true;
            onSetupComponent();
        }
        // attachToRoot is false, because the container itself adds the returned view.
        View view = inflater.inflate(getLayoutResId(), container, false);
        // The unbinder is stored so onDestroyView can release the view references.
        unbinder = ButterKnife.bind(this, view);
        onViewBound(view);
        return view;
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        // Runs before unbinding, so presenters detach while the bound views still exist.
        for (Presenter<?> presenter : presenters)
            presenter.detachView();
        presenters.clear();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView(view);
    }

    public ActivityComponent getActivityComponent() {
        // Requires an attached controller whose activity is an AbsDriverAct; the cast and the call
        // fail otherwise.
        return ((AbsDriverAct) getActivity()).getComponent();
    }

    public ControllerComponent component() {
        // Built once and cached for this controller instance, so it outlives view re-creation; the
        // first call needs an attached activity.
        if (component == null) {
            component = getActivityComponent().controllerComponent()
                    .controllerModule(new ControllerModule(this))
                    .build();
        }
        return component;
    }

    /**
     * Attaches the view now; the presenter is detached when this controller's view is destroyed.
     */
    protected <V extends MvpView> void bindPresenter(V view, Presenter<V> presenter) {
        presenter.attachView(view);
        presenters.add(presenter);
    }

    protected void popCurrentController() {
        // Pops this controller, not just whatever is on top of the router.
        getRouter().popController(this);
    }

    protected void finishActivity() {
        // getActivity is null while detached, and in that case nothing happens.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    protected FragmentManager getSupportFragmentManager() {
        // Null when the controller is detached or the host is not a FragmentActivity, so callers
        // must check for null.
        Activity activity = getActivity();
        return activity instanceof FragmentActivity
                ? ((FragmentActivity) activity).getSupportFragmentManager() : null;
    }
}

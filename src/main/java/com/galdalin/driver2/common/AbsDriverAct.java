/*
 * Shared base for the activities. onCreate inflates the subclass layout, binds annotated views,
 * then calls onViewCreated. Presenters registered through bindPresenter stay attached until
 * onDestroy, which detaches them before unbinding the views. getComponent builds the DI component
 * on first call from the routers that subclasses return.
 */
package com.galdalin.driver2.common;

import android.os.Bundle;

import com.bluelinelabs.conductor.Router;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.common.activities.CompositeActivity;
import com.galdalin.driver2.di.components.ActivityComponent;
import com.galdalin.driver2.mvp.MvpView;
import com.galdalin.driver2.mvp.Presenter;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base activity: sets the layout, binds its views, then hands over to onViewCreated. The activity
 * component is built on first use, so subclasses can create their routers before asking for it.
 */
public abstract class AbsDriverAct extends CompositeActivity {

    /**
     * Created lazily by getComponent and reused for the life of the activity.
     */
    private ActivityComponent component;
    private Unbinder unbinder;
    /**
     * Presenters attached through bindPresenter and waiting to be detached in onDestroy.
     */
    private final List<Presenter<?>> presenters = new ArrayList<>();

    protected abstract int getLayoutResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the view lookups find nothing.
        setContentView(getLayoutResId());
        unbinder = ButterKnife.bind(this);
        onViewCreated(savedInstanceState);
    }

    public void onViewCreated(Bundle savedInstanceState) {
    }

    /**
     * Built on the first call from whatever getMainRouter and getOverlayRouter return at that
     * moment; later router changes do not reach the cached component.
     */
    public ActivityComponent getComponent() {
        if (component == null) {
            component = ActivityComponent.Initializer.make(DriverApp.component(), this,
                    getMainRouter(), getOverlayRouter());
        }
        return component;
    }

    /**
     * Null by default; subclasses that host a router override this.
     */
    public Router getMainRouter() {
        return null;
    }

    public Router getOverlayRouter() {
        return null;
    }

    /**
     * Attaches the view now; the presenter is detached when the activity is destroyed.
     */
    protected <V extends MvpView> void bindPresenter(V view, Presenter<V> presenter) {
        // Attaches at once and records the presenter; binding the same presenter twice adds it
        // twice.
        presenter.attachView(view);
        presenters.add(presenter);
    }

    @Override
    protected void onDestroy() {
        // Presenters are detached before the views are unbound, so a detaching presenter still
        // sees bound views.
        for (Presenter<?> presenter : presenters)
            presenter.detachView();
        presenters.clear();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}

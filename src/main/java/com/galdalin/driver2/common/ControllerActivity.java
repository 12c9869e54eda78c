/*
 * Hosts a single root controller. The activity attaches a router to its container, sets the root
 * controller only when the router has none, and routes the back button through the router first.
 */
package com.galdalin.driver2.common;

import android.os.Bundle;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.galdalin.driver.R;

/**
 * An activity that shows a single controller in its own router.
 */
public abstract class ControllerActivity extends AbsDriverAct {

    private Router router;

    protected abstract Controller getController();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_controller;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        ViewGroup container = (ViewGroup) findViewById(R.id.activity_controller_container);
        // attachRouter takes savedInstanceState, so a re-created activity gets its old controller
        // stack back.
        router = Conductor.attachRouter(this, container, savedInstanceState);
        // After re-creation the restored stack already has a root; setting one again would stack a
        // duplicate.
        if (!router.hasRootController()) {
            router.setRoot(RouterTransaction.with(getController()));
        }
    }

    @Override
    public Router getMainRouter() {
        return router;
    }

    /**
     * Returns true when back was consumed; by default the router pops its top controller.
     */
    protected boolean handleBack() {
        // Subclasses can override this to consume back themselves.
        return router.handleBack();
    }

    @Override
    public void onBackPressed() {
        // Only when no controller consumed back does the activity's default run, which usually
        // finishes it.
        if (!handleBack()) {
            super.onBackPressed();
        }
    }
}

/*
 * Turns one activity and its two routers into injectable objects. The activity serves as the
 * Context, the source of its support FragmentManager and the owner of each new ProgressDialog. The
 * two routers are handed out exactly as given.
 */
package com.galdalin.driver2.di.modules;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.bluelinelabs.conductor.Router;
import com.esafirm.imagepicker.features.camera.CameraModule;
import com.esafirm.imagepicker.features.camera.DefaultCameraModule;
import com.galdalin.driver.R;
import com.galdalin.driver2.common.AbsDriverAct;
import com.galdalin.driver2.utils.recyclerviews.PageHelper;

public class ActivityModule {

    private final AbsDriverAct defaultActivity;
    private final Router router;
    private final Router overlayRouter;

    /**
     * No null checks here; a null router only fails later, when its factory's get() rejects the
     * null result.
     */
    public ActivityModule(AbsDriverAct defaultActivity, Router router, Router overlaRouter) {
        this.defaultActivity = defaultActivity;
        this.router = router;
        this.overlayRouter = overlaRouter;
    }

    Context provideContext() {
        return defaultActivity;
    }

    FragmentManager provideFragmentManager() {
        return defaultActivity.getSupportFragmentManager();
    }

    Router provideRouter() {
        return router;
    }

    Router provideOverlayRouter() {
        return overlayRouter;
    }

    /**
     * A new dialog on every call, tied to the activity window; touches outside it do not dismiss
     * it, and its text comes from the please_wait resource.
     */
    ProgressDialog provideProgressDialog() {
        ProgressDialog dialog = new ProgressDialog(defaultActivity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage(defaultActivity.getString(R.string.please_wait));
        return dialog;
    }

    PageHelper providePageHelper() {
        // Returns PageHelper.getDefault() instead of building a new helper per activity.
        return PageHelper.getDefault();
    }

    CameraModule provideCameraModule() {
        return new DefaultCameraModule();
    }
}

/*
 * Hosts two Conductor routers: a main one in the content container and an overlay one in a
 * separate container. The starting screen stack comes from an int intent extra. An offline banner
 * is shown or hidden from network updates that the presenter pushes. While the activity is
 * started, it shows an "already picked up" view for each matching event on the app's Rx bus. Back
 * presses go to the overlay router first, then the main router, and only then to an exit
 * confirmation.
 */
package com.galdalin.driver2.features.main.container;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.galdalin.driver.R;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver.data.storages.preferences.activetask.ActiveTaskStage;
import com.galdalin.driver.data.storages.preferences.activetask.ActiveTaskStore;
import com.galdalin.driver.data.utils.rx.RxUtil;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.common.AbsDriverAct;
import com.galdalin.driver2.delegates.LocationResolutionDelegate;
import com.galdalin.driver2.features.main.MainController;
import com.galdalin.driver2.features.order.OutstandingCodController;
import com.galdalin.driver2.features.orderproof.TaskProofController;
import com.galdalin.driver2.features.orderstart.TaskStartController;
import com.galdalin.driver2.features.scanner.events.EventPackageAlreadyPickedUp;
import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.conductor.Conductors;
import com.galdalin.driver2.utils.conductor.Routes;
import com.galdalin.driver2.utils.errors.ErrorHandler;
import com.galdalin.driver2.utils.ui.ExitBlocker;
import com.galdalin.driver2.utils.ui.Toasts;
import com.orhanobut.tracklytics.TracklyticsDebugger;

import dagger.Lazy;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class MainActivity extends AbsDriverAct implements MainActivityView {

    /**
     * Holds the main router's controllers.
     */
    @BindView(R.id.activity_main_container)
    ViewGroup container;
    /**
     * Holds the overlay router's controllers, which take back presses before the main router.
     */
    @BindView(R.id.activity_main_overlay_container)
    ViewGroup overlayContainer;
    /**
     * Banner that is visible only while the presenter reports no connection.
     */
    @BindView(R.id.txtOfflineMode)
    TextView txtOfflineMode;

    @Inject
    MainActivityPresenter presenter;
    @Inject
    MainNavigator navigator;

    /**
     * Lazy so these objects are created only on the branch or back press that needs them.
     */
    @Inject
    Lazy<AppStore> storeLazy;
    @Inject
    Lazy<ExitBlocker> exitBlocker;
    @Inject
    Lazy<MainController> mainController;
    @Inject
    Lazy<OutstandingCodController> codControllerLazy;

    private Router router;
    private Router routerOverlay;
    /**
     * Kept only between onStart and onStop so it can be unsubscribed there.
     */
    private Subscription subscriptionNotification;

    public MainActivity() {
        this.addDelegate(new LocationResolutionDelegate(this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // Routers are attached first but rebound only after injection and presenter binding. This
        // way, controllers restored from savedInstanceState are rebound once the activity's
        // injected fields are set.
        router = Conductors.attachWithoutRebind(this, container, savedInstanceState);
        routerOverlay = Conductors.attachWithoutRebind(this, overlayContainer, savedInstanceState);

        getComponent().inject(this);
        bindPresenter(this, presenter);

        router.rebindIfNeeded();
        routerOverlay.rebindIfNeeded();

        setupContent();

        if (DriverApp.tracker().isEnableDebugger()) {
            TracklyticsDebugger.inject(this);
        }
    }

    private void setupContent() {
        // Extras can be null when the activity is launched without them; an empty Bundle makes the
        // lookup fall back to 0, which is the main screen.
        Bundle bundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        int initialController = bundle.getInt("Main.InitialController", 0);

        // On recreation the router already has a restored root, so the saved stack is kept instead
        // of being rebuilt from the intent.
        if (!router.hasRootController()) {
            setupControllers(router, initialController);
        }
    }

    // 1 = outstanding COD, 2 = resume active task, anything else = main screen
    private void setupControllers(Router router, int initialController) {
        switch (initialController) {
            case 1:
                router.setRoot(RouterTransaction.with(codControllerLazy.get()));
                break;
            case 2:
                ActiveTaskStore activeTaskStore = storeLazy.get().getActiveTaskStore();
                ActiveTaskStage activeTaskStage = activeTaskStore.getActiveStage();
                Task activeTask = activeTaskStore.getActiveTask();
                // A null change handler is passed, so the stack is replaced without a custom
                // transition.
                router.setBackstack(getBackStacks(activeTaskStage, activeTask), null);
                break;
            default:
                router.setRoot(RouterTransaction.with(mainController.get()));
                break;
        }
    }

    /**
     * Builds the stack so back navigation leads toward the main screen. For stage START the stack
     * is [Main, TaskStart]. Any other stage, null included, gives [Main, TaskStart, TaskProof], so
     * back goes proof, then start, then main.
     */
    private List<RouterTransaction> getBackStacks(ActiveTaskStage stage, Task activeTask) {
        if (stage == ActiveTaskStage.START) {
            return Arrays.asList(
                    RouterTransaction.with(mainController.get()),
                    RouterTransaction.with(new TaskStartController(activeTask))
            );
        }

        return Arrays.asList(
                RouterTransaction.with(mainController.get()),
                RouterTransaction.with(new TaskStartController(activeTask)),
                RouterTransaction.with(new TaskProofController(activeTask))
        );
    }

    @Override
    public void onBackPressed() {
        // The overlay is asked first; the main router handles back only while it can keep at least
        // one controller. If neither consumes it, the exit blocker decides between finishing and
        // showing a "press back again" toast.
        if (!routerOverlay.handleBack() && !Routes.handleBackWithMinBackStack(router, 1)) {
            if (exitBlocker.get().requestExit()) {
                super.onBackPressed();
            } else {
                Toasts.show(DriverApp.appContext().getString(R.string.main_press_back_again));
            }
        }
    }

    @Override
    public Router getMainRouter() {
        return router;
    }

    @Override
    public Router getOverlayRouter() {
        return routerOverlay;
    }

    @Override
    protected void onStart() {
        // Paired with the unsubscribe in onStop, so events are received only while the activity is
        // started.
        super.onStart();

        listenToAlreadyPickedUpNotification();
    }

    private void listenToAlreadyPickedUpNotification() {
        // Events are observed on the main thread because the navigator shows a view. Stream errors
        // go to ErrorHandler instead of crashing the subscription.
        subscriptionNotification = DriverApp.component().rxBus().filteredObservable(EventPackageAlreadyPickedUp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(eventPackage -> navigator.showAlreadyPickedUpView(eventPackage.getAddress()),
                        ErrorHandler::handleError);
    }

    @Override
    public void showNetworkStatusChange(boolean isConnected) {
        txtOfflineMode.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onStop() {
        // Unsubscribed before super.onStop so no event reaches the navigator after the activity
        // stops.
        RxUtil.unsubscribe(subscriptionNotification);
        super.onStop();
    }

    public static void start(Context context, int initialController) {
        context.startActivity(getStartIntent(context, initialController));
    }

    /**
     * The extra key must match the one read in setupContent. Values: 1 opens outstanding COD, 2
     * resumes the active task, and anything else opens the main screen.
     */
    public static Intent getStartIntent(Context context, int initialController) {
        return new Intent(context, MainActivity.class)
                .putExtra("Main.InitialController", initialController);
    }
}

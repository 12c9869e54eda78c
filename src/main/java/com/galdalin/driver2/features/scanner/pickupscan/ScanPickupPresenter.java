/*
 * Checks each scanned or typed order identifier against the session's statuses in
 * ScanPickupStateManager, records it and reports the outcome to the view. A check runs as an Rx
 * chain. An identifier that matches an accepted status fails early as a duplicate; otherwise the
 * first matching status is marked completed, or a new completed status is built. On back, the
 * state manager's answer on whether all own orders are accepted chooses between the success screen
 * and a confirmation. A confirmation posts the statuses on the bus unless none is accepted, and
 * then removes the overlay.
 */
package com.galdalin.driver2.features.scanner.pickupscan;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.galdalin.driver.data.model.orderproof.OrderProofStatus;
import com.galdalin.driver.data.utils.orders.UserOrderExtension;
import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver.data.utils.rx.Transformers;
import com.galdalin.driver2.features.packages.PackageListController;
import com.galdalin.driver2.features.packages.PackageListProps;
import com.galdalin.driver2.features.scanner.pickupscan.confirmation.ScanPickupConfirmListener;
import com.galdalin.driver2.mvp.AbsPresenter;
import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.androids.VibrateManager;
import com.galdalin.driver2.utils.errors.ErrorHandler;

import java.util.List;

import rx.Observable;

public class ScanPickupPresenter extends AbsPresenter<ScanPickupView> {

    /**
     * Sentinel compared by reference, not by content, so a real matching status never counts as
     * empty.
     */
    private static final OrderProofStatus EMPTY_STATUS = new OrderProofStatus();

    private final MainNavigator navigator;
    private final ScanPickupStateManager stateManager;
    private final VibrateManager vibrateManager;
    private final RxBus bus;

    public ScanPickupPresenter(MainNavigator navigator, ScanPickupStateManager stateManager,
                               VibrateManager vibrateManager, RxBus bus) {
        this.navigator = navigator;
        this.stateManager = stateManager;
        this.vibrateManager = vibrateManager;
        this.bus = bus;
    }

    public void init(List<OrderProofStatus> statuses) {
        stateManager.init(statuses);
    }

    /**
     * Scanner path: the identifier is not typed input, so the text field is left as it is.
     */
    public void checkOrderIdentifier(String orderIdentifier) {
        checkOrderIdentifier(orderIdentifier, false);
    }

    public void checkOrderIdentifier(String orderIdentifier, boolean isInput) {
        vibrateManager.vibrate(200);

        // fromCallable turns the thrown exception into onError, so a duplicate skips the matching
        // steps below and goes straight to the error handler.
        Observable<List<OrderProofStatus>> statusObservable = Observable.fromCallable(() -> {
            if (stateManager.isDuplication(orderIdentifier)) {
                // early exception
                throw new ScanDuplicateException();
            }

            return stateManager.getStatuses();
        });

        statusObservable
                // emit each status of the list
                .switchMap(Observable::from)
                // only status which is matched with orderIdentifier pass
                .filter(proofStatus -> UserOrderExtension.isFromOrder(proofStatus.getUserOrder(), orderIdentifier))
                // get first or empty proofStatus
                .firstOrDefault(EMPTY_STATUS)
                // if proofStatus is empty we should add it to completed list
                .doOnNext(proofStatus -> {
                    // Example: a scanned identifier with no matching status becomes a new
                    // completed status, while one that matches an existing status moves that
                    // status to the end of the list, marked completed.
                    if (proofStatus == EMPTY_STATUS) {
                        stateManager.add(orderIdentifier);
                    } else {
                        stateManager.addExisting(orderIdentifier);
                    }
                })
                .compose(Transformers.applyScheduler())
                .doAfterTerminate(() -> getView().resumeScanner())
                .subscribe(proofStatus -> {
                    // A newly added identifier, or a matched order that isMine rejects, is shown
                    // as an addition rather than as a scan success.
                    if (proofStatus != EMPTY_STATUS && UserOrderExtension.isMine(proofStatus.getUserOrder())) {
                        getView().showScanResult(true, orderIdentifier);
                    } else {
                        getView().showAdditionResult(orderIdentifier);
                    }
                    if (isInput) {
                        getView().clearInput();
                    }
                }, throwable -> {
                    if (throwable instanceof ScanDuplicateException) {
                        // case throw from early exception
                        getView().showScanResult(false, orderIdentifier);
                    } else {
                        // case error
                        ErrorHandler.handleError(throwable, getView());
                    }
                });
    }

    public void goToPackageList(ScanPickupProps props) {
        navigator.showPackageListController(
                PackageListProps.newBuilder()
                        .withTask(props.getTask())
                        .withStatuses(stateManager.getStatuses())
                        .build()
        );
    }

    /**
     * The controller must be both a Conductor Controller and a ScanPickupConfirmListener; it is
     * handed to the navigator along with the router.
     */
    public <T extends Controller & ScanPickupConfirmListener> void handleBack(Router router, T controller) {
        // The success screen is shown when all own orders are accepted, and also when there are no
        // own orders, since all emits true on an empty stream.
        stateManager.isTaskCompleted()
                .compose(Transformers.applyScheduler())
                .subscribe(isCompleted -> {
                    if (isCompleted) {
                        // return result if task complete
                        navigator.showScanPickupSuccess(router, controller);
                    } else {
                        // show confirm if task haven't been completed yet
                        navigator.showScanPickupConfirmation(router, controller);
                    }
                }, throwable -> ErrorHandler.handleError(throwable, getView()));
    }

    public void sendDataBack() {
        stateManager.isNoneCompleted()
                .forEach(isNone -> {
                    if (!isNone) {
                        // The bus receives the live list held by the state manager.
                        bus.post(new PackageListController.EventPackageList(stateManager.getStatuses()));
                    }
                    navigator.removeOverlay();
                });
    }

    @Override
    protected Class<ScanPickupView> getClassOfView() {
        return ScanPickupView.class;
    }
}

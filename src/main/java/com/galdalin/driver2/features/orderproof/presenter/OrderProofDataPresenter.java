/*
 * Drives the order-proof data view for one Task. loadTask stores the task from a Bundle, shows it,
 * and pushes the initial order state. While a view is attached, it also listens on RxBus for
 * amount, remark, COD-confirmation and package-list events and passes them to the view with the
 * stored task. validate gathers parameter and signature errors, then either reports them or opens
 * the image picker.
 */
package com.galdalin.driver2.features.orderproof.presenter;

import android.os.Bundle;
import android.support.v4.util.Pair;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.orderproof.OrderProofError;
import com.galdalin.driver.data.model.orderproof.OrderProofParameter;
import com.galdalin.driver.data.model.orderproof.OrderProofStatus;
import com.galdalin.driver.data.model.orderproof.OrderProofStatusUtils;
import com.galdalin.driver.data.model.orderproof.OrderProofUtils;
import com.galdalin.driver.data.model.orders.UserOrder;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.model.tasks.TaskType;
import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver.data.utils.rx.RxUtil;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.features.cod.CodConfirmationController;
import com.galdalin.driver2.features.orderproof.OrderProofNumberOfPickupController;
import com.galdalin.driver2.features.orderproof.OrderProofRemarkController;
import com.galdalin.driver2.features.orderproof.view.OrderProofDataView;
import com.galdalin.driver2.features.packages.PackageListController;
import com.galdalin.driver2.mvp.AbsPresenter;
import com.galdalin.driver2.utils.Tasks;
import com.galdalin.driver2.utils.common.Preconditions;
import com.galdalin.driver2.utils.errors.ErrorHandler;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class OrderProofDataPresenter extends AbsPresenter<OrderProofDataView> {

  private final RxBus rxBus;

  /**
   * Set only by loadTask; bus handlers read it when an event arrives, so events before loadTask
   * pass null.
   */
  private Task task;
  /**
   * Null while no view is attached; listenToEvents checks it so a repeat attach does not subscribe
   * twice.
   */
  private CompositeSubscription compositeSubscription;

  public OrderProofDataPresenter(RxBus rxBus) {
    this.rxBus = rxBus;
  }

  @Override protected void onViewAttached() {
    listenToEvents();
  }

  @Override protected void onViewDetached() {
    // The callback nulls the field so the next attach builds fresh subscriptions.
    RxUtil.unsubscribe(compositeSubscription, () -> compositeSubscription = null);
  }

  private void listenToEvents() {
    if (compositeSubscription == null) {
      compositeSubscription = new CompositeSubscription(getBusEvents());
    }
  }

  private Subscription[] getBusEvents() {
    Subscription amountSub = eventFrom(OrderProofNumberOfPickupController.EventOrderProofAmount.class)
        .subscribe(event -> getView().showNumberOfOrderUpdate(task, event.getAmount(), false));

    Subscription remarkSub = eventFrom(OrderProofRemarkController.EventOrderProofRemark.class)
        .subscribe(event -> getView().showNoteUpdate(task, event.getNote()));

    Subscription codConfirmSub = eventFrom(CodConfirmationController.EventCodConfirmation.class)
        .subscribe(event -> getView().showCodConfirmationUpdate(task, event.isConfirmed()));

    Subscription packageSub = eventFrom(PackageListController.EventPackageList.class)
        .subscribe(event -> onPackageListUpdate(event.getStatusList()));

    // All four go into one CompositeSubscription so that detaching cancels them together.
    return new Subscription[]{ amountSub, remarkSub, codConfirmSub, packageSub };
  }

  /**
   * doOnError only reports the error to ErrorHandler; the error still reaches the subscriber.
   */
  private <T> Observable<T> eventFrom(Class<T> clazz) {
    return rxBus.filteredObservable(clazz)
        .doOnError(ErrorHandler::handleError);
  }

  public void loadTask(Bundle bundle) {
    Preconditions.checkNotNull(bundle);

    // The Task parcel is stored under its class's simple name as the key.
    task = Preconditions.checkNotNull(bundle.getParcelable(Task.class.getSimpleName()));
    getView().showContent(task);

    loadInitialState();
  }

  private void loadInitialState() {
    boolean isDropOff = task.getTaskType() == TaskType.DROPOFF;
    boolean isLastLeg = Tasks.isLastLeg(task);

    // the last leg of a drop off gets no initial order state
    if (!isDropOff || !isLastLeg) {
      Observable.from(task.getOrders())
          .map(UserOrder::getUserOrderID)
          .toList()
          .subscribe(orderIds -> {
            if (isDropOff) {
              getView().showNumberOfOrderUpdate(task, orderIds.size(), true);
            }

            getView().showOrderIdsUpdate(task, orderIds,
                OrderProofStatusUtils.makeFromOrders(task.getOrders()),
                Tasks.getCurrentOrderRouteIds(task.getOrders()));
          }, throwable -> ErrorHandler.handleError(throwable, getView()));
    }
  }

  public void confirmRecipient(boolean isRightRecipient) {
    getView().showRecipientData(isRightRecipient ? task : null);
  }

  public void onPackageListUpdate(List<OrderProofStatus> orderProofStatuses) {
    // Only accepted statuses reach the count and the ID lists below.
    Observable<OrderProofStatus> statusObservable = Observable.from(orderProofStatuses)
        .filter(OrderProofStatus::isAccepted)
        .share();

    // For example, 5 statuses with 3 accepted give a count of 3; an empty list gives 0.
    statusObservable.count()
        .subscribe(integer -> getView().showNumberOfOrderUpdate(task, integer, false),
            throwable -> ErrorHandler.handleError(throwable, getView()));

    Observable<List<Integer>> orderRouteIdsObservable = statusObservable
        .map(OrderProofStatus::getUserOrder)
        .map(UserOrder::getSafeCurrentOrderRouteId)
        .toList();

    Observable<List<Integer>> orderIdsObservable = statusObservable
        .map(OrderProofStatus::getUserOrder)
        .map(UserOrder::getUserOrderID)
        .toList();

    // Both lists map the same filtered statuses in the same order, so index i of the order IDs
    // matches index i of the route IDs. The view still receives the full unfiltered status list.
    Observable.zip(orderIdsObservable, orderRouteIdsObservable, Pair::create)
        .subscribe(pair -> getView().showOrderIdsUpdate(task, pair.first, orderProofStatuses, pair.second),
            throwable -> ErrorHandler.handleError(throwable, getView()));
  }

  @Override
  protected Class<OrderProofDataView> getClassOfView() {
    return OrderProofDataView.class;
  }

  public void validate(OrderProofParameter parameter, boolean isSignatureEmpty) {
    // The returned list must be mutable, because a signature error may be added to it.
    List<OrderProofError> errors = OrderProofUtils.isValidForRequest(parameter);

    if (isSignatureEmpty) {
      errors.add(OrderProofError.EMPTY_SIGNATURE);
    }

    // One generic message is shown, and the full error list goes to showErrorState.
    if (!errors.isEmpty()) {
      getView().showError(new IllegalStateException(DriverApp.appContext().getString(R.string.error_must_not_be_empty)));
      getView().showErrorState(errors);
      return;
    }

    // Navigation happens only when both the parameter and the signature pass.
    getView().navigateToImagePicker(task, parameter);
  }
}

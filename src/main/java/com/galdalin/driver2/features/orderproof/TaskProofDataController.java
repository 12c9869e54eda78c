/*
 * A screen where a driver fills in proof data for a task: the recipient, a signature, the number
 * of items, confirmation of the cash-on-delivery amount and a note. The task comes in through the
 * argument bundle. onViewBound binds the presenter, asks it to load the task, and sets up the
 * toggle-driven recipient form. The OrderProofDataView callbacks (showContent, the show*Update
 * methods, showErrorState) write their values into the shared OrderProofParameterStateManager and
 * recolour the matching section. submit copies the typed recipient fields into that same state and
 * then asks the presenter to validate it.
 */
package com.galdalin.driver2.features.orderproof;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdalin.driver.R;
import com.galdalin.driver.data.manager.orderproof.OrderProofParameterStateManager;
import com.galdalin.driver.data.model.orderproof.OrderProofError;
import com.galdalin.driver.data.model.orderproof.OrderProofParameter;
import com.galdalin.driver.data.model.orderproof.OrderProofStatus;
import com.galdalin.driver.data.model.orderproof.OrderProofStatusUtils;
import com.galdalin.driver.data.model.orderproof.OrderProofUtils;
import com.galdalin.driver.data.model.orderproof.RelationFactory;
import com.galdalin.driver.data.model.orders.UserOrder;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.model.tasks.TaskType;
import com.galdalin.driver.data.utils.Strings;
import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver.data.utils.rx.Transformers;
import com.galdalin.driver.uikit.anims.Animates;
import com.galdalin.driver.uikit.rx.RxEditText;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.features.imagepicker.ImagePickerOrderProps;
import com.galdalin.driver2.features.orderproof.adapter.RelationAdapter;
import com.galdalin.driver2.features.orderproof.events.EventOrderProofScroll;
import com.galdalin.driver2.features.orderproof.presenter.OrderProofDataPresenter;
import com.galdalin.driver2.features.orderproof.view.OrderProofDataView;
import com.galdalin.driver2.features.orderproof.view.OrderProofViewState;
import com.galdalin.driver2.features.packages.PackageListProps;
import com.galdalin.driver2.features.scanner.pickupscan.ScanPickupProps;
import com.galdalin.driver2.features.signature.SignatureActivity;
import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.BundleBuilder;
import com.galdalin.driver2.utils.Tasks;
import com.galdalin.driver2.utils.common.FileUtils;
import com.galdalin.driver2.utils.common.Preconditions;
import com.galdalin.driver2.utils.errors.ErrorHandler;
import com.galdalin.driver2.utils.firebase.FeatureToggleManager;
import com.galdalin.driver2.utils.rx.RxSpinner;
import com.galdalin.driver2.utils.ui.ProgressProvider;
import com.galdalin.driver2.utils.ui.Toasts;
import com.galdalin.driver2.views.SuperScrollView;
import com.orhanobut.tracklytics.TrackEvent;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class TaskProofDataController extends AbsDriverController implements OrderProofDataView {

  /**
   * Offers the recipient's relation. When the adapter reports the "others" position,
   * inpRelationship is shown and its free text is stored instead of the spinner label.
   */
  @BindView(R.id.order_proof_data_spinner_relation) Spinner spinnerRelation;
  @BindView(R.id.order_proof_data_inp_name) EditText inpNameRecipient;
  @BindView(R.id.order_proof_data_inp_phone) EditText inpPhoneRecipient;
  @BindView(R.id.order_proof_data_inp_relationship) EditText inpRelationship;

  /**
   * The confirm-recipient step and the recipient detail form are alternatives. showRecipientData
   * hides the first and reveals the second.
   */
  @BindView(R.id.order_proof_data_check_container) View viewCheckRecipient;
  @BindView(R.id.order_proof_data_recipient_container) View viewDetailRecipient;

  @BindView(R.id.order_proof_data_text_recipient_confirm) TextView txtRecipientName;
  @BindView(R.id.order_proof_data_text_signature_label) TextView txtSignatureLabel;
  @BindView(R.id.order_proof_data_text_recipient_label) TextView txtRecipientLabel;
  @BindView(R.id.order_proof_txt_signature_placeholder) TextView txtSignaturePlaceHolder;
  @BindView(R.id.order_proof_data_txt_amount) TextView txtAmount;
  @BindView(R.id.order_proof_data_txt_amount_label) TextView txtAmountLabel;
  @BindView(R.id.order_proof_data_text_count) TextView txtItemCount;
  @BindView(R.id.order_proof_data_txt_count_label) TextView txtItemCountLabel;

  @BindView(R.id.order_proof_data_btn_items_amount) View btnItemAmount;
  @BindView(R.id.order_proof_remark_btn_note) View btnNote;

  @BindView(R.id.order_proof_data_cod_amount_container) View containerAmount;
  @BindView(R.id.order_proof_data_signature_container) View containerSignature;
  @BindView(R.id.order_proof_data_img_checklist_amount) ImageView imageChecklistAmount;
  @BindView(R.id.order_proof_data_img_size_right) ImageView imgItemCount;
  @BindView(R.id.order_proof_btn_signature) ImageView imgSignature;

  @BindView(R.id.order_proof_data_scrollview) SuperScrollView scrollView;

  /**
   * Lazy, so the ProgressProvider is only obtained the first time showLoading runs.
   */
  @Inject Lazy<ProgressProvider> dialogLazy;
  @Inject OrderProofDataPresenter presenter;
  @Inject MainNavigator navigator;
  @Inject RelationAdapter relationAdapter;
  /**
   * Holds the proof parameter shared by every section. Each update goes through updateState with a
   * builder, and submit, validation and navigation read the latest value from it.
   */
  @Inject OrderProofParameterStateManager manager;
  @Inject FeatureToggleManager featureToggle;
  @Inject RxBus rxBus;

  /**
   * Stores the task under the Task class's simple name, the same key setupViews reads back.
   */
  public TaskProofDataController(final Task taskDetail) {
    this(new BundleBuilder()
      .putParcelable(Task.class.getSimpleName(), taskDetail)
      .build());
  }

  public TaskProofDataController(final Bundle args) {
    super(args);
    // RETAIN_DETACH keeps the bound view across detach, so typed text and the signature image stay
    // in place.
    setRetainViewMode(RetainViewMode.RETAIN_DETACH);
  }

  @Override protected void onSetupComponent() {
    getActivityComponent().inject(this);
  }

  @Override protected int getLayoutResId() {
    return R.layout.controller_proof_order_data;
  }

  @Override protected void onViewBound(final View view) {
    bindPresenter(this, presenter);
    // The presenter is bound before loadTask so that callbacks produced by loading reach this
    // view.
    presenter.loadTask(getArgs());
    setupViews();
  }

  private void setupViews() {
    // The args must hold a Task under its simple class name. Both constructors guarantee this.
    final Task task = Preconditions.checkNotNull(
      (Task) getArgs().getParcelable(Task.class.getSimpleName()));
    // Only for last-leg deliveries does a remote toggle decide the recipient flow. When the toggle
    // is off, the confirm step is skipped and the empty detail form is shown at once.
    if (Tasks.isDeliverLastLeg(task)) {
      featureToggle.isEnabled("form_recepient_chooser")
        .compose(Transformers.applySingleScheduler())
        .subscribe(isEnabled -> {
          if (!isEnabled) showRecipientData(null);
        }, ErrorHandler::handleError);
    }
    // Publishes each scroll direction on the shared bus so other components can react without a
    // direct reference.
    scrollView.setScrollDirectionListener(direction -> {
      rxBus.post(new EventOrderProofScroll(direction));
    });
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    // Cancelled or failed results are ignored, so an earlier signature stays as it was.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case 273:
          // Loads the bitmap from the same file name signatureClick handed to SignatureActivity,
          // derived from the current parameter.
          imgSignature.setImageBitmap(
            FileUtils.getSignatureBitmap(OrderProofUtils.createFileName(manager.getParameter())));
          // The section turns FILLED only if a bitmap was actually decoded; otherwise it returns
          // to NORMAL.
          invalidateSignatureView(
            imgSignature.getDrawable() != null ? OrderProofViewState.FILLED
              : OrderProofViewState.NORMAL);
          break;
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Writes the form into the shared state first, so validation sees the latest input. The second
   * argument to validate is true when no signature image is set.
   */
  void submit() {
    // store recipient data
    manager.updateState(builder -> builder
      .withRecipientName(inpNameRecipient.getText().toString())
      .withRecipientPhone(inpPhoneRecipient.getText().toString())
      .withRecipientRelation(inpRelationship.isShown() ? inpRelationship.getText().toString()
        : relationAdapter.getItem(spinnerRelation.getSelectedItemPosition()))
      .build());

    // trigger validation
    presenter.validate(manager.getParameter(), imgSignature.getDrawable() == null);
  }


  /**
   * One handler serves both confirm and decline buttons. Only the confirm button's ID counts as a
   * confirmation.
   */
  @OnClick public void onConfirmRecipientClick(final View view) {
    boolean isConfirm = view.getId() == R.id.order_proof_data_btn_confirm_recipient;
    presenter.confirmRecipient(isConfirm);
  }

  @OnClick void signatureClick() {
    // The request code must match the case in onActivityResult, or the signature is never shown.
    startActivityForResult(
      SignatureActivity.getStartIntent(getActivity(), OrderProofUtils.createFileName(manager.getParameter())),
      273);
  }

  @TrackEvent("click_pop_note")
  @OnClick void onNoteClick() {
    navigator.showNoteController(manager.getParameter().getNote());
  }

  /**
   * Seeds the shared state from the task, then shapes every section from four flags: pickup, last
   * leg, cash on delivery and scan mode.
   */
  @Override public void showContent(final Task task) {
    manager.updateState(builder -> builder
      .withTaskId(task.getTaskID())
      .withTaskType(task.getTaskType())
      .withIsLastLeg(Tasks.isLastLeg(task))
      .withIsCod(task.isCod())
      .withOrderStatuses(OrderProofStatusUtils.makeFromOrders(task.getOrders()))
      .build());

    final boolean isLastLeg = Tasks.isLastLeg(task);
    final boolean isPickup = task.getTaskType() == TaskType.PICKUP;
    final boolean isBanking = Tasks.isBanking(task);
    final boolean isCod = task.isCod();
    // The order size is parsed into an int for the label formatting and the number-of-order dialog
    // below.
    final int orderSize = Integer.valueOf(Tasks.getOrderSize(task));
    final boolean isScan = Tasks.isShowScan(task);

    // Deliveries use the "given" label. Pickups use either the scan-count text with the order size
    // or the "taken" label.
    if (!isPickup) {
      txtItemCountLabel.setText(R.string.order_amount_label_given);
    } else {
      txtItemCountLabel.setText(isScan ? DriverApp.appContext()
        .getString(R.string.order_proof_scan_count, orderSize)
        : DriverApp.appContext()
          .getString(R.string.order_amount_label_taken));
    }
    // In scan mode the value shows the scan-packet text instead of the order size, and the icon
    // switches to the scan symbol.
    txtItemCount.setText(
      isScan ? DriverApp.appContext().getString(R.string.order_proof_scan_packet)
        : String.valueOf(orderSize));
    imgItemCount.setImageResource(isScan ? R.drawable.ic_scan_awb : R.drawable.ic_arrow_open);

    // Blocks until the first emitted total and shows it as the initial cash amount.
    txtAmount.setText(Tasks.getTotalCodValue(task).toBlocking().first());

    txtRecipientName.setText(DriverApp.appContext()
      .getString(R.string.order_recipient_confirmation, Tasks.getName(task)));
    // Bound to the lifecycle. Each selection shows the free-text relation field only for the
    // "others" entry.
    RxSpinner.itemSelection(spinnerRelation).compose(bindToLifecycle())
      .map(pos -> relationAdapter.isOthersPosition(pos))
      .forEach(aBoolean -> inpRelationship.setVisibility(aBoolean ? View.VISIBLE : View.GONE));

    // Every case except a last-leg delivery goes straight to the detail form. A last-leg delivery
    // keeps the confirm step unless the toggle in setupViews disabled it.
    if (!isLastLeg || isPickup) {
      showRecipientData(null);
    }

    // The item-count button is hidden for deliveries that are not the last leg.
    if (!isPickup && !isLastLeg) {
      btnItemAmount.setVisibility(View.GONE);
    }

    // Reads the manager at click time, so the screens opened here get the latest statuses and
    // counts. Deliveries open the package list. Pickups open the scanner in scan mode, otherwise
    // the number-of-order dialog with the current count, the expected size and the empty flag.
    btnItemAmount.setOnClickListener(view -> {
      OrderProofParameter parameter = manager.getParameter();
      if (!isPickup) {
        navigator.showPackageListController(PackageListProps.newBuilder()
          .withIsShowOnly(false)
          .withTask(task)
          .withStatuses(parameter.getOrderStatuses())
          .build());
        return;
      }

      if (isScan) {
        navigator.showScanPickup(new ScanPickupProps(task, parameter.getOrderStatuses()));
      } else {
        navigator
          .showNumberOfOrderController(parameter.getNumberOfOrders(), orderSize,
            parameter.isNumberOfOrderEmpty());
      }
    });

    // Shown only for last-leg cash-on-delivery deliveries. A cash-on-delivery pickup, for example,
    // keeps it hidden.
    final boolean isShowCodAmount = !isPickup && isCod && isLastLeg;
    containerAmount.setVisibility(isShowCodAmount ? View.VISIBLE : View.GONE);
    containerAmount.setOnClickListener(
      view -> navigator.showCodConfirmationController(txtAmount.getText().toString()));

    btnNote.setVisibility(isPickup ? View.VISIBLE : View.GONE);

    txtRecipientLabel
      .setText(isPickup ? R.string.order_recipient_pickup : R.string.order_recipient);
    inpNameRecipient.setHint(isPickup ? R.string.order_hint_name_pickup : R.string.order_hint_name);
    inpPhoneRecipient
      .setHint(isPickup ? R.string.order_hint_phone_pickup : R.string.order_hint_phone);

    // The relation choices depend on pickup, last leg and banking, and are loaded before the
    // adapter is attached.
    relationAdapter.setData(
      RelationFactory.getRelationData(isPickup, isLastLeg, isBanking));
    spinnerRelation.setAdapter(relationAdapter);

    // validation
    Observable.combineLatest(
      RxEditText.onTextChange(inpNameRecipient).distinctUntilChanged(),
      RxEditText.onTextChange(inpPhoneRecipient).distinctUntilChanged(),
      (name, phone) -> !(Strings.isEmpty(name) || Strings.isEmpty(phone))
    ).map(valid -> valid ? OrderProofViewState.FILLED : OrderProofViewState.NORMAL)
      .subscribe(this::invalidateRecipientView, ErrorHandler::handleError);
  }

  @Override public void showError(final Throwable throwable) {
    Toasts.showSnackBarError(txtAmount, throwable);
  }

  @Override public void showLoading(final boolean loading, final int progress) {
    dialogLazy.get().show(loading);
  }

  /**
   * A null task just reveals an empty form. A task pre-fills the name and phone and selects the
   * "ourselves" relation.
   */
  @Override public void showRecipientData(final Task taskDetail) {
    Animates.visibility(viewCheckRecipient, false);
    Animates.visibility(viewDetailRecipient, true);
    if (!(taskDetail == null)) {
      inpNameRecipient.setText(Tasks.getName(taskDetail));
      inpPhoneRecipient.setText(Tasks.getPhoneNumber(taskDetail.getAddress()));
      spinnerRelation.setSelection(relationAdapter.getOurselvesPosition());
    }
  }

  /**
   * In FILLED state the placeholder is hidden. Only NORMAL uses black label text; ERROR and FILLED
   * use white on a coloured background.
   */
  private void invalidateSignatureView(OrderProofViewState state) {
    containerSignature.setBackgroundResource(getBackgroundRes(state));
    txtSignaturePlaceHolder.setVisibility(
      state == OrderProofViewState.FILLED ? View.GONE : View.VISIBLE);
    txtSignatureLabel.setTextColor(
      state == OrderProofViewState.NORMAL ? Color.BLACK : Color.WHITE);
  }

  private void invalidateRecipientView(OrderProofViewState viewState) {
    viewDetailRecipient.setBackgroundResource(getBackgroundRes(viewState));
    txtRecipientLabel.setTextColor(
      viewState == OrderProofViewState.NORMAL ? Color.BLACK : Color.WHITE);
  }

  /**
   * Black text for NORMAL and white for ERROR or FILLED, on the background from getBackgroundRes.
   */
  private void invalidateNumberOfOrderView(OrderProofViewState viewState) {
    // invalidate item view
    txtItemCount.setTextColor(viewState == OrderProofViewState.NORMAL ? Color.BLACK : Color.WHITE);

    // invalidate item label
    txtItemCountLabel
      .setTextColor(viewState == OrderProofViewState.NORMAL ? Color.BLACK : Color.WHITE);

    // invalidate order amount view
    btnItemAmount.setBackgroundResource(getBackgroundRes(viewState));
  }

  /**
   * Same colour rule as the item count, and the checklist icon turns filled only in FILLED state.
   */
  private void invalidateAmountView(OrderProofViewState viewState) {
    // invalidate item view
    txtAmount.setTextColor(viewState == OrderProofViewState.NORMAL ? Color.BLACK : Color.WHITE);

    // invalidate item label
    txtAmountLabel
      .setTextColor(viewState == OrderProofViewState.NORMAL ? Color.BLACK : Color.WHITE);
    imageChecklistAmount.setImageResource(
      viewState == OrderProofViewState.FILLED ? R.drawable.ic_check_filled : R.drawable.ic_check);

    // invalidate order amount view
    containerAmount.setBackgroundResource(getBackgroundRes(viewState));
  }

  @Override public void showCodConfirmationUpdate(Task task, boolean confirmed) {
    // Stores the confirmation so validation stops reporting COD_NOT_CONFIRMED once it is true.
    manager.updateState(builder -> builder.withIsCodConfirmed(confirmed).build());
    invalidateAmountView(confirmed ? OrderProofViewState.FILLED : OrderProofViewState.NORMAL);
  }

  @Override public void showNumberOfOrderUpdate(Task task, int numberOfOrder, boolean notHandle) {
    manager.updateState(
      builder -> builder.withNumberOfOrders(numberOfOrder).withIsNumberOfOrderEmpty(notHandle)
        .build());
    // Filled needs a count that is not negative and a handled flag. Example: count 3 and notHandle
    // false with order size 5 shows "3 <separator> 5" in FILLED colours. The same count with
    // notHandle true shows just "3" in NORMAL colours.
    boolean filled = numberOfOrder >= 0 && !notHandle;
    invalidateNumberOfOrderView(filled ? OrderProofViewState.FILLED : OrderProofViewState.NORMAL);
    String separator = DriverApp.appContext().getString(R.string.order_proof_separator);
    txtItemCount.setText(
      !filled ? String.valueOf(numberOfOrder)
        : Strings.format("%d %s %s", numberOfOrder, separator, Tasks.getOrderSize(task)));
  }

  /**
   * Any state not listed falls back to the neutral NORMAL background.
   */
  private @DrawableRes int getBackgroundRes(final OrderProofViewState state) {
    switch (state) {
      case NORMAL:
        return R.drawable.bg_item_proof_round;
      case ERROR:
        return R.drawable.bg_item_proof_round_red;
      case FILLED:
        return R.drawable.bg_item_proof_round_green;
    }
    return R.drawable.bg_item_proof_round;
  }

  @Override public void showNoteUpdate(Task task, String note) {
    manager.updateState(builder -> builder.withNote(note).build());
    // The button turns green once a non-empty note is stored.
    btnNote.setBackgroundResource(Strings.isEmpty(note) ? R.drawable.bg_item_proof_round
      : R.drawable.bg_item_proof_round_green);
  }

  @Override public void showOrderIdsUpdate(Task task, List<Integer> ids, List<OrderProofStatus> statuses,
    List<Integer> routeIds) {
    manager.updateState(
      builder -> builder.withOrderIDs(ids).withOrderStatuses(statuses)
        .withOrderRouteIds(routeIds)
        .build());
    // Recomputes the cash total over the chosen orders only. Example: with orders whose IDs are 1
    // and 2 and ids [2], only order 2's value is shown.
    Observable<UserOrder> orderObservable = Observable.from(task.getOrders())
      .filter(order -> ids.contains(order.getUserOrderID()));
    Tasks.getTotalCodValue(orderObservable)
      .subscribe((s) -> txtAmount.setText(s), ErrorHandler::handleError);
  }

  @Override public void showErrorState(List<OrderProofError> errors) {
    // Each reported error turns its section red. Sections with no error keep whatever state they
    // already had, since nothing is reset here.
    for (OrderProofError error : errors) {
      switch (error) {
        case EMPTY_ORDER:
          invalidateNumberOfOrderView(OrderProofViewState.ERROR);
          break;
        case EMPTY_RECIPIENT:
          invalidateRecipientView(OrderProofViewState.ERROR);
          break;
        case EMPTY_SIGNATURE:
          invalidateSignatureView(OrderProofViewState.ERROR);
          break;
        case COD_NOT_CONFIRMED:
          invalidateAmountView(OrderProofViewState.ERROR);
          break;
      }
    }
  }

  @Override public void navigateToImagePicker(Task task, OrderProofParameter parameter) {
    // Passes the task and the full proof parameter to the image picker as its next step.
    navigator.goToImagePicker(new ImagePickerOrderProps(task, parameter));
  }
}

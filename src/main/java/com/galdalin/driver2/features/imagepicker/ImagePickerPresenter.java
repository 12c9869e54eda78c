/*
 * Drives the image picker screen. init decides whether the user may proceed, processImage decodes,
 * saves and shows a picked image, and onDoneClick submits the result. Order props send an order
 * proof: a location is fetched and stamped into the parameter, then either the pickup-first-leg
 * use case runs or background jobs are queued. The presenter then checks whether outstanding info
 * should be shown and navigates to the finish page. Report props go to ImagePickerReportHandler
 * together with the onTransactionComplete runnable, which clears the active task and cancels the
 * pickup-waiting alarm. Every submission also queues an analytic action-time send.
 */
package com.galdalin.driver2.features.imagepicker;

import android.graphics.Bitmap;
import android.support.v4.util.Pair;

import com.birbit.android.jobqueue.JobManager;
import com.esafirm.imagepicker.model.Image;
import com.galdalin.driver.R;
import com.galdalin.driver.data.manager.CodDataManager;
import com.galdalin.driver.data.model.location.DriverLocation;
import com.galdalin.driver.data.model.orderproof.OrderProofParameter;
import com.galdalin.driver.data.model.orderproof.OrderProofUtils;
import com.galdalin.driver.data.model.reports.ReportBulkParameter;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.model.tasks.TaskType;
import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver.data.storages.preferences.activetask.ActiveTaskStore;
import com.galdalin.driver.data.uploader.ImageUploadType;
import com.galdalin.driver.data.utils.CollectionUtil;
import com.galdalin.driver.data.utils.NetworkUtils;
import com.galdalin.driver.data.utils.rx.Transformers;
import com.galdalin.driver.data.utils.tasks.TaskDateFormatter;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.features.imagepicker.usecases.ImagePickerSaveUseCase;
import com.galdalin.driver2.features.imagepicker.usecases.PickupFirstLegUseCase;
import com.galdalin.driver2.features.imagepicker.usecases.SendActionChooseDataUseCase;
import com.galdalin.driver2.features.orderproof.view.ImagePickerView;
import com.galdalin.driver2.mvp.AbsPresenter;
import com.galdalin.driver2.services.jobs.AnalyticSenderJob;
import com.galdalin.driver2.services.jobs.OrderProofJob;
import com.galdalin.driver2.services.jobs.ReportBulkJob;
import com.galdalin.driver2.utils.BitmapUtils;
import com.galdalin.driver2.utils.Tasks;
import com.galdalin.driver2.utils.androids.AlarmFactory;
import com.galdalin.driver2.utils.androids.AppAlarmManager;
import com.galdalin.driver2.utils.errors.ErrorHandler;
import com.galdalin.driver2.utils.errors.parts.MvpviewErrorHandler;
import com.galdalin.driver2.utils.location.LocationManager;
import com.galdalin.driver2.utils.location.NoLocationException;
import com.galdalin.driver2.utils.rx.TimeGetter;

import dagger.Lazy;

import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImagePickerPresenter extends AbsPresenter<ImagePickerView> {
  private final JobManager jobManager;
  private final CodDataManager dataManager;
  private final LocationManager locationManager;
  private final ActiveTaskStore activeTaskStore;
  private final TimeGetter timeGetter;
  private final AppAlarmManager appAlarmManager;
  /**
   * Dagger Lazy creates the instance on its first get(), so the use case is built only when a scan
   * submission runs.
   */
  private final Lazy<PickupFirstLegUseCase> pickupFirstLegUseCaseLazy;
  /**
   * Built only when a report is submitted.
   */
  private final Lazy<ImagePickerReportHandler> reportHandlerLazy;
  private final ImagePickerSaveUseCase saveUseCase;
  private final SendActionChooseDataUseCase sendActionTimeUseCase;

  public ImagePickerPresenter(JobManager jobManager,
      CodDataManager dataManager,
      LocationManager locationManager,
      AppStore appStore,
      TimeGetter timeGetter,
      AppAlarmManager appAlarmManager,
      ImagePickerSaveUseCase saveUseCase,
      Lazy<PickupFirstLegUseCase> pickupFirstLegUseCaseLazy,
      Lazy<ImagePickerReportHandler> reportHandlerLazy,
      SendActionChooseDataUseCase sendActionChooseDataUseCase) {
    this.jobManager = jobManager;
    this.dataManager = dataManager;
    this.locationManager = locationManager;
    // Only the active task store is kept from AppStore; onTransactionComplete uses it.
    this.activeTaskStore = appStore.getActiveTaskStore();
    this.timeGetter = timeGetter;
    this.appAlarmManager = appAlarmManager;
    this.pickupFirstLegUseCaseLazy = pickupFirstLegUseCaseLazy;
    this.reportHandlerLazy = reportHandlerLazy;
    this.saveUseCase = saveUseCase;
    this.sendActionTimeUseCase = sendActionChooseDataUseCase;
  }

  @Override
  protected Class<ImagePickerView> getClassOfView() {
    return ImagePickerView.class;
  }

  public void init(ImagePickerProps props) {
    // Order props may proceed only for a pickup task, for example a DROPOFF task gives false.
    // Report props always start at false until an image is shown.
    Observable.just(props)
      .map(p -> p.handleProps(
        orderProps -> orderProps.getTask().getTaskType() == TaskType.PICKUP,
        reportProps -> false))
      .forEach(canProceed -> getView().showCanProceed(canProceed),
        throwable -> ErrorHandler.handleError(throwable, getView()));
  }

  public void processImage(List<Image> images, ImagePickerProps props, int index) {
    // A null or empty selection returns before the loading indicator is shown, so the view is left
    // unchanged.
    if(images == null || CollectionUtil.isEmpty(images)) {
      return;
    }

    // Only the first picked image is used; index selects the slot it fills.
    Image image = CollectionUtil.first(images);

    // Order images are named from the proof parameter, and report images by the task's unique id.
    String identifier = props.handleProps(
        orderProps -> OrderProofUtils.createFileName(orderProps.getParameter()),
        reportProps -> reportProps.getTask().getTaskUniqueId());

    Observable<Bitmap> savedBitmap = saveImage(image, identifier,
        props instanceof ImagePickerOrderProps ? ImageUploadType.PHOTO : ImageUploadType.REPORT, index);

    showImage(savedBitmap, index);
  }

  private Observable<Bitmap> saveImage(Image image, String identifier, ImageUploadType type, int index) {
    // fromCallable defers decoding until showImage subscribes. The bitmap is then saved before it
    // reaches the view.
    return Observable.fromCallable(() -> BitmapUtils.getBitmap(image.getPath()))
      .doOnNext(bitmap -> saveUseCase.saveImage(bitmap, identifier, type, index));
  }

  private void showImage(Observable<Bitmap> source, int index) {
    // doAfterTerminate hides the indicator on both success and error.
    getView().showLoading(true, 0);

    source.compose(Transformers.applyScheduler())
      .doAfterTerminate(() -> getView().showLoading(false, 2))
      .forEach(bitmap -> {
        getView().showContent(bitmap, index);
        // Any shown image enables proceeding, including for report props, where init reported
        // false.
        getView().showCanProceed(true);
      }, throwable -> ErrorHandler.handleError(throwable, getView()));
  }

  public void onDoneClick(ImagePickerProps props) {
      getView().showLoading(true, 1);

      if (props instanceof ImagePickerOrderProps) {
        ImagePickerOrderProps orderProps = ((ImagePickerOrderProps) props);
        sendOrderProof(orderProps.getParameter(), orderProps.getTask());
      } else {
        // Any props that is not ImagePickerOrderProps is treated as ImagePickerReportProps; this
        // cast throws for any other subclass.
        ImagePickerReportProps reportProps = ((ImagePickerReportProps) props);
        reportHandlerLazy.get().report(getView(), reportProps, onTransactionComplete());
      }

    // Runs right after submission starts, without waiting for it to finish.
    sendActionTime(props);
  }

  private void sendActionTime(ImagePickerProps props) {
    // Runs on the io scheduler. Once the send completes, AnalyticSenderJob is queued. Errors go to
    // ErrorHandler without the view.
    sendActionTimeUseCase.send(props)
        .subscribeOn(Schedulers.io())
        .subscribe(() -> jobManager.addJobInBackground(new AnalyticSenderJob()), ErrorHandler::handleError);
  }

  public void sendOrderProof(OrderProofParameter parameter, Task task) {
    // Read before the location request, so the branch in switchMap is fixed by the task as it was
    // passed in.
    boolean isScan = Tasks.isShowScan(task);
    locationManager.getLocationWithTimeOut()
        .map(location -> OrderProofParameter.newBuilder(parameter)
            .withLatitude(location.getLatitude())
            .withLongitude(location.getLongitude())
            .build())
        .observeOn(Schedulers.io())
        .switchMap(orderProofParameter -> isScan
            ? handlePickupFirstLeg(orderProofParameter)
            : createJobForOrderProof(orderProofParameter, task))
        .flatMap(param -> dataManager.shouldShowOutstanding()
          .compose(Transformers.applyScheduler())
          .map(aBoolean -> Pair.create(aBoolean, param)))
        .observeOn(AndroidSchedulers.mainThread())
        .doOnTerminate(() -> getView().showLoading(false, 2))
        .forEach(pair -> {
          getView().showLoading(false, 2);
          getView().navigateToFinishPage(task, pair.second, pair.first);
        },
        throwable -> {
          // An HTTP 404 is shown as invalid order ids. NoLocationException goes to
          // MvpviewErrorHandler, and any other error goes to the default handling.
          if(throwable != null && NetworkUtils.isHttpException(throwable, 404)) {
            getView().showError(new IllegalStateException(DriverApp.appContext().getString(R.string.error_invalid_order_ids)));
          } else {
            ErrorHandler.handleError(throwable, getView(), throwable instanceof NoLocationException ? MvpviewErrorHandler.class : null);
          }
        });
  }

  private Observable<OrderProofParameter> handlePickupFirstLeg(OrderProofParameter parameter) {
    // The transaction is completed only after the use case emits; if it errors, the active task
    // and alarm are left as they were.
    return pickupFirstLegUseCaseLazy.get().execute(parameter)
        .doOnNext(res -> onTransactionComplete().run());
  }

  private Observable<OrderProofParameter> createJobForOrderProof(OrderProofParameter parameter, Task task) {
    // just emits once, so zip yields one pair of the located parameter and the current time.
    return Observable.zip(Observable.just(parameter), timeGetter.now().toObservable(), Pair::create)
        .doOnNext(res -> onTransactionComplete().run())
        .doOnNext(pairOfParameterAndDate -> {
          Date date = pairOfParameterAndDate.second;
          OrderProofParameter param = OrderProofParameter.newBuilder(pairOfParameterAndDate.first)
              .withTimeStamp(TaskDateFormatter.getFormattedOrderDate(pairOfParameterAndDate.second)).build();

          // The two checks are independent: one parameter may queue both jobs, one of them, or
          // neither.
          if (OrderProofUtils.shouldCompleteOrders(param)) {
            jobManager.addJobInBackground(new OrderProofJob(param, task));
          }

          if (OrderProofUtils.shouldReport(param)) {
            DriverLocation location = new DriverLocation(param.getLatitude(), param.getLongitude());
            // Order statuses come from the parameter without the timestamp, while the location
            // comes from the stamped copy; both are the same values.
            ReportBulkParameter reportParam = ReportBulkParameter.from(parameter.getOrderStatuses(), date, location);
            jobManager.addJobInBackground(new ReportBulkJob(reportParam, task));
          }
        })
        .map(pair -> pair.first);
  }

  private Runnable onTransactionComplete() {
    // A new Runnable is built on each call. The caller decides when it runs, so it runs only after
    // a successful submission or whenever the report handler invokes it.
    return () -> {
      activeTaskStore.removeActiveTask();
      cancelWaitingAlarm();
    };
  }

  private void cancelWaitingAlarm() {
    appAlarmManager.cancel(AlarmFactory.createCancelPickupWaiting());
  }
}

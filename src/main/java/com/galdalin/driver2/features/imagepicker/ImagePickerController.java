/*
 * Shows a screen where proof images are attached to a task, either as one image or as a grid of
 * square slots, with captions chosen from the props kept in the arguments bundle. Tapping an image
 * or slot opens a camera or gallery chooser. The request code for that launch comes from
 * requestManager and encodes the source type and the slot index. onActivityResult decodes the code
 * and passes the images to the presenter. The presenter answers through the ImagePickerView
 * callbacks showLoading, showContent, showCanProceed and navigateToFinishPage. The done button and
 * location-resolved bus events both call presenter.onDoneClick with the same props.
 */
package com.galdalin.driver2.features.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.features.ImagePickerConfig;
import com.esafirm.imagepicker.features.camera.CameraModule;
import com.esafirm.imagepicker.model.Image;
import com.galdalin.driver.R;
import com.galdalin.driver.data.model.orderproof.OrderProofParameter;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.model.tasks.TaskType;
import com.galdalin.driver.uikit.anims.Animates;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.events.EventLocationResolution;
import com.galdalin.driver2.features.imagepicker.imagerequest.ImageRequestManager;
import com.galdalin.driver2.features.imagepicker.imagerequest.ImageRequestType;
import com.galdalin.driver2.features.orderproof.view.ImagePickerView;
import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.BundleBuilder;
import com.galdalin.driver2.utils.Utils;
import com.galdalin.driver2.utils.analytics.model.TrackableTask;
import com.galdalin.driver2.utils.errors.ErrorHandler;
import com.galdalin.driver2.utils.ui.ProgressProvider;
import com.galdalin.driver2.utils.ui.Sizes;
import com.galdalin.driver2.utils.ui.Toasts;
import com.galdalin.driver2.utils.ui.ViewUtils;
import com.orhanobut.tracklytics.TrackEvent;
import com.orhanobut.tracklytics.TrackableAttribute;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Func1;

import static android.graphics.Color.TRANSPARENT;
import static android.graphics.Color.WHITE;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.galdalin.driver2.utils.common.Preconditions.checkNotNull;

public class ImagePickerController extends AbsDriverController implements ImagePickerView {

    @Inject ImagePickerPresenter presenter;
    @Inject MainNavigator navigator;
    @Inject ImageRequestManager requestManager;
    /**
     * Lazy, so the camera module and the progress provider are only obtained on their first get(),
     * when the camera path or a loading dialog is actually used.
     */
    @Inject Lazy<CameraModule> cameraModuleLazy;
    @Inject Lazy<ProgressProvider> dialogLazy;

    @BindView(R.id.order_image_btn_done) View btnSubmit;
    @BindView(R.id.order_image_container_content) View containerContent;
    @BindView(R.id.order_image_container_content_multiple) ViewGroup containerContentMultiple;
    @BindView(R.id.order_image_txt_caption) TextView txtCaption;
    @BindView(R.id.order_image_txt_info) TextView txtInfo;
    @BindView(R.id.order_image_img_content) ImageView imgContent;
    @BindView(R.id.order_image_pb_loading) ProgressBar progressBar;
    @BindView(R.id.order_image_txt_multiple_caption) TextView txtMultipleCaption;

    /**
     * Cache filled on first use by getProps from the arguments bundle.
     */
    private ImagePickerProps props;

    public ImagePickerController(ImagePickerProps props) {
        // The key "ImagePicker.Props" must match the one getProps reads, or getProps fails its
        // null check.
        this(new BundleBuilder()
                .putParcelable("ImagePicker.Props", props)
                .build());
    }

    public ImagePickerController(Bundle args) {
        // The bundle must hold props under "ImagePicker.Props"; getProps throws through
        // checkNotNull otherwise.
        super(args);
    }

    @Override protected void onSetupComponent() {
        // Injection must complete before onViewBound, which uses presenter and requestManager
        // straight away.
        getActivityComponent()
                .inject(this);
    }

    @Override protected int getLayoutResId() {
        return R.layout.controller_image_picker;
    }

    @Override protected void onViewBound(View view) {
        // The presenter is bound before init so that view callbacks fired during init already
        // reach this controller.
        bindPresenter(this, presenter);

        ImagePickerProps props = getProps();
        boolean isReport = props instanceof ImagePickerReportProps;
        Task task = props.getTask();
        // Only TaskType.PICKUP selects the pickup captions; every other task type gets the deliver
        // captions.
        setCaptionText(task.getTaskType() == TaskType.PICKUP, isReport);
        setMultipleImage(props.isMultipleImage());

        presenter.init(props);
    }

    private void setMultipleImage(boolean isMultiple) {
        // Exactly one content container is visible, and the multiple-image caption shows only in
        // multiple mode.
        containerContent.setVisibility(isMultiple ? GONE : VISIBLE);
        containerContentMultiple.setVisibility(isMultiple ? VISIBLE : GONE);
        txtMultipleCaption.setVisibility(!isMultiple ? GONE : VISIBLE);

        if (isMultiple) {
            // afterMeasure defers sizing until the container has a real width; read earlier, the
            // width could still be 0.
            ViewUtils.afterMeasure(containerContentMultiple, contentView -> {
                int width = contentView.getWidth();
                // For example, a 1080px wide container at 3x density gives itemSpace 48 and
                // itemWidth (1080 - 48) / 3 = 344px.
                int itemSpace = (int) Sizes.dp2px(16.0F);
                // three square items per row
                int itemWidth = (width - itemSpace) / 3;

                ViewUtils.forEachWithIndex(containerContentMultiple, (v, index) -> {
                    v.getLayoutParams().width = itemWidth;
                    v.getLayoutParams().height = itemWidth;
                    v.requestLayout();
                    // The slot index is captured in the request code, so the result can be routed
                    // back to this slot in onActivityResult and showContent.
                    v.setOnClickListener(v2 ->
                            showImageChooserDialog(type -> requestManager.getRequestCode(type, index)));
                });
            });
        } else {
            ViewUtils.afterMeasure(containerContent, contentView -> {
                // Only when the first window dimension from Sizes is at least 480 is the single
                // image view resized, to a height of its width minus 16dp.
                if (Sizes.getWindowSize().first >= 480) {
                    int itemSpace = (int) Sizes.dp2px(16.0F);
                    contentView.getLayoutParams().height = contentView.getWidth() - itemSpace;
                    contentView.requestLayout();
                }
            });
        }
    }

    private void setCaptionText(boolean isPickup, boolean isReport) {
        if (isReport)
            txtCaption.setText(isPickup ?
                    R.string.order_image_caption_pickup_report :
                    R.string.order_image_caption_deliver_report);
        else
            txtCaption.setText(isPickup ?
                    R.string.order_image_caption_pickup :
                    R.string.order_image_caption_deliver);
    }

    private ImagePickerProps getProps() {
        // Read lazily from the arguments and cached; checkNotNull throws if the bundle has no
        // props.
        if (props == null) {
            props = checkNotNull(getArgs().getParcelable("ImagePicker.Props"));
        }

        return props;
    }

    @Override protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // Subscribed on every attach; bindToLifecycle is composed in so the subscription is tied
        // to the controller lifecycle.
        listenToLocationResolution();
    }

    private void listenToLocationResolution() {
        DriverApp.component().rxBus()
                .filteredObservable(EventLocationResolution.EventResolved.class)
                .compose(bindToLifecycle())
                .subscribe(event -> presenter.onDoneClick(getProps()),
                        ErrorHandler::handleError);
    }

    @SuppressWarnings("unused")
    @OnClick void onImageClick() {
        if (getActivity() != null)
            showImageChooserDialog(type -> requestManager.getSingleRequest(type));
    }

    private void showImageChooserDialog(Func1<ImageRequestType, Integer> requestCodeGenerator) {
        Activity activity = checkNotNull(getActivity());
        // The tracking payload is built before the dialog opens and reused by whichever option is
        // picked.
        final TrackableTask trackableTask = getTrackableTask();

        String[] items = new String[]{
                activity.getString(R.string.camera),
                activity.getString(R.string.gallery)
        };

        new AlertDialog.Builder(activity)
                .setTitle(DriverApp.appContext().getString(R.string.image_picker_choose_image_source))
                .setItems(items, (d, which) -> {
                    // The which index follows the items array: 0 is camera, 1 is gallery, so
                    // reordering items means changing these cases too.
                    switch (which) {
                        case 0:
                            captureImage(trackableTask, requestCodeGenerator.call(ImageRequestType.CAMERA));
                            break;
                        case 1:
                            pickFromGallery(trackableTask, requestCodeGenerator.call(ImageRequestType.GET_IMAGE));
                            break;
                    }
                }).show();
    }

    @TrackEvent("click_proof_image_camera")
    private void captureImage(@TrackableAttribute TrackableTask ignored, int requestCode) {
        Context context = DriverApp.appContext();
        // Builds the camera intent with a default ImagePickerConfig from the application context.
        Intent cameraIntent = cameraModuleLazy.get().getCameraIntent(context, new ImagePickerConfig(context));
        startActivityForResult(cameraIntent, requestCode);
    }

    @TrackEvent("click_proof_image_gallery")
    private void pickFromGallery(@TrackableAttribute TrackableTask ignored, int requestCode) {
        // Gallery picking is limited to a single image, with the picker's own camera tile hidden.
        startActivityForResult(ImagePicker.create(getActivity())
                .single()
                .showCamera(false)
                .getIntent(getActivity()), requestCode);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored; for RESULT_OK, requestManager decodes the
        // request code back into its source type and slot index.
        if (resultCode == Activity.RESULT_OK) {
            requestManager.handleRequestResult(requestCode, (type, index) -> {
                switch (type) {
                    case CAMERA:
                        // Posting through a main-looper handler keeps presenter.processImage on
                        // the main thread, whatever thread the camera module's callback runs on.
                        Handler handler = new Handler(Looper.getMainLooper());
                        Context context = DriverApp.appContext();
                        cameraModuleLazy.get().getImage(context, data, images ->
                                handler.post(() ->
                                        presenter.processImage(images, getProps(), index)));
                        break;
                    case GET_IMAGE:
                        // Gallery results are parsed straight from the returned intent and handled
                        // synchronously.
                        List<Image> images = ImagePicker.getImages(data);
                        presenter.processImage(images, getProps(), index);
                        break;
                }
            });
        }
    }

    @Override public void showError(Throwable throwable) {
        Toasts.showError(throwable);
    }

    @Override public void showLoading(boolean isShowLoading, int option) {
        // The image and the submit button stay disabled for as long as loading is shown.
        imgContent.setEnabled(!isShowLoading);
        btnSubmit.setEnabled(!isShowLoading);

        // Option 0 toggles only the inline spinner and info text, option 1 only the progress
        // dialog, and 2 both; any other value just changes the enabled states.
        if (option == 2 || option == 0) {
            Animates.visibility(progressBar, isShowLoading);
            Animates.visibility(txtInfo, isShowLoading);
        }

        if (option == 2 || option == 1)
            dialogLazy.get().show(isShowLoading);
    }

    @Override public void showContent(Bitmap bitmap, int index) {
        ImageView imageView =
                getProps().isMultipleImage() ? (ImageView) containerContentMultiple.getChildAt(index) : imgContent;

        imageView.setImageBitmap(bitmap);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override public void showReportSuccess() {
        navigator.showReportSuccess();
    }

    @Override public void showCanProceed(boolean isCanProceed) {
        // A disabled look is half alpha on a transparent background; the button still accepts
        // clicks.
        ViewCompat.setAlpha(btnSubmit, isCanProceed ? 1.0f : 0.5f);
        btnSubmit.setBackgroundColor(isCanProceed ? WHITE : TRANSPARENT);
        // The listener is replaced on each call, so it always reflects the latest isCanProceed
        // value.
        btnSubmit.setOnClickListener(v -> {
            // The finish click is tracked before branching, so it is recorded whether or not
            // submission proceeds.
            finishPop(getTrackableTask());

            if (isCanProceed) {
                presenter.onDoneClick(getProps());
            } else {
                Snackbar.make(btnSubmit, R.string.error_order_proof_no_image, Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    private TrackableTask getTrackableTask() {
        // The first function handles plain props and the second handles report props; both wrap
        // the task for analytics.
        return getProps().handleProps(
                props1 -> new TrackableTask(props1.getTask()),
                reportProps1 -> new TrackableTask(reportProps1.getTask()));
    }

    @Override public void navigateToFinishPage(Task task, OrderProofParameter parameter, boolean isLastCOD) {
        // Throws if the presenter passes a null parameter.
        checkNotNull(parameter);
        // The last cash-on-delivery case goes to the outstanding COD screen; otherwise the order
        // finish screen opens for this task.
        if (isLastCOD) {
            navigator.pushToOutstandingCod();
        } else {
            navigator.pushToOrderFinish(task);
        }
    }

    @Override public boolean handleBack() {
        // The back event is tracked before the default back handling runs.
        trackBackProof(getTrackableTask());
        return super.handleBack();
    }

    @TrackEvent("click_proof_image_finish")
    private boolean finishPop(@TrackableAttribute TrackableTask task) {
        // Besides firing the tracking event, returns whether the single image view currently holds
        // an image.
        return Utils.checkImageViewContaintImage(imgContent);
    }

    @TrackEvent("click_proof_image_back")
    private void trackBackProof(@TrackableAttribute TrackableTask task) {
        // the @TrackEvent annotation sends the analytics event
    }
}

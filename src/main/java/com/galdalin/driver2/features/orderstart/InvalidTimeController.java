/*
 * Screen that keeps a Task in its argument bundle and, once its views are bound, has
 * InvalidTimePresenter fetch the server time. While the fetch runs it shows a progress bar. When
 * the device is offline or the fetch fails, it shows a logo, a must-connect message and an OK
 * button that pops the screen.
 */
package com.galdalin.driver2.features.orderstart;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.utils.BundleBuilder;
import com.galdalin.driver2.utils.common.Preconditions;
import com.galdalin.driver2.utils.ui.Toasts;

import javax.inject.Inject;

public class InvalidTimeController extends AbsDriverController implements InvalidTimeView {

    @BindView(R.id.invalid_time_img)
    View imgLogo;
    @BindView(R.id.invalid_time_progress)
    View progressBar;
    @BindView(R.id.invalid_time_txt_caption)
    TextView txtCaption;
    @BindView(R.id.dialog_btn_ok)
    View btnOk;

    @Inject
    InvalidTimePresenter presenter;

    public InvalidTimeController(Task task) {
        // The key must match the one read in onViewBound, or the task comes back null and the
        // precondition there fails.
        this(new BundleBuilder().putParcelable("InvalidTime.Task", task).build());
    }

    public InvalidTimeController(Bundle args) {
        super(args);
    }

    @Override
    protected void onSetupComponent() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.controller_invalid_time;
    }

    @Override
    protected void onViewBound(View view) {
        // The presenter must be bound before checkTime, since checkTime calls getView() right
        // away.
        bindPresenter(this, presenter);
        Task task =  getArgs().getParcelable("InvalidTime.Task");
        Preconditions.checkNotNull(task, "Task must be not null");
        presenter.checkTime(task);
    }

    @OnClick({R.id.dialog_btn_ok})
    void onNextClick() {
        popCurrentController();
    }

    @Override
    public void showError(Throwable e) {
        Toasts.showError(e);
    }

    @Override
    public void showLoading(boolean pullToRefresh, int loadingType) {
        // pullToRefresh works as a mode switch. When true, a request is running, so the progress
        // bar and the fetching caption show. When false, the logo, the OK button and the connect
        // message show. loadingType is not read.
        imgLogo.setVisibility(pullToRefresh ? View.GONE : View.VISIBLE);
        btnOk.setVisibility(pullToRefresh ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(pullToRefresh ? View.VISIBLE : View.GONE);
        txtCaption.setText(pullToRefresh ? R.string.invalid_time_get_server_time : R.string.error_must_connect_to_internet);
    }

}

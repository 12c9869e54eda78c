/*
 * Drives the finish screen. It loads a task count into the view, tells the view whether to show
 * its last-mile part based on whether COD is shown for the given task, and shows an offline notice
 * when the view attaches without a connection.
 */
package com.galdalin.driver2.features.order.presenters;

import com.galdalin.driver.data.manager.tasks.TaskDataManager;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.utils.rx.Transformers;
import com.galdalin.driver2.features.order.views.OrderFinishView;
import com.galdalin.driver2.mvp.AbsPresenter;
import com.galdalin.driver2.utils.Tasks;
import com.galdalin.driver2.utils.Utils;
import com.galdalin.driver2.utils.errors.ErrorHandler;

/**
 * Presenter for the finish screen; the data manager gives the count of tasks left.
 */
public class OrderFinishPresenter extends AbsPresenter<OrderFinishView> {
    private final TaskDataManager dataManager;

    public OrderFinishPresenter(TaskDataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * The count request never shows the loading indicator, but it hides the indicator after the
     * result or the error has reached the view.
     */
    public void getTaskCount() {
        dataManager.getTaskCount()
                .compose(Transformers.applyScheduler())
                .doAfterTerminate(() -> getView().showLoading(false, 2))
                .subscribe(count -> getView().showContent(count),
                        throwable -> ErrorHandler.handleError(throwable, getView()));
    }

    public void checkLastMile(Task task) {
        getView().showLastMile(Tasks.isShowingCod(task));
    }

    @Override
    protected void onViewAttached() {
        // Connectivity is checked only once per attach, so later changes in connectivity are not
        // reported by this presenter.
        if (!Utils.isOnline()) {
            getView().showOfflineNotice();
        }
    }

    @Override
    protected Class<OrderFinishView> getClassOfView() {
        return OrderFinishView.class;
    }

}

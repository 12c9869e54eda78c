package com.galdalin.driver2.features.order.presenters;

import com.galdalin.driver.data.manager.tasks.TaskDataManager;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver2.features.order.views.OrderFinishView;
import com.galdalin.driver2.mvp.AbsPresenter;
import com.galdalin.driver2.utils.Tasks;
import com.galdalin.driver2.utils.Utils;

/**
 * Presenter for the finish screen; the data manager is held but not used by the methods here.
 */
public class OrderFinishPresenter extends AbsPresenter<OrderFinishView> {
    private final TaskDataManager dataManager;

    public OrderFinishPresenter(TaskDataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void getTaskCount() {
        // Only hides the loading state; no count is requested.
        getView().showLoading(false, 2);
    }

    public void checkLastMile(Task task) {
        getView().showLastMile(Tasks.isShowingCod(task));
    }

    @Override
    protected void onViewAttached() {
        // Checked once per attach; a later change in connectivity is not reported.
        if (!Utils.isOnline()) {
            getView().showOfflineNotice();
        }
    }

    @Override
    protected Class<OrderFinishView> getClassOfView() {
        return OrderFinishView.class;
    }

}

/*
 * Loads the full detail of one task from the API and shows the returned data in the view, with a
 * loading indicator around the request. The task is identified by its id as a string, the session
 * key, its type value and its active flag.
 */
package com.galdalin.driver2.features.order.presenters;

import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.preferences.UserStore;
import com.galdalin.driver.data.utils.rx.Transformers;
import com.galdalin.driver2.features.order.views.OrderMapDetailView;
import com.galdalin.driver2.mvp.AbsPresenter;
import com.galdalin.driver2.utils.errors.ErrorHandler;

public class OrderMapDetailPresenter extends AbsPresenter<OrderMapDetailView> {
    private final ApiService apiService;
    private final UserStore store;

    public OrderMapDetailPresenter(ApiService apiService, UserStore store) {
        this.apiService = apiService;
        this.store = store;
    }

    public void loadTaskDetail(Task task) {
        getView().showLoading(true, 2);
        apiService
                .getTaskDetail(String.valueOf(task.getTaskID()), store.getLoginSessionKey(), task.getTaskType().getValue(), task.isActive())
                .compose(Transformers.applyScheduler())
                .doAfterTerminate(() -> getView().showLoading(false, 2))
                .subscribe(
                        taskDetail -> getView().showContent(taskDetail.getData()),
                        throwable -> ErrorHandler.handleError(throwable, getView())
                );
    }

    @Override
    protected Class<OrderMapDetailView> getClassOfView() {
        return OrderMapDetailView.class;
    }
}

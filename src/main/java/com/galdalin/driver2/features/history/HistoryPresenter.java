/*
 * Loads pages of order history from the API for one trip type and pushes the results to
 * HistoryView. PageHelper carries the paging state: loadHistories holds it, resets it for a fresh
 * load and reads the offset and page size. After a response it either advances to the next page or
 * marks the last page. The latest search query is sent with every request, and while a query is
 * set, paging stops after the first response. isLoading and hasLoadedAllItems expose this state to
 * paging callers.
 */
package com.galdalin.driver2.features.history;

import android.support.v4.util.Pair;

import com.galdalin.driver.data.model.commons.ApiResponse;
import com.galdalin.driver.data.model.orders.TripType;
import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.preferences.UserStore;
import com.galdalin.driver.data.utils.Strings;
import com.galdalin.driver.data.utils.rx.Transformers;
import com.galdalin.driver2.mvp.AbsPresenter;
import com.galdalin.driver2.utils.errors.ErrorHandler;
import com.galdalin.driver2.utils.recyclerviews.PageHelper;

public class HistoryPresenter extends AbsPresenter<HistoryView> {

    private final ApiService api;
    private final PageHelper pageHelper;
    private final UserStore store;
    private String lastSearchQuery;

    public HistoryPresenter(ApiService api, PageHelper pageHelper, UserStore store) {
        this.api = api;
        this.pageHelper = pageHelper;
        this.store = store;
    }

    public void search(String query, TripType tripType) {
        // The comparison ignores case and skips repeated queries. lastSearchQuery starts null and
        // equalsIgnoreCase(null) is false, so the first query always loads.
        if (!query.equalsIgnoreCase(lastSearchQuery)) {
            lastSearchQuery = query;
            loadHistories(false, tripType);
        }
    }

    public void loadHistories(boolean isLoadMore, TripType tripType) {
        // Holding first means isLoading already reports true before the request is built.
        pageHelper.hold();
        if (!isLoadMore) {
            pageHelper.reset();
        }
        // 1 marks a load-more start and 2 a fresh load. The end of every load sends 2, which lets
        // the controller's spinner turn off for both kinds.
        getView().showLoading(true, isLoadMore ? 1 : 2);
        String sessionKey = store.getLoginSessionKey();
        int offset = pageHelper.getOffset();
        int limit = pageHelper.getItemPerPage();
        api.getOrderHistory(sessionKey, offset, limit, lastSearchQuery, tripType.getValue())
                .compose(Transformers.applyScheduler())
                .map(ApiResponse::getData)
                .doAfterTerminate(() -> getView().showLoading(false, 2))
                .subscribe(response -> {
                    // Read before nextPage, so it describes the page just received.
                    boolean isFirstPage = pageHelper.isFirstPage();
                    getView().showContent(Pair.create(response.getRows(), isFirstPage));
                    // The empty state appears only when the first page has no rows.
                    getView().showEmptyView(isFirstPage && response.getRows().isEmpty());
                    // A non-empty page with no query advances the offset. An empty page, or any
                    // page while a query is set, ends paging.
                    if (!response.getRows().isEmpty() && Strings.isEmpty(lastSearchQuery)) {
                        pageHelper.nextPage();
                    } else {
                        pageHelper.setLastPage(true);
                    }
                }, throwable -> {
                    // Errors go to ErrorHandler together with the view; doAfterTerminate still
                    // hides the spinner.
                    ErrorHandler.handleError(throwable, getView());
                });
    }

    public boolean isLoading() {
        return pageHelper.isOnHold();
    }

    public boolean hasLoadedAllItems() {
        return pageHelper.isOnLastPage();
    }

    @Override
    protected Class<HistoryView> getClassOfView() {
        return HistoryView.class;
    }
}

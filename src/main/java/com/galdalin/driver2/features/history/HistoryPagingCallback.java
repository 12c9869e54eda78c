/*
 * Bridges Paginate and HistoryPresenter for a single trip type. The list polls the two state
 * methods, and onLoadMore forwards the request.
 */
package com.galdalin.driver2.features.history;

import com.galdalin.driver.data.model.orders.TripType;
import com.galdalin.driver2.utils.recyclerviews.Paginate;

/**
 * Paging callback of one history tab: asks the presenter for the next page of its trip type when
 * the list nears its end, unless a load is running or the last page has arrived.
 */
public class HistoryPagingCallback implements Paginate.Callback {

    private final TripType tripType;
    private final HistoryPresenter presenter;

    public HistoryPagingCallback(TripType tripType, HistoryPresenter presenter) {
        this.tripType = tripType;
        this.presenter = presenter;
    }

    @Override public void onLoadMore() {
        // Every paging request passes true as the first argument, together with this tab's trip
        // type.
        presenter.loadHistories(true, tripType);
    }

    @Override public boolean isLoading() {
        // The loading and end-of-list state live in the presenter, so every callback built on the
        // same presenter sees the same answers.
        return presenter.isLoading();
    }

    @Override public boolean hasLoadedAllItems() {
        return presenter.hasLoadedAllItems();
    }
}

/*
 * Watches a RecyclerView's scrolling and asks the callback for more items once the last visible
 * row is within a few rows of the end. Setup runs attach, withCallback, then install. The callback
 * is read on every scroll, so it may also be set after install.
 */
package com.galdalin.driver2.utils.recyclerviews;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled near its end, unless a load is running or
 * everything is loaded.
 */
public class Paginate {

    /**
     * With 20 items, a last visible position of 17 or more triggers a load.
     */
    private static final int LOAD_MORE_THRESHOLD = 3;

    public interface Callback {
        void onLoadMore();

        boolean isLoading();

        boolean hasLoadedAllItems();
    }

    private final RecyclerView recyclerView;
    private Callback callback;

    private Paginate(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public static Paginate attach(RecyclerView recyclerView) {
        return new Paginate(recyclerView);
    }

    public Paginate withCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public Paginate install() {
        // The listener is never removed here, so install should run once per RecyclerView.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                checkEndOffset();
            }
        });
        return this;
    }

    private void checkEndOffset() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a LinearLayoutManager or one of its subclasses can report the last visible
        // position, so other layouts never page.
        if (callback == null || !(layoutManager instanceof LinearLayoutManager)) return;
        int total = layoutManager.getItemCount();
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // An empty list never triggers, so the first page has to be loaded some other way;
        // isLoading stops repeat calls while the scrolling continues.
        if (total > 0 && lastVisible >= total - LOAD_MORE_THRESHOLD
                && !callback.isLoading() && !callback.hasLoadedAllItems()) {
            callback.onLoadMore();
        }
    }
}

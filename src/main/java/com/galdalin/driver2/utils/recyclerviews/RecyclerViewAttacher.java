/*
 * Collects an adapter and an optional decoration, then applies them all in build(), which returns
 * the same RecyclerView for chaining.
 */
package com.galdalin.driver2.utils.recyclerviews;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Sets up a vertical list: layout manager, optional item decoration and the adapter.
 */
public class RecyclerViewAttacher {

    private final RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.ItemDecoration itemDecoration;

    private RecyclerViewAttacher(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public static RecyclerViewAttacher with(RecyclerView recyclerView) {
        return new RecyclerViewAttacher(recyclerView);
    }

    public RecyclerViewAttacher adapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public RecyclerViewAttacher itemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        this.itemDecoration = itemDecoration;
        return this;
    }

    public RecyclerView build() {
        // Each build sets a new vertical, non-reversed LinearLayoutManager, replacing any earlier
        // layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                LinearLayoutManager.VERTICAL, false));
        if (itemDecoration != null) {
            // addItemDecoration appends, so building twice on one view adds the decoration twice.
            recyclerView.addItemDecoration(itemDecoration);
        }
        // The adapter is set after the layout manager. If adapter() was never called, null is
        // passed and the list shows nothing.
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }
}

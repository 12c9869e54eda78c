/*
 * Binds ButterKnife-annotated fields from the row view, so subclasses declare fields instead of
 * looking them up.
 */
package com.galdalin.driver2.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * View holder that binds its annotated fields from the row view.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        // Runs in the base constructor, so subclass fields are bound before the subclass
        // constructor body starts.
        ButterKnife.bind(this, itemView);
    }
}

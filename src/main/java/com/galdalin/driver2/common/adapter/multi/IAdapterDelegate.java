/*
 * Contract for one item type: claim matching items, create holders for them and bind an item into
 * a holder.
 */
package com.galdalin.driver2.common.adapter.multi;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface IAdapterDelegate<T> {
    boolean isForType(int position, T item);

    void onBind(RecyclerView.ViewHolder holder, T item, int position);

    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup);
}

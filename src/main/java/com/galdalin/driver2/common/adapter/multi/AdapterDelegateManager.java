/*
 * Assigns each list item a view type by asking the delegates in insertion order and using the
 * index of the first one that accepts it. Binding and holder creation then look up the delegate by
 * that index.
 */
package com.galdalin.driver2.common.adapter.multi;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class AdapterDelegateManager<T> {

    private List<AdapterDelegate<T>> delegates;

    public AdapterDelegateManager() {
        this.delegates = new ArrayList<>();
    }

    public void addDelegate(AdapterDelegate<T> delegate) {
        delegates.add(delegate);
    }

    int getItemViewType(int position, T item) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForType(position, item)) {
                // When two delegates accept the same item, the one added earlier wins.
                return i;
            }
        }
        // When nothing matches, 999 is returned. With three delegates, passing it to onBind or
        // onCreateViewHolder makes List.get throw IndexOutOfBoundsException.
        return 999;
    }

    void onBind(RecyclerView.ViewHolder holder,
                T item, int position, int viewType) {
        delegates.get(viewType).onBind(holder, item, position);
    }

    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegates.get(viewType).onCreateViewHolder(parent);
    }
}

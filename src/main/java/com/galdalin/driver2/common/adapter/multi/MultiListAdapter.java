/*
 * RecyclerView adapter whose item types are decided by delegates registered by subclasses.
 * View-type lookup, holder creation and binding all go through one AdapterDelegateManager.
 */
package com.galdalin.driver2.common.adapter.multi;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galdalin.driver2.common.adapter.BaseListAdapter;

public abstract class MultiListAdapter<T> extends BaseListAdapter<T> {

    private AdapterDelegateManager<T> delegateManager;

    public MultiListAdapter(Context context) {
        super(context);
        this.delegateManager = new AdapterDelegateManager<>();
    }

    /**
     * View types are indexes in registration order, so the order of addDelegate calls fixes each
     * type's number.
     */
    protected void  addDelegate(AdapterDelegate<T> delegate) {
        delegateManager.addDelegate(delegate);
    }

    @Override
    public int getItemViewType(int position) {
        return delegateManager.getItemViewType(position, getItem(position));
    }

    @Override
    protected void onBind(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again by asking the delegates. It matches the type used to create
        // the holder as long as the item and the delegate list are unchanged.
        delegateManager.onBind(holder, getItem(position), position, getItemViewType(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegateManager.onCreateViewHolder(parent, viewType);
    }
}
